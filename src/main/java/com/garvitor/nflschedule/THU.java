/*
 * Fragment for the THU tab: it inflates the frag2 layout and asks the base class to load "THU"
 * data. When its state is saved, it also sets its user-visible hint to true.
 */
package com.garvitor.nflschedule;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class THU extends BaseListFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag2, container, false);
		setData("THU");
		return v;
	}
@Override
public void onSaveInstanceState(Bundle frag2) {
    super.onSaveInstanceState(frag2);
    setUserVisibleHint(true);
    Log.d("THU","inside THU");
}



}
