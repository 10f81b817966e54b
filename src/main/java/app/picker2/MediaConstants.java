/*
 * Media-type codes 0 to 3 (all, image, video, audio) with matching MIME filter strings, and
 * getters that return the codes. The all-media MIME string lists images and video joined by a
 * comma and does not include audio.
 */
package app.picker2;

public class MediaConstants {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final String MIME_ALL_MEDIA = "image/*,video/*";
    public static final String MIME_IMAGE = "image/*";
    public static final String MIME_VIDEO = "video/*";
    public static final String MIME_AUDIO = "audio/*";

    public static int getAllType() {
        return TYPE_ALL;
    }

    public static int getImageType() {
        return TYPE_IMAGE;
    }

    public static int getVideoType() {
        return TYPE_VIDEO;
    }

    public static int getAudioType() {
        return TYPE_AUDIO;
    }
}
