/*
 * Coroutine scope whose context is read from the wrapped ScopeContext on each request, so
 * coroutines launched in it use that ScopeContext's context.
 */
package com.allevan.event.scheduleItem;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import scopes.ScopeContext;

public final class ScheduleContextHolder implements CoroutineScope {
    public final ScopeContext context;

    public ScheduleContextHolder(ScopeContext scopeContext) {
        this.context = scopeContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context.coroutineContext;
    }
}
