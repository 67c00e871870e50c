package app.provider;

import flow.q0_2;

public interface ResultProvider
{
	/**
	 * Returns the outcome; the interface places no other rule on how it is made.
	 */
	q0_2 getOutcome();
}
