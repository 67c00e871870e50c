/*
 * Three-argument coroutine lambda that maps a route and a fragment to the route alone. invoke
 * builds a new instance for each call, stores the route on it and runs invokeSuspend.
 * invokeSuspend returns that route without suspending. The fragment argument is cast but otherwise
 * unused.
 */
package app.main;

import androidx.fragment.app.n_2;

import app.support.j0_2;

import com.allevan.lorroren.navigation.route.Route;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity$setupRedirection$2", f = "KibaMainActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupRedirectionSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object>
{
	public Route route;

	public SetupRedirectionSuspend(Continuation<? super SetupRedirectionSuspend> continuation)
	{
		super(3, (Continuation) continuation);
	}

	@Override // lm.Function3
	public final Object invoke(Object routeType, Object fragment, Object continuation)
	{
		Route routeType2 = (Route) routeType;
		// The cast still throws ClassCastException when the second argument is not an n_2, even
		// though its value is never read.
		n_2 fragment2 = (n_2) fragment;
		Continuation continuation2 = (Continuation) continuation;
		SetupRedirectionSuspend setupRedirectionSuspend = new SetupRedirectionSuspend(continuation2);
		setupRedirectionSuspend.route = routeType2;
		return setupRedirectionSuspend.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		j0_2.B(result);
		return this.route;
	}
}
