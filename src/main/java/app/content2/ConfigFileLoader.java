/*
 * Loads a folder's config.json into a shared holder. loadConfig reads the file's text, turns it
 * into a config object with the parser given to the constructor, and publishes the result by
 * setting the holder's state flow, which replaces any earlier value.
 */
package app.content2;

import java.io.File;

import injection.DiHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import serialization.JsonEncodable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConfigFileLoader<C extends JsonEncodable<C>, H extends ConfigurationHolder<C>> extends ConfigRecipeBase<C> {
	public final H holder;

	@Override
	public Object loadConfig(File file, Continuation<? super Unit> continuation) {
		// The text comes from config.json inside the given folder, not from the given file itself;
		// if reading or parsing throws, setValue is never reached and the holder keeps its
		// previous value.
		holder.state.setValue(parser.invoke(DiHelper.readText(ConfigRecipe.ConfigFilesKt.configFile(file))));
		return Unit.INSTANCE;
	}

	public ConfigFileLoader(H h, Function1<? super String, ? extends C> parser, Function2<? super C, ? super File, Unit> function2) {
		super(parser, function2);
		Intrinsics.checkNotNullParameter(h, "configurationHolder");
		holder = h;
	}
}
