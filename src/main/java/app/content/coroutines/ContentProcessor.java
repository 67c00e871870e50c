package app.content.coroutines;

import com.allevan.core.content.manager.Content;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * Runs the apply, process and open steps for a content.
 */
public interface ContentProcessor {

    /**
     * Each step returns a Flow rather than a result; only removeContent returns nothing.
     */
    Flow applyRecipes(final Content content, final Set keysToInclude);

    Flow processRecipes(Content content, Set unprocessedRecipes);

    Flow openContent(final Content content);

    void removeContent(Content content);
}
