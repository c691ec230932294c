/*
 * Holds one schedule row as immutable strings plus two integer scores, and turns it into display
 * text: HTML snippets for list rows, plain multi-line detail text, and start times converted from
 * the feed's Eastern clock to the device's clock and zone. Most result methods follow one pattern:
 * while tgresult equals "pending" they show a matchup, and otherwise they compare tscorev with
 * tscoreh to put the winner first, writing equal scores as a tie. getStartTime and
 * getStartTimeMili both parse tdate joined with ttime, so those two fields must fit the pattern
 * used there whenever ttime contains a colon.
 */
package com.garvitor.nflschedule;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Returns false from isSection, so it is treated as a game row rather than a section header.
 */
public class EntryItem implements Item{
    public final String tdate;
    public final String ttime;
    public final String ttv;
    public final String tgid;
    public final String tweek;
    public final String ttextdate;
    public final String ttype;
    public final String thome;
    public final String tvisiting;
    public final String tday;
    /**
     * Short visiting name; the value "BYE" marks a bye week and suppresses score text in
     * getTteammatchup, getTdetail and getGameDetail.
     */
    public final String tshortv;
    public final String tshorth;
    /**
     * The literal "pending" marks an unplayed game, and any other value switches the result
     * methods to score text; it must be non-null because every check calls equals on it.
     */
    public final String tgresult;
    public final int tscoreh;
    public final int tscorev;
    /**
     * Team the list is shown for; getTteammatchup compares it with the full home name thome to
     * phrase the row from that side.
     */
    public final String tselect;
    /**
     * Must be non-null once a final, non-bye result is formatted, since equals is called on it
     * then.
     */
    public final String tot;

