/*
 * Models a permission's authorization state as four singleton subclasses, each reached through its
 * INSTANCE field, under one abstract base that plugs into the JsonEncodable contract.
 * serializeToString and getFormat both delegate to JsonEncodable.JsonCodecs, so the JSON text and
 * format come from that shared default rather than from this class.
 */
package permissions;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

public abstract class AuthorizationStatus implements JsonEncodable<AuthorizationStatus> {
    /**
     * No equals is overridden, so states compare by identity, and a separately constructed
     * Authorized is not equal to Authorized.INSTANCE; always compare against the INSTANCE fields.
     */
    public static final class Authorized extends AuthorizationStatus {
        public static final Authorized INSTANCE = new Authorized();
    }

    public static final class Denied extends AuthorizationStatus {
        public static final Denied INSTANCE = new Denied();
    }

    public static final class NotDetermined extends AuthorizationStatus {
        public static final NotDetermined INSTANCE = new NotDetermined();
    }

    public static final class Restricted extends AuthorizationStatus {
        public static final Restricted INSTANCE = new Restricted();
    }

    @Override
    public final String serializeToString() {
        return JsonEncodable.JsonCodecs.toJsonString(this);
    }

    @Override
    public final kotlinx.serialization.json.Json getFormat() {
        return JsonEncodable.JsonCodecs.defaultFormat();
    }

    @Override
    public final KSerializer<AuthorizationStatus> serializer() {
        throw new SerializationException("Serializer for class 'com.allevan.core.permissions.AuthorizationStatus' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
    }
}
