package onboarding

import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageDelegate
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageNode
import app.localstorage.LocalStorageSubScope
import app.localstorage.LocalStorageValue
import onboarding2.ResolveSetting
import onboarding2.StoreLocalValue
import remotestate.KeepSecondValueMerge

/**
 * What the onboarding keeps in a project's storage (scope "onboarding"): the ids of the pages
 * completed so far.
 */
class OnboardingStore(scope: LocalStorageNode) : LocalStorageSubScope("onboarding", scope) {

    private val completedPagesProperty = LocalStorageDelegate<Set<String>>(
        { key: LocalStorageKey, storage: LocalStorageContainer ->
            ResolveSetting(key, storage, KeepSecondValueMerge.INSTANCE, emptySet<String>())
        },
        { key: LocalStorageKey, storage: LocalStorageContainer -> StoreLocalValue(storage, key) },
    )

    /**
     * The ids of the completed pages; empty until a page is completed.
     */
    val completedPages: LocalStorageValue<Set<String>>
        get() = completedPagesProperty.provideDelegate(this, ::completedPages)
}
