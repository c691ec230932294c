package com.garvitor.nflschedule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Every screen extends this. It handles the items of R.menu.main and the up arrow.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.privacy) {
            startActivity(new Intent("com.garvitor.nflschedule.PrivacyPolicy"));
            return true;
        }
        if (id == R.id.localtime) {
            // EntryAdapter shows the device's local start times while "tzflag" is "ON".
            SharedPreferences prefs = getSharedPreferences("NFLSKEDPREFS", Context.MODE_PRIVATE);
            String flag = prefs.getString("tzflag", "").equals("ON") ? "OFF" : "ON";
            prefs.edit().putString("tzflag", flag).commit();
            // rebuilds the lists with the new times
            recreate();
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
