// Stand-in for kohii (im.ene.kohii), which the registry serves only as 1.1.0.2011003, built for ExoPlayer 2.11.3 (not
// served; the build has 2.14.2): one media item played in a player view; tells its state listeners what its player does.
package kohii.v1.core;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import java.util.ArrayList;
import java.util.List;

public final class Playback implements Player.Listener {

    /** Hears the playback's state (Java defaults, so Java listeners can call them through super). */
    public interface StateListener {
        default void onBuffering(Playback playback, boolean playWhenReady) {}

        default void onPlaying(Playback playback) {}

        default void onPaused(Playback playback) {}

        default void onRendered(Playback playback) {}

        default void onVideoSizeChanged(Playback playback, int width, int height, int unappliedRotationDegrees,
                                        float pixelWidthHeightRatio) {}
    }

    /** Told when the playback joins its manager and when it leaves it. */
    public interface Callback {
        default void onAdded(Playback playback) {}

        default void onRemoved(Playback playback) {}
    }

    /** Whether the manager may start and pause the playback by itself, as it comes into and goes out of view. */
    public interface Controller {
        boolean kohiiCanStart();

        boolean kohiiCanPause();
    }

    final Manager manager;
    final PlayerView playerView;
    final Binder.Options options;
    final SimpleExoPlayer player;
    boolean prepared;
    private final List<StateListener> listeners = new ArrayList<>();

    Playback(Manager manager, PlayerView playerView, Binder.Options options, SimpleExoPlayer player, boolean prepared) {
        this.manager = manager;
        this.playerView = playerView;
        this.options = options;
        this.player = player;
        this.prepared = prepared;
        player.addListener(this);
    }

    public void addStateListener(StateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state != Player.STATE_BUFFERING) return;
        for (StateListener listener : new ArrayList<>(listeners)) listener.onBuffering(this, player.getPlayWhenReady());
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (!isPlaying) return;
        for (StateListener listener : new ArrayList<>(listeners)) listener.onPlaying(this);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (playWhenReady) return;
        for (StateListener listener : new ArrayList<>(listeners)) listener.onPaused(this);
    }

    @Override
    public void onRenderedFirstFrame() {
        for (StateListener listener : new ArrayList<>(listeners)) listener.onRendered(this);
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onVideoSizeChanged(this, size.width, size.height, size.unappliedRotationDegrees,
                    size.pixelWidthHeightRatio);
        }
    }
}
