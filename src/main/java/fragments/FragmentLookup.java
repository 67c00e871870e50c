package fragments;

import androidx.fragment.app.Fragment;

import lorroren.navigation.NavigationHostFragment;

/**
 * Finds fragments up the fragment tree.
 */
public final class FragmentLookup {

    private FragmentLookup() {
    }

    /**
     * The nearest navigation host at or above the given fragment, or null when there is none.
     */
    public static Fragment findHostFragment(Fragment fragment) {
        Fragment current = fragment;
        while (current != null && !(current instanceof NavigationHostFragment)) {
            current = current.getParentFragment();
        }
        return current;
    }
}
