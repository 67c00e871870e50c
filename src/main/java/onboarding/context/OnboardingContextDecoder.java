/*
 * A single shared function that turns a JSON string into an OnboardingContext. Each call takes the
 * app's Json instance from dependency injection and decodes with the OnboardingContext serializer.
 * On a SerializationException it logs a message and rethrows, so a bad string never gives a
 * partial or default context.
 */
package onboarding.context;

import app.assets.TextBuilder;

import app.support.AppUtils2;
import app.support.Logger2;

import binding.ParametersHolder;

import com.allevan.lorroren.onboarding.OnboardingContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

public final class OnboardingContextDecoder extends Lambda implements Function1 {
    
    public static final OnboardingContextDecoder INSTANCE = new OnboardingContextDecoder();
        
    public OnboardingContextDecoder() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object it) {
        // The cast throws for a non-String argument, and the check throws for null.
        Intrinsics.checkNotNullParameter((String)it, "it");
        String str = (String)it;
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        // The decoder is looked up again on each call, not cached in the singleton.
        Json jsonDecoder = ((Json) DiHelper.requireValue(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
        try {
            Object object = jsonDecoder.decodeFromString(OnboardingContext.Companion.serializer(), str);
            return (OnboardingContext)object;
        } catch (SerializationException e) {
            // The message names the class of JsonEncodable.Companion together with the exception
            // message.
            Logger2.log(AppUtils2.getApp().getLogger(), TextBuilder.build("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            // The exception is rethrown so the caller sees the decode failure.
            throw e;
        }
    }
}
