package com.allevan.core.conditions

import android.content.Context
import app.conditions.JsonConditionResolver
import app.support.AppUtils2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * Matches when the running app's version name is one of the listed versions.
 */
class AppVersionCondition(
    val appVersion: String = currentVersion(),
) : JsonConditionResolver<AppVersionCondition.AppVersionData>(0) {

    @Serializable
    data class AppVersionData(
        val versions: List<String>
    ) : JsonEncodable<AppVersionData> {
        override fun jsonSerializer(): KSerializer<AppVersionData> = serializer()
    }

    override fun parse(conditionParameters: JsonElement): AppVersionData =
        JsonEncodable.decode(conditionParameters)

    override fun toFlow(parameter: AppVersionData): Flow<Boolean> {
        // Emits one value and completes: the version does not change while the app runs.
        return flowOf(parameter.versions.contains(appVersion))
    }

    /**
     * Exact, case-sensitive match; must stay in step with toFlow.
     */
    override fun matches(parameter: AppVersionData): Boolean {
        return parameter.versions.contains(appVersion)
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Core.AppVersion")

        /**
         * The version name from the package manager; "1.0.0" when it has none.
         */
        fun currentVersion(): String {
            val context = AppUtils2.app.di<Context>()
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
        }
    }
}
