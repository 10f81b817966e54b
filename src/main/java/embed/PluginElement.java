package embed;

import app.plugin.Plugin;
import model.ContentElement;

/** A plugin view (chapter end, comments, loading...) embedded in a paragraph. */
public class PluginElement extends ContentElement {
    public final Plugin plugin;

    public PluginElement(Plugin plugin) {
        this.plugin = plugin;
    }

    public Plugin getPlugin() {
        return plugin;
    }
}
