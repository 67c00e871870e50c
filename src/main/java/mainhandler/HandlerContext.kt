package mainhandler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

// Joins kotlinx.coroutines.android HandlerContext (internal to the library): the dispatcher that
// handler.asCoroutineDispatcher() builds is a HandlerContext over the handler.
fun HandlerContext(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
