package lorroren.navigation;

import androidx.fragment.app.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Ties a host fragment to the container its layouts are shown in.
 */
public final class FragmentBinding<T extends n_2> {
    public static final Companion Companion = new Companion();

    public final T fragment;

    public final int containerId;

    public FragmentBinding(T fragment, int containerId) {
        this.fragment = fragment;
        this.containerId = containerId;
    }

    public static final class Companion {
        /**
         * Shows the layout in the binding's container; onBind runs once the layout is attached.
         */
        public final void bind(n_2 layout, FragmentBinding<?> binding, Function0<Unit> onBind) {
            Ref.ObjectRef<androidx.fragment.app.d0_2> listenerRef = new Ref.ObjectRef<>();
            listenerRef.element = (fragmentManager, attached) -> {
                if (attached == layout) {
                    fragmentManager.removeFragmentOnAttachListener(listenerRef.element);
                    onBind.invoke();
                }
            };
            binding.fragment.z().addFragmentOnAttachListener(listenerRef.element);
            binding.fragment.z().beginTransaction().replace(binding.containerId, layout, null).commit();
        }
    }
}
