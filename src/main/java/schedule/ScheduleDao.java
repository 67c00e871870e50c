/*
 * Schedule item queries returned as Flows, selected by day, by time or by a WHERE condition, on
 * top of FilterableList filtering.
 */
package schedule;

import com.allevan.event.scheduleItem.ScheduleItem;

import app.lists.FilterableList;

import kotlinx.coroutines.flow.Flow;

public interface ScheduleDao extends FilterableList<ScheduleItem> {
	Flow<ScheduleItem> observeByDay(long day);

	Flow<java.util.List<ScheduleItem>> observeByTime(long time);

	Flow<java.util.List<ScheduleItem>> observeWhere(String condition);
}
