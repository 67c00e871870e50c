/*
 * Writer handed to ServicesConfigurationRecipe that saves a ServicesConfiguration by encoding it
 * to a JSON string and writing that text to the given file, returning Unit. It is declared as a
 * reference to BundleHelper.writeToPath, but invoke performs the encoding and writing itself. The
 * single INSTANCE is shared.
 */
package com.allevan.core.services.manager;

import injection.DiHelper;
import java.io.File;

import kotlin.jvm.functions.Function2;
import mm.FunctionReferenceImpl;
import serialization.BundleHelper;
import serialization.JsonEncodable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ServicesConfigurationWriter extends FunctionReferenceImpl implements Function2 {
    public static final ServicesConfigurationWriter INSTANCE = new ServicesConfigurationWriter();

    public ServicesConfigurationWriter() {
        // This metadata only describes the referenced function; invoke does not call through it.
        super(2, BundleHelper.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ServicesConfiguration servicesConfiguration = (ServicesConfiguration) o;
        File file = (File) o1;
        Intrinsics.checkNotNullParameter(servicesConfiguration, "p0");
        Intrinsics.checkNotNullParameter(file, "p1");
        // The JSON string is fully built before writeText runs, so an encoding failure happens
        // before the file is touched.
        DiHelper.writeText(file, JsonEncodable.JsonCodecs.toJsonString(servicesConfiguration));
        return Unit.INSTANCE;
    }
}
