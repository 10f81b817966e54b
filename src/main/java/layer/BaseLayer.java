package layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * A drawable snapshot of one piece of data (a page or a line). draw() renders the data into a
 * cached bitmap off the main thread; drawBitmap() puts that bitmap on screen, or renders the data
 * directly while no bitmap has been made yet.
 */
public abstract class BaseLayer<T> {
    private final T data;
    private Bitmap bitmap;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public Drawable defaultDrawable;

    public BaseLayer(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void onDraw(Canvas canvas, T data);

    /** Renders the data into the layer's bitmap. */
    public void draw() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        synchronized (this) {
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, bitmapConfig);
            }
            bitmap.eraseColor(0);
            Canvas canvas = new Canvas(bitmap);
            if (defaultDrawable != null) {
                defaultDrawable.setBounds(0, 0, w, h);
                defaultDrawable.draw(canvas);
            }
            onDraw(canvas, data);
        }
    }

    /** Background painted under the data. */
    public void setDefaultDrawable(Drawable drawable) {
        this.defaultDrawable = drawable;
    }

    public Bitmap getDrawBitmap() {
        return bitmap;
    }

    public void drawBitmap(Canvas canvas, float x, float y, Paint paint) {
        Bitmap b = getDrawBitmap();
        if (b != null) {
            synchronized (this) {
                canvas.drawBitmap(b, x, y, paint);
            }
            return;
        }
        int saved = canvas.save();
        canvas.translate(x, y);
        onDraw(canvas, data);
        canvas.restoreToCount(saved);
    }

    public void drawBitmap(Canvas canvas, Matrix matrix, Paint paint) {
        Bitmap b = getDrawBitmap();
        if (b != null) {
            synchronized (this) {
                canvas.drawBitmap(b, matrix, paint);
            }
            return;
        }
        int saved = canvas.save();
        canvas.concat(matrix);
        onDraw(canvas, data);
        canvas.restoreToCount(saved);
    }

    /** The data's size changed: the next draw() makes a bitmap of the new size. */
    public void onSizeChange() {
        synchronized (this) {
            bitmap = null;
        }
    }

    public void recycle() {
        onSizeChange();
    }
}
