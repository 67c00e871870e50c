package androidx.fragment.app;

/**
 * Joins androidx.fragment.app.FragmentOnAttachListener, whose onAttachFragment the project
 * implements as t.
 */
public interface d0_2 extends FragmentOnAttachListener {

    void t(FragmentManager fragmentManager, Fragment fragment);

    @Override
    default void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        t(fragmentManager, fragment);
    }
}
