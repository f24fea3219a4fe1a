package app.media.listener;

import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView;

import strings.StringDecoder;
import kohii.v1.core.Playback;

/**
 * Mirrors buffering onto the small controller: a turns it on, f turns it off.
 */
public final class PlaybackEventListener implements Playback.f_2 {

    public final SmallPlayerControllView view;

    public PlaybackEventListener(SmallPlayerControllView view) {
        this.view = view;
    }

    @Override
    public void a(Playback playback, boolean shouldShowLoadingView) {
        StringDecoder.decode(-144575869414351L);
        Playback.f_2.super.a(playback, shouldShowLoadingView);
        // The flag changes before updateVisibility, so the refresh sees the new buffering state.
        view.setBuffering(true);
        view.updateVisibility();
    }

    @Override
    public void d(Playback playback) {
        // Runs nothing else before the ready animation, so it never changes the buffering flag.
        StringDecoder.decode(-144498560003023L);

        StringDecoder.decode(-1074913030368207L);
        // Stop any running animation before starting the ready one.
        if (view.showAnimator.isRunning()) {
            view.showAnimator.cancel();
        }
        if (view.hideAnimator.isRunning()) {
            view.hideAnimator.cancel();
        }
        view.readyAnimator.start();
    }

    @Override
    public void f(Playback playback) {
        StringDecoder.decode(-144537214708687L);

        Playback.f_2.super.f(playback);
        view.setBuffering(false);
        view.updateVisibility();
    }
}
