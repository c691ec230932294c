/*
 * Shows one NFL statistics page, picked by the "category" string the launching intent carries.
 * onCreate starts an ad banner, reads the category and tests it against every known label in turn.
 * A match either loads a ready HTML string resource or opens the local SQLite file, runs a query
 * on the game table or the team-stats table, and builds an HTML page by string concatenation for
 * the WebView. The fields cd and sampleDB hold the cursor and database most recently opened, so
 * one cleanup step after all the branches can close them. The toolbar is set up last and titled
 * with the category. The tests are separate if statements, not else-if, so each matching branch
 * runs in order and a later loadData replaces an earlier one.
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

/**
 * All of the screen's work happens once, in onCreate; the fields only carry values between the
 * steps of building one page.
 */
public class STATSleaders extends BaseActivity {

	/**
	 * Joined with DB_PATH to form the absolute path passed to openOrCreateDatabase. That call
	 * creates an empty file if none exists, and the first rawQuery would then fail because no
	 * tables exist.
	 */
	private final String SAMPLE_DB_NAME = "nflsked.sqlite";
	/**
	 * Holds the database opened by the matching branch. It stays null for the pages served from
	 * string resources, and the null check at the end relies on that.
	 */
	private SQLiteDatabase sampleDB;
	String theselector;
	String tcategory;
	String thesite;
	/**
	 * Shared cursor for most query branches; each new query replaces the reference, and the
	 * cleanup step closes whichever cursor it holds at that point.
	 */
	Cursor cd;
	String thetime;
	/**
	 * App-private databases folder for this package; the file there must already hold the game and
	 * team-stats tables for any query branch to produce rows.
	 */
	private static String DB_PATH = "/data/data/com.garvitor.nflschedule/databases/";
	ArrayList<Item> tfull = new ArrayList<>();
	/**
	 * Game table read by every schedule-based page, through its columns week, type, gresult, home,
	 * visiting, scoreh, scorev and ot. Its name starts with a digit, so the queries wrap it in
	 * single quotes, and SQLite accepts a quoted string where a table name is expected.
	 */
	private static String thetable = "2021nfl";
	/**
	 * Per-team season totals read by the yardage, conversion, turnover, return, field goal, punt
	 * and first-down pages, each filtered on its year column.
	 */
	private static String stattable="appteamstats";
	String thedate;
	String fullentry;
	String ttitle;
	String entry;

	/**
	 * Opening markup shared by most branches: black text on white. Each branch adds a bold title
	 * and its rows, then closes the page with webend.
	 */
	String webscreen = "<html> <head></head>" +

			"<body style='color:black;background-color:white;'>";

	/**
	 * Closing markup with a trailing empty paragraph, so the last row is not flush with the bottom
	 * of the view.
	 */
	String webend = " <P>&nbsp;</p></body></html>";

	 /**
	  * Banner ad view from the layout; it loads on its own and has no link to the statistics
	  * content.
	  */
	 AdView mAdView; 

	/**
	 * The order matters: the content view must be set before findViewById can find the ad, web
	 * view and toolbar. Then the category is read, the matching branches render, and cleanup and
	 * toolbar setup come last.
	 */
	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Supplies the adView, pagetext web view and toolbar ids that the lookups below need; a
		// layout without any of them makes the matching lookup return null.
		setContentView(R.layout.statsdata_detail);

			
		mAdView = findViewById(R.id.adView);



		// A plain request with no extra targeting; loadAd fetches in the background, so building
		// the statistics page below does not wait for the ad.
		AdRequest adRequest = new AdRequest.Builder().build();



		mAdView.loadAd(adRequest);

		Log.d("NFLd STATSls", "Loading up");
		// The caller must supply a category extra. Without it tcategory stays null, and the first
		// equals call below throws a NullPointerException, which ends the activity's creation.
		Intent intent = getIntent();

		if (intent.hasExtra("category"))
			tcategory = intent.getStringExtra("category");

		WebView wv = findViewById(R.id.pagetext);

		// Settings are fetched once so each branch can set a text zoom before loading; pages use
		// 110, 115 or 120 percent against the default of 100.
		WebSettings wbsettings = wv.getSettings();
		
		// The three leader pages and the draft order are prebuilt HTML in string resources, so
		// these branches touch neither the cursor nor the database.
		if (tcategory.equals("QB Leaders")) {

			

			wv.loadData(getString(R.string.theqbleaders), "text/html", "UTF-8");
		}
		if (tcategory.equals("Rushing Leaders")) {

			

			wv.loadData(getString(R.string.therbleaders), "text/html", "UTF-8");
		}

		if (tcategory.equals("Receiving Leaders")) {

			
			wv.loadData(getString(R.string.thewrleaders), "text/html", "UTF-8");
		}

		if (tcategory.equals("Draft Order")) {
			
			// The draft-order page is enlarged to 120 percent before its resource HTML is loaded.
			wbsettings.setTextZoom(120);
		
			wv.loadData(getString(R.string.thedraftorder), "text/html", "UTF-8");
		}

		if (tcategory.equals("Margin of Victory")) {
			// Opened and left open here; the shared cleanup after all branches closes it, together
			// with the cursor left in cd.
			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME,
				null);

			//system type grouping
			String query = "SELECT type, count(gresult) as numgames, sum(abs(scoreh -scorev)) as margin,"
					+ " avg(abs(scoreh-scorev)) as theavg"
			+ " FROM '" + thetable + "'  where gresult<>'pending' group by type order by theavg desc";
			
			// Running totals across all game types for the Overall row, added up from each group's
			// counts instead of running a second query.
			int gamestotal=0;
			int mtotal =0;
			
			// Groups finished games (gresult other than 'pending') by game type. margin is the sum
			// of absolute score gaps, and rows come out with the highest average first. Example:
			// three SNF games won by 7, 3 and 14 give numgames 3, margin 24 and an average of 8.0.
			Cursor cursor = sampleDB.rawQuery(query, null);
			String rtval= "<html> <head></head>" 

					+ "<body style='color:black;background-color:white;'><b>Margin of Victory by Games</b><br><table width='100%' cellpadding='0' cellspacing='0'><tr><th scope='col'>&nbsp;</th><th width=45 align=right>Avg</th><th width=45  align=right>Pts</th><th width=45  align=right>G</th></tr>";
			// an unknown type keeps the previous row's label
			String cname="";
			while (cursor.moveToNext()) {
				// Debug output of each group's raw type code before it is mapped to a display
				// label.
				Log.d("STATS", cursor.getString(cursor.getColumnIndex("type")));
				
	
				// Only REG, SNF, MNF and TNF get labels; the four separate tests compare the same
				// value, so at most one of them assigns per row.
				if (cursor.getString(cursor.getColumnIndex("type")).equals("REG"))
					cname="Regular Season Day";
				if (cursor.getString(cursor.getColumnIndex("type")).equals("SNF"))
					cname="Sunday Night";
				if (cursor.getString(cursor.getColumnIndex("type")).equals("MNF"))
					cname="Monday Night";
				if (cursor.getString(cursor.getColumnIndex("type")).equals("TNF"))
					cname="Thursday Night";
				
				// Each row's game count and summed margin feed both the row itself and the running
				// totals for the Overall line.
				int ngames=cursor.getInt(cursor.getColumnIndex("numgames"));
				int tmargin=cursor.getInt(cursor.getColumnIndex("margin"));
				
				gamestotal +=ngames;
				mtotal +=tmargin;
				
				// The average shown is recomputed in Java as tmargin/ngames instead of being read
				// from theavg. The float cast keeps the fraction, so 25/3 prints 8.3 where integer
				// division would give 8.
				rtval +="<tr><td  align=left>"+cname+"</td><td align=right>"+String.format("%.1f",(float)tmargin/ngames)+"</td><td align=right>"+tmargin+"</td><td align=right>"+ngames+"</td></tr>";
			
			}
			
