/*
 * Shows one image named by its layout data and logs a screen view each time the screen resumes.
 * The data comes from the constructor or, after Android recreates the fragment, from restoreData
 * decoding the saved string. The view setup, the resume log and the redirection hash all read that
 * data through getData.
 */
package mediascreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.di.app
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.LayoutDataFragment
import app.support.AppUtils2
import com.allevan.lorroren.fullscreenmedia.FullScreenMediaLayoutData
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.leap.punkrockbowling.R
import images.setImageFrom
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenViewTracker

/**
 * The full-screen media screen ("LorroRen.FullScreenMedia"): one content image, fitted to the
 * screen on black. Every resume logs a screen view under the configured screen name.
 */
internal class FullScreenMediaFragment : LayoutDataFragment<FullScreenMediaLayoutData>, RedirectionHashOwner {

    /**
     * Android recreates fragments through this constructor; the data then comes from restoreData.
     */
    constructor() : super(null)

    constructor(data: FullScreenMediaLayoutData) : super(data)

    /**
     * The Json instance comes from the container. Malformed text makes decodeFromString throw, so
     * the screen cannot be rebuilt from it.
     */
    override fun restoreData(stringData: String): FullScreenMediaLayoutData =
        get<Json>().decodeFromString(FullScreenMediaLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = getData().redirectionHash

    /**
     * The view is not attached here; the fragment manager adds it to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.full_screen_media_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws when the layout has no view with this id.
        val image = view.requireViewById<ImageView>(R.id.full_screen_media_image)
        // The image gets the view's lifecycle scope, which is cancelled when the view is
        // destroyed, even while the fragment lives on.
        image.setImageFrom(getData().mediaName, viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // The screen name comes from the data, paired with the fixed class "full_screen_media" and
        // with no extra parameters.
        AppUtils2.logMetrics(app, ScreenViewTracker(ScreenInfo(getData().analytics.screenName, "full_screen_media"), emptyMap()))
    }
}
