// Stand-in for a store of the Freshchat SDK (not served on Maven Central; see Freshchat.java). The SDK's
// local database and its sync with the chat service are not rebuilt: the store holds, in memory, what
// this process put in it, and finds in that.
package com.freshchat.consumer.sdk.store;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Participant;

import java.util.ArrayList;
import java.util.List;

public class ParticipantStore {
    private static final List<Participant> PARTICIPANTS = new ArrayList<>();

    public ParticipantStore(Context context) {
    }

    public synchronized List<Participant> getParticipants() {
        return new ArrayList<>(PARTICIPANTS);
    }
}
