/*
 * Predicate over bindings, passed to ComponentResolver.findAll, that keeps a binding when its key
 * class matches the captured $key. ServiceManagerFactory uses it with ServiceHandler to collect
 * the handlers.
 */
package com.allevan.core.services.manager;

import bindings.Binding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceKeyMatcher extends Lambda implements Function1 {
    public final KClass $key;

    public ServiceKeyMatcher(KClass kClass) {
        super(1);
        this.$key = kClass;
    }

    @Override
    public final Object invoke(Object o) {
        Binding binding = (Binding) o;
        boolean z;
        Intrinsics.checkNotNullParameter(binding, "key");
        KClass key = binding.key;
        // A binding is kept if either test passes, so a key identical to $key is accepted even
        // when the first test rejects it.
        if (um.a_2.a(key, this.$key) || Intrinsics.areEqual(key, this.$key)) {
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
