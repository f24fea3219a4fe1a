package player;

import android.os.Looper;
import android.view.Surface;

/** The part of a video player that a view's surface is handed to: the surface it renders on. */
public class SimpleExoPlayer {

    private final Looper applicationLooper;
    /** The surface video is rendered on, or null. */
    public Surface surface;

    public SimpleExoPlayer(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    /** Throws when called on a thread other than the one the player was made on. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException();
        }
    }

    public void setVideoSurface(Surface surface) {
        verifyApplicationThread();
        this.surface = surface;
    }
}
