package app.elvetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.fragment.base.LayoutDataFragment
import app.httpclient.DownloadException
import app.localization.StringResolver
import app.ui.ViewModelFactory
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import com.budiyev.android.codescanner.CodeScanner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.Result
import com.leap.punkrockbowling.R
import elvetix.ElvetixPresenter
import elvetix.ElvetixViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner
import kotlin.reflect.KProperty

/**
 * The check-in scanner ("Pelvalia.Elvetix"): a QR code read by the camera is a module id, checked in
 * at the feature's checkinUrl. The camera permission is asked for on the first resume; without it
 * the permission message shows instead of the scanner. An accepted check-in opens the success
 * sheet (with the success page's link when configured); a refused one shows the error over the
 * scanner, then scanning resumes.
 */
class ElvetixFragment : LayoutDataFragment<ElvetixLayoutData>, RedirectionHashOwner {

    constructor() : super(null)

    constructor(data: ElvetixLayoutData) : super(data)

    val layoutData: ElvetixLayoutData get() = getData()

    val viewModel: ElvetixViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(ElvetixViewModel::class.java)
    }

    lateinit var binding: ElvetixBinding
        private set

    lateinit var codeScanner: CodeScanner
        private set

    /** Whether the camera permission was asked for on this screen already. */
    var cameraPermissionRequested: Boolean = false

    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    private val strings: StringResolver by lazy { get<StringResolver>() }

    override fun restoreData(stringData: String): ElvetixLayoutData =
        get<Json>().decodeFromString(ElvetixLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pelvalia_elvetix_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ElvetixBinding(view)
        val inputHandler = ElvetixInputHandler(this)
        codeScanner = CodeScanner(requireContext(), binding.scannerLayout.scannerView)
        codeScanner.setDecodeCallback { result: Result -> inputHandler.invoke(result) }
        binding.scannerLayout.errorTv.text = strings.resolveOrKey(CHECK_IN_ERROR)
        binding.permissionLayout.message.text = strings.resolveOrKey(PERMISSION_MESSAGE)
        binding.continueScanButton.text = strings.resolveOrKey(CONTINUE_SCAN)
        binding.continueScanButton.setOnClickListener { continueScanning() }
        val behavior = BottomSheetBehavior.from(binding.successSheet)
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior = behavior
        binding.successText.text = strings.resolveOrKey(CHECK_IN_SUCCESS)
        layoutData.successPage?.let { page ->
            binding.successLink.visibility = View.VISIBLE
            binding.successLink.text = page.redirectionTitle
            binding.successLink.setOnClickListener {
                get<ElvetixPresenter>().openLink(page.redirectionUrl, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch { CameraPreviewAction(this@ElvetixFragment).run() }
    }

    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }

    /** The check-in of a scanned module id, as the scan handler launches it. */
    fun checkInBlock(moduleId: String): suspend CoroutineScope.() -> Unit = {
        CheckInModuleIdAction(this@ElvetixFragment, moduleId).run()
    }

    /** Shows the check-in progress. */
    @Suppress("UNCHECKED_CAST")
    suspend fun onCheckInStart() {
        withContext(Dispatchers.Main, OnCheckInStartLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Opens the success sheet and offers to scan again. */
    @Suppress("UNCHECKED_CAST")
    suspend fun onCheckInSuccess() {
        withContext(Dispatchers.Main, OnCheckInSuccessLambda(this, null) as suspend CoroutineScope.() -> Unit)
        setContinueScanButtonVisibility(View.VISIBLE)
    }

    /**
     * Hides the progress and shows the error over the scanner; scanning resumes after it. Only a
     * refused check-in arrives here: other failures are queued and retried later.
     */
    suspend fun onCheckInFailure(error: Throwable?) {
        withContext(Dispatchers.Main) {
            binding.checkInLayout.loadingIndicator.visibility = View.GONE
            binding.scannerLayout.errorTv.text = strings.resolveOrKey(
                if (error is DownloadException.HttpException) CHECK_IN_ERROR else CHECK_IN_NOT_REGISTERED,
            )
            ErrorDisplayAction(this@ElvetixFragment).run()
        }
    }

    /** Sets the visibility of the continue button (View.VISIBLE, GONE ...). */
    @Suppress("UNCHECKED_CAST")
    fun setContinueScanButtonVisibility(visibility: Int) {
        viewLifecycleOwner.lifecycleScope.launch(
            block = SetContinueScanButtonVisibilityLambda(this, visibility, null) as suspend CoroutineScope.() -> Unit,
        )
    }

    private fun continueScanning() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        setContinueScanButtonVisibility(View.GONE)
        if (!codeScanner.isPreviewActive) {
            codeScanner.startPreview()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "ElvetixFragment"
        const val CHECK_IN_SUCCESS = "pelvalia.elvetix.checkin.success"
        const val CHECK_IN_ERROR = "pelvalia.elvetix.checkin.error"
        const val CHECK_IN_NOT_REGISTERED = "pelvalia.elvetix.checkin.not_registered"
        const val CONTINUE_SCAN = "pelvalia.elvetix.continue_scan"
        const val PERMISSION_MESSAGE = "pelvalia.elvetix.scanner.popup.description"

        /** The screen's delegated properties (it has none). */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<Any?>> = emptyArray()

        @JvmStatic
        suspend fun onCheckInFailure(fragment: ElvetixFragment, error: Throwable?) {
            fragment.onCheckInFailure(error)
        }
    }
}
