package activities;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the activities (ContentActivityEntity rows) of the event database. Blocking calls.
 */
public interface EventDao {
    ContentActivityEntity findById(long id);

    ArrayList<ContentActivityEntity> findWhere(SupportSQLiteQuery query);

    void insertAll(List<ContentActivityEntity> activities);
}
