/*
 * Holds the repository and coroutine context for a project tag list, plus a state flow of
 * Throwable that starts as null. visibleState and loadingState are the same flow object, so a
 * value set through either one is seen through both.
 */
package app.multiproject;

import androidx.lifecycle.ViewModel;

import app.support.StateFlows;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import norritia.NorriTia;

public final class ProjectTagListViewModel extends ViewModel {
    public final CoroutineContext coroutineContext;
    public final MutableStateFlow<Throwable> loadingState;
    public final NorriTia repository;
    public final MutableStateFlow<Throwable> visibleState;

    public ProjectTagListViewModel(NorriTia repository, CoroutineDispatcher coroutineContext) {
        this.repository = repository;
        this.coroutineContext = coroutineContext;
        this.loadingState = StateFlows.newStateFlow(null);
        this.visibleState = this.loadingState;
    }
}
