package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout a mapper lists inflates through DataBindingUtil into a binding whose views are found. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    private static final String[] MAPPERS = {
            "com.bradatra.android.mamo.DataBinderMapperImpl",
            "com.bradatra.android.mamo.common.DataBinderMapperImpl",
            "com.bradatra.android.mamo.downloads.DataBinderMapperImpl",
            "com.bradatra.android.mamo.purchase.DataBinderMapperImpl",
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String mapperName : MAPPERS) {
            SparseIntArray layouts = layoutLookup(Class.forName(mapperName));
            for (int i = 0; i < layouts.size(); i++) {
                int layoutId = layouts.keyAt(i);
                String name = activity.getResources().getResourceEntryName(layoutId);
                try {
                    // Attached to a parent, as the app inflates them, so <merge> layouts inflate too.
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(activity), true);
                    assertNotNull(name, binding);
                    // A view in only some variants of a layout (land, sw600dp ...) is null in the others.
                    boolean variants = hasVariants(name);
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            if (!variants && View.class.isAssignableFrom(field.getType()) && Modifier.isPublic(field.getModifiers())
                                    && field.get(binding) == null) {
                                failures.add(name + ": " + c.getSimpleName() + "." + field.getName() + " is null");
                            }
                        }
                    }
                    inflated++;
                } catch (Throwable e) {
                    failures.add(name + ": " + e);
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        System.out.println("inflated " + inflated + " layouts");
    }

    /** The mapper's static table of the layouts it serves, under whichever name it has. */
    private static SparseIntArray layoutLookup(Class<?> mapper) throws IllegalAccessException {
        for (Field field : mapper.getFields()) {
            if (field.getType() == SparseIntArray.class && Modifier.isStatic(field.getModifiers())) {
                return (SparseIntArray) field.get(null);
            }
        }
        throw new AssertionError(mapper + " has no layout table");
    }

    private static boolean hasVariants(String layout) {
        for (java.io.File dir : new java.io.File("src/main/res").listFiles()) {
            if (dir.getName().startsWith("layout-") && new java.io.File(dir, layout + ".xml").exists()) {
                return true;
            }
        }
        return false;
    }
}
