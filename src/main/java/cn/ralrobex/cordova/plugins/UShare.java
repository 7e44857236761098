/*
 * Shares a link from the web page by copying it to the clipboard or by sending it to QQ, QQ Zone,
 * WeChat chat or WeChat Moments. execute reads title, summary, image_url, target_url and type from
 * the first argument's JSON object and hands them to share, which picks a target by the type
 * string "1" to "5". The QQ paths build a Bundle and call the Tencent SDK on the UI thread, with
 * listeners that show a toast for success, failure and cancel. The WeChat paths build a web-page
 * message with the bundled share_icon thumbnail, register a response handler, and send the request
 * through the app-wide WeChat API. "share" returns true once share has been called; other actions
 * go to super.
 */
package cn.ralrobex.cordova.plugins;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.util.ImageUtil;
import cn.ralrobex.mooc.util.LogUtil;
import cn.ralrobex.mooc.widget.MyToast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import cordova.CallbackContext;
import cordova.CordovaArgs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UShare extends BaseCordovaListener {
    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        JSONObject msg = null;
        try {
            // Only a JSONException is caught here; a null JSON result also ends in false below,
            // before any action is checked.
            msg = args.getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (msg == null) {
            return false;
        }

        if (("share").equals(action)) {
            // optString without a default returns "" for absent keys, so every field reaching
            // share is non-null.
            String mTitle = msg.optString("title");
            String mContent = msg.optString("summary");
            String mImageUrl = msg.optString("image_url");
            String mTargetUrl = msg.optString("target_url");
            String mType = msg.optString("type");
            share(mTitle, mContent, mTargetUrl, mImageUrl, mType);
            // Returns true as soon as the share has been started; the page gets no result through
            // callbackContext.
            return true;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * 分享
     */
    private void share(String title, String content, String url, String imgUrl, String type) {
        // A type outside "1" to "5", including an empty one, matches no branch and does nothing.
        if ("1".equals(type)) {
            // Type "1" copies only the target URL; title, summary and image are ignored.
            ClipboardManager cmb = (ClipboardManager) cordova.getActivity().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            cmb.setText(url);
            // The confirmation toast goes through runUi instead of being shown directly from the
            // calling thread.
            runUi(msg -> {
                MyToast.show(cordova.getActivity(), R.string.hint_copy_to_clipboard);
                return false;
            });
        } else if ("2".equals(type)) {//QQ好友
            shareToQQ(title, content, url, imgUrl);
        } else if ("3".equals(type)) {//QQ空间
            shareToQQZone(title, content, url, imgUrl);
        } else if ("4".equals(type)) {//微信好友
            Log.d("zb2", "JS微信分享事件");
            shareToWechat(title, content, url, imgUrl);
        } else if ("5".equals(type)) {//微信朋友圈
            shareToWechatMoments(title, content, url, imgUrl);
        }
    }

    /**
     * 分享给QQ
     */
    private void shareToQQ(String title, String content, String url, String imgurl) {
        // The QQ friend share sends the image as a single "imageUrl" string, unlike the QQ Zone
        // share, which sends a list.
        final Bundle bundle = new Bundle();
        bundle.putString("targetUrl", url);
        bundle.putString("title", title);
        bundle.putString("imageUrl", imgurl);
        bundle.putString("summary", content);
        bundle.putString("appName", ResourceUtils.getString(MainApplication.getInstance(), R.string.text_back_umooc));
        // The "appid" value is the app_name string from another package's resources with the
        // Tencent app id appended.
        bundle.putString("appid", cordova.getActivity().getString(com.zalnotra.R.string.app_name) + MainApplication.getInstance().getTencent().getAppId());
        // The SDK call and its listener are run on the UI thread, and each outcome shows its own
        // QQ toast.
        cordova.getActivity().runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        MainApplication.getInstance().getTencent().shareToQQ(cordova.getActivity(), bundle, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                MyToast.show(cordova.getActivity(), R.string.warning_share_qq_success);
                            }

                            @Override
                            public void onError(UiError uiError) {
                                MyToast.show(cordova.getActivity(), R.string.warning_share_qq_fail);
                            }

                            @Override
                            public void onCancel() {
                                MyToast.show(cordova.getActivity(), R.string.warning_share_qq_cancel);
                            }
                        });
                    }
                }
        );
    }

    /**
     * 分享至QQ空间
     */
    private void shareToQQZone(String title, String content, String url, String imgurl) {
        final Bundle bundle = new Bundle();
        bundle.putString("targetUrl", url);
        bundle.putString("title", title);
        // QQ Zone expects "imageUrl" as a string list; the list always holds one entry, which is
        // "" when the page sent no image_url.
        ArrayList<String> imgArr = new ArrayList<>();
        imgArr.add(imgurl);
        bundle.putStringArrayList("imageUrl", imgArr);
        bundle.putString("summary", content);
        bundle.putString("appName", ResourceUtils.getString(MainApplication.getInstance(), R.string.text_back_umooc));
        bundle.putString("appid", cordova.getActivity().getString(com.zalnotra.R.string.app_name) + MainApplication.getInstance().getTencent().getAppId());
        // As in shareToQQ, the call runs on the UI thread and each callback shows the matching QQ
        // Zone toast.
        cordova.getActivity().runOnUiThread(() -> {
            MainApplication.getInstance().getTencent().shareToQzone(cordova.getActivity(), bundle, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    MyToast.show(cordova.getActivity(), R.string.warning_share_qqzone_success);
                }

                @Override
                public void onError(UiError uiError) {
                    MyToast.show(cordova.getActivity(), R.string.warning_share_qqzone_fail);
                }

                @Override
                public void onCancel() {
                    MyToast.show(cordova.getActivity(), R.string.warning_share_qqzone_cancel);
                }
            });
        });
    }

    /**
     * 分享给微信
     */
    private void shareToWechat(String title, String content, String url, String imgurl) {
        // The message is a web-page link; imgurl is not used, and the thumbnail always comes from
        // the share_icon drawable, compressed by ImageUtil.compressBitmap.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(cordova.getActivity().getResources(), R.drawable.share_icon);
        byte[] thumbb = ImageUtil.compressBitmap(thumb);
        msg.thumbData = thumbb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The transaction tag is "webpage" followed by the current time in milliseconds, for
        // example "webpage1234567890123".
        req.transaction = buildTraction("webpage");
        // WXSceneSession targets a WeChat chat; the Moments variant below differs mainly in using
        // WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // The handler is registered against the activity's current intent before the request is
        // sent. In its switch, only auth-denied, user-cancel and OK have their own toasts.
        MainApplication.getInstance().getWxapi().handleIntent(cordova.getActivity().getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                LogUtil.err("onReq");
            }

            @Override
            public void onResp(BaseResp baseResp) {
                LogUtil.err("onResp");
                MyToast.show(cordova.getActivity(), R.string.warning_share_qqzone_success);
                System.out.println("================onResp=================");
                baseResp.getType();
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wx_fail);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wx_cancel);
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wx_success);
                        break;
                }
            }
        });

        // sendReq returning false is reported with the "WeChat not installed" string, whatever the
        // actual cause.
        if (!MainApplication.getInstance().getWxapi().sendReq(req)) {
            MyToast.show(cordova.getActivity(), R.string.login_wechat_app_not_installed);
        }
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToWechatMoments(String title, String content, String url, String imgurl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(cordova.getActivity().getResources(), R.drawable.share_icon);
        byte[] thumbb = ImageUtil.compressBitmap(thumb);
        msg.thumbData = thumbb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The transaction prefix here is "weburl", so Moments tags look like
        // "weburl1234567890123".
        req.transaction = buildTraction("weburl");
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        // Same registration as the chat share, but with the Moments toast strings and no toast
        // before the switch.
        MainApplication.getInstance().getWxapi().handleIntent(cordova.getActivity().getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                LogUtil.err("onReq");
            }

            @Override
            public void onResp(BaseResp baseResp) {
                LogUtil.err("onResp");
                System.out.println("================onResp=================");
                baseResp.getType();
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wxq_fail);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wxq_cancel);
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wxq_success);
                        break;
                }
            }
        });

        if (!MainApplication.getInstance().getWxapi().sendReq(req)) {
            MyToast.show(cordova.getActivity(), R.string.login_wechat_app_not_installed);
        }
    }

    /**
     * A null type yields just the millisecond timestamp; otherwise the type is prefixed directly,
     * with no separator.
     */
    private String buildTraction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
