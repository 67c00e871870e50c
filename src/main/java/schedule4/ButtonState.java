/*
 * Holds the setup for a two-state filtering-bar button: the style used when unselected, the style
 * used when selected, whether it starts checked, and a callback that takes a Boolean and returns
 * Unit. All four fields are final and set once by the constructor. equals, hashCode and toString
 * are built from those same four values, so two instances with equal parts act as the same key.
 */
package schedule4;

import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBarButton;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ButtonState {
    public final FilteringBarButton.Style defaultButton;
    public final FilteringBarButton.Style selectedButton;
    public final boolean isCheckedAtSetup;
    public final lm.l_2<Boolean, Unit> onButtonToggled;

    /**
     * The parameters take the narrower Default and Selected subtypes, but the fields keep the
     * wider Style type.
     */
    public ButtonState(FilteringBarButton.Style.Default defaultButton, FilteringBarButton.Style.Selected selectedButton, boolean isCheckedAtSetup, lm.l_2 onButtonToggled) {
        this.defaultButton = defaultButton;
        this.selectedButton = selectedButton;
        this.isCheckedAtSetup = isCheckedAtSetup;
        this.onButtonToggled = onButtonToggled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ButtonState)) return false;
        ButtonState that = (ButtonState) o;
        // Intrinsics.areEqual compares with equals and accepts nulls, so a null field matches only
        // another null.
        return Intrinsics.areEqual(defaultButton, that.defaultButton) && Intrinsics.areEqual(selectedButton, that.selectedButton) && isCheckedAtSetup == that.isCheckedAtSetup && Intrinsics.areEqual(onButtonToggled, that.onButtonToggled);
    }

    @Override
    public int hashCode() {
        int result = defaultButton.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash; a null
        // selected style adds 0, and the flag adds 1 when true and 0 when false.
        result = 31 * result + (selectedButton != null ? selectedButton.hashCode() : 0);
        result = 31 * result + (isCheckedAtSetup ? 1 : 0);
        result = 31 * result + onButtonToggled.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ButtonState(default=" + defaultButton + ", selected=" + selectedButton + ", isCheckedAtSetup=" + isCheckedAtSetup + ", onButtonToggled=" + onButtonToggled + ')';
    }
}
