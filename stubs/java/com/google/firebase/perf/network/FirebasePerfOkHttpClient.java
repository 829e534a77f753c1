// Stands in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (library
// com.google.firebase:firebase-perf, not served on Maven Central). Performance Monitoring is not
// rebuilt: the call runs as it is, unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
