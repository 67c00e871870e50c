package playcore;

import review.ReviewInfo;

import tasks.CompletionSource;

/**
 * Stand-in for Play Core's service calls, which no registry serves. Kind 0 connects to the Play
 * Store's service and then runs the call it wraps (next); the stand-in has nothing to connect to,
 * so it runs the call at once. Kind 1 is the review request: it answers as for an app that has not
 * been reviewed, completing the source with a ReviewInfo.
 */
public class ServiceTask implements Runnable {
    public final Object owner;
    public final CompletionSource source;
    public final Object next;
    public final int kind;

    public ServiceTask(Object owner, CompletionSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Runnable) next).run();
        } else {
            source.setResult(new ReviewInfo());
        }
    }
}
