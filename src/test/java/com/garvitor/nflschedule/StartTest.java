/*
 * Runs SplashLoad against the data host and checks what it leaves in the database and in the
 * "nflprefs" preferences. The cases are a first install, a later start with the same patch,
 * replacement of a database with another version, a rejected short update, and both network-error
 * paths. TestApp.waitUntil counts MainActivity starts, and a first start reaches two.
 */
package com.garvitor.nflschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartInstallsAndPatchesTheDatabase() throws Exception {
        TestApp.firstStart();

        // patchnum.txt is split on "|"; fields 2 and 3 are stored unchanged as the standings and
        // playoff pages.
        String[] served = new String(Files.readAllBytes(Paths.get("stubs/apps/nfl/patchnum.txt"))).trim().split("\\|");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("nflprefs", Context.MODE_PRIVATE);
        // The patch number 2 and the counter 33 come from the data host.
        assertEquals("2", prefs.getString("serverpatchnum", ""));
        assertEquals("33", prefs.getString("servercounternum", ""));
        // the installed asset's counter
        assertEquals("17", prefs.getString("counternum", null));
        assertEquals(served[2], prefs.getString("serverstandings", ""));
        assertEquals(served[3], prefs.getString("serverplayoffs", ""));
        // The version comes from the asset, and the patch number is recorded once the update is
        // applied.
        assertEquals("v2023.1", TestApp.query("select version from dbversion"));
        assertEquals("2", TestApp.query("select patchnum from dbversion"));
        // the asset has this game pending; updates/2.txt gives its score
        assertEquals("LAC 16, PHI 13", TestApp.query("select gresult from '2021nfl' where gid=25"));
        // stats.txt's rows replace the asset's
        assertEquals("32", TestApp.query("select count(*) from appteamstats where gamesPlayed=17"));
        // No other game counts remain, so all 32 rows were replaced.
        assertEquals("0", TestApp.query("select count(*) from appteamstats where gamesPlayed<>17"));
    }

    @Test
    public void laterStartWithTheSamePatchAppliesNothing() throws Exception {
        TestApp.firstStart();
        // Resets a patched game; applying the same patch again would bring its score back.
        TestApp.exec("update '2021nfl' set gresult='pending' where gid=25");

        Robolectric.buildActivity(SplashLoad.class).setup();
        // A second SplashLoad run reaches a third MainActivity start. The extra waitUntil does one
        // more idle pass to collect any further starts before the count is checked.
        TestApp.waitUntil(() -> TestApp.startedCount(MainActivity.class) == 3);
        TestApp.waitUntil(() -> true);

        assertEquals(3, TestApp.startedCount(MainActivity.class));
        // The game stays pending, so the update was skipped because the stored patch number
        // already matched.
        assertEquals("pending", TestApp.query("select gresult from '2021nfl' where gid=25"));
    }

    @Test
    public void databaseOfAnotherVersionIsReplacedByTheAsset() throws Exception {
        TestApp.freshDevice();
        // On a fresh device, a bare dbversion table with another version stands where the
        // installed database would be.
        TestApp.exec("create table dbversion (version text, patchnum text, counter text)");
        TestApp.exec("insert into dbversion values ('v2022.1', '2', '1')");

        Robolectric.buildActivity(SplashLoad.class).setup();
        TestApp.waitUntil(() -> TestApp.startedCount(MainActivity.class) == 2);

        assertEquals("v2023.1", TestApp.query("select version from dbversion"));
        // 47 games is the asset's full schedule.
        assertEquals("47", TestApp.query("select count(*) from '2021nfl'"));
        // the old database's patch number was 2 too, yet the asset takes the data host's patch
        assertEquals("2", TestApp.query("select patchnum from dbversion"));
        // The data host's update is applied to the replaced database.
        assertEquals("LAC 16, PHI 13", TestApp.query("select gresult from '2021nfl' where gid=25"));
    }

    @Test
    public void updateOfFifteenCharactersOrFewerChangesNothing() throws Exception {
        TestApp.firstStart();

        // "DELETE FROM t|" is 14 characters, at most 15, so it is ignored: the patch number stays
        // 2 and no screen starts.
        new NewDBHelper(RuntimeEnvironment.getApplication()).processFinish("DELETE FROM t|");

        assertEquals("2", TestApp.query("select patchnum from dbversion"));
        assertNull(TestApp.nextStarted());
    }

    @Test
    public void withTheDataHostDownTheDialogShows() throws Exception {
        TestApp.freshDevice();
        // Port 1 on loopback refuses connections, so the fetch fails; the dialog comes
        // asynchronously, hence the polling.
        System.setProperty("datahost", "http://127.0.0.1:1");

        Robolectric.buildActivity(SplashLoad.class).setup();

        TestApp.waitUntil(() -> "Network Error".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
    }

    @Test
    public void withNoNetworkTheDialogLeadsToTheMainScreen() throws Exception {
        TestApp.freshDevice();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the dialog is already showing once setup returns, so no waiting
        // is needed.
        shadowOf(cm).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SplashLoad.class).setup();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Network Error", shadowOf(dialog).getTitle().toString());
        assertTrue(new File(TestApp.DB).getParentFile().isDirectory());
        // The neutral button leads to a single MainActivity start.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestApp.waitUntil(() -> TestApp.startedCount(MainActivity.class) == 1);
        // no counter was ever stored, and REG SEASON still opens
        MainActivity main = TestApp.open(TestApp.started.get(0));
        // REG SEASON's page is attached even though no counter was stored.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainSchedule));
    }
}
