/*
 * Static helpers: precondition checks that throw with formatted index messages, log wrappers with
 * a fixed tag prefix, prefix tests on MIME types and URIs, a seek-table parser, and a statistics
 * report sent to the MCS package as a service intent. Checks build their message only after the
 * condition fails. The one instance method validates the input buffer and defers to the abstract
 * decodeMetadataBody supplied by subclasses.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.common.CommonUtils;
import app.decoder.InputBuffer;
import app.media.Checks;

import com.google.android.exoplayer2.metadata.Metadata;
import com.heytap.msp.push.mode.MessageStat;

import i6.v_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.mcs.McsClient;
import app.mcs.McsHelper;

import app.runner.RecordHolder;

public abstract class MiscUtils {
    public static SharedPreferences securityPrefs, pushPrefs;

    public static void logError(String tag, String message) {
        Log.e("SecurityComp10300301: ".concat(tag), message);
    }

    /**
     * Called only after a range test has failed, so it assumes the index is negative or beyond
     * size; a negative index is reported first, and a negative size throws instead of returning.
     * Example: index 7, size 5, desc "index" gives "index (7) must not be greater than size (5)".
     */
    public static String badIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return CommonUtils.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        } else {
            return CommonUtils.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    public static void logInfo(String tag, String message) {
        Log.i("SecurityComp10300301: ".concat(tag), message);
    }

    /**
     * Argument order differs between these variants (condition last here, in the middle for the
     * long version), so check the signature when calling.
     */
    public static void checkArgumentInt(int value, String template, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(CommonUtils.format(template, value));
        }
    }

    public static void checkArgumentMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgumentLong(String template, boolean condition, long value) {
        if (!condition) {
            throw new IllegalArgumentException(CommonUtils.format(template, value));
        }
    }

    public static void checkArgumentPlain(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Valid indexes are 0 to size - 1. Example: index 5, size 5 gives "index (5) must be less than
     * size (5)"; a negative size with a non-negative index throws IllegalArgumentException
     * instead.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String msg;
            if (index >= 0) {
                if (size < 0) {
                    msg = new StringBuilder(26).append("negative size: ").append(size).toString();
                    throw new IllegalArgumentException(msg);
                }
                msg = CommonUtils.format("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                msg = CommonUtils.format("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }

    public static void checkNotNullMessage(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Unlike checkElementIndex, index == size passes, since a position may sit just after the last
     * element.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badIndexMessage(index, size, "index"));
        }
    }

    /**
     * Blame goes to start first, then end, then their order. Example: start 3, end 2, size 5
     * passes both bound tests and reports "end index (2) must not be less than start index (3)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String msg;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                msg = badIndexMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                msg = badIndexMessage(end, size, "end index");
            } else {
                msg = CommonUtils.format("end index (%s) must not be less than start index (%s)", end, start);
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }

    public static void checkState(boolean b, String msg) {
        if (!b) {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * Ordering is strict: equal values, such as minimum and medium both 1.0, are rejected.
     */
    public static void checkZoomLevels(float minZoom, float mediumZoom, float maxZoom) {
        if (minZoom >= mediumZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (mediumZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Returns the text after the last slash, or an empty string when there is no slash or the path
     * ends with one; "a/b.txt" gives "b.txt". A null path throws inside the try and also yields an
     * empty string.
     */
    public static String getFileName(String path) {
        String filename = "";
        try {
            int index = path.lastIndexOf("/");
            if (index != -1) {
                filename = path.substring(index + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filename;
    }

    public static boolean isContentUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith("content://");
    }

    public static boolean isAudioMime(String str) {
        if (str == null) {
            return false;
        }
        return str.startsWith("audio");
    }

    public static boolean isBmpMime(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith("image/bmp") || str.startsWith("image/x-ms-bmp") || str.startsWith("image/vnd.wap.wbmp");
    }

    /**
     * Only these two exact spellings match, so "image/Gif" or a value with parameters returns
     * false.
     */
    public static boolean isGifMime(String str) {
        if (str == null) {
            return false;
        }
        return str.equals("image/gif") || str.equals("image/GIF");
    }

    public static boolean isHttpUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // The "http" prefix already matches every "https" string.
            return str.startsWith("http") || str.startsWith("https");
        }
    }

    public static boolean isImageMime(String str) {
        if (str == null) {
            return false;
        }
        return str.startsWith("image");
    }

    public static boolean isVideoMime(String str) {
        if (str == null) {
            return false;
        }
        return str.startsWith("video");
    }

    public static RecordHolder parseSeekTable(v_2 reader) {
        reader.H(1);
        int length = reader.x();
        // Both operands are widened to long so the sum cannot wrap.
        long end = ((long) reader.b) + ((long) length);
        // each entry takes 18 bytes
        int count = length / 18;
        // Leftover bytes below 18 form no entry: a length of 40 gives count 2.
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        int index = 0;
        while (true) {
            if (index >= count) {
                break;
            }
            long value = reader.p();
            // A value of -1 ends the table early and both arrays are trimmed to the entries read,
            // so with count 3 and -1 at the second entry each keeps length 1.
            if (value == -1) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, index);
                offsets = Arrays.copyOf(offsets, index);
                break;
            }
            sampleNumbers[index] = value;
            offsets[index] = reader.p();
            reader.H(2);
            index++;
        }
        // The argument is the end computed at the start minus the current b, worked out in long
        // and cast back to int.
        reader.H((int) (end - ((long) reader.b)));
        return new RecordHolder(10, sampleNumbers, offsets);
    }

    /**
     * Returns true only when the list is non-empty, the MCS package is installed at version code
     * 1017 or higher, and startService returns without throwing; a null list throws from addAll.
     */
    public static boolean reportMessageStats(Context context, List<MessageStat> list) {
        LinkedList<MessageStat> linkedList = new LinkedList<>();
        linkedList.addAll(list);
        StringBuilder sb = new StringBuilder();
        sb.append("isSupportStatisticByMcs:");
        McsHelper helper = McsClient.INSTANCE;
        helper.getClass();
        String mcsPackage = McsHelper.getMcsPackageName(context);
        boolean reported = false;
        boolean supported = CommonUtils.isPackageInstalled(context, mcsPackage) && CommonUtils.getVersionCode(context, mcsPackage) >= 1017;
        sb.append(supported);
        sb.append(",list size:");
        sb.append(linkedList.size());
        com.bumptech.glide.d_2.n(sb.toString());
        // An empty list returns false after the support string is built, so no intent is sent.
        if (linkedList.size() <= 0) {
            return false;
        }
        helper.getClass();
        String targetPackage = McsHelper.getMcsPackageName(context);
        if (CommonUtils.isPackageInstalled(context, targetPackage) && CommonUtils.getVersionCode(context, targetPackage) >= 1017) {
            try {
                Intent intent = new Intent();
                helper.getClass();
                intent.setAction(McsHelper.getStatisticAction(context));
                intent.setPackage(McsHelper.getMcsPackageName(context));
                intent.putExtra("appPackage", context.getPackageName());
                intent.putExtra("type", 12291);
                intent.putExtra("count", linkedList.size());
                // The list extra holds one toJsonObject string per stat in list order, matching
                // the count extra.
                ArrayList<String> arrayList = new ArrayList<>();
                for (MessageStat messageStat : linkedList) {
                    arrayList.add(messageStat.toJsonObject());
                }
                intent.putStringArrayListExtra("list", arrayList);
                context.startService(intent);
                reported = true;
            } catch (Exception e) {
                // Any failure while building or starting the intent leaves reported false.
                com.bumptech.glide.d_2.u("statisticMessage--Exception" + e.getMessage());
            }
        }
        return reported;
    }

    public Metadata decodeMetadata(InputBuffer input) {
        ByteBuffer byteBuffer = input.data;
        byteBuffer.getClass();
        // The buffer must start at position 0 and be backed by an array with offset 0, so its
        // backing array lines up with buffer index 0.
        Checks.check(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        // When the Integer.MIN_VALUE flag is set on the input, null is returned without calling
        // the body decoder.
        return input.hasFlag(Integer.MIN_VALUE) ? null : decodeMetadataBody(input, byteBuffer);
    }

    public abstract Metadata decodeMetadataBody(InputBuffer input, ByteBuffer buffer);
}
