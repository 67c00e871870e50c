/*
 * A headless fragment that requests the permissions passed under the "permissions" argument. It
 * completes resultFlow once, mapping each permission to whether it was granted, then removes
 * itself. retainInstance keeps the same instance, and so the same deferred, across configuration
 * changes while the request is open.
 */
package app.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableDeferred

class PermissionsHeadlessFragment : Fragment() {
    val resultFlow = CompletableDeferred<Map<String, Boolean>>()

    private val permissions: Array<String> by lazy {
        arguments?.getStringArray("permissions") ?: emptyArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true

        // Nothing to request: report success under an empty key
        // and remove this fragment right away.
        if (permissions.isEmpty()) {
            resultFlow.complete(mapOf("" to true))
            removeSelf()
            return
        }
        // Request code 1 ties the result callback to this call, and the callback ignores any other
        // code.
        requestPermissions(permissions, 1)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode != 1) { return }
        // zip stops at the shorter array, so an empty result from an interrupted request gives an
        // empty map.
        val resultsMap = permissions.zip(
            grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        ).toMap()
        resultFlow.complete(resultsMap)
        removeSelf()
    }

    fun removeSelf() {
        retainInstance = false
        activity?.let {
            if (!it.isFinishing) {
                it.supportFragmentManager.beginTransaction()
                    .remove(this)
                    .commit()
            }
        }
    }

    companion object
}
