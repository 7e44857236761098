// Stand-in for WeChat's old open SDK (com.tencent.mm.sdk): the link to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** False when the intent did not come from WeChat. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** False when the request could not be handed to WeChat. */
    boolean sendReq(BaseReq req);
}
