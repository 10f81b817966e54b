/*
 * Keeps the reader's display settings and listeners in fields and pushes them onto the page view
 * hosted by a PageWidget, picking the page view kind from the AnimationStyle. Each setter stores
 * its value first and returns early when there is no widget, no style or no page view, so values
 * given earlier are kept; setPageWidget and setAnimationStyle then replay them all through
 * setupCommonSettings. The four flip styles build a BasePageFlipView and send page settings
 * through the PageViewFactory, while ScrollVertical builds an app.paging.PageView that takes
 * headers, lines and providers directly. The drawers are built from the views given to
 * setContentView when a style is applied, so those views must be set first. The query methods read
 * the current page, visible lines or positions back from the same page view, and getText and
 * getContentFromPage turn paragraph items into strings.
 */
package com.zalratec.core.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import reader.element.LayoutElement;

import book.Book;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ui.layer.OffsetLayer;
import com.zalratec.core.ui.layout.page.SimulationPageLayout;
import com.zalratec.core.ui.page.TextWordPosition;

import config.ReaderConfigHolder;

import app.reader.drawer.FlipPageDrawer;
import app.reader.drawer.LayerPageDrawer;
import app.reader.drawer.ScrollPageDrawer;
import app.reader.drawer.ShadowPageDrawer;

import page.flip.BasePageFlipView;
import flip.CoverPageFlipView;
import page.flip.HorizontalSlideAnimator;
import flip.NoAnimationFlipView;
import flip.PageChangeInterceptor;
import page.flip.PageChangeListener;
import page.flip.PageScrollerListener;

import model.ContentElement;

import app.reader.layout.TextLine;

import listener.BookChangeListener;
import listener.BookLineListener;
import listener.BookPageListener;
import listener.GestureListener;

import loader.PageLoader;

import app.overlay.ItemProvider;
import app.overlay.StateListener;
import app.overlay.TouchListener;

import reader.page.BasePageView;
import reader.page.WordPositionResolver;

import reader.view.PageView;

import app.paging.LineFilter;
import app.paging.LineListener;
import app.paging.LineSource;
import app.paging.PageNavigator;

import paragraph.Paragraph;

import selection.PageStyle;

import config.ReaderConfig;

import text.CharItem;

import app.reader.page.PageViewFactory;
import app.reader.page.PositionedPage;
import app.reader.page.TextPageView;

import java.util.ArrayList;
import java.util.List;

import widget.PageWidget;

/**
 * There is no constructor, so every field starts as null or zero, and nothing reaches a page view
 * until both a non-null PageWidget and a non-null style have been given.
 */
public class ReaderViewImpl implements IReaderView {
    /**
     * Chooses which page view setAnimationStyle builds and which branch every setter and query
     * takes; the casts in those branches rely on the style matching the view the widget currently
     * holds.
     */
    private AnimationStyle mAnimationStyle;
    /**
     * Header and footer are kept for replay; flip views receive them through setHeaderArea and
     * setFooterArea, and the scrolling view through setHeader and setFooter.
     */
    private LayoutElement mHeaderArea;
    private LayoutElement mFooterArea;

    private Drawable mBgDrawable;

    /**
     * Flip views get this factory through setPageFactory; for ScrollVertical only its navigator
     * and word position resolver are passed on.
     */
    private PageViewFactory mBookPageFactory;
    @Nullable
    private PageWidget pageWidget;

    /**
     * Never applied directly: it is wrapped together with the page or line listener in a
     * BookPageListener or BookLineListener, so changing it rebuilds those wrappers.
     */
    private BookChangeListener mOnBookChangeListener;
    private LineListener mOnLineChangeListener;
    private PageChangeListener mOnPageChangeListener;
    private PageChangeInterceptor mPageChangeInterceptor;
    private PageScrollerListener mOnPageScrollerListener;

