// Joins work-runtime-ktx's OneTimeWorkRequestBuilder and workDataOf (the ktx artifact is not on
// the class path): the same functions over work-runtime's builders.
package androidx.work

/** OneTimeWorkRequest.Builder for worker class W. */
inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(W::class.java)

/** Data holding the pairs, as Data.Builder.putAll takes them. */
fun workDataOf(vararg pairs: Pair<String, Any?>): Data {
    val builder = Data.Builder()
    for ((key, value) in pairs) {
        builder.put(key, value)
    }
    return builder.build()
}
