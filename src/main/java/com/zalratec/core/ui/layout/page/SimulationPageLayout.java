/*
 * Draws a page-curl flip: a layer holds the lifted page corner and a touch point, derives the fold
 * geometry from them, and paints the current page, the shadows and the mirrored back of the flap.
 * Touch input reaches the layer through setTouchPoint, setDeltaTouchPoint or setOffsetX, each of
 * which first adjusts the raw touch in checkTouchPoint and then recomputes every curve point in
 * calculatePoints, so drawPage sees consistent geometry. The outer flip view reacts to flip
 * callbacks by choosing the corner from the flip mode and press position, and builds animators
 * that drive the layer's offsetX. It also keeps the shared page renderer informed about flipping
 * state, current and next layer, screenshots and redraws. Within drawPage the foreground pass must
 * run first, because it builds the fold outline that the later shadow and back passes clip
 * against.
 */
package com.zalratec.core.ui.layout.page;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.zalratec.core.ui.layer.PageLayer;

import page.flip.BasePageFlipView;
import page.flip.DelayedAnimator;

import reader.page.BasePageView;

import app.reader.drawer.FlipPageDrawer;

import layer.BaseLayer;
import viewer.IntervalSettingPanel;

/**
 * Flip view that binds the page-curl layer to the renderer held in pageView; flip mode 1 sets the
 * lifted corner from the press, while mode 0 only forwards the touch point.
 */
public class SimulationPageLayout extends BasePageFlipView<SimulationPageLayout.TouchPointLayer> {

    /**
     * Per-page flip state: the corner, press and touch points, the fold geometry derived from
     * them, and the paths, gradients and matrix reused on every frame.
     */
    public class TouchPointLayer extends PageLayer {
        /**
         * Corner being lifted, in page pixels; the draw passes treat bottom-left (0,h) and
         * top-right (w,0) as one case and every other position as the mirrored case.
         */
        private float mCornerX;
        private float mCornerY;
        /**
         * Press position; of the two, only mDownY affects geometry here, through the vertical
         * bands in checkTouchPoint.
         */
        private float mDownX;
        private float mDownY;
        private float mMiddleX;
        private float mMiddleY;
        /**
         * Straight-line distance from touch to corner; a quarter of it is the width of the
         * next-page shadow band.
         */
        private float mTouchToCornerDis;
        /**
         * Raw touch as last set by input, kept apart from mTouch so the pinning and clamping
         * applied to mTouch never accumulate into later deltas.
         */
        private PointF mTouch2 = new PointF();
        /**
         * Effective touch used by all geometry and drawing; it differs from mTouch2 after
         * checkTouchPoint pins or clamps it, or after calculatePoints pulls it toward the corner.
         */
        private PointF mTouch = new PointF();
        /**
         * Each fold edge is a quadratic curve from a start on an edge line through the corner, via
         * a control on that line, to an end on the flap; set 1 lies on the line y = cornerY, set 2
         * on x = cornerX, and each vertex is its curve's midpoint.
         */
        private PointF mBezierStart1 = new PointF();
        private PointF mBezierControl1 = new PointF();
        private PointF mBezierVertex1 = new PointF();
        private PointF mBezierEnd1 = new PointF();
        private PointF mBezierStart2 = new PointF();
        private PointF mBezierControl2 = new PointF();
        private PointF mBezierVertex2 = new PointF();
        private PointF mBezierEnd2 = new PointF();
        /**
         * Outline of the lifted region, built by drawForeground and reused as a clip by the other
         * draw passes, so it must be rebuilt first in each frame.
         */
        private Path mPath0 = new Path();
        /**
         * Scratch outline rebuilt by each draw pass for its own clip.
         */
        private Path mPath1 = new Path();
        private GradientDrawable mBackShadowDrawableLTR;
        private GradientDrawable mBackShadowDrawableRTL;
        private GradientDrawable mFolderShadowDrawableLTR;
        private GradientDrawable mFolderShadowDrawableRTL;
        private GradientDrawable mFrontShadowDrawableHBT;
        private GradientDrawable mFrontShadowDrawableHTB;
        private GradientDrawable mFrontShadowDrawableVLR;
        private GradientDrawable mFrontShadowDrawableVRL;
        private Matrix mMatrix = new Matrix();
        /**
         * Row-major 3x3 values for the reflection in drawBack; only entries 0, 1, 3 and 4 are
         * rewritten, so the translation slots stay zero and the last entry stays 1.
         */
        private float[] mMatrixArray = {0, 0, 0, 0, 0, 0, 0, 0, 1.0f};
        private ColorMatrixColorFilter mColorMatrixFilter;

