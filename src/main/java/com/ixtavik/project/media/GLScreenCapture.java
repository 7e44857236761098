/*
 * Mirrors the screen of a MediaProjection into an H.264 MediaCodec encoder through a virtual
 * display, and hands each encoded frame to ScreenCaptureCallback with a microsecond timestamp
 * taken from the system clock. With a positive frame rate, the display draws into an EGLRender
 * surface whose worker thread feeds the encoder's input surface, and each render update drains one
 * output buffer synchronously. With a frame rate of zero or less, the display draws straight into
 * the encoder and output arrives through a MediaCodec callback on a HandlerThread. Both paths
 * rebuild each frame around an Annex B start code and put the SPS and PPS saved from the output
 * format in front of key frames. One lock and a state value guard the encoder across the render,
 * callback and caller threads. onStart must run before frames flow, and onStop takes the parts
 * down in reverse order.
 */
package com.ixtavik.project.media;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.ixtavik.project.media.glec.EGLRender;
import com.ixtavik.project.media.glec.EGLRenderWorker;
import com.ixtavik.project.sender.BJCastSender;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Captures the screen through a virtual display and encodes it with the hardware H.264 encoder,
 * handing the encoded frames to the capture callback.
 */
public class GLScreenCapture extends MediaFilter {

    /**
     * States only move forward: prepareEncoder goes from init to opened, and onStop goes from
     * opened through closing to closed. Nothing sets init again, so one instance opens its encoder
     * at most once.
     */
    public static final int codec_state_init = 0;        // init state
    public static final int codec_state_opened = 1;        // opened state
    public static final int codec_state_closing = 2;       // closing
    public static final int codec_state_closed = 3;        // closed

    private final static String TAG = GLScreenCapture.class.getSimpleName();
    /**
     * Created only on the callback path. onStop quits and joins it after the encoder is released.
     */
    private HandlerThread callbackThread = null;
    /**
     * Surface given to the virtual display: the encoder's input surface on the callback path, or
     * EGLRender's decode surface on the EGL path.
     */
    private Surface surface;
    private EGLRender eglRender;
    private Thread eglRenderThread;
    /**
     * The worker runs on eglRenderThread. onStop stops it and joins the thread before the encoder
     * is touched.
     */
    private EGLRenderWorker eglRenderWorker;
    private MediaCodec encoder;
    /**
     * Reused by every doEncode call, so it is only valid until the next dequeue.
     */
    private MediaCodec.BufferInfo mBufferInfo;
    /**
     * -1 means no frame has been sent yet. Afterwards it holds microseconds since capBaseTime and
     * is shared by both output paths.
     */
    private long ts = -1;
    /**
     * System.nanoTime() of the first sent frame, the zero point for ts.
     */
    private long capBaseTime = -1;

    private VirtualDisplay mVirtualDisplay;
    private MediaProjection mediaProjection;
    private int width;
    private int height;
    /**
     * Passed to the encoder as KEY_I_FRAME_INTERVAL, which MediaFormat reads in seconds.
     */
    private int gop = 10;
    private int bitRate;
    private int dpi;
    private int frameRate;

    private int state = codec_state_init;    // default state
    /**
     * Only gates a one-time log of the first frame's NAL type.
     */
    private boolean isFirstVideo = true;
    /**
     * Stay null until resetOutputFormat finds csd-0 and csd-1. Key frames are built by
     * concatenating these arrays.
     */
    private byte[] sps = null;
    private byte[] pps = null;
    private boolean running = false;

    /**
     * Guards state and encoder across onStop, reqIFrame, the EGL update path and the codec
     * callback thread.
     */
    private ReentrantLock stateLock = new ReentrantLock(); // lock encoder.

    /**
     * Set partway through onStop, so a later onStop returns at once.
     */
    private AtomicBoolean isStop = new AtomicBoolean(false);    // not stopped.

    private ScreenCaptureCallback callback = null;
    /**
     * 10 000 µs, so one dequeueOutputBuffer call in doEncode waits at most 10 ms.
     */
    private static final int TIMEOUT_US = 10000;

    private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video
    private static final int FRAME_RATE = 30; // 30 fps
    private static final int IFRAME_INTERVAL = 10; // seconds between I-frames

