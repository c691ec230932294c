/*
 * Renders a mixed list of Item rows: entries whose isSection is true become header rows showing
 * the SectionItem title on a blue background, and all others are cast to GameItem and drawn from
 * its HTML result and date text.
 */
package com.garvitor.nflschedule;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GameAdapter extends ArrayAdapter<Item> {

    private ArrayList<Item> items;
    private LayoutInflater vi;

    public GameAdapter(Context context, ArrayList<Item> items) {
        super(context,0, items);
        this.items = items;
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View v = convertView;
        // A null entry skips inflation and returns convertView as given.
        final Item i = items.get(pos);
        if (i != null) {
            if(i.isSection()){
                final SectionItem si = (SectionItem)i;
                v = vi.inflate(R.layout.list_section_layout, null);

                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);
                final TextView sectionView = v.findViewById(R.id.datehead);
                v.setBackgroundResource(R.color.tntblue);
                sectionView.setText(si.getTitle());

            }
            else {
                // Every non-section item is cast to GameItem, so any other Item type here throws
                // ClassCastException.
                final GameItem gi = (GameItem)i;
                v = vi.inflate(R.layout.game_cell, null);
                final TextView game = v.findViewById(R.id.shortmatchup);
                final TextView dateView = v.findViewById(R.id.gdate);
                final TextView timeView = v.findViewById(R.id.gtime);
                // Each view is null-checked so a layout lacking one still binds the others;
                // fromHtml turns GameItem's <b> and <br> markup into styled text.
                if (game != null)
                    game.setText(Html.fromHtml(gi.getTlongresult()));
                if (dateView != null)
                    dateView.setText(Html.fromHtml(gi.getGtime()));
                if (timeView != null)
                    timeView.setText(gi.ttime);

            }
        }
        return v;
    }

}
