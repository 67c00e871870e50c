package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Joins androidx.activity.result.contract.ActivityResultContract: a is createIntent (the context is
 * the activity that launches) and c is parseResult, with the intent first.
 */
public abstract class a_2<I, O> extends ActivityResultContract<I, O> {

    public abstract Intent a(ComponentActivity activity, Object input);

    public abstract Object c(Intent intent, int resultCode);

    @Override
    public final Intent createIntent(Context context, I input) {
        return a((ComponentActivity) context, input);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final O parseResult(int resultCode, Intent intent) {
        return (O) c(intent, resultCode);
    }
}
