/*
 * Mutable settings object whose defaults all come from field initializers. BaseBuilder creates one
 * config per builder instance, and DefaultBuilder differs from the defaults only by turning
 * animate off.
 */
package text.layout;

import android.graphics.RectF;

public final class AutoSizeConfig {

    public static final AutoSizeConfigCompanion Companion = new AutoSizeConfigCompanion();
    public final float minSize = 1.0f;
    public final float maxSize = 1.0f;
    /**
     * Both arrays always have four slots and start out all zero.
     */
    public final float[] sizes = new float[4];
    public final int[] colors = new int[4];
    public float precision = 0.5f;
    public float padding = 20.0f;
    public final boolean enabled = true;
    public boolean wrap = true;
    public boolean animate = true;
    public final int gravity = -1;
    public final int alignment = 1;
    public long timeoutMs = 1000L;
    /**
     * maxLines and durationMs have no initializer, so they start at 0.
     */
    public int maxLines;
    public long durationMs;

    public AutoSizeConfig() {
        new RectF();
    }

    public abstract static class BaseBuilder<T extends BaseBuilder<T>> {

        public static final BaseBuilderCompanion Companion = new BaseBuilderCompanion();
        /**
         * The config is created with the builder, so each builder edits its own instance; the
         * self-typed T lets subclasses name themselves.
         */
        public final AutoSizeConfig config = new AutoSizeConfig();

        public static final class BaseBuilderCompanion {}
    }

    public static final class AutoSizeConfigCompanion {}

    public static final class DefaultBuilder extends BaseBuilder<DefaultBuilder> {
        public DefaultBuilder() {
            super();
            // This runs after the base class has built config, so it overrides the true default of
            // animate.
            this.config.animate = false;
        }
    }
}
