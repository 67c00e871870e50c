package qm;

import java.util.Random;

import kotlin.random.PlatformRandomKt;

/**
 * Joins kotlin.random.Random: u is Random.Default, and v.a() the java.util.Random behind it.
 */
public final class c_2 {
    public static final kotlin.random.Random.Default u = kotlin.random.Random.Default;
    public static final c_2 v = new c_2();

    private c_2() {
    }

    public Random a() {
        return PlatformRandomKt.asJavaRandom(u);
    }
}
