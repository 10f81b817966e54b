/*
 * Builds the reading view's layers and forwards the IReaderView calls to a ReaderViewImpl. The
 * constructor adds, from the bottom up, a holder with the bottom page surface, a holder with the
 * top page surface, and the PageWidget over both. It then hands the two surfaces and the widget to
 * impl. Apart from getPageWidget and detachViewFromParent, every method is a one-line delegation,
 * so the reader's behaviour lives in impl. impl is created by the field initialiser, so it exists
 * before the constructor body calls it.
 */
package com.zalratec.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalratec.core.view.IReaderView;
import com.zalratec.core.view.ReaderViewImpl;

import widget.PageWidget;

import android.graphics.drawable.Drawable;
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

/**
 * The reader view of the reading screen. It stacks two page surfaces (each in a holder the flip
 * drawers slide) under the touch surface that hosts the page container, and does the reader's
 * work through ReaderViewImpl.
 */
public class ReaderViewGroup extends FrameLayout implements IReaderView {
    /**
     * One instance for the life of this group; every forwarded call goes to it.
     */
    private final ReaderViewImpl impl = new ReaderViewImpl();
    /**
     * Its holder is added first, so it is drawn beneath the top surface.
     */
    private final ReaderPageView bottomPageView;
    /**
     * Its holder is added second: drawn above the bottom surface and below the widget.
     */
    private final ReaderPageView topPageView;
    private final PageWidget pageWidget;

    public ReaderViewGroup(Context context) {
        this(context, null);
    }

    public ReaderViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomPageView = addPageView(context);
        topPageView = addPageView(context);
        // Added last, so it is drawn above both page holders and is the first child offered each
        // touch.
        pageWidget = new PageWidget(context);
        addView(pageWidget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The arguments are top then bottom, the reverse of the order the surfaces were created
        // in.
        impl.setContentView(topPageView, bottomPageView);
        impl.setPageWidget(pageWidget);
    }

    /**
     * Wraps each surface in its own full-size FrameLayout holder and adds the holder to this
     * group. It returns the surface, not the holder, so a holder can only be reached through its
     * surface's getParent().
     */
    private ReaderPageView addPageView(Context context) {
        FrameLayout holder = new FrameLayout(context);
        ReaderPageView pageView = new ReaderPageView(context);
        holder.addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return pageView;
    }

    /**
     * The same instance that impl was given in the constructor.
     */
    public PageWidget getPageWidget() {
        return pageWidget;
    }

    /** Takes a view a page had embedded here off this group, so another page surface can show it. */
    @Override
    public void detachViewFromParent(View child) {
        // Replaces ViewGroup's protected detach with a public removal from whichever ViewGroup
        // holds the child, which need not be this one. A child with no parent is left alone, so a
        // second call does nothing.
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }

    @Override
    public void setReadViewGestureListener(GestureListener listener) {
        impl.setReadViewGestureListener(listener);
    }

    @Override
    public void setExtraLineProvider(LineSource source) {
        impl.setExtraLineProvider(source);
    }

    @Override
    public void setExtraElementProvider(PageLoader pageLoader) {
        impl.setExtraElementProvider(pageLoader);
    }

    @Override
    public void setAnimationStyle(AnimationStyle animationStyle) {
        impl.setAnimationStyle(animationStyle);
    }

    /**
     * Page turns are carried out entirely by impl on the surfaces and widget it was given.
     */
    @Override
    public void showNextPage() {
        impl.showNextPage();
    }

    @Override
    public List<TextLine> getVisibleLineInfo() {
        return impl.getVisibleLineInfo();
    }

    @Override
    public boolean isVisiableContent() {
        return impl.isVisiableContent();
    }

    @Override
    public void showPreviousPage() {
        impl.showPreviousPage();
    }

    @Override
    public void setParagraphSelectedListener(PageStyle viewStateListener) {
        impl.setParagraphSelectedListener(viewStateListener);
    }

    @Override
    public void setBookPageFactory(PageViewFactory factory) {
        impl.setBookPageFactory(factory);
    }

    @Override
    public void exitParagraphSelected() {
        impl.exitParagraphSelected();
    }

    /**
     * The selection runs from start to end as two word positions.
     */
    @Override
    public void setSelectedParagraph(TextWordPosition start, TextWordPosition end) {
        impl.setSelectedParagraph(start, end);
    }

    @Override
    public List<String> getCurrentPageContent() {
        return impl.getCurrentPageContent();
    }

    @Override
    public void setOnTextWordElementVisibleListener(StateListener listener) {
        impl.setOnTextWordElementVisibleListener(listener);
    }

    @Override
    public void setOnTextWordElementClickListener(TouchListener listener) {
        impl.setOnTextWordElementClickListener(listener);
    }

    @Override
    public void setElementInfoProvider(ItemProvider info) {
        impl.setElementInfoProvider(info);
    }

    @Override
    public BasePageView getCurrentPage() {
        return impl.getCurrentPage();
    }

    @Override
    public String getText(Book book, TextWordPosition position, int length) {
        return impl.getText(book, position, length);
    }

    @Override
    public TextWordPosition getLastVisibleElementPosition() {
        return impl.getLastVisibleElementPosition();
    }

    @Override
    public TextWordPosition getFirstVisibleElementPosition() {
        return impl.getFirstVisibleElementPosition();
    }

    /**
     * Returns whatever impl holds as its middle view.
     */
    @Override
    public FrameLayout getMiddleView() {
        return impl.getMiddleView();
    }

    @Override
    public void setOnPageScrollerListener(PageScrollerListener listener) {
        impl.setOnPageScrollerListener(listener);
    }

    @Override
    public void setPageChangeInterceptor(PageChangeInterceptor interceptor) {
        impl.setPageChangeInterceptor(interceptor);
    }

    @Override
    public void setOnPageChangeListener(PageChangeListener onPageChangeListener) {
        impl.setOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setLineChangeInterceptor(LineFilter lineListener) {
        impl.setLineChangeInterceptor(lineListener);
    }

    @Override
    public void setOnLineChangeListener(LineListener lineListener) {
        impl.setOnLineChangeListener(lineListener);
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        impl.setContentPadding(left, top, right, bottom);
    }

    /**
     * Only tears down impl; the surfaces and the widget stay attached to this group.
     */
    @Override
    public void destroy() {
        impl.destroy();
    }

    @Override
    public void clearCachePage() {
        impl.clearCachePage();
    }

    @Override
    public void reset() {
        impl.reset();
    }

    @Override
    public void setHeaderArea(LayoutElement topHeader) {
        impl.setHeaderArea(topHeader);
    }

    @Override
    public void setFooterArea(LayoutElement footer) {
        impl.setFooterArea(footer);
    }

    @Override
    public void setReadConfig(ReaderConfig config) {
        impl.setReadConfig(config);
    }

    @Override
    public void setReaderBackground(Drawable readerBackground) {
        impl.setReaderBackground(readerBackground);
    }

    @Override
    public void setOnBookChangeListener(BookChangeListener listener) {
        impl.setOnBookChangeListener(listener);
    }
}
