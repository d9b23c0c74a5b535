/*
 * Builds, once when the class loads, a table from ChatMessageType ordinal to a case number 1 to 4
 * for MessageOrderComparator's switches; unlisted types keep the array default 0.
 */
package com.brarimex.lifescript.viewmodel;

import chat.model.ChatMessageType;

public abstract class MessageTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChatMessageType.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only that slot at 0
        // instead of failing class setup.
        try {
            mapping[ChatMessageType.TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChatMessageType.SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChatMessageType.RECEIVED_CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChatMessageType.RECEIVED_SUGGESTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
