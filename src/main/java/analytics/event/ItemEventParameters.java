/*
 * Keeps three m_2 holders, each built around a singleton Function0 that creates an EventParameter,
 * and exposes them as getters taking EventParameter.Companion. Each getter rejects a null
 * companion, then casts the holder's getValue() to EventParameter. The itemX methods are aliases
 * of the getX ones. getDate takes another route and builds a new EventParameter on every call.
 */
package analytics.event;

import kotlin.jvm.internal.Intrinsics;

import zl.m_2;

public final class ItemEventParameters {
   public static final m_2 itemCategoryParameter = new m_2<>(ItemCategoryInitializer.INSTANCE);
   public static final m_2 itemIdParameter = new m_2<>(ItemIdInitializer.INSTANCE);
   public static final m_2 itemNameParameter = new m_2<>(ItemNameInitializer.INSTANCE);

   static {
      // The lazy uri parameter is created but not kept.
      new m_2<>(UriInitializer.INSTANCE);
   }

   public static final EventParameter getItemCategory(EventParameter.Companion companion) {
      // The companion is only null-checked and never read; it exists so the getter fits the
      // EventParameter.itemCategory call form.
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return (EventParameter)itemCategoryParameter.getValue();
   }

   public static final EventParameter getItemId(EventParameter.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return (EventParameter)itemIdParameter.getValue();
   }

   public static final EventParameter getItemName(EventParameter.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return (EventParameter)itemNameParameter.getValue();
   }

   public static final EventParameter itemCategory(EventParameter.Companion companion) { return getItemCategory(companion); }

   public static final EventParameter itemId(EventParameter.Companion companion) { return getItemId(companion); }

   public static final EventParameter itemName(EventParameter.Companion companion) { return getItemName(companion); }

   /** The "date" parameter (a day, yyyy-MM-dd) of the schedule's date events. */
   public static final EventParameter getDate(EventParameter.Companion companion) { return new EventParameter("date"); }
}
