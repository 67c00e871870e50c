/*
 * Resolves the "Core.Permissions.Notification" condition. parse turns the condition's JSON into a
 * data object with one granted flag. matches compares that flag with whether the permission
 * service currently reports Authorized. toFlow emits that single answer once, so a later
 * permission change is seen only by a new check.
 */
package com.allevan.core.permissions.notification.conditions

import app.conditions.JsonConditionResolver
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import notifications.NotificationPermissionService
import permissions.AuthorizationStatus
import serialization.JsonEncodable
import serialization.fromJsonElement

/**
 * Met when the notification permission is granted or not, as the condition expects. The status
 * is read from the permission service on each check.
 */
class NotificationPermissionCondition(
    private val permissionService: NotificationPermissionService
) : JsonConditionResolver<NotificationPermissionCondition.NotificationPermissionConditionData>(0) {

    /**
     * Only AuthorizationStatus.Authorized counts as granted; every other status reads as not
     * granted.
     */
    private val isAuthorized: Boolean
        get() = permissionService.notificationStatus is AuthorizationStatus.Authorized

    override fun toFlow(parameter: NotificationPermissionConditionData): Flow<Boolean> =
        flowOf(matches(parameter))

    /**
     * A missing granted field defaults to true, so {} is met only while notifications are
     * authorized.
     */
    override fun parse(conditionParameters: JsonElement): NotificationPermissionConditionData =
        JsonEncodable.fromJsonElement<NotificationPermissionConditionData>(conditionParameters)

    /**
     * Example: {"granted": true} gives true while the status is Authorized and false under any
     * other status.
     */
    override fun matches(parameter: NotificationPermissionConditionData): Boolean =
        parameter.isGranted == isAuthorized

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Core.Permissions.Notification")
    }

    /**
     * Example: {"granted": false} is met while notifications are not permitted.
     */
    @Serializable
    data class NotificationPermissionConditionData(
        @SerialName("granted") val isGranted: Boolean = true,
    ) : JsonEncodable<NotificationPermissionConditionData> {

        /**
         * Returns the plugin-generated serializer for this data class.
         */
        override fun serializer(): KSerializer<NotificationPermissionConditionData> = Companion.serializer()
    }
}
