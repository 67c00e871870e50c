// Stand-in for com.google.android.gms.common.api.GoogleApi, the base of the inlined location clients:
// doCall runs a call against the stand-in location service and returns its task.
package locationimpl;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import apicall.ApiCall;
import tasks.TaskImpl;

public abstract class ApiClient {
    public final Context context;
    public final String attributionTag;

    protected ApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.attributionTag = context.getAttributionTag();
    }

    /** kind: 0 = read, 1 = write, as in GoogleApi. */
    public final TaskImpl doCall(int kind, ApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.execute.accept(LocationService.get(), source);
        } catch (RemoteException e) {
            source.setException(e);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return (TaskImpl) source.getTask();
    }
}
