/*
 * Storage scope "user" under a project scope; it keeps one map of user property keys to strings in
 * a single stored entry. Its delegate reads through EncodedValueReader, with an empty map as
 * fallback, and writes through EncodedValueWriter. putEntry reads the current map, adds one pair
 * and writes the whole map back.
 */
package app.localstorage;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import properties.PropertyFactory;

import kotlin.reflect.KProperty;

import kotlin.Pair;

public final class UserStorage extends LocalStorageSubScope {

  /**
   * Descriptor for the map value; index 0 is handed to the delegate on each access.
   */
  public static final KProperty[] delegates =
      new KProperty[] { PropertyFactory.create(UserStorage.class, "email", "getEmail()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0) };
  public final LocalStorageDelegate emailProperty;
  // externally accessible
  public final LocalStorageValue<Map<String, String>> getEmail() {
    KProperty kProperty = delegates[0];
    // Each call asks the delegate for the value bound to this scope and this descriptor.
    return (LocalStorageValue)this.emailProperty.provideDelegate(this, kProperty);
  }

  public final void putEntry(@NotNull UserProperty property, @NotNull String overrideValue) {
    // Read-modify-write of the whole map. With {"a":"1"} stored, adding (a, "2") writes {"a":"2"},
    // and adding (b, "3") writes {"a":"1","b":"3"}.
    getEmail().setValue(MapsKt.plus(getEmail().getValue(), new Pair<>(property.key, overrideValue)));
  }
  /**
   * Alias for putEntry.
   */
  public final void set(@NotNull UserProperty property, @NotNull String value) { putEntry(property, value); }

  public UserStorage(@NotNull ProjectScope parent) {
    super("user", parent);

    // The read factory is created per instance, while the write factory is a shared singleton;
    // neither holds state.
    this.emailProperty = new LocalStorageDelegate((Function2) new UserStorage.UserRecordFactory(), (Function2) UserStorage.UserStorageFactory.INSTANCE);
  }

  public static final class UserRecordFactory extends Lambda<Function0<Object>> implements Function2<LocalStorageKey, LocalStorageContainer, Function0<Object>> {

    UserRecordFactory() {
      super(2);
    }

    @Override
    public final Function0<Object> invoke(@NotNull LocalStorageKey key, @NotNull LocalStorageContainer container) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(container, "container");
      // The empty map is returned when nothing is stored or the stored JSON is null.
      return new EncodedValueReader(key, container, (Function3) UserMergePolicy.INSTANCE, MapsKt.emptyMap());
    }
  }

  /**
   * Ignores the fallback argument and keeps the candidate the reader computed.
   */
  private static final class UserMergePolicy extends Lambda<Object> implements Function3<LocalStorageResolver, Object, Object, Object> {

    static final UserMergePolicy INSTANCE = new UserMergePolicy();
    UserMergePolicy() {
      super(3);
    }

    @Override
    public final Object invoke(@NotNull LocalStorageResolver resolver, Object previous, Object candidate) {
      Intrinsics.checkNotNullParameter(resolver, "<anonymous parameter 0>");
      return candidate;
    }
  }

  /**
   * Write-side factory; the writer it returns encodes the full map under the given key.
   */
  public static final class UserStorageFactory extends Lambda<Function1<Object, Object>> implements Function2<LocalStorageKey, LocalStorageContainer, Function1<Object, Object>> {

    final static UserStorageFactory INSTANCE = new UserStorageFactory();

    UserStorageFactory() {
      super(2);
    }

    @Override
    public final Function1<Object, Object> invoke(@NotNull LocalStorageKey key, @NotNull LocalStorageContainer container) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(container, "container");
      return new EncodedValueWriter(container, key);
    }
  }
}
