/*
 * Coroutine body that places a fragment in the activity's root layout. invoke builds a fresh
 * instance through create and runs it at once. invokeSuspend hides the loading overlay, passes the
 * layout id and the fragment to e on a new transaction and adds a second op for the same fragment.
 * It then calls g on that transaction. It never suspends and always returns Unit after one pass.
 */
package app.main;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.ImageOverlayBinding;

import app.support.j0_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity$setRootLayoutIfNeeded$2", f = "KibaMainActivity.kt", l = {}, m = "invokeSuspend")
public final class SetRootLayoutIfNeededSuspend extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final BaseMainActivity activity;
	public final n_2 fragment;

	public SetRootLayoutIfNeededSuspend(BaseMainActivity baseMainActivity, n_2 f, Continuation<? super SetRootLayoutIfNeededSuspend> continuation)
	{
		super(2, (Continuation) continuation);
		this.activity = baseMainActivity;
		this.fragment = f;
	}

	@Override // lm.Function2
	public final Object invoke(Object obj, Object obj2)
	{
		Continuation continuation = (Continuation) obj2;
		return ((SetRootLayoutIfNeededSuspend) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation)
	{
		return (Continuation<Unit>) (Continuation) new SetRootLayoutIfNeededSuspend(this.activity, this.fragment, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		j0_2.B(result);
		BaseMainActivity mainActivity=this.activity;
		((ImageOverlayBinding) mainActivity.loadingBinding.getValue()).root.setVisibility(View.GONE);
		// The transaction is built on the FragmentManager that n() returns, and the check below
		// compares against that manager as the transaction's q.
		FragmentManager fragmentManager=mainActivity.n();
		Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
		a_2 transaction=new a_2(fragmentManager);
		int id = mainActivity.getLayoutResId();
		Fragment fragment = this.fragment;
		transaction.e(id, fragment, (String) null);
		// A fragment that is not yet added has no parent manager and passes the check. Only a
		// fragment already added to a manager other than the transaction's q throws, before the op
		// below is queued.
		FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
		if(attachedManager!=null && attachedManager!=transaction.q)
		{
			throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
		}
		transaction.b(new h0_2.a_2(8, fragment));
		// Both ops are queued on the same transaction before g is called on it.
		transaction.g();
		return Unit.INSTANCE;
	}
}
