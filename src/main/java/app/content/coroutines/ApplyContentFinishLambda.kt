/*
 * Finishes applying a content. It marks the content processed, and it removes the repository
 * entries that the resolver picks and refreshes the name cache, but only while the scheduler holds
 * a config. It then marks the content failed, resets the pending recipes that fall outside the new
 * content, and logs the result.
 */
package app.content.coroutines

import app.content2.Resettable
import com.allevan.core.content.manager.ConcreteContentManager
import com.allevan.core.content.manager.Content
import zk.AppCoroutineScope as Environment
import app.support.info
import app.support.warn

internal suspend fun ApplyContentFinishLambda(
  force: Boolean,
  param: Content,
  instance: ConcreteContentManager,
  capture0: Content
) {
  // Gets null only when force is false and param is not the applied content, so a forced call
  // always passes param.
  instance.getContentSource().markProcessed(if (!force && param != instance.getAppliedContent()) null else param)
  val pendingRecipes = instance.getPendingRecipes()
  val newContent = param
  val contentConfig = instance.getContentScheduler().state.value?.config
  if (contentConfig != null) {
    val all = instance.getContentSource().getAll()
    val pendingKeys = pendingRecipes.map {
      it.getKey()
    }.toSet()
    val current = instance.getCurrentContent()
    val applied = instance.getAppliedContent()
    // Reads the scheduler state a second time, so this throws if the config has become null since
    // the check above.
    val config = instance.getContentScheduler().state.value?.config ?: throw IllegalStateException()
    instance.getContentResolver().resolveConfig(all, pendingKeys, current, applied, config).forEach {
      instance.getRepository().remove(it)
    }
    // Names are collected again from the source after the removals, so the cache reflects the
    // pruned state.
    instance.getContentCache().store(instance.getContentResolver().collectNames(instance.getContentSource().getAll()))
  } else {
    Environment.current().logger.warn("ContentConfig should never be null here. Current content : ${instance.getCurrentContent()}")
  }
  // Runs on both branches, after the config handling.
  instance.getContentSource().markFailed(param)
  // Reset the pending recipes that are not part of the new content
  pendingRecipes.filter {
    it in pendingRecipes
  }.filter {
    // A recipe is reset only if it implements Resettable and its key is not one of the new
    // content's recipe keys.
    it.getKey() !in newContent.getRecipeKeys() && it is Resettable
  }.map {
    it as Resettable
  }.forEach {
    it.reset()
  }
  Environment.current().logger.info("Applied content: $capture0")
}
