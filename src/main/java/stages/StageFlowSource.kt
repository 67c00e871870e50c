package stages

import com.allevan.event.stage.Stage
import kotlinx.coroutines.flow.Flow

/**
 * The stages of the event database, one flow per stage id.
 */
interface StageFlowSource {
    /** The stage with this id, anew for every database; null when there is none. */
    fun observe(stageId: Long): Flow<Stage?>
}
