package app.progress;

import listeners.ProgressListener;

/**
 * Forwards each progress value unchanged to the reporter's player; the reporter must be non-null
 * by then.
 */
public final class ProgressBridge implements ProgressListener {

    public final YouTubePlayerController reporter;

    public ProgressBridge(YouTubePlayerController reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onProgress(float progress) {
        reporter.youTubePlayer.onProgress(progress);
    }
}
