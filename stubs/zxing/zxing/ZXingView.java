// Replaces the scanner library's ZXingView: a QRCodeView that decodes frames with com.google.zxing.
package zxing.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import zxing.core.QRCodeView;

/**
 * Each preview frame is decoded over its whole area. If that finds nothing, a multi-QR search runs
 * and its first result is taken. processData is synchronized, so only one frame uses the reader at
 * a time, and the reader is reset after every frame.
 */
public class ZXingView extends QRCodeView {

    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context) {
        super(context);
        reader.setHints(CodeUtils.DECODE_HINTS);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reader.setHints(CodeUtils.DECODE_HINTS);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reader.setHints(CodeUtils.DECODE_HINTS);
    }

    @Override
    public synchronized String processData(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (NotFoundException e) {
                // The code's own modules can look like a corner mark; then every three marks seen are tried.
                Result[] found = new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), CodeUtils.DECODE_HINTS);
                return found[0].getText();
            }
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
