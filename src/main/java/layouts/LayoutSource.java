package layouts;

import effects.EffectSink;

/**
 * The analytics sink of a schedule screen, under the name the schedule view model's factory looks
 * it up by.
 */
public interface LayoutSource extends EffectSink {
}
