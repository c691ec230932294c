/*
 * Renders the mixed list of week headers and games built by BaseListFragment: each position is
 * checked with isSection and inflated either as a red list_section_layout header or as a game_cell
 * row. Game rows show the short result as HTML, the text date, and a time chosen by a timezone
 * flag that is read from shared preferences on every call.
 */
package com.garvitor.nflschedule;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class EntryAdapter extends ArrayAdapter<Item> {

    private Context context;
    /**
     * The same list is passed to the superclass, so positions here and in ArrayAdapter refer to
     * the same items.
     */
    private ArrayList<Item> items;
    private LayoutInflater vi;

    public EntryAdapter(Context context, ArrayList<Item> items) {
        super(context, 0, items);
        this.items = items;
        this.context = context;
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Returned unchanged only when the item at this position is null; in every other case a
        // new view is inflated on each call.
        View v = convertView;

        Item i = items.get(position);

        SharedPreferences nflprefs = context.getSharedPreferences("NFLSKEDPREFS", Context.MODE_PRIVATE);

        // With an empty default, the flag counts as off unless tzflag is exactly ON.
        String ftzflag = nflprefs.getString("tzflag", "");
        if (i != null) {
            if (i.isSection()) {
                SectionItem si = (SectionItem) i;

                v = vi.inflate(R.layout.list_section_layout, null);

                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);

                TextView datehead = v
                        .findViewById(R.id.datehead);
                v.setBackgroundResource(R.color.tntred);

                datehead.setText(si.getTitle());

            } else {
                EntryItem ei = (EntryItem) i;

                v = vi.inflate(R.layout.game_cell, null);

                TextView shortmatchup = v
                        .findViewById(R.id.shortmatchup);
                TextView gdate = v
                        .findViewById(R.id.gdate);
                TextView gtime = v
                        .findViewById(R.id.gtime);


                if (shortmatchup != null) {
                    // fromHtml renders any markup in the short result as styled text instead of
                    // showing raw tags.
                    shortmatchup.setText(Html.fromHtml(ei.getTshortresult()));
                }
                if (gdate != null) {
                    gdate.setText(ei.ttextdate);
                }
                // ON shows the value computed by getStartTime; any other value shows the stored
                // ttime text as it is.
                if (ftzflag.equals("ON")) {
                    if (gtime != null) {
                        gtime.setText(ei.getStartTime());
                    }
                } else {
                    if (gtime != null) {
                        gtime.setText(ei.ttime);
                    }
                }


            }
        }

        return v;
    }


}
