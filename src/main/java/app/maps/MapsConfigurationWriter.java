/*
 * Writes a maps configuration to a file as JSON. It is a shared two-argument function reference
 * with no state: it encodes the configuration to a JSON string and writes that text to the given
 * file. Both arguments are checked for null before any work is done.
 */
package app.maps;

import injection.DiHelper;

import com.allevan.maps.recipe.MapsConfiguration;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import serialization.BundleHelper;
import serialization.JsonEncodable;

public final class MapsConfigurationWriter extends FunctionReferenceImpl implements Function2 {
    /**
     * Created once in the static initializer. MapsRecipe passes this same instance as its writer.
     */
    public static final MapsConfigurationWriter INSTANCE;

    static {
        INSTANCE = new MapsConfigurationWriter();
    }

    public MapsConfigurationWriter() {
        super(2, BundleHelper.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final MapsConfiguration mapsConfiguration = (MapsConfiguration) o;
        final File file = (File) o1;
        Intrinsics.checkNotNullParameter(mapsConfiguration, "p0");
        Intrinsics.checkNotNullParameter(file, "p1");
        final String jsonString = JsonEncodable.JsonCodecs.toJsonString(mapsConfiguration);
        // The text goes to the given file, so where the configuration is stored depends entirely
        // on the caller's path.
        DiHelper.writeText(file, jsonString);
        return Unit.INSTANCE;
    }
}
