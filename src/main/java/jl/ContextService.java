package jl;

import android.content.Context;

/**
 * Gives access to the app's Android context.
 */
public interface ContextService {
    Context getContext();
}
