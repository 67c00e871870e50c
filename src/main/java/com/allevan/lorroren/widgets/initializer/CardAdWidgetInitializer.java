/*
 * Builds the card ad widget: decode turns the widget's JSON parameters into layout parameters for
 * a single ad, createLayout supplies the view, and getKey reports the widget type key. Decoding
 * picks an ad at random among those whose image the image service reports as available. Every
 * failure in decode leaves it as a WidgetException, either thrown directly or wrapped as
 * ParamDecodeException.
 */
package com.allevan.lorroren.widgets.initializer;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.cardadwidget.CardAdWidgetLayout;

import kotlinx.serialization.SerializationException;

import imageservice.ImageService;

import injection.DiHelper;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import app.support.Logger2;

import binding.ParametersHolder;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import support.LoggerKt;

import util.RandomUtils;

import app.widget.WidgetProvider;

public final class CardAdWidgetInitializer implements WidgetProvider {
    public static final Companion Companion = new Companion();
    public static final WidgetCollectionConfiguration.Instance.WidgetKey cardAdKey = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.CardAd", 1);
    public final ImageService imageService;
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;

    public static final class Companion {
    }

    public CardAdWidgetInitializer(ImageService imageService) {
        this.imageService = imageService;
        this.key = cardAdKey;
    }

    @Override
    public final JsonEncodable<?> decode(kotlinx.serialization.json.JsonElement jsonElement) {
        CardAdWidgetParameters.Ad.Analytics analytics;
        CardAdWidgetParameters.Ad ad;
        try {
            // A null element fails with MissingParamsException before any Json lookup, and the
            // outer catch passes it on unchanged.
            if (jsonElement == null) {
                throw new WidgetException.MissingParamsException();
            }
            try {
                // The Json decoder is obtained from the app's newInstanceI with an empty parameter
                // holder instead of being built here.
                Object newInstanceI = DiHelper.unwrap(AppUtils2.getApp().newInstanceI(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
                CardAdWidgetParameters cardAdWidgetParameters;
                try {
                    cardAdWidgetParameters = (CardAdWidgetParameters) ((Json) newInstanceI).decodeFromJsonElement(CardAdWidgetParameters.Companion.serializer(), jsonElement);
                } catch (SerializationException e) {
                    Logger2 logger = AppUtils2.getApp().getLogger();
                    LoggerKt.log$default(logger, "JsonElement decoding of " + JsonEncodable.Companion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                    // After logging, the exception reaches the Throwable catch below and becomes a
                    // ParamDecodeException.
                    throw e;
                }
                ad = selectAd(cardAdWidgetParameters.ads);
                // No ad with an available image, including an empty ads list, yields
                // InvalidParamsException, which the WidgetException catch rethrows as is instead
                // of wrapping.
                if (ad == null) {
                    throw new WidgetException.InvalidParamsException(jsonElement);
                }
                analytics = ad.analytics;
                return new CardAdWidgetLayoutParameters(ad.image, ad.onTapRouteLink, ad.accessibilityLabel,
                        new CardAdWidgetLayoutParameters.Analytics(analytics.itemName, analytics.itemId));
            } catch (WidgetException e2) {
                throw e2;
            } catch (Throwable unused) {
                throw new WidgetException.ParamDecodeException(jsonElement);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final WidgetLayout<?> createLayout(Context context) {
        return new CardAdWidgetLayout(context);
    }

    @Override
    public final WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return this.key;
    }

    /** Picks a random ad whose image is available, or null if there is none. */
    public final CardAdWidgetParameters.Ad selectAd(List<CardAdWidgetParameters.Ad> list) {
        // Recursive: an ad without an image is dropped with minus, which returns a new list and
        // leaves the caller's list untouched, and the pick is retried on the rest. With [A, B, C],
        // picking B without an image retries on [A, C]; if A and C lack images too, the list
        // empties and null is returned. Each call checks one image, so there are at most as many
        // checks as ads.
        List<CardAdWidgetParameters.Ad> list2 = list;
        if (list2.isEmpty()) {
            return null;
        }
        CardAdWidgetParameters.Ad ad = (CardAdWidgetParameters.Ad) RandomUtils.pickRandom(list2);
        return !this.imageService.hasImage(ad.image) ? selectAd(CollectionsKt.minus((Iterable) list2, ad)) : ad;
    }

    /** Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged without a checked-exception
        // declaration; the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
