package app.fragment.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n_2;

import app.ui.binding.BottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.leap.punkrockbowling.R;

import lorroren.navigation.NavigationController;

/**
 * A bottom sheet dialog that presents one feature fragment (Route.Present), opened fully
 * expanded. The feature is its child, so it comes back by itself when the sheet is recreated.
 * The sheet is a navigation container: a feature pushed from inside it is shown in the sheet, and
 * back inside the sheet goes back one screen there.
 */
public final class BottomSheetContainerFragment extends BottomSheetDialogFragment implements NavigationController<n_2> {
    public static final Companion Companion = new Companion();

    public Fragment content;

    public BottomSheetContainerFragment() {
        super();
    }

    public BottomSheetContainerFragment(Fragment content) {
        super();
        this.content = content;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(requireContext(), getTheme()) {
            /** Back goes where the activity sends it while the sheet has pushed screens, else closes the sheet. */
            @Override
            public void onBackPressed() {
                if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                    requireActivity().onBackPressed();
                } else {
                    super.onBackPressed();
                }
            }
        };
        dialog.setOnShowListener(new BottomSheetExpander());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return BottomSheetBinding.bind(inflater.inflate(R.layout.bottom_sheet, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null && this.content != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.bottom_sheet_fragment_holder, this.content, describe(this.content))
                    .commit();
        }
    }

    @Override
    public FragmentManager getRootFragmentManager() {
        return getParentFragmentManager();
    }

    @Override
    public FragmentManager getNestedFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public int getFrameLayoutId() {
        return R.id.bottom_sheet_fragment_holder;
    }

    /** The fragment's transitions, as n_2 gives them. */
    public final n_2.Transitions x() {
        return new n_2.Transitions(this);
    }

    /** setExitTransition. */
    public final void o0(Object transition) {
        setExitTransition(transition);
    }

    private static String describe(Fragment fragment) {
        return fragment.getClass().getName();
    }

    public static final class Companion {
    }
}
