/*
 * Each time the fragment reaches STARTED, this seeds a WidgetStateStore with the bottom sheet info
 * and then binds the widgets listed by the configuration instance into the location detail view
 * using that store. repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and
 * reruns it on the next start. invoke suspends until the lifecycle is destroyed.
 */
package app.locationdetail.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import widgetstate.WidgetStateStore
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

// Coroutine to setup widgets and observe their state.
class SetupWidgetsCoroutine(private val fragment: LocationDetailFragment, private val instance: WidgetCollectionConfiguration.Instance) {
    suspend fun invoke() {
        val lifecycle = fragment.lifecycle
        val state = Lifecycle.State.STARTED
        lifecycle.repeatOnLifecycle(state) {
            val widgetStateStore: WidgetStateStore =
                t7.a_2.B(b6.y_2.l().c(WidgetStateStore::class, Unit, bl.a_2(*arrayOf<Any?>())))

            // Runs before binding, so the store already holds the bottom sheet entry when the
            // widgets are bound.
            updateBottomSheetInformationStates(widgetStateStore)

            val widgets = fragment.getWidgetsViewModel.value.getWidgets(instance.widgets)

            val widgetStates = fragment.requireBinding().wcvLocationDetail.bindWidgets(
                cellViews = widgets,
                lifecycleOwner = fragment,
                screenId = fragment.args.location.id,
                widgetStateStore = widgetStateStore
            )
            k5.a_2.x(widgetStates)
        }
    }

    // Updates the bottom sheet information states.
    fun updateBottomSheetInformationStates(widgetStateStore: WidgetStateStore) {
        val info = fragment.bottomSheetInfo
        // With no info the store keeps its previous value; otherwise the whole state is replaced
        // by a one-key JSON object.
        if (info != null) {
            val map = mapOf("bottomSheetContainer" to info)
            widgetStateStore.state.value = fragment.getJsonDecoder.value.encodeToJsonElement(
                kotlinx.serialization.builtins.MapSerializer(String.serializer(), FeatureInfo.serializer().nullable),
                map
            )
        }
    }
}
