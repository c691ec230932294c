/*
 * Turns a list of Items into rows that mix section headers and game entries. getView checks each
 * item's isSection flag and inflates one of two layouts. A header row shows the section title on a
 * highlighted background with click handlers removed. An entry row fills the matchup, date, time
 * and week labels.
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

public class TeamAdapter extends ArrayAdapter<Item> {

	private ArrayList<Item> items;
	private LayoutInflater vi;

	public TeamAdapter(Context context, ArrayList<Item> items) {
		super(context,0, items);
		this.items = items;
		vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null item at this position leaves convertView as it was passed in and returns it
		// unchanged.
		final Item i = items.get(position);
		if (i != null) {
			if(i.isSection()){
				SectionItem si = (SectionItem)i;
				// A fresh layout is inflated on every call and replaces any recycled convertView,
				// so a row never keeps the views of an earlier item.
				convertView = vi.inflate(R.layout.list_section_layout, null); 

				//section headers are not clickable and get a highlight background
				convertView.setOnClickListener(null);
				convertView.setOnLongClickListener(null);
				convertView.setLongClickable(false);
				final TextView datehead = convertView.findViewById(R.id.datehead);			
				convertView.setBackgroundResource(R.color.tntred);
				datehead.setText(si.getTitle());
			}else{
				EntryItem ei = (EntryItem)i;
				convertView = vi.inflate(R.layout.team_cell, null); 	
				final TextView matchup = convertView.findViewById(R.id.shortmatchup);
				final TextView gdate = convertView.findViewById(R.id.gdate);
				final TextView gtime = convertView.findViewById(R.id.gtime);
				final TextView gweek = convertView.findViewById(R.id.gweek);
				
				// Each label is set only if the inflated layout contains its id, so a layout
				// without one of these views does not throw here.
				if (matchup != null) {
					matchup.setText(Html.fromHtml(ei.getTteammatchup()));
				}
				if (gdate != null) {
					gdate.setText(ei.ttextdate);
				}
				if (gtime != null) {
					gtime.setText(ei.ttime);
				}
				if (gweek != null) {
					gweek.setText(ei.tweek);
				}
			}
		}
		return convertView;
	}

}
