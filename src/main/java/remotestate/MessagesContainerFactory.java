/*
 * Writer factory for the messages property. It returns a StorageStateWriter that stores the
 * entries as JSON in the container under the key.
 */
package remotestate;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

public final class MessagesContainerFactory extends Lambda implements Function2 {
  public static final MessagesContainerFactory INSTANCE = new MessagesContainerFactory();

  public MessagesContainerFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    LocalStorageKey key = (LocalStorageKey) first;
    LocalStorageContainer container = (LocalStorageContainer) second;
    // The writer takes the container first and the key second, the reverse of this lambda's
    // argument order.
    return new StorageStateWriter(container, key);
  }
}
