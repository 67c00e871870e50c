package app.main;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MainViewModel extends ViewModel
{
	/**
	 * Each view model gets its own dispatcher, set once when it is built. It keeps one pending
	 * route: the same route dispatched again (both onCreate hand on the launch intent) is taken once.
	 */
	public final MutableSharedFlow dispatcher = StateFlowKt.MutableStateFlow(null);

	/**
	 * The pending redirection as the activity follows it: the last dispatched route, or null once
	 * it has been handled.
	 */
	public final MutableSharedFlow getState()
	{
		return dispatcher;
	}

	/**
	 * The same pending redirection, set to null by the activity once the route is shown.
	 */
	public final MutableSharedFlow getRedirection()
	{
		return dispatcher;
	}
}
