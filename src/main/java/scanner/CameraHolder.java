package scanner;

import android.hardware.Camera;

/** An opened camera and its index. */
public class CameraHolder {
    public final Camera camera;
    public final int cameraId;

    public CameraHolder(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
