/*
 * Activity that shares a web page to WeChat, either to a chat or to the timeline. onCreate reads
 * the page details and platform from the intent and registers with WeChat using the app id kept in
 * preferences. With no image URL it shares at once with the launcher icon as thumbnail; otherwise
 * getNeTIcon, reached through JsBridge, loads the image and hands it with the scene number to
 * getAfterIcon, which calls shareWebPage. The bridge attachment made in onCreate is undone in
 * onDestroy.
 */
package com.drararia.browser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.drararia.browser.R;
import com.drararia.browser.app.BrowserApp;
import com.drararia.browser.bridge.BridgeMethod;
import com.drararia.browser.bridge.JsBridge;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareToTencent extends AppCompatActivity{
    private IWXAPI wxApi;
    private SharePlatform style;
    private String description;
    private String webUrl;
    private String webTitle;
    private String imageUrl;
    /**
     * Read while the activity is constructed, before onCreate; it is the empty string if no app id
     * was saved through setStringMapped.
     */
    private String appId = PreferenceStore.getStringMapped(BrowserApp.getInstance(),
            PreferenceStore.WX_APP_ID_KEY, "");
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsBridge.getInstance().attach(this);
        final Bundle bundle = getIntent().getExtras();
        webTitle = bundle.getString("webTitle");
        webUrl = bundle.getString("webUrl");
        style = (SharePlatform) bundle.get("Style");
        description = bundle.getString("Desc");
        imageUrl = bundle.getString("imageurl");
        wxApi = WXAPIFactory.createWXAPI(ShareToTencent.this, appId);
        wxApi.registerApp(appId);

        // Scene 0 becomes a chat message and scene 1 below a timeline post; shareWebPage maps any
        // nonzero scene to the timeline.
        if (style == SharePlatform.WEIXIN) {
            if (wxApi.isWXAppInstalled()) {
                if (TextUtils.isEmpty(imageUrl)) {
                    shareWebPage(0, null);
                } else {
                    //加载图片
                    JsBridge.getInstance().invoke("getNeTIcon", false, 0);
                }

            } else {
                showToast(getApplicationContext(), "未安装微信客户端！");
            }

        }

        if (style == SharePlatform.WEIXIN_FRIENDS) {
            if (wxApi.isWXAppInstalled()) {
                if (TextUtils.isEmpty(imageUrl)) {
                    shareWebPage(1, null);
                } else {
                    //加载图片
                    JsBridge.getInstance().invoke("getNeTIcon", false, 1);
                }

            } else {
                showToast(getApplicationContext(), "未安装微信客户端！");
            }
        }

    }

    private void shareWebPage(int scene, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = webTitle;

        msg.description = description;

        if (bitmap == null) {
             bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);
        }

        // Scaled to exactly 150x150 without keeping the aspect ratio, so a 300x150 image is
        // squeezed to half its width.
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 150,
                150, true);
        msg.setThumbImage(thumbnail);
        bitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    @BridgeMethod(name = "getNeTIcon")
    private void loadNetIcon(Object... args) {
        // args[0] carries the scene from onCreate; if loadBitmap yields null, shareWebPage falls
        // back to the launcher icon.
        Bitmap bitmap = ImageLoader.loadBitmap(imageUrl);
        JsBridge.getInstance().invoke("getAfterIcon", true, bitmap, args[0]);

    }

    @BridgeMethod(name = "getAfterIcon")
    private void onIconLoaded(Object... args){
        final Bitmap icon = (Bitmap) args[0];
        // args[1] is the scene passed through from loadNetIcon, unboxed from Integer.
        shareWebPage((Integer) args[1], icon);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause closes this screen once another activity, such as WeChat, takes the
        // foreground.
        finish();
    }

    private void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JsBridge.getInstance().detach(this);
    }
}
