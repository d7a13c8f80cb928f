package com.example.whole.seller.Outlet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.example.whole.seller.MainMenuActivity;
import com.example.whole.seller.Models.Module;
import com.example.whole.seller.R;

import org.robolectric.Robolectric;

// The tests of issue 6 start from the main menu item, as a user does, and follow the screens it opens
public final class FromMenu {

    private FromMenu() {
    }

    public static <T extends Activity> T open(String item, Class<T> screen) {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        GridView grid = menu.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((Module) grid.getItemAtPosition(i)).getName().equals(item)) {
                grid.performItemClick(null, i, 0);
                return next(menu, screen);
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    // The screen that `from` started last
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
