/*
 * Captures the generic type ArrayList<Message> as a Gson TypeToken so flow JSON deserializes into
 * a typed message list.
 */
package com.freshchat.consumer.sdk.loaders;

import com.freshchat.consumer.sdk.beans.Message;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MessageListTypeToken extends TypeToken<ArrayList<Message>> {
    final ConversationMessageLoader owner;

    public MessageListTypeToken(ConversationMessageLoader owner) {
        this.owner = owner;
    }
}
