// Stand-in for kotlinx-coroutines-play-services' Task.asDeferred (kotlinx.coroutines.tasks), which
// is served only with Play services Tasks (not served); hands on to the stand-in taskawait.TaskAwait.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Deferred
import taskawait.TaskAwait

fun <T> Task<T>.asDeferred(): Deferred<T> = TaskAwait.asDeferred(this)
