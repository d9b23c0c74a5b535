/*
 * Declares clearing, looking up a key's file and writing by key.
 */
package app.cache;

import com.xiaomi.push.v6_2;

import java.io.File;

import load.Key;

public interface DiskCache {

    void clear();

    File getFile(Key key);

    void write(Key key, v6_2 entryWriter);
}
