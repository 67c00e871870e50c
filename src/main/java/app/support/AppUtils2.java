/*
 * Static helpers shared across the app: Material elevation and corner setup, color and theme
 * lookups, text styling for views and menu items, navigation flags kept in fragment arguments,
 * back navigation, small map builders, conversion of stored schedule rows into TimedScheduleItem,
 * JSON parsing of URI query parameters and closing with suppressed errors. Most methods keep no
 * state. The exceptions are the application field, which must be assigned before getApplication or
 * any of its aliases is called, and the navigation flags, which setNavigationButtonsFlags writes
 * and getNavigationButtonsFlags and both has methods read under one argument key. combinations
 * feeds computeWidthsValue, which ranks width sequences.
 */
package app.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.n_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.measurement.l9_2;
import com.allevan.event.data.TimedScheduleItem;
import com.allevan.event.scheduleItem.ScheduleItem;
import com.allevan.event.stage.Stage;
import com.allevan.event.timeSlot.TimeSlot;
import com.allevan.lorroren.textstyle.subsystem.TextStyle;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlinx.serialization.json.JsonElement;

import zk.AppCoroutineScope;
import fragments.FragmentLookup;
import schedule3.ScheduleItemTimeSlotStage;
import stages.StageEntity;
import textspans.CustomTypefaceSpan;
import app.timeslots.TimeSlot2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;

public class AppUtils2 implements ValueSource {
    public static final AppUtils2 instance = new AppUtils2();
    public static final AppUtils2 altInstance = new AppUtils2();
    /**
     * Must be assigned before getApplication or any alias runs, or those calls throw.
     */
    public static AppCoroutineScope application;
    public static String[] strings;
    public static AppCoroutineScope app;

