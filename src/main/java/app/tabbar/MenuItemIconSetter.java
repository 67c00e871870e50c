/*
 * Sets a menu item's icon from a loaded image state, written as a suspend lambda. Calling invoke
 * with an image state and a continuation creates a fresh instance that holds that state, and then
 * runs its body at once. The body sets the captured menu item's icon to the state's drawable and
 * never suspends.
 */
package app.tabbar;

import android.view.MenuItem;

import app.image.ImageState;
import app.support.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.allevan.lorroren.tabBar.ui.TabBarFragment$setupMenuItem$1",
        f = "TabBarFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MenuItemIconSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend runs. The body casts it to ImageState.
    public Object state;
    public final MenuItem menuItem;

    public MenuItemIconSetter(final MenuItem item, final Continuation<? super MenuItemIconSetter> continuation) {
        super(2, (Continuation) continuation);
        this.menuItem = item;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Each call goes through create, so every invocation works on its own copy with its own
        // state and the same menu item.
        return ((MenuItemIconSetter) (Object) this.create((ImageState) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object state, final Continuation<?> continuation) {
        // Only the menu item is carried into the new instance. The state is set afterwards, from
        // the argument.
        final MenuItemIconSetter menuItemIconSetter = new MenuItemIconSetter(this.menuItem, (Continuation<? super MenuItemIconSetter>) continuation);
        menuItemIconSetter.state = state;
        return (Continuation<Unit>) (Continuation) menuItemIconSetter;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is handled first, before any work on the menu item.
        AppUtils.unwrapFailure(o);
        final MenuItem menuItem = this.menuItem;
        final Object state = this.state;
        // The body has no suspension points, so it finishes in one step and returns Unit.
        menuItem.setIcon(((ImageState) state).drawable);
        return Unit.INSTANCE;
    }
}
