package androidx.fragment.app;

/**
 * Joins androidx.fragment.app.Fragment: the project's fragments extend this and call Fragment's
 * members under these short names.
 */
public class n_2 extends Fragment {

    public n_2() {
        super();
    }

    public n_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** getChildFragmentManager. */
    public final FragmentManager z() {
        return getChildFragmentManager();
    }

    /** getParentFragmentManager. */
    public final FragmentManager C() {
        return getParentFragmentManager();
    }

    /** isAdded. */
    public final boolean H() {
        return isAdded();
    }

    /** getActivity. */
    public final FragmentActivity y() {
        return getActivity();
    }

    /** getResources. */
    public final android.content.res.Resources D() {
        return getResources();
    }

    /** The layout inflater, made and kept by the fragment as getLayoutInflater does. */
    public final android.view.LayoutInflater U(android.os.Bundle savedInstanceState) {
        return performGetLayoutInflater(savedInstanceState);
    }

    /** setExitTransition. */
    public final void o0(Object transition) {
        setExitTransition(transition);
    }

    /** The fragment's transitions: i is the enter transition, j the return transition. */
    public final Transitions x() {
        return new Transitions(this);
    }

    public static final class Transitions {
        public final Fragment fragment;

        public Transitions(Fragment fragment) {
            this.fragment = fragment;
        }

        public Object getI() {
            return fragment.getEnterTransition();
        }

        public void setI(Object transition) {
            fragment.setEnterTransition(transition);
        }

        public Object getJ() {
            return fragment.getReturnTransition();
        }

        public void setJ(Object transition) {
            fragment.setReturnTransition(transition);
        }
    }
}
