/*
 * Holds a prepared period's track groups in a fixed array.
 */
package mediasource;

/** The track groups of a prepared period. */
public final class TrackGroupArray {

    public final int length;
    private final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup[] trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    /**
     * The index must be below length, or the array throws.
     */
    public TrackGroup get(int index) {
        return trackGroups[index];
    }
}
