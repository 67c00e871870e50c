package platform;

import android.content.Context;

import binding.ParametersHolder;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The default Firebase app (FirebaseApp.getInstance()): gives Firebase the application context,
 * taken from the app's container.
 */
public final class AppHolder {
    private static AppHolder instance;

    public final Context context;

    private AppHolder(Context context) {
        this.context = context;
    }

    public static synchronized AppHolder getInstance() {
        if (instance == null) {
            Context context = (Context) DiHelper.unwrap(DiHelper.container().resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
            instance = new AppHolder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * FirebaseApp.checkNotDeleted: the default app is never deleted.
     */
    public final void ensureReady() {
    }
}
