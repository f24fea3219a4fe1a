package camera;

import android.os.HandlerThread;

import scanner.ScannerView;

/** Started thread on which the camera of {@link #view} is opened. */
public class CameraHandlerThread extends HandlerThread {
    public final ScannerView view;

    public CameraHandlerThread(ScannerView view) {
        super("CameraHandlerThread");
        this.view = view;
        start();
    }
}
