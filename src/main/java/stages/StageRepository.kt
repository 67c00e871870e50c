package stages

import app.provider.ResultProvider
import com.allevan.event.dao.EventDatabase
import com.allevan.event.stage.Stage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * [StageFlowSource] over the event database (its StageDao), read on [dispatcher].
 */
class StageRepository(
    private val database: ResultProvider,
    private val dispatcher: CoroutineDispatcher,
) : StageFlowSource {
    override fun observe(stageId: Long): Flow<Stage?> =
        database.getOutcome().filterIsInstance<EventDatabase>()
            .map { db -> db.getStageDao().findStageById(stageId)?.toStage() }
            .flowOn(dispatcher)
}

/** The stage model of a StageEntity row. */
fun StageEntity.toStage(): Stage = Stage(id, stageOrder, name, subtitle, stageDetailLink, photos, tags)
