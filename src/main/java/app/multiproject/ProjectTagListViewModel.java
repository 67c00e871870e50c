package app.multiproject;

import androidx.lifecycle.ViewModel;

import app.support.StateFlows;

import dm.f_2;

import gp.v0_2;

import flow.m1_2;

import norritia.NorriTia;

/**
 * Holds the project switcher and the loading state for the project tag list.
 */
public final class ProjectTagListViewModel extends ViewModel {
    public final f_2 coroutineContext;
    public final m1_2 loadingState;
    public final NorriTia repository;
    public final m1_2 visibleState;

    public ProjectTagListViewModel(NorriTia repository, v0_2 coroutineContext) {
        this.repository = repository;
        this.coroutineContext = coroutineContext;
        // The state starts as null.
        this.loadingState = StateFlows.newStateFlow(null);
        // The same flow object as loadingState, so both fields always show the same value.
        this.visibleState = this.loadingState;
    }
}
