// Stand-in for ExoPlayer HLS's media period under the short name the sources use (the served exoplayer-hls keeps
// these members private): nothing in the app builds one; the posted "playlist refreshed" task calls it.
package com.google.android.exoplayer2.source.hls;

public class g_2 {
    private final Runnable continueLoading;

    public g_2(Runnable continueLoading) {
        this.continueLoading = continueLoading;
    }

    /** A playlist was refreshed: asks the player to continue loading. */
    public void o() {
        if (continueLoading != null) continueLoading.run();
    }
}
