/*
 * The startup activity lays out a frame with a banner container centred along its bottom edge and
 * shows the splash dialog. It then stores itself in the static fields of JSBridge, TalkingData and
 * TalkingDataCpa before calling JSBridge.init.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MainActivity extends Activity {
    // 底部的 banner 广告容器
    public static FrameLayout banner_container;
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 游戏画面由引擎绘制，这里只放 banner 容器
        FrameLayout gameView = new FrameLayout(this);
        banner_container = new FrameLayout(this);
        gameView.addView(banner_container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(gameView);

        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();

        JSBridge.mMainActivity = this;
        TalkingData.mMainActivity = this;
        TalkingDataCpa.mMainActivity = this;
        JSBridge.init();
    }
}
