package app.iplocation.flow;

import flow.ValueFlow;

public interface IPLocationFlowProvider {
    /**
     * Returns a raw ValueFlow, so its element type is not fixed here.
     */
    ValueFlow getFlow();
}
