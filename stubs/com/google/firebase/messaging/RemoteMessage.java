package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, which no registry serves. It is made from
 * a Bundle: the strings under "notification.title" and "notification.body" form its notification
 * (null when neither is there), every other string is an entry of its data.
 */
public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        String title = null;
        String body = null;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof String)) {
                continue;
            }
            if (key.equals("notification.title")) {
                title = (String) value;
            } else if (key.equals("notification.body")) {
                body = (String) value;
            } else {
                data.put(key, (String) value);
            }
        }
        notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
