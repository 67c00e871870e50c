/*
 * Builds a flow of items for a given list id. Each observe call reads the session provider's
 * outcome flow and wraps it, together with the list id, in an ItemFlow. Await.buildFlow then pairs
 * that ItemFlow with the background context kept from construction.
 */
package data.flow;

import app.provider.ResultProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;

import asyncflow.Await;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class ItemFlowFactory implements ItemFlowSource {
    
    public final CoroutineContext backgroundContext;
        
    public final ResultProvider sessionProvider;
            
    public ItemFlowFactory(ResultProvider sessionProvider, CoroutineDispatcher backgroundContext) {
        Intrinsics.checkNotNullParameter(backgroundContext, "backgroundContext");
        this.sessionProvider = sessionProvider;
        this.backgroundContext = backgroundContext;
    }
    
    @Override
    public final Flow observe(long listId) {
        // The outcome flow is fetched again on each call, so each observed list gets the
        // provider's current flow.
        Flow resultKey = this.sessionProvider.getOutcome();
        return Await.buildFlow(new ItemFlow(resultKey, listId), this.backgroundContext);
    }
}
