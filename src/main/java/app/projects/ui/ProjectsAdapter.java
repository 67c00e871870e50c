/*
 * Shows the picker's rows straight from the SelectionModel wrapped in Selection, reading the list
 * and the selected key again on every count, view-type and bind call, so the adapter keeps no copy
 * of its own. Each row that is a Project gets the project layout with its name, its date range and
 * a radio button checked when its key matches the selected tag. Every other row gets the header
 * layout and a title resolved through the DI container. ProjectSelected turns a tapped project
 * into an analytics event carrying its key and name.
 */
package app.projects.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;
import analytics.event.ItemEventParameters;
import analytics.firebase.AnalyticsTracker;

import app.localization.StringResolver;

import binding.ParametersHolder;

import com.leap.punkrockbowling.R;

import injection.DiHelper;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The project picker's list: a header, then one row per project; tapping a row selects its project
 * (ProjectClickListener).
 */
public class ProjectsAdapter extends RecyclerView.Adapter<ProjectsAdapter.ViewHolder> {
    /**
     * View type values: getItemViewType returns them and onCreateViewHolder picks a layout by
     * them.
     */
    public static final int HEADER = 0;
    public static final int PROJECT = 1;

    public final Selection selection;

    public ProjectsAdapter(ProjectTagSelection.SelectionModel model) {
        // Fails at construction on a null model, not at the first read of the list.
        Intrinsics.checkNotNullParameter(model, "model");
        this.selection = new Selection(model);
    }

    @Override
    public int getItemCount() {
        // The count is the model's current list size, so an empty list shows no rows at all.
        return selection.items().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Project, a Header or otherwise, is shown as a header; for example
        // [Header, Project, Project] gives 0, 1, 1.
        return selection.items().get(position) instanceof Project ? PROJECT : HEADER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both row kinds use the same ViewHolder class, which looks up all four views whatever the
        // layout.
        int layout = viewType == PROJECT ? R.layout.item_project : R.layout.item_project_header;
        return new ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = selection.items().get(position);
        if (item instanceof Project) {
            Project project = (Project) item;
            holder.name.setText(project.name);
            holder.dates.setText(project.dates());
            // Dates are hidden only when both ends are missing; with one end, dates() returns that
            // single date and the view stays visible.
            holder.dates.setVisibility(project.start == null && project.end == null ? View.GONE : View.VISIBLE);
            // areEqual also counts a null selected tag and a null key as equal.
            holder.selected.setChecked(Intrinsics.areEqual(selection.currentKey(), project.key));
            // Holders are recycled across positions, so the listener is replaced on each bind to
            // carry this row's project.
            holder.itemView.setOnClickListener(new ProjectClickListener(this, project));
        } else {
            // The title is looked up again on every header bind.
            holder.title.setText(headerTitle());
        }
    }

    // The header's text, translated when a translation is loaded.
    private static String headerTitle() {
        // Resolves the StringResolver by its Kotlin class, with Unit as the qualifier and no
        // parameters.
        StringResolver strings = (StringResolver) DiHelper.unwrap(DiHelper.container().resolve(Reflection.getOrCreateKotlinClass(StringResolver.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        String title = strings.resolve("lorroRen.project_switcher.title");
        // A missing translation leaves the header empty rather than showing the key.
        return title != null ? title : "";
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView name;
        public final TextView dates;
        public final RadioButton selected;

        public ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id the inflated layout lacks, so only the fields
            // matching the row's layout are meant to be used.
            this.title = itemView.findViewById(R.id.projectHeaderTitle);
            this.name = itemView.findViewById(R.id.projectName);
            this.dates = itemView.findViewById(R.id.projectDates);
            this.selected = itemView.findViewById(R.id.projectSelected);
        }
    }

    /**
     * A row of the list.
     */
    public interface Item extends ProjectTagSelection.Item {
    }

    /**
     * The row above the projects.
     */
    public static class Header implements Item {
    }

    /**
     * A project row: key is the project the row switches to, name its title; the dates are shown
     * in zoneId.
     */
    public static class Project implements Item {
        public final String key;
        public final String name;
        public final ZonedDateTime start;
        public final ZonedDateTime end;
        public final String image;
        public final ZoneId zoneId;

        public Project(String key, String name, ZonedDateTime start, ZonedDateTime end, String image, ZoneId zoneId) {
            this.key = key;
            this.name = name;
            this.start = start;
            this.end = end;
            this.image = image;
            this.zoneId = zoneId;
        }

        /**
         * For example "12 Aug 2026 - 15 Aug 2026"; one date alone when only one is known.
         */
        public final String dates() {
            // The month abbreviation follows the device's default locale.
            DateTimeFormatter format = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault());
            // Converting to zoneId first makes the shown day the project's local day; an instant
            // at 23:30 UTC on 11 Aug reads as 12 Aug in a UTC+2 zone.
            String from = start != null ? format.format(start.withZoneSameInstant(zoneId)) : null;
            String to = end != null ? format.format(end.withZoneSameInstant(zoneId)) : null;
            if (from != null && to != null) {
                // A start and an end on the same local day show as one date.
                return from.equals(to) ? from : from + " - " + to;
            }
            // With no dates at all the result is "", the case in which onBindViewHolder hides the
            // view.
            return from != null ? from : (to != null ? to : "");
        }
    }

    /**
     * The selected project's key and the rows, kept by the picker's view model.
     */
    public static final class Selection {
        public final ProjectTagSelection.SelectionModel model;

        public Selection(ProjectTagSelection.SelectionModel model) {
            this.model = model;
        }

        public final String currentKey() {
            return model.getSelectedTag();
        }

        @SuppressWarnings("unchecked")
        public final List<Item> items() {
            // Views the model's list as this adapter's Item type without copying; callers only
            // test elements with instanceof, so other ProjectTagSelection items still bind as
            // headers.
            return (List<Item>) (List<?>) model.getItems();
        }

        public final void select(String key) {
            // Writes the key back to the model; a row's radio button reflects it at that row's
            // next bind.
            model.setSelectedTag(key);
        }
    }

    /**
     * Logged when a project row is tapped: "project_switcher/project_tap" with the project's key
     * as item id and its name as item name.
     */
    public static final class ProjectSelected implements EventProviderRegistry {
        public final Project project;

        public ProjectSelected(Project project) {
            Intrinsics.checkNotNullParameter(project, "project");
            this.project = project;
        }

        @Override
        public final void addProvider(AnalyticsTracker provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            // LinkedHashMap keeps the id parameter before the name in insertion order.
            Map<EventParameter, String> parameters = new LinkedHashMap<>();
            parameters.put(ItemEventParameters.getItemId(EventParameter.Companion), project.key);
            parameters.put(ItemEventParameters.getItemName(EventParameter.Companion), project.name);
            // Logs one event to the given provider on each addProvider call.
            provider.logEvent(new EventName("project_switcher/project_tap"), parameters);
        }
    }
}