    /**
     * These listeners go to the factory for flip styles, or to the scrolling view for the line
     * filter, and are kept here so they can be applied again after the factory or view changes.
     */
    private TouchListener mOnTextWordElementClickListener;
    private StateListener mOnTextWordElementVisibleListener;
    private PageStyle mParagraphSelectedListener;
    private GestureListener mGestureListener;
    private LineFilter mLineChangeInterceptor;

    /**
     * Flip views take these values as content padding with their own padding zeroed, while the
     * scrolling view uses them as its view padding.
     */
    private int mContentPaddingLeft;
    private int mContentPaddingTop;
    private int mContentPaddingRight;
    private int mContentPaddingBottom;

    /**
     * Providers stored for replay; the two element providers are applied through the factory or
     * scrolling view, and the line provider only under ScrollVertical.
     */
    private ItemProvider mElementInfoProvider;
    private PageLoader mExtraElementProvider;
    private LineSource mExtraLineProvider;

    /**
     * Handed to the page drawers each time setAnimationStyle builds a view; they are not reapplied
     * when setContentView changes them later.
     */
    private ReaderPageView mTopReaderPageView;
    private ReaderPageView mBottomReaderPageView;

    /**
     * Releases the widget, if any, but keeps it and all stored settings in the fields.
     */
    @Override
    public void destroy(){
        if (pageWidget != null) {
            pageWidget.release();
        }
    }

    /**
     * Runs every stored setter again so a newly built page view gets the same state. The gesture
     * listener and the book change listener are not replayed here: the first lives on the widget,
     * and the second reaches the view inside the page and line wrappers.
     */
    private void setupCommonSettings() {
        setHeaderArea(mHeaderArea);
        setFooterArea(mFooterArea);
        setReaderBackground(mBgDrawable);
        setOnPageChangeListener(mOnPageChangeListener);
        setContentPadding(mContentPaddingLeft, mContentPaddingTop, mContentPaddingRight, mContentPaddingBottom);
        setElementInfoProvider(mElementInfoProvider);
        setExtraElementProvider(mExtraElementProvider);
        setParagraphSelectedListener(mParagraphSelectedListener);
        setOnTextWordElementClickListener(mOnTextWordElementClickListener);
        setOnTextWordElementVisibleListener(mOnTextWordElementVisibleListener);

        setExtraLineProvider(mExtraLineProvider);
        // Comes after the provider and listener setters. When a factory is set,
        // setupBookPageFactory pushes those five values onto it again, so the earlier calls do not
        // need the factory to be present.
        setBookPageFactory(mBookPageFactory);
        setOnLineChangeListener(mOnLineChangeListener);
        setLineChangeInterceptor(mLineChangeInterceptor);
        setPageChangeInterceptor(mPageChangeInterceptor);
        setOnPageScrollerListener(mOnPageScrollerListener);
    }

    /**
     * The parameter shadows the field of the same name. A null factory leaves everything
     * untouched; otherwise the stored providers and text listeners are copied onto it.
     */
    private void setupBookPageFactory(PageViewFactory mBookPageFactory) {
        if (mBookPageFactory != null) {
            mBookPageFactory.setExtraElementProvider(mExtraElementProvider);
            mBookPageFactory.setElementInfoProvider(mElementInfoProvider);
            mBookPageFactory.setParagraphSelectedListener(mParagraphSelectedListener);
            mBookPageFactory.setOnTextWordElementClickListener(mOnTextWordElementClickListener);
            mBookPageFactory.setOnTextWordElementVisibleListener(mOnTextWordElementVisibleListener);
        }
    }

    /**
     * Only stores the two views; they take effect the next time setAnimationStyle builds drawers
     * from them.
     */
    public void setContentView(ReaderPageView topView, ReaderPageView bottomView) {
        this.mTopReaderPageView = topView;
        this.mBottomReaderPageView = bottomView;
    }

