/*
 * Starts applying a content by picking the manager's pending recipes whose keys the content lists
 * and emitting them as one set.
 */
package app.content.coroutines

import app.content2.ContentRecipe
import com.allevan.core.content.manager.ConcreteContentManager
import com.allevan.core.content.manager.Content
import zk.AppCoroutineScope as Environment
import app.support.debug
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ApplyContentLambda(
  collector: FlowCollector<Set<ContentRecipe>>,
  content: Content,
  instance: ConcreteContentManager
) {
  Environment.current().logger.debug("Applying started for content: $content")

  val pendingRecipes = instance.getPendingRecipes()
  val recipeKeys = content.getRecipeKeys()
  // Only the pending recipes whose key belongs to this content
  val matchingRecipes = pendingRecipes.filter { it.getKey() in recipeKeys }
  // Emits exactly once per call, even when the set is empty because no key matched.
  collector.emit(matchingRecipes.toSet())
}
