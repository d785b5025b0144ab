/*
 * Home screen of a height-advice app. It links to free content screens, holds six premium entries
 * behind an in-app purchase, and shows a banner ad only until ad removal is bought. onCreate reads
 * persisted flags into fields: "billing"/"stopads", "paymentlock"/"lock", "MyPref"/"key" and
 * "delay"/"ads". It then binds the views, starts the consent flow and connects the billing client.
 * onStart reads the same flags again, so the screen reflects the current stored state. Once
 * billing connects, product details are queried and the placeholder click listeners are replaced
 * with ones that start a purchase or open a premium screen; purchase results clear the flag chosen
 * by purchaseStep.
 */
package com.example.deepak.heightincreases;

import B0.d_2;

import ads.BannerAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.deepak.heightincreases.contactus.Choose_Bussiness_support;
import com.google.android.gms.ads.MobileAds;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends Activity implements d_2
{

    ImageView iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix;
    ImageView purchaseButtonOne;
    /**
     * Marker icons beside the six premium titles; they start as play-circle images and onStart
     * clears them once the premium lock is off.
     */
    ImageView featureIconOne, featureIconTwo, featureIconThree, featureIconFour, featureIconFive, featureIconSix;
    /**
     * Titles of the six premium entries; each does nothing when clicked until product details
     * load, then maps to steps 1 through 6 in launchSkuQuery.
     */
    TextView titleExercisesAfter30, titleWeightRatioAdults, titleHeightWeightBoys, titleHeightWeightGirls, titleNaturalRemedies, titleInstantInches;
    RelativeLayout howToLayout, kidsLayout, beforeEighteenLayout, afterEighteenLayout, yogaLayout, exerciseLayout, foodLayout, tipsLayout,
            hormonesLayout, factorsLayout, foodAfter25Layout, legExerciseLayout, shareLayout;
    LinearLayout bannerLayout, aboutLayout;
    LinearLayout bannerLayoutOne;
    LinearLayout bannerLayoutTwo;
    FrameLayout adViewContainer;
    /**
     * Count of content screens opened, mirrored in "MyPref"/"key"; incrementLaunchCount stops
     * raising it at 3. Being static, it is shared by every instance of this activity.
     */
    public static int navigationCount = 0;
    /**
     * Only ever set to 2 in this class: on create when navigationCount is already 3 or more, or by
     * incrementLaunchCount from the second content tap onward.
     */
    public static int upgradeStage = 0;
    /**
     * Seconds left in the one-minute countdown, rounded up by onTick; 0 before a countdown runs
     * and after it finishes.
     */
    static long remainingSeconds = 0;
    static CountDownTimer countdownTimer;
    /**
     * Cover shown over the premium area while the premium lock is on; hidden together with
     * premiumLayout when unlocked.
     */
    View lockOverlay;
    //Consent form
    ConsentInformation consentInfo;
    // Use an atomic boolean to initialize the Google Mobile Ads SDK and load ads once.
    private final AtomicBoolean mobileAdsStarted = new AtomicBoolean(false);
    /**
     * Set to 0 or 2 in onCreate and onStart from showAds and network availability; 0 goes with ads
     * allowed and a network present.
     */
    int ad = 0;
    /**
     * Mirror of "delay"/"ads": 0 until the first content screen is opened, then 1 for good.
     */
    int adCount;

    LinearLayout premiumLayout;
    SharedPreferences billingPrefs;
    /**
     * True while premium content is locked. The stored default is true, so an install with nothing
     * saved starts locked; onCreate and onStart reload it.
     */
    static boolean paymentLock;
    /**
     * Second reading of the same "paymentlock"/"lock" value, loaded only in onStart. This is the
     * copy launchSkuQuery, the already-owned branch and the acknowledgement callback test.
     */
    static boolean paymentLockTwo;
    SharedPreferences mainPrefsReader;
    SharedPreferences paymentPrefs;
    SharedPreferences launchPrefs;
    /**
     * Records which product the last purchase flow was for: 1 after launching with the first
     * returned product, 2 with the second. The purchase callbacks use it to decide which flag to
     * clear.
     */
    int purchaseStep;
    SharedPreferences delayPrefs;
    SharedPreferences paymentPaymentPrefs;
    /**
     * True until the ad-removal flag is stored; read with a default of true, so ads are allowed
     * when nothing was saved.
     */
    static boolean showAds;
    BillingClient billingClient;
    ImageView aboutButton;

    private static final String TAG = "ContentValues";

    /**
     * Judges connectivity only by whether getActiveNetworkInfo returns an entry; any active
     * network counts, whatever its state.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Builds the client with this activity as its listener and pending purchases enabled, then
     * connects asynchronously. Product details are queried only after an OK setup result. If setup
     * fails, the premium titles keep their empty listeners and clicking them does nothing.
     */
    private void setupBillingClient()
    {
        billingClient =
                BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        //Starting connection with google play
        billingClient.startConnection(
                new B0.a_2()
                {
                    @Override
                    public void a(BillingResult billingResult)
                    {
                        // Only an OK response leads on to querySkuDetails; any other code is
                        // ignored, with no retry.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        {
                            querySkuDetails();
                        }
                    }


                    // Left empty: nothing in this class reacts to this callback.
                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Starts a 60-second timer that ticks every second and stores the seconds left in the static
     * field, so it can be read without an instance.
     */
    public static void startCountdown()
    {
        countdownTimer = new CountDownTimer(60000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // toSeconds truncates, so the +1 rounds up: 59,400 ms gives 59 + 1 = 60 and 400 ms
                // gives 0 + 1 = 1. onFinish then sets 0.
                remainingSeconds =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
                Log.e("Abc", "Time:-" + remainingSeconds);
            }


            @Override
            public void onFinish() {
                remainingSeconds = 0;
            }
        }.start();
    }
    /**
     * Reached only when consent allows ad requests. The atomic getAndSet lets initialization and
     * the banner load run once per activity instance, even if the consent callback arrives more
     * than once.
     */
    private void loadMobileAd()
    {
        if (mobileAdsStarted.getAndSet(true))
        {
            return;
        }
        MobileAds.initialize(this);

        // Load an ad.
        if(MainActivity.showAds){
            // A user who bought ad removal still passes through initialization but never loads a
            // banner.
            loadBannerAd();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        aboutButton = findViewById(R.id.about_logo);
        purchaseButtonOne = findViewById(R.id.purchase_one);
        mainPrefsReader = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Restores how many content screens were opened in earlier sessions, so the upgradeStage
        // check below sees the saved count.
        navigationCount = mainPrefsReader.getInt("key", 0);
        billingPrefs = getSharedPreferences("billing",0);
        // With the default of true, ads stay on until a purchase writes false under "stopads".
        showAds = billingPrefs.getBoolean("stopads",true);
        paymentPrefs = getSharedPreferences("paymentlock",0);
        paymentLock = paymentPrefs.getBoolean("lock", true);

        premiumLayout = findViewById(R.id.premium_layout);
        lockOverlay = findViewById(R.id.lock_overlay);
        // Unlocked users see neither the premium panel nor its overlay; locked users see both.
        // onStart repeats this choice each time the screen returns.
        if (!paymentLock)
        {
            premiumLayout.setVisibility(View.GONE);
            lockOverlay.setVisibility(View.GONE);
        }
        else
        {
            premiumLayout.setVisibility(View.VISIBLE);
            lockOverlay.setVisibility(View.VISIBLE);
        }

        // A user who opened three or more screens earlier starts this session at upgradeStage 2
        // without tapping again.
        if(navigationCount>=3){
            upgradeStage=2;
        }
        delayPrefs = getSharedPreferences("delay", MODE_PRIVATE);
        adCount = delayPrefs.getInt("ads",0);
        bannerLayoutOne = findViewById(R.id.banner_layout_one);
        // All banner containers start hidden; loadBannerAd passes bannerLayout to BannerAds.load.
        bannerLayoutOne.setVisibility(View.GONE);
        bannerLayoutTwo = findViewById(R.id.banner_layout_two);
        bannerLayoutTwo.setVisibility(View.GONE);
        bannerLayout = findViewById(R.id.banner_layout);
        bannerLayout.setVisibility(View.GONE);
        beforeEighteenLayout = findViewById(R.id.before_eighteen_layout);
        howToLayout = findViewById(R.id.how_to_layout);
        kidsLayout = findViewById(R.id.for_kid_layout);
        afterEighteenLayout = findViewById(R.id.after_eighteen_layout);
        yogaLayout = findViewById(R.id.yoga_layout);
        exerciseLayout = findViewById(R.id.exercise_layout);
        foodLayout = findViewById(R.id.food_layout);
        tipsLayout = findViewById(R.id.tips_layout);
        hormonesLayout = findViewById(R.id.hormones_layout);
        factorsLayout = findViewById(R.id.factors_layout);
        foodAfter25Layout = findViewById(R.id.food_after_25_layout);
        legExerciseLayout = findViewById(R.id.leg_exercise_layout);
        aboutLayout = findViewById(R.id.about_layout);
        // The share row is bound to the view with id disclaimer_layout; the text with id
        // disclaimer_layout_text gets a separate listener further down.
        shareLayout = findViewById(R.id.disclaimer_layout);

        //Premium

        //Titles of the premium features
        titleExercisesAfter30 = findViewById(R.id.title_after30);
        titleWeightRatioAdults = findViewById(R.id.title_wtratio_adults);
        titleHeightWeightBoys = findViewById(R.id.title_boys);
        titleHeightWeightGirls = findViewById(R.id.title_girls);
        titleNaturalRemedies = findViewById(R.id.title_naturalremedies);
        titleInstantInches = findViewById(R.id.title_instantinches);

        // Asks the VM to collect garbage and empties the ResourceBundle cache; neither call
        // changes what the screen shows.
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        //Icons beside the premium text
        featureIconOne = findViewById(R.id.diamond_one);
        featureIconTwo = findViewById(R.id.diamond_two);
        featureIconThree = findViewById(R.id.diamond_three);
        featureIconFour = findViewById(R.id.diamond_four);
        featureIconFive = findViewById(R.id.diamond_five);
        featureIconSix = findViewById(R.id.diamond_six);

        //Consent form
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(1)
                .build();

        // The debug settings built just above are attached to the consent request here.
        ConsentRequestParameters consentParams = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // Kept in a field because onConsentFormResult later asks it whether ads may be requested.
        consentInfo = UserMessagingPlatform.getConsentInformation(this);

        // The update runs asynchronously. On success the form is shown if required and may lead to
        // ad loading. On error the problem is only logged, so no banner is loaded through the
        // consent path.
        consentInfo.requestConsentInfoUpdate(
                this,
                consentParams,
                () -> {
                    // The User Messaging Platform (UMP) library is ready to be used.
                    requestConsentUpdate();
                },
                formError -> {
                    // Handle the error.
                    logConsentError(formError);
                });
        //Consent

        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        iconOne = findViewById(R.id.how_to_icon);
        iconTwo = findViewById(R.id.for_kid_icon);
        iconThree = findViewById(R.id.before_eighteen_icon);
        iconFour = findViewById(R.id.after_eighteen_icon);
        iconFive = findViewById(R.id.yoga_icon);
        iconSix = findViewById(R.id.exercise_icon);

        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();

        // Free content entries get their icons set in code rather than in the layout.
        iconOne.setImageResource(R.drawable.ghow);
        iconTwo.setImageResource(R.drawable.gkid);
        iconThree.setImageResource(R.drawable.gbefore18);
        iconFour.setImageResource(R.drawable.gafter18);
        iconFive.setImageResource(R.drawable.yoga);
        iconSix.setImageResource(R.drawable.gexercise);

        // Every premium title starts with a play-circle marker; onStart blanks all six when the
        // lock is off.
        featureIconOne.setImageResource(R.drawable.ic_play_circle);
        featureIconTwo.setImageResource(R.drawable.ic_play_circle);
        featureIconThree.setImageResource(R.drawable.ic_play_circle);
        featureIconFour.setImageResource(R.drawable.ic_play_circle);
        featureIconFive.setImageResource(R.drawable.ic_play_circle);
        featureIconSix.setImageResource(R.drawable.ic_play_circle);

        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();

        titleExercisesAfter30.setText("Exercises To Increase Height After 30 Years");
        titleWeightRatioAdults.setText("Adults Weight to Height Ratio Chart");
        titleHeightWeightBoys.setText("Average Height to Weight Ratio for Boys");
        titleHeightWeightGirls.setText("Average Height to Weight Ratio for Girls");
        titleNaturalRemedies.setText("Natural remedies that help increase height");
        titleInstantInches.setText("How to add instant inches to your height");

        // Both the logo and the about row open the same Aboutus screen.
        aboutButton.setOnClickListener
                (
                        v -> startActivity(new Intent(MainActivity.this, Aboutus.class))
                );

        // The connection is asynchronous, so the empty listeners set just after this call are what
        // a click reaches until product details arrive.
        setupBillingClient();

        //Placeholder listeners until the product details have been loaded
        purchaseButtonOne.setOnClickListener
                (
                        v -> { }
                );
        titleExercisesAfter30.setOnClickListener
                (
                        v -> { }
                );
        titleWeightRatioAdults.setOnClickListener
                (
                        v -> { }
                );
        titleHeightWeightBoys.setOnClickListener
                (
                        v -> { }
                );
        titleHeightWeightGirls.setOnClickListener
                (
                        v -> { }
                );
        titleNaturalRemedies.setOnClickListener
                (
                        v -> { }
                );
        titleInstantInches.setOnClickListener
                (
                        v -> { }
                );

        // Each free content entry runs the same three steps: count the navigation, record the
        // first-ad marker, then open its screen. Both counters are written to preferences before
        // the new screen starts.
        howToLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), howtoincreaseheight.class));
                        }
                );
        kidsLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), increasekidsheight.class));
                        }
                );
        beforeEighteenLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), increaseheightbefore18.class));
                        }
                );
        afterEighteenLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), increaseheightafter18.class));
                        }
                );
        yogaLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), yogaasana.class));
                        }
                );
        exerciseLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), exercisetoincreaseheight.class));
                        }
                );
        foodLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), foodtoincreaseheight.class));
                        }
                );
        tipsLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), tipstoincreaseheight.class));
                        }
                );
        hormonesLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), Human_growth_harmons.class));
                        }
                );
        factorsLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), factorthataffectsonheight.class));
                        }
                );
        foodAfter25Layout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), foodtoincreaseheightafter25.class));
                        }
                );
        legExerciseLayout.setOnClickListener
                (
                        v ->
                        {
                            incrementLaunchCount();
                            markAdShownOnce();
                            startActivity(new Intent(getApplicationContext(), Bestexercisetogetlongerlegs.class));
                        }
                );
        aboutLayout.setOnClickListener
                (
                        v -> startActivity(new Intent(MainActivity.this, Aboutus.class))
                );

        // Opens the support chooser screen; this is the text view, separate from the share row
        // bound to disclaimer_layout.
        findViewById(R.id.disclaimer_layout_text).setOnClickListener
                (
                        v -> startActivity(new Intent(MainActivity.this, Choose_Bussiness_support.class))
                );
        // Opens the BMI screen; the chained call on the same line opens the pro-features unlock
        // screen from the unlockPro view.
        findViewById(R.id.bmi_layout_text).setOnClickListener
                (
                        v -> startActivity(new Intent(MainActivity.this, BMI.class))
                ); findViewById(R.id.unlockPro).setOnClickListener
                (
                        v -> startActivity(new Intent(MainActivity.this, Unlock_pro_features.class))
                );
        // Opens the ad-removal screen as a separate activity; the in-app purchase button on this
        // screen is purchaseButtonOne.
        findViewById(R.id.removeads).setOnClickListener
                (
                        v -> startActivity(new Intent(MainActivity.this, ProFeatures.class))
                );
        // Shares a plain-text recommendation through the system chooser, with the app name as
        // subject. FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen target open as its own document
        // entry in recents.
        shareLayout.setOnClickListener
                (
                        v ->
                        {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I recommend this App for Height Increase \n\n https://play.google.com/store/apps/details?id=org.sample.tallerapp");
                            startActivity(Intent.createChooser(shareIntent, "Share link!"));
                        }
                );
            // First sets the value from showAds alone.
            if(showAds==false){
                ad=2;
            }
            else{
                ad=0;
            }
            // The network check runs second and sets the final value: with a network present it is
            // 0, without one it is 2, whatever the branch above chose.
            if(isNetworkAvailable()){
                ad=0;
            }else{
                ad=2;
            }
        // Initializes the ads SDK with an empty completion callback; this runs whatever the
        // consent state is, while banner loading still waits for consent.
        MobileAds.initialize(this, initializationStatus -> {
        });
    }

    /**
     * Logs the consent error code and message at warning level; ads are not loaded on this path.
     */
    private static void logConsentError(FormError formError) {
            Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    /**
     * Only purchases in the PURCHASED state are acknowledged; a pending purchase passes through
     * untouched. The token goes into the request given to acknowledgePurchase, and its result
     * reaches onPurchaseAcknowledged.
     */
    void handlePurchase(Purchase purchase)
    {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
        {
            B0.b_2 acknowledgePurchaseParams =
                    B0.b_2.b()
                            .b(purchase.getPurchaseToken())
                            .a();

            B0.c_2 acknowledgePurchaseResponseListener =
                    (billingResult, purchaseToken) ->
                            onPurchaseAcknowledged(billingResult, purchaseToken);

            billingClient.acknowledgePurchase
                    (
                            acknowledgePurchaseParams,
                            acknowledgePurchaseResponseListener
                    );

        }
    }

    /**
     * Receives purchase results for the billing client built in setupBillingClient. On OK it
     * clears the flag chosen by purchaseStep, restarts this screen and acknowledges each purchase.
     * On ITEM_ALREADY_OWNED it clears the same flag without restarting. Cancellation is only
     * logged, and other codes do nothing.
     */
    @Override
    public void a(BillingResult billingResult, List purchases)
    {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            // purchaseStep 1 writes "stopads" = false and turns showAds off; purchaseStep 2 writes
            // "lock" = false and unlocks premium. Each write happens only if the flag is still
            // set.
            if (purchaseStep == 1)
            {
                if (MainActivity.showAds)
                {
                    SharedPreferences.Editor billingPrefsEditor = billingPrefs.edit();
                    billingPrefsEditor.putBoolean("stopads", false);
                    billingPrefsEditor.apply();
                    showAds = false;
                }
            } else if (purchaseStep == 2) {
                if (paymentLock) {
                    SharedPreferences.Editor paymentPrefsEditor = paymentPrefs.edit();
                    paymentPrefsEditor.putBoolean("lock", false);
                    paymentPrefsEditor.apply();
                    paymentLock = false;

                }
            }
            // apply() updates the in-memory preferences at once, so the restarted instance reads
            // the new flags and hides the premium panel or skips ads. finish() does not end this
            // method, so the acknowledgement loop below still runs.
            finish();
            startActivity(getIntent());

            // A null list skips acknowledgement; the flags above are cleared anyway.
            if (purchases != null)
            {
                for (Purchase purchase : (List<Purchase>) purchases)
                {
                    handlePurchase(purchase);
                }
            }

        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
        {
            // A cancelled purchase changes no flag and keeps the current screen.
            Log.d("a", "a");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            // An item already owned grants the same access as a fresh purchase, but the screen is
            // not restarted. The new state shows on the next onStart or when this screen is next
            // created.
            if (purchaseStep == 1)
            {
                if (MainActivity.showAds)
                {
                    SharedPreferences.Editor billingPrefsEditor = billingPrefs.edit();
                    billingPrefsEditor.putBoolean("stopads", false);
                    billingPrefsEditor.apply();
                    showAds = false;
                }
            } else if (purchaseStep == 2) {
                if (paymentLockTwo) {
                    SharedPreferences.Editor paymentPrefsEditor = paymentPrefs.edit();
                    paymentPrefsEditor.putBoolean("lock", false);
                    paymentPrefsEditor.apply();
                    paymentLock = false;


                }
            }
        }
    }

    /**
     * Goes to the welcome screen instead of the default back action; super is not called, so this
     * activity is not finished.
     */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(MainActivity.this, Welcome_screen.class));
    }

    /**
     * Reloads every persisted flag each time the screen becomes visible. A purchase made on
     * another screen, or after a restart, then shows up in the premium panel, the markers and the
     * ad state.
     */
    @Override
    public void onStart() {
        super.onStart();

        billingPrefs = getSharedPreferences("billing",0);
        showAds = billingPrefs.getBoolean("stopads",true);
        paymentPaymentPrefs = getSharedPreferences("paymentlock",0);
        // paymentLockTwo is loaded only here, so launchSkuQuery depends on onStart having run
        // first, which Android guarantees before any click.
        paymentLockTwo = paymentPaymentPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("paymentlock",0);
        paymentLock = paymentPrefs.getBoolean("lock", true);

        mainPrefsReader = getSharedPreferences("MyPref", MODE_PRIVATE);
        navigationCount = mainPrefsReader.getInt("key", 0);

        delayPrefs = getSharedPreferences("delay", MODE_PRIVATE);
        adCount = delayPrefs.getInt("ads",0);

        if (!paymentLock)
        {
            premiumLayout.setVisibility(View.GONE);
            lockOverlay.setVisibility(View.GONE);
        }
        else
        {
            premiumLayout.setVisibility(View.VISIBLE);
            lockOverlay.setVisibility(View.VISIBLE);
        }
        // Resource id 0 blanks the image, removing the marker beside each premium title once
        // unlocked.
        if (!paymentLock)
        {
            featureIconOne.setImageResource(0);
            featureIconTwo.setImageResource(0);
            featureIconThree.setImageResource(0);
            featureIconFour.setImageResource(0);
            featureIconFive.setImageResource(0);
            featureIconSix.setImageResource(0);
        }
        // Here both conditions must hold for 0: ads enabled and a network present; otherwise the
        // value is 2.
        if(showAds==true&&isNetworkAvailable()){
            ad=0;
        }else{
            ad=2;
        }
    }

    @Override
    protected void onDestroy()
    {
        // billingClient is assigned in onCreate, so it exists by the time the activity is
        // destroyed.
        billingClient.endConnection();
        super.onDestroy();
    }

    //Consent form
    private void requestConsentUpdate() {
        // Shows the consent form only when the consent information says one is required; the
        // callback still runs when no form was needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                formError -> {
                    onConsentFormResult(formError);
                }
        );
    }

    /**
     * A form error is logged but does not stop the check below: consent stored earlier can still
     * allow ad requests.
     */
    private void onConsentFormResult(FormError formError)
    {
        if (formError != null)
        {
            Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        // Ads load only when the consent state permits requests; otherwise no banner appears this
        // session.
        if (consentInfo.canRequestAds())
        {
            loadMobileAd();
        }
    }



    //Purchase Codes
    public void querySkuDetails()
    {
        // Requests details for two one-time ("inapp") products; the result is handed to
        // onSkuQueriesCompleted on the billing callback.
        List skuList = new ArrayList<>();
        skuList.add("stop.ads");
        skuList.add("unlock.pro");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> onSkuQueriesCompleted(billingResult, skuDetailsList));
    }

    /**
     * Moves navigationCount through 0→1→2→3 and saves each step under "MyPref"/"key". For example,
     * on a fresh install three taps store 1, 2 and 3; a fourth tap matches no branch and writes
     * nothing. upgradeStage becomes 2 from the second tap onward.
     */
    public void incrementLaunchCount()
    {
        if(navigationCount==0){
            navigationCount = 1;
            launchPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = launchPrefs.edit();
            editor.putInt("key", navigationCount);
            editor.apply();
        }
        else if (navigationCount==1){
            upgradeStage = 2;
            navigationCount = 2;
            launchPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = launchPrefs.edit();
            editor.putInt("key", navigationCount);
            editor.apply();
        }
        else if (navigationCount==2){
            upgradeStage = 2;
            navigationCount = 3;
            launchPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = launchPrefs.edit();
            editor.putInt("key", navigationCount);
            editor.apply();
        }
    }
    /**
     * Looks up the ad container only when ads are on and hands it, together with bannerLayout, to
     * BannerAds.load.
     */
    public void loadBannerAd()
    {
        if (showAds)
        {
            adViewContainer = findViewById(R.id.adViewContainer);
            BannerAds.load(this,adViewContainer,bannerLayout);
        }
    }
    /**
     * Stores 1 under "delay"/"ads" the first time a content screen is opened; later calls find
     * adCount already 1 and do nothing.
     */
    public void markAdShownOnce()
    {
        if (adCount == 0)
        {
            adCount = 1;
            delayPrefs = getSharedPreferences("delay", MODE_PRIVATE);
            SharedPreferences.Editor delayPrefsEditor = delayPrefs.edit();
            delayPrefsEditor.putInt("ads", adCount);
            delayPrefsEditor.apply();
        }
    }

    /**
     * Response code 0 is OK. Only then, with a non-null list, are the placeholder listeners
     * replaced. The purchase button maps to step 0 and the six premium titles to steps 1 through
     * 6.
     */
    private void onSkuQueriesCompleted(BillingResult result, List skuDetails)
    {
        if (result.getResponseCode() == 0 && skuDetails != null)
        {
            // The list is captured here, so every click after loading uses these same product
            // details.
            List<SkuDetails> finalSkuDetails = skuDetails;
            purchaseButtonOne.setOnClickListener
                    (
                            view -> launchSkuQuery(finalSkuDetails, view, 0)
                    );

            titleExercisesAfter30.setOnClickListener
                    (
                            view -> launchSkuQuery(finalSkuDetails, view, 1)
                    );

            titleWeightRatioAdults.setOnClickListener
                    (
                            view -> launchSkuQuery(finalSkuDetails, view, 2)
                    );

            titleHeightWeightBoys.setOnClickListener
                    (
                            view -> launchSkuQuery(finalSkuDetails, view, 3)
                    );

            titleHeightWeightGirls.setOnClickListener
                    (
                            view -> launchSkuQuery(finalSkuDetails, view, 4)
                    );

            titleNaturalRemedies.setOnClickListener
                    (
                            view -> launchSkuQuery(finalSkuDetails, view, 5)
                    );

            titleInstantInches.setOnClickListener
                    (
                            view -> launchSkuQuery(finalSkuDetails, view, 6)
                    );

        }
    }

    /**
     * Step 0 always starts the purchase flow for the first product in the list. Steps 1–6 start
     * the flow for the second product while paymentLockTwo is set; otherwise they open the premium
     * screen for that title. purchaseStep is set before each launch so the callbacks know which
     * flag to clear.
     */
    private void launchSkuQuery(List skuDetails, View view, int step)
    {
        switch (step)
        {
            case 0:
                try
                {
                    // Set before launching, so a() and onPurchaseAcknowledged clear the ad flag
                    // for this purchase.
                    purchaseStep = 1;
                    BillingFlowParams billingFlowParams =
                            BillingFlowParams.newBuilder().setSkuDetails(
                                    (SkuDetails)skuDetails.get(0)).build();
                    billingClient.launchBillingFlow(MainActivity.this, billingFlowParams).getResponseCode();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            // Exercises after 30: buy the premium product while locked, otherwise open the screen
            // directly.
            case 1:
                if (paymentLockTwo)
                {
                    try
                    {
                        // Marks the premium product so the callbacks clear "lock" rather than
                        // "stopads".
                        purchaseStep = 2;
                        BillingFlowParams billingFlowParams =
                                BillingFlowParams.newBuilder().setSkuDetails(
                                        (SkuDetails)skuDetails.get(1)).build();

                        billingClient.launchBillingFlow(MainActivity.this, billingFlowParams).getResponseCode();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    startActivity(new Intent(getApplicationContext(), exerciseincreaseheightafter30.class));
                }
                break;
            // Adult weight-to-height chart: same gating as step 1.
            case 2:
                if (paymentLockTwo)
                {
                    try
                    {
                        purchaseStep = 2;
                        BillingFlowParams billingFlowParams =
                                BillingFlowParams.newBuilder().setSkuDetails(
                                        (SkuDetails)skuDetails.get(1)).build();
                        billingClient.launchBillingFlow(MainActivity.this, billingFlowParams).getResponseCode();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    startActivity(new Intent(getApplicationContext(), adultweighttoheightratio.class));
                }
                break;
            // Boys' height-to-weight ratio: same gating as step 1.
            case 3:
                if (paymentLockTwo)
                {
                    try
                    {
                        purchaseStep = 2;
                        BillingFlowParams billingFlowParams =
                                BillingFlowParams.newBuilder().setSkuDetails(
                                        (SkuDetails)skuDetails.get(1)).build();
                        billingClient.launchBillingFlow(MainActivity.this, billingFlowParams).getResponseCode();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    startActivity(new Intent(getApplicationContext(), heighttoweightratioforboys.class));
                }
                break;
            // Girls' height-to-weight ratio: same gating as step 1.
            case 4:
                if (paymentLockTwo)
                {
                    try
                    {
                        purchaseStep = 2;
                        BillingFlowParams billingFlowParams =
                                BillingFlowParams.newBuilder().setSkuDetails(
                                        (SkuDetails)skuDetails.get(1)).build();
                        billingClient.launchBillingFlow(MainActivity.this, billingFlowParams).getResponseCode();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    startActivity(new Intent(getApplicationContext(), averageheighttoweightratioforgirls.class));
                }
                break;
            // Natural remedies: same gating as step 1.
            case 5:
                if (paymentLockTwo)
                {
                    try
                    {
                        purchaseStep = 2;
                        BillingFlowParams billingFlowParams =
                                BillingFlowParams.newBuilder().setSkuDetails(
                                        (SkuDetails)skuDetails.get(1)).build();
                        billingClient.launchBillingFlow(MainActivity.this, billingFlowParams).getResponseCode();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    startActivity(new Intent(getApplicationContext(), Homeremediestogrowtaller_pro.class));
                }
                break;
            // Instant inches: same gating as step 1, and the last mapped title.
            case 6:
                if (paymentLockTwo)
                {
                    try
                    {
                        purchaseStep = 2;
                        BillingFlowParams billingFlowParams =
                                BillingFlowParams.newBuilder().setSkuDetails(
                                        (SkuDetails)skuDetails.get(1)).build();
                        billingClient.launchBillingFlow(MainActivity.this, billingFlowParams).getResponseCode();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    startActivity(new Intent(getApplicationContext(), artificialmethodforincreasing.class));
                }
                break;
            // Any other step value is ignored.
            default: break;
        }
    }

    /**
     * Logs the acknowledgement's debug message and, on OK, clears the same flag as a() does for
     * the current purchaseStep, without restarting the screen. The premium branch tests
     * paymentLockTwo, while the ad branch tests showAds.
     */
    private void onPurchaseAcknowledged(BillingResult billingResult, String purchaseToken)
    {
        Log.i(TAG, billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            if (purchaseStep == 1)
            {
                if (showAds)
                {
                    SharedPreferences.Editor billingPrefsEditor = billingPrefs.edit();
                    billingPrefsEditor.putBoolean("stopads", false);
                    billingPrefsEditor.apply();
                    showAds = false;
                }
            } else if (purchaseStep == 2)
            {
                if (paymentLockTwo)
                {
                    SharedPreferences.Editor paymentPrefsEditor = paymentPrefs.edit();
                    paymentPrefsEditor.putBoolean("lock", false);
                    paymentPrefsEditor.apply();
                    paymentLock = false;
                }
            }
        }
    }
}
