/*
 * Turns a Base64 string into a Bitmap in two steps: text to bytes, then bytes to image.
 */
package cn.ralrobex.mooc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64Util {

    /**
     * 根据Base64字符串生成Bitmap图片
     */
    public static Bitmap base64ToBitmap(String base64String) {

        byte[] data = Base64.decode(base64String, Base64.DEFAULT);
        // BitmapFactory returns null if the bytes are not a readable image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

}
