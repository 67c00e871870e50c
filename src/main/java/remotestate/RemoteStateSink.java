package remotestate;

import androidx.lifecycle.LifecycleObserver;

import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * A sink of {@link RemoteStateEntry}.
 */
public interface RemoteStateSink extends LifecycleObserver {

    /**
     * Submit a new {@link RemoteStateEntry}.
     */
    void submit(RemoteStateEntry item);
}
