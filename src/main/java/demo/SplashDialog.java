/*
 * A full-screen dialog that cannot be cancelled shows a loading percentage and a rotating tip,
 * held 120 px above the bottom edge. setTips starts the rotation. mNextTip shows one tip and posts
 * itself again on mTip every TIP_INTERVAL ms until dismissSplash or a later setTips removes it.
 * The constructor starts with white text on black.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 启动画面：加载进度和轮播的提示语，由 JSBridge 控制
 */
public class SplashDialog extends Dialog {
    // 每条提示语显示的毫秒数
    static final long TIP_INTERVAL = 3000;

    final LinearLayout mRoot;
    final TextView mPercent;
    final TextView mTip;
    /**
     * The array starts empty, so mNextTip does nothing until setTips runs.
     */
    private String[] mTips = new String[0];
    private int mTipIndex = 0;

    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            if (mTips.length == 0) {
                return;
            }
            // The index wraps by modulo. With two tips, runs 0, 1 and 2 show the first, second and
            // first tip.
            mTip.setText(mTips[mTipIndex++ % mTips.length]);
            mTip.postDelayed(this, TIP_INTERVAL);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mRoot.setPadding(0, 0, 0, 120);
        mPercent = new TextView(context);
        mPercent.setText("0%");
        mTip = new TextView(context);
        mRoot.addView(mPercent);
        mRoot.addView(mTip);
        setBackgroundColor(Color.BLACK);
        setFontColor(Color.WHITE);
        setContentView(mRoot);
    }

    public void dismissSplash() {
        mTip.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setFontColor(int color) {
        mPercent.setTextColor(color);
        mTip.setTextColor(color);
    }

    public void setTips(String[] tips) {
        // Removing the pending post first keeps a single rotation scheduled. Without it, each call
        // would add another loop.
        mTip.removeCallbacks(mNextTip);
        mTips = tips;
        mTipIndex = 0;
        // The runnable runs at once, so the first tip appears synchronously. An empty array
        // schedules nothing and leaves the old text showing.
        mNextTip.run();
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        // No clamping is done, so 150 shows as "150%".
        mPercent.setText(percent + "%");
    }

    public void showTextInfo(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        mPercent.setVisibility(visibility);
        mTip.setVisibility(visibility);
    }
}
