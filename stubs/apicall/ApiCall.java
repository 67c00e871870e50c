// Stand-in for com.google.android.gms.common.api.internal.TaskApiCall (and its Builder), inlined as apicall.ApiCall.
package apicall;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class ApiCall {
    public final RemoteCall execute;
    public final int methodKey;

    ApiCall(RemoteCall execute, int methodKey) {
        this.execute = execute;
        this.methodKey = methodKey;
    }

    /**
     * Fields are set directly here; Play services' builder sets them through setters.
     */
    public static final class Builder {
        public RemoteCall execute;
        public int methodKey;

        public ApiCall build() {
            if (execute == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new ApiCall(execute, methodKey);
        }
    }
}
