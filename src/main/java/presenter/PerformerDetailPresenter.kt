/*
 * Widget provider and view for a performer collection. The provider decodes the widget's JSON
 * parameters and creates PerformerCollectionLayout. The layout binds them by observing each listed
 * performer in the repository and rebuilding one tappable row per performer. The title stays as
 * the layout's first child and every other child is a performer row, so bind and each update clear
 * from index 1 onward. The observation runs in the fragment's view lifecycle scope, and its Job is
 * added to the caller's list.
 */
package presenter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.get
import app.performers2.PerformerRepository
import app.widget.WidgetProvider
import com.allevan.event.performers.widgets.PerformerCollectionWidgetParameters
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.WidgetException
import com.allevan.lorroren.widgets.ui.WidgetLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * The performer collection widget ("Event.Widget.PerformerCollection"): an optional title and the
 * names of the given performers, in the given order; a tap on one opens the widget's
 * onPerformerTap route link with its "performerId".
 */
class PerformerDetailPresenter(private val repository: PerformerRepository) : WidgetProvider {

    override fun getKey(): WidgetCollectionConfiguration.Instance.WidgetKey = WIDGET_KEY

    /**
     * A missing parameter object and one that fails to decode raise different widget exceptions;
     * the decode failure carries the JSON element.
     */
    override fun decode(jsonElement: JsonElement?): JsonEncodable<*> {
        if (jsonElement == null) {
            throw WidgetException.MissingParamsException()
        }
        return try {
            JsonEncodable.fromJson(PerformerCollectionWidgetParameters.serializer(), jsonElement)
        } catch (e: Exception) {
            throw WidgetException.ParamDecodeException(jsonElement)
        }
    }

    override fun createLayout(context: Context): WidgetLayout<*> = PerformerCollectionLayout(context, repository)

    companion object {
        @JvmField
        val WIDGET_KEY = WidgetCollectionConfiguration.Instance.WidgetKey("Event.Widget.PerformerCollection", 1)
    }
}

/**
 * The view of the performer collection widget: the title, then one row per performer found.
 */
class PerformerCollectionLayout(
    context: Context,
    private val repository: PerformerRepository,
) : WidgetLayout<PerformerCollectionWidgetParameters>(context) {

    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val title = TextView(context)

    override val binding: ViewBinding = ViewBinding { content }

    /**
     * The title is added first so it stays at index 0, which the row clearing relies on.
     */
    init {
        content.addView(title)
        addView(content)
    }

    override fun bind(data: PerformerCollectionWidgetParameters, key: String, fragment: n_2, jobs: MutableList<Job>) {
        title.text = data.title
        title.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Rows from an earlier bind are removed first, so a rebind with an empty performer list
        // shows only the title.
        while (content.childCount > 1) {
            content.removeViewAt(1)
        }
        if (data.performers.isEmpty()) {
            return
        }
        // combine emits only after every performer flow has emitted once, then again on each
        // change, and each emission rebuilds all rows. Performers reported as null get no row, so
        // three ids with one unknown give two rows, still in the given order.
        jobs += fragment.viewLifecycleOwner.lifecycleScope.launch {
            combine(data.performers.map { repository.observePerformer(it) }) { it.toList() }.collect { performers ->
                while (content.childCount > 1) {
                    content.removeViewAt(1)
                }
                performers.filterNotNull().forEach { performer ->
                    val row = TextView(context)
                    row.text = performer.name
                    row.setOnClickListener {
                        // The tapped row's performer id is passed under "performerId" to the
                        // widget's onPerformerTap route.
                        get<NavigationRouter>().navigate(data.onPerformerTap, fragment, mapOf("performerId" to performer.id))
                    }
                    content.addView(row)
                }
            }
        }
    }
}
