package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import scanner.CameraHolder;

/**
 * Opens camera {@code cameraId} (the default one when it is -1) on the handler thread and gives
 * it to the thread's scanner view on the main thread; a camera that can't be opened is skipped.
 */
public class OpenCameraTask implements Runnable {
    private final CameraHandlerThread thread;
    private final int cameraId;

    public OpenCameraTask(CameraHandlerThread thread, int cameraId) {
        this.thread = thread;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        Camera camera;
        try {
            camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) return;
        final CameraHolder holder = new CameraHolder(camera, cameraId);
        new Handler(Looper.getMainLooper()).post(() -> thread.view.setupCamera(holder));
    }
}
