/*
 * Keeps a prebuilt SQLite schedule database, shipped as an app asset, present and current on the
 * device, and applies SQL patches sent by a server. createDataBase checks whether the file opens,
 * reads its version row through getLatest, and copies the asset over the file when it is missing
 * or its version differs from DBVERSION. getLatest also records whether the dbversion table has a
 * patchnum column and, if so, loads patchnum and counter into fields. checkServer then compares
 * that patch number with the one saved in the "nflprefs" preferences and starts a TalkToServer
 * request with this helper as delegate. processFinish runs the returned statements and stores the
 * new patch number.
 */
package com.garvitor.nflschedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NewDBHelper extends SQLiteOpenHelper implements AsyncResponse{

    // The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/com.garvitor.nflschedule/databases/";

    /**
     * The same name is used to open the asset and to build the on-device path, so the copy lands
     * where checkDataBase and openDataBase look.
     */
    private static String DB_NAME = "nflsked.sqlite";

    /**
     * Set only by openDataBase, so openDataBase must run before query or query dereferences null.
     */
    private SQLiteDatabase myDataBase;
    private final Context myContext;
    private String THISACTIVITY = "NFLd NEWDBHELPER";
    /**
     * The version string in row 1 of dbversion must equal this exactly; any other value makes
     * createDataBase replace the whole file from the asset.
     */
    private String DBVERSION = "v2023.1";
    /**
     * Filled by getLatest only when haspatch is true; stays null for a database without a patchnum
     * column.
     */
    private String dbpatchnum;
    private String serverpatchnum;
    /**
     * Read from the dbversion row by getLatest and saved to preferences as "counternum" after a
     * copy.
     */
    private String counter;
    /**
     * Set to true by getLatest when dbversion has a patchnum column; nothing here sets it back to
     * false.
     */
    private Boolean haspatch=false;


    /**
     * Version 1 with empty onCreate and onUpgrade: the schema comes entirely from the copied
     * asset, not from helper callbacks.
     */
    public NewDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();
        Boolean updateDBVersion=false;
        SharedPreferences prefs = myContext.getSharedPreferences("nflprefs", Context.MODE_PRIVATE);

        // Saved by SplashLoad from the server reply; empty string when nothing has been saved yet.
        serverpatchnum=prefs.getString("serverpatchnum", ""); //what's in the SharedPref
        Log.d(THISACTIVITY, "the current serverpatchnum: " +serverpatchnum);

        if(dbExist){
            Log.d(THISACTIVITY, "dbase exists on phone, let's see if it needs to be updated");

            // Besides returning the version, this sets haspatch, dbpatchnum and counter, which the
            // branches below depend on.
            String latestdbversion=getLatest(myDataBase); //run the query check
            Log.d(THISACTIVITY, "DB version is: " + latestdbversion + " ... it must equal: " + DBVERSION);

            //let's check the version
            if(!latestdbversion.equals(DBVERSION)) {
                Log.d(THISACTIVITY, "this database needs to be updated");
                updateDBVersion=true;
            }else{

                Log.d(THISACTIVITY, "database is current");

                    //only check for updates is this has a patch column
                    if(haspatch){
                        checkServer(); //check if there's an update
                    }
            }
            }

        // Copy only when the file is missing or its version is stale; an existing current file is
        // left as is.
        if(dbExist && !updateDBVersion) {
            //everything's good
            //do nothing - database already exist
        }
        else {
            //By calling this method an empty database will be created into the default system path

            Log.d(THISACTIVITY, "database has to be copied over");

            // Opening through the helper makes the databases directory and an empty file exist
            // before the raw file write, and close releases that handle before the file is
            // overwritten.
            this.getReadableDatabase();
            this.close();

            try {
                Log.d(THISACTIVITY, "calling copy");
                newcopyDataBase();
                // Re-reads the freshly copied file so haspatch, dbpatchnum and counter describe it
                // before checkServer compares patch numbers.
                getLatest(myDataBase);
                Log.d(THISACTIVITY, "done copying, let's get any patch update files");
                checkServer();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("counternum", counter).commit();
            }
            catch (IOException e) {
                // The IOException is rethrown as an unchecked Error, so the IOException catch in
                // callers does not receive it.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Returns true only when the file opens read-only; a SQLiteException means no usable file, and
     * a handle that did open is closed at once.
     */
    private boolean checkDataBase(){

        Log.d(THISACTIVITY, "checking database");

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch(SQLiteException e){
            Log.d(THISACTIVITY, "no database found");
            //database does't exist yet.
        }

        if(checkDB != null){
            checkDB.close();
        }

        return checkDB != null;
    }


    /**
     * Streams the asset to the fixed databases path in 1 KB chunks, replacing any existing file;
     * the loop ends when read returns -1 at end of stream.
     */
    private void newcopyDataBase() throws IOException {

            Log.d(THISACTIVITY, "starting newcopy of database");

            InputStream dbinput = myContext.getAssets().open(DB_NAME);

            Log.d(THISACTIVITY, "opened asset");

            String outFileName = "/data/data/com.garvitor.nflschedule/databases/" + DB_NAME;

            Log.d(THISACTIVITY, "opened device file " +outFileName);

            OutputStream dbOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            while ((length = dbinput.read(buffer))>0){
                dbOutput.write(buffer, 0, length);
            }

            //Close the streams
            dbOutput.flush();
            dbOutput.close();
            dbinput.close();

    }

    /**
     * Copies the same asset to the path Android reports for the database name, with an 8 KB
     * buffer, turning any failure into IllegalStateException.
     */
    private void copyDataBase() throws IOException
    {

        Log.d(THISACTIVITY, "starting copy");

        String outFileName = this.myContext.getDatabasePath(DB_NAME).getAbsolutePath();
        File databaseFile = new File( outFileName );

        try {

            InputStream databaseInputStream = myContext.getAssets().open( DB_NAME );
            OutputStream databaseOutputStream = new FileOutputStream(databaseFile);

            int read = 0;
            byte[] bytes = new byte[1024 * 8];
            while((read = databaseInputStream.read(bytes)) != -1){
                databaseOutputStream.write(bytes, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("failed to copy db file");
        }


    }

    /**
     * Opens read-only into myDataBase, which query reads and close releases; throws SQLException
     * if the file cannot be opened.
     */
    public void openDataBase() throws SQLException{

        //Open the database
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath,null,SQLiteDatabase.OPEN_READONLY);

        Log.d(THISACTIVITY, "just opened the database");

    }

    /**
     * Closes the directly opened handle as well as any handle the helper itself opened.
     */
    @Override
    public synchronized void close() {

        if(myDataBase != null)
            myDataBase.close();

        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Add your public helper methods to access and get content from the database.
    // You could return cursors by doing "return myDataBase.query(....)" so it'd be easy
    // for and easy to use in your activities
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having,String orderBy) {
        return myDataBase.query(table, columns,
                selection, selectionArgs, groupBy, having, orderBy);


    }

    /**
     * Reads the version from row 1 of dbversion without checking which columns exist or setting
     * any patch fields.
     */
    String getLatestOld(SQLiteDatabase db) {

        SQLiteDatabase tempdb;
        String myPath = DB_PATH + DB_NAME;
        tempdb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        String version;
        Cursor c = tempdb.rawQuery("Select * from 'dbversion' where rowid=1", null);
        c.moveToNext();
        version = c.getString(c.getColumnIndex("version"));
        Log.d(THISACTIVITY, "db version found in app:" + version);

         c.close();
        tempdb.close();

        return version;
    }




    String getLatest(SQLiteDatabase db) {

        SQLiteDatabase tempdb;
        String myPath = DB_PATH + DB_NAME;
        tempdb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        Cursor c = tempdb.rawQuery("pragma table_info('dbversion')",null);
        c.moveToFirst();
        Log.d(THISACTIVITY, "got the pragma set");

        if (c.moveToFirst()) {
            do {
                String colname=c.getString(1);
                Log.d(THISACTIVITY, "PRAGMA name: " + c.getString(1) + " type: " + c.getString(2));

                if(colname.equals("patchnum")){
                    haspatch=true;

                }
            } while (c.moveToNext());
        } else {
            Log.d(THISACTIVITY, "ERROR!!");
        }

        Log.d(THISACTIVITY, "pragma load over");

        String version;
        c.close();
        // Row 1 holds the version; patchnum and counter are read only when haspatch is set,
        // because getColumnIndex returns -1 for a missing column.
        c = tempdb.rawQuery("Select * from 'dbversion' where rowid=1", null);
        c.moveToNext();
        version = c.getString(c.getColumnIndex("version"));
        Log.d(THISACTIVITY, "got the version" + version);

        if(haspatch) {
            Log.d(THISACTIVITY, "this is the new database!");
            dbpatchnum=c.getString(c.getColumnIndex("patchnum"));
            counter=c.getString(c.getColumnIndex("counter"));
        }else{
            Log.d(THISACTIVITY, "this is the OLD database!");

        }
        Log.d(THISACTIVITY, "db version: " + version + "...  DB patch: " + dbpatchnum + " counter: " + counter);

        c.close();
        tempdb.close();
        return version;
    }



    /**
     * With prefs "5" and database "4", the strings differ and a request "updatefromserver" with
     * "5" is started; with equal strings nothing happens. myContext must be an Activity for the
     * cast below.
     */
    public void checkServer(){


        Log.d(THISACTIVITY, "checking if a new patch is available");

        if(serverpatchnum.equals(dbpatchnum)){
            Log.d(THISACTIVITY, "patches are up to date, nothing new from the server");

        }else{
            Log.d(THISACTIVITY, "there's a new patch available, let's update");
            Log.d(THISACTIVITY, "serverpatch: " + serverpatchnum + " does not match dbpatch: " + dbpatchnum);

            //open connection to apply the sql changes
            TalkToServer dbtalker=new TalkToServer((Activity) myContext);
            // TalkToServer reports its result back through processFinish on this helper.
            dbtalker.delegate = this;
            dbtalker.execute("updatefromserver",serverpatchnum); //execute the request

            Log.d(THISACTIVITY, "Done with checkserver with serverpatch: " + serverpatchnum + " dbpatch: " + dbpatchnum);
        }

}

    /**
     * A reply of 15 characters or fewer counts as no statements. Otherwise it is split on '|' and
     * each piece runs as one statement, in order, on a read-write handle; "UPDATE a SET b=1|UPDATE
     * c SET d=2" gives two execSQL calls.
     */
    @Override
    public void processFinish(String resultstring) {

        String myPath = DB_PATH + DB_NAME;

        if(resultstring.length()>15){

            String[] result=resultstring.split("\\|");


            Log.d(THISACTIVITY, "What we have to do: " + resultstring );

            SQLiteDatabase dbx = SQLiteDatabase.openDatabase(myPath,null,SQLiteDatabase.OPEN_READWRITE );

            //now that we have the sql statement, let's apply the changes
            for(int i=0;i<result.length;i++){
                String sqlval = result[i];

                if(sqlval != null){
                    dbx.execSQL(sqlval); //let's run that SQL statement
                }
            }

            Log.d(THISACTIVITY, "Let's update the patch and reload this...with patchnum: !" + serverpatchnum);

            String patchsql="update dbversion set patchnum=?";
            // No WHERE clause, so every dbversion row gets the new patch number, and the next
            // checkServer sees matching numbers.
            dbx.execSQL(patchsql, new Object[]{serverpatchnum});
            dbx.close();

                        // Opens the main screen by action string once the patch is applied.
                        Intent ix = new Intent("com.garvitor.nflschedule.MainActivity");
            myContext.startActivity(ix);

        }else{
            Log.d(THISACTIVITY, "NO SQL STATEMENTS FOUND");
        }





    }

}
