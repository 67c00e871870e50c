package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.FirebaseDynamicLinks), which
 * no registry serves. It resolves no link: every task it gives has already completed with no
 * link (null).
 */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
