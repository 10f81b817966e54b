/*
 * Base activity that runs setup in a fixed order in onCreate. It drops saved fragment state, runs
 * a pre-layout hook, applies a window animation and sets the content view. It then calls the
 * subclass hooks getIntentData, initView, initData and onClickViews in turn. On destroy it cancels
 * OkGo requests tagged with the class's simple name, and it can show a lazily built status layout.
 */
package com.aldano.library.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.aldano.library.R;
import com.aldano.library.widget.StatusLayoutHelper;

import com.aldano.library.ui.IBaseView;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * Static, so all instances share one value; each onCreate overwrites it with the newest
     * activity's simple class name.
     */
    public  static String TAG ;
    public StatusLayoutHelper emptyLayout;

    public  void initStatusBar(){
        ImmersionBar.with(this).statusBarDarkFont(true).init();

    }
    //移除已保存的fragment状态，避免系统自动恢复fragment
    private void clearFragmentState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs before super.onCreate so the Bundle no longer carries fragment state and the
            // superclass does not recreate old fragments.
            savedInstanceState.remove("android:support:fragments");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        clearFragmentState(savedInstanceState);
        onBeforeSetContentLayout();
        super.onCreate(savedInstanceState);

        TAG = this.getClass().getSimpleName();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.enterandentrance;
        window.setAttributes(params);
        // A positive layout id wins; getContentView is consulted only when getLayoutId returns
        // zero or less, and if both give nothing no content view is set.
        if (getLayoutId() > 0) {

            setContentView(getLayoutId());
        } else if (getContentView() != null) {
            setContentView(getContentView());
        }
        getIntentData(getIntent());
        initView();
        initData();
        onClickViews();

    }
    public View getContentView() {
        return null;
    }
    public void onBeforeSetContentLayout() {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Deprecated
    public int getLayoutId() {
        return 0;
    }
    public void getIntentData(Intent intent) {

    }
    public void onClickViews(){

    };
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads data from the new intent; getIntent is not updated here.
        getIntentData(intent);
    }



    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        // Only requests tagged with this activity's simple class name are cancelled here.
        OkGo.getInstance().cancelTag(this.getClass().getSimpleName());

    }

    public void showEmptyLayout(View contentView, View.OnClickListener clickListener) {
        // The helper is built once with the first contentView; later calls reuse it and ignore the
        // contentView passed in.
        if (emptyLayout == null) {
            emptyLayout = new StatusLayoutHelper(this, contentView);
        }
        emptyLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        emptyLayout.showLoading();
        emptyLayout.setOnRetryClickListener(clickListener);

        emptyLayout.setEmptyText("暂无数据");
        emptyLayout.setRetryButtonVisible(true);
    }
}
