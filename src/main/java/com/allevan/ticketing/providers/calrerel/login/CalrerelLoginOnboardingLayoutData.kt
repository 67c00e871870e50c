/*
 * Holds the same API URL, magic link and images as CalrerelLoginOnboardingData, but pairs them
 * with a whole OnboardingPageLayoutData instead of just its analytics. The hand-written equals,
 * hashCode and toString each cover all four fields in declaration order.
 */
package com.allevan.ticketing.providers.calrerel.login

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Unlike CalrerelLoginOnboardingData, the last field has no default, so JSON without
 * onboardingPageLayoutData fails to decode.
 */
@Serializable
public class CalrerelLoginOnboardingLayoutData(
	public val apiUrl: String,
	public val magicLink: String,
	public val images: CalrerelLoginOnboardingData.Images,
	public val onboardingPageLayoutData: OnboardingPageLayoutData
) : JsonEncodable<CalrerelLoginOnboardingLayoutData> {

	override fun serializer(): KSerializer<CalrerelLoginOnboardingLayoutData> = Companion.serializer()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CalrerelLoginOnboardingLayoutData) return false

		if (apiUrl != other.apiUrl)
			return false
		if (magicLink != other.magicLink)
			return false
		if (images != other.images)
			return false
		if (onboardingPageLayoutData != other.onboardingPageLayoutData)
			return false

		return true
	}

	/**
	 * Uses the same 31-based fold as the sibling class, with no null branch because every field
	 * here is non-null.
	 */
	override fun hashCode(): Int {
		var hash = 0
		hash = 31 * hash + apiUrl.hashCode()
		hash = 31 * hash + magicLink.hashCode()
		hash = 31 * hash + images.hashCode()
		hash = 31 * hash + onboardingPageLayoutData.hashCode()
		return hash
	}

	/**
	 * Embeds the layout data's own toString, so the output length depends on that type.
	 */
	override fun toString(): String =
		"CalrerelLoginOnboardingLayoutData(" +
			"apiUrl=$apiUrl, " +
			"magicLink=$magicLink, " +
			"images=$images, " +
			"onboardingPageLayoutData=$onboardingPageLayoutData" +
			")"
}
