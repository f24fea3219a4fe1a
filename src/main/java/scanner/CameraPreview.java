/*
 * Shows the camera's preview on this surface and asks for one frame for the callback each time the
 * preview starts. The preview follows the surface: it starts once the surface exists, restarts
 * when it changes and stops when it is destroyed.
 */
package scanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera picture and hands one frame at a time to {@link #callback}; every
 * {@link #startPreview()} asks for one more frame.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public CameraHolder cameraHolder;
    public Camera.PreviewCallback callback;
    /**
     * True only between surfaceCreated and surfaceDestroyed; startPreview does nothing while it is
     * false.
     */
    private boolean surfaceReady;

    public CameraPreview(Context context, CameraHolder cameraHolder, Camera.PreviewCallback callback) {
        super(context);
        this.cameraHolder = cameraHolder;
        this.callback = callback;
        getHolder().addCallback(this);
    }

    public void startPreview() {
        if (cameraHolder == null || !surfaceReady) return;
        try {
            cameraHolder.camera.setPreviewDisplay(getHolder());
            // The callback is one-shot, so each start hands over at most one frame.
            cameraHolder.camera.setOneShotPreviewCallback(callback);
            cameraHolder.camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        if (cameraHolder == null) return;
        try {
            // Clears any pending frame request before stopping.
            cameraHolder.camera.setOneShotPreviewCallback(null);
            cameraHolder.camera.stopPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size or format change restarts the preview, which also asks for a new frame.
        stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopPreview();
    }
}
