/*
 * Decodes a JSON element into EvribexData and turns that data into a layout screen and a
 * redirection hash. parseParams gets its Json decoder from the app-wide component resolver. Its
 * result is passed back in as a plain Object to createFragmentFromParams and buildRedirectionHash,
 * which cast it to EvribexData. The screen URL is resolved through the string resolver and then
 * through local-storage placeholder substitution before it is checked against UrlPatterns. Both
 * hash builders use the same static key and the raw, unresolved url.
 */
package com.allevan.pelvalia.evribex;

import androidx.fragment.app.n_2;

import app.support.AppUtils2;
import app.support.Logger2;

import binding.ParametersHolder;

import app.evribex.EvribexLayoutActivity;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import app.assets.TextBuilder;

import resolution.ComponentResolver;

import i2.UrlPatterns;

import java.util.Arrays;

import feature.layout.BaseFeatureInitializer;

import kotlinx.serialization.json.JsonElement;


import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import app.localization.StringResolver;

import app.localstorage.LocalStorageResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Feature initializer for the "Pelvalia.Evribex" key. It decodes JSON params into EvribexData and
 * builds the evribex layout from them.
 */
public final class EvribexFeature extends BaseFeatureInitializer
{
    public static final Companion Companion = new Companion();
    public static final FeatureKey featureKey;
    public final LocalStorageResolver settings;
    public final StringResolver repository;
    /**
     * Copy of the shared static key, so every instance's getKey returns the same FeatureKey
     * object.
     */
    public final FeatureKey key;


    /**
     * Runs once when the class is first used, so featureKey exists before any instance or module
     * reads it.
     */
    static
    {
        featureKey = new FeatureKey( "Pelvalia.Evribex" );
    }


    public EvribexFeature( StringResolver stringResolver, LocalStorageResolver localStorageResolver )
    {
        this.settings = localStorageResolver;
        this.repository = stringResolver;
        this.key = featureKey;
    }


    @Override
    public final FeatureKey getKey()
    {
        return this.key;
    }


    @Override
    public final Object parseParams( JsonElement jsonElement )
    {
        Object object;
        Intrinsics.checkNotNullParameter( jsonElement, "params" );
        JsonEncodable.Companion jsonEncodable_Companion = JsonEncodable.Companion;
        ComponentResolver componentResolver = AppUtils2.getApp();

        Object[] objArray = new Object[ 0 ];
        Unit unit = Unit.INSTANCE;
        // A fresh Json instance is looked up from the app resolver on each call, with an empty
        // parameter list and no qualifier beyond Unit.
        Json jsonDecoder = (Json)DiHelper.get( componentResolver.resolveByClass( Reflection.getOrCreateKotlinClass( Json.class ), unit, new ParametersHolder( Arrays.copyOf( objArray, 0 ) ) ) );
        try
        {
            object = jsonDecoder.decodeFromJsonElement(EvribexData.Companion.serializer(), jsonElement );
        }
        catch( SerializationException jsonDecodeException )
        {
            // The failure is logged and then rethrown unchanged, so callers still see the
            // SerializationException rather than a null result.
            Logger2.log( AppUtils2.getApp().getLogger(), TextBuilder.build( "JsonElement decoding of ", jsonEncodable_Companion.getClass(), " went wrong: ", jsonDecodeException.getMessage() ), null, new Object[ 0 ], 6 );
            throw jsonDecodeException;
        }
        return (EvribexData)object;
    }


    @Override
    public final n_2 createFragmentFromParams( Object object ) throws NoSuchMethodException
    {
        RedirectionHash redirectionHash;
        EvribexData evribexData = (EvribexData)object;
        // A null params object passes the cast above but fails here with the "params" name.
        Intrinsics.checkNotNullParameter( evribexData, "params" );

        String string = evribexData.url;
        // The raw URL first goes through the string resolver, and the result then feeds
        // placeholder substitution.
        String string2 = Logger2.resolveString( this.repository, string );

        LocalStorageResolver localStorageResolver = this.settings;
        // A failed match discards both steps, not just the substitution, because the fallback is
        // evribexData.url.
        String url = localStorageResolver.substitutePlaceholders( string2 );
        // Fall back to the raw URL when the substituted one does not match the URL pattern
        if( !UrlPatterns.PATTERN.matcher( url ).matches() )
            url = string;

        FeatureKey featureKey = EvribexFeature.featureKey;
        // The hash is built from the raw url, not the resolved one, so it matches what
        // buildRedirectionHash produces for the same params.
        redirectionHash = new RedirectionHash( featureKey, string );

        EvribexData.Analytics analytics = evribexData.analytics;

        // The layout gets the resolved (or fallback) URL, the analytics taken unchanged from the
        // params, and the hash.
        EvribexLayoutData evribexLayoutData = new EvribexLayoutData( url, analytics, redirectionHash );

        EvribexLayoutActivity evribexLayoutActivity = new EvribexLayoutActivity( evribexLayoutData );
        return evribexLayoutActivity;
    }


    @Override
    public final RedirectionHash buildRedirectionHash( Object object )
    {
        EvribexData evribexData = (EvribexData)object;
        Intrinsics.checkNotNullParameter( evribexData, "params" );

        FeatureKey featureKey = EvribexFeature.featureKey;

        // The hash is built without resolving the URL, so no string or storage lookup happens
        // here.
        RedirectionHash redirectionHash = new RedirectionHash( featureKey, evribexData.url );
        return redirectionHash;
    }


    public static final class Companion {
    }
}
