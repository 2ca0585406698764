/*
 * Shows eight tabs labelled 1 Blink to 8 Blink above a ViewPager2 whose pages come from
 * TabPagerAdapter, with an adaptive banner ad below that appears only once it loads. Tapping a tab
 * moves the pager, and swiping the pager selects the matching tab, so the two stay in step by
 * position.
 */
package com.calmetix.glcelectronics;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.calc.DisplayUtils;
import app.calc.SonyBlinkCodeCallback;
import app.calc.TabPagerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

public class SonyBlinkCode extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sony_blink_code);

        tabLayout = findViewById(R.id.sonytablayout);
        viewPager = findViewById(R.id.sonyviewpager);

        // Initialize ad container and set it to GONE initially
        adContainer = findViewById(R.id.adFrame);
        // Hidden until onAdLoaded, so a failed ad leaves no blank strip.
        adContainer.setVisibility(View.GONE);

        // Initialize ads
        MobileAds.initialize(this, SonyBlinkCodeCallback.INSTANCE);

        // Load the banner ad
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id10));
        // Banner width in dp is the pixel width over density. For example, 1440 pixels at density
        // 3.5 gives 411.43, and the int cast makes it 411 dp.
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (metrics.widthPixels / metrics.density)));

        // Add ad view to the container
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Hide the ad container on failure
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Show the ad container on load success
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Set up the ViewPager and TabLayout
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(adapter);

        // Create tabs
        tabLayout.addTab(tabLayout.newTab().setText("1 Blink"));
        tabLayout.addTab(tabLayout.newTab().setText("2 Blink"));
        tabLayout.addTab(tabLayout.newTab().setText("3 Blink"));
        tabLayout.addTab(tabLayout.newTab().setText("4 Blink"));
        tabLayout.addTab(tabLayout.newTab().setText("5 Blink"));
        tabLayout.addTab(tabLayout.newTab().setText("6 Blink"));
        tabLayout.addTab(tabLayout.newTab().setText("7 Blink"));
        tabLayout.addTab(tabLayout.newTab().setText("8 Blink"));

        // Set up tab selection logic
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Selecting a tab calls setCurrentItem, which fires onPageSelected, which selects the
            // same tab again. TabLayout reports that second selection as a reselect, so the round
            // trip stops there.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Navigate to the corresponding fragment based on the selected tab
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // No action needed
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // No action needed
            }
        });

        // Set up the page change listener
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Select the tab matching the shown page
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                // The true argument also moves the tab indicator to the newly selected tab.
                tabLayout.selectTab(tab, true);
            }
        });
    }
}
