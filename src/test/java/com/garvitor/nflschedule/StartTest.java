package com.garvitor.nflschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartInstallsAndPatchesTheDatabase() throws Exception {
        TestApp.firstStart();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("nflprefs", Context.MODE_PRIVATE);
        assertEquals("2", prefs.getString("serverpatchnum", ""));
        assertEquals("33", prefs.getString("servercounternum", ""));
        assertEquals("2", TestApp.query("select patchnum from dbversion"));
        assertNotEquals("pending", TestApp.query("select gresult from '2021nfl' where gid=25"));
    }
}
