/*
 * Declares a content source with a shared flow of pending strings, a state flow of content,
 * current and selected contents, per-content mark and discard operations, and clear().
 */
package app.content.coroutines;

import com.allevan.core.content.manager.Content;

import java.util.Set;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Abstracts a content source that tracks content state.
 */
public interface ContentStore {

    MutableSharedFlow<String> getPending();

    MutableStateFlow<Content> getState();

    Content getCurrent();

    Content getSelected();

    String getKey();

    Set<Content> getAll();

    void markProcessed(Content content);

    void markFailed(Content content);

    void discard(Content content);

    void clear();
}
