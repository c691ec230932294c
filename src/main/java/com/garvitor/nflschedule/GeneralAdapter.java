/*
 * Shows a list of plain strings, inflating simple_cell for each position and putting the string
 * into its maintext view.
 */
package com.garvitor.nflschedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GeneralAdapter extends ArrayAdapter<String> {

    private ArrayList<String> items;
    private LayoutInflater vi;

    public GeneralAdapter(Context context, ArrayList<String> items) {
        super(context,0, items);
        this.items = items;
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View v = convertView;
        String i = items.get(pos);
        // A null string returns convertView as given; every other call inflates a new view.
        if (i != null) {
            v = vi.inflate(R.layout.simple_cell, null);
            TextView gameBlurb = v.findViewById(R.id.maintext);
            if (gameBlurb != null) {
                gameBlurb.setText(i);
            }
        }
        return v;
    }

}
