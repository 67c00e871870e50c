/*
 * Builds the schedule's empty state in code as a vertical, centred LinearLayout holding an image,
 * a plain message and an HTML message. Each call to bind refills all three parts and hides any
 * part that has no value. Before starting a new image load, bind cancels the previous one and
 * clears the old drawable. The loader comes from DI and runs in the caller's scope, so loads stop
 * when that scope ends.
 */
package schedule2

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.get
import app.image.ImageLoader
import app.ui.ClickableSpanMovementMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The schedule's empty state: an image (by its asset name), a message and a second message given
 * as HTML. Parts without a value are hidden.
 */
class ScheduleEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val image = ImageView(context)
    private val message = TextView(context)
    private val messageHtml = TextView(context)
    /**
     * The image load started by the last bind; the next bind cancels it, so an older, slower load
     * cannot overwrite a newer image.
     */
    private var imageJob: Job? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // 32 dp converted to pixels and used on all four sides, e.g. density 2.0 gives 64 px.
        val padding = (32 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        message.gravity = Gravity.CENTER
        message.textSize = 18f
        messageHtml.gravity = Gravity.CENTER
        // TextView uses the movement method to handle touches on its text and spans, which the
        // HTML message can contain.
        messageHtml.movementMethod = ClickableSpanMovementMethod()
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(message, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(messageHtml, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the texts and loads the image in [lifecycleScope]. */
    fun bind(
        scheduleEmptyTag: String?,
        scheduleEmptyMessage: String?,
        scheduleEmptyMessageHtml: String?,
        lifecycleScope: CoroutineScope,
    ) {
        message.text = scheduleEmptyMessage
        // An empty string hides the message just as null does.
        message.visibility = if (scheduleEmptyMessage.isNullOrEmpty()) GONE else VISIBLE
        // FROM_HTML_MODE_COMPACT separates block elements with a single line break.
        messageHtml.text = scheduleEmptyMessageHtml?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }
        messageHtml.visibility = if (scheduleEmptyMessageHtml.isNullOrEmpty()) GONE else VISIBLE
        // The order matters: cancel the old load, then clear its drawable, so the previous image
        // is never shown for the new tag.
        imageJob?.cancel()
        image.setImageDrawable(null)
        // Only a null tag hides the image; an empty tag still shows the view and starts a load.
        image.visibility = if (scheduleEmptyTag == null) GONE else VISIBLE
        if (scheduleEmptyTag != null) {
            imageJob = lifecycleScope.launch {
                // flowOn moves the loader's upstream work to IO, while collect, and so
                // setImageDrawable, runs in lifecycleScope's context; each emission replaces the
                // drawable.
                get<ImageLoader>().load(scheduleEmptyTag, false, false, null).flowOn(Dispatchers.IO).collect {
                    image.setImageDrawable(it.drawable)
                }
            }
        }
    }
}
