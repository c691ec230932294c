/*
 * Startup screen that refreshes server data and prepares the local database before the main
 * screen. With no network it shows a dialog; otherwise TalkToServer's "getpatch" reply arrives in
 * processFinish, whose first four '|'-separated parts are saved to "nflprefs". It then runs
 * NewDBHelper.createDataBase, which reads the saved serverpatchnum, so saving must come first.
 * Afterwards it opens MainActivity and finishes.
 */
package com.garvitor.nflschedule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import java.io.IOException;

public class SplashLoad extends Activity implements AsyncResponse {

    private static final String thisact = "NFLd SPLASHER";


    @Override
    protected void onCreate(Bundle b) {

        super.onCreate(b);

        // Must come before any content is set; this activity sets no layout of its own.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Log.d(thisact, "loading the app!");
        TalkToServer dbtalker;



        if(!isNetworkAvailable()) {
            Log.d(thisact, "no internet connection!!");
            makeAndShowDialogBox();
        }else {

            dbtalker=new TalkToServer(this);

            dbtalker.delegate = this; //need to load async
            // Runs asynchronously; the reply comes back through processFinish.
            dbtalker.execute("getpatch",""); //execute the request

        }


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



        @Override
        public void processFinish(String resultstring) {

            //let's save the patch, counters, etc into shared prefs, we need this later
            SharedPreferences prefs = getSharedPreferences("nflprefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            String[] result=resultstring.split("\\|");
            // Preferences and database are left untouched in that case.
            if (result.length < 4) {
                // the data host sent no patch line, as when it can't be reached
                makeAndShowDialogBox();
                return;
            }

            for(String r : result) {
                Log.d(thisact, "shared prefs output: " +r);
            }

            // The reply "12|40|A|B" stores "12", "40", "A" and "B" under the four keys; any parts
            // after the fourth are ignored.
            String patchnum = result[0];
            String cnum=result[1];
            String fstandings=result[2];
            String fplayoffs=result[3];

            editor.putString("serverpatchnum", patchnum).commit();
            editor.putString("servercounternum",cnum).commit();
            editor.putString("serverstandings",fstandings).commit();
            editor.putString("serverplayoffs",fplayoffs).commit();

            // Set before the database check, so it is saved even if that check later throws.
            editor.putString("fromsplash","true").commit();
            Log.d(thisact, "saved " +patchnum + " | " + cnum + " | " + fstandings + " to prefs");

            Log.d(thisact, "Server stuff loaded, let's check the database");

            //done talking to server, let's check the database
            NewDBHelper dbhelper=new NewDBHelper(this); //create the database
            try {
                /* Create a Database. */
                dbhelper.createDataBase();

            } catch (IOException ioe) {
                // Converted to an unchecked Error, so the failure is not handled here.
                throw new Error("Unable to create database");
            }


            /* Open it if there are no errors */
            dbhelper.openDataBase();
            // Opening right after creation confirms the file can be read; the helper is not kept.
            dbhelper.close();

            Log.d(thisact, "done with dbase check");
            Intent ir = new Intent("com.garvitor.nflschedule.MainActivity");
            startActivity(ir);
            // Removes the splash screen so Back does not return to it.
            finish();


        }




    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * OK opens MainActivity anyway, so the app runs on whatever database is already on the device.
     */
    private AlertDialog makeAndShowDialogBox() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Network Error")
                .setMessage("Please note a network connection is required to update the NFL Schedule app.")
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent ix = new Intent( "com.garvitor.nflschedule.MainActivity" );
                        startActivity(ix);

                        Log.d(thisact, "CLICKED!");
                        dialog.cancel();
                    }
                });


        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }


}
