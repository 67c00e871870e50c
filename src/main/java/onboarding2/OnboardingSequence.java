/*
 * Value holder for an ordered list of onboarding pages; it is compared, hashed and printed through
 * that list, so two sequences with equal page lists are equal.
 */
package onboarding2;

import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingSequence {
   public List<OnboardingPageInfo> pages;

   public OnboardingSequence(ArrayList pages) {
      this.pages = pages;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnboardingSequence)) {
         return false;
      } else {
         OnboardingSequence sequence = (OnboardingSequence) other;
         // The comparison is null-safe, so two sequences that both hold null lists count as equal.
         return Intrinsics.areEqual(this.pages, sequence.pages);
      }
   }

   @Override
   public final int hashCode() {
      return this.pages.hashCode();
   }

   @Override
   public final String toString() {
      return "OnboardingSequence(pages=" + this.pages + ")";
   }
}
