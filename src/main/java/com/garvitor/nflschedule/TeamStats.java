/*
 * Builds an HTML page of one team's season record and scoring totals from the local SQLite
 * schedule database and shows it in a WebView. onCreate takes the team name from the "theteam"
 * extra, uses it as the toolbar title, and runs two aggregate queries that count only games not
 * marked 'pending'. The results are wrapped between webscreen and webend and loaded as one HTML
 * string.
 */
package com.garvitor.nflschedule;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class TeamStats extends BaseActivity {
	
	private static String DB_PATH  ="/data/data/com.garvitor.nflschedule/databases/";
	private final String SAMPLE_DB_NAME = "nflsked.sqlite";
	private SQLiteDatabase sampleDB;
	/**
	 * Table name used in both queries. It is quoted inside the SQL because it starts with a digit.
	 */
	private static String thetable = "2021nfl";
    Cursor cd;
    String entry;
    String fullentry;
    String thedate;
    String thetime;
    String theteam;
    String theselector;
    /**
     * Starts as "def", so the stats branch in onCreate runs unless something else sets this field
     * first.
     */
    String tcategory = "def";
    String ttitle;
    String thesite;
    ArrayList<Item> tfull = new ArrayList<Item>();
    private AdView mAdView;
    
    String webscreen = "<html> "
    	+ "<head></head>"
        + "<body style='color:black;background-color:white;'>";
    String webend = " <P><br>&nbsp;</p></body></html>";
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statsdata_detail);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        Log.d("teamstats","loading TD");
        
        //team passed in the intent
        Intent inputintent = getIntent();
        // Without this extra, theteam stays null. String.valueOf then turns it into the text
        // "null", which the queries compare against team names.
        if (inputintent.hasExtra("theteam")){
        	theteam = inputintent.getStringExtra("theteam");
        }
       
    	//set up the toolbar as action bar
    	Toolbar toolbar = findViewById(R.id.toolbar);
       	setSupportActionBar(toolbar);	        
        toolbar.setTitle(theteam);
        toolbar.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true); 
        // The toolbar is set as the action bar a second time, after its title and home-as-up
        // options have been set.
        setSupportActionBar(toolbar);
        Log.d("teamstats","done with AB");


		WebView wv = findViewById(R.id.pagetext);
    	WebSettings webSettings = wv.getSettings();
    	String thebody = "loading";
    	if (tcategory.equals("def")){
    		  sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME,null);
 	          thebody = webscreen;
 	          thebody = thebody + "<strong>" + theteam + " Stats</strong><br>";
 	          String teamArg = String.valueOf(theteam);
 	          
 	          //win-loss records
 	     	  String q = "SELECT  count(gresult) as numgames, "
			         	+ " SUM(Winh) As homewins, SUM(Winv) as roadwins, "
			         	+ " SUM(Lossh) as homelosses, SUM(Lossv) as roadlosses FROM "
			         	+ " (  SELECT "
			         	+ " scorev,  scoreh, gresult,home,visiting, "
			         	+ " CASE WHEN scoreh > scorev and gresult<>'pending' and home=? THEN 1 ELSE 0 END as Winh, "
			         	+ " CASE WHEN scoreh < scorev and gresult<>'pending' and home=? THEN 1 ELSE 0 END as Lossh, "
			         	+ " CASE WHEN scoreh > scorev and gresult<>'pending' and visiting=? THEN 1 ELSE 0 END as Lossv,"
			         	+ " CASE WHEN scoreh < scorev and gresult<>'pending' and visiting=? THEN 1 ELSE 0 END as Winv "
			         	+ "  FROM '" + thetable + "' where (home=? or visiting=?) and gresult<>'pending' "
			         	+ ")";

     	     cd = sampleDB.rawQuery(q,new String[]{teamArg, teamArg, teamArg, teamArg, teamArg, teamArg});
     	     // An aggregate query without GROUP BY returns one row, so this loop body runs once.
     	     while (cd.moveToNext()){
				 int homewins = cd.getInt(cd.getColumnIndex("homewins"));
				 int awaywins = cd.getInt(cd.getColumnIndex("roadwins"));
				 int homelosses = cd.getInt(cd.getColumnIndex("homelosses"));
				 int awaylosses = cd.getInt(cd.getColumnIndex("roadlosses"));
				 String fg = "Games played: " + cd.getInt(cd.getColumnIndex("numgames")) + "<br>";
				 String htr = "Home W-L: " + homewins +"-"+ homelosses + "<br>";
				 String atr = "Road W-L: " + awaywins + "-"+ awaylosses + "<br>";
				 String totalr = "Overall W-L: " + (awaywins + homewins) + "-"+ (awaylosses + homelosses)+"<br>";
     	    	 thebody = thebody + fg + totalr + htr + atr;
     	     }
     	     cd.close();
     	     
     	    thebody = thebody +"<br>Points Stats<br>";

      	     // The UNION rewrites home rows and road rows into one shape from the team's side,
      	     // with pts_scored and pts_allowed, and the outer select then aggregates them.
      	     // Example: a 24-17 home win and a 10-20 road loss give scored 34, allowed 37, diff
      	     // -3, avgdiff -1.5, max scored 24, min scored 10. The week column keeps separate
      	     // games distinct when UNION removes duplicate rows.
      	     q = "SELECT count(team), week,gresult, SUM(pts_scored) as scored, SUM(pts_allowed) as allowed, ROUND(AVG(pts_scored),2) as avgscored, "
			         	+" ROUND(AVG(pts_allowed),2) as avgallowed, SUM(pts_scored - pts_allowed) as diff, ROUND(AVG(pts_scored - pts_allowed),2) as avgdiff,"
			         	+" max(pts_scored) as maxscored, max(pts_allowed) as maxallowed, min(pts_scored) as minscored, min (pts_allowed) as minallowed"
			         	+" FROM (SELECT home as team, week,gresult, scoreh AS pts_scored, scorev AS pts_allowed FROM '" + thetable + "' where gresult <> 'pending' and team=?"
			         	+" UNION SELECT visiting as team,week,gresult,scorev AS pts_scored, scoreh AS pts_allowed FROM '" + thetable + "' where gresult <> 'pending' and team=? )"
			         	+" ORDER BY pts_scored DESC";

     	     cd=sampleDB.rawQuery(q, new String[]{teamArg, teamArg});
     	     while (cd.moveToNext()){
     	    	 int scored = cd.getInt(cd.getColumnIndex("scored"));
     	    	 String ss = "Scored: "  + scored +" (" + cd.getString(cd.getColumnIndex("avgscored")) + " pts/game)<br>";
     	    	 int allowed = cd.getInt(cd.getColumnIndex("allowed"));
     	    	 String ssa="Allowed: " + allowed +" (" + cd.getString(cd.getColumnIndex("avgallowed")) + " pts/game)<br>";
     	    	 int diff = cd.getInt(cd.getColumnIndex("diff"));
     	    	 String sdiff = "Differential: " + diff+" (" + cd.getString(cd.getColumnIndex("avgdiff"))+" pts/game)<br><br>";

     	    	 int maxscored = cd.getInt(cd.getColumnIndex("maxscored"));
     	    	 String msdiff = "Max Scored: " + maxscored +", Min Scored: " +  cd.getString(cd.getColumnIndex("minscored"))+ "<br>";
     	    	 
     	    	 int maxallowed = cd.getInt(cd.getColumnIndex("maxallowed"));
     	    	 String madiff = "Max Allowed: " + maxallowed +", Min Allowed: " +  cd.getString(cd.getColumnIndex("minallowed"))+ "<br>";
     	    	 
     	    	 thebody = thebody +ss + ssa + sdiff + msdiff + madiff; 
     	     	}
     	     cd.close();
     	     // The database is opened and closed inside this branch, so every visit to the screen
     	     // reopens it.
     	     sampleDB.close();
     	     
        // The closing tags are added only inside the "def" branch, after both query sections have
        // been written.
        thebody = thebody + webend;
        
        // Sets the WebView's text zoom to 130 percent so the stats page is easier to read.
        webSettings.setTextZoom(130);
        wv.loadData(thebody, "text/html", "UTF-8");
    	}
    	
    }
	
}
