/*
 * Connects the game's script layer to the ad SDK and to the splash dialog on MainActivity, keeping
 * all of its state in static fields. init must run after mMainActivity is set and before any ad
 * load, because it creates the shared mTTAdNative loader. Reward and full-screen videos are loaded
 * on demand and shown as soon as they arrive. Each of their events becomes an integer code that is
 * returned to the script through ExportJavaFunction.CallBackToJS. Banners are driven by
 * jsShowBanner and jsHideBanner through setBannerVisibility, loadExpressAd and setBannerDestory,
 * which keep the current express ad in mTTAd and attach its view to MainActivity.banner_container
 * only after it renders while mShowBanner is set.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, whatever
     * thread the script call came from.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Must be set before init or any other method here, since nearly every path dereferences it
     * without a null check.
     */
    public static Activity mMainActivity = null;

    /**
     * Created by init and used by all three loaders; a load attempted before init throws
     * NullPointerException on this field.
     */
    private static TTAdNative mTTAdNative = null;

    private static String SDKAppId = "YOUR_APP_ID";
    private static String SDKAppName = "农场大战僵尸";

    /**
     * Switched to true by initGame; nothing in this class sets it back.
     */
    public static Boolean Init = false;

    public static void initGame() {
        Init = true;
    }

    /**
     * Configures the SDK with the application context, then requests permissions and builds the
     * loader against the activity; createAdNative comes after TTAdSdk.init so the loader is built
     * from the configured SDK.
     */
    public static void init() {
        // 穿山甲sdk初始化
        TTAdSdk.init(mMainActivity.getApplicationContext(), new TTAdConfig.Builder()
                .appId(SDKAppId)
                .useTextureView(false) // 使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(SDKAppName)
                .titleBarTheme(1) // 1 为亮色主题  0 为暗色模式
                .allowShowNotify(false)
                .allowShowPageWhenScreenLock(false)
                .debug(false)
                .directDownloadNetworkType(4, 3) // 允许直接下载的网络状态集合
                .supportMultiProcess(true)

                .build());
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(mMainActivity); // 请求权限
        mTTAdNative = ttAdManager.createAdNative(mMainActivity);
    }

    // 判断是否为大屏设备（平板）
    public static boolean getIsIpad() {
        Context con = mMainActivity.getApplicationContext();
        // The mask keeps only the screen-size bits, and LARGE and XLARGE both pass, so a device
        // reporting NORMAL returns false and one reporting XLARGE returns true.
        int size = con.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean isLarge = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        logTag("getIsIpad", isLarge + "");
        return isLarge;
    }

    /**
     * Results arrive asynchronously through the listener after this method returns: the loaded ad
     * goes to succ.exec(Object), and a failure is logged and reported as err.exec(-1).
     */
    public static void loadRewardAd(String adId, final CallBack succ, final CallBack err) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId) // 广告代码位 ID
                .setSupportDeepLink(true)
                .setAdCount(2) // 请求广告数量为1-3条
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("") // 奖励的名称
                .setRewardAmount(0) // 奖励的数量
                .setUserID("") // 用户id
                .setOrientation(1) // 视频播放方向
                .setMediaExtra("") // 附加参数，用于回调
                .build();

        // 加载激励视频
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                errorTag("RewardVideoAdError", "code: " + code + " msg: " + message);
                // In showRewardAd, err is a DefCallBack whose exec(int) drops the -1 and sends -2,
                // so a load failure reaches the script as -2.
                if (err != null) {
                    err.exec(-1);
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Only logged; showRewardAd starts playback from onRewardVideoAdLoad, not from
                // this cache event.
                logTag("SDKVideoAd", ">>>>========>>>>>> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd vAd) {
                logTag("SDKVideoAd", ">>>>========>>>>>> onRewardVideoAdLoad");
                // The ad is passed as a plain Object and cast back by showRewardAd, so succ must
                // expect a TTRewardVideoAd.
                if (succ != null) {
                    succ.exec(vAd);
                }
            }
        });
    }

    /**
     * Every call issues a fresh load and shows the result at once, with nothing cached between
     * calls. Codes sent to cb: 0 shown, 1 video complete, 2 skipped, 10 closed, 21 bar clicked, -1
     * null ad, -2 load or playback error.
     */
    public static void showRewardAd(String adId, final CallBack cb) {
        loadRewardAd(adId, new DefCallBack() {
            @Override
            public void exec(Object arg) {
                TTRewardVideoAd vAd = (TTRewardVideoAd) arg;
                // A null ad is reported as -1 instead of being dereferenced.
                if (vAd == null) {
                    if (cb != null) {
                        cb.exec(-1);
                    }
                    return;
                }

                // The listener is attached before showRewardVideoAd so that events from playback
                // reach it.
                vAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() { // 视频广告播放开始
                        if (cb != null) {
                            cb.exec(0); // 广告开始
                        }
                    }

                    @Override
                    public void onAdClose() { // 视频广告播放结束
                        logTag("RewardVideoAd", "onAdClose");
                        if (cb != null) {
                            cb.exec(10); // 广告结束
                        }
                    }

                    @Override
                    public void onVideoError() {
                        if (cb != null) {
                            cb.exec(-2); // 播放失败
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        logTag("SDKVideoAd", "onVideoComplete");
                        if (cb != null) {
                            cb.exec(1);
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        logTag("SDKVideoAd", "onRewardVerify: b:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() { // 跳过视频播放
                        if (cb != null) {
                            cb.exec(2); // 广告跳过
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {  // 视频某个点击事件
                        if (cb != null) {
                            cb.exec(21); // 视频播放中点击下载等
                        }
                    }
                });

                vAd.showRewardVideoAd(mMainActivity);
            }
        }, new DefCallBack() {
            // Overriding exec(int) means the error path's exec(-1) lands here, and the original
            // value is replaced with -2.
            @Override
            public void exec(int arg) {
                if (cb != null) {
                    cb.exec(-2);
                }
            }
        });
    }

    /**
     * Posts to the main thread, then forwards each code from showRewardAd through CallBackToJS
     * under the name jsShowRewardAd. A single call can therefore deliver several codes, such as 0
     * on show and 10 on close.
     */
    public static void jsShowRewardAd(final String adId) {
        m_Handler.post(new Runnable() {
            public void run() {
                showRewardAd(adId, new DefCallBack() {
                    @Override
                    public void exec(int arg) {
                        logTag("JSBridge", ">>>>>>>>>> callback by jsShowRewardAd ");
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "jsShowRewardAd", arg);
                    }
                });
            }
        });
    }

    /**
     * Same contract as loadRewardAd, but for full-screen video: succ receives the
     * TTFullScreenVideoAd, and err receives -1 on failure.
     */
    public static void loadFullscreenAd(String adId, final CallBack succ, final CallBack err) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        // 加载全屏广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                errorTag("FullscreenVideoAdError", "code: " + code + " msg: " + message);
                // Through showFullscreenAd's error callback, this reaches the script as -2.
                if (err != null) {
                    err.exec(-1);
                }

                if (succ != null) {
                    succ.exec();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                logTag("SDKVideoAd", ">>>>========>>>>>> onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                logTag("SDKVideoAd", ">>>>========>>>>>> onFullScreenVideoAdLoad");
                if (succ != null) {
                    succ.exec(ttFullScreenVideoAd);
                }
            }
        });
    }

    /**
     * Mirrors showRewardAd with the same code values; the listener here has no video-error hook,
     * so -2 comes from the load error callback.
     */
    public static void showFullscreenAd(String adId, final CallBack cb) {
        loadFullscreenAd(adId, new DefCallBack() {
            @Override
            public void exec(Object arg) {
                TTFullScreenVideoAd vAd = (TTFullScreenVideoAd) arg;
                if (vAd == null) {
                    if (cb != null) {
                        cb.exec(-1);
                    }
                    return;
                }

                // Attached before showFullScreenVideoAd, as in the reward path.
                vAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (cb != null) {
                            cb.exec(0);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        logTag("FullscreenVideoAd", "onAdClose");
                        if (cb != null) {
                            cb.exec(10);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        logTag("FullscreenVideoAd", "onVideoComplete");
                        if (cb != null) {
                            cb.exec(1);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (cb != null) {
                            cb.exec(2);
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (cb != null) {
                            cb.exec(21);
                        }
                    }
                });

                vAd.showFullScreenVideoAd(mMainActivity);
            }
        }, new DefCallBack() {
            // Same remapping as the reward path: the -1 from loadFullscreenAd becomes -2 for cb.
            @Override
            public void exec(int arg) {
                if (cb != null) {
                    cb.exec(-2);
                }
            }
        });
    }

    /**
     * Posts to the main thread and forwards each code to the script under the name
     * jsShowFullscreenAd.
     */
    public static void jsShowFullscreenAd(final String adId) {
        m_Handler.post(new Runnable() {
            public void run() {
                showFullscreenAd(adId, new DefCallBack() {
                    @Override
                    public void exec(int arg) {
                        logTag("JSBridge", ">>>>>>>>>> callback by jsShowFullscreenAd ");
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "jsShowFullscreenAd", arg);
                    }
                });
            }
        });
    }

    /**
     * Expects JSON such as {"adUnitId":"x","w":600,"h":90}, where w and h later become the express
     * view size in dp.
     */
    public static void jsShowBanner(String data) {
        // Fields are read in order, so if "w" is missing the id has already changed while both
        // sizes keep their earlier values; the reload below is still posted.
        try {
            JSONObject json = new JSONObject(data);
            expressBannerId = json.getString("adUnitId");
            expressBannerWidth = json.getInt("w");
            expressBannerHeight = json.getInt("h");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Both steps are posted in this order, so the old banner is torn down before a new
                // load can begin. With the old banner gone it is no longer visible, so the new one
                // loads even when a banner was showing.
                setBannerDestory();
                mBannerVisibility = false;
                setBannerVisibility(true);
            }
        });
    }

    /**
     * 设置广告的交互监听
     */
    private static void bindAdListener(TTNativeExpressAd ad) {
        // The view is placed into banner_container only on render success; the other events are
        // only logged.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                logTag("bindAdListener", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                logTag("bindAdListener", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Milliseconds elapsed since loadExpressAd called render().
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                logTag("bindAdListener", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                logTag("bindAdListener", "渲染成功");
                // jsHideBanner clears mShowBanner, so a render that finishes after a hide does not
                // put the view back; removeAllViews first leaves only this view in the container.
                if (mShowBanner) {
                    MainActivity.banner_container.removeAllViews();
                    MainActivity.banner_container.addView(view);
                }
            }
        });
        // This is the only call and it passes false, so the default dislike popup is used and the
        // DislikeDialog branch is not reached from here.
        bindDislike(ad, false);
        // 仅下载类广告（交互类型 4）设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                logTag("bindAdListener", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is static and nothing here clears it, so this message is logged once
                // per process, across all banners.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    logTag("bindAdListener", "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                logTag("bindAdListener", "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                logTag("bindAdListener", "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                logTag("bindAdListener", "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                logTag("bindAdListener", "点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            // 使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // With no filter words there is nothing to offer, so no dialog is set.
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mMainActivity.getApplicationContext(), words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    logTag("bindDislike", "点击 " + filterWord.getName());
                    MainActivity.banner_container.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }

        // 使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mMainActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                logTag("bindDislike", "点击 " + value);

                //用户选择不喜欢原因后，移除广告展示
                MainActivity.banner_container.removeAllViews();
            }

            @Override
            public void onCancel() {
                logTag("bindDislike", "点击取消 ");
            }
        });
    }

    /**
     * Not posted to m_Handler, because setBannerVisibility moves to the UI thread itself.
     * mShowBanner is cleared after that call returns, which stops a pending render from
     * re-attaching its view.
     */
    public static void jsHideBanner() {
        setBannerVisibility(false);
        mShowBanner = false;
    }

    private static void setBannerVisibility(final boolean visible) {
        // Repeat requests for the same state are ignored, so calling jsHideBanner twice hides only
        // once; jsShowBanner gets past this by setting the field to false first.
        if (visible == mBannerVisibility) {
            return;
        }

        // Updated before the UI runnable runs, and the runnable reads this field rather than
        // visible, so it acts on whatever value is current when it executes.
        mBannerVisibility = visible;
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTTAd != null) {
                    // Hides or shows the existing view without destroying it; a show then replaces
                    // that view anyway through loadExpressAd.
                    mTTAd.getExpressAdView().setVisibility(mBannerVisibility ? View.VISIBLE : View.GONE);
                }

                if (mBannerVisibility) {
                    // Set before loading so that onRenderSuccess will attach the new view.
                    mShowBanner = true;
                    loadExpressAd();
                }
            }
        });
    }

    /**
     * Detaches and destroys the current express ad, then nulls mTTAd; it does nothing when there
     * is none. When already on the UI thread, runOnUiThread runs the work immediately instead of
     * queuing it.
     */
    private static void setBannerDestory() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTTAd == null) {
                    return;
                }

                MainActivity.banner_container.removeView(mTTAd.getExpressAdView());
                mTTAd.destroy();
                mTTAd = null;
            }
        });
    }

    /**
     * The old ad is destroyed synchronously here, because this runnable is already on the UI
     * thread. Then one express ad is requested at the size jsShowBanner stored. The new ad goes
     * into mTTAd, receives its listeners and is rendered, and its view is attached later in
     * onRenderSuccess.
     */
    private static void loadExpressAd() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setBannerDestory();

                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(expressBannerId) // 广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(1) // 请求广告数量为1到3条
                        .setExpressViewAcceptedSize(expressBannerWidth, expressBannerHeight) // 期望模板广告view的size,单位dp
                        .setImageAcceptedSize(640, 320) // 这个参数设置即可，不影响模板广告的size
                        .build();

                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() { // 广告加载监听
                    @Override
                    public void onError(int code, String message) {
                        logTag("loadBannerExpressAd", "load error : " + code + ", " + message);
                        // A failed load clears the container, so no stale banner view remains on
                        // screen.
                        MainActivity.banner_container.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty result leaves mTTAd null, because the old ad was already
                        // destroyed, and nothing is shown.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }

                        // Only the first ad is used, and setAdCount(1) asks for one.
                        mTTAd = ads.get(0);
                        bindAdListener(mTTAd);
                        // Set just before render so that the render logs in bindAdListener measure
                        // render time.
                        startTime = System.currentTimeMillis();
                        mTTAd.render();
                    }
                });
            }
        });
    }

    /**
     * Log.d rejects a null message, so null is logged as the text "null" instead of throwing.
     */
    public static void logTag(String tag, String msg) {
        if (msg == null) msg = "null";
        Log.d(tag, msg);
    }

    /**
     * Same null handling at error level.
     */
    public static void errorTag(String tag, String msg) {
        if (msg == null) msg = "null";
        Log.e(tag, msg);
    }

    /**
     * Posted to the main thread because it changes a dialog's views, as do the other splash
     * helpers below.
     */
    public static void hideSplash(){
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(final String color){
        m_Handler.post(new Runnable() {
            public void run() {
                // Color.parseColor takes forms like "#FF0000" or "#80FF0000" and throws
                // IllegalArgumentException for anything else; the colour is then left unchanged.
                try {
                    MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void setTips(final JSONArray tips){
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    // An empty array gives an empty tip list. If any getString fails, the
                    // JSONException skips setTips entirely and the old tips stay.
                    String[] tip = new String[tips.length()];
                    for (int i = 0; i < tips.length(); ++i) {
                        tip[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tip);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(final String color){
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    // Uses the same parse rule as setFontColor; a bad string leaves the background
                    // unchanged.
                    MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loading(final double percent){
        m_Handler.post(new Runnable() {
            public void run() {
                // The cast truncates toward zero, so 45.9 becomes 45, and no clamping to any range
                // happens here.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    }

    public static void showTextInfo(final boolean isShow){
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(isShow);
            }
        });
    }

    /**
     * The currently loaded banner, null before the first load and after setBannerDestory.
     */
    public static TTNativeExpressAd mTTAd;
    private static boolean mHasShowDownloadActive = false;
    /**
     * The last visibility requested through setBannerVisibility, used to skip repeat requests.
     */
    private static boolean mBannerVisibility = false;
    /**
     * Set by jsShowBanner and passed, with the height, to setExpressViewAcceptedSize as dp.
     */
    private static int expressBannerWidth;
    private static int expressBannerHeight;
    private static String expressBannerId;
    /**
     * Gate for onRenderSuccess: true once a show starts, false after jsHideBanner.
     */
    private static boolean mShowBanner = false;
    /**
     * Wall-clock milliseconds at the last render() call.
     */
    private static long startTime = 0;
}
