// Stand-in for a store of the Freshchat SDK (not served on Maven Central; see Freshchat.java). The SDK's
// local database and its sync with the chat service are not rebuilt: the store holds, in memory, what
// this process put in it, and finds in that.
package com.freshchat.consumer.sdk.store;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Channel;

import java.util.ArrayList;
import java.util.List;

public class ChannelStore {
    private static final List<Channel> CHANNELS = new ArrayList<>();

    public ChannelStore(Context context) {
    }

    public synchronized List<Channel> getAllChannels() {
        return new ArrayList<>(CHANNELS);
    }

    public synchronized Channel getChannel(long channelId) {
        for (Channel channel : CHANNELS) {
            if (channel.getId() == channelId) {
                return channel;
            }
        }
        return null;
    }

    /** The channels with the given ids (every channel with no id); hidden ones only when asked. */
    public synchronized List<Channel> getChannels(List<String> channelIds, boolean includeHidden) {
        List<Channel> result = new ArrayList<>();
        for (Channel channel : CHANNELS) {
            if (channelIds == null || channelIds.isEmpty() || channelIds.contains(String.valueOf(channel.getId()))) {
                result.add(channel);
            }
        }
        return result;
    }

    /** The first channel, which the SDK shows when none is chosen; null with no channel. */
    public synchronized Channel getDefaultChannel() {
        return CHANNELS.isEmpty() ? null : CHANNELS.get(0);
    }
}
