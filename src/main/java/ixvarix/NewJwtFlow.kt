/*
 * Turns a flow of raw responses into a flow of auth tokens: each collection collects the source
 * once through a new NewJwtCollector that forwards to the caller's collector.
 */
package ixvarix

import com.allevan.pelvalia.registration.ixvarix.ConcreteIxvaRix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewJwtFlow(
  private val source: Flow<Any>,
  private val ixvaRix: ConcreteIxvaRix,
) : Flow<String> {

  override suspend fun collect(collector: FlowCollector<String>) {
    source.collect(
      NewJwtCollector(
        downstream = collector,
        ixvaRix = ixvaRix,
      )
    )
  }
}
