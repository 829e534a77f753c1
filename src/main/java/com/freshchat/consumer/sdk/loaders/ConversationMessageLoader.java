/*
 * Loads the message list for one channel conversation, identified by channel id and reference id,
 * and appends bot flow messages built from the channel's flow JSON when the flow may run.
 * loadItems reads the channel and its stored messages, records participants and whether the
 * conversation is active within the configured window, decides through canRunFlow and
 * BusinessHourHelper whether to build flow messages, trims a leading welcome message and then
 * appends the flow messages at the end. Flow steps already present among the initial messages are
 * reused through an alias index built once in the constructor.
 */
package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Channel;
import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.beans.Participant;
import com.freshchat.consumer.sdk.service.businesshours.BusinessHourHelper;
import com.freshchat.consumer.sdk.store.ChannelStore;
import com.freshchat.consumer.sdk.store.ConversationStore;
import com.freshchat.consumer.sdk.store.MessageStore;
import com.freshchat.consumer.sdk.store.ParticipantStore;
import com.freshchat.consumer.sdk.util.AliasUtils;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.GsonProvider;
import com.freshchat.consumer.sdk.util.SdkConfigManager;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.util.sntp.Clock;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loader task as tool for loading single channel (conversation) based messages (along with focused piece of bot flow)
 */
public class ConversationMessageLoader extends ListLoader<Message> {

    private final long channelId;
    private final String referenceId;
    private final MessageStore messageStore;
    private final ParticipantStore participantStore;
    private final ChannelStore channelStore;
    private final ConversationStore conversationStore;
    private final BusinessHourHelper businessHourHelper;
    private final boolean flowDisabled;
    /**
     * Active-conversation window read from the SDK conversation config at construction and passed
     * to MessageStore.isActiveInWindow on each load.
     */
    private final long activeWindow;
    private final List<Message> initialMessages;
    /**
     * Index of initialMessages by alias, filled once by indexByAlias; when two messages share an
     * alias the later one wins.
     */
    private final HashMap<String, Message> messagesByAlias = new HashMap<>();

    /**
     * participants and activeInWindow are side results of loadItems and keep their defaults until
     * a load has run.
     */
    private List<Participant> participants;
    private boolean activeInWindow = false;

    public List<Participant> getParticipants() {
        return participants;
    }

    private void trimWelcomeMessage(Channel channel, List<Message> regularMessages, List<Message> flowMessages) {
        if (CollectionUtils.isEmpty(regularMessages)) {
            return;
        }

        if (channel == null) {
            return;
        }

        int regularMessageCount = CollectionUtils.sizeOf(regularMessages);

        boolean welcomeOnTop = false;
        if (regularMessageCount > 0) {
            // The welcome message is recognised by its alias, the channel id plus
            // "_welcome_message", e.g. "42_welcome_message" for channel 42.
            welcomeOnTop = StringUtils.areEqual(
                    regularMessages.get(0).getAlias(),
                    channel.getId() + "_welcome_message"
            );
        }

        if (!welcomeOnTop) {
            return;
        }

        boolean flowMessageSupportAvailable = CollectionUtils.isNotEmpty(flowMessages);

        // A lone welcome message is removed only when flow messages follow it. With over 100
        // messages the first entry is removed. Otherwise the first entry is removed when the
        // entry at index 1 is a bot message.
        if (regularMessageCount == 1 && flowMessageSupportAvailable) {
            regularMessages.remove(0);
        } else if (regularMessageCount > 1) {
            if (regularMessageCount > 100) {
                regularMessages.remove(0);
            } else if (regularMessages.get(1).getMessageType() == Message.MessageType.FREDDY_BOT.getIntValue()) {
                regularMessages.remove(0);
            }
        }
    }

    /**
     * constructor to load single channel data based messages
     *
     * @param context        application context
     * @param channelId      id of channel
     * @param referenceId    reference id of conversation
     * @param initialMessages messages known upfront
     */
    public ConversationMessageLoader(Context context, long channelId, String referenceId, List<Message> initialMessages, boolean flowDisabled) {

        super(context);
        this.channelId = channelId;
        this.referenceId = referenceId;
        messageStore = new MessageStore(context);
        participantStore = new ParticipantStore(context);
        channelStore = new ChannelStore(context);
        conversationStore = new ConversationStore(context);
        activeWindow = SdkConfigManager.getInstance(context).getConversationConfig().getActiveConvWindow();
        this.initialMessages = initialMessages;
        businessHourHelper = new BusinessHourHelper(conversationStore, messageStore);
        this.flowDisabled = flowDisabled;
        indexByAlias();
    }

