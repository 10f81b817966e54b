package app.support;

import android.view.View;

/**
 * Callback for a view action that is either cancelled or reports the clicked view.
 */
public interface ViewActionCallback {
    // 定义回调方法
    void onCancel();

    void onViewClick(View view);
}
