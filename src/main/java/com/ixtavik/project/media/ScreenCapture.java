/*
 * Captures the device screen through a media projection into a surface-input H.264 encoder and
 * passes each encoded frame to a ScreenCaptureCallback. onStart opens the encoder and a mirroring
 * virtual display. The encoder then reports output asynchronously to ScreenCaptureCodecCallback,
 * which records SPS/PPS on format changes and hands each output buffer to encodeVideoAndSend. That
 * method normalises start codes, puts SPS and PPS in front of key frames and stamps elapsed
 * microseconds before send. A ReentrantLock and an int state (init, opened, closing, closed) are
 * shared by start, the encoder callback and onStop, so the encoder is not released while a buffer
 * is being read.
 */
package com.ixtavik.project.media;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Build;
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

public class ScreenCapture extends MediaFilter {

    private static final String TAG = ScreenCapture.class.getSimpleName();

    private static final int FRAME_RATE = 30;
    private static final int IFRAME_INTERVAL = 10;

    private static final String MIME_TYPE = "video/avc";
    private static final int TIMEOUT_US = 1000*10;

    /**
     * -1 marks that no frame has been sent yet; both values are set by the first frame that
     * reaches encodeVideoAndSend.
     */
    private long ts = -1;
    private long capBaseTime = -1;
    private int width;
    private int height;
    private int dpi;
    private int frameRate;
    private int bitRate;

    private Surface surface;
    private boolean isFirstVideo = true;
    private MediaCodec encoder;
    private VirtualDisplay mVirtualDisplay;
    private MediaProjection mediaProjection;

    /**
     * Codec-specific data copied from csd-0 and csd-1 in onOutputFormatChanged; encodeVideoAndSend
     * reads them without a null check whenever an IDR or SEI unit arrives.
     */
    private byte[] sps = null;
    private byte[] pps = null;

    private boolean running = false;

    /**
     * prepareEncoder acts only in init and moves to opened; onStop acts only in opened and moves
     * through closing to closed, so neither step runs twice.
     */
    public static final int codec_state_init = 0;
    public static final int codec_state_opened = 1;
    public static final int codec_state_closing = 2;
    public static final int codec_state_closed = 3;

    private int state;

    private class ScreenCaptureCodecCallback extends MediaCodec.Callback {

        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            //Nothing.
        }

