/*
 * Contract for opening a route's screen from an activity, either always or only once.
 */
package onboarding;

import androidx.fragment.app.FragmentActivity;

public interface Navigator {

    void showOnce(final FragmentActivity origin, final String route);

    void show(final FragmentActivity origin, final String route);
}
