/*
 * Creates one Plugin for an overlay item, or loads the list of plugins for a page view.
 */
package app.plugin;

import java.util.List;

import app.overlay.OverlayItem;
import reader.page.BasePageView;

public interface PluginFactory {
    Plugin createPlugin(OverlayItem type);

    List<Plugin> loadPlugins(BasePageView view);
}
