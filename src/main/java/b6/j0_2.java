package b6;

import app.support.AppUtils;

import com.allevan.lorroren.color.Color;

import kotlin.ResultKt;

/**
 * R8-merged helpers: B is kotlin's Result.throwOnFailure, C resolves a Color for the current
 * night mode (AppUtils.resolveColor).
 */
public final class j0_2 {
    private j0_2() {
    }

    public static void B(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static int C(Color color) {
        return AppUtils.resolveColor(color);
    }
}
