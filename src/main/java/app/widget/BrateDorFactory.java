/*
 * Binds the key built from "LorroRen.Widget.Setting" to BrateDorParameters for decoding and to
 * BrateDorLayout for display. decode asks the application container for a Json instance on each
 * call, decodes the element with the parameters serializer and returns it as a JsonEncodable. A
 * null element yields MissingParamsException; any failure after that yields ParamDecodeException.
 * The class holds only the static key and a copy of it, so its methods need no particular call
 * order.
 */
package app.widget;

import android.content.Context;

import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.BrateDorParameters;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.setting.BrateDorLayout;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonEncodable;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

/**
 * Decodes "LorroRen.Widget.Setting" parameters and builds a new layout on each call, with
 * nothing cached.
 */
public final class BrateDorFactory implements WidgetProvider {

	public static final Companion Companion = new Companion();
	public static final WidgetCollectionConfiguration.Instance.WidgetKey KEY = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Setting", 1);
	/**
	 * Same object as KEY, so getKey on any instance returns the shared constant.
	 */
	public final WidgetCollectionConfiguration.Instance.WidgetKey key = KEY;

	@Override
	public JsonEncodable<?> decode(JsonElement jsonElement) throws WidgetException.MissingParamsException, WidgetException.ParamDecodeException {

		// Checked first so a missing element never reaches the container or the serializer.
		if (jsonElement == null) {
			throw new WidgetException.MissingParamsException();
		}

		// Every Throwable raised here, from the lookup, the decode or the cast, is turned into
		// ParamDecodeException holding the input element.
		try {

			JsonEncodable.Companion companion = JsonEncodable.Companion;
			dl.c_2 container = AppUtils2.getApp();
			Object[] parameters = new Object[0];
			kotlin.Unit qualifier = Unit.INSTANCE;
			// Resolve the JSON decoder from the dependency container
			kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) t7.a_2.B(container.c(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new bl.a_2(Arrays.copyOf(parameters, 0))));
			Object decoded;
			try {
				decoded = json.decodeFromJsonElement(BrateDorParameters.Companion.serializer(), jsonElement);
			}
			catch (kotlinx.serialization.SerializationException exception) {
				gl.b_2 logger = AppUtils2.getApp().e();
				Class<?> companionClass = companion.getClass();
				String message = exception.getMessage();
				Logger2.log(logger, "JsonElement decoding of " + companionClass + " went wrong: " + message, null, new Object[0], 6);
				// Rethrown only to reach the outer catch, which discards it; the logged line keeps
				// its message.
				throw exception;
			}
			return (JsonEncodable<?>) decoded;
		}
		catch (Throwable t) {
			throw new WidgetException.ParamDecodeException(jsonElement);
		}
	}

	@Override
	public WidgetLayout<?> createLayout(Context context) {

		return new BrateDorLayout(context);
	}

	@Override
	public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {

		return this.key;
	}

	public static final class Companion {
	}
}
