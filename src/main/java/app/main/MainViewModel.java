package app.main;

import androidx.lifecycle.h0_2;

import b1.m_2;

import flow.d1_2;

public final class MainViewModel extends h0_2
{
	/**
	 * Each view model gets its own dispatcher, set once when it is built.
	 */
	public final d1_2 dispatcher = m_2.f();
}
