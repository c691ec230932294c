package com.garvitor.nflschedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import datahost.DataHost;

/** The host's side for the tests: the data folder, the data host and following started screens. */
final class TestApp {

    static final String DB = "/data/data/com.garvitor.nflschedule/databases/nflsked.sqlite";
    static final List<Intent> started = new ArrayList<>();
    private static String host;

    /** Makes the app's data folder with no database in it, and points the app at the data host. */
    static void freshDevice() throws IOException {
        new File(DB).getParentFile().mkdirs();
        new File(DB).delete();
        new File(DB + "-journal").delete();
        if (host == null) host = DataHost.start("stubs");
        System.setProperty("datahost", host);
        started.clear();
    }

    /** Idles the main thread, collecting the screens started, until done holds. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(next);
            }
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** How many times the screen of that class was started. */
    static long startedCount(Class<? extends Activity> screen) {
        return started.stream().filter(i -> screen.getName().equals(resolve(i))).count();
    }

    /** The class name that the app's manifest gives the intent. */
    static String resolve(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** Starts the app from its launcher and waits for the data host's update to be applied. */
    static void firstStart() throws Exception {
        freshDevice();
        Robolectric.buildActivity(SplashLoad.class).setup();
        waitUntil(() -> startedCount(MainActivity.class) == 2);
    }

    /** The main screen that the first start ends on. */
    static MainActivity mainScreen() throws Exception {
        firstStart();
        return open(started.get(started.size() - 1));
    }

    /** The next screen that the app started. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a row of a list. */
    static void tap(ListView list, int position) {
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    /** The page that a WebView was given. */
    static String page(View webView) {
        return shadowOf((WebView) webView).getLastLoadData().data;
    }

    /** The page of the STATS category, opened by its intent. */
    static String statsPage(String category) throws Exception {
        Intent intent = new Intent("com.garvitor.nflschedule.STATSleaders").putExtra("category", category);
        return page(open(intent).findViewById(R.id.pagetext));
    }

    /** Builds the screen that the intent starts, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(resolve(intent));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs SQL on the installed database. */
    static void exec(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB, null);
        db.execSQL(sql);
        db.close();
    }

    /** One value from the installed database. */
    static String query(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }
}
