/*
 * Creates view models for ViewModelProvider by asking the app container for a ViewModel of the
 * requested class, passing the factory's constructor arguments as parameters. When the container
 * yields null, it falls back to the class's no-argument constructor. Any failure is rethrown
 * unchanged.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import binding.ParametersHolder;
import app.support.AppUtils2;

import resolution.Pair;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Object[] args;

    public ViewModelFactory(Object... args) {
        this.args = args;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Each request gets its own copy of args, so the resolver never sees the factory's
            // array itself.
            Pair c = AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(ViewModel.class), modelClass, new ParametersHolder(Arrays.copyOf(this.args, this.args.length)));
            T t = (T) c.getSecond();
            if (t == null) {
                // The fallback needs an accessible no-argument constructor; otherwise newInstance
                // throws.
                t = modelClass.newInstance();
            }
            return (T) t;
        } catch (Throwable e) {
            // rethrowUnchecked never returns; the throw only satisfies the compiler's flow checks.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows checked exceptions from newInstance() without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so the original Throwable leaves untouched and without a
        // wrapper.
        throw (T) thrown;
    }
}
