package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no registry serves. It is
 * an ordinary Service that delivers what a run hands it: started with an intent whose action is
 * MESSAGING_EVENT, it passes a RemoteMessage made from the intent's extras to onMessageReceived;
 * with the action NEW_TOKEN, it passes the extra "token" to onNewToken. Nothing comes from a
 * server.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /**
     * Called when sending an upstream message fails.
     */
    public void f(String message, e9.w_2 exception) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
