package swipeback;

import com.aldano.library.widget.swipeback.SwipeBackLayout;

/*
 定义滑动关闭的接口调用
 */
public interface SwipeBackable {
    /**
     * 获取SwipeBackLayout
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * 设置是否可滑动
     *
     * @param enable true滑动关闭，false不可滑动关闭
     */
    void setSwipeBackEnable(boolean enable);

    /**
     * 滑动并关闭Activity
     */
    void scrollToFinishActivity();
}
