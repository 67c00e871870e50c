/*
 * Query interface returning raw ArrayLists of schedule rows by SQL query, identifier, id list or
 * time; each default method forwards its argument unchanged to one of these and returns that raw
 * list under a typed signature.
 */
package schedule3;

import java.util.ArrayList;
import java.util.List;

public interface ScheduleItemQuery {
    ArrayList getItemsByFilter(androidx.sqlite.db.SupportSQLiteQuery query);

    ArrayList getItemsByIdentifier(String identifier);

    ArrayList getItemsByIds(List ids);

    ArrayList getItemsByTime(long time);

    default ArrayList<ScheduleItemTimeSlotStage> getForScheduleItemIds(List<?> ids) { return getItemsByIds(ids); }
    default ArrayList<ScheduleItemTimeSlotStage> getForActivity(long activityId) { return getItemsByTime(activityId); }
    default ArrayList<ScheduleItemTimeSlotStage> getForPerformer(String pattern) { return getItemsByIdentifier(pattern); }
}
