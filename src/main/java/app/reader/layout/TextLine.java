/*
 * Holds one laid-out row of overlay items with its height, its summed item width (offset), copies
 * of the positions where it starts and ends, an optional background and an optional LineCallback.
 * Lifecycle calls such as attachView, layoutView, prepareView, resumeView, pauseView, detachView
 * and setStyle are forwarded to every item in list order through forEachWord. Items reach the row
 * through childCallback, which passes view additions, margins and change notifications on to the
 * listener and does nothing when none is set. justify sets each item's x and y from the row's free
 * space, and draw then paints the background and each item inside its own translated, clipped box.
 */
package app.reader.layout;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.core.ui.line.RangeStyle;
import com.zalratec.core.ui.page.TextWordPosition;

import java.util.ArrayList;
import java.util.List;

import app.overlay.Lifecycle2;
import app.overlay.OverlayItem;
import app.overlay.TextItem;

import reader.page.PageViewContract;
import reader.page.TextWordRange;

public class TextLine implements TextWordRange, Lifecycle2 {


    /**
     * 文字项列表
     */
    public final List<OverlayItem> words = new ArrayList<OverlayItem>();
    /**
     * 高度（行高）
     */
    public float height;
    /**
     * 偏移值
     */
    public float offset;
    public float spacing;

    /**
     * Final instances: the setters copy into them, so callers can reuse the position objects they
     * pass.
     */
    public final TextWordPosition startPosition = new TextWordPosition();
    public final TextWordPosition endPosition = new TextWordPosition();

    /**
     * When null, child view requests and change notifications are dropped, and getMarginTop2
     * returns 0.
     */
    public LineCallback listener;
    /**
     * 背景
     */
    public Drawable background;

    /**
     * Last style passed to setStyle, which also pushes it to every item.
     */
    public PageViewContract style;

    public interface LineCallback {
        void removeView(View view);

        int getMarginTop();

        void onLineChanged(TextLine page);

        void onLineRequestLayout(TextLine page);

        void addView(View view);
    }

    /**
     * 添加文字项
     */
    public void addWord(OverlayItem word) {
        words.add(word);
    }


    /**
     * 获取文字项列表
     */
    public List<OverlayItem> getWords() {
        return words;
    }

    /**
     * 获取第一个文字项
     */
    public OverlayItem getFirstWord() {
        if (words.size() > 0) {
            return words.get(0);
        }
        return null;
    }

    /**
     * 按顺序访问文字项
     */
    public final void forEachWord(LineVisitor callback) {
        // Visits getWords() in order; words must not be added during a visit, because the
        // ArrayList iterator would then throw ConcurrentModificationException.
        for (OverlayItem word : getWords()) {
            callback.visit(word);
        }
    }

    /**
     * 访问文字项接口
     */
    public interface LineVisitor {
        void visit(Lifecycle2 lifecycle);
    }


    /**
     * 获取最后一个文字项
     */
    public OverlayItem getLastWord() {
        int count = words.size();
        if (count > 0) {
            return words.get(count - 1);
        }
        return null;
    }

    /**
     * 对添加在文本行上的文本进行布局。
     */
    @Override
    public void layoutView(ViewGroup group) {
        forEachWord(new TextLine.LineVisitor() {

            @Override
            public void visit(Lifecycle2 lifecycle) {
                layoutGroup(group, lifecycle);
            }
        });
    }

    /**
     * 对视图进行布局。
     */
    public static void layoutGroup(ViewGroup group, Lifecycle2 lifecycle) {
        lifecycle.layoutView(group);
    }

    /**
     * 计算文本行上的所有文字项的偏移值。
     */
    public static void justify(TextLine line, RangeStyle align, int width, float offsetY) {
        List<OverlayItem> words = line.getWords();
        int wordCount = words == null ? 0 : words.size();
        if (wordCount <= 0) {
            return;
        }

        float offsetX = 0;
        float spacing = 0;
        // Free space: for example, width 300 and offset 260 give 40, so Center shifts every item
        // by 20 and Right shifts it by 40.
        float emptyWidth = width - line.getOffset();
        switch (align) {
            case Center:
                offsetX = emptyWidth / 2;
                break;
            case Right:
                offsetX = emptyWidth;
                break;
            case Spread:
                // Spread fills only small gaps: free space between 0 and TextItem.getEmptyHeight()
                // is split over the wordCount - 1 gaps, so 12 over 4 words adds 4 after each word,
                // while larger gaps stay left-aligned. With one word the float division by zero
                // yields infinity, which only affects the offset after the last word.
                if (emptyWidth > 0 && emptyWidth < TextItem.getEmptyHeight()) {
                    spacing = emptyWidth / (wordCount - 1);
                }
                break;
            default:
                break;
        }

        // Every word shares offsetY; each x is the previous x plus the previous word's width and
        // the spacing.
        for (int i = 0; i < wordCount; ++i) {
            OverlayItem word = words.get(i);
            word.setOffsetX(offsetX);
            word.setOffsetY(offsetY);
            offsetX += (word.getWidth() + spacing);
        }
    }

    public void setBackground(Drawable background) {
        // Locks on the row as drawBackground does, so the background is never swapped while it is
        // being drawn.
        synchronized (this) {
            this.background = background;
        }
    }

    @Override
    public void setStyle(PageViewContract style) {
        this.style = style;
        forEachWord(new LineVisitor() {

            @Override
            public void visit(Lifecycle2 lifecycle) {
                applyStyle(style, lifecycle);
            }
        });
    }

    /**
     * 更新文字项样式。
     */
    public static void applyStyle(PageViewContract style, Lifecycle2 lifecycle) {
        lifecycle.setStyle(style);
    }