    /**
     * Builds a new page view on each call and replaces the widget's current one, then replays
     * every stored setting onto it. With no widget the style is only stored, and setPageWidget
     * applies it later.
     */
    @Override
    public void setAnimationStyle(AnimationStyle style) {
        this.mAnimationStyle = style;
        if (pageWidget == null) {
            return;
        }
        PageView pageView = null;
        // A null style leaves pageView null, so the widget is given a null page view, and every
        // later setter that checks the style stops early.
        if (style != null) {
            switch (style) {
                case Simulation:
                    // Simulation and NoneAnimation draw only from the top view, while SlidePager
                    // and CoverHorizontal use both the top and bottom views.
                    FlipPageDrawer flipDrawer = new FlipPageDrawer<>(mTopReaderPageView);
                    pageView = new SimulationPageLayout(flipDrawer);
                    break;
                case ScrollVertical:
                    pageView = new app.paging.PageView();
                    break;
                case SlidePager:
                    ScrollPageDrawer scrollTopDrawer = new ScrollPageDrawer<>(mTopReaderPageView);
                    ScrollPageDrawer scrollBottomDrawer = new ScrollPageDrawer<>(mBottomReaderPageView);
                    pageView = new HorizontalSlideAnimator(scrollTopDrawer, scrollBottomDrawer);
                    break;
                case NoneAnimation:
                    LayerPageDrawer drawer = new LayerPageDrawer(mTopReaderPageView);
                    pageView = new NoAnimationFlipView(drawer);
                    break;
                case CoverHorizontal:
                    ShadowPageDrawer topDrawer = new ShadowPageDrawer<>(mTopReaderPageView);
                    ShadowPageDrawer bottomDrawer = new ShadowPageDrawer<>(mBottomReaderPageView);
                    BasePageFlipView<OffsetLayer> coverPageFlipView = new CoverPageFlipView(topDrawer, bottomDrawer);
                    coverPageFlipView.setFlipMode(1);
                    pageView = coverPageFlipView;
                    break;
                default:
                    // Reached only by an enum constant none of the cases handle; the message ends
                    // with that constant's name.
                    throw new RuntimeException("unknown animation style"+style);
            }
        }
        // Without this replay the new view would have none of the stored header, padding,
        // listeners or factory.
        pageWidget.setPageView(pageView);
        setupCommonSettings();
    }

