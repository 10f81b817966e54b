/*
 * String keys for passing crop results: output URI and path, image size, offsets, aspect ratio and
 * custom data. The output URI key uses the uCrop library's package prefix.
 */
package app.picker2;

public class ImageCropExtras {
    public static final String outputUriKey = "com.yalantis.ucrop.OutputUri";
    public static final String customExtraKey = "customExtraData";
    public static final String outputPathKey = "outPutPath";
    public static final String imageWidthKey = "imageWidth";
    public static final String imageHeightKey = "imageHeight";
    public static final String offsetXKey = "offsetX";
    public static final String offsetYKey = "offsetY";
    public static final String aspectRatioKey = "aspectRatio";
}
