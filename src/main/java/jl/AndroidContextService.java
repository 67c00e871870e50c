package jl;

import android.content.Context;

/**
 * The ContextService of the running app: hands out the context it was built with.
 */
public final class AndroidContextService implements ContextService {
    public final Context context;

    public AndroidContextService(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
