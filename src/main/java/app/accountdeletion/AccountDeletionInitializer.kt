/*
 * Turns the feature's JSON params into the account deletion screen. parseParams decodes them into
 * AccountDeletionData, and createFragmentFromParams packs apiUrl, analytics and the redirection
 * hash into the layout data of a new AccountDeletionFragment.
 */
package app.accountdeletion

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionData
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionLayoutData
import feature.layout.BaseFeatureInitializer
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * The account deletion feature ("Pelvalia.AccountDeletion") `{apiUrl, analytics{screenName}}`.
 */
class AccountDeletionInitializer : BaseFeatureInitializer<AccountDeletionData>() {

    override fun getKey(): FeatureKey = FEATURE_KEY

    override fun parseParams(jsonElement: JsonElement): AccountDeletionData =
        JsonEncodable.parse<AccountDeletionData>(jsonElement)

    override fun createFragmentFromParams(params: AccountDeletionData): Fragment =
        AccountDeletionFragment(AccountDeletionLayoutData(params.apiUrl, params.analytics, buildRedirectionHash(params)))

    /**
     * Built from the feature key and apiUrl; createFragmentFromParams calls this, so the fragment
     * carries the same hash it later reports through getRedirectionHash.
     */
    override fun buildRedirectionHash(params: AccountDeletionData): RedirectionHash =
        RedirectionHash(FEATURE_KEY, params.apiUrl)

    companion object {
        @JvmField
        val FEATURE_KEY = FeatureKey("Pelvalia.AccountDeletion")
    }
}
