/*
 * Defines the contract of a reader view. It installs listeners, interceptors, providers and a page
 * factory, turns pages and sets the page-turn animation. It also reports visible lines, page
 * content and text positions, and takes configuration, padding, header and footer, and background.
 * Lifecycle calls cover destroy, cache clearing and reset. Text locations go in and out as
 * TextWordPosition values.
 */
package com.zalratec.core.view;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.overlay.ItemProvider;
import app.overlay.StateListener;
import app.overlay.TouchListener;

import app.paging.LineFilter;
import app.paging.LineListener;
import app.paging.LineSource;

import app.reader.layout.TextLine;

import app.reader.page.PageViewFactory;

import book.Book;

import com.zalratec.core.ui.page.TextWordPosition;

import java.util.List;

import config.ReaderConfig;

import page.flip.PageChangeListener;
import flip.PageChangeInterceptor;
import page.flip.PageScrollerListener;

import reader.element.LayoutElement;

import reader.page.BasePageView;

import loader.PageLoader;

import selection.PageStyle;

import listener.BookChangeListener;
import listener.GestureListener;

//阅读视图
public interface IReaderView {

    /**
     * Values accepted by setAnimationStyle.
     */
    enum AnimationStyle {
        CoverHorizontal,//覆盖 横版
        Simulation,//仿真
        ScrollVertical,//滑动 竖版
        SlidePager,
        NoneAnimation
    }

    void setReadViewGestureListener(GestureListener listener);

    void setExtraLineProvider(LineSource source);

    void setExtraElementProvider(PageLoader pageLoader);

    void setAnimationStyle(AnimationStyle animationStyle);

    void showNextPage();

    /**
     * Returns TextLine objects, the type that LineLayer wraps and draws.
     */
    List<TextLine> getVisibleLineInfo();

    boolean isVisiableContent();

    void showPreviousPage();

    void setParagraphSelectedListener(PageStyle viewStateListener);

    void setBookPageFactory(PageViewFactory factory);

    public void exitParagraphSelected();

    /**
     * Both ends are TextWordPosition values, which compare by content, paragraph index and element
     * offset only.
     */
    void setSelectedParagraph(TextWordPosition start, TextWordPosition end);
    //获取当前页面内容
    List<String> getCurrentPageContent();

    /**
     * 文字元素可见监听
     *
     * @param listener 事件回调
     */
    public void setOnTextWordElementVisibleListener(StateListener listener);

    public void setOnTextWordElementClickListener(TouchListener listener);

    public void setElementInfoProvider(ItemProvider info);

    /**
     * 获取当前页面
     */
    BasePageView getCurrentPage();

    /**
     * Takes the Book explicitly along with a TextWordPosition start and an int length.
     */
    public String getText(Book book, TextWordPosition position, int length);

    /**
     * 获取最后一个可见元素的位置
     */
    @Nullable
    TextWordPosition getLastVisibleElementPosition();

    /**
     * 获取第一个可见元素的位置
     */
    @Nullable
    TextWordPosition getFirstVisibleElementPosition();

    FrameLayout getMiddleView();
    //添加页面切换监听
    public void setOnPageScrollerListener(PageScrollerListener listener);

    public void setPageChangeInterceptor(PageChangeInterceptor interceptor);

    public void setOnPageChangeListener(PageChangeListener onPageChangeListener);

    public void setLineChangeInterceptor(LineFilter lineListener);

    public void setOnLineChangeListener(LineListener lineListener);

    /**
     * Ints in left, top, right, bottom order.
     */
    void setContentPadding(int left, int top, int right, int bottom);

    /**
     * 销毁
     */
    void destroy();

    /**
     * 清除缓存
     */
    void clearCachePage();

    /**
     * 重置
     */
    public void reset();

    /**
     * 顶部标题的设置
     */
    void setHeaderArea(LayoutElement topHeader);

    /**
     * 底部footer设置
     */
    void setFooterArea(LayoutElement footer);

    /**
     * 设置阅读配置
     */
    void setReadConfig(ReaderConfig config);

    /**
     * 设置背景
     */
    void setReaderBackground(Drawable readerBackground);

    /**
     * 设置监听书籍变化
     */
    void setOnBookChangeListener(BookChangeListener listener);
}
