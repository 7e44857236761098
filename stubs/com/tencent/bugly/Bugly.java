// Stand-in for Bugly's upgrade/combined entry class (the served crashreport has no Bugly class): no crash reports are sent.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
    }
}