			cursor.close();
			// With no finished games both totals are 0, and 0f/0 in Java float arithmetic is NaN,
			// which %.1f prints as NaN rather than throwing.
			rtval +="<tr><td  align=left>Overall</td><td align=right>"+String.format("%.1f",(float)mtotal/gamestotal)+"</td><td align=right>"+mtotal+"</td><td align=right>"+gamestotal+"</td></tr>";
			rtval += "</table>" + " <P><br>&nbsp;</p></body></html>";
			
			wbsettings.setTextZoom(120);
			
			wv.loadData(rtval, "text/html", "UTF-8");
		}

		// Lists each finished game in which either side scored zero, earliest week first. The
		// stored gresult text is printed as is, followed by its week.
		if (tcategory.equals("Shutouts")) {

			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME,
					null);

			// Checks both scores, so a game counts whether the home side or the visitor was held
			// scoreless; rows come out in week order only.
			String query = "SELECT week, gresult"
					+ " FROM '" + thetable + "'  where gresult<>'pending' and (scorev=0 or scoreh=0) order by week ASC";
			
			String thegame="";
			
			cd = sampleDB.rawQuery(query, null);
			String rtval= webscreen+ "<strong>NFL Shutouts</strong><br>";
			while (cd.moveToNext()) {
		
					thegame=cd.getString(cd.getColumnIndex("gresult"));
				rtval +=thegame+ " (Week "+cd.getInt(cd.getColumnIndex("week"))+")<br>";
			
			}
			
			rtval +=webend ;
			
			wbsettings.setTextZoom(120);
			
			wv.loadData(rtval, "text/html", "UTF-8");
		}
		
		if (tcategory.equals("Biggest Blowouts")) {

			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME,
					null);

			// SQLite lets WHERE use the margin alias from the select list, so margin > 19 keeps
			// games decided by 20 or more points, largest margin first.
			String query = "SELECT week, gresult, abs(scoreh -scorev) as margin"
					+ " FROM '" + thetable + "'  where gresult<>'pending' and margin> 19 order by margin desc";
			
			String thegame="";
			int mgn=0;
			cd = sampleDB.rawQuery(query, null);
			String rtval= webscreen + "<strong>NFL Biggest Blowouts</strong><br>";
			while (cd.moveToNext()) {
		
				mgn=cd.getInt(cd.getColumnIndex("margin"));
				thegame=cd.getString(cd.getColumnIndex("gresult"));
				// Each line leads with the margin, then the result text and week. Example: a 41-10
				// game prints as 31 followed by its gresult and its week.
				rtval +=mgn+" "+thegame+ " (Week "+cd.getInt(cd.getColumnIndex("week"))+")<br>";
			
			}
			
			rtval +=webend ;
			
			wbsettings.setTextZoom(120);
			
			wv.loadData(rtval, "text/html", "UTF-8");
		}
		
		if (tcategory.equals("Closest Games")) {

			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME,
					null);

			// margin < 4 keeps games decided by 0 to 3 points, closest first; a tie has margin 0,
			// so any tie sorts to the top.
			String query = "SELECT week, gresult, abs(scoreh -scorev) as margin"
					+ " FROM '" + thetable + "'  where gresult<>'pending' and margin < 4 order by margin ASC";
			
		
			String thegame="";
			int mgn=0;
			cd = sampleDB.rawQuery(query, null);
			String rtval= webscreen + "<strong>NFL Closest Games</strong><br>";
			while (cd.moveToNext()) {
		
				mgn=cd.getInt(cd.getColumnIndex("margin"));
				thegame=cd.getString(cd.getColumnIndex("gresult"));
				rtval +=mgn+" "+thegame+ " (Week "+cd.getInt(cd.getColumnIndex("week"))+")<br>";
			
			}
			
			rtval +=webend ;
			
			wbsettings.setTextZoom(120);
			
			wv.loadData(rtval, "text/html", "UTF-8");
		}

		if (tcategory.equals("Home Win-Loss Records")) {

			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME,
					null);

			Log.d("STATS", "connected to DB");

			// The inner query turns each finished game into Win=1 when the home score is higher
			// and Loss=1 when it is lower. A tie sets both to 0, so it counts in numgames but in
			// neither column; the outer query sums these per game type.
			String query = "SELECT type,count(gresult) as numgames, SUM(Win) As homewins, SUM(loss) as visitorwins FROM ( SELECT type,scorev,  scoreh, gresult, CASE WHEN scoreh > scorev and gresult<>'pending' THEN 1 ELSE 0 END as Win, CASE WHEN scoreh < scorev and gresult<>'pending' THEN 1 ELSE 0 END as Loss FROM '"
					+ thetable + "' where gresult<>'pending')  group by type";
			Cursor cursor = sampleDB.rawQuery(query, null);
			String rtval = "<html> <head></head>"

					+ "<body style='color:black;background-color:white;'><b>Home Team Win/Loss</b><br><table width='100%' cellpadding='0' cellspacing='0'><tr><th scope='col'>&nbsp;</th><th width=48 align=right>Win</th><th width=48  align=right>Loss</th><th width=48 align=right>Pct</th></tr>";
			String cname = "";
			// Sums of home wins and visitor wins over all types, used for the Overall row.
			int hwins=0,vwins=0;
			while (cursor.moveToNext()) {

				if (cursor.getString(cursor.getColumnIndex("type")).equals("REG"))
					cname="Regular Season Day";
				if (cursor.getString(cursor.getColumnIndex("type")).equals("SNF"))
					cname="Sunday Night";
				if (cursor.getString(cursor.getColumnIndex("type")).equals("MNF"))
					cname="Monday Night";
				if (cursor.getString(cursor.getColumnIndex("type")).equals("TNF"))
					cname="Thursday Night";
				
		
			
				// Share of decided games won at home, homewins/(homewins+visitorwins)*100, so 5
				// wins and 3 losses give 62.5. Ties drop out of the denominator, and a type whose
				// games were all ties gives 0f/0, printed as NaN.
				float taveres = ((float) cursor.getInt(cursor.getColumnIndex("homewins"))
						/ (cursor.getInt(cursor.getColumnIndex("homewins"))
								+ cursor.getInt(cursor.getColumnIndex("visitorwins"))))*100;
	
				// Adds up decided games across types so the Overall percentage comes from game
				// totals, not from an average of the per-type percentages.
				hwins+=cursor.getInt(cursor.getColumnIndex("homewins"));
				vwins+=cursor.getInt(cursor.getColumnIndex("visitorwins"));
	
				rtval += "<tr><td  align=left>"
						+ cname + "</td><td align=right>"
						+ cursor.getInt(cursor.getColumnIndex("homewins")) + "</td><td align=right>"
						+ cursor.getInt(cursor.getColumnIndex("visitorwins")) + "</td><td align=right>"
						+ String.format("%.1f",taveres) + "</td></tr>";
			}
			// Example: 40 home wins and 30 visitor wins over all types give 40/70*100, printed as
			// 57.1.
			rtval += "<tr><td  align=left>Overall</td><td align=right>"+hwins+"</td><td align=right>"+vwins+"</td><td align=right>"
					+ String.format("%.1f",(float) hwins/(hwins+vwins)*100) + "</td></tr>";
			rtval += "</table>";
			
			// Same win and loss flags as the query above, grouped by week instead of type, so the
			// second table gets one row per week that has finished games.
			query = "SELECT week,count(gresult) as numgames, SUM(Win) As homewins, SUM(loss) as visitorwins FROM ( SELECT week,scorev,  scoreh, gresult, CASE WHEN scoreh > scorev and gresult<>'pending' THEN 1 ELSE 0 END as Win, CASE WHEN scoreh < scorev and gresult<>'pending' THEN 1 ELSE 0 END as Loss FROM '"
					+ thetable + "' where gresult<>'pending')  group by week";
			
			
			//start new table with by week
			cursor.close();
			// The cursor from the type query was closed just above, so only this per-week cursor
			// is open while the second table is built.
			cursor = sampleDB.rawQuery(query, null);
			rtval += "<br><br><b>Home Team Win/Loss by Week</b><br><table width='200' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=20 align=left>Week</th><th width=60 align=right>Win</th><th width=60  align=right>Loss</th><th width=60  align=right>Pct</th></tr>";
			while (cursor.moveToNext()) {


				// Same percentage as the per-type table, for one week; a week whose finished games
				// were all ties prints NaN here as well.
				float taveres = ((float) cursor.getInt(cursor.getColumnIndex("homewins"))
						/ (cursor.getInt(cursor.getColumnIndex("homewins"))
								+ cursor.getInt(cursor.getColumnIndex("visitorwins"))))*100;
	
				
				rtval += "<tr><td  align=left>"
						+ cursor.getInt(cursor.getColumnIndex("week")) + "</td><td align=right>"
						+ cursor.getInt(cursor.getColumnIndex("homewins")) + "</td><td align=right>"
						+ cursor.getInt(cursor.getColumnIndex("visitorwins")) + "</td><td align=right>"
						+ String.format("%.1f",taveres) + "</td></tr>";
				
				// Debug output only: it logs the raw percentage, that value times 100 and the
				// formatted text, and does not change the page.
				Log.d("STATS", "100f"+ taveres+ "100.0 | 100 "+100*taveres+" string format "+String.format("%.1f",taveres));
				
			}
			cursor.close();
			//end table
			rtval += "</table>" + " <P><br>&nbsp;</p></body></html>";

			wbsettings.setTextZoom(120);

			wv.loadData(rtval, "text/html", "UTF-8");
		}

		if (tcategory.equals("Most Points Scored")) {

			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME,
					null);
	
			
			String rtval = webscreen +  "<strong>NFL Most Points Scored</strong><br>";
			
			// Each finished game yields two rows, one per team, each holding that team's own
			// score; the outer filter keeps scores of 30 or more, highest first. UNION drops only
			// exact duplicate rows, which would need the same team, week, result text and score.
			String query = "SELECT team,week,gresult, pts_scored FROM ( SELECT home as team, week,gresult, scoreh AS pts_scored FROM '" + thetable +"' where gresult <> 'pending'  UNION SELECT visiting as team,week,gresult, scorev AS pts_scored  FROM '" + thetable +"' where gresult <> 'pending') where pts_scored > 29 ORDER BY pts_scored DESC";
			
			
			
			cd = sampleDB.rawQuery(query, null);
			while (cd.moveToNext()) {
				rtval += cd.getInt(cd.getColumnIndex("pts_scored"))+" "+cd.getString(cd.getColumnIndex("team"))+": "
						+
						cd.getString(cd.getColumnIndex("gresult")) + " (Week "+cd.getInt(cd.getColumnIndex("week"))+")<br>";
			}
			// This branch closes its own cursor and database right after reading, before any later
			// branch opens new ones.
			cd.close();
			sampleDB.close();
			
		
			rtval += webend;


			wbsettings.setTextZoom(110);

			wv.loadData(rtval, "text/html", "UTF-8");

		}
		if (tcategory.equals("Fewest Points Scored")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME,
					null);

			
			String rtval = webscreen + "<strong>NFL Fewest Points Scored</strong><br>";
			
			// Same two-rows-per-game layout as the most-points query; pts_scored < 11 keeps team
			// scores of 10 or fewer, lowest first, so shutouts lead the list.
			String query = "SELECT team,week,gresult, pts_scored FROM ( SELECT home as team, week,gresult, scoreh AS pts_scored FROM '" + thetable +"' where gresult <> 'pending'  UNION SELECT visiting as team,week,gresult, scorev AS pts_scored  FROM '" + thetable +"' where gresult <> 'pending') where pts_scored < 11 ORDER BY pts_scored ASC";
			
			
			cd = sampleDB.rawQuery(query, null);
			while (cd.moveToNext()) {
				rtval += cd.getInt(cd.getColumnIndex("pts_scored"))+" "+cd.getString(cd.getColumnIndex("team"))+": "
						+
						cd.getString(cd.getColumnIndex("gresult")) + " (Week "+cd.getInt(cd.getColumnIndex("week"))+")<br>";
			}
			
		
			rtval += webend;
		

			wbsettings.setTextZoom(110);

			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//begin best records
		if (tcategory.equals("Best Records")) {


			// The records table that follows has columns for wins, losses, ties and a
			// three-decimal percentage.
			String rtval = webscreen+ "<strong>NFL Best Records</strong><br>";
			
			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			// UNION ALL keeps every per-team row, so each finished game counts once for the home
			// team and once for the visitor. Pct is (wins + ties/2) / games; the 1.0*2 makes the
			// half-tie a real number, since SQLite truncates integer division. Example: 10-5-2
			// gives (10+1)/17 = 0.647. Rows sort by wins, then by fewer losses.
			String query = "SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, SUM(Tie) as Ties,(SUM(Win)+(Sum(Tie)/(1.0*2)) ) /(SUM(Win)+Sum(Loss)+sum(Tie)) as Pct FROM ( SELECT home as team, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win, scorev as scoreag, CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss,CASE WHEN scoreh = scorev THEN 1 ELSE 0 END as Tie, scoreh as score4  FROM '" + thetable + "'  where gresult<>'pending' UNION ALL SELECT visiting as team, CASE WHEN scorev > scoreh THEN 1 ELSE 0 END as Win,  scoreh as scoreag, CASE WHEN scorev < scoreh THEN 1 ELSE 0 END as Loss, CASE WHEN scoreh = scorev THEN 1 ELSE 0 END as Tie,scorev as score4  FROM '" + thetable + "'  where gresult<>'pending') t  GROUP BY team ORDER By Won DESC, Lost ";
			
			// Logs the full SQL text so it can be run by hand against the database when the table
			// looks wrong.
			Log.d("NFLd STATSls", "In best win loss "+query);
			
			cd = sampleDB.rawQuery(query, null);
			
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=200 align=left></th><th width=20 align=right>W</th><th width=20 align=right>L</th><th width=20 align=right>T</th><th width=50  align=right>Pct</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("team"));
				int wincount = cd.getInt(cd.getColumnIndex("Won"));
				int losscount = cd.getInt(cd.getColumnIndex("Lost"));
				int tiecount = cd.getInt(cd.getColumnIndex("Ties"));
				
				// Pct comes back as a real and is printed to three decimals, so 0.6470588 shows as
				// 0.647.
				float tavall=cd.getFloat(cd.getColumnIndex("Pct"));

				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + losscount+ "</td><td align=right>" + tiecount + "</td><td align=right>"
						+ String.format("%.3f",tavall) + "</td></tr>";

			}

			
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(110);

			wv.loadData(rtval, "text/html", "UTF-8");

		}
		//end best record
		
		//begin best 1 score games record
				if (tcategory.equals("1 Score Games")) {


					String rtval = webscreen +"<strong>NFL Best 1 Score Games Records</strong><br>";
					
					sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

					// Same record and percentage logic as Best Records, restricted to finished
					// games decided by fewer than 9 points, that is margins 0 to 8; ties qualify
					// with margin 0.
					String query = "SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, SUM(Tie) as Ties,(SUM(Win)+(Sum(Tie)/(1.0*2)) ) /(SUM(Win)+Sum(Loss)+sum(Tie)) as Pct FROM ( SELECT home as team, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win, scorev as scoreag, CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss,CASE WHEN scoreh = scorev THEN 1 ELSE 0 END as Tie, scoreh as score4  FROM '" + thetable + "'  where gresult<>'pending' and (abs(scoreh-scorev)<9) UNION ALL SELECT visiting as team, CASE WHEN scorev > scoreh THEN 1 ELSE 0 END as Win,  scoreh as scoreag, CASE WHEN scorev < scoreh THEN 1 ELSE 0 END as Loss, CASE WHEN scoreh = scorev THEN 1 ELSE 0 END as Tie,scorev as score4  FROM '" + thetable + "'  where gresult<>'pending' and (abs(scoreh-scorev)<9) ) t  GROUP BY team ORDER By Won DESC, Lost ";
					
					Log.d("NFLd STATSls", "1 score "+query);
					
					cd = sampleDB.rawQuery(query, null);
					
					
					rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
					rtval += "<tr><th width=200 align=left></th><th width=20 align=right>W</th><th width=20 align=right>L</th><th width=20 align=right>T</th><th width=50  align=right>Pct</th></tr>";
					
					while (cd.moveToNext()) {
						
						String tname = cd.getString(cd.getColumnIndex("team"));
						int wincount = cd.getInt(cd.getColumnIndex("Won"));
						int losscount = cd.getInt(cd.getColumnIndex("Lost"));
						int tiecount = cd.getInt(cd.getColumnIndex("Ties"));
						
						float tavall=cd.getFloat(cd.getColumnIndex("Pct"));

						rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
								+ wincount + "</td><td align=right>" + losscount+ "</td><td align=right>" + tiecount + "</td><td align=right>"
								+ String.format("%.3f",tavall) + "</td></tr>";

					}

					
					rtval += "</table>" + webend;

					rtval += webend;

					wbsettings.setTextZoom(110);

					wv.loadData(rtval, "text/html", "UTF-8");

				}
				//end best record by 1 score
		
				
				//begin total points
				if (tcategory.equals("Total Points Scored")) {


					String rtval = webscreen + "<strong>NFL Most Points Scored</strong><br>";
					
					sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

					// score4 is each team's own score in a game. The average divides total points
					// by wins plus losses only, so a tie adds points but no game, and ROUND(...,1)
					// keeps one decimal. Example: 240 points over an 8-2 record gives 24.0. Rows
					// sort by average, not by total.
					String query = "SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, sum(score4) as pointsfor, "
										+"ROUND(CAST(sum(score4) as FLOAT)/(SUM(Win)+Sum(Loss)),1) as avgptsscored "
										+"FROM ( SELECT home as team, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win,"
										+" CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss, scoreh as score4  FROM '"
										+ thetable + "'  where gresult<>'pending'"
										+" UNION ALL SELECT visiting as team, CASE WHEN scorev > scoreh THEN 1 ELSE 0 END as Win, "
										+" CASE WHEN scorev < scoreh THEN 1 ELSE 0 END as Loss, scorev as score4  FROM '"
										+ thetable + "'  where gresult<>'pending') t  GROUP BY team ORDER By avgptsscored DESC ";
					
					cd = sampleDB.rawQuery(query, null);
					
					
					rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
					rtval += "<tr><th width=200 align=left></th><th width=20 align=right>Tot Pts</th><th width=60  align=right>Avg Game</th></tr>";
					
					while (cd.moveToNext()) {
						
						String tname = cd.getString(cd.getColumnIndex("team"));
						// In this branch wincount holds the team's total points, shown in the Tot
						// Pts column.
						int wincount = cd.getInt(cd.getColumnIndex("pointsfor"));
						float tavall=cd.getFloat(cd.getColumnIndex("avgptsscored"));

						rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
								+ wincount + "</td><td align=right>"+ String.format("%.1f",tavall) + "</td></tr>";

					}

					
					rtval += "</table>" + webend;

					rtval += webend;

					wbsettings.setTextZoom(110);

					wv.loadData(rtval, "text/html", "UTF-8");

				}
			
				//end total points scored
				
				//begin total points allowed
			if (tcategory.equals("Total Points Allowed")) {


					String rtval = webscreen + "<strong>NFL Most Points Allowed</strong><br>";
					
					sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

					// scoreag is the opponent's score in each game, so its sum per team is points
					// allowed. The average uses wins plus losses as the game count, and the
					// highest average allowed comes first.
					String query = "SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, sum(scoreag) as pointsallowed, "
							+"ROUND(CAST(sum(scoreag) as FLOAT)/(SUM(Win)+Sum(Loss)),1) as avgptsallowed "
							+"FROM ( SELECT home as team, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win,"
							+" scorev as scoreag,CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss FROM '"
							+ thetable + "'  where gresult<>'pending'"
							+" UNION ALL SELECT visiting as team, CASE WHEN scorev > scoreh THEN 1 ELSE 0 END as Win, "
							+" scoreh as scoreag,  CASE WHEN scorev < scoreh THEN 1 ELSE 0 END as Loss  FROM '"
							+ thetable + "' where gresult<>'pending' ) t  GROUP BY team"
							+ " ORDER By avgptsallowed DESC ";
				
				
					cd = sampleDB.rawQuery(query, null);
					
					
					rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
					rtval += "<tr><th width=200 align=left></th><th width=20 align=right>Tot Pts</th><th width=60  align=right>Avg Game</th></tr>";
					
					while (cd.moveToNext()) {
						
						String tname = cd.getString(cd.getColumnIndex("team"));
						int wincount = cd.getInt(cd.getColumnIndex("pointsallowed"));
						float tavall=cd.getFloat(cd.getColumnIndex("avgptsallowed"));

						rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
								+ wincount + "</td><td align=right>"+ String.format("%.1f",tavall) + "</td></tr>";

					}

					
					rtval += "</table>" + webend;

					rtval += webend;

					wbsettings.setTextZoom(110);

					wv.loadData(rtval, "text/html", "UTF-8");

				}
				//end allowed points
			
				//begin total point differential
				if (tcategory.equals("Point Differential")) {


						String rtval = webscreen +  "<strong>NFL Point Differential</strong><br>";
						
						sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

						// ptsdiff is total scored minus total allowed. avgdiff subtracts the two
						// averages after each is rounded to one decimal, so it can differ by 0.1
						// from rounding the true difference. Example: 251 scored and 198 allowed
						// over 10 decided games give 25.1 - 19.8 = 5.3, with a total of 53.
						String query = "SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, sum(score4)-sum(scoreag) as ptsdiff, "
										+"ROUND(CAST(sum(score4) as FLOAT)/(SUM(Win)+Sum(Loss)),1) - ROUND(CAST(sum(scoreag) as FLOAT)/(SUM(Win)+Sum(Loss)),1) as avgdiff "
										+"FROM ( SELECT home as team, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win,"
										+" scorev as scoreag,CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss, scoreh as score4  FROM '"
										+ thetable + "'  where gresult<>'pending'"
										+" UNION ALL SELECT visiting as team, CASE WHEN scorev > scoreh THEN 1 ELSE 0 END as Win, "
										+" scoreh as scoreag,  CASE WHEN scorev < scoreh THEN 1 ELSE 0 END as Loss, scorev as score4  FROM '"
										+ thetable + "'  where gresult<>'pending' ) t  GROUP BY team"
										+ " ORDER By avgdiff DESC ";
					
						cd = sampleDB.rawQuery(query, null);
						
						rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
						rtval += "<tr><th width=200 align=left></th><th width=20 align=right>Tot Diff</th><th width=60  align=right>Avg Diff</th></tr>";
						
						while (cd.moveToNext()) {
							
							String tname = cd.getString(cd.getColumnIndex("team"));
							int wincount = cd.getInt(cd.getColumnIndex("ptsdiff"));
							// The average difference can be negative, and %.1f keeps the sign, so
							// teams outscored on average appear at the bottom with minus values.
							float tavall=cd.getFloat(cd.getColumnIndex("avgdiff"));

							rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
									+ wincount + "</td><td align=right>"+ String.format("%.1f",tavall) + "</td></tr>";

						}

						
						rtval += "</table>" + webend;

						rtval += webend;

						wbsettings.setTextZoom(110);

						wv.loadData(rtval, "text/html", "UTF-8");

					}
			//end point differential
				
				//begin total points scored home
				if (tcategory.equals("Total Pts Scored - Home")) {
					
					

					String rtval = webscreen +  "<strong>NFL Total Points Scored - Home</strong><br>";
					
					sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

					// Home rows only. ROUND without a digit count rounds to a whole number, so 137
					// points in 6 home games (22.83) shows as 23.0 after %.1f. count(score4)
					// counts every finished home game, ties included.
					String query = "SELECT team,  sum(score4) as pointsfor, "
										+"ROUND(CAST(sum(score4) as FLOAT)/(count(score4))) as avgptsscored "
										+"FROM ( SELECT home as team, scoreh as score4  FROM '"
										+ thetable + "'  where gresult<>'pending' ) t  GROUP BY team ORDER By avgptsscored DESC ";
					
					// Logs the generated SQL for checking the home-scoring query by hand.
					Log.d("NFLd STATSls", "SQL: "+query);
					
					cd = sampleDB.rawQuery(query, null);
					
					
					rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
					rtval += "<tr><th width=200 align=left></th><th width=20 align=right>Tot Pts</th><th width=60  align=right>Avg Game</th></tr>";
					
					while (cd.moveToNext()) {
						
						String tname = cd.getString(cd.getColumnIndex("team"));
						int wincount = cd.getInt(cd.getColumnIndex("pointsfor"));
						float tavall=cd.getFloat(cd.getColumnIndex("avgptsscored"));

						rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
								+ wincount + "</td><td align=right>"+ String.format("%.1f",tavall) + "</td></tr>";

					}

					
					rtval += "</table>" + webend;

					rtval += webend;

					wbsettings.setTextZoom(110);

					wv.loadData(rtval, "text/html", "UTF-8");

				}
			
				//end home points scored
				
				//begin total points scored away
				if (tcategory.equals("Total Pts Scored - Away")) {

					String rtval = webscreen +  "<strong>NFL Total Points Scored - Away</strong><br>";
					
					sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

					// Same as the home-scoring query, but for each team's road games, with the
					// visiting score as points for.
					String query = "SELECT team,  sum(score4) as pointsfor, "
										+"ROUND(CAST(sum(score4) as FLOAT)/(count(score4))) as avgptsscored "
										+"FROM ( SELECT visiting as team, scorev as score4  FROM '"
										+ thetable + "'  where gresult<>'pending' ) t  GROUP BY team ORDER By avgptsscored DESC ";
					
					Log.d("NFLd STATSls", "SQL: "+query);
					
					cd = sampleDB.rawQuery(query, null);
					
					
					rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
					rtval += "<tr><th width=200 align=left></th><th width=20 align=right>Tot Pts</th><th width=60  align=right>Avg Game</th></tr>";
					
					while (cd.moveToNext()) {
						
						String tname = cd.getString(cd.getColumnIndex("team"));
						int wincount = cd.getInt(cd.getColumnIndex("pointsfor"));
						float tavall=cd.getFloat(cd.getColumnIndex("avgptsscored"));

						rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
								+ wincount + "</td><td align=right>"+ String.format("%.1f",tavall) + "</td></tr>";

					}

					
					rtval += "</table>" + webend;

					rtval += webend;

					wbsettings.setTextZoom(110);

					wv.loadData(rtval, "text/html", "UTF-8");

				}
			
				//end away points scored
				
				//begin total points allowed home
				if (tcategory.equals("Total Pts Allowed - Home")) {

				

						String rtval = webscreen + "<strong>NFL Total Points Allowed - Home</strong><br>";
						
						sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

						// Points allowed at home are the visitors' scores in the team's home
						// games, summed and averaged with the same whole-number rounding as the
						// scoring pages.
						String query = "SELECT team, sum(scoreag) as pointsallowed, "
										+"ROUND(CAST(sum(scoreag) as FLOAT)/(count(scoreag))) as avgptsallowed "
										+"FROM ( SELECT home as team, scorev as scoreag FROM '"
										+ thetable + "'  where gresult<>'pending' ) t  GROUP BY team ORDER By avgptsallowed DESC ";
				
				
						cd = sampleDB.rawQuery(query, null);
					
					
						rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
						rtval += "<tr><th width=200 align=left></th><th width=20 align=right>Tot Pts</th><th width=60  align=right>Avg Game</th></tr>";
					
						while (cd.moveToNext()) {
						
							String tname = cd.getString(cd.getColumnIndex("team"));
							int wincount = cd.getInt(cd.getColumnIndex("pointsallowed"));
							float tavall=cd.getFloat(cd.getColumnIndex("avgptsallowed"));

							rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
								+ wincount + "</td><td align=right>"+ String.format("%.1f",tavall) + "</td></tr>";

					}

					
						rtval += "</table>" + webend;

						rtval += webend;

						wbsettings.setTextZoom(110);

						wv.loadData(rtval, "text/html", "UTF-8");
				}
				//end allowed home points 
				
				//begin total points allowed away
				if (tcategory.equals("Total Pts Allowed - Away")) {

				

						String rtval = webscreen + "<strong>NFL Total Points Allowed - Away</strong><br>";
						
						sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

						// Points allowed on the road are the home side's scores in the team's away
						// games; the most allowed per game comes first.
						String query = "SELECT team, sum(scoreag) as pointsallowed, "
										+"ROUND(CAST(sum(scoreag) as FLOAT)/(count(scoreag))) as avgptsallowed "
										+"FROM ( SELECT visiting as team, scoreh as scoreag FROM '"
										+ thetable + "'  where gresult<>'pending' ) t  GROUP BY team ORDER By avgptsallowed DESC ";
				
				
						cd = sampleDB.rawQuery(query, null);
					
					
						rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
						rtval += "<tr><th width=200 align=left></th><th width=20 align=right>Tot Pts</th><th width=60  align=right>Avg Game</th></tr>";
					
						while (cd.moveToNext()) {
						
							String tname = cd.getString(cd.getColumnIndex("team"));
							int wincount = cd.getInt(cd.getColumnIndex("pointsallowed"));
							float tavall=cd.getFloat(cd.getColumnIndex("avgptsallowed"));

							rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
								+ wincount + "</td><td align=right>"+ String.format("%.1f",tavall) + "</td></tr>";

					}

					
						rtval += "</table>" + webend;

						rtval += webend;

						wbsettings.setTextZoom(110);

						wv.loadData(rtval, "text/html", "UTF-8");
				}
				//end allowed away points 
		
		if (tcategory.equals("Most Points Scored")) {

			// Same label and query as the earlier Most Points Scored branch, so both match that
			// category; this branch's loadData comes last and decides what the view shows. Its
			// cursor and database are left for the shared cleanup.
			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME,
					null);
			
			
			String rtval =  webscreen + "<strong>NFL Most Points Scored</strong><br>";
			
			String query = "SELECT team,week,gresult, pts_scored FROM ( SELECT home as team, week,gresult, scoreh AS pts_scored FROM '" + thetable +"' where gresult <> 'pending'"+"  UNION SELECT visiting as team,week,gresult, scorev AS pts_scored  FROM '" + thetable +"' where gresult <> 'pending') where pts_scored > 29 ORDER BY pts_scored DESC";
			
			
			
			cd = sampleDB.rawQuery(query, null);
			while (cd.moveToNext()) {
				rtval += cd.getInt(cd.getColumnIndex("pts_scored"))+" "+cd.getString(cd.getColumnIndex("team"))+": "
						+
						cd.getString(cd.getColumnIndex("gresult")) + " (Week "+cd.getInt(cd.getColumnIndex("week"))+")<br>";
			}
			
		
			rtval += webend;


			wbsettings.setTextZoom(110);

			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		
		
		

		if (tcategory.equals("Home Records")) {

			String rtval = webscreen + "<strong>NFL Best Home Records</strong><br>";
			
			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			// Home games only, with ties worth half a win in Pct as in Best Records. Rows sort by
			// Pct, then by wins, so a 6-2 team (0.750) ranks above a 7-3 team (0.700).
			String query = "SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, SUM(Tie) as Ties,(SUM(Win)+(Sum(Tie)/(1.0*2)) ) /(SUM(Win)+Sum(Loss)+sum(Tie)) as Pct FROM ( SELECT home as team, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win, scorev as scoreag, CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss, scoreh as score4, CASE WHEN scoreh = scorev THEN 1 ELSE 0 END as Tie, scoreh as score4  FROM '" + thetable + "'  where gresult<>'pending') t  GROUP BY team ORDER By Pct DESC, Won DESC ";
			
			cd = sampleDB.rawQuery(query, null);
			
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=200 align=left></th><th width=20 align=right>W</th><th width=20  align=right>L</th><th width=20  align=right>T</th><th width=50  align=right>Pct</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("team"));
				int wincount = cd.getInt(cd.getColumnIndex("Won"));
				int losscount = cd.getInt(cd.getColumnIndex("Lost"));
				int tiecount = cd.getInt(cd.getColumnIndex("Ties"));
				
				float tavall=cd.getFloat(cd.getColumnIndex("Pct"));

				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + losscount+ "</td><td align=right>" + tiecount + "</td><td align=right>"
						+ String.format("%.3f",tavall) + "</td></tr>";

			}

			
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(110);

			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		if (tcategory.equals("Road Records")) {

			String rtval = webscreen + "<strong>NFL Best Road Records</strong><br>";
			
			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			// Mirror of Home Records for road games: the visiting team's score is the one compared
			// and the opponent's score is the home side's.
			String query = "SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, SUM(Tie) as Ties,(SUM(Win)+(Sum(Tie)/(1.0*2)) ) /(SUM(Win)+Sum(Loss)+sum(Tie)) as Pct FROM ( SELECT visiting as team, CASE WHEN scorev > scoreh THEN 1 ELSE 0 END as Win,  scoreh as scoreag, CASE WHEN scorev < scoreh THEN 1 ELSE 0 END as Loss, CASE WHEN scorev = scoreh THEN 1 ELSE 0 END as Tie, scorev as score4  FROM '" + thetable + "' where gresult<>'pending') t  GROUP BY team ORDER By Pct DESC, Won DESC ";		 
			
			
			cd = sampleDB.rawQuery(query, null);
			
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=200 align=left></th><th width=20 align=right>W</th><th width=20  align=right>L</th><th width=20  align=right>T</th><th width=50  align=right>Pct</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("team"));
				int wincount = cd.getInt(cd.getColumnIndex("Won"));
				int losscount = cd.getInt(cd.getColumnIndex("Lost"));
				int tiecount = cd.getInt(cd.getColumnIndex("Ties"));
				
				float tavall=cd.getFloat(cd.getColumnIndex("Pct"));

				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + losscount+ "</td><td align=right>" + tiecount + "</td><td align=right>"
						+ String.format("%.3f",tavall) + "</td></tr>";

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(110);

			wv.loadData(rtval, "text/html", "UTF-8");

		}

		//start splits
		if (tcategory.equals("Scoring Splits")) {

			String rtval =  webscreen +  "<strong>NFL Scoring Splits</strong><br>";
			
			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			// With no GROUP BY, the SUMs fold every team's rows into one league-wide row. A bucket
			// flags a win or loss only when the team's own score meets its threshold: >39 is 40+,
			// >29 is 30+, >19 is 20+, <20 is under 20 and <15 is under 15. Ties match no flag. Pct
			// is wins/(wins+losses) to three places, with a FLOAT cast so the division is not
			// truncated.
			String query = "SELECT type,team, SUM(Win30) As Won30, SUM(Loss30) as Lost30, "
										+"ROUND(CAST(SUM(Win30) AS FLOAT)/(SUM(Win30)+Sum(Loss30)), 3) as Pct30, "
										+"SUM(Win40) As Won40, SUM(Loss40) as Lost40, "
										+"ROUND(CAST(SUM(Win40) AS FLOAT)/(SUM(Win40)+Sum(Loss40)), 3) as Pct40, "
										+"SUM(Win20) As Won20, SUM(Loss20) as Lost20, "
										+"ROUND(CAST(SUM(Win20) AS FLOAT)/(SUM(Win20)+Sum(Loss20)), 3) as Pct20, "
										+"SUM(Win19) As Won19, SUM(Loss19) as Lost19, "
										+"ROUND(CAST(SUM(Win19) AS FLOAT)/(SUM(Win19)+Sum(Loss19)), 3) as Pct19, "
										+"SUM(Win15) As Won15, SUM(Loss15) as Lost15, "
										+"ROUND(CAST(SUM(Win15) AS FLOAT)/(SUM(Win15)+Sum(Loss15)), 3) as Pct15 "
										+"FROM ( SELECT home as team, type, CASE WHEN scoreh > scorev and scoreh>29 THEN 1 ELSE 0 END as Win30,"
										+" CASE WHEN scoreh < scorev and scoreh>29 THEN 1 ELSE 0 END as Loss30,"
										+" CASE WHEN scoreh > scorev and scoreh>39 THEN 1 ELSE 0 END as Win40,"
										+" CASE WHEN scoreh < scorev and scoreh>39 THEN 1 ELSE 0 END as Loss40,"
										+" CASE WHEN scoreh > scorev and scoreh>19 THEN 1 ELSE 0 END as Win20,"
										+" CASE WHEN scoreh < scorev and scoreh>19 THEN 1 ELSE 0 END as Loss20,"
										+" CASE WHEN scoreh > scorev and scoreh<20 THEN 1 ELSE 0 END as Win19,"
										+" CASE WHEN scoreh < scorev and scoreh<20 THEN 1 ELSE 0 END as Loss19,"
										+" CASE WHEN scoreh > scorev and scoreh<15 THEN 1 ELSE 0 END as Win15,"
										+" CASE WHEN scoreh < scorev and scoreh<15 THEN 1 ELSE 0 END as Loss15 FROM '"
										+ thetable + "' where gresult<>'pending' "
										+" UNION ALL SELECT visiting as team, type, CASE WHEN scorev > scoreh and scorev>29 THEN 1 ELSE 0 END as Win30,"
										+"   CASE WHEN scorev < scoreh and scorev>29 THEN 1 ELSE 0 END as Loss30,"
										+" CASE WHEN scorev > scoreh and scorev>39 THEN 1 ELSE 0 END as Win40,"
										+"   CASE WHEN scorev < scoreh and scorev>39 THEN 1 ELSE 0 END as Loss40,"
										+" CASE WHEN scorev > scoreh and scorev>19 THEN 1 ELSE 0 END as Win20,"
										+"   CASE WHEN scorev < scoreh and scorev>19 THEN 1 ELSE 0 END as Loss20,"
										+" CASE WHEN scorev > scoreh and scorev<20 THEN 1 ELSE 0 END as Win19,"
										+"   CASE WHEN scorev < scoreh and scorev<20 THEN 1 ELSE 0 END as Loss19,"
										+" CASE WHEN scorev > scoreh and scorev<15 THEN 1 ELSE 0 END as Win15,"
										+"   CASE WHEN scorev < scoreh and scorev<15 THEN 1 ELSE 0 END as Loss15 FROM '"
										+ thetable + "' where gresult<>'pending' ) t" 
										+ " ORDER By Won30 DESC, Lost30";
				
		
		
			cd = sampleDB.rawQuery(query, null);
			
			
			rtval +="Win-loss record by points scored<br><br>";
			// The loop body prints five lines per row, so the single aggregate row gives each
			// bucket once, from the highest threshold down. Buckets overlap: a 42-point win counts
			// in 40+, 30+ and 20+. Example: 12 wins and 1 loss at 40+ shows 12-1 (0.923).
			while (cd.moveToNext()) {
				
			
				
				int wincount = cd.getInt(cd.getColumnIndex("Won40"));
				int losscount = cd.getInt(cd.getColumnIndex("Lost40"));
				
				float tavall=cd.getFloat(cd.getColumnIndex("Pct40"));

				rtval += "When Scoring 40+: " + wincount + "-" + losscount
						+" (" + String.format("%.3f",tavall) + ") <br>";
				
				
				 wincount = cd.getInt(cd.getColumnIndex("Won30"));
	 				 losscount = cd.getInt(cd.getColumnIndex("Lost30"));
		
				tavall=cd.getFloat(cd.getColumnIndex("Pct30"));

				rtval += "When Scoring 30+: " + wincount + "-" + losscount
						+" (" + String.format("%.3f",tavall) + ") <br>";
				
				 wincount = cd.getInt(cd.getColumnIndex("Won20"));
				 losscount = cd.getInt(cd.getColumnIndex("Lost20"));
		
				tavall=cd.getFloat(cd.getColumnIndex("Pct20"));

				rtval += "When Scoring 20+: " + wincount + "-" + losscount
						+" (" + String.format("%.3f",tavall) + ") <br>";
				
				wincount = cd.getInt(cd.getColumnIndex("Won19"));
				losscount = cd.getInt(cd.getColumnIndex("Lost19"));
		
				tavall=cd.getFloat(cd.getColumnIndex("Pct19"));

				rtval += "When Scoring under 20: " + wincount + "-" + losscount
						+" (" + String.format("%.3f",tavall) + ") <br>";
				
				wincount = cd.getInt(cd.getColumnIndex("Won15"));
				losscount = cd.getInt(cd.getColumnIndex("Lost15"));
		
				tavall=cd.getFloat(cd.getColumnIndex("Pct15"));

				rtval += "When Scoring under 15: " + wincount + "-" + losscount
						+" (" + String.format("%.3f",tavall) + ") <br>";
				

			}
			
		
			rtval += webend;

			rtval += webend;

			wbsettings.setTextZoom(120);

			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end splits
		
		//start all splits
		if (tcategory.equals("All Scoring Splits")) {

			String rtval =  webscreen +  "<strong>NFL Scoring Splits</strong><br>";
			rtval +="Win-loss record by points scored<br><br>";
			
			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			int i;
			// One aggregate query per threshold i from 6 to 39. Team scores above i are counted,
			// so each line is labeled i+1 with a plus, from 7+ up to 40+. Each query returns one
			// row, so this part adds 34 lines.
			for (i=6;i<40;i++){
				String query = "SELECT type,team, SUM(Win30) As Won30, SUM(Loss30) as Lost30, "
										+"ROUND(CAST(SUM(Win30) AS FLOAT)/(SUM(Win30)+Sum(Loss30)), 3) as Pct30 "
										+"FROM ( SELECT home as team, type, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win30,"
										+" CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss30"
										+" FROM '"
										+ thetable + "' where gresult<>'pending' "
										+ " and scoreh > "+i
										+" UNION ALL SELECT visiting as team, type, CASE WHEN scorev > scoreh  THEN 1 ELSE 0 END as Win30,"
										+"   CASE WHEN scorev < scoreh  THEN 1 ELSE 0 END as Loss30 FROM '"
										+ thetable + "' where gresult<>'pending'  and scorev > "+i+" ) t ";
			
		
				cd = sampleDB.rawQuery(query, null);
			
			
				while (cd.moveToNext()) {

					int wincount = cd.getInt(cd.getColumnIndex("Won30"));
					int losscount = cd.getInt(cd.getColumnIndex("Lost30"));
					float tavall=cd.getFloat(cd.getColumnIndex("Pct30"));
					 
					// Example: for i = 20, rows where a team scored more than 20 are counted and
					// the line is labeled 21+.
					rtval += (i+1)+"+: " + wincount + "-" + losscount
							+" (" + String.format("%.3f",tavall) + ") <br>";

					}
				// Closed after each pass, so only one cursor is open at a time over the 34
				// queries, and cd holds a closed cursor when the loop ends.
				cd.close();
			
				}
			
			rtval +="<br><br>Now when scoring UNDER<br><br>";
			
			// Counts down from i = 30 to 1, keeping team scores strictly below i, labeled i-1 with
			// a minus. It starts at 29- and ends at 0-, which covers only scoreless teams: 30
			// lines in all.
			for (i=30;i>0;i--){
				String query = "SELECT type,team, SUM(Win30) As Won30, SUM(Loss30) as Lost30, "
										+"ROUND(CAST(SUM(Win30) AS FLOAT)/(SUM(Win30)+Sum(Loss30)), 3) as Pct30 "
										+"FROM ( SELECT home as team, type, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win30,"
										+" CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss30"
										+" FROM '"
										+ thetable + "' where gresult<>'pending'"
										+ " and scoreh < "+i
										+" UNION ALL SELECT visiting as team, type, CASE WHEN scorev > scoreh  THEN 1 ELSE 0 END as Win30,"
										+"   CASE WHEN scorev < scoreh  THEN 1 ELSE 0 END as Loss30 FROM '"
										+ thetable + "' where gresult<>'pending'  and scorev < "+i+" ) t ";
			
		
				cd = sampleDB.rawQuery(query, null);
			
			
				while (cd.moveToNext()) {

					int wincount = cd.getInt(cd.getColumnIndex("Won30"));
					int losscount = cd.getInt(cd.getColumnIndex("Lost30"));
					float tavall=cd.getFloat(cd.getColumnIndex("Pct30"));
					 
					rtval += (i-1)+"-: " + wincount + "-" + losscount
							+" (" + String.format("%.3f",tavall) + ") <br>";

					}
				cd.close();
			
				}
		
		
			rtval += webend;

			rtval += webend;

			wbsettings.setTextZoom(120);

			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end all splits
		
		if (tcategory.equals("Overtime Games")) {

			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME,
					null);

			// Reads each game flagged ot = 'y', earliest week first; there is no check on gresult
			// here, and rctr counts the rows for the Total line.
			String query = "SELECT week,gresult from '" + thetable + "' where ot = 'y' order by week ASC";

			cd = sampleDB.rawQuery(query, null);
			int rctr = 0;
			String rlist="";
			
			rlist+= webscreen+"<strong>NFL Overtime Games</strong><br><br>WK/Game<br>";
			
			while (cd.moveToNext()) {
				
		
				rlist+= cd.getInt(cd.getColumnIndex("week"))+
						 "  "
						+ cd.getString(cd.getColumnIndex("gresult"))+ " (OT)<br>";
		
				rctr++;
			}
			// The total is the number of overtime rows printed above, so with no flagged games the
			// page shows only the header and Total: 0.
			rlist+= "<br>Total: " + rctr+ "<br>";

			String rtval =rlist+webend;
			wbsettings.setTextZoom(110);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//start yards/game
		if (tcategory.equals("Yards/Game")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Yards/Game</strong><br>";
			
			// Reads one season's per-game yardage from the team-stats table, best first. SQLite
			// column names ignore case, so netyardsPergame in ORDER BY matches netYardsPerGame.
			String query = "SELECT fullteam, gamesPlayed ,netYardsPerGame as TOT FROM '" + stattable +"'  where year=2022 order by netyardsPergame desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>Y/G</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				// Games played is shown next to each figure, because the table stores per-game or
				// season totals directly instead of computing them from the game table.
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				float tavall=cd.getFloat(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + String.format("%.1f",tavall)+ "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end list
		
		//start pass yards/game
		if (tcategory.equals("Passing Yards/Game")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Passing Yards/Game</strong><br>";
			
			// Same layout as Yards/Game, ranked by passing yards per game, highest first.
			String query = "SELECT fullteam, gamesPlayed ,netPassingYardsPerGame as TOT FROM '" + stattable +"'  where year=2022 order by netPassingyardsPergame desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>Y/G</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				float tavall=cd.getFloat(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + String.format("%.1f",tavall)+ "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end pass yards/game
		
		//start rush yards per game 
		if (tcategory.equals("Rushing Yards/Game")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Rushing Yards/Game</strong><br>";
			
			// Same layout again, ranked by rushing yards per game, highest first.
			String query = "SELECT fullteam, gamesPlayed ,rushingYardsPerGame as TOT FROM '" + stattable +"'  where year=2022 order by rushingYardsPergame desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>Y/G</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				float tavall=cd.getFloat(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + String.format("%.1f",tavall)+ "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end rush yards per game
		
		
		//start yards allowed
		if (tcategory.equals("Yards/Game Allowed")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Yards/Game Allowed</strong><br>";
			
			// Sorted ascending, so the defense giving up the fewest yards per game is listed
			// first.
			String query = "SELECT fullteam, gamesPlayed ,onetYardsPerGame as TOT FROM '" + stattable +"'  where year=2022 order by onetYardsPergame asc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>Y/G</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				float tavall=cd.getFloat(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + String.format("%.1f",tavall)+ "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end yards allowed
		
		//start 3rd down conversion rate
		if (tcategory.equals("3rd Down Conv %")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Third Down Conversion Pct.</strong><br>";
			
			// The stored conversion percentage is printed with one decimal as read; nothing here
			// scales it, so the table must already hold percent values.
			String query = "SELECT fullteam, gamesPlayed ,thirdDownConvPct as TOT FROM '" + stattable +"'  where year=2022 order by thirdDownConvPct desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>PCT</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				float tavall=cd.getFloat(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + String.format("%.1f",tavall)+ "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end 3rd
		
		//start 4th down conversion rate
		if (tcategory.equals("4th Down Conv %")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Fourth Down Conversion Pct.</strong><br>";
			
			// Same handling as the third-down page, for the fourth-down conversion column.
			String query = "SELECT fullteam, gamesPlayed ,fourthDownConvPct as TOT FROM '" + stattable +"'  where year=2022 order by fourthDownConvPct desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>PCT</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				float tavall=cd.getFloat(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + String.format("%.1f",tavall)+ "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end 4th down
		
		
		//start turnover diff
		if (tcategory.equals("Turnover Differential")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Turnover Differential</strong><br>";
			
			String query = "SELECT fullteam, gamesPlayed ,turnOverDifferential as TOT FROM '" + stattable +"'  where year=2022 order by turnOverDifferential desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>T/O</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				// Turnover differential is read as an integer and printed without formatting, so
				// negative values keep their minus sign and the best margin leads.
				int tavall=cd.getInt(cd.getColumnIndex("TOT"));
						
				
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + tavall + "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		
		//end turnover diff
		
		//start return TDs
		if (tcategory.equals("Return TDs")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Kickoff/Punt Return TDs</strong><br>";
			
			// TOT is added in SQL from the kick and punt return columns so ORDER BY can sort on
			// it; in SQLite a NULL in either column makes TOT NULL.
			String query = "select fullteam, gamesPlayed, kickReturnTouchdowns as KTD, puntReturnTouchdowns as PTD,"
					+" (kickReturnTouchdowns+puntReturnTouchdowns) as TOT from '"+stattable+"'"
					+"  where year=2022 order by TOT desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th>"
					+"<th width=25  align=right>GP</th>"
					+"<th width=35  align=right>KO</th><th width=35  align=right>PU</th>"
					+"<th width=35  align=right>TOT</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				
				int tavall=cd.getInt(cd.getColumnIndex("KTD"));
				int tavall2=cd.getInt(cd.getColumnIndex("PTD"));
				int tavall3=cd.getInt(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + tavall + "</td><td align=right>" + tavall2 + "</td>"
								+"<td align=right>" + tavall3+ "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end Return TDs
		
		//start fg pct
		if (tcategory.equals("Field Goal Pct")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Field Goal Pct</strong><br>";
			
			// Field goal percentage is ranked highest first and printed with one decimal, as
			// stored.
			String query = "SELECT fullteam, gamesPlayed ,fieldGoalPct as TOT FROM '" + stattable +"'  where year=2022 order by fieldGoalPct desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>PCT</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				float tavall=cd.getFloat(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + String.format("%.1f",tavall)+ "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;

			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");

		}
		
		//end FGs
		
		//start punt total
		if (tcategory.equals("Total Punts")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Total Punts</strong><br>";
			
			// Punt count is a whole number, so it is read with getInt and printed without decimal
			// formatting; the team with the most punts is first.
			String query = "SELECT fullteam, gamesPlayed ,punts as TOT FROM '" + stattable +"'  where year=2022 order by punts desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>TOT</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				int tavall=cd.getInt(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + tavall + "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;


			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");
		}
		
		//end punt total
		
		//start first downs
		if (tcategory.equals("Total First Downs")) {


			sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

			String rtval = webscreen + "<strong>Total First Downs Made</strong><br>";
			
			// First downs are ranked highest first and printed as whole numbers, like the punt
			// totals.
			String query = "SELECT fullteam, gamesPlayed ,firstDowns as TOT FROM '" + stattable +"'  where year=2022 order by firstDowns desc";
			
			cd = sampleDB.rawQuery(query, null);
			
			rtval += "<br><table width='100%' cellpadding='0' cellspacing='0'>";
			rtval += "<tr><th width=245 align=left></th><th width=25  align=right>GP</th><th width=65  align=right>TOT</th></tr>";
			
			while (cd.moveToNext()) {
				
				String tname = cd.getString(cd.getColumnIndex("fullteam"));
				int wincount = cd.getInt(cd.getColumnIndex("gamesPlayed"));
				int tavall=cd.getInt(cd.getColumnIndex("TOT"));
						
				rtval += "<tr><td  align=left>" + tname+ "</td><td align=right>"
						+ wincount + "</td><td align=right>" + tavall + "</td></tr>"; 

			}
			
		
			rtval += "</table>" + webend;

			rtval += webend;


			wbsettings.setTextZoom(115);
			wv.loadData(rtval, "text/html", "UTF-8");
		}
		
		//end first downs
		if (cd != null) cd.close();
		// Closes the cursor and database left by the branch that ran. The null checks matter for
		// the leader and draft-order pages, which never open the database, so both fields are
		// still null.
		if (sampleDB != null) sampleDB.close();
		
//APPEARANCE		
		Toolbar toolbar = findViewById(R.id.toolbar);

		// Installs the layout's toolbar as the action bar; the getSupportActionBar calls below
		// rely on this having happened and could return null otherwise.
		setSupportActionBar(toolbar);

		setSupportActionBar(toolbar);

		// The title is the raw category string, the same text the branches above tested against.
		toolbar.setTitle(tcategory);
		toolbar.setVisibility(View.VISIBLE);

		// Shows the up arrow in the toolbar, so the user can go back from the statistics page.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setDisplayShowHomeEnabled(true);

		setSupportActionBar(toolbar);

		// Debug marker showing that creation reached the end of toolbar setup without an
		// exception.
		Log.d("results", "done with AB");


	}

	 
}
