/*
 * Static helpers that take a Plugin and keep no state of their own.
 */
package app.plugin;

public final class PluginUtils {

    public static String getPluginTag(Plugin plugin) {
        return "";
    }

    public static void resetPlugin(Plugin plugin) {
    }
}