    /**
     * Arguments come in a different order from the field declarations; home score precedes
     * visiting score, so swapping tScoreh and tScorev inverts every winner shown.
     */
    public EntryItem(String tGID,
                     String tWeek,
                     String tDay,
                     String tDate,
                     String tTextdate,
                     String tVisiting,
                     String tHome,
                     String tTime,
                     String tType,
                     String tTV,
                     String tShortv,
                     String tShorth,
                     String tGresult,
                     int tScoreh,
                     int tScorev,
                     String tOT,
                     String tSelect){
        this.tdate=tDate;
        this.ttime=tTime;
        this.ttv=tTV;
        this.tgid=tGID;
        this.tweek=tWeek;
        this.ttextdate=tTextdate;
        this.ttype=tType;
        this.thome=tHome;
        this.tvisiting=tVisiting;
        this.tday=tDay;
        this.tshortv=tShortv;
        this.tshorth=tShorth;
        this.tgresult=tGresult;
        this.tscoreh=tScoreh;
        this.tscorev=tScorev;
        this.tselect=tSelect;
        this.tot=tOT;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    public String shareMessage(){

        return (thome);
    }

    public String getTgame(){
        return(thome);
    }

    public String getTtime(){
        return(ttime);
    }

    public String getTdate(){
        return(tdate);
    }

    public String getTmatchup(){
        return(tvisiting+" at "+thome);
    }
    /**
     * Gives "V at H" from short names while pending, and otherwise returns tgresult unchanged.
     */
    public String getTshortmatchup(){
        String result=tshortv+" at "+tshorth;
        if (!tgresult.equals("pending")){
            result=tgresult;
        }
        return(result);
    }

    public String getTlongmatchup(){
        return(tvisiting+" at "+thome);
    }

    /**
     * When the selected team is at home, the row shows only the visitor's short name; otherwise it
     * shows "at" plus the home short name. Example: tselect "NE", thome "NE", tshortv "NYJ" gives
     * "<b>NYJ</b>".
     */
    public String getTteammatchup(){
        String eString="";
        String localv = tshortv;
        if (!thome.equals(tselect)){
            eString="at "+tshorth;
            localv="";
        }
        String result="<b>" + localv + eString + "</b>";
        // A bye replaces the matchup with just BYE, and the score branch below is skipped for it.
        if (tshortv.equals("BYE")){
            result="<b>BYE</b>";
        }

        // Finished games put the winner first and keep the home team bold: home 24, visitor 17
        // gives "<b>H</b> d V 24-17", a higher visiting score flips the order, and equal scores
        // use "t".
        if (! tgresult.equals("pending")){
            if (! tshortv.equals("BYE")){
                result="<b>"+tshorth+"</b> d "+ tshortv +" "+ tscoreh +"-"+ tscorev;

                if (tscorev > tscoreh){
                    result= tshortv+" d <b>"+tshorth+"</b>"+" "+ tscorev +"-"+ tscoreh;
                }

                if (tscorev == tscoreh){
                    result= tshortv+" t <b>"+tshorth+"</b>"+" "+ tscorev +"-"+ tscoreh;
                }



            }

        }

        return(result);
    }

    public String getTtv(){

        return(ttv);
    }

    /**
     * Builds plain text lines for matchup, date, time with " (ET)" and TV, then a FINAL line only
     * for finished non-bye games; the first value given to thisgame is replaced before it is
     * returned.
     */
    public String getTdetail(){
        String result="";
        String thisgame = getTlongmatchup();

        if (! tgresult.equals("pending")){
            if (! tshortv.equals("BYE"))
            {
                result="FINAL: "+thome+" d "+tvisiting +" "+tscoreh+"-"+tscorev;

                if (tscorev > tscoreh){
                    result="FINAL: "+tvisiting+" d "+thome+" "+tscorev+"-"+tscoreh;
                }
                if (tscorev == tscoreh){

                    // Ties are written with short names and the word "tied", while the win lines
                    // use full names.
                    result="FINAL: "+tshortv+" tied "+tshorth + " "+tscorev+"-"+tscoreh;
                }
                // tot must be exactly "y", as the database stores it, to add the overtime mark.
                if (tot.equals("y")) {

                    result = result + " (OT)";
                }
                // The leading newline puts FINAL on its own line after TV; for pending or bye
                // games result stays empty, so nothing follows the TV line.
                result="\n"+result;
            }
        }
        thisgame=tvisiting+" at "+thome+"\n"+tdate+"\n"+ttime+" (ET)"+"\nTV: "+ttv+result;

        return(thisgame);
    }

    public String getTtitle(){
        return(tvisiting+" at "+thome);
    }

    public String getTlocation(){
        return(thome);

    }

    /**
     * Pending games show the bold short matchup; finished games get the same winner-first score
     * text as getTteammatchup, without its BYE check or selected-team phrasing.
     */
    public String getTshortresult(){
        String result="<b>" + getTshortmatchup() + "</b>";

        if (! tgresult.equals("pending")){
            result="<b>"+tshorth+"</b> d "+ tshortv +" "+ tscoreh +"-"+ tscorev;

            if (tscorev > tscoreh){
                result= tshortv+" d <b>"+tshorth+"</b>"+" "+ tscorev +"-"+ tscoreh;
            }

            if (tscorev == tscoreh){
                result= tshortv+" t <b>"+tshorth+"</b>"+" "+ tscorev +"-"+ tscoreh;
            }

        }

        return(result);
    }

    /**
     * Uses full names for wins, e.g. home 20 and visitor 23 gives "V d <b>H</b> 23-20"; the tie
     * branch uses short names.
     */
    public String getTlongresult(){
        String result=getTlongmatchup();

        if (! tgresult.equals("pending")){
            result="<b>"+thome+"</b> d "+ tvisiting +" "+ tscoreh +"-"+ tscorev;

            if (tscorev > tscoreh){
                result= tvisiting+" d <b>"+thome+"</b>"+" "+ tscorev +"-"+ tscoreh;
            }

            if (tscorev == tscoreh){
                result= tshortv+" t <b>"+tshorth+"</b>"+" "+ tscorev +"-"+ tscoreh;
            }



        }

        return(result);
    }

    /**
     * Takes the device zone's short standard-time name (daylight flag false) and maps US names to
     * two-letter labels, e.g. "EST" to "ET"; any name not listed is returned unchanged.
     */
    public String getTimeZone(){
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        String zonename = tz.getDisplayName(false, TimeZone.SHORT);
        switch (zonename){
            case "EST":
                zonename="ET";
                break;
            case "EDT":
                zonename="ET";
                break;
            case "CST":
                zonename="CT";
                break;
            case "CDT":
                zonename="CT";
                break;
            case "MST":
                zonename="MT";
                break;
            case "MDT":
                zonename="MT";
                break;
            case "PST":
                zonename="PT";
                break;
            case "PDT":
                zonename="PT";
                break;
        }
        return(zonename);
    }

    /**
     * Rewrites feed times for display: "1:00pm" becomes "1:00 PM" and "Noon" becomes "12:00 PM";
     * only lowercase "am" and "pm" are matched.
     */
    public String getRealTime(){
        String answer=ttime.replace("pm", " PM");
        answer=answer.replace("am", " AM");
        answer=answer.replace("Noon", "12:00 PM");
        return(answer);
    }

    /**
     * Appends a fixed " -500" offset to the date and raw time; the daylight-time check only logs
     * and never changes the string.
     */
    public String getTcaldate(){
        TimeZone tz = TimeZone.getDefault();

        if (!tz.useDaylightTime()) {
            Log.i("ENTRYITEM","it's NOT DST! ");
        }
        String editeddate=tdate+", "+ttime+" -500";
        return(editeddate);
    }

    /**
     * Keeps the part of tdate after the first ", " and adds the cleaned time; a tdate without ", "
     * makes the index 1 lookup throw ArrayIndexOutOfBoundsException.
     */
    public String getPlainDate(){
        String splittime=getRealTime();
        String editeddate=tdate.split(", ")[1]+", "+splittime+" ";

        return(editeddate);
    }

    /**
     * Returns a display start time such as "1:00PM ET". Only times containing a colon are parsed;
     * other values get " ET" when longer than two characters and are returned as-is otherwise.
     */
    public String getStartTime(){
        String result="";
        int defaultOffset = 0;
        TimeZone tz = TimeZone.getTimeZone("America/New_York");

        if (ttime.contains(":")) {

            try {
                // If parsing fails, the exception is printed and result stays empty, so the method
                // returns a space followed by the zone label.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy hh:mm a Z");
                // The feed time is read as UTC-4. "Sep 8, 2019 1:00 PM -0400" is 17:00 UTC, which a
                // device on US Eastern daylight time shows as "1:00PM".
                Date date = sdf.parse(tdate+" "+ttime+" -0400");
                long ntime = date.getTime();
                int tzOffset = 0;
                // add an hour when the game date falls outside US Eastern daylight time
                if (tz.inDaylightTime(date)) {
                    tzOffset = defaultOffset;
                }else{
                    // 3600000 ms is one hour: outside daylight time the same clock time at UTC-5
                    // is an hour later than the UTC-4 reading parsed above.
                    tzOffset=defaultOffset+3600000;
                }


                ntime = ntime+tzOffset;

                // Formats in the device's default zone, so the printed clock follows the phone's
                // location.
                SimpleDateFormat sdf2 = new SimpleDateFormat("h:mma");
                result = sdf2.format(new Date(ntime));
                Log.i("ENTRYITEM","here's the ttime: "+date+" and the offset: "+tzOffset+" ntime: "+ntime);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Adds the device zone label to match the zone sdf2 formatted in.
            result = (result + " " + getTimeZone());

        } else {
            // times without a clock value are shown as given
            if (ttime.length()>2) {
                result=ttime+" ET";
            } else {
                result=ttime;
            }
        }


        return(result);
    }



    /**
     * Computes the same instant as getStartTime as epoch milliseconds, parsing the string twice;
     * it returns 0 when ttime has no colon or parsing fails, so 0 means no usable time.
     */
    public long getStartTimeMili(){
        long result=0;
        int defaultOffset = 0;
        TimeZone tz = TimeZone.getTimeZone("America/New_York");

        if (ttime.contains(":")) {

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy hh:mm a Z");
                long ntime=0;
                int tzOffset = 0;
                if (tz.inDaylightTime(sdf.parse(tdate + " " + ttime + " -0400"))) {
                    tzOffset = defaultOffset;
                }else{
                    tzOffset=defaultOffset+3600000;
                }
                Date date = sdf.parse(tdate+" "+ttime+" -0400");
                ntime = date.getTime()+tzOffset;

                result = ntime;

                Log.i("ENTRYITEM","sending ntime: "+ntime);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return(result);
    }

    /**
     * Gives the same text as getTdetail except that the time line has no " (ET)" suffix.
     */
    public String getGameDetail(){
        String result="";
        String thisgame = getTlongmatchup();

        if (! tgresult.equals("pending")){
            if (! tshortv.equals("BYE"))
            {
                result="FINAL: "+thome+" d "+tvisiting +" "+tscoreh+"-"+tscorev;

                if (tscorev > tscoreh){
                    result="FINAL: "+tvisiting+" d "+thome+" "+tscorev+"-"+tscoreh;
                }
                if (tscorev == tscoreh){

                    result="FINAL: "+tshortv+" tied "+tshorth + " "+tscorev+"-"+tscoreh;
                }
                if (tot.equals("y")) {

                    result = result + " (OT)";
                }
                result="\n"+result;
            }
        }
        thisgame=tvisiting+" at "+thome+"\n"+tdate+"\n"+ttime+"\nTV: "+ttv+result;

        return(thisgame);
    }

}
