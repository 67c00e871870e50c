/*
 * Wraps a deferred bind call as a no-argument function. The constructor captures a layout, two
 * bindings and a callback. Invoke passes the layout, the callbackTo binding and the callback to
 * FragmentBinding.Companion.bind, then returns Unit.
 */
package lorroren.navigation;

import androidx.fragment.app.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindFragmentAction extends Lambda implements Function0 {
    public final FragmentBinding<?> $callbackTo;
    public final n_2 $ev;
    public final FragmentBinding<n_2> $showFrom;
    public final Function0<Unit> $onBind;

    public BindFragmentAction(n_2 layout, FragmentBinding showFrom, FragmentBinding callbackTo, Function0 function0) {
        super(0);
        this.$ev = layout;
        this.$showFrom = showFrom;
        this.$callbackTo = callbackTo;
        this.$onBind = function0;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> onBind = this.$onBind;
        FragmentBinding.Companion.bind(this.$ev, this.$callbackTo, onBind);
        return Unit.INSTANCE;
    }
}
