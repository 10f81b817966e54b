/*
 * A plugin that supplies the full-page loading view. createView inflates the view and keeps it for
 * getView, and detach hands the plugin to PluginUtils to be reset. attach and the lifecycle hooks
 * do nothing.
 */
package scene;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.plugin.Plugin;
import app.plugin.PluginUtils;
import com.solritec.fqyd.databinding.IReaderLoadingBinding;
import reader.page.PageViewContract;

/**
 * The page shown while a chapter is still being fetched: the loading view over the whole page.
 * As with the other plugins, calculateHeight gives the width and calculateWidth the height.
 */
public class LoadingContent implements Plugin {
    private final Context context;
    private View contentView;

    public LoadingContent(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return PluginUtils.getPluginTag(this);
    }

    @Override
    public void attach(PageViewContract view) {
    }

    @Override
    public void detach() {
        PluginUtils.resetPlugin(this);
    }

    @Override
    public View createView(FrameLayout parent, int width, int height) {
        // The view is inflated without being attached to the parent, so the caller must add the
        // returned view. Its layout params size it exactly to the given width and height.
        IReaderLoadingBinding binding = IReaderLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
        contentView = binding.getRoot();
        contentView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return contentView;
    }

    @Override
    public View getView() {
        // This is null until createView has run, and each createView call replaces the view held
        // here.
        return contentView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int calculateWidth(int width, int height) {
        // Under the crossed convention, a 1080 by 1920 request reports 1920 here and 1080 from
        // calculateHeight.
        return height;
    }

    @Override
    public int calculateHeight(int width, int height) {
        return width;
    }
}
