package app.conditions

import serialization.JsonEncodable

/**
 * A [JsonConditionResolver] whose decoded parameters are any JsonEncodable: the conditions that
 * decode their parameters to JsonEncodable<*> and cast them in matches and toFlow.
 */
typealias AnyJsonConditionResolver = JsonConditionResolver<JsonEncodable<*>>
