package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Channel;
import com.freshchat.consumer.sdk.core.SdkInstance;
import com.freshchat.consumer.sdk.store.ChannelStore;
import com.freshchat.consumer.sdk.store.ConversationStore;
import com.freshchat.consumer.sdk.store.MessageStore;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loader task as tool for loading list based channel (conversation) related data
 */
public class ChannelListLoader extends ListLoader<Channel> {

    private final ChannelStore channelStore;
    private final MessageStore messageStore;
    private final ConversationStore conversationStore;

    private final boolean forceRefresh;
    private List<String> channelIds;

    private boolean welcomeAdded;
    private Map<Long, Integer> unreadCounts;
    private Set<String> hiddenChannelIds;

    /**
     * constructor to initialize list based channel (conversation) related data
     *
     * @param context      application context
     * @param forceRefresh flag to refresh the channel data from scratch
     */
    public ChannelListLoader(Context context, boolean forceRefresh) {
        super(context);
        channelStore = new ChannelStore(context);
        messageStore = new MessageStore(context);
        conversationStore = new ConversationStore(context);
        this.forceRefresh = forceRefresh;
    }

    /**
     * constructor to initialize list based channel (conversation) related data
     *
     * @param context          application context
     * @param forceRefresh     flag to refresh the channel data from scratch
     * @param unhiddenChannels ids of channels to load
     */
    public ChannelListLoader(Context context, boolean forceRefresh, List<String> unhiddenChannels) {
        this(context, forceRefresh);
        channelIds = unhiddenChannels;
    }

    @Override
    public List<Channel> loadItems() {
        if (forceRefresh) {
            conversationStore.refreshConversations();
        }

        List<Channel> channelList = channelStore.getChannels(channelIds, false);
        // When the store returns no channels, the default channel is shown alone and welcomeAdded
        // is set.
        if (CollectionUtils.isEmpty(channelList)) {

            Channel dummyChannel = channelStore.getDefaultChannel();

            if (dummyChannel != null) {
                channelList.add(dummyChannel);
                welcomeAdded = true;
            }
        } else {
            // welcomeAdded is reset only when channels exist. With neither channels nor a default
            // channel it keeps its previous value.
            welcomeAdded = false;
        }

        // Sorting happens after the default channel is added, so it is ordered together with the
        // rest.
        Collections.sort(channelList, new ChannelRecencyComparator());

        // Unread counts and hidden ids are captured on each load. Their getters return null until
        // the first load has finished.
        unreadCounts = messageStore.getUnreadCounts();
        hiddenChannelIds = CollectionUtils.toSet(SdkInstance.getInstance(getContext()).getHiddenChannelIds());

        return channelList;
    }

    public Map<Long, Integer> getUnreadCounts() {
        return unreadCounts;
    }

    public Set<String> getHiddenChannelIds() {
        return hiddenChannelIds;
    }

    /**
     * Channels with no latest or welcome message come first, ordered by position. Channels whose
     * message times are both non-positive are also ordered by position. Otherwise the newer
     * message comes first. Null channels compare as equal.
     */
    private class ChannelRecencyComparator implements Comparator<Channel> {

        @Override
        public int compare(final Channel channelOne, final Channel channelTwo) {

            if (channelOne != null && channelTwo != null) {

                if (channelOne.getLatestOrWelcomeMessage() == null && channelTwo.getLatestOrWelcomeMessage() == null) {
                    // no messages on either channel: order by position
                    return channelOne.getPosition() < channelTwo.getPosition() ? -1 : 1;
                }

                if (channelOne.getLatestOrWelcomeMessage() == null) {
                    return -1;
                } else if (channelTwo.getLatestOrWelcomeMessage() == null) {
                    return 1;
                }

                long channelOneRecency = channelOne.getLatestOrWelcomeMessage().getCreatedMillis();
                long channelTwoRecency = channelTwo.getLatestOrWelcomeMessage().getCreatedMillis();

                if (channelOneRecency <= 0 && channelTwoRecency <= 0) {
                    return channelOne.getPosition() < channelTwo.getPosition() ? -1 : 1;
                }

                return channelOneRecency > channelTwoRecency ? -1 : 1;

            } else {
                return 0;
            }
        }
    }
}
