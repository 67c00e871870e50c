/*
 * Turns a storage key and container into a CustomRemoteStateWriter. RemoteStateStore uses it as
 * the writer factory for its custom property.
 */
package remotestate;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

public final class CustomContainerFactory extends Lambda implements Function2 {
  public static final CustomContainerFactory INSTANCE = new CustomContainerFactory();

  public CustomContainerFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    LocalStorageKey key = (LocalStorageKey) first;
    LocalStorageContainer container = (LocalStorageContainer) second;
    // The writer takes the container first and the key second, the reverse of this lambda's
    // argument order.
    return new CustomRemoteStateWriter(container, key);
  }
}
