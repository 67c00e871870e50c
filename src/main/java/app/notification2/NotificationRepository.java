/*
 * Keeps notification state in its own "notificationRepository" scope of installation storage: the
 * last registration and the current push token, each stored as nullable JSON. Each property is a
 * storage delegate built from a reader factory and a writer factory. The getters ask their
 * delegate for a value bound to this repository and to a property reference taken from PROPERTIES.
 */
package app.notification2;

import com.allevan.core.notification.repository.Registration;

import app.localstorage.InstallationStorage;
import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageValue;
import app.localstorage.LocalStorageSubScope;

import reflection.PropertyReferences;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationRepository extends LocalStorageSubScope {
	public final LocalStorageDelegate currentPushTokenProperty;
	public final LocalStorageDelegate lastRegistrationProperty;

	@SuppressWarnings("unchecked")
	public final LocalStorageValue<Registration> getLastRegistration() {
		// PROPERTIES[0] is the lastRegistration reference, so this index must follow the array's
		// order.
		return (LocalStorageValue<Registration>) lastRegistrationProperty.provideDelegate(this, (KProperty<?>) PROPERTIES[0]);
	}

	@SuppressWarnings("unchecked")
	public final LocalStorageValue<String> getCurrentPushToken() {
		// PROPERTIES[1] is the currentPushToken reference.
		return (LocalStorageValue<String>) currentPushTokenProperty.provideDelegate(this, (KProperty<?>) PROPERTIES[1]);
	}

	// The names the registration coroutine uses.
	public final LocalStorageValue<Registration> getRegistration() {
		return getLastRegistration();
	}

	public final LocalStorageValue<String> getPushToken() {
		return getCurrentPushToken();
	}

	/**
	 * The getters index this array by position, so swapping its entries would give each delegate
	 * the other property's reference.
	 */
	@SuppressWarnings("unchecked")
	public static final KProperty<Object>[] PROPERTIES = new KProperty[]{
			PropertyReferences.create(NotificationRepository.class,
					"lastRegistration",
					"getLastRegistration()Lcom/allevan/core/localstorage/LocalStorageProperty;",
					0),
			PropertyReferences.create(NotificationRepository.class,
					"currentPushToken",
					"getCurrentPushToken()Lcom/allevan/core/localstorage/LocalStorageProperty;",
					0)
	};

	public NotificationRepository(InstallationStorage installationStorage) {
		super("notificationRepository", installationStorage);
		Intrinsics.checkNotNullParameter(installationStorage, "parent");
		// The registration reader has a null default, so a missing or null entry reads back as
		// null.
		lastRegistrationProperty = new LocalStorageDelegate(new RegistrationReaderFactory(), RegistrationWriterFactory.INSTANCE);
		// The token default is an empty string: a missing entry or a stored JSON null reads back
		// as "" rather than null.
		currentPushTokenProperty = new LocalStorageDelegate(new TokenReaderFactory(new String()), TokenWriterFactory.INSTANCE);
	}
}
