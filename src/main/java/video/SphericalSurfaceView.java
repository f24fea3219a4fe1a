package video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

/** A GL view that renders 360-degree video: the surface and texture it hands its player. */
public class SphericalSurfaceView extends GLSurfaceView {

    /** The surface made from {@link #surfaceTexture}, or null before the renderer starts. */
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    /** The player's video component the surface is set on, or null. */
    public Object videoComponent;

    public SphericalSurfaceView(Context context) {
        super(context);
    }
}
