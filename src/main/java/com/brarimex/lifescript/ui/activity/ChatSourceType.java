/*
 * Two-value enum whose EnumEntries list is built once and returned by getEntries on every call.
 */
package com.brarimex.lifescript.ui.activity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatSourceType {
    AI_CHAT,
    USER_MESSAGE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChatSourceType> getEntries() {
        return ENTRIES;
    }
}
