/*
 * Builds content activity queries and runs them as flows on a background coroutine context. Each
 * lookup gets the database flow from databaseProvider, wraps it in a query object, and moves it
 * onto ioContext with flowOn. filter turns a predicate into its SQL condition and then goes
 * through findWhere.
 */
package app.content.activity;

import com.allevan.lorroren.filtering.FilteringPredicate;

import app.provider.ResultProvider;

import flows.FlowHelpers;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class ContentActivityRepository implements ContentActivityDao {
   public final ResultProvider databaseProvider;
   public final CoroutineContext ioContext;

   public ContentActivityRepository(ResultProvider databaseProvider, kotlinx.coroutines.CoroutineDispatcher backgroundContext) {
      Intrinsics.checkNotNullParameter(backgroundContext, "backgroundContext");
      this.databaseProvider = databaseProvider;
      this.ioContext = backgroundContext;
   }

   @Override
   public final Flow findById(long id) {
      Flow database = this.databaseProvider.getOutcome();
      return FlowHelpers.flowOn(new FindByIdQuery(database, id), this.ioContext);
   }

   @Override
   public final Flow findWhere(String condition) {
      // A null condition becomes an empty clause, so the query selects every row. For example, "x
      // = 1" gives "SELECT * FROM ContentActivityEntity WHERE x = 1".
      String whereClause;
      if (condition != null) {
         whereClause = "WHERE ".concat(condition);
      } else {
         whereClause = null;
      }

      if (whereClause == null) {
         whereClause = "";
      }

      // The condition is appended exactly as given, so it must be a complete SQL expression for
      // this table.
      SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM ContentActivityEntity ".concat(whereClause));
      Flow database = this.databaseProvider.getOutcome();
      return FlowHelpers.flowOn(new FindWhereQuery(database, query), this.ioContext);
   }

   @Override
   public final Object filter(FilteringPredicate predicate, Continuation continuation) {
      FilteringPredicate.SqlFilter filter;
      String condition;
      // A null predicate, or one with no SQL filter, gives a null condition, which findWhere turns
      // into an unfiltered query. The flow is returned at once, without suspending on the
      // continuation.
      if (predicate != null && (filter = predicate.getSqlFilter()) != null) {
         condition = filter.getCondition();
      } else {
         condition = null;
      }

      return findWhere(condition);
   }
}
