/*
 * Refreshes the small controller's progress on every player state change. On state 1, it first
 * replaces the remaining-time text.
 */
package app.media.listener;

import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView;

import com.google.android.exoplayer2.Player;
import strings.StringDecoder;

public final class PlayerStateListener implements Player.EventListener {

    public final SmallPlayerControllView view;

    public PlayerStateListener(SmallPlayerControllView view) {
        this.view = view;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 1 is Player.STATE_IDLE in ExoPlayer, and all other states only update progress.
        if (playbackState == 1) {
            view.getRemainingView().setText(StringDecoder.decode(-144395480787919L));
        }
        view.updateProgress();
    }

}
