/*
 * Decodes each emitted value as a byte array of UTF-8 JSON into a copy response, logs the byte
 * count, and emits the response's first component downstream as the auth token.
 */
package ixvarix

import com.allevan.pelvalia.registration.ixvarix.ConcreteIxvaRix
import kotlinx.coroutines.flow.FlowCollector
import app.support.AppUtils2
import app.support.Logger2

internal class NewJwtCollector(
  private val downstream: FlowCollector<String>,
  private val ixvaRix: ConcreteIxvaRix,
) : FlowCollector<Any> {

  override suspend fun emit(value: Any) {
    // Any value that is not a ByteArray throws ClassCastException here.
    val bs = value as ByteArray
    Logger2.log(AppUtils2.app.logger, "Pelvalia response bytes=" + bs.size, null, emptyArray(), 0)
    val (authToken) = ixvaRix.json.decodeFromString(ConcreteIxvaRix.CopyResponse.serializer(), bs.decodeToString())
    downstream.emit(authToken)
  }
}
