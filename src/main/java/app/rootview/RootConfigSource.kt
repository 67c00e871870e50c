package app.rootview

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * The root view configuration: the feature the app opens with.
 */
class RootConfigSource {

    @Serializable
    data class RootConfig(val feature: FeatureInfo) : JsonEncodable<RootConfig> {
        override val serializer: KSerializer<RootConfig>
            get() = serializer()
    }

    private val state = MutableStateFlow<RootConfig?>(null)

    fun getConfigFlow(): MutableSharedFlow<RootConfig?> = state

    fun getConfig(): RootConfig? = state.value

    fun setConfig(config: RootConfig?) {
        state.value = config
    }
}