    /**
     * Sets only the owning stream. Sizes, rates, projection and callback keep their field
     * defaults.
     */
    protected GLScreenCapture(MediaStream mediaStream) {
        super(mediaStream);
    }

    /**
     * frameRate picks the path: above zero uses EGL pacing at that rate, zero or less uses the
     * asynchronous codec callback. gop is in seconds.
     */
    public GLScreenCapture(MediaStream mediaStream, int width, int height, int bitRate, int frameRate, int dpi, MediaProjection mediaProjection, int gop, ScreenCaptureCallback callback) {
        super(mediaStream);

        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.dpi = dpi;
        this.frameRate = frameRate;
        this.mediaProjection = mediaProjection;
        this.gop = gop;
        this.callback = callback;

        state = codec_state_init;
        mBufferInfo = new MediaCodec.BufferInfo();
        Log.i(TAG, "ScreenCapture: " + "width:" + width + " height:" + height + " frameRate:" + this.frameRate + " bitrate" + bitRate + " gop:" + gop);
    }

    public int getGop() {
        return gop;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    /**
     * Logs only real transitions. prepareEncoder and onStop call it while holding stateLock.
     */
    void setState(int value) {
        if (state != value) {
            Log.i(TAG, "setCodecState: from " + this.state + " to :" + value);
            this.state = value;
        }
    }

    @Override
    public int onMedia(byte[] data, int size, int type, long ts) {
        return 0;
    }

    @Override
    public boolean onStart() {
        // Its result becomes MediaFilter.isStarted, so a false return lets start() try again.
        return prepareEncoder();
    }

    @Override
    public void onStop() {

        // A repeat call after isStop was set does nothing, including not calling onCaptureStop
        // again.
        if (isStop.get()) {
            return;
        }

        Log.i(TAG, "onStop: " + getName());

        // The render worker is stopped and its thread joined first, so no onUpdate can reach
        // tryEncode while the encoder is being released.
        if (eglRender != null) {
            if (eglRenderWorker != null) {
                eglRenderWorker.stop();
            }

            if (eglRenderThread != null) {
                try {
                    eglRenderThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    eglRenderThread = null;
                }
            }

            eglRenderWorker = null;
            eglRender = null;

        }

        isStop.set(true);

        try {
            // Under the lock, the encoder is stopped and released only from the opened state.
            // Threads waiting in tryLock then see closing or closed and return.
            stateLock.lock();
            if (state == codec_state_opened) {
                setState(codec_state_closing);
                if (encoder != null) {
                    encoder.stop();
                    encoder.release();
                    encoder = null;
                }
                setState(codec_state_closed);
            }
        } finally {
            stateLock.unlock();
        }

        Log.i(TAG, "onStop: " + getName() + " encoder release");

        // quit drops messages still queued on the looper, and join waits for the callback thread
        // to end before continuing.
        if (callbackThread != null) {
            callbackThread.quit();
            try {
                callbackThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            callbackThread = null;
            Log.i(TAG, "onStop: " + getName() + " callbackThread exit");
        }

        // The virtual display is released before the projection is stopped, and the callback hears
        // onCaptureStop last.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }

        if (callback != null) {
            callback.onCaptureStop();
        }

        Log.i(TAG, "onStop: " + getName() + " success");
    }


    /**
     * Builds the encoder only from init state; in any other state nothing is done. Returns false
     * if building the encoder or the virtual display fails.
     */
    private boolean prepareEncoder() {
        try {
            stateLock.lock();
            if (codec_state_init == this.state) {
                MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
                // Surface color format: the encoder takes frames from its input surface, not from
                // byte buffers.
                int colorformat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorformat);
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);

                // A frame rate of zero or less still needs a KEY_FRAME_RATE for configure, so 60
                // is written, though nothing paces frames at that rate on this path.
                if (this.frameRate > 0) {
                    format.setInteger(MediaFormat.KEY_FRAME_RATE, this.frameRate);
                } else {
                    format.setInteger(MediaFormat.KEY_FRAME_RATE, 60);
                }

                // For example, gop 10 asks for a key frame about every 10 seconds, besides any
                // forced by reqIFrame.
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, gop);
                Log.d(TAG, "created video format: " + format + " gop:" + gop + " bitrate:" + bitRate);
                encoder = MediaCodec.createEncoderByType(MIME_TYPE);
                if (this.frameRate <= 0) {
                    // the virtual display draws straight into the encoder, so output is drained
                    // through the codec callback on its own thread
                    callbackThread = new HandlerThread("ScreenCaptureCallback");
                    callbackThread.start();
                    // setCallback comes before configure so the codec runs asynchronously. Its
                    // events are delivered on callbackThread's looper.
                    encoder.setCallback(new MediaCodec.Callback() {
                        @Override
                        public void onInputBufferAvailable(MediaCodec codec, int index) {
                        }

                        @Override
                        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                            boolean isLocked = false;
                            try {
                                // Waits at most 200 ms for the lock. If it is not obtained, or the
                                // codec is no longer opened, the buffer is not encoded.
                                isLocked = stateLock.tryLock(200, TimeUnit.MILLISECONDS);
                                if (!isLocked || codec_state_opened != state) {
                                    return;
                                }
                                encodeVideoAndSend(index, info);
                                // The frame bytes were already copied out by encodeVideoAndSend,
                                // so the buffer can go back to the codec right away.
                                codec.releaseOutputBuffer(index, false);
                            } catch (InterruptedException ie) {
                                // interrupted while waiting for the lock: skip this buffer
                            } finally {
                                if (isLocked) {
                                    stateLock.unlock();
                                }
                            }
                        }

                        @Override
                        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                            Log.e(TAG, "encoder error", e);
                        }

                        @Override
                        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                            // Keeps the SPS and PPS that later key frames are prefixed with.
                            resetOutputFormat(format);
                        }
                    }, new Handler(callbackThread.getLooper()));
                }
                // Encoder mode with no output surface and no crypto. The input surface can only be
                // created after this call.
                encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

                if (this.frameRate > 0) {
                    // frames are drawn through EGL into the encoder's input surface at a fixed rate
                    surface = encoder.createInputSurface();
                    // EGLRender wraps the encoder's input surface and renders into it at
                    // frameRate.
                    eglRender = new EGLRender(surface, this.width, this.height, this.frameRate);
                    // The virtual display then draws into EGLRender's surface, not the encoder's.
                    this.surface = eglRender.getDecodeSurface();
                    // Each rendered frame triggers one synchronous drain of the encoder output.
                    eglRender.setCallBack(new EGLRender.onFrameCallBack() {
                        @Override
                        public void onUpdate() {
                            tryEncode();
                        }
                    });
                } else {
                    surface = encoder.createInputSurface();
                }

                Log.d(TAG, "created input surface: " + surface);
                // The encoder starts and the state becomes opened before the display exists, so
                // the first mirrored frames are not dropped by the state checks.
                encoder.start();
                setState(codec_state_opened);

                // Mirrors the default display at width × height and dpi into surface. A null
                // callback and handler mean no display events are watched.
                mVirtualDisplay = mediaProjection.createVirtualDisplay("Screen-display", width, height, dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        surface, null, null);

                // The render thread starts last, once the encoder and display are ready.
                if (eglRender != null) {
                    eglRenderWorker = new EGLRenderWorker(eglRender);
                    eglRenderThread = new Thread(eglRenderWorker);
                    eglRenderThread.start();
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "prepareEncoder failed", e);
            // Releases the lock taken above and reports failure to start().
            stateLock.unlock();
            return false;
        }
        // Also reached, returning true, when the state was not init and nothing was built.
        stateLock.unlock();
        return true;
    }

    /**
     * Copies csd-0 into sps and csd-1 into pps as given. A key that is missing leaves the earlier
     * array in place.
     */
    private void resetOutputFormat(MediaFormat newFormat) {
        Log.i(TAG, "output format changed.\n new format: " + newFormat.toString());
        ByteBuffer sps = newFormat.getByteBuffer("csd-0");
        if (sps != null) {
            this.sps = new byte[sps.remaining()];
            sps.get(this.sps);
            Log.i(TAG, "get sps now pps:" + this.sps.toString());
        }
        ByteBuffer pps = newFormat.getByteBuffer("csd-1");
        if (pps != null) {
            this.pps = new byte[pps.remaining()];
            pps.get(this.pps);
            Log.i(TAG, "get pps now pps:" + this.pps.toString());
        }
    }

    /**
     * Output path of doEncode: frames one output buffer and sends it. The caller releases the
     * buffer afterwards.
     */
    private void encodeVideoAndSend(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo) {

        if (codec_state_opened != state) {
            Log.i(TAG, "encodeVideoAndSend:do nothing in state :" + state);
            return;
        }

        if (encoder == null) {
            return;
        }

        // Codec config buffers are dropped by zeroing their size. SPS and PPS are taken from the
        // output format instead.
        if ((bufferInfo.flags
                & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            Log.v(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
            bufferInfo.size = 0;
        }

        if (bufferInfo.size == 0) {
            Log.v(TAG, "info.size == 0, drop it.");
            outputBuffer = null;
        } else {
            if (BJCastSender.getInstance().isDEBUG()) {
                Log.v(TAG, "got buffer, info: size=" + bufferInfo.size + ", presentationTimeUs=" + bufferInfo.presentationTimeUs
                        + ", offset=" + bufferInfo.offset + " flags:" + bufferInfo.flags);

            }
        }

        if (outputBuffer != null) {
            outputBuffer.position(bufferInfo.offset);
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
            // First frame: ts = 0. Later frames use (elapsed ns + 500) / 1000, rounding to µs; for
            // example, 33 333 600 ns gives 33 334.
            if (-1 == ts) {
                ts = 0;
                capBaseTime = System.nanoTime();//record the first frame time stamp
            } else {
                ts = (System.nanoTime() - capBaseTime + 500L) / 1000L;    //use system time stamp
            }

            // Three spare bytes go in front of the payload so a start code can be written there
            // when the payload lacks one.
            byte[] buffer = new byte[outputBuffer.remaining() + 3];

            outputBuffer.get(buffer, 3, outputBuffer.remaining());

            buffer[0] = buffer[1] = buffer[2] = 0;

            // The payload starts with the three-byte start code 00 00 01, so the NAL header byte
            // is buffer[6].
            if (0 == buffer[3] && 0 == buffer[4] && 1 == buffer[5]) {
                // The low five bits are the H.264 NAL unit type. Types 5 and 6 take the key-frame
                // branch.
                byte payloadType = (byte) (buffer[6] & 0x1F);
                if (payloadType != 5 && payloadType != 6) {
                    byte[] withoutPre = new byte[buffer.length - 3];
                    System.arraycopy(buffer, 3, withoutPre, 0, withoutPre.length);
                    // Non-key frames are sent as the encoder produced them, without the three
                    // spare bytes.
                    send(withoutPre, withoutPre.length, ts);
                } else {
                    // iframe
                    byte[] withoutPre = new byte[buffer.length - 3];
                    // assemble sps + pps + iframe data
                    byte[] mergedFrame = new byte[sps.length + withoutPre.length + pps.length];
                    // Layout sent: sps, then pps, then the payload with its own start code. For
                    // example, 20 + 8 + 5 000 bytes gives 5 028.
                    System.arraycopy(sps, 0, mergedFrame, 0, sps.length);
                    System.arraycopy(pps, 0, mergedFrame, sps.length, pps.length);
                    System.arraycopy(buffer, 3, mergedFrame, sps.length + pps.length, withoutPre.length);
                    send(mergedFrame, mergedFrame.length, ts);
                }

                if (isFirstVideo) {
                    isFirstVideo = false;
                    Log.v(TAG, "encodeToVideoTrack: first video type:" + payloadType + " size:" + bufferInfo.size);
                }
                Log.v(TAG, "sent withPreCode " + bufferInfo.size + " bytes to remote ts:" + ts);

            } else if (0 == buffer[3] && 0 == buffer[4] && 0 == buffer[5] && 1 == buffer[6]) {

                // The payload starts with the four-byte start code 00 00 00 01, so the NAL header
                // byte is buffer[7]. Example: 00 00 00 01 65 gives 0x65 & 0x1F = 5.
                byte payloadType = (byte) (buffer[7] & 0x1F);
                if (payloadType != 5 && payloadType != 6) {
                    byte[] withoutPre = new byte[buffer.length - 3];
                    System.arraycopy(buffer, 3, withoutPre, 0, withoutPre.length);
                    send(withoutPre, withoutPre.length, ts);
                } else {
                    // iframe
                    byte[] withoutPre = new byte[buffer.length - 3];
                    // assemble sps + pps + iframe data
                    byte[] mergedFrame = new byte[sps.length + withoutPre.length + pps.length];
                    System.arraycopy(sps, 0, mergedFrame, 0, sps.length);
                    System.arraycopy(pps, 0, mergedFrame, sps.length, pps.length);
                    System.arraycopy(buffer, 3, mergedFrame, sps.length + pps.length,
                            withoutPre.length);
                    send(mergedFrame, mergedFrame.length, ts);
                }
                if (isFirstVideo) {
                    isFirstVideo = false;
                    Log.i(TAG, "encodeToVideoTrack: first video type:" + payloadType + "size:" + bufferInfo.size);
                }
            } else {
                // the previous 3 byte is not start code, we replace it.
                buffer[0] = buffer[1] = 0;
                // With no start code, 00 00 01 fills the spare bytes. A payload 65 88 … is sent as
                // 00 00 01 65 88 …, three bytes longer.
                buffer[2] = 1;
                send(buffer, buffer.length, ts);
            }

        }
    }


    /**
     * Output path of the codec callback. Framing and timestamps match the ByteBuffer overload, but
     * the buffer is fetched here by index and released by the caller.
     */
    private void encodeVideoAndSend(int index, MediaCodec.BufferInfo bufferInfo) {


        if (codec_state_opened != state) {
            Log.i(TAG, "encodeVideoAndSend:do nothing in state :" + state);
            return;
        }

        if (encoder == null) {
            return;
        }

        // Fetched after the state check, so a closed encoder is not queried.
        ByteBuffer outputBuffer = encoder.getOutputBuffer(index);


        if ((bufferInfo.flags
                & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            Log.v(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
            bufferInfo.size = 0;
        }

        if (bufferInfo.size == 0) {
            Log.v(TAG, "info.size == 0, drop it.");
            outputBuffer = null;
        } else {
            if (BJCastSender.getInstance().isDEBUG()) {
                Log.v(TAG, "got buffer, info: size=" + bufferInfo.size
                        + ", presentationTimeUs=" + bufferInfo.presentationTimeUs
                        + ", offset=" + bufferInfo.offset + " flags:" + bufferInfo.flags);

            }
        }

        if (outputBuffer != null) {
            outputBuffer.position(bufferInfo.offset);
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
            if (-1 == ts) {
                ts = 0;
                capBaseTime = System.nanoTime();//record the first frame time stamp
            } else {
                ts = (System.nanoTime() - capBaseTime + 500L) / 1000L;    //use system time stamp
            }

            byte[] buffer = new byte[outputBuffer.remaining() + 3];


            outputBuffer.get(buffer, 3, outputBuffer.remaining());
            buffer[0] = buffer[1] = buffer[2] = 0;
            if (0 == buffer[3] && 0 == buffer[4] && 1 == buffer[5]) {
                byte payloadType = (byte) (buffer[6] & 0x1F);
                if (payloadType != 5 && payloadType != 6) {
                    byte[] withoutPre = new byte[buffer.length - 3];
                    System.arraycopy(buffer, 3, withoutPre, 0, withoutPre.length);
                    send(withoutPre, withoutPre.length, ts);
                } else {
                    // iframe
                    byte[] withoutPre = new byte[buffer.length - 3];
                    // assemble sps + pps + iframe data
                    byte[] mergedFrame = new byte[sps.length + withoutPre.length + pps.length];
                    System.arraycopy(sps, 0, mergedFrame, 0, sps.length);
                    System.arraycopy(pps, 0, mergedFrame, sps.length, pps.length);
                    System.arraycopy(buffer, 3, mergedFrame, sps.length + pps.length,
                            withoutPre.length);

                    send(mergedFrame, mergedFrame.length, ts);
                }
                if (isFirstVideo) {
                    isFirstVideo = false;
                    Log.v(TAG, "encodeToVideoTrack: first video type:" + payloadType + " size:" + bufferInfo.size);
                }
                Log.v(TAG, "sent withPreCode " + bufferInfo.size + " bytes to remote ts:" + ts);

            } else if (0 == buffer[3] && 0 == buffer[4] && 0 == buffer[5] && 1 == buffer[6]) {

                byte payloadType = (byte) (buffer[7] & 0x1F);
                if (payloadType != 5 && payloadType != 6) {
                    byte[] withoutPre = new byte[buffer.length - 3];
                    System.arraycopy(buffer, 3, withoutPre, 0, withoutPre.length);
                    send(withoutPre, withoutPre.length, ts);
                } else {
                    // iframe
                    byte[] withoutPre = new byte[buffer.length - 3];
                    // assemble sps + pps + iframe data
                    byte[] mergedFrame = new byte[sps.length + withoutPre.length + pps.length];
                    System.arraycopy(sps, 0, mergedFrame, 0, sps.length);
                    System.arraycopy(pps, 0, mergedFrame, sps.length, pps.length);
                    System.arraycopy(buffer, 3, mergedFrame, sps.length + pps.length,
                            withoutPre.length);
                    send(mergedFrame, mergedFrame.length, ts);
                }
                if (isFirstVideo) {
                    isFirstVideo = false;
                    Log.i(TAG, "encodeToVideoTrack: first video type:" + payloadType + "size:" + bufferInfo.size);
                }
            } else {
                // the previous 3 byte is not start code, we replace it.
                buffer[0] = buffer[1] = 0;
                buffer[2] = 1;
                send(buffer, buffer.length, ts);
            }

        }
    }

    /**
     * Asks the running encoder for a key frame soon. It does nothing unless the state is opened.
     */
    public void reqIFrame() {
        boolean isLocked = false;
        try {
            Bundle params;
            // Waits at most 50 ms for the lock.
            isLocked = stateLock.tryLock(50, TimeUnit.MILLISECONDS);
            if (codec_state_opened != state) {
                return ;
            }

            if (encoder != null) {
                Log.i(TAG, "reqIFrame in recorder");
                params = new Bundle();
                // The value is not used by MediaCodec. The presence of the key is what requests a
                // sync frame.
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                encoder.setParameters(params);
            }

        } catch (InterruptedException ie) {
            // interrupted while waiting for the lock: give up the request
        } finally {
            if (isLocked) {
                stateLock.unlock();
            }
        }

    }

    /**
     * Runs on each EGL render update. It waits at most 200 ms for the lock and drains only while
     * opened.
     */
    private void tryEncode() {

        boolean isLocked = false;
        try {
            isLocked = stateLock.tryLock(200, TimeUnit.MILLISECONDS);
            if (codec_state_opened != state) {
                Log.v(TAG, "onOutputBufferAvailable: but state:" + state);
                return;
            }

            doEncode();
        } catch (InterruptedException ie) {
            // interrupted while waiting for the lock: skip this frame
        } finally {
            if (isLocked) {
                stateLock.unlock();
            }
        }
    }

    /**
     * Pulls at most one output buffer per call, waiting up to TIMEOUT_US.
     */
    private void doEncode() {
        int outputBufferIndex;

        encoder.getOutputBuffers();
        outputBufferIndex = encoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_US);
        // On the EGL path, a format change arrives here instead of through a callback, and
        // supplies sps and pps.
        if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            resetOutputFormat(encoder.getOutputFormat());
        } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            // no output available yet
        } else if (outputBufferIndex >= 0) {
            ByteBuffer outputBuffer = encoder.getOutputBuffer(outputBufferIndex);

            encodeVideoAndSend(outputBuffer, mBufferInfo);
            // Released without rendering, since the encoder output goes to no surface.
            encoder.releaseOutputBuffer(outputBufferIndex, false);
        }
    }


    /**
     * Frames are dropped when no callback was given.
     */
    private void send(byte[] data, int length, long ts) {

        if (null != callback) {
            callback.onVideoCaptured(data, length, ts);
        }
    }

    @Override
    public String getName() {
        return "ScreenCapture";
    }

}
