/*
 * MaterialCardView with a separate radius for each corner, read once from four attributes at
 * construction. The card's uniform radius is set to zero and its background is replaced. onDraw
 * clips the canvas to a rounded rectangle built from the four values before drawing.
 */
package com.solritec.fqyd.read.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;
import com.solritec.fqyd.R;

/**
 * 自定义四角不同弧角
 */

public class RadiusCardView extends MaterialCardView {

    /**
     * Pixel values from getDimension, final so they cannot change after construction. Example:
     * 12dp at density 2 is 24.
     */
    public final float radiusTopLeft;
    public final float radiusTopRight;
    public final float radiusBottomRight;
    public final float radiusBottomLeft;

    public RadiusCardView(Context context) {
        // Passes through the two-argument constructor to the three-argument one with
        // materialCardViewStyle, so every constructor reads the corner attributes.
        this(context,null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs,R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRadius(0);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        radiusTopLeft = array.getDimension(R.styleable.RadiusCardView_topLeftRadius, 0);
        radiusTopRight = array.getDimension(R.styleable.RadiusCardView_topRightRadius, 0);
        radiusBottomRight = array.getDimension(R.styleable.RadiusCardView_bottomRightRadius, 0);
        radiusBottomLeft = array.getDimension(R.styleable.RadiusCardView_bottomLeftRadius, 0);
        array.recycle();


        // A ColorDrawable created without a color is transparent.
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = getRectF();
        float[] radius = new float[8];
        // addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so each corner gets equal x and y radii.
        radius[1] = radius[0] = radiusTopLeft;
        radius[3] = radius[2] = radiusTopRight;
        radius[5] = radius[4] = radiusBottomRight;
        radius[7] = radius[6] = radiusBottomLeft;
        path.addRoundRect(rectF, radius, Path.Direction.CW);
        // Clipping before super.onDraw keeps the card's own drawing inside the rounded shape.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