        public TouchPointLayer(BasePageView data) {
            super(data);
            ColorMatrix localColorMatrix = new ColorMatrix();
            // The 4x5 color matrix scales red, green and blue by 0.55 and adds 80 to each, and
            // scales alpha by 0.2; drawBack applies it to the flap's mirrored bitmap.
            localColorMatrix.set(new float[]{0.55f, 0.0f, 0.0f, 0.0f, 80.0f, 0.0f, 0.55f, 0.0f, 0.0f, 80.0f, 0.0f, 0.0f, 0.55f, 0.0f, 80.0f, 0.0f, 0.0f, 0.0f, 0.2f, 0.0f});
            mColorMatrixFilter = new ColorMatrixColorFilter(localColorMatrix);
            // Each gradient is built in opposite orientations so the draw passes can pick one by
            // which corner is lifted.
            int[] arrayOfInt1 = new int[]{0xaa666666, 0x666666};
            mBackShadowDrawableLTR = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, arrayOfInt1);
            mBackShadowDrawableLTR.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mBackShadowDrawableLTR.setDither(true);
            mBackShadowDrawableRTL = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, arrayOfInt1);
            mBackShadowDrawableRTL.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mBackShadowDrawableRTL.setDither(true);

            int[] arrayOfInt2 = new int[]{0x333333, 0xb0333333};
            mFolderShadowDrawableRTL = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, arrayOfInt2);
            mFolderShadowDrawableRTL.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mFolderShadowDrawableRTL.setDither(true);
            mFolderShadowDrawableLTR = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, arrayOfInt2);
            mFolderShadowDrawableLTR.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mFolderShadowDrawableLTR.setDither(true);

            int[] arrayOfInt3 = new int[]{0x80111111, 0x111111};
            mFrontShadowDrawableVLR = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, arrayOfInt3);
            mFrontShadowDrawableVLR.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mFrontShadowDrawableVRL = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, arrayOfInt3);
            mFrontShadowDrawableVRL.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mFrontShadowDrawableVRL.setDither(true);
            mFrontShadowDrawableHTB = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, arrayOfInt3);
            mFrontShadowDrawableHTB.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mFrontShadowDrawableHTB.setDither(true);
            mFrontShadowDrawableHBT = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, arrayOfInt3);
            mFrontShadowDrawableHBT.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mFrontShadowDrawableHBT.setDither(true);

            mTouch.x = 0.01f;
            mTouch.y = 0.01f;
        }

        /**
         * Derives the fold from corner and touch: the fold line is the perpendicular bisector of
         * the touch-to-corner segment, control1 and control2 are where it meets y = cornerY and x
         * = cornerX, and each end is where the line from touch to a control meets the start1 to
         * start2 chord. Must run after every touch or corner change and before drawPage.
         */
        public void calculatePoints() {
            BasePageView page = (BasePageView) getData();
            float f1;
            float f2;
            int w = page.getWidth();
            // With midpoint M and corner C, control1.x solves (x - Mx)(Cx - Mx) + (Cy - My)² = 0,
            // the point on y = cornerY whose offset from M is perpendicular to CM.
            mMiddleX = (mTouch.x + mCornerX) / 2;
            mMiddleY = (mTouch.y + mCornerY) / 2;
            mBezierControl1.x = mMiddleX - (mCornerY - mMiddleY) * (mCornerY - mMiddleY) / (mCornerX - mMiddleX);
            mBezierControl1.y = mCornerY;
            mBezierControl2.x = mCornerX;

            f1 = (mCornerX - mMiddleX) * (mCornerX - mMiddleX);
            // A touch level with the corner makes cornerY - middleY zero; 0.1 replaces it so
            // control2.y becomes a large finite value instead of an infinity.
            if (mCornerY - mMiddleY == 0) {
                f2 = 0.1f;
            } else {
                f2 = (mCornerY - mMiddleY);
            }
            mBezierControl2.y = mMiddleY - f1 / f2;
            // start1 sits half the corner-to-control1 distance beyond control1, on the side away
            // from the corner; start2 is placed the same way along x = cornerX.
            mBezierStart1.x = mBezierControl1.x - (mCornerX - mBezierControl1.x) / 2;
            mBezierStart1.y = mCornerY;
            // 当mBezierStart1.x < 0或者mBezierStart1.x > w
            if (mTouch.x > 0 && mTouch.x < w) {
                if (mBezierStart1.x < 0 || mBezierStart1.x > w) {
                    if (mBezierStart1.x < 0) {
                        // A negative start is moved past the right edge, so the single ratio w /
                        // start1.x below, always under 1, shrinks the touch distance in both
                        // overflow directions.
                        mBezierStart1.x = w - mBezierStart1.x;
                    }
                    float f3 = Math.abs(mCornerX - mTouch.x);
                    float f4 = w * f3 / mBezierStart1.x;
                    mTouch.x = Math.abs(mCornerX - f4);
                    float f5 = Math.abs(mCornerX - mTouch.x) * Math.abs(mCornerY - mTouch.y) / f3;
                    mTouch.y = Math.abs(mCornerY - f5);
                    mMiddleX = (mTouch.x + mCornerX) / 2;
                    mMiddleY = (mTouch.y + mCornerY) / 2;
                    mBezierControl1.x = mMiddleX - (mCornerY - mMiddleY) * (mCornerY - mMiddleY) / (mCornerX - mMiddleX);
                    mBezierControl1.y = mCornerY;
                    mBezierControl2.x = mCornerX;
                    f1 = (mCornerX - mMiddleX) * (mCornerX - mMiddleX);
                    if (mCornerY - mMiddleY == 0) {
                        f2 = 0.1f;
                    } else {
                        f2 = (mCornerY - mMiddleY);
                    }
                    mBezierControl2.y = mMiddleY - f1 / f2;
                    mBezierStart1.x = mBezierControl1.x - (mCornerX - mBezierControl1.x) / 2;
                }
            }
            mBezierStart2.x = mCornerX;
            mBezierStart2.y = mBezierControl2.y - (mCornerY - mBezierControl2.y) / 2;
            mTouchToCornerDis = (float) Math.hypot(mTouch.x - mCornerX, mTouch.y - mCornerY);
            // Each call replaces mBezierEnd1 or mBezierEnd2 with a new point rather than updating
            // it.
            mBezierEnd1 = getCross(mTouch, mBezierControl1, mBezierStart1, mBezierStart2);
            mBezierEnd2 = getCross(mTouch, mBezierControl2, mBezierStart1, mBezierStart2);
            // Vertex is the quadratic curve at t = 0.5, (P0 + 2·P1 + P2) / 4, the midpoint of each
            // fold curve.
            mBezierVertex1.x = (mBezierStart1.x + 2 * mBezierControl1.x + mBezierEnd1.x) / 4;
            mBezierVertex1.y = (2 * mBezierControl1.y + mBezierStart1.y + mBezierEnd1.y) / 4;
            mBezierVertex2.x = (mBezierStart2.x + 2 * mBezierControl2.x + mBezierEnd2.x) / 4;
            mBezierVertex2.y = (2 * mBezierControl2.y + mBezierStart2.y + mBezierEnd2.y) / 4;
        }

        /**
         * Turns the raw touch into the effective one using the press height and the current page's
         * height h. A press between h/3 and h/2 pins the touch to the top edge, one between h/2
         * and 2h/3 pins it to the bottom edge, and elsewhere the raw touch is followed. With h
         * 1600 the bands are 533 < y < 800 and 800 ≤ y < 1066, since h/3 is integer division
         * before doubling. Without a current page the effective touch keeps its previous value.
         */
        private void checkTouchPoint() {
            BasePageView bTemp = getCurrentPage();
            if (bTemp == null) return;
            int h = bTemp.getHeight();
            if (mDownY > h / 3 && mDownY < h / 2) {
                mTouch.y = 0;
                mTouch.x = mTouch2.x;
            } else if (mDownY >= h / 2 && mDownY < h / 3 * 2) {
                mTouch.x = mTouch2.x;
                mTouch.y = h;
            } else {
                mTouch.x = mTouch2.x;
                mTouch.y = mTouch2.y;
            }

            // 防止touch超出页面上下边界
            if (mTouch.y <= 0) {
                // Pinned values 0 and h end as 1 and h-1, so the effective touch never lies
                // exactly on the top or bottom edge.
                mTouch.y = 1;
            } else if (mTouch.y >= h) {
                mTouch.y = h - 1;
            }
        }

        /**
         * Paints the back of the flap: the page bitmap is mirrored across the fold line, tinted by
         * the color filter and clipped to the lifted region between the curve midpoints and the
         * touch. A folder shadow is then drawn along the crease. Reads mPath0, so drawForeground
         * must have run in this frame.
         */
        private void drawBack(Canvas canvas, Paint paint, float cornerX, float cornerY) {
            BasePageView data = (BasePageView) getData();
            int w0 = data.getWidth();
            int h0 = data.getHeight();
            GradientDrawable folderShadowDrawable;
            int left;
            int right;
            boolean bFlag = false;
            if (cornerX == 0 && cornerY == h0 || cornerX == w0 && cornerY == 0) {
                bFlag = true;
            } //如果是左下右上
            float f1;
            float f2;
            // (start1.x + control1.x)/2 - control1.x is a quarter of the corner-to-control1
            // distance, truncated by the int cast. With corner x 1000, control1.x 600 and start1.x
            // 400 it gives 100; f3, the smaller of the two quarters, is the folder shadow width.
            f1 = Math.abs((int) (mBezierStart1.x + mBezierControl1.x) / 2 - mBezierControl1.x);
            f2 = Math.abs((int) (mBezierStart2.y + mBezierControl2.y) / 2 - mBezierControl2.y);
            float f3 = Math.min(f1, f2);

            mPath1.reset();
            // Flap outline for the clip: both curve midpoints, end1, the touch and end2.
            mPath1.moveTo(mBezierVertex2.x, mBezierVertex2.y);
            mPath1.lineTo(mBezierVertex1.x, mBezierVertex1.y);
            mPath1.lineTo(mBezierEnd1.x, mBezierEnd1.y);
            mPath1.lineTo(mTouch.x, mTouch.y);
            mPath1.lineTo(mBezierEnd2.x, mBezierEnd2.y);
            mPath1.close();
            // In unrotated coordinates the shadow band runs from start1.x to the right for
            // bottom-left or top-right corners and to the left otherwise, with a one-pixel margin
            // on each side.
            if (bFlag) {
                left = (int) (mBezierStart1.x - 1);
                right = (int) (mBezierStart1.x + f3 + 1);
                folderShadowDrawable = mFolderShadowDrawableLTR;
            } else {
                left = (int) (mBezierStart1.x - f3 - 1);
                right = (int) (mBezierStart1.x + 1);
                folderShadowDrawable = mFolderShadowDrawableRTL;
            }
            int saveIndex = canvas.save();
            canvas.clipPath(mPath0);
            canvas.clipPath(mPath1, Region.Op.INTERSECT);
            paint.setColorFilter(mColorMatrixFilter);
            // (f7,f8) is the unit direction from control1 to control2, the fold line. Entries
            // [[1-2f8², 2f7f8], [2f7f8, 1-2f7²]] reflect across that direction, and the pre and
            // post translations move the mirror line onto control1.
            float f9 = (float) Math.hypot(cornerX - mBezierControl1.x, mBezierControl2.y - cornerY);
            float f7 = (cornerX - mBezierControl1.x) / f9;
            float f8 = (mBezierControl2.y - cornerY) / f9;
            mMatrixArray[0] = 1 - 2 * f8 * f8;
            mMatrixArray[1] = 2 * f7 * f8;
            mMatrixArray[3] = mMatrixArray[1];
            mMatrixArray[4] = 1 - 2 * f7 * f7;
            mMatrix.reset();
            mMatrix.setValues(mMatrixArray);
            mMatrix.preTranslate(-mBezierControl1.x, -mBezierControl1.y);
            mMatrix.postTranslate(mBezierControl1.x, mBezierControl1.y);
            // Paints a fallback under the mirrored page: the default drawable when present,
            // otherwise white.
            if (getDefaultDrawable() != null) getDefaultDrawable().draw(canvas);
            else canvas.drawColor(Color.WHITE);
            drawBitmap(canvas, mMatrix, paint);
            // The filter is removed so the caller's paint is returned without the tint.
            paint.setColorFilter(null);
            // Rotates about start1 by the fold angle so the band, one page diagonal long downward
            // from start1, follows the crease.
            float f5 = (float) Math.atan2(mBezierControl1.x - cornerX, mBezierControl2.y - cornerY);
            float f6 = (float) Math.toDegrees(f5);
            canvas.rotate(f6, mBezierStart1.x, mBezierStart1.y);
            Drawable drawable = folderShadowDrawable;
            drawable.setBounds(left, (int) mBezierStart1.y, right, (int) (mBezierStart1.y + getMaxLength()));
            drawable.draw(canvas);
            // Restoring to the saved count drops both clips and the rotation together.
            canvas.restoreToCount(saveIndex);
        }

        /**
         * Casts the current page's shadow just outside the lifted region, along the two flap edges
         * from the touch to control1 and to control2. Each band is a 25 px gradient rotated about
         * its control point and clipped to outside mPath0 and inside a quadrilateral built from a
         * point 35.35 px from the touch.
         */
        private void drawCurrentPagesShadow(Canvas canvas) {
            BasePageView data = (BasePageView) getData();
            int width = data.getWidth();
            int height = data.getHeight();
            Drawable drawable;
            double d3;
            int top2;
            int bottom;
            boolean bFlag = false;
            if (mCornerX == 0 && mCornerY == height || mCornerX == width && mCornerY == 0) {
                bFlag = true;
            }
            double d2;
            double f4, f5;
            float f2, f3;
            // The offset point (f2,f3) lies 35.35 px from the touch at 45 degrees minus the angle
            // of the touch-control1 edge. For the other corner pair, atan2's y term and the sign
            // of the y offset are flipped.
            if (bFlag) {
                d2 = Math.PI / 4 - Math.atan2(mBezierControl1.y - mTouch.y, mTouch.x - mBezierControl1.x);
                f4 = Math.cos(d2) * 35.35;
                f5 = Math.sin(d2) * 35.35;
                f2 = (float) (mTouch.x + f4);
                f3 = (float) (mTouch.y + f5);
            } else {
                d3 = Math.PI / 4 - Math.atan2(mTouch.y - mBezierControl1.y, mTouch.x - mBezierControl1.x);
                f4 = Math.cos(d3) * 35.35;
                f5 = Math.sin(d3) * 35.35;
                f2 = (float) (mTouch.x + f4);
                f3 = (float) (mTouch.y - f5);
            }
            // First band: the quadrilateral of offset point, touch, control1 and start1 bounds the
            // shadow along the touch-control1 edge.
            mPath1.reset();
            mPath1.moveTo(f2, f3);
            mPath1.lineTo(mTouch.x, mTouch.y);
            mPath1.lineTo(mBezierControl1.x, mBezierControl1.y);
            mPath1.lineTo(mBezierStart1.x, mBezierStart1.y);
            mPath1.close();
            int leftx, rightx;
            // Before rotation the 25 px band sits right of control1.x for bottom-left or top-right
            // corners and left of it otherwise.
            if (bFlag) {
                leftx = (int) mBezierControl1.x;
                drawable = mFrontShadowDrawableVLR;
                rightx = (int) mBezierControl1.x + 25;
            } else {
                leftx = (int) (mBezierControl1.x - 25);
                drawable = mFrontShadowDrawableVRL;
                rightx = (int) mBezierControl1.x + 1;
            }

            canvas.save();
            try {
                canvas.clipPath(mPath0, Region.Op.DIFFERENCE);
                canvas.clipPath(mPath1, Region.Op.INTERSECT);
            } catch (Exception e) {
            }

            // Rotates about control1 by the touch-control1 edge angle, so the band, one page
            // diagonal long upward from control1, runs along that edge.
            float f7 = (float) Math.atan2(mTouch.x - mBezierControl1.x, mBezierControl1.y - mTouch.y);
            float f8 = (float) Math.toDegrees(f7);
            canvas.rotate(f8, mBezierControl1.x, mBezierControl1.y);
            drawable.setBounds(leftx, (int) (mBezierControl1.y - getMaxLength()), rightx, (int) (mBezierControl1.y));
            drawable.draw(canvas);
            canvas.restore();

            // Second band, along the touch-control2 edge, uses a vertical gradient 25 px below or
            // above control2.y, picked by the same corner rule.
            mPath1.reset();
            mPath1.moveTo(f2, f3);
            mPath1.lineTo(mTouch.x, mTouch.y);
            mPath1.lineTo(mBezierControl2.x, mBezierControl2.y);
            mPath1.lineTo(mBezierStart2.x, mBezierStart2.y);
            mPath1.close();
            if (bFlag) {
                top2 = (int) mBezierControl2.y;
                drawable = mFrontShadowDrawableHTB;
                bottom = (int) (mBezierControl2.y + 25);
            } else {
                top2 = (int) (mBezierControl2.y - 25);
                drawable = mFrontShadowDrawableHBT;
                bottom = (int) (mBezierControl2.y + 1);
            }
            canvas.save();
            try {
                canvas.clipPath(mPath0, Region.Op.DIFFERENCE);
                canvas.clipPath(mPath1, Region.Op.INTERSECT);
            } catch (Exception e) {
            }

            f7 = (float) Math.atan2(mBezierControl2.y - mTouch.y, mBezierControl2.x - mTouch.x);
            f8 = (float) Math.toDegrees(f7);
            canvas.rotate(f8, mBezierControl2.x, mBezierControl2.y);
            // Extent comes from the distance i of control2 from the origin, using control2.y -
            // height when control2 is above the page. Past one page diagonal the band is shifted
            // left by i; otherwise it spans one diagonal ending at control2.x.
            float f9 = mBezierControl2.y;
            if (mBezierControl2.y < 0) {
                f9 = mBezierControl2.y - height;
            }
            int i = (int) Math.hypot(mBezierControl2.x, f9);
            if (i > getMaxLength()) {
                drawable.setBounds((int) (mBezierControl2.x - 25) - i, top2, (int) (mBezierControl2.x + getMaxLength()) - i, bottom);
            } else {
                drawable.setBounds((int) (mBezierControl2.x - getMaxLength()), top2, (int) (mBezierControl2.x), bottom);
            }
            drawable.draw(canvas);
            canvas.restore();
        }

        /**
         * Draws the current page everywhere except the lifted region; closing the outline through
         * the corner makes it cover the whole curl from start1 to start2.
         */
        private void drawForeground(Canvas canvas, float cornerX, float cornerY) {
            mPath0.reset();
            mPath0.moveTo(mBezierStart1.x, mBezierStart1.y);
            mPath0.quadTo(mBezierControl1.x, mBezierControl1.y, mBezierEnd1.x, mBezierEnd1.y);
            mPath0.lineTo(mTouch.x, mTouch.y);
            mPath0.lineTo(mBezierEnd2.x, mBezierEnd2.y);
            mPath0.quadTo(mBezierControl2.x, mBezierControl2.y, mBezierStart2.x, mBezierStart2.y);
            mPath0.lineTo(cornerX, cornerY);
            mPath0.close();
            int saveIndex = canvas.save();
            canvas.clipPath(mPath0, Region.Op.DIFFERENCE);
            drawBitmap(canvas, 0.0f, 0.0f, null);
            canvas.restoreToCount(saveIndex);
        }

        /**
         * Shadows the uncovered part of the next page beside the fold. The clip is mPath0
         * intersected with the polygon start1, vertex1, vertex2, start2, corner. The band is a
         * quarter of the touch-to-corner distance wide, so a touch 800 px from the corner gives
         * 200 px, and it is rotated about start1 to follow the fold.
         */
        private void drawNextPageShadow(Canvas canvas) {
            BasePageView data = (BasePageView) getData();
            int left, right;
            boolean bFlag = false;
            int w0 = data.getWidth();
            int h0 = data.getHeight();
            if (mCornerX == 0 && mCornerY == h0 || mCornerX == w0 && mCornerY == 0) {
                bFlag = true;
            }
            mPath1.reset();
            mPath1.moveTo(mBezierStart1.x, mBezierStart1.y);
            mPath1.lineTo(mBezierVertex1.x, mBezierVertex1.y);
            mPath1.lineTo(mBezierVertex2.x, mBezierVertex2.y);
            mPath1.lineTo(mBezierStart2.x, mBezierStart2.y);
            mPath1.lineTo(mCornerX, mCornerY);
            mPath1.close();
            // Fold angle from the corner-relative control offsets, the same angle drawBack uses
            // for the crease.
            float f1 = (float) Math.toDegrees(Math.atan2(mBezierControl1.x - mCornerX, mBezierControl2.y - mCornerY));
            GradientDrawable dSen;
            if (bFlag) {
                left = (int) (mBezierStart1.x);
                right = (int) (mBezierStart1.x + mTouchToCornerDis / 4);
                dSen = mBackShadowDrawableLTR;
            } else {
                left = (int) (mBezierStart1.x - mTouchToCornerDis / 4);
                right = (int) mBezierStart1.x;
                dSen = mBackShadowDrawableRTL;
            }
            canvas.save();
            try {
                canvas.clipPath(mPath0);
                canvas.clipPath(mPath1, Region.Op.INTERSECT);
            } catch (Exception e) {
            }
            canvas.rotate(f1, mBezierStart1.x, mBezierStart1.y);
            dSen.setBounds(left, (int) mBezierStart1.y, right, (int) (mBezierStart1.y + getMaxLength()));
            dSen.draw(canvas);
            canvas.restore();
        }

        /**
         * Intersects line p1p2 with line p3p4 in slope-intercept form, y = f1·x + f2 and y = f3·x
         * + f4. Equal slopes, or equal x within a pair, divide by zero in float and give infinite
         * or NaN coordinates instead of an exception. Returns a new point on each call.
         */
        public PointF getCross(PointF p1, PointF p2, PointF p3, PointF p4) {
            PointF crossP = new PointF();
            float f1 = (p2.y - p1.y) / (p2.x - p1.x);
            float f2 = (p1.y * p2.x - p2.y * p1.x) / (p2.x - p1.x);
            float f3 = (p4.y - p3.y) / (p4.x - p3.x);
            float f4 = (p3.y * p4.x - p4.y * p3.x) / (p4.x - p3.x);
            crossP.x = (f2 - f4) / (f3 - f1);
            crossP.y = f1 * crossP.x + f2;
            return crossP;
        }

        public float getDownX() {
            return mDownX;
        }

        public float getDownY() {
            return mDownY;
        }

        /**
         * Asks the outer view's renderer for this layer's screenshot.
         */
        @Override
        public Bitmap getDrawBitmap() {
            return getPageView(SimulationPageLayout.this).getScreenshot(this);
        }

        /**
         * Page diagonal, used as the shadow band length so a rotated band still spans the page.
         */
        public float getMaxLength() {
            BasePageView data = (BasePageView) getData();
            return (float) Math.hypot(data.getWidth(), data.getHeight());
        }

        /**
         * Effective touch x after adjustment, the value the animators start from.
         */
        public float getOffsetX() {
            return mTouch.x;
        }

        public float getOffsetY() {
            return mTouch.y;
        }

        /**
         * Order matters: drawForeground builds mPath0, which all three later passes clip against.
         */
        public void drawPage(Canvas canvas, Paint paint) {
            drawForeground(canvas, mCornerX, mCornerY);
            drawNextPageShadow(canvas);
            drawCurrentPagesShadow(canvas);
            drawBack(canvas, paint, mCornerX, mCornerY);
        }

        /**
         * These setters return the layer for chaining but do not recompute geometry; a new corner
         * takes effect at the next touch update.
         */
        public TouchPointLayer setCornerX(float cornerX) {
            mCornerX = cornerX;
            return this;
        }

        public TouchPointLayer setCornerY(float cornerY) {
            mCornerY = cornerY;
            return this;
        }

        /**
         * Moves the raw touch by a delta, so adjustments made to mTouch are not accumulated, then
         * recomputes.
         */
        public void setDeltaTouchPoint(float x, float y) {
            mTouch2.offset(x, y);
            checkTouchPoint();
            calculatePoints();
        }

        public TouchPointLayer setDownX(float downX) {
            mDownX = downX;
            return this;
        }

        public TouchPointLayer setDownY(float downY) {
            mDownY = downY;
            return this;
        }

        /**
         * Changes only the raw touch x, keeping its last y, then re-applies checkTouchPoint and
         * calculatePoints; the animators below name the same offsetX property.
         */
        public void setOffsetX(float offsetX) {
            mTouch2.x = offsetX;
            checkTouchPoint();
            calculatePoints();
        }

        /**
         * Sets the raw touch and recomputes; the corner should already be set for the geometry to
         * match it.
         */
        public void setTouchPoint(float x, float y) {
            mTouch2.set(x, y);
            checkTouchPoint();
            calculatePoints();
        }
    }

    /**
     * Static accessor the inner layer uses to reach this view's renderer.
     */
    public static FlipPageDrawer getPageView(SimulationPageLayout pageFlipping) {
        return pageFlipping.pageView;
    }

    /**
     * 页面渲染器
     */
    public FlipPageDrawer pageView;

    /**
     * Several callbacks call pageView without a null check, so a renderer is expected here.
     */
    public SimulationPageLayout(FlipPageDrawer pageView) {
        this.pageView = pageView;
    }

    /**
     * Animates the layer's offsetX from the current effective touch x to -width, past the left
     * edge.
     */
    @Override
    public DelayedAnimator createBackwardVertical(TouchPointLayer layer) {
        BasePageView data = layer.getData();
        return DelayedAnimator.create(layer, "offsetX", layer.getOffsetX(), -data.getWidth());
    }

    /**
     * Returns null; the horizontal creators in this class build no animator.
     */
    @Override
    public DelayedAnimator createForwardHorizontal(TouchPointLayer layer) {
        return null;
    }

    /**
     * Animates offsetX from the current effective touch x to twice the page width.
     */
    @Override
    public DelayedAnimator createForwardVertical(TouchPointLayer layer) {
        BasePageView data = layer.getData();
        return DelayedAnimator.create(layer, "offsetX", layer.getOffsetX(), 2 * data.getWidth());
    }

    /**
     * flipState 0 animates offsetX back to the page width; any other state animates it to 0.
     */
    @Override
    public DelayedAnimator createRestoreVertical(TouchPointLayer layer, int flipState) {
        BasePageView data = layer.getData();
        if (flipState == 0) {
            return DelayedAnimator.create(layer, "offsetX", layer.getOffsetX(), data.getWidth());
        } else {
            return DelayedAnimator.create(layer, "offsetX", layer.getOffsetX(), 0);
        }
    }

    @Override
    public TouchPointLayer createLayer(BasePageView page) {
        return new TouchPointLayer(page);
    }

    @Override
    public DelayedAnimator createBackwardHorizontal(TouchPointLayer layer) {
        return null;
    }

    @Override
    public DelayedAnimator createRestoreHorizontal(TouchPointLayer layer, int flipState) {
        return null;
    }

    /**
     * In flip mode 1 the press is recorded and the corner row is chosen by view half: with view
     * height 1600, a press at y 700 lifts a top corner (y 0). cornerY is set before setTouchPoint
     * so the recalculation sees it. Mode 0 only moves the touch, and other modes do nothing.
     */
    public final void updateTouchPoint(TouchPointLayer layer, float x, float y) {
        if (getFlipMode() == 1) {
            layer.setDownX(x);
            layer.setDownY(y);
            if (layer.getDownY() < getViewHeight() / 2) {
                // 上半区域
                layer.setCornerY(0);
            } else {
                // 下半区域
                layer.setCornerY(getViewHeight());
            }
            layer.setTouchPoint(x, y);
        } else if (getFlipMode() == 0) {
            layer.setTouchPoint(x, y);
        }
    }


    /**
     * Clears the renderer's flipping flag when an animation ends, whether or not it was aborted.
     */
    @Override
    public void onAnimationFinished(Animator animation, TouchPointLayer layer, boolean abort) {
        super.onAnimationFinished(animation, layer, abort);
        pageView.setFlipping(false, layer);
    }

    /**
     * Requests a redraw on every animation frame.
     */
    @Override
    public void onAnimationUpdate(int state, ValueAnimator animation) {
        super.onAnimationUpdate(state, animation);
        pageView.postInvalidateView();
    }

    /**
     * In mode 1, corner 0 lifts the right edge (x = view width) and corner 1 the left edge; other
     * values and modes keep the current cornerX.
     */
    @Override
    public void onBeforeFlip(TouchPointLayer layer, int corner) {
        super.onBeforeFlip(layer, corner);
        if (getFlipMode() == 1) {
            if (corner == 0) {
                layer.setCornerX(getViewWidth());
            } else if (corner == 1) {
                layer.setCornerX(0);
            }
        }
    }

    @Override
    public void onLayerActivate(TouchPointLayer layer) {
        pageView.setCurrentLayer(layer);
    }

    /**
     * Applies a drag delta and requests a redraw; the horizontal variant below applies the delta
     * without requesting one.
     */
    @Override
    public void onFlingVertical(TouchPointLayer layer, int corner, float deltaX, float deltaY) {
        layer.setDeltaTouchPoint(deltaX, deltaY);
        pageView.postInvalidateView();
    }

    @Override
    public void onFlingHorizontal(TouchPointLayer layer, int corner, float deltaX, float deltaY) {
        layer.setDeltaTouchPoint(deltaX, deltaY);
    }

    /**
     * Ends the renderer's previous flip and marks this layer as flipping, the same sequence
     * onFlipStarted uses.
     */
    @Override
    public void onLayerAttached(BaseLayer layer) {
        super.onLayerAttached(layer);
        pageView.onFlipFinished();
        pageView.setFlipping(true, layer);
    }

    /**
     * Mode 1 starts from the touch shifted horizontally by deltaStartX, records it as the press,
     * then picks cornerY by view half; mode 0 shifts the touch vertically by deltaStartY instead.
     */
    @Override
    public void onFlipStarted(TouchPointLayer layer, int flipMode, float deltaStartX, float deltaStartY, float touchX, float touchY) {
        super.onFlipStarted(layer, flipMode, deltaStartX, deltaStartY, touchX, touchY);

        pageView.onFlipFinished();
        pageView.setFlipping(true, layer);

        if (getFlipMode() == 1) {
            float x = touchX + deltaStartX;
            float y = touchY;
            layer.setDownX(x);
            layer.setDownY(y);
            layer.setTouchPoint(x, y);
            if (layer.getDownY() < getViewHeight() / 2) {
                // 上半区域
                layer.setCornerY(0);
            } else {
                // 下半区域
                layer.setCornerY(getViewHeight());
            }
        } else if (getFlipMode() == 0) {
            layer.setTouchPoint(touchX, touchY + deltaStartY);
        }
    }

    /**
     * Hands a recycled layer back to the renderer as its next layer.
     */
    @Override
    public void onLayerRecycle(TouchPointLayer layer) {
        pageView.setNextLayer(layer);
    }


    /**
     * After a page ends, the renderer captures a new screenshot when one is attached.
     */
    @Override
    public void onPageEnd() {
        super.onPageEnd();
        if (pageView != null) {
            pageView.captureScreenshot();
        }
    }

    /**
     * Detaching the source calls release on the renderer when one is attached.
     */
    @Override
    public void onSourceDetached(IntervalSettingPanel source) {
        super.onSourceDetached(source);
        if (pageView != null) {
            pageView.release();
        }
    }

    /**
     * Both prepare callbacks set up the touch through updateTouchPoint after the base handling.
     */
    @Override
    public void onPrepareForward(TouchPointLayer layer, float x, float y) {
        super.onPrepareForward(layer, x, y);
        updateTouchPoint(layer, x, y);
    }

    @Override
    public void onPrepareBackward(TouchPointLayer layer, float x, float y) {
        super.onPrepareBackward(layer, x, y);
        updateTouchPoint(layer, x, y);
    }

}
