package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout date_picker_finite: the row that holds one DatePickerButton per date.
 */
public final class DatePickerFiniteBinding implements ViewBinding {
    public final LinearLayout root;

    public DatePickerFiniteBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.root;
    }

    public static DatePickerFiniteBinding bind(View view) {
        return new DatePickerFiniteBinding((LinearLayout) view);
    }
}
