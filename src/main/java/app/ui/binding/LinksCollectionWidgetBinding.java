package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.leap.punkrockbowling.R;

/**
 * The links collection widget's views (collection_widget, merged into the widget itself):
 * its title and the row of links.
 */
public final class LinksCollectionWidgetBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView linksRecyclerView;

    public LinksCollectionWidgetBinding(@NonNull ViewGroup rootView, @NonNull TextView title, @NonNull RecyclerView linksRecyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.linksRecyclerView = linksRecyclerView;
    }

    @NonNull
    public static LinksCollectionWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.collection_widget, parent);
        return new LinksCollectionWidgetBinding(parent, parent.findViewById(R.id.widgetTitle), parent.findViewById(R.id.widgetItems));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
