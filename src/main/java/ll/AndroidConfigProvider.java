package ll;

import android.content.Context;

import app.support.Logger2;

/**
 * The configuration source of the running app: its context, and the app's logger for what goes
 * wrong while reading it.
 */
public final class AndroidConfigProvider implements ConfigProvider {
    public final Context context;
    public final Logger2 logger;

    public AndroidConfigProvider(Context context, Logger2 logger) {
        this.context = context;
        this.logger = logger;
    }
}
