package com.example.deepak.heightincreases;

import com.google.android.play.core.tasks.Task;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.app.AlertDialog;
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

import ads.BannerAds;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Content screen for the after-18 topic. Its back handling reads and writes static state in
 * MainActivity that the other topic screens share, so a change here usually needs the same change
 * there.
 */
public class increaseheightafter18 extends Activity {
	LinearLayout hiddenLayoutOne, hiddenLayoutTwo, hiddenLayoutThree;
	FrameLayout adContainer;
	TextView b4link, yogalink;
	SharedPreferences myPrefs, billingPrefs;
	int reviewState;
	InterstitialAd interstitialAd;
	String urlweb = "https://play.google.com/store/apps/details?id=com.example.sampleapp";
	String title;
	SharedPreferences paymentPrefs;
	Button pro;
	Boolean paymentlock;

	/**
	 * Back press picks one of three exits. The rate-and-exit dialog wins whenever navigationCount
	 * is exactly 3, even if remainingSeconds is 0. Only otherwise does a zero countdown lead to
	 * the interstitial. Any other state simply finishes.
	 */
	@Override
	public void onBackPressed() {

		if (MainActivity.navigationCount == 3) {
			showExitDialog();
		} else if (MainActivity.remainingSeconds == 0) {

			// This can still finish without an ad if none has loaded yet or ads were never
			// requested.
			exitWithAd();

		} else {

			finish();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increaseheightafter18);
		title = getString(R.string.appNameForTitle);

		//billing
		paymentPrefs = getSharedPreferences("paymentlock", MODE_PRIVATE);
		// Defaults to true when the key has never been written.
		paymentlock = paymentPrefs.getBoolean("lock", true);
		// To start pro activity

		findViewById(R.id.topLayout).setOnClickListener(view -> openProFeatures(view));


		/*
        * payment button
        * */
		View buttonLayout;
		buttonLayout = findViewById(R.id.buttonLayout);
		// The button is looked up inside buttonLayout, so buperks must be a descendant of that
		// view.
		pro = (Button) buttonLayout.findViewById(R.id.buperks);
		pro.setOnClickListener(view -> openProFeaturesButton(view));

		//Finds id of each link text view
		b4link = (TextView) this
				.findViewById(R.id.HowToIncreasePreviousPageLinkID);
		yogalink = (TextView) this.findViewById(R.id.NextPageLinkID);
		// links text view click
		b4link.setOnClickListener(view -> openHeightBefore18(view));
		yogalink.setOnClickListener(view -> openYogaAsana(view));
		// backbutton for X image
		ImageView backbutton = (ImageView) findViewById(R.id.backbutton);
		backbutton.setOnClickListener(view -> goBack(view));
		// About Us button
		Button AboutUs = (Button) findViewById(R.id.AboutUs);
		AboutUs.setOnClickListener(view -> openAboutUs(view));
		// Both page links are hidden right after their listeners are attached. The listeners stay
		// in place but cannot fire while the views are GONE.
		yogalink.setVisibility(View.GONE);
		b4link.setVisibility(View.GONE);

		// Hide layouts
		hiddenLayoutOne = findViewById(R.id.hiddenLayoutOne);
		hiddenLayoutOne.setVisibility(View.GONE);
		hiddenLayoutTwo = findViewById(R.id.hiddenLayoutTwo);
		hiddenLayoutTwo.setVisibility(View.GONE);
		hiddenLayoutThree = findViewById(R.id.hiddenLayoutThree);
		hiddenLayoutThree.setVisibility(View.GONE);

		// Setup shared preferences
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// "key1" holds the review state: 0 until a review flow completes, 3 after. It is separate
		// from "key", which stores navigationCount.
		reviewState = myPrefs.getInt("key1", 0);
		billingPrefs = this.getApplicationContext().getSharedPreferences("billing",
				MODE_PRIVATE);
		// Writes a static shared by every screen. A missing "stopads" entry counts as true, so ads
		// are on by default.
		MainActivity.showAds = billingPrefs.getBoolean("stopads", true);

		// Load ads
		if (MainActivity.upgradeStage == 2 && MainActivity.showAds) {
			// Ads are requested only here in onCreate. If showAds turns false in a later onStart,
			// an already loaded interstitial is kept and still shown on exit.
			loadInterstitialAd();
			// Banner ad
			adContainer = findViewById(R.id.adContainer);
			BannerAds.load(this, adContainer, hiddenLayoutThree);
		}
	}

