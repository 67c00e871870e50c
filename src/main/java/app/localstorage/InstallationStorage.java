/*
 * Holds the installation-level storage node: a root with no parent, named "@", that exposes one
 * string value, the installation id. A LocalStorageDelegate is built from two factories. One makes
 * a PlainValueReader whose fallback is a UUID drawn in the constructor; the other makes a
 * PlainValueWriter for the same key and container. getInstallationId asks the delegate for the
 * value tied to the property descriptor that the static block builds.
 */
package app.localstorage;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import properties.PropertyFactory;

import kotlin.reflect.KProperty;

public final class InstallationStorage implements LocalStorageNode{
  /**
   * Property descriptors for this class. Index 0 describes installationId and is passed to the
   * delegate on each read.
   */
  public static final KProperty[] delegates;

  /**
   * The same array under the name the Kotlin compiler gives it; CoreModule reads index 0.
   */
  public static final KProperty[] $$delegatedProperties;

  /**
   * Static delegate for the installationId property: getValue hands back the receiver's
   * {@link #getInstallationId()}. Static, so Kotlin callers reading {@code installationId} on an
   * instance still reach the getter.
   */
  public static final InstallationIdDelegate installationId = new InstallationIdDelegate();

  public static final class InstallationIdDelegate {
    public final LocalStorageValue<String> getValue(@NotNull InstallationStorage thisRef, @NotNull KProperty<?> property) {
      Intrinsics.checkNotNullParameter(thisRef, "thisRef");
      Intrinsics.checkNotNullParameter(property, "property");
      return thisRef.getInstallationId();
    }
  }

  /**
   * Set to "@" in the constructor and returned by getName. The readers pass a key named "@" to
   * their resolver as "project".
   */
  public final LocalStorageName separator;
  /**
   * Built once per instance, so the fallback UUID it carries stays fixed for that instance.
   */
  public final LocalStorageDelegate installationIdProperty;

  @Override
  @Nullable
  public final LocalStorageNode getParent() {
    // Always null: this node is the root of the storage tree.
    return (LocalStorageNode)null;
  }

  public final LocalStorageContainer container;

  /**
   * This installation's id: a random UUID, written on first use and kept from then on.
   */
  @SuppressWarnings("unchecked")
  public final LocalStorageValue<String> getInstallationId() {
    // The cast is unchecked, because the delegate's result type is not tied to String here.
    return (LocalStorageValue<String>) this.installationIdProperty.provideDelegate(this, delegates[0]);
  }

  @Override
  @NotNull
  public final LocalStorageContainer getStorage() {
    return this.container;
  }

  @Override
  @NotNull
  public final LocalStorageName getName() {
    return this.separator;
  }

  /**
   * Merge rule for the id. It ignores the fallback argument and returns the candidate, which the
   * reader sets to the stored string, or to the fallback UUID when nothing is stored.
   */
  private static final class InstallationMergePolicy extends Lambda<Object> implements Function3<LocalStorageResolver, Object, Object, Object> {

    static final InstallationMergePolicy INSTANCE = new InstallationMergePolicy();
    InstallationMergePolicy() {
      super(3);
    }

    @Override
    public final Object invoke(@NotNull LocalStorageResolver resolver, Object previous, Object candidate) {
      Intrinsics.checkNotNullParameter(resolver, "<anonymous parameter 0>");
      return candidate;
    }
  }

  /**
   * Builds the read side for a key and container, capturing the constructor's UUID as the
   * fallback.
   */
  private static final class InstallationIdFactory extends Lambda<Function0<Object>> implements Function2<LocalStorageKey, LocalStorageContainer, Function0<Object>> {

    private final String installationId;

    InstallationIdFactory(@NotNull String installationId) {
      super(2);
      this.installationId = installationId;
    }

    @Override
    public final Function0<Object> invoke(@NotNull LocalStorageKey key, @NotNull LocalStorageContainer container) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(container, "container");
      return
       new PlainValueReader(key, container, (Function3) InstallationMergePolicy.INSTANCE, installationId);
    }
  }

  /**
   * Holds no state, so one shared instance serves every InstallationStorage.
   */
  private static final class InstallationStorageFactory extends Lambda<Function1<Object, Object>> implements Function2<LocalStorageKey, LocalStorageContainer, Function1<Object, Object>> {

    final static InstallationStorageFactory INSTANCE = new InstallationStorageFactory();

    InstallationStorageFactory() {
      super(2);
    }

    @Override
    public final Function1<Object, Object> invoke(@NotNull LocalStorageKey key, @NotNull LocalStorageContainer container) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(container, "container");
      return new PlainValueWriter(container, key);
    }


  }

  public InstallationStorage(@NotNull LocalStorageContainer localStorageContainer) {
    super();
    Intrinsics.checkNotNullParameter(localStorageContainer, "localStorageContainer");
    this.container = localStorageContainer;
    this.separator = new LocalStorageName("@");
    // A new UUID is drawn for each instance. Until an id is stored, two instances over the same
    // empty container report different ids.
    String installationId = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(installationId, "toString(...)");
    this.installationIdProperty = new LocalStorageDelegate((Function2) (new InstallationIdFactory(installationId)), (Function2) InstallationStorageFactory.INSTANCE);
  }

  static {
    // Both static fields point to this same one-element array.
    KProperty[] properties = new KProperty[]{PropertyFactory.create(InstallationStorage.class, "installationId", "getInstallationId()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    delegates = properties;
    $$delegatedProperties = properties;
  }
}
