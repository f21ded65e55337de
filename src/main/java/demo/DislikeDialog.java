/*
 * Builds a dialog with one clickable text row for each FilterWord, stacked vertically and labelled
 * with the word's name. A click passes that word to the listener given to setOnDislikeItemClick
 * and then dismisses the dialog. The listener is read when the click happens, not when the dialog
 * is built, so it can be set after construction but must be set before the click.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * 自定义样式的不喜欢弹窗：列出不喜欢的原因，点击一条后回调并关闭
 */
public class DislikeDialog extends Dialog {
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // An empty list gives a dialog with no rows at all.
        for (final FilterWord word : words) {
            TextView item = new TextView(context);
            item.setText(word.getName());
            item.setPadding(40, 30, 40, 30);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This check lets clicks made before any listener is set still close the
                    // dialog without failing.
                    if (mOnDislikeItemClick != null) {
                        mOnDislikeItemClick.onItemClick(word);
                    }
                    // Dismissal follows the callback whether or not a listener was set.
                    dismiss();
                }
            });
            list.addView(item);
        }
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }
}
