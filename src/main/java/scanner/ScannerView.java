package scanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import barcode.ScanResult;
import camera.CameraHandlerThread;

/**
 * Camera view that reads bar and QR codes from the preview frames (ZXing) and hands the first
 * one to {@link #resultHandler}, which it then forgets: scanning goes on once a handler is set
 * again and the preview restarted. The camera is opened on {@link #cameraThread} by
 * {@link camera.OpenCameraTask} and released by the owner.
 */
public class ScannerView extends FrameLayout implements Camera.PreviewCallback {

    public interface ResultHandler {
        void handleResult(ScanResult result);
    }

    public CameraHolder cameraHolder;
    public CameraPreview preview;
    public CameraHandlerThread cameraThread;
    public ResultHandler resultHandler;

    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    /** Shows the picture of a freshly opened camera; called on the main thread. */
    public void setupCamera(CameraHolder holder) {
        cameraHolder = holder;
        if (holder == null) return;
        removeAllViews();
        preview = new CameraPreview(getContext(), holder, this);
        addView(preview);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null || data == null) return;
        String text = null;
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            text = result.getText();
        } catch (ReaderException | RuntimeException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (text == null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        final ScanResult scanResult = new ScanResult(text);
        mainHandler.post(() -> {
            ResultHandler handler = resultHandler;
            resultHandler = null;
            if (handler != null) handler.handleResult(scanResult);
        });
    }
}
