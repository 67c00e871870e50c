package schedule3;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups return raw ArrayLists; the element type is not declared here.
 */
public interface ScheduleItemQuery {
    ArrayList getItemsByFilter(m3.a_2 query);

    ArrayList getItemsByIdentifier(String identifier);

    ArrayList getItemsByIds(List ids);

    ArrayList getItemsByTime(long time);
}
