/*
 * Reacts to a fragment being attached. It first unregisters the listener held in the shared
 * ObjectRef from the given FragmentManager. Then, when the flag is set and the fragment is a
 * NavigationHostFragment, it publishes that fragment as Navigator.currentFragment, gives Navigator
 * a fresh OnBackPressedDispatcher and hides the loading overlay.
 */
package app.main;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.Fragment;

import app.ui.binding.ImageOverlayBinding;

import lorroren.navigation.NavigationHostFragment;

import kotlin.jvm.internal.Ref.ObjectRef;

import navigation.Navigator;
import kotlin.jvm.internal.Intrinsics;

public final class BackStackListener implements d0_2
{
	public final ObjectRef onAttachListener;
	public final boolean shouldHandle;
	public final BaseMainActivity mainActivity;

	public BackStackListener(ObjectRef onAttachListener, boolean b, BaseMainActivity baseMainActivity) {
		this.onAttachListener = onAttachListener;
		shouldHandle=b;
		mainActivity=baseMainActivity;
	}

	@Override
	public final void t(androidx.fragment.app.FragmentManager fm, Fragment f)
	{
		ObjectRef $onAttachListener = onAttachListener;
		BaseMainActivity mainActivity = this.mainActivity;
		Intrinsics.checkNotNullParameter($onAttachListener, "$onAttachListener");
		Intrinsics.checkNotNullParameter(mainActivity, "this$0");
		// The ObjectRef is read when the call happens, so this removes a listener stored in it
		// after this object was built; a null element skips the removal.
		d0_2 listener = (d0_2) $onAttachListener.element;
		if(listener!=null)
		{
			fm.removeFragmentOnAttachListener(listener);
		}

		if(f instanceof NavigationHostFragment && shouldHandle)
		{
			// Make sure the lazily created navigator exists before its shared state is updated
			mainActivity.navigator.getValue();
			n_2 fragment = (n_2) f;
			Navigator.currentFragment.setValue(fragment);
			Navigator.backPressedDispatcher = new OnBackPressedDispatcher(null);
			((ImageOverlayBinding) mainActivity.loadingBinding.getValue()).root.setVisibility(View.GONE);
		}
	}
}
