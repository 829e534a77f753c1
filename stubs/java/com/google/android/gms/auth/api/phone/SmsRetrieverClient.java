// Stands in for com.google.android.gms.auth.api.phone.SmsRetrieverClient (play-services-auth-api-phone;
// no Play services on this host): start succeeds at once; no SMS_RETRIEVED broadcast ever follows.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
