package metadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Metadata of a media track: an immutable list of entries (stream headers, tags). */
public final class Metadata {

    /** One piece of metadata. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    /** A copy holding these entries followed by the given ones. */
    public Metadata copyWithAppendedEntries(Entry... appended) {
        if (appended.length == 0) {
            return this;
        }
        List<Entry> all = new ArrayList<>(Arrays.asList(entries));
        all.addAll(Arrays.asList(appended));
        return new Metadata(all.toArray(new Entry[0]));
    }
}
