package onboarding.context;

import app.assets.TextBuilder;

import app.support.AppUtils2;
import app.support.Logger2;

import params.ParametersHolder;

import com.allevan.lorroren.onboarding.OnboardingContext;

import kotlin.Unit;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;
import internal.Reflection;

import codec.JsonDecodeException;

import serialization.JsonEncodable;

import helpers.DiHelper;

import json.JsonDecoder;

/**
 * Parses a JSON string into an OnboardingContext. It holds no state, so one shared INSTANCE serves
 * every caller.
 */
public final class OnboardingContextDecoder extends Lambda implements Function1 {
    
    public static final OnboardingContextDecoder INSTANCE = new OnboardingContextDecoder();
        
    public OnboardingContextDecoder() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object it) {
        // A null input is rejected before any decoding starts.
        Intrinsics.checkNotNullParameter((String)it, "it");
        String str = (String)it;
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        JsonDecoder jsonDecoder = ((JsonDecoder) DiHelper.requireValue(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(JsonDecoder.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
        // On a decode error, the message is logged and the JsonDecodeException is rethrown, so
        // callers never receive a null or partial context.
        try {
            Object object = jsonDecoder.decode(OnboardingContext.Companion.serializer(), str);
            return (OnboardingContext)object;
        } catch (JsonDecodeException e) {
            Logger2.log(AppUtils2.getApp().getLogger(), TextBuilder.build("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
    }
}
