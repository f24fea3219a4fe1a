/*
 * Forwards seek bar moves to the YouTube player held by the controller, passing the progress value
 * through unchanged as the seek position.
 */
package app.progress;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener;

public final class ProgressBridge implements YouTubePlayerSeekBarListener {

    public final YouTubePlayerController reporter;

    public ProgressBridge(YouTubePlayerController reporter) {
        this.reporter = reporter;
    }

    @Override
    public void seekTo(float progress) {
        reporter.getYouTubePlayer().seekTo(progress);
    }
}
