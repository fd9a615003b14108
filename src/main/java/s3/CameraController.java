package s3;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.caltevan.base.passenger.IDCardScanActivity;

import java.io.IOException;
import java.util.List;

/**
 * The camera of the ID card scan (android.hardware.Camera): opens it on the preview surface with the preview size
 * nearest the wished one, hands single preview frames to the scan screen (on its OCR thread) and switches the torch.
 */
public final class CameraController {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Camera camera;
    public CameraConfig config;
    public boolean isTorchOn = false;

    private final IDCardScanActivity activity;

    public CameraController(IDCardScanActivity activity) {
        this.activity = activity;
    }

    public void open(SurfaceHolder holder, CameraConfig config, SurfaceView surfaceView) throws IOException {
        Camera opened = Camera.open();
        if (opened == null) {
            throw new IOException("no camera");
        }
        Camera.Parameters parameters = opened.getParameters();
        Camera.Size size = nearestSize(parameters.getSupportedPreviewSizes(), config.previewWidth, config.previewHeight);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(config.focusMode)) {
            parameters.setFocusMode(config.focusMode);
        }
        opened.setParameters(parameters);
        opened.setDisplayOrientation(config.rotation);
        opened.setPreviewDisplay(holder);
        camera = opened;
        this.config = config;
    }

    /**
     * The next preview frame goes to the scan screen, off the main thread.
     */
    public void requestFrame() {
        if (camera == null) {
            return;
        }
        camera.setOneShotPreviewCallback((data, cam) -> {
            if (data != null && !activity.getOcrExecutor().isShutdown()) {
                activity.getOcrExecutor().execute(() -> activity.handlePreviewFrame(data));
            }
        });
    }

    public void openTorch() {
        isTorchOn = setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeTorch() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
        isTorchOn = false;
    }

    /**
     * Sets the flash mode when the camera supports it; returns whether it was set.
     */
    private boolean setTorch(String mode) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            return true;
        }
        return false;
    }

    private static Camera.Size nearestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = sizes.get(0);
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size s : sizes) {
            long diff = Math.abs((long) s.width * s.height - (long) width * height);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = s;
            }
        }
        return best;
    }
}
