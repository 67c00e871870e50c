package viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.ui.ViewModelFactory

/**
 * The fragment's view model of type VM, built through the container: ViewModelFactory resolves the
 * ViewModel bound under VM's class as qualifier, with the given parameters.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(vararg parameters: Any?): Lazy<VM> =
    viewModels { ViewModelFactory(*parameters) }
