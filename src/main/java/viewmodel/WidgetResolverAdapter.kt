package viewmodel

import androidx.lifecycle.ViewModel
import app.widgets2.WidgetFactory
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView

/**
 * The widget collection screen's view model (WidgetCollectionFragment imports it as
 * WidgetCollectionViewModel). It holds the widget resolver the screen builds its cells with, and
 * keeps the built cells, so that restarts and view recreation reuse them.
 */
class WidgetResolverAdapter(val serializers: WidgetFactory) : ViewModel() {

    /** The cells built from the collection's widget infos; null until the screen builds them. */
    var cells: List<WidgetCollectionView.WidgetItem>? = null
}
