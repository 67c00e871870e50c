/*
 * Logs the start of processing, optionally discards the content from the source, and then emits it
 * unchanged.
 */
package app.content.coroutines

import com.allevan.core.content.manager.ConcreteContentManager
import com.allevan.core.content.manager.Content
import zk.AppCoroutineScope as Environment
import app.support.debug
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ProcessContentLambda(
  collector: FlowCollector<Content>,
  shouldAcknowledge: Boolean,
  param: Content,
  instance: ConcreteContentManager
) {
  Environment.current().logger.debug("Processing started for content: $param")

  // The discard happens before the emit, so downstream collectors see the content only after the
  // source has dropped it.
  if (shouldAcknowledge) instance.getContentSource().discard(param)

  collector.emit(param)
}
