/*
 * Holds the suspended state of ConcreteServiceManager.applyConfiguration so that the coroutine can
 * resume after its suspension point. The public fields are left for applyConfiguration to fill and
 * read across that point. On resumption, invokeSuspend stores the incoming result, flags the label
 * and calls applyConfiguration again with this object.
 */
package com.allevan.core.services.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "applyConfiguration", c = "com.allevan.core.services.manager.ConcreteServiceManager", f = "ConcreteServiceManager.kt", l = {94})
public final class ApplyConfigurationContinuation extends ContinuationImpl {
    public ConcreteServiceManager manager;
    public ServicesConfiguration configuration;
    public kotlinx.coroutines.sync.Mutex lock;
    public int label;
    public Object result;
    public final ConcreteServiceManager this$0;

    public ApplyConfigurationContinuation(ConcreteServiceManager concreteServiceManager, Continuation<? super ApplyConfigurationContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = concreteServiceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so applyConfiguration
        // continues with this continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        // The configuration argument is null because on resumption the state comes from this
        // continuation, not from a caller.
        return ConcreteServiceManager.applyConfiguration(this.this$0, (ServicesConfiguration) null, this);
    }
}
