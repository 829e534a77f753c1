package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Channel;
import com.freshchat.consumer.sdk.beans.Conversation;
import com.freshchat.consumer.sdk.store.ChannelStore;
import com.freshchat.consumer.sdk.store.ConversationStore;
import com.freshchat.consumer.sdk.util.StringUtils;

import java.util.List;

/**
 * Loader task as tool for loading channel (conversation) related data
 */
public class ChannelLoader extends SingleItemLoader<Channel> {

    private final ChannelStore channelStore;
    private final ConversationStore conversationStore;

    private final boolean forceRefresh;
    private String conversationAlias;
    private long channelId;
    private Conversation conversation;

    /**
     * constructor load channel (conversation) related data
     *
     * @param context      application context
     * @param forceRefresh flag to refresh the channel data from scratch
     */
    public ChannelLoader(Context context, boolean forceRefresh) {
        super(context);
        channelStore = new ChannelStore(context);
        conversationStore = new ConversationStore(context);
        this.forceRefresh = forceRefresh;
    }

    /**
     * constructor load channel (conversation) related data
     *
     * @param context           application context
     * @param forceRefresh      flag to refresh the channel data from scratch
     * @param channelId         id of channel to load
     * @param conversationAlias conversation alias
     */
    public ChannelLoader(Context context, boolean forceRefresh, long channelId, String conversationAlias) {
        this(context, forceRefresh);
        this.channelId = channelId;
        this.conversationAlias = conversationAlias;
    }

    @Override
    public Channel loadItem() {
        // The refresh runs before the channel and conversation reads below, so those reads happen
        // after it.
        if (forceRefresh) {
            conversationStore.refreshConversations();
        }

        Channel channel = null;
        // A positive id selects that channel. Otherwise the first of all channels is used, and an
        // empty channel list yields null.
        if (channelId > 0) {
            channel = channelStore.getChannel(channelId);
        } else {
            List<Channel> channelList = channelStore.getAllChannels();

            if (channelList.isEmpty())
                return null;

            channel = channelList.get(0);
        }

        // The conversation is set only when a channel was found. On a null channel it keeps its
        // value from an earlier load.
        if (channel != null) {

            // without a conversation alias, fall back to the channel's default conversation
            conversation = StringUtils.isEmpty(conversationAlias) ?
                           conversationStore.getDefaultConversation(channel.getId()) :
                           conversationStore.getConversationByAlias(channel.getId(), conversationAlias);
        }

        return channel;
    }

    /**
     * Set as a side effect of loadItem on the background thread. Read it only after the channel
     * has been delivered.
     */
    public Conversation getConversation() {
        return conversation;
    }
}
