/*
 * Checks EntryItem's derived texts and start times on rows built in memory, and the STATS pages
 * built after a first start. game() fixes every field except the date, the time, the scores, the
 * result and the overtime flag, so each case differs only in those. The time-zone test changes the
 * JVM default zone and restores it in finally so later tests see the original.
 */
package com.garvitor.nflschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Per the expectations below the row reads "ARI at LV", so scoreh is LV's score and scorev is
     * ARI's.
     */
    private static EntryItem game(String date, String time, int scoreh, int scorev, String result, String ot) {
        return new EntryItem("3", "1", "Sun", date, "Sun, Sep 10", "Arizona Cardinals", "Las Vegas Raiders", time,
                "REG", "CBS", "ARI", "LV", result, scoreh, scorev, ot, "Las Vegas Raiders");
    }

    /**
     * Also checks that getGameDetail is getTdetail with " (ET)" removed. It returns the text from
     * "FINAL" onward, or "" when the detail has no final line, as for a pending game.
     */
    private static String detailFinal(EntryItem item) {
        String detail = item.getTdetail();
        assertEquals(detail.replace(" (ET)", ""), item.getGameDetail());
        return detail.contains("FINAL") ? detail.substring(detail.indexOf("FINAL")) : "";
    }

    @Test
    public void gameTextsForEachResult() {
        EntryItem home = game("Sep 10, 2023", "1:00 PM", 27, 20, "LV 27, ARI 20", "");
        // The home team is bolded, and the winner comes first with "d". So the 27-20 home win puts
        // a bold LV first, while the 41-10 road win puts ARI first with LV still bold.
        assertEquals("<b>LV</b> d ARI 27-20", home.getTshortresult());
        assertEquals("<b>LV</b> d ARI 27-20", home.getTteammatchup());
        assertEquals("FINAL: Las Vegas Raiders d Arizona Cardinals 27-20", detailFinal(home));

        EntryItem road = game("Sep 10, 2023", "1:00 PM", 10, 41, "ARI 41, LV 10", "");
        assertEquals("ARI d <b>LV</b> 41-10", road.getTshortresult());
        assertEquals("FINAL: Arizona Cardinals d Las Vegas Raiders 41-10", detailFinal(road));

        EntryItem tie = game("Sep 10, 2023", "1:00 PM", 20, 20, "LV 20, ARI 20", "");
        // A tie keeps the visitor-first order with "t". Its detail line uses abbreviations and
        // "tied" instead of the full names.
        assertEquals("ARI t <b>LV</b> 20-20", tie.getTshortresult());
        assertEquals("FINAL: ARI tied LV 20-20", detailFinal(tie));

        EntryItem overtime = game("Sep 10, 2023", "1:00 PM", 27, 24, "LV 27, ARI 24", "y");
        // An overtime flag of "y" appends " (OT)" to the final line.
        assertEquals("FINAL: Las Vegas Raiders d Arizona Cardinals 27-24 (OT)", detailFinal(overtime));

        EntryItem pending = game("Sep 10, 2023", "1:00 PM", 0, 0, "pending", "");
        assertEquals("<b>ARI at LV</b>", pending.getTshortresult());
        // Before a result, the team matchup is only the bold visiting abbreviation. The detail
        // lists teams, date, time with "(ET)" and network.
        assertEquals("<b>ARI</b>", pending.getTteammatchup());
        assertEquals("", detailFinal(pending));
        assertEquals("Arizona Cardinals at Las Vegas Raiders\nSep 10, 2023\n1:00 PM (ET)\nTV: CBS", pending.getTdetail());

        EntryItem bye = new EntryItem("0", "2", "", "", "", "BYE", "Detroit Lions", "", "", "", "BYE", "", "", 0, 0, "", "");
        // A bye row (gid "0", home "BYE") shows a bold "BYE" and has no final line.
        assertEquals("<b>BYE</b>", bye.getTteammatchup());
        assertEquals("", detailFinal(bye));
    }

    @Test
    public void startTimeInTheDevicesZone() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // Stored times are US Eastern. In New York they come out unchanged apart from the
            // dropped space and the "ET" suffix; "TBD" passes through with the suffix.
            assertEquals("1:00PM ET", game("Sep 10, 2023", "1:00 PM", 0, 0, "pending", "").getStartTime());
            assertEquals("1:00PM ET", game("Dec 3, 2023", "1:00 PM", 0, 0, "pending", "").getStartTime());
            assertEquals("TBD ET", game("Sep 24, 2023", "TBD", 0, 0, "pending", "").getStartTime());

            TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
            // Los Angeles is three hours behind Eastern in both September and December, so 1:00 PM
            // becomes 10:00AM for both dates.
            assertEquals("10:00AM PT", game("Sep 10, 2023", "1:00 PM", 0, 0, "pending", "").getStartTime());
            assertEquals("10:00AM PT", game("Dec 3, 2023", "1:00 PM", 0, 0, "pending", "").getStartTime());
            // getStartTimeMili is an absolute instant, so the same game gives the same value in
            // Los Angeles and in Phoenix.
            assertEquals(1694365200000L, game("Sep 10, 2023", "1:00 PM", 0, 0, "pending", "").getStartTimeMili());

            // no daylight time here: the hour follows US Eastern's
            TimeZone.setDefault(TimeZone.getTimeZone("America/Phoenix"));
            assertEquals("10:00AM MT", game("Sep 10, 2023", "1:00 PM", 0, 0, "pending", "").getStartTime());
            // Phoenix keeps one offset all year: 1:00 PM EDT on Sep 10 is 10:00 AM there, and 1:00
            // PM EST on Dec 3 is 11:00 AM.
            assertEquals("11:00AM MT", game("Dec 3, 2023", "1:00 PM", 0, 0, "pending", "").getStartTime());
            assertEquals(1694365200000L, game("Sep 10, 2023", "1:00 PM", 0, 0, "pending", "").getStartTimeMili());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void recordsPageFromTheGames() throws Exception {
        // firstStart installs the database and applies the data host's update before the page is
        // built from it.
        TestApp.firstStart();
        String page = TestApp.statsPage("Best Records");

        // PIT: tie 20-20 with GB, loss 17-20 at CLE; HOU: 41-10 win at DEN, 20-23 loss at LV
        assertTrue(page, page.contains("<td  align=left>Pittsburgh Steelers</td><td align=right>0</td><td align=right>1</td><td align=right>1</td><td align=right>0.250</td>"));
        assertTrue(page, page.contains("<td  align=left>Houston Texans</td><td align=right>1</td><td align=right>1</td><td align=right>0</td><td align=right>0.500</td>"));
        // wins first: every 2-0 team comes before every 1-1 team
        assertTrue(page.lastIndexOf("<td align=right>2</td><td align=right>0</td><td align=right>0</td><td align=right>1.000") < page.indexOf("Houston Texans"));

        String overtime = TestApp.statsPage("Overtime Games");
        // The overtime page numbers each game, appends "(OT)" to its result and ends with a total
        // count.
        assertTrue(overtime, overtime.contains("1  LV 27, ARI 24 (OT)<br><br>Total: 1<br>"));
    }

    @Test
    public void teamStatsPageFromTheDataHostsStats() throws Exception {
        TestApp.firstStart();
        // This page is built from the appteamstats rows that the update replaced.
        String page = TestApp.statsPage("Yards/Game");

        // stats.txt's best is SF with 437.2 yards a game over 17 games; the asset's rows had 16
        assertTrue(page, page.contains("Y/G</th></tr><tr><td  align=left>San Francisco 49ers</td><td align=right>17</td><td align=right>437.2</td></tr>"));
        // No row with 16 games remains, so every team's row came from stats.txt.
        assertFalse(page.contains("<td align=right>16</td>"));
    }
}
