/*
 * Slide transition that exposes its interpolator as the property x; getX and setX only read and
 * write the transition's own interpolator.
 */
package q3;

import android.animation.TimeInterpolator;

/**
 * Joins androidx.transition.Slide: x is the transition's interpolator.
 */
public class j_2 extends androidx.transition.Slide {

    public j_2() {
        super();
    }

    public j_2(int slideEdge) {
        super(slideEdge);
    }

    public TimeInterpolator getX() {
        return getInterpolator();
    }

    public void setX(TimeInterpolator interpolator) {
        setInterpolator(interpolator);
    }
}