    public void draw(Canvas canvas) {
        List<OverlayItem> items = getWords();
        int itemCount = items == null ? 0 : items.size();
        if (itemCount <= 0) {
            return;
        }

        // The background comes first so items paint over it; a row with no items draws nothing,
        // not even its background.
        drawBackground(canvas);

        for (int i = 0; i < itemCount; ++i) {
            OverlayItem item = items.get(i);

            // Save, translate and clip let each item draw from 0,0 in its own coordinates without
            // painting outside its width and height; restoreToCount undoes both before the next
            // item.
            int sc = canvas.save();
            canvas.translate(item.getOffsetX(), item.getOffsetY());
            canvas.clipRect(0, 0, item.getWidth(), item.getHeight());
            item.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }


    /**
     * 绘制背景。
     */
    public final void drawBackground(Canvas canvas) {
        synchronized (this) {
            Drawable background = this.background;
            if (background == null) {
                return;
            }
            // The drawable uses its own bounds, unaffected by the per-item translation.
            background.draw(canvas);
        }
    }

    /**
     * 文字项的宿主回调，转发给文本行监听
     */
    public OverlayItem.Host childCallback = new OverlayItem.Host() {

        @Override
        public void addView(View view) {
            TextLine.this.addChildView(view);
        }

        @Override
        public void removeView(View view) {
            TextLine.this.removeChildView(view);
        }

        @Override
        public int getMarginTop() {
            return TextLine.this.getMarginTop2();
        }

        @Override
        public void onItemChanged(OverlayItem item) {
            TextLine.this.notifyChanged();
        }

        @Override
        public void onItemUpdated(OverlayItem item) {
            TextLine.this.notifyAttached();
        }
    };

    /**
     * 添加子视图
     */
    public void addChildView(View view) {
        LineCallback listener = this.listener;
        if (listener != null) {
            listener.addView(view);
        }
    }

    /**
     * x is in row coordinates as set by justify; each item covers the half-open range from offsetX
     * up to offsetX + width, so a point in a Spread gap or past the end returns null.
     */
    public OverlayItem wordAt(float x) {
        for (OverlayItem item : this.getWords()) {
            float startX = item.getOffsetX();
            if (x >= startX && x < startX + item.getWidth()) {
                return item;
            }
        }
        return null;
    }

    public TextLine setHeight(float height) {
        this.height = height;
        return this;
    }

    public float getHeight() {
        return height;
    }

    public float getOffset() {
        return offset;
    }

    public TextLine setSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    public TextLine setOffset(float offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public void attachView(ViewGroup group) {
        forEachWord(new TextLine.LineVisitor() {
            @Override
            public void visit(Lifecycle2 lifecycle) {
                attachGroup(group, lifecycle);
            }
        });
    }

    public void removeChildView(View view) {
        LineCallback listener = this.listener;
        if (listener != null) {
            listener.removeView(view);
        }
    }

    public int getMarginTop2() {
        LineCallback listener = this.listener;
        return listener != null ? listener.getMarginTop() : 0;
    }

    public void notifyChanged() {
        LineCallback listener = this.listener;
        if (listener != null) {
            listener.onLineChanged(this);
        }
    }

    public void notifyAttached() {
        LineCallback listener = this.listener;
        if (listener != null) {
            listener.onLineRequestLayout(this);
        }
    }

    /**
     * 附着到父容器。
     */
    public static void attachGroup(ViewGroup group, Lifecycle2 lifecycle) {
        lifecycle.attachView(group);
    }

    public void setStartPosition(TextWordPosition callback) {
        // Copies rather than keeping the reference, so later changes to the argument do not move
        // the row.
        startPosition.copyFrom(callback);
    }

    public void setEndPosition(TextWordPosition callback) {
        endPosition.copyFrom(callback);
    }

    /**
     * As with PositionedPage, the range reads from its far side: getStartPosition() is where the
     * row ends and getEndPosition() where it begins; the pages and the scroll view rely on this.
     */
    @Override
    public TextWordPosition getStartPosition() {
        return endPosition;
    }

    @Override
    public TextWordPosition getEndPosition() {
        return startPosition;
    }

    @Override
    public void prepareView() {
        forEachWord(new TextLine.LineVisitor() {
            @Override
            public void visit(Lifecycle2 lifecycle) {
                lifecycle.prepareView();
            }
        });
    }

    @Override
    public void resumeView() {
        forEachWord(new TextLine.LineVisitor() {
            @Override
            public void visit(Lifecycle2 lifecycle) {
                resumeAll(lifecycle);
            }
        });
    }

    @Override
    public void pauseView() {
        forEachWord(new TextLine.LineVisitor() {
            @Override
            public void visit(Lifecycle2 lifecycle) {
                pauseAll(lifecycle);
            }
        });
    }

    public static void resumeAll(Lifecycle2 lifecycle) {
        lifecycle.resumeView();
    }

    public static void pauseAll(Lifecycle2 lifecycle) {
        lifecycle.pauseView();
    }

    @Override
    public void detachView(ViewGroup group) {
        forEachWord(new TextLine.LineVisitor() {
            @Override
            public void visit(Lifecycle2 lifecycle) {
                detachGroup(group, lifecycle);
            }
        });
    }

    public static void detachGroup(ViewGroup group, Lifecycle2 lifecycle) {
        lifecycle.detachView(group);
    }

    /**
     * Calls OverlayItem.resume directly, whereas resumeView goes through each item's
     * Lifecycle2.resumeView.
     */
    public final void resumeWords() {
        for (OverlayItem word : getWords()) {
            word.resume();
        }
    }

    public final void pauseWords() {
        for (OverlayItem word : getWords()) {
            word.pause();
        }
    }

    public void showWords() {
        for (OverlayItem word : getWords()) {
            word.show();
        }
    }


}
