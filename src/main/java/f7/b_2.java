package f7;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Joins com.google.android.material.resources.MaterialAttributes: a resolves a theme attribute
 * (null when unset); c resolves one that must be set, naming the component in the error.
 */
public final class b_2 {
    private b_2() {
    }

    public static TypedValue a(Context context, int attributeResId) {
        return MaterialAttributes.resolve(context, attributeResId);
    }

    public static TypedValue c(int attributeResId, Context context, String errorMessageComponent) {
        TypedValue value = MaterialAttributes.resolve(context, attributeResId);
        if (value == null) {
            // The same message MaterialAttributes.resolveOrThrow gives.
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or "
                            + "update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    errorMessageComponent, context.getResources().getResourceName(attributeResId)));
        }
        return value;
    }
}
