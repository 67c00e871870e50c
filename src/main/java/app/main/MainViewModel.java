package app.main;

import androidx.lifecycle.ViewModel;

import b1.m_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MainViewModel extends ViewModel
{
	/**
	 * Each view model gets its own dispatcher, set once when it is built.
	 */
	public final MutableSharedFlow dispatcher = m_2.f();
}
