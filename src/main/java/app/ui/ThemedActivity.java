/*
 * Sets orientation and theme before the base onCreate runs, then tints the title and icon of each
 * options-menu item with the toolbar tint colour from ConfigProvider. As it extends BaseActivity,
 * the session check still runs after theming.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import app.misc.StyleRes;

import app.res.BoolRes;

import app.ui.binding.ConfigProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemedActivity extends BaseActivity {
    // Phones are locked to portrait (1), tablets stay unspecified (-1).
    public int getOrientationForDevice() {
        return !getResources().getBoolean(BoolRes.isTablet) ? 1 : -1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Orientation and theme must be set before super.onCreate, since setTheme has to precede
        // view inflation.
        setRequestedOrientation(getOrientationForDevice());
        ConfigProvider.applyTo(this);
        this.setTheme(ConfigProvider.isDarkTheme(this) ? StyleRes.BradatraTheme_Dark : StyleRes.BradatraTheme_Light);
        super.onCreate(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter((Object) menu, "menu");
        super.onCreateOptionsMenu(menu);
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue((Object) applicationContext, "getApplicationContext(...)");
            int tintColor = ConfigProvider.from(applicationContext).getToolbarTintThemeColor();
            if (item.getTitle() != null) {
                SpannableString spannableString = new SpannableString(item.getTitle());
                // The span runs from 0 to the title length, so a title like "Save" is coloured on
                // all four characters.
                spannableString.setSpan(new ForegroundColorSpan(tintColor), 0, spannableString.length(), 0);
                item.setTitle(spannableString);
            }
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this drawable its own state, so the colour filter does not spread
                // to other users of the same resource.
                icon.mutate();
                icon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
        // Returns true whatever super returned, so the menu is shown.
        return true;
    }
}
