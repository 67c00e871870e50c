/*
 * Filters and orders contents for the RecipeResolver, keeping only those whose schema equals the
 * constructor's schema. Every ordering goes through newestFirst, which uses ContentDateComparator.
 * selectContent picks one content to use. resolveConfig returns the contents to drop after an
 * apply. filterByKeys and collectNames list usable contents and project names. The class keeps no
 * state besides schema.
 */
package com.allevan.core.content.manager

import app.content.coroutines.RecipeResolver
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.recipe.CoreConfiguration
import java.time.Instant

/**
 * Picks contents by project and by the app's content [schema]: newer versions first, the forced
 * (selected) content before the current one, and prunes old versions after an apply.
 */
class ContentVersion(private val schema: Int) : RecipeResolver {

    private fun usable(content: Content, project: String) =
        content.project == project && content.schema == schema

    private fun newestFirst(contents: Collection<Content>): List<Content> =
        contents.sortedWith(ContentDateComparator<Content>() as Comparator<in Content>)

    override fun selectContent(
        candidates: Set<Content>,
        projectNames: Set<ContentRecipeKey>,
        projectName: String,
        current: Content?,
        selected: Content?,
    ): Content? {
        val matching = candidates.filter { usable(it, projectName) }
        // A content that ran into a failure is never picked again automatically.
        val healthy = matching.filter {
            // Failed and cleaned contents are left out; Created, Opened, Processed, Applied and
            // the in-progress states stay eligible.
            it.currentState !is State.OpeningFailed &&
                it.currentState !is State.ProcessingFailed &&
                it.currentState !is State.ApplyingFailed &&
                it.currentState !is State.Cleaned
        }
        if (selected != null && selected in healthy) return selected
        val newest = newestFirst(healthy).firstOrNull()
        // Example: with current at version 3 and newest at version 5, the newest is returned; with
        // newest at version 3, current is kept. An unhealthy current is passed over.
        if (current != null && current in healthy && (newest == null || newest.version <= current.version)) {
            return current
        }
        return newest
    }

    override fun resolveConfig(
        keyToName: Set<Content>,
        candidates: Set<ContentRecipeKey>,
        validContents: Content?,
        projectName: Content?,
        preferredContents: CoreConfiguration.ContentConfig,
    ): Set<Content> {
        // keep collects the survivors; validContents and projectName stay whatever their project
        // or schema.
        val keep = LinkedHashSet<Content>()
        validContents?.let { keep += it }
        projectName?.let { keep += it }
        // Per project, up to keepPrevious further same-schema contents are kept, taken in
        // newestFirst order; a negative setting keeps none.
        keyToName.groupBy { it.project }.values.forEach { contents ->
            newestFirst(contents.filter { it.schema == schema && it !in keep })
                .take(preferredContents.keepPrevious.coerceAtLeast(0))
                .forEach { keep += it }
        }
        // The complement of keep, in keyToName order, is the set to remove, so contents of another
        // schema end up here unless passed as validContents or projectName.
        return keyToName.filterTo(LinkedHashSet()) { it !in keep }
    }

    override fun collectNames(contents: Set<Content>): Set<String> =
        contents.mapTo(LinkedHashSet()) { it.project }

    /** The other projects than [someData] that were applied, the one applied last first. */
    @Suppress("UNCHECKED_CAST")
    override fun findNames(someData: String?, keyToName: Set<Content>): Set<String> =
        keyToName.filter(OtherProjectFilter(someData) as (Content) -> Boolean)
            .mapNotNull(AppliedAtMapper.INSTANCE as (Content) -> Pair<String, Instant>?)
            .sortedByDescending { it.second }
            .mapTo(LinkedHashSet(), ProjectNameMapper.INSTANCE as (Pair<String, Instant>) -> String)

    /**
     * Only project and schema filter here; the LinkedHashSet keeps the newestFirst order.
     */
    override fun filterByKeys(
        contentToFilter: Set<Content>,
        definedRecipes: Set<ContentRecipeKey>,
        someData: String,
    ): Set<Content> = newestFirst(contentToFilter.filter { usable(it, someData) }).toCollection(LinkedHashSet())
}
