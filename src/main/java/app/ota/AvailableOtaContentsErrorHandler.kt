package app.ota

import app.support.AppUtils2
import app.support.Logger2

import com.allevan.core.content.ota.OTAContent

import kotlinx.coroutines.flow.FlowCollector

internal object AvailableOtaContentsErrorHandler {

    /**
     * Instead of the failure, collectors receive one empty list, so they see no OTA contents.
     */
    suspend fun handle(collector: FlowCollector<List<OTAContent>>, cause: Throwable) {
        Logger2.error(AppUtils2.getApp().getLogger(), "Couldn't retrieve OTA Content", cause)
        // Fall back to an empty list of OTA contents
        collector.emit(listOf())
    }
}
