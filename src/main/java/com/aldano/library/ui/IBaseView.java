package com.aldano.library.ui;

/** A screen that builds its views, then fills them with data. */
public interface IBaseView {
    void initView();

    void initData();
}
