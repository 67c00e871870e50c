package com.allevan.core.services.manager

import app.localstorage.InstallationStorage
import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageValue
import com.allevan.core.services.iplocation.IPLocation
import com.allevan.core.services.iplocation.ipLocation
import injection.DiHelper

// How the service manager reads the stored IP location: the app-wide storage of the container
// (where the IP-location service keeps it) and the value in it.

internal fun DiHelper.ipLocationService(container: LocalStorageContainer): InstallationStorage = InstallationStorage(container)

internal fun InstallationStorage.locationState(): LocalStorageValue<IPLocation?> = ipLocation
