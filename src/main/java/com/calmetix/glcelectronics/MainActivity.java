/*
 * Home screen that shows a grid of menu buttons, an adaptive banner ad and Play in-app update
 * checks. onCreate creates the AppUpdateManager and queries update info, and onResume queries
 * again, each time handing a successful result to a ResolvableResultListener with a different
 * index. onActivityResult shows a toast when the flow for request code 101 ends without RESULT_OK.
 * Sixteen menu buttons are wired in pairs, one to a MenuClickListener and one to a
 * MainMenuClickListener, and the two in each pair share an index from 0 to 7. Pressing back opens
 * a two-button dialog instead of leaving at once.
 */
package com.calmetix.glcelectronics;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.calc.DisplayUtils;
import app.calc.EmptyEventListener2;
import app.calc.ExitConfirmListener;
import app.calc.MainMenuClickListener;
import app.calc.MenuClickListener;
import app.calc.ResolvableResultListener;
import app.calc.ViewLaunchListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import util.ToastHelper;

public class MainActivity extends AppCompatActivity {

    public static final int initialValue = 0;

    public TextView versionText;
    /**
     * Play in-app update manager. Update info is requested in onCreate and again on every onResume.
     */
    public AppUpdateManager appUpdateManager;
    public Button buttonResistor, buttonConnect, buttonDivider, buttonRegulator,
            buttonBacklight, buttonFeedback, buttonAdjust, buttonSonyBlink,
            buttonRemote, buttonSubstitute, buttonManual, buttonManual2,
            buttonPanel, buttonSmd, buttonEmmc, buttonGLC;
    public FrameLayout adContainer;

    public AdView adView;

    @Override
    public void onBackPressed() {

        // Back never finishes the activity directly; it only builds and shows this dialog, and
        // what follows is up to the listeners on its two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        // The layout is inflated with the activity's layoutDialogContainer as parent; if that id
        // is absent from the current view tree, findViewById returns null and the layout is
        // inflated without a parent.
        View view = LayoutInflater.from(this).inflate(
                R.layout.layout_background,
                findViewById(R.id.layoutDialogContainer)
        );

        builder.setView(view);

        // The dialog is created before the button listeners are attached so that each listener can
        // be handed it.
        final AlertDialog dialog = builder.create();

        view.findViewById(R.id.btnNeutral).setOnClickListener(new ViewLaunchListener(dialog));

        view.findViewById(R.id.btnExit).setOnClickListener(new ExitConfirmListener(this,dialog));

        if(dialog.getWindow() != null) {
            // Colour 0 is fully transparent, so the default dialog frame disappears and only the
            // inflated layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove Android Notification Panel
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The query runs asynchronously and only a success listener is attached, so a failed query
        // changes nothing on screen.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolvableResultListener(this,1));

        adContainer = findViewById(R.id.adFrame);
        // Kept GONE until the banner reports onAdLoaded, so a failed or slow load leaves no empty
        // strip.
        adContainer.setVisibility(View.GONE);

        versionText = findViewById(R.id.txtVersion);
        buttonResistor = findViewById(R.id.buttonResistor);
        buttonConnect = findViewById(R.id.buttonConnect);
        buttonDivider = findViewById(R.id.buttonDivider);
        buttonRegulator = findViewById(R.id.buttonRegulator);
        buttonBacklight = findViewById(R.id.buttonBacklight);
        buttonFeedback = findViewById(R.id.buttonFeedback);
        buttonAdjust = findViewById(R.id.buttonAdjust);
        buttonSonyBlink = findViewById(R.id.buttonSonyBlink);
        buttonRemote = findViewById(R.id.buttonRemote);
        buttonSubstitute = findViewById(R.id.buttonSubstitute);
        buttonManual = findViewById(R.id.buttonManual);
        buttonManual2 = findViewById(R.id.buttonManual2);
        buttonPanel = findViewById(R.id.buttonPanel);
        buttonSmd = findViewById(R.id.buttonSmd);
        buttonEmmc = findViewById(R.id.buttonEmmc);
        buttonGLC = findViewById(R.id.buttonGLC);

        buttonFeedback.setSelected(true);

        // ADMOB AD LOADING...
        MobileAds.initialize(this, EmptyEventListener2.INSTANCE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id1));
        // The banner width is converted from pixels to dp: 1440 px at density 3.5 gives 411.43,
        // cast down to 411.
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (metrics.widthPixels / metrics.density)));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adLoadError) {
                adContainer.setVisibility(View.GONE);
            }

        });

        // The version label is set from this literal string rather than read from the package.
        versionText.setText("5.2.2");

        // Buttons are wired in pairs that share an index but use different listener classes, so
        // each class receives each index from 0 to 7 exactly once.
        buttonResistor.setOnClickListener(new MenuClickListener(this,4));
        buttonConnect.setOnClickListener(new MainMenuClickListener(this, 4));

        buttonDivider.setOnClickListener(new MenuClickListener(this,5));
        buttonRegulator.setOnClickListener(new MainMenuClickListener(this, 5));

        buttonBacklight.setOnClickListener(new MenuClickListener(this,6));
        buttonAdjust.setOnClickListener(new MainMenuClickListener(this, 6));

        buttonFeedback.setOnClickListener(new MenuClickListener(this,7));
        buttonSonyBlink.setOnClickListener(new MainMenuClickListener(this, 7));

        buttonRemote.setOnClickListener(new MenuClickListener(this,0));
        buttonSubstitute.setOnClickListener(new MainMenuClickListener(this, 0));

        buttonManual.setOnClickListener(new MenuClickListener(this,1));
        buttonManual2.setOnClickListener(new MainMenuClickListener(this, 1));

        buttonPanel.setOnClickListener(new MenuClickListener(this,2));
        buttonSmd.setOnClickListener(new MainMenuClickListener(this, 2));

        buttonGLC.setOnClickListener(new MenuClickListener(this,3));
        buttonEmmc.setOnClickListener(new MainMenuClickListener(this, 3));

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate, so update info is
        // requested twice at launch; this listener gets index 0, where onCreate's gets 1.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolvableResultListener(this,0));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 is inspected. Any result other than RESULT_OK, including
        // RESULT_CANCELED, shows the toast, and every code still reaches super.
        if (requestCode == 101) {
            if (resultCode != RESULT_OK) {
                ToastHelper.show(getApplicationContext(),"Update Cancel");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
