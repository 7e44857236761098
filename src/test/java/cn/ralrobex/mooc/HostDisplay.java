package cn.ralrobex.mooc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Deflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's display under screen capture: a virtual display made on an encoder's input surface
 * mirrors the screen onto it (a frame each time the host lets time pass), and the video encoder
 * encodes each frame it takes in (its pixels deflated). Robolectric gives an encoder no input
 * surface and a virtual display no content.
 */
public final class HostDisplay {

    private static final String VIDEO = "video/avc";
    private static final Map<Surface, EncoderShadow> INPUTS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final List<VirtualDisplay> DISPLAYS = new CopyOnWriteArrayList<>();

    private HostDisplay() {
    }

    /** A video encoder with an input surface; the rest is Robolectric's codec. */
    @Implements(MediaCodec.class)
    public static class EncoderShadow extends ShadowMediaCodec {
        @RealObject
        MediaCodec codec;

        @Implementation
        @Override
        protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
            if (encoder && VIDEO.equals(name)) {
                ShadowMediaCodec.addEncoder(VIDEO, new CodecConfig(1 << 22, 1 << 18, HostDisplay::encode));
            }
            super.__constructor__(name, nameIsType, encoder);
        }

        @Implementation
        protected Surface createInputSurface() {
            Surface surface = new Surface(new SurfaceTexture(0));
            INPUTS.put(surface, this);
            return surface;
        }

        @Implementation
        @Override
        protected void native_setCallback(MediaCodec.Callback callback) {
            super.native_setCallback(callback);
            // As on Android, a callback set after configure (before start) makes the codec asynchronous.
            ReflectionHelpers.setField(this, "isAsync", callback != null);
        }

        /** A frame on the input surface: the codec takes it into a free input buffer, on its callback thread. */
        void frame(byte[] pixels) {
            Handler handler = ReflectionHelpers.getField(codec, "mCallbackHandler");
            handler.post(() -> {
                List<Integer> free = ReflectionHelpers.getField(this, "inputBuffersPendingQueuing");
                try {
                    if (free.isEmpty()) {
                        return; // the encoder is busy: the frame is dropped
                    }
                    int index = free.get(0);
                    ByteBuffer in = codec.getInputBuffer(index);
                    if (in != null && in.remaining() >= pixels.length) {
                        in.put(pixels);
                        codec.queueInputBuffer(index, 0, pixels.length, System.nanoTime() / 1000, 0);
                    }
                } catch (IllegalStateException e) {
                    // the encoder has stopped
                }
            });
        }
    }

    /** Virtual displays, kept to be drawn on. */
    @Implements(VirtualDisplay.class)
    public static class MirrorShadow {
        @RealObject
        VirtualDisplay display;

        @Implementation
        protected void __constructor__(DisplayManagerGlobal global, Display d, IVirtualDisplayCallback token, Surface surface) {
            Shadow.invokeConstructor(VirtualDisplay.class, display, ClassParameter.from(DisplayManagerGlobal.class, global),
                    ClassParameter.from(Display.class, d), ClassParameter.from(IVirtualDisplayCallback.class, token),
                    ClassParameter.from(Surface.class, surface));
            DISPLAYS.add(display);
        }
    }

    /** Each virtual display on an encoder's input surface gets the screen's current frame. */
    static void mirror(View screen) {
        for (VirtualDisplay display : DISPLAYS) {
            if (display.getToken() == null) {
                DISPLAYS.remove(display); // released
                continue;
            }
            EncoderShadow encoder = display.getSurface() == null ? null : INPUTS.get(display.getSurface());
            if (encoder == null || screen == null || screen.getWidth() == 0 || screen.getHeight() == 0) {
                continue;
            }
            Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(frame));
            int[] argb = new int[frame.getWidth() * frame.getHeight()];
            frame.getPixels(argb, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
            ByteBuffer pixels = ByteBuffer.allocate(argb.length * 4);
            pixels.asIntBuffer().put(argb);
            encoder.frame(pixels.array());
        }
    }

    /** The encoder's work on one frame: its pixels, deflated. */
    private static void encode(ByteBuffer in, ByteBuffer out) {
        byte[] raw = new byte[in.remaining()];
        in.get(raw);
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(raw);
        deflater.finish();
        byte[] encoded = new byte[out.remaining()];
        int n = deflater.deflate(encoded);
        deflater.end();
        out.put(encoded, 0, n);
    }
}
