package remotestate;

import androidx.lifecycle.n_2;

import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * A sink of {@link RemoteStateEntry}.
 */
public interface RemoteStateSink extends n_2 {

    /**
     * Submit a new {@link RemoteStateEntry}.
     */
    void submit(RemoteStateEntry item);
}
