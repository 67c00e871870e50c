/*
 * Carries serializable settings for magic-link login onboarding: an API URL, a magic link, two
 * image strings and optional analytics. Equality, hashing and toString are written by hand over
 * all four fields, since this is a plain class and not a data class.
 */
package com.allevan.ticketing.providers.calrerel.login

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
public class CalrerelLoginOnboardingData(
	public val apiUrl: String,
	public val magicLink: String,
	public val images: Images,
	public val analytics: OnboardingPageLayoutData.OnboardingAnalytics? = null
) : JsonEncodable<CalrerelLoginOnboardingData> {

	override fun serializer(): KSerializer<CalrerelLoginOnboardingData> = Companion.serializer()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CalrerelLoginOnboardingData) return false

		if (apiUrl != other.apiUrl)
			return false
		if (magicLink != other.magicLink)
			return false
		if (images != other.images)
			return false
		if (analytics != other.analytics)
			return false

		return true
	}

	/**
	 * Fold is ((apiUrl·31 + magicLink)·31 + images)·31 + analytics, and a null analytics adds 0.
	 */
	override fun hashCode(): Int {
		var hash = 0
		hash = 31 * hash + apiUrl.hashCode()
		hash = 31 * hash + magicLink.hashCode()
		hash = 31 * hash + images.hashCode()
		hash = 31 * hash + (analytics?.hashCode() ?: 0)
		return hash
	}

	override fun toString(): String {
		return "CalrerelLoginOnboardingData(apiUrl=$apiUrl, magicLink=$magicLink, images=$images, " +
			"analytics=$analytics)"
	}

	/**
	 * Being a data class, Images compares by its two strings, which the parent's equals relies on.
	 */
	@Serializable
	public data class Images(val enterEmail: String, val emailSent: String)
}
