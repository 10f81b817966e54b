package com.aldano.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aldano.library.ui.IBaseView;
import com.aldano.library.widget.StatusLayoutHelper;

/**
 * Template fragment: initArguments in onCreate; createContentView, then initView, initListener,
 * initData and loadData once the view exists. The first time the page is shown onLazyLoad runs,
 * each later time onVisible; onResumeData runs on every resume.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    public static String TAG = "BaseFragment";
    /** Loading/empty/error layers over the content view, shown only when a subclass asks. */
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
        View content = createContentView();
        // The layers are added next to the content, so it gets its own parent here.
        FrameLayout root = new FrameLayout(requireContext());
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        statusLayoutHelper = new StatusLayoutHelper(requireContext(), content);
        return root;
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