    /**
     * Only backgrounds that are MaterialShapeDrawable are touched; any other background leaves the
     * view unchanged.
     */
    public static void applyBackgroundParentElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof com.google.android.material.shape.MaterialShapeDrawable) {
            applyParentElevation(view, (com.google.android.material.shape.MaterialShapeDrawable) background);
        }
    }

    /**
     * Does nothing unless the drawable has its elevation overlay enabled, so the ancestor walk
     * costs nothing otherwise.
     */
    public static void applyParentElevation(View view, com.google.android.material.shape.MaterialShapeDrawable drawable) {
        boolean overlayEnabled;
        if (drawable.isElevationOverlayEnabled()) {
            overlayEnabled = true;
        } else {
            overlayEnabled = false;
        }
        if (overlayEnabled) {
            ViewParent parent = view.getParent();
            // Sum the elevation of every ancestor view.
            float parentElevation = 0.0f;
            // The walk stops at the first parent that is not a View, which is the top of the view
            // tree.
            while (parent instanceof View) {
                View parentView = (View) parent;
                WeakHashMap<View, androidx.core.view.ViewPropertyAnimatorCompat> weakHashMap = j2.h0_2.a;
                parentElevation += j2.h0_2.i_2.i(parentView);
                parent = parent.getParent();
            }
            drawable.setParentAbsoluteElevation(parentElevation);
        }
    }

    /**
     * setTextSize(float) takes scaled pixel units, so the style's size follows the user's font
     * scale.
     */
    public static final void applyTextStyle(TextView textView, TextStyle font) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(font, "font");
        textView.setTypeface(font.getTypeface());
        textView.setTextSize(font.getSize());
    }

    public static final void applyButtonTextStyle(Button button, TextStyle font) {
        Intrinsics.checkNotNullParameter(button, "<this>");
        button.setTypeface(font.getTypeface());
        button.setTextSize(font.getSize());
    }

    // Binomial coefficient "n choose k", dividing along the way to keep the product small.
    public static int combinations(int n, int k) {
        // After the swap, larger is max(k, n - k), so the loop multiplies only min(k, n - k)
        // factors. For n = 5 and k = 2: larger = 3, smaller = 2; n = 5 gives 5 / 1 = 5, n = 4
        // gives 20 / 2 = 10, and the result is 10.
        int larger = n - k;
        int smaller = k;
        if (larger <= smaller) {
            larger = k;
            smaller = n - k;
        }
        int result = 1;
        int divisor = 1;
        while (n > larger) {
            result *= n;
            if (divisor <= smaller) {
                // Each division is exact, because after j factors the running product holds j
                // consecutive integers, which j! always divides.
                result /= divisor;
                divisor++;
            }
            n--;
        }
        // Finishes any divisors up to smaller that the first loop did not use.
        while (divisor <= smaller) {
            result /= divisor;
            divisor++;
        }
        return result;
    }

    public static int scaleAlpha(int color, int alpha) {
        // The color's own alpha is scaled rather than replaced: alpha 255 with an alpha argument
        // of 128 gives 128, and alpha 128 gives 64.
        return b2.a_2.d(color, Color.alpha(color) * alpha / 255);
    }

    public static int fromViewOrNull(View view, int attribute) {
        Context context = view.getContext();
        TypedValue value = f7.b_2.c(attribute, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        // A nonzero resourceId means the attribute points to a resource, which is resolved through
        // the context; otherwise the inline data of the TypedValue is returned.
        if (resourceId != 0) {
            return y1.a_2.d_2.a(context, resourceId);
        }
        return value.data;
    }

    public static com.google.android.material.shape.CornerTreatment createCornerTreatment(int type) {
        // Type 1 gives a cut corner; 0 and every other value give a rounded corner.
        if (type != 0) {
            if (type != 1) {
                return new com.google.android.material.shape.RoundedCornerTreatment();
            }
            return new com.google.android.material.shape.CutCornerTreatment();
        }
        return new com.google.android.material.shape.RoundedCornerTreatment();
    }

    public static final AppCoroutineScope getApplication() {
        AppCoroutineScope app = application;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("App");
            throw null;
        }
        return app;
    }

    /**
     * All five aliases return the same object and throw in the same way when it is unset.
     */
    public static AppCoroutineScope getApp() { return getApplication(); }
    public static AppCoroutineScope getResolver() { return getApplication(); }
    public static AppCoroutineScope getContainer() { return getApplication(); }
    public static AppCoroutineScope resolver() { return getApplication(); }
    public static AppCoroutineScope services() { return getApplication(); }
    public static app.localization.StringResolver resolveWbService(AppCoroutineScope scope) { return AppUtils.resolveStringResolver(scope); }
    public static void logMetrics(AppCoroutineScope scope, analytics.event.EventProviderRegistry metrics) { AppUtils.logMetrics(scope, metrics); }

    public static final void goBack(n_2 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        // Prefers popping the child back stack of the host fragment's parent; when no host, parent
        // or manager is found, the back press goes to the activity from dialog.y(), and nothing
        // happens if that is null.
        Fragment host = FragmentLookup.findHostFragment(dialog.getParentFragment());
        if (host != null) {
            Fragment hostParent = host.getParentFragment();
            if (hostParent != null) {
                FragmentManager fragmentManager = hostParent.getChildFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                    return;
                }
            }
        }
        ComponentActivity activity = dialog.y();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final boolean hasBackNavigationFlag(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Bit 1 marks back navigation and bit 16 marks close navigation; both are read from the
        // same stored int.
        if ((getNavigationButtonsFlags(fragment) & 1) == 1) {
            return true;
        }
        return false;
    }

    public static final boolean hasCloseNavigationFlag(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        if ((getNavigationButtonsFlags(fragment) & 16) == 16) {
            return true;
        }
        return false;
    }

    public static final boolean isProcessCanceled(Throwable throwable) {
        // Compares canonical names while climbing the superclass chain, so subclasses also match,
        // and the named class never has to be on the classpath.
        Class<?> cls = throwable.getClass();
        do {
            if (!Intrinsics.areEqual(cls.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                cls = cls.getSuperclass();
            } else {
                return true;
            }
        } while (cls != null);
        return false;
    }

    public static boolean isLight(int color) {
        // A color value of 0 returns false without any luminance check.
        return color != 0 && b2.a_2.b(color) > 0.5;
    }

    public static int blendWithAlpha(int background, int overlay, float alpha) {
        // The overlay's alpha is multiplied by alpha and rounded: an overlay alpha of 200 with
        // alpha 0.5 becomes 100 before the two colors are combined.
        return b2.a_2.c(b2.a_2.d(overlay, Math.round(Color.alpha(overlay) * alpha)), background);
    }

    // Combinatorial value of a sequence of element widths.
    public static int computeWidthsValue(int[] widths, int maxWidth, boolean excludeNarrow) {
        // remaining starts as the total width and shrinks by each fixed element's width, so rest
        // is always the width still to be shared among later elements.
        int remaining = 0;
        for (int width : widths) {
            remaining += width;
        }
        int length = widths.length;
        int index = 0;
        int value = 0;
        int narrowMask = 0;
        // For every element except the last, it counts the sequences that share the same prefix
        // but have a smaller width at this position. The last element needs no step, because the
        // total fixes it. For widths {2,1}: rest = 2, elements = 2, count = C(1,0) = 1, so the
        // value is 1, while {1,2} gives 0.
        while (index < length - 1) {
            int width = 1;
            // The bit for the current index stays set while the candidate width is 1 and is
            // cleared after it grows. A zero mask therefore means the candidate is wider than 1
            // and no earlier element had width 1.
            narrowMask |= 1 << index;
            while (width < widths[index]) {
                int rest = remaining - width;
                int elements = length - index;
                // Counts the ways to split rest into elements - 1 parts, each at least 1.
                int count = combinations(rest - 1, elements - 2);
                if (excludeNarrow && narrowMask == 0 && rest - (elements - 1) >= elements - 1) {
                    // Removes the splits in which every later part is at least 2, so that only
                    // sequences containing some width-1 element are counted. The guard skips this
                    // when such a split cannot exist.
                    count -= combinations(rest - elements, elements - 2);
                }
                if (elements - 1 > 1) {
                    int candidate = rest - (elements - 2);
                    int tooWide = 0;
                    while (candidate > maxWidth) {
                        // Counts the splits where one later part equals a candidate wider than
                        // maxWidth. The product below multiplies that by the number of positions
                        // it could take.
                        tooWide += combinations((rest - candidate) - 1, elements - 3);
                        candidate--;
                    }
                    count -= ((length - 1) - index) * tooWide;
                } else if (rest > maxWidth) {
                    // With one element left, its width must equal rest, so exactly one sequence is
                    // dropped when rest exceeds maxWidth.
                    count -= 1;
                }
                value += count;
                width++;
                narrowMask &= ~(1 << index);
            }
            remaining -= width;
            index++;
        }
        return value;
    }

    public static int resolveThemeInt(Context context, int attribute, int defaultValue) {
        // Returns defaultValue only when the attribute lookup yields no TypedValue; otherwise
        // resources are resolved as in fromViewOrNull.
        TypedValue value = f7.b_2.a(context, attribute);
        if (value != null) {
            int resourceId = value.resourceId;
            if (resourceId != 0) {
                return y1.a_2.d_2.a(context, resourceId);
            }
            return value.data;
        }
        return defaultValue;
    }

    @Override
    public Object getValue() {
        // Reading ValueSources.all forces that class to be initialized before the chained lookup
        // runs.
        List sources = ValueSources.all;
        return l9_2.v.a().d();
    }

    public static final int getNavigationButtonsFlags(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            return bundle.getInt("navigationButtonsFlags", 0);
        }
        return 0;
    }

    /**
     * Sizes a hash map so that expectedSize entries fit under a 0.75 load factor without a resize:
     * 10 gives (int)(10 / 0.75 + 1) = 14, 2 gives 3, values from 2^30 up give Integer.MAX_VALUE,
     * and negatives are returned unchanged.
     */
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    public static final void setMenuItemFont(MenuItem menuItem, Typeface typeface, float size) {
        Intrinsics.checkNotNullParameter(menuItem, "<this>");
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        CharSequence title = menuItem.getTitle();
        // The span covers the whole title, so the typeface and size apply to all of its text.
        SpannableStringBuilder append = new SpannableStringBuilder().append(title, new CustomTypefaceSpan(typeface, size), 18);
        Intrinsics.checkNotNullExpressionValue(append, "append(...)");
        menuItem.setTitle(append);
    }

    public static final void setNavigationButtonsFlags(int flags, Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        // Flags are ORed into the stored value, so this call can add bits but never clears them.
        // The arguments bundle is created first when the fragment has none.
        bundle.putInt("navigationButtonsFlags", flags | getNavigationButtonsFlags(fragment));
    }

    public static final Map singleEntryMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Takes only the first entry in the map's iteration order; an empty map makes next() throw
        // NoSuchElementException.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    public static final Map singletonMapOf(kotlin.Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    public static final Object selectValue(Set set, Enum first, Enum second, Object current, boolean single) {
        // In single mode, first wins over second when both are in the set. current is cleared when
        // first is present and current is second, kept when it is non-null, and otherwise filled
        // from the set. With set {first} and current null, the result is first.
        if (single) {
            Enum present;
            if (set.contains(first)) {
                present = first;
            } else if (set.contains(second)) {
                present = second;
            } else {
                present = null;
            }
            if (Intrinsics.areEqual(present, first) && Intrinsics.areEqual(current, second)) {
                current = null;
            } else if (current == null) {
                current = present;
            }
            return current;
        }
        // Otherwise current is merged into the set, and a value is returned only if exactly one
        // remains. With set {A}, current A gives A, but current B gives null.
        return CollectionsKt.singleOrNull((Iterable) (current != null ? CollectionsKt.toSet(SetsKt.plus(set, current)) : set));
    }

    public static final TimedScheduleItem toTimedScheduleItem(ScheduleItemTimeSlotStage relation) {
        Stage stage;
        Intrinsics.checkNotNullParameter(relation, "<this>");
        ScheduleItem scheduleItem = AppUtils.toScheduleItem(relation._scheduleItem);
        TimeSlot2 timeSlotEntity = relation._timeSlot;
        Intrinsics.checkNotNullParameter(timeSlotEntity, "<this>");
        TimeSlot timeSlot = new TimeSlot(timeSlotEntity.id, timeSlotEntity.scheduleItemId, timeSlotEntity.dayOfEvent, timeSlotEntity.startDate, timeSlotEntity.endDate);
        StageEntity stageEntity = relation._stage;
        if (stageEntity != null) {
            Stage.Companion companion = Stage.Companion;
            long id = stageEntity.id;
            String name = stageEntity.name;
            String subtitle = stageEntity.subtitle;
            List<String> photos = stageEntity.photos;
            List<String> tags = stageEntity.tags;
            String stageDetailLink = stageEntity.stageDetailLink;
            Integer stageOrder = stageEntity.stageOrder;
            // Stage takes stageOrder as its second argument, ahead of name, unlike the entity's
            // field order.
            stage = new Stage(id, stageOrder, name, subtitle, stageDetailLink, photos, tags);
        } else {
            // A relation without a stage yields a TimedScheduleItem whose stage is null.
            stage = null;
        }
        return new TimedScheduleItem(scheduleItem, timeSlot, stage);
    }

    public static final Map parseQueryParameters(Uri uri, kotlinx.serialization.json.Json json) {
        JsonElement element;
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Intrinsics.checkNotNullExpressionValue(queryParameterNames, "getQueryParameterNames(...)");
        Iterable<String> iterable = queryParameterNames;
        ArrayList arrayList = new ArrayList();
        for (String name : iterable) {
            kotlin.Pair pair = null;
            // Returns the first value of a repeated parameter; names without a value are skipped.
            // For ?n=5&s=hi, n becomes a JSON number, and s fails as JSON but parses as the quoted
            // string "hi".
            String queryParameter = uri.getQueryParameter(name);
            if (queryParameter != null) {
                try {
                    element = json.parseToJsonElement(queryParameter);
                } catch (Throwable error) {
                    // Text that is not valid JSON is retried as a quoted string, and kept as a
                    // plain string value when that fails too.
                    try {
                        element = json.parseToJsonElement('\"' + queryParameter + '\"');
                    } catch (Throwable quotedError) {
                        element = kotlinx.serialization.json.JsonElementKt.JsonPrimitive(queryParameter);
                    }
                }
                pair = new kotlin.Pair(name, element);
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // toMap keeps the order in which the names were iterated.
        return MapsKt.toMap(arrayList);
    }

    public static final void closeWithCause(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // Without a cause, a failure from close propagates. With a cause, the failure is
                // attached to it as suppressed and is not thrown.
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        kotlin.ExceptionsKt.addSuppressed(cause, closeError);
                    }
                }
            }
        } catch (Throwable error) {
            // Checked exceptions such as IOException leave through sneakyThrow without being
            // declared.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw sneakyThrow(...); the
        // method itself always throws.
        throw (T) thrown;
    }
}
