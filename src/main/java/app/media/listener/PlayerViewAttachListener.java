/*
 * Hands each player that an InterceptPlayerView reports as changed straight to a
 * SmallPlayerControllView, so the controller works with whichever player the view now holds.
 */
package app.media.listener;

import com.quadatro.feature_media.presentation.widget.InterceptPlayerView;
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView;

import com.google.android.exoplayer2.Player;

public final class PlayerViewAttachListener implements InterceptPlayerView.OnPlayerChangedListener {

    public final SmallPlayerControllView view;

    public PlayerViewAttachListener(SmallPlayerControllView view) {
        this.view = view;
    }

    @Override
    public void onPlayerChanged(Player player) {
        view.setPlayer(player);
    }

}
