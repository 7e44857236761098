/*
 * Wraps android.util.Log at debug and error level. A null message is logged as "null", and a null
 * tag falls back to TAG.
 */
package cn.ralrobex.mooc.util;

import android.util.Log;

public class LogUtil {

	public static String TAG = "zzy2";
	
	public static void debug(String msg) {
        // The one-argument forms pass the literal tag, so reassigning TAG does not change their
        // tag.
        debug("zzy2", msg);
    }
	
	public static void err(String msg) {
        err("zzy2", msg);
    }
	
    public static void debug(String tag, String msg) {
    	if (msg == null) {
    		msg = "null";
    	}
    	if (tag == null) {
    		tag = TAG;
    	}
    	
        Log.d(tag, msg);
    }

    public static void err(String tag, String msg) {
        if (msg == null) {
            msg = "null";
        }
        if (tag == null) {
            tag = TAG;
        }
        
        Log.e(tag, msg);
    }
}
