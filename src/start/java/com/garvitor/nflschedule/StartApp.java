/*
 * Runs one Robolectric test on a 360x640 dp xhdpi screen with native graphics, so drawing produces
 * real pixels. It reaches the main activity through TestApp.mainScreen and then reads the toolbar
 * title, the tab titles and the visible rows of the first page. Last, it draws the whole window
 * into a bitmap and writes it out.
 */
package com.garvitor.nflschedule;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine: `mvn test -Dtest=StartApp`. It gives the app a new device,
 * starts the data host stand-in, launches SplashLoad, follows the app to its main screen, prints
 * what that screen shows and saves a picture of it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // mainScreen performs a first start and builds the activity from the last intent started.
        // Idling the main looper afterwards lets the pager and the list lay out before their
        // children are read.
        MainActivity main = TestApp.mainScreen();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + main.getIntent().getAction());
        System.out.println("Toolbar: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = main.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(" [").append(tabs.getTabAt(i).getText()).append("]");
        System.out.println(titles);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page 0 is REG SEASON; getListView only works once that fragment's view exists, which the
        // idle above allows.
        ListFragment season = (ListFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(0);
        ListView list = season.getListView();
        System.out.println("REG SEASON, from row " + list.getFirstVisiblePosition() + ":");
        // Only rows laid out on screen are children, and child 0 is the row at
        // getFirstVisiblePosition, so the printout starts wherever the list opened scrolled.
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("  " + texts(list.getChildAt(i)));

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size, so the picture covers the whole window,
        // status and tool bars included.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }

    /**
     * Flattens a row depth first: a TextView yields its text with newlines turned into spaces, and
     * a group joins its children's non-empty texts with " | ". For example, TextViews "ATL d CLE
     * 24-17", "" and "8:15 PM" give "ATL d CLE 24-17 | 8:15 PM"; any other view yields "".
     */
    private static String texts(View row) {
        if (row instanceof TextView) return ((TextView) row).getText().toString().replace('\n', ' ');
        StringBuilder all = new StringBuilder();
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                String text = texts(((ViewGroup) row).getChildAt(i));
                if (!text.isEmpty()) all.append(all.length() == 0 ? "" : " | ").append(text);
            }
        }
        return all.toString();
    }
}
