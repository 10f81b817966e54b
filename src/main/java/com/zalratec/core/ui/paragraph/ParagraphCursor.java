/*
 * Draws a cursor made of a drawable bar and a filled circle next to an attached OverlayItem,
 * styled by a CursorStyle. attach, detach and drawCursor all lock on this object, so a draw never
 * sees the item change partway. Nothing is drawn until there is a style with a drawable and an
 * attached item. The style's START setting decides whether the cursor sits at the item's left or
 * right edge.
 */
package com.zalratec.core.ui.paragraph;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.overlay.OverlayItem;

//光标
public class ParagraphCursor {
    /**
     * Set by attach and cleared by detach; while it is null nothing is drawn.
     */
    public OverlayItem layout;
    public CursorStyle cursorStyle;
    public Paint paint;

    public ParagraphCursor() {
        // Anti-aliased so the circle edge is smooth; the colour is set on each draw from the
        // style.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void detach() {
        synchronized (this) {
            layout = null;
        }
    }

    public final void drawCursor(Canvas canvas) {
        synchronized (this) {
            if (cursorStyle == null || cursorStyle.getDrawable() == null
                    ||  layout == null) {
                return;
            }

            float cursorX, cursorY;
            //光标位置
            if (cursorStyle.getCursorPosition() == CursorStyle.CursorPosition.START) {
                cursorX = layout.getOffsetX() - cursorStyle.getWidth();
                cursorY = layout.getOffsetY() - cursorStyle.getRadius() * 2;
            } else {
                cursorX = layout.getRightEdge();
                cursorY = layout.getOffsetY() + layout.getContentHeight();
            }
            //画光标body
            cursorStyle.getDrawable().setBounds(0, 0, cursorStyle.getWidth(),
                    (int) layout.getContentHeight());
            // save and restoreToCount keep these translations from leaking into the caller's
            // canvas.
            int sc = canvas.save();
            canvas.translate(cursorX, layout.getOffsetY());
            cursorStyle.getDrawable().draw(canvas);
            canvas.restoreToCount(sc);
            //画小球
            sc = canvas.save();
            // Centres the ball on the bar: width 4 and radius 6 shift x by 2 - 6 = -4, then
            // drawCircle at (6, 6) puts the centre at the bar's middle.
            canvas.translate(cursorX + cursorStyle.getWidth()/2 - cursorStyle.getRadius(), cursorY);
            paint.setColor(cursorStyle.getColor());
            canvas.drawCircle(cursorStyle.getRadius(), cursorStyle.getRadius(), cursorStyle.getRadius(),
                    paint);
            canvas.restoreToCount(sc);

        }
    }

    //绘制光标
    public final void draw2(Canvas canvas) {
        drawCursor(canvas);
    }

    //挂载
    public ParagraphCursor attach(OverlayItem atLayout) {
        synchronized (this) {
            this.layout = atLayout;
            return this;
        }
    }

    //获取排版信息
    public OverlayItem getLayout() {
        return layout;
    }

    //获取光标样式
    public CursorStyle getCursorStyle() {
        return cursorStyle;
    }

    /**
     * Not synchronized, unlike attach and detach.
     */
    public void setCursorStyle(CursorStyle cursorStyle) {
        this.cursorStyle = cursorStyle;
    }
}
