/*
 * Shows the attendee's event pass. Once the view exists, it collects the stored QR code value and,
 * on each emission, rewrites the name, the QR image and the message. The no-argument constructor
 * allows the fragment to be recreated, with restoreData rebuilding the layout data from JSON.
 * onResume logs a screen view each time the screen returns, and the companion's qrBitmap draws the
 * code into a bitmap.
 */
package eventpass

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.di.app
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.LayoutDataFragment
import app.localization.StringResolver
import app.localstorage.LocalStorage
import app.support.AppUtils
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.eventpass.initializer.EventPassLayoutData
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.leap.punkrockbowling.R
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenViewTracker

/**
 * The attendee's event pass ("Pelvalia.EventPass"): their first name above the QR code of their
 * registration. Without a registration (or a QR code) it says so instead.
 */
class EventPassFragment : LayoutDataFragment<EventPassLayoutData>, RedirectionHashOwner {

    constructor() : super(null)

    constructor(data: EventPassLayoutData) : super(data)

    val layoutData: EventPassLayoutData get() = getData()

    override fun restoreData(stringData: String): EventPassLayoutData =
        get<Json>().decodeFromString(EventPassLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pelvalia_event_pass_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = view.requireViewById<TextView>(R.id.pelvalia_event_pass_name)
        val qrCode = view.requireViewById<ImageView>(R.id.pelvalia_event_pass_qr_code)
        val message = view.requireViewById<TextView>(R.id.pelvalia_event_pass_message)
        val storage = get<LocalStorage>().scope.pelvaliaStorage()
        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and started again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every new code value redraws the whole view. The first name is only read here, not
            // collected, so a name change alone shows up only after the next code emission.
            storage.qrCode.stateFlow.collect { code ->
                val text = code as String?
                name.text = storage.firstName.value ?: ""
                // A null, empty or whitespace-only code counts as not registered: the image is
                // cleared and the message shows the localized NOT_REGISTERED text.
                if (text.isNullOrBlank()) {
                    qrCode.setImageDrawable(null)
                    message.text = get<StringResolver>().resolveOrKey(NOT_REGISTERED)
                } else {
                    qrCode.setImageBitmap(qrBitmap(text, QR_SIZE))
                    message.text = text
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logMetrics(app(), ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "pelvalia_event_pass"), emptyMap()))
    }

    companion object {
        const val NOT_REGISTERED = "pelvalia.event_pass.not_registered"
        const val QR_SIZE = 512

        /** The QR code of [text], black on white, [size] pixels square. */
        @JvmStatic
        fun qrBitmap(text: String, size: Int): Bitmap {
            // ZXing is asked for a matrix of the requested width and height, which the pixel loop
            // below samples by x and y.
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            // Pixels are laid out row by row: index it maps to column it % size and row it / size,
            // so with size 512, index 1025 is column 1, row 2.
            val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        }
    }
}
