/*
 * Renders text as a QR code bitmap with zxing and can overlay a centred logo. Each module is
 * coloured with the caller's dark or light colour. createQrCode encodes with optional charset,
 * error-correction and margin hints and fills an ARGB_8888 bitmap pixel by pixel. When a logo is
 * given, it passes the bitmap to addLogo.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {
    // 未实现，始终返回 null
    public static Bitmap createQrCodeSimple(String url, int width, int height, String charset, String errorCorrection, String margin, int darkColor, int lightColor) {
        return null;
    }
    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     * <p>
     * charset  字符集
     * errorCorrection  容错级别
     * margin  空白边距
     * logo 非空时绘制到二维码中心作为logo
     */
    public static Bitmap createQrCode(String url, int width, int height, String charset, String errorCorrection
            , String margin, int darkColor, int lightColor, Bitmap logo, float logoScale) {
        // Returns null for an empty url or a zero or negative size. Only WriterException below becomes
        // null; other exceptions reach the caller.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // 判断宽高合法性
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            // A hint is added only when its string is non-empty; otherwise zxing uses its own
            // default for it.
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            if (!TextUtils.isEmpty(charset))
                hst.put(EncodeHintType.CHARACTER_SET, charset); // 编码
            if (!TextUtils.isEmpty(errorCorrection))
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            if (!TextUtils.isEmpty(margin)) hst.put(EncodeHintType.MARGIN, margin); // 边框距离

            QRCodeWriter writer = new QRCodeWriter();
            // The returned matrix is at least width by height, so reading x < width and y < height
            // stays in range.
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst); // 生成二维矩阵
            int[] pixels = new int[width * height];
            // 按二维矩阵逐个像素填充颜色
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are row-major: with width 200, module (3, 2) lands at index
                        // 2*200+3 = 403, matching setPixels with stride width.
                        pixels[y * width + x] = darkColor;
                    } else {
                        pixels[y * width + x] = lightColor;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            /*生成带logo二维码  start*/
            if (logo != null) {
                // The logo covers the fraction logoScale of the code's size; see addLogo.
                return addLogo(bitmap, logo, logoScale);
            }
            /*生成带logo二维码  end*/
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Draws logo centred on a copy of src, scaled to cover the fraction over of src's width and
     * height; width and height scale separately, so a non-square logo is stretched. A null src
     * gives null, a null logo returns src itself, and an over outside 0..1 becomes 1/5. Example: a
     * 500x500 code, a 50x50 logo and over 0.2 give a scale of 500*0.2/50 = 2. The logo is drawn at
     * 225..275 and scaled about 250, so it covers 200..300.
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo, float over) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        //比例超出范围时默认为1/5
        if (over < 0 || over > 1) {
            over = (float) 1 / 5;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        //创建一个新的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //在画布 0，0坐标上开始绘制原始图片
        canvas.drawBitmap(src, 0, 0, null);
        //在画布上绘制logo
        float s_w = srcWidth * over / logoWidth;
        float s_h = srcHeight * over / logoHeight;
        canvas.scale(s_w, s_h, srcWidth / 2, srcHeight / 2);
        //logo放在二维码中间
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return bitmap;
    }
}
