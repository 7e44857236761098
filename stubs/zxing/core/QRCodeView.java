// Replaces the scanner library's QRCodeView: camera preview whose frames are decoded (by a subclass) until a code is found.
package zxing.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Two layers fill the layout: a camera preview surface and a scan-box overlay. The preview starts
 * once both startCamera and surfaceCreated have run, in either order. While spotting, each
 * one-shot preview frame goes to onFrame, which lets one decode run at a time on a single
 * background thread. That thread averages every sixteenth luminance byte and calls the subclass's
 * processData, then posts back to the main thread. There, the delegate hears about brightness only
 * on the first result or when darkness flips, and a non-empty result ends spotting and is
 * reported; otherwise the next frame is requested. onDestroy releases the camera and shuts the
 * decoder down, so later frames are dropped.
 */
@SuppressWarnings("deprecation")
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private static final String TAG = "QRCodeView";
    /** Mean luminance (0-255) below which the scene counts as dark. */
    private static final int DARK_THRESHOLD = 60;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Camera mCamera;
    protected Delegate mDelegate;
    private final SurfaceView surfaceView;
    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private boolean surfaceReady;
    private volatile boolean spotting;
    private volatile boolean decoding;
    private Boolean lastDark;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** The open camera, or null. */
    public Camera getCamera() {
        return mCamera;
    }

    /** Opens the back camera; the delegate hears onScanQRCodeOpenCameraError when there is none. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            if (Camera.getNumberOfCameras() == 0) {
                throw new RuntimeException("no camera");
            }
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("no back camera");
            }
            mCamera.setDisplayOrientation(90);
            if (surfaceReady) {
                startPreview();
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open the camera", e);
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpot();
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.release();
            } catch (RuntimeException e) {
                Log.w(TAG, "closing the camera", e);
            }
            mCamera = null;
        }
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(surfaceView.getHolder());
            mCamera.startPreview();
            requestFrame();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot start the preview", e);
        }
    }

    /** Starts decoding preview frames. */
    public void startSpot() {
        spotting = true;
        requestFrame();
    }

    public void startSpotAndShowRect() {
        scanBoxView.setShowRect(true);
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        decoder.shutdownNow();
        mDelegate = null;
    }

    private void requestFrame() {
        if (spotting && mCamera != null && !decoding) {
            try {
                mCamera.setOneShotPreviewCallback(this);
            } catch (RuntimeException e) {
                Log.w(TAG, "no preview frame", e);
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!spotting || data == null || camera == null) {
            return;
        }
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        onFrame(data, size.width, size.height);
    }

    /**
     * Decodes one NV21 frame (from the camera or given by the caller) off the main thread; a found code goes
     * to the delegate and stops spotting, otherwise the next camera frame is asked for.
     */
    public void onFrame(final byte[] nv21, final int width, final int height) {
        if (decoding || decoder.isShutdown()) {
            return;
        }
        decoding = true;
        decoder.execute(() -> {
            boolean dark = meanLuminance(nv21, width, height) < DARK_THRESHOLD;
            String result = null;
            try {
                result = processData(nv21, width, height);
            } catch (RuntimeException e) {
                Log.w(TAG, "decode failed", e);
            }
            final String found = result;
            mainHandler.post(() -> {
                decoding = false;
                if (mDelegate != null && (lastDark == null || lastDark != dark)) {
                    lastDark = dark;
                    mDelegate.onCameraAmbientBrightnessChanged(dark);
                }
                if (found != null && !found.isEmpty() && spotting) {
                    spotting = false;
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeSuccess(found);
                    }
                } else {
                    requestFrame();
                }
            });
        });
    }

    private static int meanLuminance(byte[] nv21, int width, int height) {
        int pixels = Math.min(width * height, nv21.length);
        if (pixels <= 0) {
            return 255;
        }
        long sum = 0;
        int count = 0;
        for (int i = 0; i < pixels; i += 16) {
            sum += nv21[i] & 0xff;
            count++;
        }
        return (int) (sum / count);
    }

    /** The text of the code in a luminance-first (NV21) frame, or null. */
    public abstract String processData(byte[] data, int width, int height);

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
        }
    }
}
