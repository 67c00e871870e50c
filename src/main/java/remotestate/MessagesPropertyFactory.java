/*
 * Reader factory for the messages property. It builds a CustomStateReader with
 * KeepSecondValueMerge and an empty default list, so an unset key reads as an empty list.
 */
package remotestate;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

public final class MessagesPropertyFactory extends Lambda implements Function2 {

  public MessagesPropertyFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    LocalStorageKey key = (LocalStorageKey) first;
    LocalStorageContainer container = (LocalStorageContainer) second;
    return new CustomStateReader(key, container, KeepSecondValueMerge.INSTANCE, EmptyList.INSTANCE);
  }
}
