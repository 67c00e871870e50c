package u2;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

/**
 * Join to androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate (final), made by
 * preferencesDataStore(NAME, null, produceMigrations, scope): a = getValue. The store's name was
 * folded into the shrunk delegate and is lost; NAME is this project's choice.
 */
public final class c_2 implements ReadOnlyProperty<Context, DataStore<Preferences>> {
    public static final String NAME = "layoutData";

    private final ReadOnlyProperty<Context, DataStore<Preferences>> delegate;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public c_2(Function1 produceMigrations, CoroutineScope scope) {
        this.delegate = PreferenceDataStoreDelegateKt.preferencesDataStore(NAME, null,
                (Function1<? super Context, ? extends List<? extends androidx.datastore.core.DataMigration<Preferences>>>) produceMigrations,
                scope);
    }

    public final DataStore<Preferences> a(Context thisRef, KProperty<?> property) {
        return delegate.getValue(thisRef, property);
    }

    @Override
    public DataStore<Preferences> getValue(Context thisRef, KProperty<?> property) {
        return delegate.getValue(thisRef, property);
    }
}
