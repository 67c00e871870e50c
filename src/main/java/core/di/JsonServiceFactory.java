/*
 * One-argument constructor reference for JsonService, shared through INSTANCE. invoke null-checks
 * the Json and returns a new JsonService each time.
 */
package core.di;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import runtime.FunctionReference;
import translation.JsonService;
import kotlin.jvm.internal.Intrinsics;

// Constructor reference to JsonService
public final class JsonServiceFactory extends FunctionReference implements Function1<Json, JsonService> {

    public static final JsonServiceFactory INSTANCE;

    public JsonServiceFactory() {
        // Arity 1 and the descriptor taking a single Json identify the referenced constructor.
        super(1, JsonService.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;)V", 0);
    }

    @Override
    public final JsonService invoke(Json p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new JsonService(p0);
    }

    static {
        INSTANCE = new JsonServiceFactory();
    }
}
