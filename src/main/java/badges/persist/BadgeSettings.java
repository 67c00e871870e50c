package badges.persist;

import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageSubScope;
import app.localstorage.ProjectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import remotestate.KeepSecondValueMerge;

import java.util.Collections;

/**
 * The project's Pelvalia preferences (scope "pelvalia"), as the badge store reads them: the six
 * registration values (kept by com.allevan.pelvalia.localstorage.PelvaliaStorage under the same
 * keys) and, at index 6, the cached badge list.
 */
public final class BadgeSettings extends LocalStorageSubScope {
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            property("userid"), property("authtoken"), property("authtokenexpireson"),
            property("qrcode"), property("firstname"), property("badgespath"), property("badges")};

    /** The cached badges; an empty list when none are stored. */
    public final LocalStorageDelegate badges;

    public BadgeSettings(ProjectScope parent) {
        super("pelvalia", parent);
        this.badges = new LocalStorageDelegate(new BadgesReaderFactory(), new BadgesWriterFactory());
    }

    public static BadgeSettings of(ProjectScope scope) {
        return new BadgeSettings(scope);
    }

    private static KProperty<Object> property(String name) {
        return (KProperty<Object>) Reflection.property1(new PropertyReference1Impl(BadgeSettings.class, name, "get" + name + "()Lapp/localstorage/LocalStorageValue;", 0));
    }

    private static final class BadgesReaderFactory extends Lambda<Function0<Object>> implements Function2<LocalStorageKey, LocalStorageContainer, Function0<Object>> {
        BadgesReaderFactory() {
            super(2);
        }

        @Override
        public Function0<Object> invoke(LocalStorageKey key, LocalStorageContainer container) {
            return new LoadBadgeFallback(key, container, KeepSecondValueMerge.INSTANCE, Collections.emptyList());
        }
    }

    private static final class BadgesWriterFactory extends Lambda<Function1<Object, Object>> implements Function2<LocalStorageKey, LocalStorageContainer, Function1<Object, Object>> {
        BadgesWriterFactory() {
            super(2);
        }

        @Override
        public Function1<Object, Object> invoke(LocalStorageKey key, LocalStorageContainer container) {
            return new SaveBadgeSerializedLambda(container, key);
        }
    }
}
