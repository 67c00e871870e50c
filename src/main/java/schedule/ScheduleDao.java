package schedule;

import com.allevan.event.scheduleItem.ScheduleItem;

import app.lists.FilterableList;

import kotlinx.coroutines.flow.Flow;

/**
 * Schedule item queries, each returned as an observable Flow.
 */
public interface ScheduleDao extends FilterableList<ScheduleItem> {
	Flow observeByDay(long day);

	Flow observeByTime(long time);

	Flow observeWhere(String condition);
}
