/*
 * Data-access contract for schedule items: three lookups and a bulk insert. Default methods give
 * each lookup a second name by delegating straight to it.
 */
package app.schedule;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public interface ScheduleDao {
    ScheduleItemEntity findById(long id);

    ArrayList<ScheduleItemEntity> findByActivityId(long activityId);

    ArrayList<ScheduleItemEntity> findByQuery(SupportSQLiteQuery query);

    void insertAll(List<ScheduleItemEntity> list);

    default ScheduleItemEntity findScheduleItem(long id) { return findById(id); }
    default ArrayList<ScheduleItemEntity> findScheduleItemsForActivity(long activityId) { return findByActivityId(activityId); }
    default ArrayList<ScheduleItemEntity> findScheduleItemsForTags(SupportSQLiteQuery query) { return findByQuery(query); }
}
