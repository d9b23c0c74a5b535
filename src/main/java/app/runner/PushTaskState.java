/*
 * Mutable holder that groups a y5_2 message, its p4_2 type and a persistence flag.
 */
package app.runner;

import com.xiaomi.push.p4_2;
import com.xiaomi.push.y5_2;

public final class PushTaskState {
    public y5_2 message;
    public boolean persistent;
    public p4_2 messageType;
}
