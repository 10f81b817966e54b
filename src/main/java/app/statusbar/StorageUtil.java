package app.statusbar;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app keeps files it downloads. */
public class StorageUtil {
    /** The app's external download directory, or one under its files directory when there is no external storage. */
    public static File getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir;
    }
}
