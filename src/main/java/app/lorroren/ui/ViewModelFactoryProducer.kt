package app.lorroren.ui

import androidx.lifecycle.ViewModelProvider
import app.ui.ViewModelFactory

/**
 * The factory producer screens give viewModels(factoryProducer = …): a ViewModelFactory that
 * resolves the view model from the container with [parameter] (none when null).
 */
class ViewModelFactoryProducer(private val parameter: Any?) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        if (parameter == null) ViewModelFactory() else ViewModelFactory(parameter)
}
