/*
 * Sends a message to the java.util.logging Logger named by the tag, at INFO for Log.INFO and
 * WARNING for every other type.
 */
package okhttp.logging;

import android.util.Log;

import java.util.logging.Logger;

class I {
    protected I() {
        throw new UnsupportedOperationException();
    }

    static void log(int type, String tag, String msg) {
        Logger logger = Logger.getLogger(tag);
        if (type == Log.INFO) {
            logger.log(java.util.logging.Level.INFO, msg);
        } else {
            logger.log(java.util.logging.Level.WARNING, msg);
        }
    }
}
