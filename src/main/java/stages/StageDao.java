/*
 * Storage contract for stage rows: bulk insert and lookup by numeric id.
 */
package stages;

import java.util.ArrayList;

public interface StageDao {
    StageEntity findStageById(long id);

    void insertStages(ArrayList stages);
}
