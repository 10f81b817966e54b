package com.aldano.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import com.aldano.library.ui.IBaseView;
import com.aldano.library.widget.StatusLayoutHelper;

/**
 * Template fragment: initArguments in onCreate; createContentView, then initView, initListener,
 * initData and loadData once the view exists. The first time the page is shown onLazyLoad runs,
 * each later time onVisible; onResumeData runs on every resume. initStatusLayout puts the
 * loading/empty/error layers over one view of the page.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    public static String TAG = "BaseFragment";
    /** Loading/empty/error layers, made by initStatusLayout. */
    public StatusLayoutHelper statusLayoutHelper;
    private boolean shownOnce;

    public abstract View createContentView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        initArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible();
        }
        onResumeData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (!shownOnce) {
            shownOnce = true;
            onLazyLoad();
        } else {
            onVisible();
        }
    }

    /**
     * Shows the loading layer in place of target (which needs a parent) until the page calls
     * statusLayoutHelper.showContent/showEmpty; retry runs when the empty or error layer is tapped.
     */
    public void initStatusLayout(View target, View.OnClickListener retry) {
        statusLayoutHelper = new StatusLayoutHelper(requireContext(), target);
        statusLayoutHelper.showLoading();
        statusLayoutHelper.setOnRetryClickListener(retry);
        statusLayoutHelper.setRetryButtonVisible(true);
    }

    /** Dark status bar text over this page. */
    public void prepareView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /** Closes the screen that holds this page. */
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void initArguments(@Nullable Bundle bundle) {
    }

    @Override
    public void initView() {
    }

    public void initListener() {
    }

    @Override
    public void initData() {
    }

    public void loadData() {
    }

    /** First time the page is shown. */
    public void onLazyLoad() {
    }

    /** Each later time the page is shown again. */
    public void onVisible() {
    }

    public void onResumeData() {
    }

    public void refreshPage() {
    }
}
