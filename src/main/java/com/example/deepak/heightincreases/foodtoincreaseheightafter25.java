/*
 * Shows a content screen and routes its exit through a rate/exit dialog, an interstitial ad or a
 * plain finish. onCreate wires the buttons and hides the ad containers. It reads three preference
 * files: the review state from "MyPref", the payment lock, and the "stopads" flag, which it copies
 * into the shared MainActivity.showAds. When MainActivity.upgradeStage is 2 and ads are enabled,
 * it starts loading an interstitial and a banner. Back presses go through onBackPressed, which
 * picks a path from static counters on MainActivity. Dialog choices store
 * MainActivity.navigationCount under "key" in "MyPref", and the review flow stores its outcome
 * under "key1".
 */
package com.example.deepak.heightincreases;

import com.google.android.play.core.tasks.Task;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.BannerAds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class foodtoincreaseheightafter25 extends Activity {

    String title;
    TextView factorsText;
    TextView exercisesText;
    Button proButton;
    /**
     * Read from the "paymentlock" preferences, with true as the value when no entry exists; read
     * again in onStart.
     */
    Boolean paymentLocked;
    SharedPreferences paymentPrefs;

    //Interstitial ad
    SharedPreferences billingPrefs;
    LinearLayout layoutTop;
    LinearLayout layoutMiddle;
    LinearLayout adLayout;
    FrameLayout adFrame;
    /**
     * Store listing opened by both rate controls once reviewState is no longer 0.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.example.heightapp";
    SharedPreferences myPrefs;
    /**
     * Set only by a successful load and cleared after the ad is dismissed or fails to show; while
     * it is null, showAdOrFinish simply finishes the screen.
     */
    InterstitialAd interstitialAd;

    /**
     * Mirrors "key1" in "MyPref": 0 sends the rate controls into the in-app review, and 3 (stored
     * after a successful review flow) sends them to the store page instead.
     */
    int reviewState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            setContentView(R.layout.foodtoincreaseheightafter25);


        title = getString(R.string.faqs);
        paymentPrefs = getSharedPreferences("paymentlock", 0);
        paymentLocked = paymentPrefs.getBoolean("lock", true);

        // The button is looked up inside the R.id.implementview container rather than across the
        // whole layout.
        proButton = (Button)findViewById(R.id.implementview).findViewById(R.id.readview);
        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openProFeatures(view);
            }
        });

        factorsText = (TextView)findViewById(R.id.faqs_text);
        exercisesText = (TextView)findViewById(R.id.exercise_text);

        factorsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openFactorsActivity(view);
            }
        });

        exercisesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openBestExercises(view);
            }
        });

        ImageView backButton = (ImageView)findViewById(R.id.backview);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack(view);
            }
        });

        // About Us Activity Onclick
        Button aboutUsButton = (Button)findViewById(R.id.aboutus);
        aboutUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAboutUs(view);
            }
        });

        // Upgrade About Us Onclick
        View upgradeAboutUsBtn = findViewById(R.id.aboutus_upgrade);
        upgradeAboutUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUpgrade(view);
            }
        });

        // Both link texts are hidden right after their listeners are attached, so their target
        // screens are reached only if something makes them visible again.
        exercisesText.setVisibility(View.GONE);
        factorsText.setVisibility(View.GONE);


        // Layout top to do not display
        layoutTop = (LinearLayout) findViewById(R.id.ad_layout_top);
        // All three ad containers start gone; only the bottom one is passed to BannerAds.load
        // below.
        layoutTop.setVisibility(View.GONE);

        layoutMiddle = (LinearLayout) findViewById(R.id.ad_layout);
        layoutMiddle.setVisibility(View.GONE);

        // Layout bottom to do not display
        adLayout = (LinearLayout) findViewById(R.id.ad_layout_bottom);
        adLayout.setVisibility(View.GONE);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, so a fresh install starts in the in-app review
        // branch of the rate controls.
        reviewState = myPrefs.getInt("key1", 0);

        //Interstitial ad
        billingPrefs = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        // showAds is a static on MainActivity, so this write is seen by every screen that reads
        // it; a missing "stopads" entry counts as ads enabled.
        MainActivity.showAds = billingPrefs.getBoolean("stopads", true);

        // Ads load only at upgrade stage 2; at any other stage interstitialAd stays null, so a
        // back press can only finish or show the dialog.
        if (MainActivity.upgradeStage == 2 && MainActivity.showAds == true) {
            // Load Interstitial
            loadInterstitialAd();

            adFrame = (FrameLayout) findViewById(R.id.adFrame);
            // Load Middle Ad
            BannerAds.load(this, adFrame, adLayout);
        }
    }

    private void openProFeatures(View view) {
        Intent proIntent = new Intent(this, ProFeatures.class);
        startActivity(proIntent);

    }

    // Open factors Activity
    private void openFactorsActivity(View view) {
        startActivity(new Intent(getApplicationContext(), factorthataffectsonheight.class));
        // Finishing here removes this screen from the back stack, so Back from the opened screen
        // does not return to it.
        finish();
    }

    // Open BestExercises Activity
    private void openBestExercises(View view) {
        startActivity(new Intent(getApplicationContext(), Bestexercisetogetlongerlegs.class));
        finish();
    }

    // Go back to Previous activity
    private void goBack(View view) {
        // Routed through onBackPressed so the on-screen back arrow gets the same dialog and ad
        // handling as the system Back key.
        onBackPressed();
    }

    // Open About Activity Method
    private void openAboutUs(View view) {
        Intent intent = new Intent(getApplicationContext(), Aboutus.class);

        startActivity(intent);
    }

    private void openUpgrade(View view) {
        Intent proIntent = new Intent(this, ProFeatures.class);
        startActivity(proIntent);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read again on every start so that values written while another activity was in front
        // take effect when this screen returns.
        paymentPrefs = getSharedPreferences("paymentlock", 0);
        paymentLocked = paymentPrefs.getBoolean("lock", true);

        //Interstitial ad
        billingPrefs = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        MainActivity.showAds = billingPrefs.getBoolean("stopads", true);
    }


    /**
     * Shows the loaded interstitial and leaves finishing to its full-screen callback; without a
     * loaded ad the screen finishes at once.
     */
    private void showAdOrFinish() {
        // Check if ad exists
        if (interstitialAd != null) {
            // Show ad
            interstitialAd.show(this);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // navigationCount 3 is checked first, so the dialog wins even when remainingSeconds is 0.
        // Example: count 2 with 0 seconds takes the ad path, while count 2 with 5 seconds just
        // finishes.
        if (MainActivity.navigationCount == 3) {
            showExitDialog();
        }else if (MainActivity.remainingSeconds == 0) {
            showAdOrFinish();
        }else {
            finish();}
    }

    public void showExitDialog() {
        // Any exception while building the dialog is only printed, and the screen then stays open
        // because no other branch runs.
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            // The dialog is shown first and then its content is replaced with the popup layout, so
            // the four lookups below search that layout.
            dialog.setContentView(R.layout.popup_view);

            // Not cancelable, so Back does not close it and the user must pick one of the four
            // controls.
            dialog.setCancelable(false);
            Button rateExit = (Button) dialog.findViewById(R.id.rate_exit_btn);
            Button exitDialog = (Button) dialog.findViewById(R.id.exit_btn);
            Button exitNo = (Button) dialog.findViewById(R.id.exit_no_btn);
            LinearLayout ratePrimary = (LinearLayout) dialog.findViewById(R.id.rate_us);

            ratePrimary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRatePrimaryClicked(dialog, v);

                }
            });

            rateExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   onRateSecondaryClicked(dialog, v);

                }
            });

            exitDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  onExitDialogClicked(dialog, v);

                }
            });

            exitNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNoThanksClicked(dialog, v);


                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * With reviewState 0 it requests the in-app review and leaves finishing to onReviewResult.
     * Otherwise it closes the dialog, stores navigationCount 4 under "key" and opens the store
     * page.
     */
    private void onRatePrimaryClicked(AlertDialog dialog, View v) {
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        } else {
            dialog.dismiss();
            // finish only marks the screen to close; the lines after it still run, and the store
            // intent is started from this activity.
            finish();


            MainActivity.navigationCount = 4;

            // SharedPreferences for storing information
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);

            // SharedPreference.Editor for Editing
            SharedPreferences.Editor prefEditor = myPrefs.edit();

            // Storing value in SharedPreferences
            prefEditor.putInt("key", MainActivity.navigationCount);
            prefEditor.apply();

            Uri uri = Uri.parse(storeUrl);

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(goToMarket);
        }
    }

    /**
     * Same behaviour as onRatePrimaryClicked, bound to the dialog's rate button instead of the
     * rate row.
     */
    private void onRateSecondaryClicked(AlertDialog dialog, View v) {
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        } else {
            dialog.dismiss();
            finish();


            MainActivity.navigationCount = 4;

            // SharedPreferences for storing information
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);

            // SharedPreference.Editor for Editing
            SharedPreferences.Editor prefEditor = myPrefs.edit();

            // Storing value in SharedPreferences
            prefEditor.putInt("key", MainActivity.navigationCount);
            prefEditor.apply();

            Uri uri = Uri.parse(storeUrl);

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(goToMarket);
        }
    }

    /**
     * Closes the screen and stores navigationCount 4 under "key", the same value the rate path
     * stores, without opening the store.
     */
    private void onExitDialogClicked(AlertDialog dialog, View v) {


        dialog.dismiss();




        finish();



        MainActivity.navigationCount = 4;

        // SharedPreferences for storing information
        myPrefs = getSharedPreferences("MyPref",
                MODE_PRIVATE);

        // SharedPreference.Editor for Editing
        SharedPreferences.Editor prefEditor = myPrefs.edit();

        // Storing value in SharedPreferences
        prefEditor.putInt("key", MainActivity.navigationCount);
        prefEditor.apply();


    }

    /**
     * Stores navigationCount 0 under "key" instead of 4, then finishes.
     */
    private void onNoThanksClicked(AlertDialog dialog, View v) {



        dialog.dismiss();
        finish();



        MainActivity.navigationCount = 0;

        // SharedPreferences for storing information
        myPrefs = getSharedPreferences("MyPref",
                MODE_PRIVATE);

        // SharedPreference.Editor for Editing
        SharedPreferences.Editor prefEditor = myPrefs.edit();

        // Storing value in SharedPreferences
        prefEditor.putInt("key", MainActivity.navigationCount);
        prefEditor.apply();


    }

    /**
     * Only onAdLoaded is overridden, so a failed load leaves interstitialAd null and a later
     * showAdOrFinish finishes directly.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.full_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        foodtoincreaseheightafter25.this.interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // MainActivity.startCountdown runs only after an ad was actually
                                // dismissed, not when showing it failed.
                                MainActivity.startCountdown();

                                finish();

                                // Cleared so the used ad cannot be shown a second time from this
                                // screen.
                                foodtoincreaseheightafter25.this.interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                finish();
                                foodtoincreaseheightafter25.this.interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                Log.d("TAG", "The ad was shown.");

                            }
                        });

                    }


                });

    }

    /**
     * Two asynchronous steps: requestReviewFlow obtains a ReviewInfo, and launchReview then starts
     * the review flow with it.
     */
    public void requestReview() {

        final ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(result -> launchReview(reviewManager, result));
    }

    private void launchReview(ReviewManager reviewManager, Task<ReviewInfo> result) {

        if (result.isSuccessful()) {
            reviewManager.launchReviewFlow(this, result.getResult()).addOnCompleteListener(launchResult -> onReviewResult(launchResult));

        } else {
            // A failed request only resets the in-memory state; nothing is written to preferences
            // and the screen is not finished.
            reviewState = 0;
        }
    }

    /**
     * A successful launch task stores 3 under "key1" and a failed one stores 0; either way the
     * screen then finishes. Example: after a success the next visit reads 3, so the rate controls
     * open the store page.
     */
    private void onReviewResult(Task<?> result) {

        if (result.isSuccessful()) {
            reviewState = 3;
        } else {
            reviewState = 0;
        }

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = myPrefs.edit();

        // Storing value in SharedPreferences
        prefEditor.putInt("key1", reviewState);
        prefEditor.apply();

        finish();
    }

}
