// Stand-in for ExoPlayer HLS's sample-stream wrapper under the short name the sources use (the served exoplayer-hls
// keeps these members private): nothing in the app builds one; the posted "tracks ended" task calls it.
package com.google.android.exoplayer2.source.hls;

public class i_2 {
    /** Whether the sample queues are built. */
    public boolean O;
    private boolean prepared;
    private final Runnable onPrepared;

    public i_2(Runnable onPrepared) {
        this.onPrepared = onPrepared;
    }

    /** Finishes preparing once the sample queues are built; tells the callback once. */
    public void A() {
        if (!O || prepared) return;
        prepared = true;
        if (onPrepared != null) onPrepared.run();
    }
}