    /**
     * Also used by reset with null. Under ScrollVertical a null factory gives updatePage a null
     * navigator and a null resolver; the flip styles get a null factory through setPageFactory.
     */
    @Override
    public void setBookPageFactory(PageViewFactory bookPageFactory) {
        this.mBookPageFactory = bookPageFactory;

        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case ScrollVertical:
                // Safe only while the widget holds the view setAnimationStyle built for this
                // style; a page view set on the widget by other means could fail this cast.
                app.paging.PageView scrollView = (app.paging.PageView) pageView;
                PageNavigator reader = null;
                WordPositionResolver resolver = null;
                if (mBookPageFactory != null) {
                    reader = mBookPageFactory.getPageNavigator();
                    resolver = mBookPageFactory.getWordPositionResolver();
                }
                scrollView.updatePage(reader, resolver);
                break;
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                // Pushes the stored providers and text listeners onto the factory before handing
                // it to the view.
                setupBookPageFactory(mBookPageFactory);
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                abstractPageView.setPageFactory(mBookPageFactory);
                break;
        }
    }

    /**
     * A null widget is only stored. Otherwise the stored style is applied, which builds a view and
     * replays settings if that style is non-null; the gesture listener goes to the widget; then
     * setupCommonSettings runs again.
     */
    public void setPageWidget(PageWidget readView) {
        this.pageWidget = readView;
        if (readView == null) {
            return;
        }

        setAnimationStyle(mAnimationStyle);
        setReadViewGestureListener(mGestureListener);
        setupCommonSettings();
    }

    /**
     * Goes to the widget rather than to the page view, so it stays in place when the style changes
     * and the page view is replaced.
     */
    @Override
    public void setReadViewGestureListener(GestureListener listener) {
        this.mGestureListener = listener;
        if (pageWidget != null) {
            pageWidget.setGestureListener(listener);
        }
    }

    /**
     * Flip views take the drawable as their page background and have their own view background set
     * to null; the scrolling view takes it as its view background.
     */
    @Override
    public void setReaderBackground(Drawable drawable) {
        this.mBgDrawable = drawable;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                abstractPageView.setPageBackground(drawable);
                abstractPageView.setBackground(null);
                break;
            case ScrollVertical:
                app.paging.PageView scrollView = (app.paging.PageView) pageView;
                scrollView.setBackground(drawable);
                break;
        }
    }

    /**
     * Checks the view's type instead of the style, so it needs no style; a scrolling view is not a
     * BasePageFlipView and ignores it.
     */
    @Override
    public void setOnPageScrollerListener(PageScrollerListener l) {
        this.mOnPageScrollerListener = l;
        if (pageWidget == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        if (pageView instanceof BasePageFlipView) {
            ((BasePageFlipView) pageView).setPageScrollerListener(l);
        }
    }

    /**
     * There is no ScrollVertical case; under that style the book change listener is wrapped by
     * setOnLineChangeListener instead.
     */
    @Override
    public void setOnPageChangeListener(PageChangeListener l) {
        this.mOnPageChangeListener = l;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        BookPageListener pageListener;
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case CoverHorizontal:
            case SlidePager:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                // A fresh wrapper is built on each call so it always pairs the current page
                // listener with the current book change listener.
                pageListener = new BookPageListener();
                pageListener.setPageListener(mOnPageChangeListener);
                pageListener.setBookChangeListener(mOnBookChangeListener);
                abstractPageView.setBookPageListener(pageListener);
                break;
        }
    }

    @Override
    public void setPageChangeInterceptor(PageChangeInterceptor l) {
        this.mPageChangeInterceptor = l;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case CoverHorizontal:
            case SlidePager:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                abstractPageView.setPageChangeInterceptor(mPageChangeInterceptor);
                break;
        }
    }

    /**
     * Stores the listener, then rebuilds whichever wrapper carries it. The ScrollVertical case has
     * no break, so it rebuilds the line wrapper and then also calls setOnPageChangeListener, whose
     * switch has no ScrollVertical case.
     */
    @Override
    public void setOnBookChangeListener(BookChangeListener l) {
        this.mOnBookChangeListener = l;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }

        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case ScrollVertical:
                setOnLineChangeListener(mOnLineChangeListener);
            case Simulation:
            case NoneAnimation:
            case CoverHorizontal:
            case SlidePager:
                setOnPageChangeListener(mOnPageChangeListener);
                break;
        }
    }

    /**
     * Applies only under ScrollVertical; with a flip style the filter is only stored.
     */
    @Override
    public void setLineChangeInterceptor(LineFilter i) {
        this.mLineChangeInterceptor = i;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        if (mAnimationStyle == AnimationStyle.ScrollVertical) {
            app.paging.PageView scrollView = (app.paging.PageView) pageView;
            scrollView.setLineFilter(mLineChangeInterceptor);
        }
    }

    /**
     * Applies only under ScrollVertical, where the listener is wrapped together with the current
     * book change listener in a new BookLineListener.
     */
    @Override
    public void setOnLineChangeListener(LineListener listener) {
        this.mOnLineChangeListener = listener;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        if (mAnimationStyle == AnimationStyle.ScrollVertical) {
            app.paging.PageView scrollView = (app.paging.PageView) pageView;
            BookLineListener bookLineListener = new BookLineListener();
            bookLineListener.setBookChangeListener(mOnBookChangeListener);
            bookLineListener.setLineListener(mOnLineChangeListener);
            scrollView.setLineListener(bookLineListener);
        }
    }

    /**
     * Under a flip style the listener is passed on only if a factory exists; otherwise it stays in
     * the field, and setupBookPageFactory applies it once a factory is set. ScrollVertical ignores
     * it.
     */
    @Override
    public void setParagraphSelectedListener(PageStyle listener) {
        this.mParagraphSelectedListener = listener;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                if (mBookPageFactory != null) {
                    mBookPageFactory.setParagraphSelectedListener(mParagraphSelectedListener);
                }
                break;
        }
    }

    /**
     * Follows the same rule as setParagraphSelectedListener: flip styles only, through the
     * factory, applied later by setupBookPageFactory if no factory exists yet.
     */
    @Override
    public void setOnTextWordElementVisibleListener(StateListener listener) {
        this.mOnTextWordElementVisibleListener = listener;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        if (pageWidget.getPageView() == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                if (mBookPageFactory != null) {
                    mBookPageFactory.setOnTextWordElementVisibleListener(mOnTextWordElementVisibleListener);
                }
                break;
        }
    }

    /**
     * The parameter shadows the field. It follows the same flip-only path through the factory as
     * the other text element listeners.
     */
    @Override
    public void setOnTextWordElementClickListener(
            TouchListener mOnTextWordElementClickListener) {
        this.mOnTextWordElementClickListener = mOnTextWordElementClickListener;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        if (pageWidget.getPageView() == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                if (mBookPageFactory != null) {
                    mBookPageFactory.setOnTextWordElementClickListener(mOnTextWordElementClickListener);
                }
                break;
        }
    }

    /**
     * Flip styles update the factory and then hand it to the view again, as setBookPageFactory
     * does; ScrollVertical gives the provider straight to the view through setStyleInfo.
     */
    @Override
    public void setElementInfoProvider(ItemProvider mElementInfoProvider) {
        this.mElementInfoProvider = mElementInfoProvider;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                if (mBookPageFactory != null) {
                    mBookPageFactory.setElementInfoProvider(mElementInfoProvider);
                    ((BasePageFlipView) pageView).setPageFactory(mBookPageFactory);
                }
                break;
            case ScrollVertical:
                app.paging.PageView scrollView = (app.paging.PageView) pageView;
                scrollView.setStyleInfo(mElementInfoProvider);
                break;
        }
    }

    /**
     * All four values are stored even when no view exists, so a later style change reapplies them.
     */
    @Override
    public void setContentPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.mContentPaddingLeft = paddingLeft;
        this.mContentPaddingTop = paddingTop;
        this.mContentPaddingRight = paddingRight;
        this.mContentPaddingBottom = paddingBottom;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                // Flip views take the values as content padding and have their own view padding
                // set to zero; under ScrollVertical the same numbers are used as the view padding.
                abstractPageView.setContentPadding(mContentPaddingLeft, mContentPaddingTop, mContentPaddingRight, mContentPaddingBottom);
                abstractPageView.setPaddingLeft(0);
                abstractPageView.setPaddingTop(0);
                abstractPageView.setPaddingRight(0);
                abstractPageView.setPaddingBottom(0);
                break;
            case ScrollVertical:
                pageView.setPaddingLeft(mContentPaddingLeft);
                pageView.setPaddingTop(mContentPaddingTop);
                pageView.setPaddingRight(mContentPaddingRight);
                pageView.setPaddingBottom(mContentPaddingBottom);
                break;
        }
    }

    /**
     * Replaces the header on whichever view kind is active; a null header is passed through as it
     * is.
     */
    @Override
    public void setHeaderArea(LayoutElement header) {
        this.mHeaderArea = header;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }

        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                abstractPageView.setHeaderArea(header);
                break;
            case ScrollVertical:
                app.paging.PageView scrollView = (app.paging.PageView) pageView;
                scrollView.setHeader(header);
                break;
        }
    }

    /**
     * Same path as setHeaderArea, for the footer.
     */
    @Override
    public void setFooterArea(LayoutElement footer) {
        this.mFooterArea = footer;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                abstractPageView.setFooterArea(footer);
                break;
            case ScrollVertical:
                app.paging.PageView scrollView = (app.paging.PageView) pageView;
                scrollView.setFooter(footer);
                break;
        }
    }

    /**
     * Flip styles only, and only with a factory: the factory is updated and handed to the view
     * again; ScrollVertical just stores the provider.
     */
    @Override
    public void setExtraElementProvider(PageLoader provider) {
        this.mExtraElementProvider = provider;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                if (mBookPageFactory != null) {
                    mBookPageFactory.setExtraElementProvider(mExtraElementProvider);
                    ((BasePageFlipView) pageView).setPageFactory(mBookPageFactory);
                }
                break;
        }
    }

    /**
     * ScrollVertical only; the flip styles store the provider and do nothing else with it.
     */
    @Override
    public void setExtraLineProvider(LineSource provider) {
        this.mExtraLineProvider = provider;
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        if (mAnimationStyle == AnimationStyle.ScrollVertical) {
            app.paging.PageView scrollView = (app.paging.PageView) pageView;
            scrollView.setLineSource(mExtraLineProvider);
        }
    }

    /**
     * Makes config the shared style config that pages are laid out and drawn with. It does not
     * touch the current page view. config must not be null.
     */
    @Override
    public void setReadConfig(ReaderConfig config) {
        ReaderConfigHolder.getInstance().setConfig(config);
    }

    /**
     * Collects the text shown on a flip page, one string per paragraph. It walks every paragraph
     * from the range start to the range end, both inclusive. For example, a start at paragraph 3
     * offset 5 and an end at paragraph 4 offset 2 read items 5 to the last item of paragraph 3,
     * then items 0 to 2 of paragraph 4. A start paragraph after the end paragraph yields an empty
     * list.
     */
    private List<String> getContentFromPage(TextPageView textView) {
        // The page's getEndPosition is used as the start of the range and getStartPosition as its
        // end, the same convention getFirstVisibleElementPosition and
        // getLastVisibleElementPosition follow.
        TextWordPosition firstVisibleElementPosition = textView.getEndPosition();
        TextWordPosition lastVisibleElementPosition = textView.getStartPosition();

        int paragraphIndex = firstVisibleElementPosition.getParagraphIndex();
        Paragraph paragraph;
        List<String> visibleContents = new ArrayList<>();

        int nStartCharItemOffset = firstVisibleElementPosition.getOffset();
        StringBuilder result = new StringBuilder();
        for (; paragraphIndex <= lastVisibleElementPosition.getParagraphIndex(); paragraphIndex++) {
            // Paragraphs are read from the content of the start position, even for indexes past
            // the start paragraph.
            paragraph = firstVisibleElementPosition.getContent().getParagraphAt(paragraphIndex);
            // A single builder is reused for every paragraph, so it is cleared before each one.
            result.setLength(0);

            // Paragraphs before the last one are read to their final item; only the last paragraph
            // stops at the end position's offset, and that offset is included.
            int nEndCharItemOffset = paragraph.getLength() - 1;
            if (paragraphIndex == lastVisibleElementPosition.getParagraphIndex()) {
                nEndCharItemOffset = lastVisibleElementPosition.getOffset();
            }
            for (int i = nStartCharItemOffset; i <= nEndCharItemOffset; i++) {
                ContentElement item = paragraph.getItem(i);
                if (item instanceof CharItem) {
                    CharItem charItem = (CharItem) item;
                    // Empty char items and elements that are not CharItem add nothing to the text.
                    if (CharItem.EMPTY.equals(charItem)) {
                        continue;
                    }

                    result.append(charItem.getChars(), charItem.getOffset(), charItem.getLength());
                }
            }

            String s = result.toString();
            // Paragraphs that give no characters are left out, so the list can hold fewer strings
            // than the number of paragraphs walked.
            if (!TextUtils.isEmpty(s))
                visibleContents.add(s);

            // Only the first paragraph starts at the start position's offset; every later one
            // starts at item 0.
            nStartCharItemOffset = 0;
        }

        return visibleContents;
    }

    /**
     * Returns null when there is no widget, style or view, and also for a flip page that is not a
     * TextPageView; otherwise it returns the page's lines or the scrolling view's visible lines.
     */
    @Override
    public List<TextLine> getVisibleLineInfo() {
        if (pageWidget == null) {
            return null;
        }
        if (mAnimationStyle == null) {
            return null;

        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return null;
        }

        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                BasePageView pageElement = abstractPageView.getCurrentPage();
                if (pageElement instanceof TextPageView) {
                    TextPageView textView = (TextPageView) pageElement;
                    return textView.getViews();
                }
                break;
            case ScrollVertical:
                app.paging.PageView scrollView = (app.paging.PageView) pageView;
                return scrollView.getVisibleLines();
        }
        return null;
    }

    /**
     * Under a flip style this is true only when the current page is a TextPageView; ScrollVertical
     * always reports true once a view exists.
     */
    @Override
    public boolean isVisiableContent() {
        if (pageWidget == null) {
            return false;
        }
        if (mAnimationStyle == null) {
            return false;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return false;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                return abstractPageView.getCurrentPage() instanceof TextPageView;
            case ScrollVertical:
                return true;
        }
        return false;
    }

    /**
     * ScrollVertical reads getStartPosition directly, unlike the flip branch.
     */
    @Override
    @Nullable
    public TextWordPosition getFirstVisibleElementPosition() {
        if (pageWidget == null) {
            return null;
        }
        if (mAnimationStyle == null) {
            return null;

        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return null;
        }

        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                BasePageView pageElement = abstractPageView.getCurrentPage();
                // Only positioned pages carry positions; a page begins at its getEndPosition()
                // (see PositionedPage). For other page kinds this returns null.
                if (pageElement instanceof PositionedPage) {
                    PositionedPage positionedPage = (PositionedPage) pageElement;
                    return positionedPage.getEndPosition();
                }
                break;
            case ScrollVertical:
                app.paging.PageView scrollView = (app.paging.PageView) pageView;
                return scrollView.getStartPosition();
        }
        return null;
    }

    /**
     * ScrollVertical reads getEndPosition directly, mirroring getFirstVisibleElementPosition.
     */
    @Override
    public TextWordPosition getLastVisibleElementPosition() {
        if (pageWidget == null) {
            return null;
        }
        if (mAnimationStyle == null) {
            return null;

        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return null;
        }

        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                BasePageView pageElement = abstractPageView.getCurrentPage();
                // Only positioned pages carry positions; a page ends at its getStartPosition()
                // (see PositionedPage). For other page kinds this returns null.
                if (pageElement instanceof PositionedPage) {
                    PositionedPage positionedPage = (PositionedPage) pageElement;
                    return positionedPage.getStartPosition();
                }
                break;
            case ScrollVertical:
                app.paging.PageView scrollView = (app.paging.PageView) pageView;
                return scrollView.getEndPosition();
        }
        return null;
    }

    /**
     * Detaches only the factory; every other stored setting and the page view remain.
     */
    @Override
    public void reset(){
        setBookPageFactory(null);
    }

    /**
     * Acts only when the page view is a BasePageFlipView whose current page is a TextPageView; in
     * every other case the call does nothing.
     */
    @Override
    public void setSelectedParagraph(TextWordPosition start, TextWordPosition end) {
        if (pageWidget == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        if (pageView instanceof BasePageFlipView) {
            BasePageView pageElement = ((BasePageFlipView) pageView).getCurrentPage();
            if (pageElement instanceof TextPageView) {
                TextPageView textView = (TextPageView) pageElement;
                textView.selectRange(start, end);
            }
        }
    }

    /**
     * The view is paused through pauseCursor; because instanceof is false for null, a missing page
     * view needs no separate check.
     */
    @Override
    public void clearCachePage() {
        if (pageWidget == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView instanceof BasePageFlipView) {
            ((BasePageFlipView) pageView).pauseCursor();
        }
    }

    /**
     * Follows the same rule as setSelectedParagraph: only a text page on a flip view has its
     * selection reset.
     */
    @Override
    public void exitParagraphSelected() {
        if (pageWidget == null) {
            return;
        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }
        if (pageView instanceof BasePageFlipView) {
            BasePageView pageElement = ((BasePageFlipView) pageView).getCurrentPage();
            if (pageElement instanceof TextPageView) {
                TextPageView textView = (TextPageView) pageElement;
                textView.resetSelection();
            }
        }
    }

    /**
     * Flip styles only; under ScrollVertical the call does nothing.
     */
    @Override
    public void showNextPage() {
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;

        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }

        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                abstractPageView.flipNext();
                break;
        }
    }

    /**
     * Same rule as showNextPage, flipping back one page.
     */
    @Override
    public void showPreviousPage() {
        if (pageWidget == null) {
            return;
        }
        if (mAnimationStyle == null) {
            return;

        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return;
        }

        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                abstractPageView.flipPrevious();
                break;
        }
    }

    /**
     * Always returns null in this implementation.
     */
    @Override
    public FrameLayout getMiddleView() {
        return null;
    }

    /**
     * ScrollVertical returns null, since only flip views expose a current page.
     */
    @Override
    public BasePageView getCurrentPage() {
        if (pageWidget == null) {
            return null;
        }
        if (mAnimationStyle == null) {
            return null;

        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return null;
        }
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                BasePageFlipView abstractPageView = (BasePageFlipView) pageView;
                return abstractPageView.getCurrentPage();
        }
        return null;
    }

    /**
     * Returns the text of a flip page as one string per paragraph; ScrollVertical and pages that
     * are not TextPageView give null.
     */
    @Override
    public List<String> getCurrentPageContent() {
        if (pageWidget == null) {
            return null;
        }
        if (mAnimationStyle == null) {
            return null;

        }
        PageView pageView = pageWidget.getPageView();
        if (pageView == null) {
            return null;
        }
        BasePageView pageElement;
        switch (mAnimationStyle) {
            case Simulation:
            case NoneAnimation:
            case SlidePager:
            case CoverHorizontal:
                // Reads the widget's page view a second time rather than reusing the one already
                // checked above.
                BasePageFlipView abstractPageView = (BasePageFlipView) pageWidget.getPageView();
                if (abstractPageView == null) {
                    return null;
                }
                pageElement = abstractPageView.getCurrentPage();
                if (pageElement instanceof TextPageView) {
                    TextPageView textView = (TextPageView) pageElement;
                    return getContentFromPage(textView);
                }
                break;
            case ScrollVertical:
                break;
        }
        return null;
    }

    /**
     * Collects the text of CharItems from start onward, across paragraphs, until its length passes
     * wordCount, so the limit is counted in characters. It stops as soon as the length is greater
     * than wordCount. With wordCount 10 and items of length 4, it returns after the third item
     * with 12 characters. Unlike getContentFromPage it does not skip CharItem.EMPTY.
     */
    @Override
    public String getText(Book book, TextWordPosition start, int wordCount) {
        int paragraphIndex = start.getParagraphIndex();
        Paragraph paragraph;
        int nStartCharItemOffset = start.getOffset();
        StringBuilder result = new StringBuilder();

        // A start paragraph at or beyond the book's paragraph count skips the loop and returns an
        // empty string.
        for (; paragraphIndex < book.getParagraphCount(); paragraphIndex++) {
            paragraph = book.getParagraphAt(paragraphIndex);
            for (int i = nStartCharItemOffset; i < paragraph.getLength(); i++) {
                ContentElement item = paragraph.getItem(i);
                if (item instanceof CharItem) {
                    CharItem charItem = (CharItem) item;

                    result.append(charItem.getChars(), charItem.getOffset(), charItem.getLength());

                    if (result.length() > wordCount) {
                        return result.toString();
                    }
                }
            }
            // After the first paragraph, reading starts from item 0 of each following paragraph.
            nStartCharItemOffset = 0;
        }
        return result.toString();
    }

}
