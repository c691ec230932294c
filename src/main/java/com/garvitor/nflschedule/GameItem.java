/*
 * Holds one team-schedule game as strings and formats it for list and detail views from tteam1's
 * side. A score counts as present when tteam1pts is not empty, and thomeaway equal to "@" marks
 * tteam1 as the visitor, any other value as home. Points stay strings and are printed as given,
 * tteam1's first.
 */
package com.garvitor.nflschedule;

public class GameItem implements Item {
    public final String tdate;
    public final String ttime;
    public final String ttv;
    public final String tgid;
    public final String tweek;
    public final String tday;
    public final String tresult;
    public final String tteam1;
    /**
     * Empty string means no score yet; every formatter tests it with equals, so it must not be
     * null.
     */
    public final String tteam1pts;
    public final String tteam2;
    public final String tteam2pts;
    /**
     * Compared with tteam1 in getTteammatchup to choose the phrasing.
     */
    public final String tselect;
    public final String thomeaway;

    public GameItem(String tGID,
                    String tWeek,
                    String tDate,
                    String tTime,
                    String tDay,
                    String tTeam1,
                    String tTeam1Pts,
                    String tHomeAway,
                    String tTeam2,
                    String tTeam2Pts,
                    String tTV,
                    String tResult,
                    String tSelect){
        this.tdate=tDate;
        this.ttime=tTime;
        this.ttv=tTV;
        this.tgid=tGID;
        this.tweek=tWeek;
        this.tteam1=tTeam1;
        this.tteam2=tTeam2;
        this.tday=tDay;
        this.tresult=tResult;
        this.tteam1pts=tTeam1Pts;
        this.tteam2pts=tTeam2Pts;
        this.tselect=tSelect;
        this.thomeaway=tHomeAway;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    public String shareMessage(){

        return (thomeaway);
    }

    public String getTdate(){
        return(tdate);
    }

    /**
     * Removes a fixed suffix from tdate, puts tday in front, and turns the first space into <br>,
     * so the day sits above the date; a tday containing a space would break inside tday instead.
     */
    public String getGtime(){
        String gametime="";
        String gameDate="";
        gameDate=tdate.replace(" 2019","");
        gametime=tday+" "+gameDate;
        gametime=gametime.replaceFirst(" ","<br>");
        return(gametime);
    }

    /**
     * Always returns an empty string; GameAdapter reads the ttime field directly.
     */
    public String getTtime() {

        return("");
    }

    public String getTlongmatchup(){
        return(tteam1+" at<br>"+tteam2);
    }

    /**
     * Before a score the row reads "at X" when tteam1 is selected, else tteam1's name; after a
     * score it reads a bold "d" line or "l to" line plus the score. Example: tselect A, tteam1 A,
     * tteam2 B, points 21 and 14 gives "<b>d B</b><br>21-14".
     */
    public String getTteammatchup() {
        String result;
        String scoreline = "";
        String localv = tteam1;
        if (tteam1.equals(tselect)) {
            localv = "at " + tteam2;
        }

        if (!tteam1pts.equals("")) {
            localv = "<b>d " + tteam2 + "</b>";
            if (!tteam1.equals(tselect)) {
                localv = "l to " + tteam1;
            }

            scoreline = "<br>" + tteam1pts + "-" + tteam2pts;
        }
        result=localv+scoreline;
        return (result);
    }

    /**
     * Before a score the header reads tteam1 at tteam2; once scored, a thomeaway other than "@"
     * swaps it, and a RESULT line is written as tteam1 d tteam2 with tteam1's points first.
     */
    public String getTdetail()
    {
        String result="GAME: "+tteam1+" at "+tteam2+"\n"+"DATE: "+tdate+"\nTIME: "+ttime+" (ET)"+"\nTV: "+ttv;

        if (!tteam1pts.equals("")){
            if (!thomeaway.equals("@")) {
                result="GAME: "+tteam2+" at "+tteam1+"\n"+"DATE: "+tdate+"\nTIME: "+ttime+" (ET)"+"\nTV: "+ttv;
            }
            result=result+"\nRESULT: "+tteam1 +" d "+tteam2+" "+tteam1pts+"-"+tteam2pts;
        }
        return(result);
    }

    /**
     * Applies the same header swap as getTdetail, without the date, time, TV or result lines.
     */
    public String getGame() {
        String result = tteam1 + " at " + tteam2;


        if (!tteam1pts.equals("")) {
            if (!thomeaway.equals("@")) {
                result = tteam2 + " at " + tteam1;
            }

        }

        return (result);
    }

    /**
     * Bolds the home side: tteam1 when thomeaway isn't "@", else tteam2. Example: A "@" B with 10
     * and 17 gives "A d<br><b>B</b> 10-17".
     */
    public String getTlongresult() {
        String result = getTlongmatchup();


        if (!tteam1pts.equals("")) {
            String localt1 = "<b>" + tteam1 + "</b> d<br>" + tteam2;
            if (thomeaway.equals("@")) {
                localt1 = tteam1 + " d<br><b>" + tteam2 + "</b>";
            }
            result = localt1 + " " + tteam1pts + "-" + tteam2pts;
        }

        return (result);
    }
}