	/**
	 * Rereads both preference files on every start so values changed while this screen was stopped
	 * take effect. It neither loads nor drops ads.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		paymentPrefs = getSharedPreferences("paymentlock", MODE_PRIVATE);
		paymentlock = paymentPrefs.getBoolean("lock", true);
		billingPrefs = this.getApplicationContext().getSharedPreferences("billing",
				MODE_PRIVATE);
		MainActivity.showAds = billingPrefs.getBoolean("stopads", true);
	}

	/**
	 * Loading is asynchronous. interstitialAd stays null until onAdLoaded, and stays null if the
	 * load fails, so exitWithAd then just finishes.
	 */
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this, getString(R.string.interstitialad), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitialAd = ad;

						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							// The countdown restarts only after an ad was actually dismissed. A
							// failed show finishes without restarting it.
							@Override
							public void onAdDismissedFullScreenContent() {
								//startCountdown
								MainActivity.startCountdown();
								finish();
								// Dropped after use, because an interstitial can be shown only
								// once.
								interstitialAd = null;
								Log.d("TAG", "The ad was dismissed.");
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {

								finish();
								interstitialAd = null;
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
	 * show() returns at once. The screen is finished from the full-screen callbacks, not here, so
	 * it stays open behind the ad.
	 */
	private void exitWithAd() {

		// Show ad and close the screen after ad close/dismiss
		if (interstitialAd != null) {
			interstitialAd.show(increaseheightafter18.this);

		} else {

			finish();



		}
	}

	//To start Pro activity
	private void openProFeatures(View view) {
		Intent in = new Intent(this, ProFeatures.class);
		startActivity(in);
	}


	//To start Pro activity
	private void openProFeaturesButton(View view) {
		Intent in = new Intent(this, ProFeatures.class);
		startActivity(in);
	}

	//To start height increase before 18 activity
	private void openHeightBefore18(View view) {
		Intent myIntent = new Intent(getApplicationContext(),
				increaseheightbefore18.class);
		startActivity(myIntent);
		// Finishing keeps this screen off the back stack, so back from the next topic does not
		// return here.
		finish();
	}

	//To start yoga asana activity
	private void openYogaAsana(View view) {
		Intent myIntent = new Intent(getApplicationContext(),
				yogaasana.class);
		startActivity(myIntent);
		finish();
	}

	//Goes back
	private void goBack(View view) {
		// The X image reuses the back-press logic, so it can also open the exit dialog or the
		// interstitial.
		onBackPressed();
	}

	//To start About Us activity
	private void openAboutUs(View view) {
		Intent myIntent = new Intent(getApplicationContext(),
				Aboutus.class);
		startActivity(myIntent);
	}

	//Shows rate and exit dialog
	public void showExitDialog() {
		try {
			final AlertDialog alertDialog = new AlertDialog.Builder(this)
					.create();

			// The dialog is shown before setContentView because AlertDialog installs its own
			// layout on first show, which would replace content set earlier.
			alertDialog.show();

			alertDialog.setContentView(R.layout.rate_and_exit_diloge);

			// Back and outside taps cannot close it; the user must pick one of its actions.
			alertDialog.setCancelable(false);

			LinearLayout rateLayout = (LinearLayout) alertDialog
					.findViewById(R.id.ll_main);

			rateLayout.setOnClickListener(view -> onRateDialogClick(alertDialog, view));
			Button retryButton = (Button) alertDialog
					.findViewById(R.id.RetryButton);

			retryButton.setOnClickListener(view -> onRateDialogRetryClick(alertDialog, view));

			Button exitratebutton = (Button) alertDialog
					.findViewById(R.id.ExitAndRateButton);
			exitratebutton.setOnClickListener(view -> onExitRateClick(alertDialog, view));
			Button dismissButton = (Button) alertDialog
					.findViewById(R.id.DismissButton);

			dismissButton.setOnClickListener(view -> onExitDismissClick(alertDialog, view));

		} catch (Exception e) {
			// Any failure while building the dialog is only printed, and the screen stays open.
			e.printStackTrace();
		}
	}

	/**
	 * With no recorded review (reviewState 0), this starts the in-app review. Otherwise it stores
	 * navigationCount 4, closes the screen and opens the store listing.
	 */
	private void onRateDialogClick(AlertDialog alertDialog, View view) {
		if (reviewState == 0) {
			requestReview();
			alertDialog.dismiss();
		} else {
			alertDialog.dismiss();
			// finish() only schedules closing, so the store intent below still starts from this
			// activity.
			finish();

			// Stored under "key". Back handling checks for exactly 3, so the dialog is not offered
			// again while 4 holds.
			MainActivity.navigationCount = 4;
			// Creating an instance of MyPref
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

			// Attaching a SharedPreferences editor to the Object
			SharedPreferences.Editor myEditor = myPrefs.edit();

			// Creating a key/value pair

			myEditor.putInt("key", MainActivity.navigationCount);

			// Saving changes into the file
			myEditor.apply();

			// Sends the user to application's listing on google play
			Uri uri = Uri.parse(urlweb);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	/**
	 * Same behaviour as onRateDialogClick, wired to the retry button.
	 */
	private void onRateDialogRetryClick(AlertDialog alertDialog, View view) {
		if (reviewState == 0) {
			requestReview();
			alertDialog.dismiss();
		} else {
			alertDialog.dismiss();
			finish();

			MainActivity.navigationCount = 4;
			// Creating an instance of MyPref
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

			// Attaching a SharedPreferences editor to the Object
			SharedPreferences.Editor myEditor = myPrefs.edit();

			// Creating a key/value pair

			myEditor.putInt("key", MainActivity.navigationCount);

			// Saving changes into the file
			myEditor.apply();

			// Sends the user to application's listing on google play
			Uri uri = Uri.parse(urlweb);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	/**
	 * Records navigationCount 4 like the rate path but opens no store page.
	 */
	private void onExitRateClick(AlertDialog alertDialog, View view) {
		alertDialog.dismiss();
		finish();

		MainActivity.navigationCount = 4;
		// Creating an instance of MyPref
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

		// Attaching a SharedPreferences editor to the Object
		SharedPreferences.Editor myEditor = myPrefs.edit();

		// Creating a key/value pair

		myEditor.putInt("key", MainActivity.navigationCount);

		// Saving changes into the file
		myEditor.apply();
	}

	/**
	 * Resets navigationCount to 0 and persists it.
	 */
	private void onExitDismissClick(AlertDialog alertDialog, View view) {
		alertDialog.dismiss();
		finish();

		MainActivity.navigationCount = 0;
		// Creating an instance of MyPref
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

		// Attaching a SharedPreferences editor to the Object
		SharedPreferences.Editor myEditor = myPrefs.edit();

		// Creating a key/value pair

		myEditor.putInt("key", MainActivity.navigationCount);

		// Saving changes into the file
		myEditor.apply();

	}

	//Requests and launches the in-app review flow
	public void requestReview() {
		ReviewManager reviewManager = ReviewManagerFactory.create(this);

		// The request is asynchronous. The dialog is already dismissed when it completes, and the
		// screen stays open until onReviewResult.
		reviewManager.requestReviewFlow().addOnCompleteListener(result -> launchReview(reviewManager, result));
	}

	/**
	 * If fetching review info fails, reviewState is reset in memory only. Nothing is saved and the
	 * screen is not finished.
	 */
	private void launchReview(ReviewManager reviewManager, Task<ReviewInfo> result) {
		if (result.isSuccessful()) {
			// Launch the review flow with the received info
			reviewManager.launchReviewFlow(this, result.getResult()).addOnCompleteListener(result1 -> {
				onReviewResult(result1);
			});

		} else {
			reviewState = 0;

		}
	}

	/**
	 * A successful launch task only means the flow ended, not that a review was written. Any
	 * success stores 3 under "key1", so later rate taps go to the store listing instead.
	 */
	private void onReviewResult(Task<?> result) {
		if (result.isSuccessful()) {
			reviewState = 3;

		} else {
			reviewState = 0;

		}
		// Creating an instance of MyPref
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

		// Attaching a SharedPreferences editor to the Object
		SharedPreferences.Editor myEditor = myPrefs.edit();

		// Creating a key/value pair

		myEditor.putInt("key1", reviewState);

		// Saving changes into the file
		myEditor.apply();

		// Finishes whether or not the flow succeeded.
		finish();
	}

}
