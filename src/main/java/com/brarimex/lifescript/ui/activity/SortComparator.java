/*
 * Orders several unrelated kinds of objects through one Comparator, whose sortKind is fixed at
 * construction and selects the rule compare applies. Kinds 0 and 3 order messages by ascending
 * timestamp, and 1 and 2 order UserAction items by descending priority. Kind 4 is a recursive
 * structural order, which compareLists and compareMaps share by creating fresh kind-4 comparators.
 * Kinds 5 and 6 put newer files first, and any other kind compares zip entries by canonical path.
 * Each kind expects both arguments to be of its type, because the casts are unchecked.
 */
package com.brarimex.lifescript.ui.activity;

import com.brarimex.data.network.response.UserAction;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import chat.model.ChatMessage;
import chat.model.UserMessage;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKind) {
            case 0:
                UserMessage userMessage = (UserMessage) obj;
                UserMessage userMessage2 = (UserMessage) obj2;
                // compareValues puts a null timestamp before any non-null one and otherwise uses
                // natural order. For example, timestamps 100 and 200 give a negative result, so
                // the earlier message sorts first.
                return ComparisonsKt.compareValues(userMessage.getTimestamp(), userMessage2.getTimestamp());
            case 1:
                // The arguments are read swapped, so obj2's priority is compared against obj's.
                // For example, obj with priority 3 and obj2 with priority 5 give compareValues(5,
                // 3) > 0, which places the priority-5 action first.
                UserAction userAction = (UserAction) obj2;
                UserAction userAction2 = (UserAction) obj;
                return ComparisonsKt.compareValues(userAction.getActionPriority(), userAction2.getActionPriority());
            case 2:
                // Same descending-priority rule as case 1, with the arguments swapped the same
                // way.
                UserAction userAction3 = (UserAction) obj2;
                UserAction userAction4 = (UserAction) obj;
                return ComparisonsKt.compareValues(userAction3.getActionPriority(), userAction4.getActionPriority());
            case 3:
                ChatMessage chatMessage = (ChatMessage) obj;
                ChatMessage chatMessage2 = (ChatMessage) obj2;
                return ComparisonsKt.compareValues(chatMessage.getTimestamp(), chatMessage2.getTimestamp());
            case 4:
                // Deep comparison of lists, sets, maps, byte arrays and comparables; null sorts first
                int result = 0;
                // Two nulls skip this block and return 0. If only obj is null, cmp stays -1, so
                // null sorts before any value.
                if (obj != null || obj2 != null) {
                    int cmp = -1;
                    if (obj != null) {
                        if (obj2 == null) {
                            return 1;
                        }
                        // List is tested before Set, Map, byte[] and Comparable. obj2 is cast to
                        // the type found for obj, so both arguments must be of the same kind.
                        if (obj instanceof List) {
                            return compareLists((List) obj, (List) obj2);
                        }
                        if (!(obj instanceof Set)) {
                            if (obj instanceof Map) {
                                return compareMaps((Map) obj, (Map) obj2);
                            }
                            if (obj instanceof byte[]) {
                                byte[] bytes = (byte[]) obj;
                                byte[] bytes2 = (byte[]) obj2;
                                // Lengths are compared first; a nonzero result decides the
                                // order without reading any bytes
                                int lengthCmp = Integer.compare(bytes.length, bytes2.length);
                                if (lengthCmp != 0) {
                                    return lengthCmp;
                                }
                                // Bytes compare as signed Java values, so 0x80 (-128) sorts before
                                // 0x01. For example, {1, 2} against {1, 3} returns -1 at index 1,
                                // and equal arrays return result, which is still 0.
                                for (int index = 0; index < bytes.length; index++) {
                                    byte left = bytes[index];
                                    byte right = bytes2[index];
                                    int byteCmp;
                                    if (left < right) {
                                        byteCmp = -1;
                                    } else if (right < left) {
                                        byteCmp = 1;
                                    } else {
                                        byteCmp = 0;
                                    }
                                    if (byteCmp != 0) {
                                        return byteCmp;
                                    }
                                }
                                return result;
                            }
                            // Any other non-null value must be Comparable and is ordered by its
                            // own compareTo against obj2.
                            return ((Comparable) obj).compareTo((Comparable) obj2);
                        }
                        Set set = (Set) obj;
                        Set set2 = (Set) obj2;
                        // Sets of equal size are sorted with this deep comparator and compared pair by pair;
                        // elements that compare as equal collapse inside each TreeSet, and fully
                        // matching sets give 0
                        cmp = Integer.compare(set.size(), set2.size());
                        if (cmp == 0) {
                            // A fresh kind-4 comparator sorts the elements, so collections nested
                            // inside the sets are also compared structurally.
                            SortComparator setComparator = new SortComparator(4);
                            TreeSet sorted = new TreeSet(setComparator);
                            sorted.addAll(set);
                            TreeSet sorted2 = new TreeSet(setComparator);
                            sorted2.addAll(set2);
                            Iterator iterator = sorted.iterator();
                            Iterator iterator2 = sorted2.iterator();
                            do {
                                // If either sorted set runs out first, which can happen once equal
                                // elements collapse, the sets compare as 0.
                                if (!iterator.hasNext() || !iterator2.hasNext()) {
                                    return result;
                                }
                                cmp = setComparator.compare(iterator.next(), iterator2.next());
                            } while (cmp == 0);
                        }
                    }
                    // cmp here comes from the size check or from the first unequal element pair,
                    // or is still -1 when obj is null. For example, sets of sizes 2 and 3 give -1.
                    result = cmp;
                }
                return result;
            case 5:
                // Newest file first, null files last
                File file = (File) obj;
                File file2 = (File) obj2;
                // The same reference, including two nulls, compares as 0.
                if (file == file2) {
                    return 0;
                }
                if (file != null) {
                    if (file2 == null) {
                        return -1;
                    }
                    // A negative difference means file is older and sorts after file2. For
                    // example, 1000 - 2000 = -1000 gives 1.
                    long lastModified = file.lastModified() - file2.lastModified();
                    if (lastModified == 0) {
                        return 0;
                    }
                    return lastModified < 0 ? 1 : -1;
                }
                return 1;
            case 6:
                File file3 = (File) obj;
                // Long.compare with swapped arguments puts the newest file first. Both files must
                // be non-null here. A file whose lastModified reports 0, as java.io.File does for
                // a missing file, sorts last.
                return Long.compare(((File) obj2).lastModified(), file3.lastModified());
            // Every other sortKind, including a negative one, compares okio.internal.ZipEntry
            // entries on their canonical path through compareValues
            default:
                okio.internal.ZipEntry entry = (okio.internal.ZipEntry) obj;
                okio.internal.ZipEntry entry2 = (okio.internal.ZipEntry) obj2;
                return ComparisonsKt.compareValues(entry.getCanonicalPath(), entry2.getCanonicalPath());
        }
    }

    // Deep list order as in the push SDK's thrift helper: size first, then element by element.
    private static int compareLists(List list, List list2) {
        // The shorter list sorts first whatever its contents, so [9] comes before [1, 2]. Lists of
        // equal size compare index by index with a new kind-4 comparator, so nested values are
        // compared deeply.
        int cmp = Integer.compare(list.size(), list2.size());
        if (cmp != 0) {
            return cmp;
        }
        SortComparator comparator = new SortComparator(4);
        for (int i = 0; i < list.size(); i++) {
            cmp = comparator.compare(list.get(i), list2.get(i));
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }

    // Deep map order: size first, then the key-sorted entries, key before value.
    private static int compareMaps(Map map, Map map2) {
        // Maps of different sizes are ordered by size alone, without reading any entry.
        int cmp = Integer.compare(map.size(), map2.size());
        if (cmp != 0) {
            return cmp;
        }
        SortComparator comparator = new SortComparator(4);
        // Both maps are copied into TreeMaps ordered by the kind-4 comparator, so entries line up
        // by sorted key. Keys that compare as equal collapse into one entry, and the later value
        // from putAll replaces the earlier one.
        TreeMap sorted = new TreeMap(comparator);
        sorted.putAll(map);
        Iterator iterator = sorted.entrySet().iterator();
        TreeMap sorted2 = new TreeMap(comparator);
        sorted2.putAll(map2);
        Iterator iterator2 = sorted2.entrySet().iterator();
        // The loop stops at the shorter sorted map. If collapsing shortened one map, its leftover
        // partner entries are ignored, and the result is 0 when every compared pair matched.
        while (iterator.hasNext() && iterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Map.Entry entry2 = (Map.Entry) iterator2.next();
            cmp = comparator.compare(entry.getKey(), entry2.getKey());
            if (cmp != 0) {
                return cmp;
            }
            cmp = comparator.compare(entry.getValue(), entry2.getValue());
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }
}
