/*
 * Widget parameter failures as a family of throwables, each building its message on demand in
 * getMessage from the params field it holds, so the text shows that field's toString. Because the
 * base type extends Throwable directly and not RuntimeException, Java treats all four subtypes as
 * checked, and callers must catch or declare them.
 */
package com.allevan.lorroren.widgets.ui;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonEncodable;

public abstract class WidgetException extends Throwable {
    public static final class ParamDecodeException extends WidgetException {
        public final JsonElement params;

        public ParamDecodeException(JsonElement params) {
            this.params = params;
        }

        @Override
        public final String getMessage() {
            return "[WidgetException] Couldn't decode parameters " + params;
        }
    }

    public static final class ParamCastException extends WidgetException {
        public final JsonEncodable<?> params;

        public ParamCastException(JsonEncodable<?> params) {
            this.params = params;
        }

        @Override
        public final String getMessage() {
            return "[WidgetException] Couldn't cast parameters " + params;
        }
    }

    public static final class InvalidParamsException extends WidgetException {
        public final JsonElement params;

        public InvalidParamsException(JsonElement params) {
            this.params = params;
        }

        @Override
        public final String getMessage() {
            return "[WidgetException] Couldn't bind widget, couldn't find valid parameters in " + params + ".";
        }
    }

    /**
     * Carries no payload: it covers binding that needed parameters and got none, unlike
     * InvalidParamsException, which keeps what was received.
     */
    public static final class MissingParamsException extends WidgetException {
        @Override
        public final String getMessage() {
            return "[WidgetException] Couldn't bind widget, parameters were required but not provided.";
        }
    }
}
