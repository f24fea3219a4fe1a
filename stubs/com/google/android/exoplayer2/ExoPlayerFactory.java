// Stand-in for ExoPlayer's ExoPlayerFactory (removed after 2.11; the served ExoPlayer is 2.14.2): builds a player.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {}

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
