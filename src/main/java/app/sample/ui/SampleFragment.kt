/*
 * Shows SampleLayoutData as an image above a text. The data comes either from the constructor or,
 * after Android recreates the fragment, from restoreData decoding the saved JSON string with the
 * container's Json.
 */
package app.sample.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.fragment.base.LayoutDataFragment
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.sample.SampleLayoutData
import com.leap.punkrockbowling.R
import images.setImageFrom
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner

/**
 * The sample screen ("LorroRen.Sample"): a content image above a text.
 */
class SampleFragment : LayoutDataFragment<SampleLayoutData>, RedirectionHashOwner {

    /**
     * Android recreates fragments through this constructor; the data then comes from restoreData.
     */
    constructor() : super(null)

    constructor(data: SampleLayoutData) : super(data)

    override fun restoreData(stringData: String): SampleLayoutData =
        get<Json>().decodeFromString(SampleLayoutData.serializer(), stringData)

    /**
     * Reports the redirection hash carried in the layout data.
     */
    override fun getRedirectionHash(): RedirectionHash = getData().redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sample_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = getData()
        // requireViewById throws if the layout lacks the id, rather than returning null.
        view.requireViewById<TextView>(R.id.sample_text).text = data.text
        val image = view.requireViewById<ImageView>(R.id.sample_image)
        // The scope is the view lifecycle's, cancelled when the view is destroyed even though the
        // fragment may live on.
        image.setImageFrom(data.imageName, viewLifecycleOwner.lifecycleScope)
    }
}
