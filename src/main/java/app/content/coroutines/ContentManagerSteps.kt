/*
 * Each class captures the manager and its content when built and ignores the continuation it is
 * given. On invoke, it passes the incoming collector or content, with its flags, to the step
 * function. The accessors below let those step functions read the manager's fields.
 */
package app.content.coroutines

import app.content2.ContentRecipe
import com.allevan.core.content.manager.ConcreteContentManager
import com.allevan.core.content.manager.Content
import com.allevan.core.recipe.CoreConfiguration
import core.recipe.CoreConfigurationHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/*
 * The suspend blocks ConcreteContentManager hands to its flows (each runs the step function of the
 * same name), and the ConcreteContentManager members those steps read, under the names they use.
 */

class ProcessContentLambda(
    private val instance: ConcreteContentManager,
    private val param: Content,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val shouldAcknowledge: Boolean,
) : suspend (FlowCollector<Content>) -> Unit {
    /**
     * The collector goes first and the manager last, which is the order the step function takes.
     */
    override suspend fun invoke(collector: FlowCollector<Content>) =
        ProcessContentLambda(collector, shouldAcknowledge, param, instance)
}

class ApplyContentLambda(
    private val instance: ConcreteContentManager,
    private val content: Content,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Set<ContentRecipe>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Set<ContentRecipe>>) =
        ApplyContentLambda(collector, content, instance)
}

class ApplyContentFinishLambda(
    private val instance: ConcreteContentManager,
    private val capture0: Content,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val force: Boolean,
) : suspend (Content) -> Unit {
    /**
     * The finish step receives both contents: the one passed to invoke, and the one captured at
     * construction, which goes last after the manager.
     */
    override suspend fun invoke(param: Content) = ApplyContentFinishLambda(force, param, instance, capture0)
}

internal fun ConcreteContentManager.getContentSource(): ContentStore = contentSource

/**
 * The cast does not check each element; the manager's recipes are simply treated as ContentRecipe
 * values.
 */
@Suppress("UNCHECKED_CAST")
internal fun ConcreteContentManager.getPendingRecipes(): Set<ContentRecipe> = recipes as Set<ContentRecipe>

/** The content the user forced (selected), kept across project switches. */
internal fun ConcreteContentManager.getAppliedContent(): Content? = latest

internal fun ConcreteContentManager.getCurrentContent(): Content? = primary

internal fun ConcreteContentManager.getContentScheduler(): CoreConfigurationHolder = scheduler

internal fun ConcreteContentManager.getContentResolver(): RecipeResolver = resolver

internal fun ConcreteContentManager.getRepository(): ContentProcessor = repository

internal fun ConcreteContentManager.getContentCache(): ProjectCleaner = contentCache

internal fun ContentProcessor.remove(content: Content) = removeContent(content)

/**
 * store does not write anything; it passes the set to removeStaleProjects.
 */
internal fun ProjectCleaner.store(projectsToKeep: Set<String>) = removeStaleProjects(projectsToKeep)

internal fun Content.getRecipeKeys() = recipeKeys
