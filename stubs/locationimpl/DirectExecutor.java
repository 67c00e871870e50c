// Stand-in for Play services' direct executor (runs a task on the calling thread), inlined as locationimpl.DirectExecutor.
package locationimpl;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
