package images

import android.widget.ImageView
import app.di.get
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Shows the content image of that name, loaded off the main thread in the scope (so loading stops
 * with it); nothing is shown while it loads or when there is no such image.
 */
fun ImageView.setImageFrom(name: String?, scope: CoroutineScope): Job = scope.launch {
    get<ImageLoader>().load(name, false, false, null).flowOn(Dispatchers.IO).collect {
        setImageDrawable(it.drawable)
    }
}
