package app.notification2;

import flow.b1_2;

/**
 * Sets the push token, checks whether one is present, and observes it by a string argument.
 */
public interface PushTokenStore {
	b1_2 observePushToken(String str);

	void setPushToken(String str);

	boolean hasPushToken();
}