        /**
         * Runs on the encoder's callback thread. It waits up to 200 ms for stateLock so that
         * onStop cannot release the encoder mid-read; while opened, if the lock is not obtained
         * the buffer is handed back unread and that frame is lost. With the lock held the buffer
         * is processed and then released so the encoder can reuse it.
         */
        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index,
                                            MediaCodec.BufferInfo info) {
            boolean locked = false;
            try {
                locked = stateLock.tryLock(200, TimeUnit.MILLISECONDS);
                if (state != codec_state_opened) {
                    Log.v(TAG, "onOutputBufferAvailable: but state:" + state);
                    return;
                }
                if (!locked) {
                    codec.releaseOutputBuffer(index, false);
                    return;
                }
                encodeVideoAndSend(index, info);
                codec.releaseOutputBuffer(index, false);
            } catch (InterruptedException ignored) {

            } finally {
                if (locked) {
                    stateLock.unlock();
                }
            }
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            Log.e(TAG, "ScreenCaptureCallback onError: " + e.getMessage());
        }

        /**
         * Stores the new format's SPS and PPS so later key frames can be prefixed with them.
         */
        @Override
        public void onOutputFormatChanged(MediaCodec codec,
                                          MediaFormat format) {
            resetOutputFormat(format);
        }
    }

    /**
     * Only stores settings; nothing is opened until onStart. The gop argument replaces the field
     * default of 10.
     */
    public ScreenCapture(MediaStream stream, int width, int height, int bitRate, int frameRate, int dpi, MediaProjection mediaProjection, int gop, ScreenCaptureCallback callback) {
        super(stream);
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.dpi = dpi;
        this.frameRate = frameRate;
        this.mediaProjection = mediaProjection;
        this.gop = gop;
        this.callback = callback;
        state = codec_state_init;
        Log.i(TAG, "ScreenCapture: width:" + width + " height:" + height + " frameRate:" + this.frameRate + " bitrate" + bitRate + " gop:" + gop);
    }


    /**
     * Guards state and encoder across prepareEncoder, onStop and the output callback.
     */
    private ReentrantLock stateLock = new ReentrantLock();
    /**
     * Set by the first onStop so later calls return at once.
     */
    private AtomicBoolean isStop = new AtomicBoolean(false);

    private ScreenCaptureCallback callback = null;

    public int getGop() {
        return gop;
    }

    /**
     * gop is read only in prepareEncoder, so a change after onStart does not reach a running
     * encoder.
     */
    public void setGop(int gop) {
        this.gop = gop;
    }

    private int gop = 10;

    /**
     * Both callers hold stateLock; setting the current value again is ignored and not logged.
     */
    void setState(int state_) {
        if (state != state_) {
            Log.i(TAG, "setCodecState: from " + state + " to :" +state_);
            state = state_;
        }
    }

    @Override
    public boolean onStart() {
       // prepareEncoder returns false when encoder setup threw.
       return prepareEncoder();
    }

    /**
     * Asks the running encoder for a sync frame; that IDR then leaves encodeVideoAndSend with SPS
     * and PPS in front. Does nothing before onStart or after onStop, when encoder is null.
     */
    public void reqIFrame() {
        Log.i(TAG, "reqIFrame in recorder");
        if (encoder != null) {
            Bundle param = new Bundle();
            param.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            encoder.setParameters(param);
        }
    }

    private HandlerThread callbackThread;

    private EGLRender eglRender;
    private EGLRenderWorker eglRenderWorker;
    private Thread eglRenderThread;

    /**
     * Teardown order matters: the encoder is stopped and released under stateLock first, so the
     * output callback either finishes its buffer or then sees a state other than opened. After
     * that the render thread is stopped and joined, the callback looper is quit and joined, and
     * only then are the virtual display and projection released and the listener told.
     */
    @Override
    public void onStop() {
        //stopped, no more operation on codec.
        if (isStop.get()) {
            return;
        }
        Log.i(TAG, "onStop: " + getName());
        isStop.set(true);
        try {
            stateLock.lock();
            if (state == codec_state_opened) {
                setState(codec_state_closing);
                // release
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

        // The render worker and thread exist only when eglRender was set before prepareEncoder
        // ran.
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

        // join waits until the looper thread has exited, so no encoder callback is still running
        // when the display and projection are released below.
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
     * This runs only from the init state. It opens the encoder, then points a mirroring virtual
     * display at its input surface. Any error is logged and reported as false.
     */
    private boolean prepareEncoder() {
        try {
            stateLock.lock();
            if (state == codec_state_init) {
                // Surface color format means frames come from the input surface rather than queued
                // input buffers, which is why onInputBufferAvailable does nothing.
                MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, 60);
                // KEY_I_FRAME_INTERVAL is in seconds, so gop sets the seconds between key frames.
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, gop);
                Log.d(TAG, "created video format: " + format + " gop:" + gop + " bitrate:" + bitRate);
                encoder = MediaCodec.createEncoderByType(MIME_TYPE);
                encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                surface = encoder.createInputSurface();
                // From M a dedicated HandlerThread delivers the callbacks and onStop later quits
                // it; on Lollipop the single-argument form is used and no thread is created.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    callbackThread = new HandlerThread("encoder_thread");
                    callbackThread.start();
                    Handler handler = new Handler(callbackThread.getLooper());
                    encoder.setCallback(new ScreenCaptureCodecCallback(), handler);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    encoder.setCallback(new ScreenCaptureCodecCallback());
                }
                Log.d(TAG, "created input surface: " + surface);
                encoder.start();
                setState(codec_state_opened);
                // The display mirrors the screen into the encoder's input surface, so frames begin
                // to flow only after the encoder is started and marked opened.
                mVirtualDisplay = mediaProjection.createVirtualDisplay("Screen-display", width, height, dpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
                if (eglRender != null) {
                    eglRenderWorker = new EGLRenderWorker(eglRender);
                    eglRenderThread = new Thread(eglRenderWorker);
                    eglRenderThread.start();
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "prepareEncoder failed", e);
            stateLock.unlock();
            return false;
        }
        stateLock.unlock();
        return true;
    }

    /**
     * A missing csd-0 or csd-1 key keeps the previously stored array.
     */
    private void resetOutputFormat(MediaFormat newFormat) {
        Log.i(TAG, "output format changed.\n new format: " + newFormat.toString());
        ByteBuffer spsb = newFormat.getByteBuffer("csd-0");
        if (spsb != null) {
            sps = new byte[spsb.remaining()];
            spsb.get(sps, 0, sps.length);
            Log.i(TAG, "get sps now pps:" + sps.toString());
        }
        ByteBuffer ppsb = newFormat.getByteBuffer("csd-1");
        if (ppsb != null) {
            pps = new byte[ppsb.remaining()];
            ppsb.get(pps, 0, pps.length);
            Log.i(TAG, "get pps now pps:" + pps.toString());
        }
    }

    /**
     * Turns one encoder output buffer into the stream sent to the callback. It runs with stateLock
     * held and rechecks state and encoder because onStop may have finished before the lock was
     * taken.
     */
    private void encodeVideoAndSend(int index, MediaCodec.BufferInfo info) {
        if (codec_state_opened != state) {
            Log.i(TAG, "encodeVideoAndSend:do nothing in state :" + state);
            return;
        }
        if (encoder == null) {
            return;
        }
        ByteBuffer data = encoder.getOutputBuffer(index);
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // SPS/PPS come from the output format change, so the config buffer is ignored.
            Log.v(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
            info.size = 0;
        }
        // Zero-sized buffers, including a config buffer zeroed just above, are never sent.
        if (info.size == 0) {
            Log.v(TAG, "info.size == 0, drop it.");
            data = null;
        } else if (BJCastSender.getInstance().isDEBUG()) {
            Log.v(TAG, "got buffer, info: size=" + info.size
                    + ", presentationTimeUs=" + info.presentationTimeUs
                    + ", offset=" + info.offset
                    +" flags:" + info.flags);
        }

        if (data != null) {
            // Restricts the view to the bytes the encoder wrote for this buffer.
            data.position(info.offset);
            data.limit(info.offset + info.size);

            // Example: if a later frame arrives 33,333,600 ns after the first, ts = (33,333,600 +
            // 500) / 1000 = 33,334 us; adding 500 rounds to the nearest microsecond.
            if (ts == -1) {
                ts = 0;
                capBaseTime = System.nanoTime();
            } else {
                ts = (System.nanoTime() - capBaseTime + 500) / 1000;
            }
            // Three spare bytes sit ahead of the payload so a missing 00 00 01 start code can be
            // written in place without another copy; the encoder's data starts at buf[3].
            int headSize = 3;
            byte buf[] = new byte[data.remaining() + headSize];
            byte naluType = 0;
            data.get(buf, headSize, data.remaining());
            byte nalHead = buf[3];

            // 3-byte start code 00 00 01: the NAL header is buf[6] and its low 5 bits give the
            // type, e.g. 0x65 & 0x1f = 5 (IDR), 0x41 & 0x1f = 1. A 4-byte code 00 00 00 01 fails
            // here because buf[5] is 0, and the next branch takes it.
            if(nalHead == 0 && buf[4] == 0 && buf[5] == 1) {
                naluType = (byte) (buf[6] & 0x1f);
                // IDR (5) and SEI (6) units go out with SPS then PPS in front and the spare bytes
                // dropped, so the length is payload + sps.length + pps.length.
                if (naluType == 5 || naluType == 6) {
                    byte[] tempBuf = buf;
                    buf = new byte[tempBuf.length - headSize + sps.length + pps.length];
                    System.arraycopy(sps, 0, buf, 0, sps.length);
                    System.arraycopy(pps, 0, buf, sps.length, pps.length);
                    System.arraycopy(tempBuf, headSize, buf, sps.length + pps.length, tempBuf.length - headSize);
                    //send to remote
                    send(buf, buf.length, ts);
                } else //P/B frame.
                {
                    // Every other type is sent as the bare payload with the spare bytes stripped.
                    byte[] tempBuf = buf;
                    buf = new byte[tempBuf.length - headSize];
                    System.arraycopy(tempBuf, headSize, buf, 0, tempBuf.length - headSize);
                    //sent to remote
                    send(buf, buf.length, ts);
                }

                if (isFirstVideo) {
                    isFirstVideo = false;
                    Log.v(TAG, "encodeToVideoTrack: first video type:" + naluType + " size:" + info.size);
                }
                Log.v(TAG, "sent withPreCode " + info.size + " bytes to remote ts:" + ts);
            } else if(nalHead == 0 && buf[4] == 0 && buf[5] == 0 && buf[6] == 1){
                naluType = (byte) (buf[7] & 0x1f);

                if (naluType == 5 || naluType == 6) {
                    byte[] tempBuf = buf;
                    buf = new byte[tempBuf.length - headSize + sps.length + pps.length];
                    System.arraycopy(sps, 0, buf, 0, sps.length);
                    System.arraycopy(pps, 0, buf, sps.length, pps.length);
                    System.arraycopy(tempBuf, headSize, buf, sps.length + pps.length, tempBuf.length - headSize);
                    //send to remote
                    send(buf, buf.length, ts);
                } else //P/B frame.
                {
                    byte[] tempBuf = buf;
                    buf = new byte[tempBuf.length - headSize];
                    System.arraycopy(tempBuf, headSize, buf, 0, tempBuf.length - headSize);
                    //sent to remote
                    send(buf, buf.length, ts);
                }

                if (isFirstVideo) {
                    isFirstVideo = false;
                    Log.i(TAG, "encodeToVideoTrack: first video type:" + naluType + "size:" + info.size);
                }
            }
            else {
                //添加nalu前缀
                buf[0] = 0;
                buf[1] = 0;
                buf[2] = 1;
                // The whole buffer, written prefix included, is sent without SPS or PPS whatever
                // its NAL type.
                send(buf, buf.length, ts);
            }
        }
    }

    /**
     * Drops the frame silently when no callback was given.
     */
    private void send(byte[] buf, int length, long timestamp) {
        if (callback != null) {
            callback.onVideoCaptured(buf, length, timestamp);
        }
    }

    @Override
    public String getName() {
        return "ScreenCapture";
    }

    /**
     * Frames come from the encoder callback, not from this path; it ignores its arguments and
     * returns 0.
     */
    @Override
    public int onMedia(byte[] data, int offset, int length, long timestamp) {
        return 0;
    }
}
