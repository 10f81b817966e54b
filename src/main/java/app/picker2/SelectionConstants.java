/*
 * Negative sentinel values for no selection and select-all, plus default (image) and second
 * (video) media types.
 */
package app.picker2;

public class SelectionConstants {
    public static final int SELECTION_NONE = -1;
    public static final int SELECTION_ALL = -2;


    public static final int DEFAULT_MEDIA_TYPE =MediaConstants.getImageType();
    public static final int SECOND_MEDIA_TYPE =MediaConstants.getVideoType();
}
