// Stands in for com.google.firebase.perf.network.FirebasePerfUrlConnection (library
// com.google.firebase:firebase-perf, not served on Maven Central). Performance Monitoring is not
// rebuilt: the connection is handed back as it is, unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
