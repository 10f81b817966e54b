/*
 * Groups the Android permission arrays requested together: storage, calendar, and camera with
 * storage.
 */
package constant;

import android.Manifest;

/** The permission sets the app asks for. */
public class PermissionNames {
    public static class StoragePermissions {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /**
         * The same array object as STORAGE, so a change to an element shows in both.
         */
        public static final String[] PERMISSIONS = STORAGE;
        public static final String[] CALENDAR = {
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        public static final String[] ALL = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
