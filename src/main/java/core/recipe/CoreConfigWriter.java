/*
 * Writes a CoreConfiguration to a file as JSON for ConfigFileLoader. The config is turned into a
 * string with JsonEncodable.JsonCodecs.toJsonString, and that text is written to the given File
 * through DiHelper.writeText.
 */
package core.recipe;

import kotlin.Unit;

import com.allevan.core.recipe.CoreConfiguration;

import kotlin.jvm.functions.Function2;

import injection.DiHelper;

import java.io.File;

import runtime.FunctionReference;

import serialization.BundleHelper;
import serialization.JsonEncodable;
import kotlin.jvm.internal.Intrinsics;

public final class CoreConfigWriter extends FunctionReference implements Function2 {

    public static final CoreConfigWriter INSTANCE;

    public CoreConfigWriter() {
        // Describes the static BundleHelper.writeToPath function this reference mirrors; no
        // receiver is bound.
        super(2, BundleHelper.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The casts fail with ClassCastException if the config or the file has the wrong type.
        return invoke((CoreConfiguration) p0, (File) p1);
    }

    public final Unit invoke(CoreConfiguration p0, File p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        DiHelper.writeText(p1, JsonEncodable.JsonCodecs.toJsonString(p0));
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new CoreConfigWriter();
    }
}
