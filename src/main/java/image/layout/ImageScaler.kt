/*
 * Computes how a bitmap is scaled and shifted to fit a container for a given ImageView.ScaleType.
 * Callers run computeScale with the container and bitmap sizes, then read the public fields
 * offsetX, offsetY, scaleX, scaleY, scale and fitWidth. Each computation starts from reset(), and
 * each branch then sets only the fields it needs. If any size is zero the call returns early, so
 * the fields keep the previous result.
 */
package image.layout

import android.widget.ImageView
import kotlin.math.max

/**
 * 图片缩放处理
 *
 * 计算缩放系数与偏移量
 */
class ImageScaler {
    /**
     * 像素坐标的偏移
     */
    var offsetX: Float = 0f
    var offsetY: Float = 0f

    /**
     * 根据缩放类型计算缩放系数与偏移量
     */
    fun computeScale(
        width: Float,
        height: Float,
        bitmapWidth: Float,
        bitmapHeight: Float,
        scaleType: ImageView.ScaleType
    ) {
        // Returning here, before reset(), leaves the last result untouched and avoids dividing by
        // zero in the ratios below.
        if (width == 0f || height == 0f) return
        if (bitmapWidth == 0f || bitmapHeight == 0f) return

        // Branches assign only some fields, such as CENTER setting just the offsets, so the scale
        // fields must first be set back to 1 and the offsets to 0.
        reset()

        // These offsets center the unscaled bitmap and go negative when it is larger; for a
        // container width of 100 and a bitmap width of 160, left is -30.
        val left = (width - bitmapWidth) / 2.0f
        val top = (height - bitmapHeight) / 2.0f
        // A higher ratio means a relatively wider shape; for example, a 200x100 bitmap has 2.0 and
        // a 100x200 container has 0.5.
        val bitmapRatio = bitmapWidth / bitmapHeight
        val containerRatio = width / height
        val heightRatio = height / bitmapHeight
        val widthRatio = width / bitmapWidth

        when (scaleType) {
            ImageView.ScaleType.CENTER -> {
                /**
                 * 相对居中, 放大系数固定为1
                 */
                offsetX = left
                offsetY = top
            }

            ImageView.ScaleType.CENTER_CROP -> {
                /**
                 * 以长边为准缩放, 另一边裁剪
                 */
                if (bitmapRatio > containerRatio) {
                    scale = heightRatio
                    fitWidth = false
                    scaleX = heightRatio
                    scaleY = heightRatio
                    offsetX = (width - (bitmapWidth * heightRatio)) / 2
                } else {
                    scale = widthRatio
                    fitWidth = true
                    scaleX = widthRatio
                    scaleY = widthRatio
                    offsetY = (height - (bitmapHeight * widthRatio)) / 2
                }
            }

            ImageView.ScaleType.CENTER_INSIDE -> {
                /**
                 * 图宽高小于容器宽高, 相对居中, 放大系数固定为1
                 * 以短边为准缩放
                 */
                if (bitmapWidth < width && bitmapHeight < height) {
                    offsetX = left
                    offsetY = top
                } else {
                    /**
                     * 当图宽高比大于容器宽高比时,
                     * 以宽度为准缩放
                     */
                    if (bitmapRatio > containerRatio) {
                        scale = widthRatio
                        fitWidth = true
                        scaleX = widthRatio
                        scaleY = widthRatio
                        offsetY = (height - (bitmapHeight * widthRatio)) / 2
                    } else {
                        scale = heightRatio
                        fitWidth = false
                        scaleX = heightRatio
                        scaleY = heightRatio
                        offsetX = (width - (bitmapWidth * heightRatio)) / 2
                    }
                }
            }

            ImageView.ScaleType.FIT_CENTER -> {
                /**
                 * 以短边为准缩放, 相对居中
                 */
                if (bitmapRatio > containerRatio) {
                    scale = widthRatio
                    fitWidth = true
                    scaleX = widthRatio
                    scaleY = widthRatio
                    offsetY = (height - (bitmapHeight * widthRatio)) / 2
                } else {
                    scale = heightRatio
                    fitWidth = false
                    scaleX = heightRatio
                    scaleY = heightRatio
                    offsetX = (width - (bitmapWidth * heightRatio)) / 2
                }
            }

            ImageView.ScaleType.FIT_START -> {
                /**
                 * 以短边为准缩放, 相对居左
                 */
                if (bitmapRatio > containerRatio) {
                    scale = widthRatio
                    fitWidth = true
                    scaleX = widthRatio
                    scaleY = widthRatio
                } else {
                    scale = heightRatio
                    fitWidth = false
                    scaleX = heightRatio
                    scaleY = heightRatio
                }
            }

            ImageView.ScaleType.FIT_END -> {
                /**
                 * 以短边为准缩放, 相对居右
                 */
                if (bitmapRatio > containerRatio) {
                    scale = widthRatio
                    fitWidth = true
                    scaleX = widthRatio
                    scaleY = widthRatio
                    offsetY = height - (bitmapHeight * widthRatio)
                } else {
                    scale = heightRatio
                    fitWidth = false
                    scaleX = heightRatio
                    scaleY = heightRatio
                    offsetX = width - (bitmapWidth * heightRatio)
                }
            }

            // The axes stretch independently and the offsets stay 0; scale reports the larger
            // factor, and fitWidth is true only when the width factor is strictly larger.
            ImageView.ScaleType.FIT_XY -> {
                scale = max(widthRatio, heightRatio)
                fitWidth = widthRatio > heightRatio
                scaleX = widthRatio
                scaleY = heightRatio
            }

            else -> {
                // Any other scale type, such as MATRIX, falls back to a uniform width fit with no
                // offset.
                scale = widthRatio
                fitWidth = true
                scaleX = widthRatio
                scaleY = widthRatio
            }
        }
    }

    /**
     * Sets the identity state: no offset and unit scale on both axes.
     */
    fun reset() {
        offsetX = 0f
        offsetY = 0f
        scaleX = 1f
        scaleY = 1f
        scale = 1f
        fitWidth = false
    }

    /**
     * scaleX and scaleY differ only under FIT_XY; in every other branch they equal scale.
     */
    var scaleX = 1f
    var scaleY = 1f
    var scale = 1f
    /**
     * This is true when the width ratio was chosen as the uniform factor, or under FIT_XY when the
     * width factor is larger.
     */
    var fitWidth = false
}
