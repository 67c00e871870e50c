/*
 * Stores per-provider display titles for an analytics name in an insertion-ordered map keyed by
 * ProviderName. The constructor seeds the map with one entry for the default provider, read from
 * DefaultProviders; a null name becomes NoTitle, whose title is null. setTitle adds or replaces a
 * provider's entry. titleFor looks a provider up and falls back to the default provider's entry
 * when that provider has none. nameFor and register are aliases of these two.
 */
package analytics.event;

import analytics.firebase.DefaultProviders;
import analytics.firebase.ProviderName;

import androidx.activity.i_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public class ProviderTitles {
   private static final ProviderTitles.Companion Companion = new ProviderTitles.Companion();
   public final LinkedHashMap titles;

   public ProviderTitles(String defaultName) {
      // This check guards only the companion reference; the default provider itself is read on the
      // next line.
      Intrinsics.checkNotNullParameter(ProviderName.Companion, "<this>");
      ProviderName defaultProvider = (ProviderName) DefaultProviders.defaultProvider.getValue();
      ProviderTitles.Title title;
      if (defaultName != null) {
         title = new ProviderTitles.NamedTitle(defaultName);
      } else {
         title = ProviderTitles.NoTitle.INSTANCE;
      }

      this.titles = (LinkedHashMap) MapsKt.mutableMapOf(new Pair<>(defaultProvider, title));
   }

   public final String titleFor(ProviderName provider) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      Title providerTitle = (Title) this.titles.get(provider);
      Title title;
      // Fallback example: with only the default entry, holding "purchase", a lookup for another
      // provider finds null here and returns "purchase".
      if (providerTitle == null) {
         title = (Title)this.titles.get((ProviderName) DefaultProviders.defaultProvider.getValue());
      } else {
         title = providerTitle;
      }

      String result;
      // title is null when neither the provider nor the default provider has an entry, for example
      // after the public map was changed; the result is then null.
      if (title != null) {
         result = title.getTitle();
      } else {
         result = null;
      }

      return result;
   }

   public final void setTitle(ProviderName provider, String title) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      Map titles = this.titles;
      // Replaces any earlier title for the same provider. A null title throws in NamedTitle's
      // constructor, so the map is left unchanged.
      titles.put(provider, new ProviderTitles.NamedTitle(title));
   }

   public final String nameFor(ProviderName provider) { return titleFor(provider); }

   public final void register(ProviderName provider, String title) { setTitle(provider, title); }

   public static final class Companion {
   }

   public static final class NamedTitle implements Title {
      public final String name;
      public final String title;

      /**
       * name and title always hold the same string; equality and hashing use only name.
       */
      public NamedTitle(String name) {
         Intrinsics.checkNotNullParameter(name, "name");
         this.name = name;
         this.title = name;
      }

      @Override
      public final boolean equals(Object other) {
         boolean result;
         if (this == other) {
            result = true;
         } else if (!(other instanceof ProviderTitles.NamedTitle)) {
            result = false;
         } else {
            ProviderTitles.NamedTitle namedTitle = (ProviderTitles.NamedTitle)other;
            if (Intrinsics.areEqual(this.name, namedTitle.name)) {
               result = true;
            } else {
               result = false;
            }
         }

         return result;
      }

      @Override
      public final String getTitle() {
         return this.title;
      }

      @Override
      public final int hashCode() {
         return this.name.hashCode();
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder("Name(name=");
         return i_2.a(builder, this.name, ")");
      }
   }

   public interface Title {
      String getTitle();
   }

   /**
    * Stands for an absent title; the constructor stores its single INSTANCE when given a null
    * name.
    */
   public static final class NoTitle implements Title {
      public static final ProviderTitles.NoTitle INSTANCE = new ProviderTitles.NoTitle();

      @Override
      public final String getTitle() {
         return null;
      }
   }
}