    private boolean canRunFlow(Channel channel) {

        // Flow runs only when not disabled and the channel exists with a flow business-hour type;
        // only then is BusinessHourHelper consulted.
        if (flowDisabled) {
            return false;
        }

        if (channel == null) {
            return false;
        }

        if (channel.getFlowBusinessHourType() == null) {
            return false;
        }

        // The channel is given this loader's reference id before BusinessHourHelper receives it.
        channel.setReferenceId(referenceId);

        return businessHourHelper.shouldRunFlow(getContext(), channel);
    }

    /**
     * isolated flow message builder
     *
     * @param channel channel to extract flow message from
     * @return possible list of flow messages
     */
    private List<Message> buildFlowMessages(Channel channel) {
        // Returns null with no channel or no flow JSON, but an empty list when the JSON holds no
        // usable messages.
        if (channel == null) {
            return null;
        }
        String flowJson = channel.getFlowMessagesJson();
        if (StringUtils.isEmpty(flowJson)) {
            return null;
        }
        // MessageListTypeToken carries the generic ArrayList<Message> type so Gson builds Message
        // objects rather than untyped maps.
        Type type = new MessageListTypeToken(this).getType();
        ArrayList<Message> flowMessages = (ArrayList<Message>) GsonProvider.getInstance().fromJson(flowJson, type);
        ArrayList<Message> genFlowMessages = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(flowMessages)) {

            long now = Clock.currentTimeMillis();
            int idx = 0;

            for (Message message : flowMessages) {
                // Messages with no fragments or an empty first fragment are skipped and do not
                // advance idx.
                if (CollectionUtils.isEmpty(message.getMessageFragments())) {
                    continue;
                }
                if (StringUtils.isEmpty(message.getMessageFragments().get(0).getContent())) {
                    continue;
                }

                // A flow step already present among the initial messages is reused as is, keeping
                // its stored fields, and also does not advance idx.
                Message existingFlowMessage = findExistingFlowMessage(message);
                if (existingFlowMessage != null) {
                    genFlowMessages.add(existingFlowMessage);
                    continue;
                }

                message.setMessageType(Message.MessageType.FREDDY_BOT.getIntValue());
                message.setMessageUserType(4);
                message.setMessageUserAlias(String.valueOf(channel.getServiceAccountId()));
                // New flow messages get consecutive creation times in their JSON order, e.g. with
                // now at 1000 the first two get 1000 and 1001.
                message.setCreatedMillis(idx + now);

                // The alias is derived from the flow step id through AliasUtils, the same
                // derivation findExistingFlowMessage looks up, so a message carrying this alias is
                // matched by step.
                message.setAlias(AliasUtils.getFlowMessageAlias(message.getFlowStepId()));

                message.setChannelId(channelId);
                message.setReferenceId(referenceId);
                message.setRead(true);
                genFlowMessages.add(message);
                idx++;
            }
        }

        return genFlowMessages;
    }

    /**
     * Builds a quick lookup index of the initial messages by alias
     */
    private void indexByAlias() {
        messagesByAlias.clear();

        for (Message m : initialMessages) {
            messagesByAlias.put(m.getAlias(), m);
        }
    }

    /**
     * checks the messages if there is any message already present
     *
     * @param flowMessage flow based message
     * @return latest known flow message
     */
    private Message findExistingFlowMessage(Message flowMessage) {

        // Without indexed messages, a message or a flow step id there is nothing to match, so null
        // is returned.
        if (CollectionUtils.isEmpty(messagesByAlias)) {
            return null;
        }

        if (flowMessage == null) {
            return null;
        }

        if (StringUtils.isEmpty(flowMessage.getFlowStepId())) {
            return null;
        }

        return messagesByAlias.get(AliasUtils.getFlowMessageAlias(flowMessage.getFlowStepId()));
    }

    @Override
    public List<Message> loadItems() {
        // The channel may be null here; trimWelcomeMessage and canRunFlow each return early in
        // that case, so no flow messages are built.
        Channel channel = channelStore.getChannel(channelId);

        List<Message> regularMessages = messageStore.getMessages(channel, referenceId);
        participants = participantStore.getParticipants();
        activeInWindow = messageStore.isActiveInWindow(channelId, activeWindow);

        List<Message> flowMessages = canRunFlow(channel) ? buildFlowMessages(channel) : null;

        // drop the welcome message on top when flow messages or a bot message follow it
        trimWelcomeMessage(channel, regularMessages, flowMessages);

        // Flow messages go after all regular messages, and the list returned is the store's list
        // modified in place.
        if (CollectionUtils.isNotEmpty(flowMessages)) {
            regularMessages.addAll(flowMessages);
        }

        return regularMessages;
    }

    public boolean isActiveInWindow() {
        return activeInWindow;
    }
}
