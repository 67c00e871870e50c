package app.content.coroutines;

import com.allevan.core.content.manager.Content;

import java.util.Set;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Abstracts a content source that tracks content state.
 */
public interface ContentStore {

    StateFlow getPending();

    SharedFlow getState();

    Content getCurrent();

    Content getSelected();

    String getKey();

    Set<Content> getAll();

    /**
     * markProcessed, markFailed and discard each take one Content; clear takes none.
     */
    void markProcessed(Content content);

    void markFailed(Content content);

    void discard(Content content);

    void clear();
}
