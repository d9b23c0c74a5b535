/*
 * Orders chat messages by a base SortComparator first and only falls back to a fixed rank of
 * message type when that comparator reports a tie. The rank comes from looking up each message's
 * type in MessageTypeMapping's table and mapping its case number to 0 through 3. Both arguments
 * are cast to ChatMessage only on a tie.
 */
package com.brarimex.lifescript.viewmodel;

import java.util.Comparator;

import chat.model.ChatMessage;
import chat.model.ChatMessageType;

import com.brarimex.lifescript.ui.activity.SortComparator;

import kotlin.comparisons.ComparisonsKt;

public final class MessageOrderComparator implements Comparator {
    public final Comparator baseComparator;

    public MessageOrderComparator(SortComparator sortComparator) {
        this.baseComparator = sortComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Integer num;
        Integer num2;
        int compare = this.baseComparator.compare(obj, obj2);
        if (compare == 0) {
            // Ties are ordered by message type: time, sent, received content, received suggestion
            ChatMessageType chatMessageType = ((ChatMessage) obj).getType();
            int[] mapping = MessageTypeMapping.$EnumSwitchMapping$0;
            // The table gives 1 to 4 for the four listed types and 0 for any other, which falls to
            // default and ranks -1, ahead of time messages.
            switch (mapping[chatMessageType.ordinal()]) {
                case 1:
                    num = 0;
                    break;
                case 2:
                    num = 1;
                    break;
                case 3:
                    num = 2;
                    break;
                case 4:
                    num = 3;
                    break;
                default:
                    num = -1;
                    break;
            }
            switch (mapping[((ChatMessage) obj2).getType().ordinal()]) {
                case 1:
                    num2 = 0;
                    break;
                case 2:
                    num2 = 1;
                    break;
                case 3:
                    num2 = 2;
                    break;
                case 4:
                    num2 = 3;
                    break;
                default:
                    num2 = -1;
                    break;
            }
            // Compares the two ranks: a SENT message (rank 1) tied with a TIME message (rank 0)
            // gives a positive result, so the time message sorts first.
            compare = ComparisonsKt.compareValues(num, num2);
        }
        return compare;
    }
}
