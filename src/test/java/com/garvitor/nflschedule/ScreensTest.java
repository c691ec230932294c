/*
 * Drives the app's screens after a first start: it selects main-screen tabs, taps rows, opens
 * started intents through TestApp.open and reads rows, toolbars and the HTML given to WebViews.
 * Most tests begin with TestApp.mainScreen or firstStart, so the database and the pages from the
 * data host are in place. Started intents are taken from the application's queue in order by
 * nextStarted, so each test reads an intent right after the action that started it.
 */
package com.garvitor.nflschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Shows the main screen's tab and returns the page on it. */
    private static Fragment tab(MainActivity main, int position) {
        // Setting the item and idling lets the pager attach that page's fragment before the
        // fragment manager is searched.
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first attached fragment of the same class as the adapter's page, so the
        // match relies on each tab's page having its own class.
        Class<?> page = ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getClass();
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown.getClass() == page) return shown;
        }
        // Fails when no attached fragment has that class.
        throw new AssertionError("no page on tab " + position);
    }

    /**
     * Drops section headers and keeps the game rows in adapter order.
     */
    private static List<EntryItem> games(ListAdapter adapter) {
        List<EntryItem> games = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!((Item) adapter.getItem(i)).isSection()) games.add((EntryItem) adapter.getItem(i));
        }
        return games;
    }

    /**
     * Reads the shown text of a child TextView, which is the rendered form of any markup.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsTheAppNameAndItsTabs() throws Exception {
        MainActivity main = TestApp.mainScreen();

        assertEquals("NFL Schedule", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The eight tab titles must appear in exactly this order.
        String[] titles = {"REG SEASON", "BY TEAM", "SUN NIGHT", "MON NIGHT", "THU NIGHT", "STANDINGS", "STATS", "PLAYOFFS"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText());
    }

    @Test
    public void regSeasonListsEveryGameUnderItsWeekScrolledToTheCounter() throws Exception {
        ListFragment season = (ListFragment) tab(TestApp.mainScreen(), 0);
        ListAdapter rows = season.getListAdapter();

        // 47 games plus three week headers at rows 0, 17 and 33. Week 1 holds rows 1–16 (16
        // games), week 2 rows 18–32 (15) and week 3 rows 34–49 (16): 16 + 15 + 16 = 47.
        assertEquals(47 + 3, rows.getCount());
        assertEquals("1", ((SectionItem) rows.getItem(0)).getTitle());
        assertEquals("2", ((SectionItem) rows.getItem(17)).getTitle());
        assertEquals("3", ((SectionItem) rows.getItem(33)).getTitle());
        // Each game's week must equal the header directly above it or the previous game's week, so
        // no game sits under the wrong header.
        for (int i = 1; i < rows.getCount(); i++) {
            if (!((Item) rows.getItem(i)).isSection()) {
                Item header = (Item) rows.getItem(i - 1);
                String week = header.isSection() ? ((SectionItem) header).getTitle() : ((EntryItem) header).tweek;
                assertEquals(week, ((EntryItem) rows.getItem(i)).tweek);
            }
        }
        // The list opens scrolled to row 33, the week 3 header.
        assertEquals(33, season.getListView().getFirstVisiblePosition());
        View row = rows.getView(1, null, season.getListView());
        // The text view holds the rendered short result, so its <b> tags do not appear in the
        // text.
        assertEquals("ATL d CLE 24-17", text(row, R.id.shortmatchup));
        assertEquals("Thu, Sep 7", text(row, R.id.gdate));
        // With local time off by default, the stored time is shown with its space, as "8:15 PM".
        assertEquals("8:15 PM", text(row, R.id.gtime));
    }

    @Test
    public void nightTabsListOnlyTheirGames() throws Exception {
        MainActivity main = TestApp.mainScreen();
        String[] types = {"SNF", "MNF", "TNF"};
        for (int i = 0; i < types.length; i++) {
            // Tabs 2, 3 and 4 hold the SNF, MNF and TNF pages in that order, each with three
            // games.
            List<EntryItem> games = games(((ListFragment) tab(main, 2 + i)).getListAdapter());
            assertEquals(3, games.size());
            for (EntryItem game : games) assertEquals(types[i], game.ttype);
        }
    }

    @Test
    public void tappingAGameOpensItsDetailThatShares() throws Exception {
        ListFragment season = (ListFragment) tab(TestApp.mainScreen(), 0);
        // Row 3 is the third game of week 1, because row 0 is the header.
        TestApp.tap(season.getListView(), 3);

        EntryDetail detail = TestApp.open(TestApp.nextStarted());
        assertEquals("Arizona Cardinals at Las Vegas Raiders", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        String text = text(detail.getWindow().getDecorView(), R.id.pagetext);
        // The detail page shows the game detail without " (ET)", ending with the overtime final
        // line.
        assertEquals("Arizona Cardinals at Las Vegas Raiders\nSep 10, 2023\n1:00 PM\nTV: CBS\n"
                + "FINAL: Las Vegas Raiders d Arizona Cardinals 27-24 (OT)", text);

        detail.findViewById(R.id.sharebutton).performClick();
        Intent chooser = TestApp.nextStarted();
        // Sharing starts a chooser that wraps an ACTION_SEND intent; the shared text begins with
        // the page text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(text));
    }

    @Test
    public void byTeamOpensTheTeamWithItsByeGamesAndStats() throws Exception {
        ListFragment teams = (ListFragment) tab(TestApp.mainScreen(), 1);
        ListView list = teams.getListView();
        // Finds Detroit's row by its text instead of a fixed index.
        int detroit = 0;
        while (!"Detroit Lions".equals(list.getItemAtPosition(detroit))) detroit++;
        TestApp.tap(list, detroit);

        Intent team = TestApp.nextStarted();
        assertEquals("Detroit Lions", team.getStringExtra("thisteam"));
        ShowTeam show = TestApp.open(team);
        ListView games = show.findViewById(R.id.thislist);
        // Detroit's list has three rows, with a bye in week 2 between two games.
        assertEquals(3, games.getCount());
        View bye = games.getAdapter().getView(1, null, games);
        assertEquals("BYE", text(bye, R.id.shortmatchup));
        assertEquals("2", text(bye, R.id.gweek));
        assertEquals("DET d BUF 27-16", text(games.getAdapter().getView(0, null, games), R.id.shortmatchup));

        TestApp.tap(games, 1);
        // Tapping the bye row starts nothing.
        assertNull(TestApp.nextStarted());
        TestApp.tap(games, 0);
        Intent game = TestApp.nextStarted();
        // A game row resolves to EntryDetail through the manifest and carries the game's title in
        // "ttitle".
        assertEquals(EntryDetail.class.getName(), TestApp.resolve(game));
        assertEquals("Detroit Lions at Buffalo Bills", game.getStringExtra("ttitle"));

        show.findViewById(R.id.statsbutton).performClick();
        TeamStats stats = TestApp.open(TestApp.nextStarted());
        String page = TestApp.page(stats.findViewById(R.id.pagetext));
        // Only the one finished game counts: a 1-0 road record, 27 scored, 16 allowed and a
        // differential of 27 - 16 = 11. Each per-game figure divides by the one game played.
        assertTrue(page, page.contains("Games played: 1<br>Overall W-L: 1-0<br>Home W-L: 0-0<br>Road W-L: 1-0<br>"));
        assertTrue(page, page.contains("Scored: 27 (27 pts/game)<br>Allowed: 16 (16 pts/game)<br>Differential: 11 (11 pts/game)"));
    }

    @Test
    public void teamWithAHallOfFameGameKeepsItsByeWeek() throws Exception {
        TestApp.firstStart();
        // Adds a preseason Hall of Fame game for Detroit with gid 0 to the installed games table.
        TestApp.exec("insert into '2021nfl' values (0, 'HOF', 'Thu', 'Aug 3, 2023', 'Thu, Aug 3', 'Detroit Lions',"
                + " 'New York Jets', '8:00 PM', 'PRE', 'NBC', 'DET', 'NYJ', 'pending', 0, 0, '')");

        ShowTeam show = TestApp.open(new Intent("com.garvitor.nflschedule.ShowTeam").putExtra("thisteam", "Detroit Lions"));
        ListView games = show.findViewById(R.id.thislist);
        // The extra game adds a fourth row ahead of the others, so the bye moves from index 1 to 2
        // but still shows week "2".
        assertEquals(4, games.getCount());
        View bye = games.getAdapter().getView(2, null, games);
        assertEquals("BYE", text(bye, R.id.shortmatchup));
        assertEquals("2", text(bye, R.id.gweek));
    }

    @Test
    public void standingsAndPlayoffsShowTheDataHostsPages() throws Exception {
        MainActivity main = TestApp.mainScreen();
        // "nflprefs" holds the standings and playoff pages fetched from the data host; tabs 5 and
        // 7 load exactly those strings into their WebViews.
        SharedPreferences prefs = main.getSharedPreferences("nflprefs", 0);

        assertTrue(prefs.getString("serverstandings", "").contains("NFL Standings"));
        assertEquals(prefs.getString("serverstandings", ""), TestApp.page(tab(main, 5).getView().findViewById(R.id.scentext)));
        assertTrue(prefs.getString("serverplayoffs", "").contains("NFL Playoff Picture"));
        assertEquals(prefs.getString("serverplayoffs", ""), TestApp.page(tab(main, 7).getView().findViewById(R.id.scentext)));
    }

    @Test
    public void everyStatsCategoryOpensItsPage() throws Exception {
        ListView categories = ((ListFragment) tab(TestApp.mainScreen(), 6)).getListView();

        // There are 31 categories. Each tap starts STATSleaders with the row text as "category"
        // and a toolbar title to match, and each page holds table rows or line breaks.
        assertEquals(31, categories.getCount());
        for (int i = 0; i < categories.getCount(); i++) {
            TestApp.tap(categories, i);
            Intent intent = TestApp.nextStarted();
            assertEquals(categories.getItemAtPosition(i), intent.getStringExtra("category"));
            STATSleaders page = TestApp.open(intent);
            assertEquals(intent.getStringExtra("category"), ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());
            String html = TestApp.page(page.findViewById(R.id.pagetext));
            assertTrue(html, html.contains("</td></tr>") || html.contains("<br>"));
        }
    }

    @Test
    public void categoriesOutsideTheListOpenByIntent() throws Exception {
        TestApp.firstStart();
        // Each pair is a category that is not in the list and a piece of text its page must
        // contain when it is opened by intent.
        String[][] pages = {{"QB Leaders", "Passing leaders"}, {"Rushing Leaders", "Rushing leaders"},
                {"Receiving Leaders", "Receiving leaders"}, {"Draft Order", "draft order"},
                {"All Scoring Splits", "7+: 30-28 (0.517) <br>"}};
        for (String[] page : pages) {
            String html = TestApp.statsPage(page[0]);
            assertTrue(html, html.contains(page[1]));
        }
    }

    @Test
    public void menuOpensThePrivacyPolicy() throws Exception {
        MainActivity main = TestApp.mainScreen();
        // The idle lets the toolbar menu be inflated before the privacy item is run through
        // BaseActivity's handler.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.privacy, 0);

        PrivacyPolicy policy = TestApp.open(TestApp.nextStarted());
        assertTrue(((TextView) policy.findViewById(R.id.webit)).getText().toString().startsWith("Privacy Policy"));
    }

    @Test
    public void localTimeSwitchesTheListsTimes() throws Exception {
        TestApp.firstStart();
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                    TestApp.started.get(0)).setup();
            // Each pass toggles "tzflag": ON turns the stored 8:15 PM ET into 5:15PM PT, and OFF
            // brings back the stored "8:15 PM". Child 1 is the first game row.
            for (String[] times : new String[][]{{"ON", "5:15PM PT"}, {"OFF", "8:15 PM"}}) {
                ((Toolbar) screen.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.localtime, 0);
                shadowOf(Looper.getMainLooper()).idle();

                assertEquals(times[0], screen.get().getSharedPreferences("NFLSKEDPREFS", 0).getString("tzflag", ""));
                ListView season = ((ListFragment) tab(screen.get(), 0)).getListView();
                assertEquals(times[1], text(season.getChildAt(1), R.id.gtime));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void upArrowOfADetailScreenGoesBack() throws Exception {
        TestApp.firstStart();
        // EntryDetail opens with only a title extra.
        EntryDetail detail = TestApp.open(new Intent("com.garvitor.nflschedule.EntryDetail").putExtra("ttitle", "A at B"));

        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The up arrow is the toolbar's ImageButton child. BaseActivity maps android.R.id.home to
        // onBackPressed, which finishes the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }

        assertTrue(detail.isFinishing());
    }

    @Test
    public void gameDetailShowsTheGameAndSharesIt() throws Exception {
        TestApp.firstStart();
        // GameDetail shows the "thisentry" text unchanged as its page and shares that same text.
        Intent intent = new Intent("com.garvitor.nflschedule.GameDetail")
                .putExtra("ttitle", "Detroit Lions at Buffalo Bills")
                .putExtra("thisentry", "GAME: Detroit Lions at Buffalo Bills");
        GameDetail detail = TestApp.open(intent);

        assertEquals("Detroit Lions at Buffalo Bills", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        assertEquals("GAME: Detroit Lions at Buffalo Bills", ((TextView) detail.findViewById(R.id.pagetext)).getText().toString());
        detail.findViewById(R.id.sharebutton).performClick();
        Intent send = TestApp.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("GAME: Detroit Lions at Buffalo Bills"));
    }
}
