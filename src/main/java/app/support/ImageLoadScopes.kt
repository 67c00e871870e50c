@file:JvmName("ImageLoadScopes")

package app.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The scope a widget's image loads run in: the fragment's view lifecycle while it has a view (so
 * loads stop when the view goes), else the fragment's own lifecycle.
 */
val Fragment.imageDirectoryNamed: CoroutineScope
    get() = viewLifecycleOwnerLiveData.value?.lifecycleScope ?: lifecycleScope
