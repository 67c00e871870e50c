/*
 * Declares a catalog of contents: fixed lookups (latest, default, primary), lookup by key or name,
 * a mutable snapshot flow, recipe registration, and open and close operations that each return a
 * raw Flow.
 */
package app.content.coroutines;

import app.content2.ContentRecipe;

import com.allevan.core.content.manager.Content;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Abstracts a catalog of contents.
 */
public interface ContentCatalog {

    Content getLatest();

    Content getDefault();

    Content getPrimary();

    MutableStateFlow<Content> getSnapshot();

    Content findByKey(String key);

    Set<String> getKeys();

    void addRecipe(ContentRecipe recipe);

    Set<Content> findAllByName(String name);

    Flow openContent(Content content, boolean force);

    Flow closeContent(Content content, boolean discard);
}
