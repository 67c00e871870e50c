/*
 * RecyclerView holder for a timeline hour label; applyStyle sizes the label and applies the label
 * color and text style of the current theme, read at the moment it is called.
 */
package timeline;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lorroren.ui.ColorExtensionsKt;

import app.support.AppUtils2;

import app.ui.binding2.TimelineHourBinding;

import com.allevan.lorroren.color.ColorScheme;
import com.allevan.lorroren.textstyle.subsystem.TextStyle;
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem;

import java.util.ArrayList;

import textstyling.TextStyling;

import theming.Theming;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TimelineHourBinding binding;

    public LabelViewHolder(TimelineHourBinding timelineHourBinding) {
        // The binding's root must be a TextView, or this cast throws ClassCastException.
        super((TextView) timelineHourBinding.rootView);
        this.binding = timelineHourBinding;
    }

    public final void applyStyle() {
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so the label fills its
        // parent's height but is only as wide as its text.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -1);
        itemView.setLayoutParams(params);
        TextView textView = (TextView) this.binding.hourLabel;
        ColorScheme colorScheme = Theming.current.config.colors;
        // The getClass() calls here and below serve only to throw NullPointerException early if
        // the object is null.
        colorScheme.getClass();
        zk.a_2 scope = AppUtils2.getApp();
        ArrayList keys = colorScheme.collectKeys("label");
        ColorScheme.Companion.getClass();
        textView.setTextColor(ColorExtensionsKt.resolveColor(scope, keys, ColorScheme.Defaults.get().text.color));
        TextStyling.Companion.getClass();
        TextStyleSubsystem textStyles = TextStyling.shared.settings.textStyles;
        textStyles.getClass();
        AppUtils2.applyTextStyle(textView, textStyles.resolve("label", TextStyle.TextStyleType.headlineM));
        // 17 is Gravity.CENTER, centring the text both horizontally and vertically.
        textView.setGravity(17);
    }
}
