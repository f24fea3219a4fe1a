/*
 * Forwards playback state callbacks to a SmallPlayerControllView. Buffering and rendering set the
 * view's buffering flag and then refresh its visibility, while pausing stops the running expand or
 * collapse animation and starts the second expand animator. Only onBuffering and onRendered also
 * call the interface's default method first.
 */
package app.media.listener;

import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView;

import strings.StringDecoder;
import kohii.v1.core.Playback;

/**
 * Mirrors buffering onto the small controller: onBuffering turns it on, onRendered turns it off.
 */
public final class PlaybackEventListener implements Playback.StateListener {

    public final SmallPlayerControllView view;

    public PlaybackEventListener(SmallPlayerControllView view) {
        this.view = view;
    }

    @Override
    public void onBuffering(Playback playback, boolean shouldShowLoadingView) {
        StringDecoder.decode(-144575869414351L);
        Playback.StateListener.super.onBuffering(playback, shouldShowLoadingView);
        // The flag is set before updateVisibility runs, and onRendered repeats the same pair with
        // false.
        view.setBuffering(true);
        view.updateVisibility();
    }

    @Override
    public void onPaused(Playback playback) {
        StringDecoder.decode(-144498560003023L);

        StringDecoder.decode(-1074913030368207L);
        // Stop any running animation before starting the ready one.
        if (view.getExpandAnimator().isRunning()) {
            view.getExpandAnimator().cancel();
        }
        if (view.getCollapseAnimator().isRunning()) {
            view.getCollapseAnimator().cancel();
        }
        // Both checks run first, so neither the expand nor the collapse animator is still running
        // when this one starts.
        view.getExpandAnimator2().start();
    }

    @Override
    public void onRendered(Playback playback) {
        StringDecoder.decode(-144537214708687L);

        Playback.StateListener.super.onRendered(playback);
        view.setBuffering(false);
        view.updateVisibility();
    }
}
