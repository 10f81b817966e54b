/*
 * Floating ball built on the draggable window panel: holds one ImageView showing the given
 * drawable resource. A tap shows a toast and reports the click through
 * ThinkingDataAutoTrackHelper. A drag delivers CANCEL instead of UP, so it does not trigger the
 * click. The caller still has to call attachToWindow.
 */
package com.solritec.fqyd.ireader.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

// 复写 实现自己需要的点击事件
public class SqWindowManagerFloatView extends DragViewLayout {

    public SqWindowManagerFloatView(Context context, final int imageResId) {
        super(context);
        setClickable(true);
        ImageView icon = new ImageView(context);
        icon.setImageResource(imageResId);
        icon.setOnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                    Toast.makeText(context, "点击了悬浮球", Toast.LENGTH_SHORT).show();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
        // The icon is the only child, and its wrap-content size sets the panel size that onLayout
        // records.
        addView(icon, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }


}
