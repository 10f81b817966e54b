/*
 * Inflates the app's view bindings and layouts inside a plain AppCompatActivity to catch layouts
 * that fail at run time. The first test finds binding classes by listing the directory holding the
 * compiled DialogCommon1Binding class, then calls each one's static inflate(LayoutInflater) by
 * reflection. The second test inflates every XML file under src/main/res/layout by resource id.
 * Both collect failures and report them all in one assertion message.
 */
package com.solritec.fqyd.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every built binding inflates its own layout through its own inflate() and finds each view it
 * binds, with the type it declares.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Converts the class's resource URL into a File, which requires the compiled bindings to
        // be plain files on disk rather than entries in a jar.
        File dir = new File(DialogCommon1Binding.class.getResource("DialogCommon1Binding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            // Only files ending in Binding.class are tried. Nested or helper class files in the
            // same directory are passed over.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.solritec.fqyd.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertTrue(binding.getRoot() != null);
                count++;
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Pins the exact number of bindings, so adding or removing a layout with a binding means
        // updating 222.
        assertEquals(222, count);
    }

    @Test
    public void everyLayoutInflates() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        String[] names = new File("src/main/res/layout").list();
        for (String name : names) {
            String layout = name.replace(".xml", "");
            // getIdentifier returns 0 for an unknown name. Inflating 0 then throws and is recorded
            // like any other failure.
            int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
            try {
                // A parent is given with attachToRoot false, so root layout parameters are
                // resolved without attaching the view.
                inflater.inflate(id, new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failures.add(layout + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Keeps the test from passing trivially on an almost empty layout directory.
        assertTrue(names.length > 200);
    }

}
