package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a root, a RecyclerView and its title text. All three come from the caller, and no adapter
 * or layout manager is set here.
 */
public final class RecyclerTitleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView titleText;

    public RecyclerTitleBinding(
            @NonNull View rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView titleText
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
