/*
 * Answers schedule queries by wrapping the database outcome in flow classes and running them under
 * the background dispatcher given at construction. filter turns a predicate's state into a WHERE
 * fragment and passes it to observeWhere, which builds a SELECT over ScheduleItemEntity.
 */
package schedule;

import com.allevan.lorroren.filtering.FilteringPredicate;

import app.provider.ResultProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

import asyncflow.Await;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScheduleRepository implements ScheduleDao {

	public final ResultProvider database;
	public final CoroutineContext dispatcher;

	public ScheduleRepository(ResultProvider database, CoroutineDispatcher backgroundContext) {
		Intrinsics.checkNotNullParameter(backgroundContext, "backgroundContext");
		this.database = database;
		this.dispatcher = backgroundContext;
	}

	@Override // schedule.ScheduleDao
	public final Flow observeByDay(long day) {
		// database.getOutcome() is read when the method is called, not when the flow is collected.
		// Await.flowOn then attaches the dispatcher.
		return Await.flowOn(new ItemByIdFlow(database.getOutcome(), day), this.dispatcher);
	}

	@Override // schedule.ScheduleDao
	public final Flow observeByTime(long time) {
		return Await.flowOn(new ActivityItemsFlow(database.getOutcome(), time), this.dispatcher);
	}

	@Override // schedule.ScheduleDao
	public final Flow observeWhere(String condition) {
		String whereClause;
		// A null condition gives an empty clause and selects every row. For example, "day = 3"
		// yields "SELECT * FROM ScheduleItemEntity WHERE day = 3". concat never returns null, so
		// the second test only performs the assignment.
		if (condition == null || (whereClause = "WHERE ".concat(condition)) == null) {
			whereClause = "";
		}
		return Await.flowOn(new TagItemsFlow(database.getOutcome(), new SimpleSQLiteQuery("SELECT * FROM ScheduleItemEntity ".concat(whereClause))), this.dispatcher);
	}

	@Override // schedule.ScheduleDao, app.lists.FilterableList
	public final Object filter(FilteringPredicate filteringPredicate, Continuation continuation) {
		String condition;
		FilteringPredicate.FilteringPredicateState state;
		// A null predicate, a null state or a null clause all become null, which observeWhere
		// turns into an unfiltered query. The Flow is returned directly, and the continuation is
		// not used.
		if (filteringPredicate == null || (state = filteringPredicate.getState()) == null || (condition = state.toWhereClause()) == null) {
			condition = null;
		}
		return observeWhere(condition);
	}
}
