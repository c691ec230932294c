/*
 * Starts the tabbed main screen. onCreate sets the layout and toolbar, initializes the mobile ads
 * SDK and loads a banner, then fills the ViewPager with eight fragments and links the TabLayout to
 * it. Each fragment is paired with a title string when it is added to ViewPagerAdapter.
 */
package com.garvitor.nflschedule;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends BaseActivity {

    private Toolbar toolbar;
    /**
     * Log tag shared by this activity's log calls.
     */
    private static String THISActivity = "NFLd MAINACTIVITY";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtabs);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);
        Log.d(THISActivity, "Let's load the database into the system");
        // The completion callback is empty, and the banner request below is sent without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated main menu show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * Adds eight fragments, each with its title string, in this order, then attaches the adapter
     * to the given pager.
     */
    private void setupViewPager(ViewPager vpf) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MainSchedule(), "REG SEASON");
        adapter.addFragment(new ByTeam(), "BY TEAM");
        adapter.addFragment(new SNF(), "SUN NIGHT");
        adapter.addFragment(new MNF(), "MON NIGHT");
        adapter.addFragment(new THU(), "THU NIGHT");
        adapter.addFragment(new Standings(), "STANDINGS");
        adapter.addFragment(new Stats(), "STATS");
        adapter.addFragment(new Playoffs(), "PLAYOFFS");

        vpf.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(THISActivity, "RESUMING!");
    }


}
