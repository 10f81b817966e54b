/*
 * Static facade over ReaderManager: each method gets a manager for the given context and forwards
 * one query to it. If no manager is returned, the method answers false for the boolean checks or
 * null for the string and list getters, and never calls the manager. The user and locale getters
 * use getUserInstance; every other method uses getInstance. No state is kept here, so each call
 * looks up the manager again.
 */
package app.bridge;

import android.content.Context;

import java.util.List;

public class ReaderBridge {
    public static boolean isReaderReady(Context context){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return false;
        }
        // The instance is checked only for null; readiness itself comes from the static isReady
        // call, not from that instance.
        return ReaderManager.isReady();
    }

    public static boolean containsAllItems(Context context, List<String> filters){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return false;
        }
        return reader.containsAll(filters);
    }

    public static String getReaderToken(Context context){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getToken();
    }

    /**
     * Returns a raw List, and returns null when no manager is available, so callers must tell null
     * apart from an empty filtered result.
     */
    public static List filterItems(Context context, List<String> names){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.filter(names);
    }

    public static String getReaderName(Context context){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getName();
    }

    public static String getReaderId(Context context){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getId();
    }

    public static String getReaderTitle(Context context){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getTitle();
    }

    public static String getReaderAuthor(Context context){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getAuthor();
    }

    public static String getReaderCover(Context context){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getCover();
    }

    public static String getReaderPath(Context context){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getPath();
    }

    public static String getReaderSource(Context context){
        ReaderManager reader = ReaderManager.getInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getSource();
    }

    public static String getReaderUser(Context context){
        // Uses getUserInstance instead of getInstance, so this null check does not depend on the
        // accessor the other getters use.
        ReaderManager reader = ReaderManager.getUserInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getUser();
    }

    public static String getReaderLocale(Context context){
        ReaderManager reader = ReaderManager.getUserInstance(context);
        if (reader == null) {
            return null;
        }
        return reader.getLocale();
    }
}
