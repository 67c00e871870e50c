/*
 * Supplies a StringResolver on demand: each invoke asks the captured ComponentResolver for that
 * type, passing the stored qualifier and a holder built from the stored arguments, and unwraps
 * what comes back.
 */
package app.cardad;

import java.util.Arrays;

import zk.AppCoroutineScope;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import injection.DiHelper;
import app.localization.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class CardAdLazyResolver extends Lambda implements Function0 {
    public final ComponentResolver $this_inject;
    public final Object $value;
    public final Object[] $argument;

    public CardAdLazyResolver(AppCoroutineScope $this$inject, Unit $value, Object[] $argument) {
        super(0);
        this.$this_inject = $this$inject;
        this.$value = $value;
        this.$argument = $argument;
    }

    @Override
    public final Object invoke() {
        KClass type = Reflection.getOrCreateKotlinClass(StringResolver.class);
        // Copying the array means the holder never shares the array this object keeps for later
        // calls.
        ParametersHolder parameters = new ParametersHolder(Arrays.copyOf(this.$argument, this.$argument.length));
        return DiHelper.unwrap(this.$this_inject.instance(type, this.$value, parameters));
    }
}
