package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for Firebase Performance's FirebasePerfOkHttpClient, which no registry serves. It
 * measures nothing: execute(call) runs the call and returns its response.
 */
public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
