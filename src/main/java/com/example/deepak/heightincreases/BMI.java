/*
 * Runs a body-mass-index calculator screen that also handles ad display and in-app purchases. When
 * the screen is created it binds the views, wires paired check boxes so that one choice in each
 * pair (male/female, feet/cm, kg/lb) is checked, and attaches text watchers that show live unit
 * conversions. Tapping calculate reads age, height and weight, converts them to metres and
 * kilograms, looks up a gender- and height-banded ideal BMI and weight, and passes everything to
 * DisplayActivity in a Bundle. In parallel a billing client connects, queries the two product ids,
 * and on a successful purchase stores "stopads"=false in the "billing" preferences, which onCreate
 * reads to decide whether to load a banner.
 */
package com.example.deepak.heightincreases;

import B0.a_2;
import B0.b_2;
import B0.c_2;
import B0.d_2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BMI extends Activity implements d_2 {
    TextView weightHintText;
    TextView heightHintText;
    String inchesText;
    /**
     * Read from the "My Pref" preferences under "key" in onCreate, with 0 when the key is absent.
     */
    int savedKey;
    LinearLayout adContainer;
    String weightText;
    EditText weightEditInput;
    LinearLayout weightInputLayout;
    public AdView adView;
    TextView heightResultText;
    /**
     * Copied from the "billing" preference "stopads" in onCreate, defaulting to true; it stays
     * true until a purchase result writes false, and it gates both ad loading and the purchase
     * callbacks' preference writes.
     */
    Boolean showAds;
    LinearLayout feetUnitLayout;
    int ageYears;
    CheckBox feetCheck;
    LinearLayout heightInputLayout;
    /**
     * Outputs of calculate: the computed BMI, the table ideal BMI and ideal weight for the chosen
     * gender and height band, and bmi minus idealBmi, all sent to DisplayActivity as extras.
     */
    double bmi = 0, idealBmi = 0, idealWeight = 0, bmiExcess=0;
    LinearLayout kgUnitLayout;
    LinearLayout cmUnitLayout;
    RelativeLayout mainLayout;
    double weightKg;
    double weightInput;
    String cmHeightText;
    TextView calculateButton;
    String gender;
    ImageView closeIcon;
    double feetCm;
    TextView weightResultText;
    LinearLayout maleLayout;
    SharedPreferences prefs;
    double heightMeters;
    TextView feetUnitLabel;
    double heightTotalCm;
    TextView inchUnitLabel;
    TextView weightUnitLabel;
    double inchesCm;
    /**
     * Two-decimal formatter used by the live feet-to-cm and weight conversion labels; calculate
     * and the inches watcher make their own "0" formatters for whole numbers instead.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    String title;
    double heightFeet;
    String heightText;
    String ageText;
    double heightInches;
    CheckBox kgCheck;
    double weightLb;
    CheckBox femaleCheck;
    CheckBox lbCheck;
    LinearLayout femaleLayout;
    double feetInches;
    double heightCm;
    CheckBox maleCheck;
    BillingClient billingClient;
    /**
     * Product ids sent together in queryProducts as one in-app details query.
     */
    private static final String INAPP_PRODUCT1 ="stop.ads";
    private static final String INAPP_PRODUCT2 = "unlock.pro";
    SharedPreferences billingPrefs;
    double rawHeightCm;
    EditText heightInput;
    LinearLayout lbUnitLayout;
    EditText cmHeightInput;
    EditText ageInput;
    EditText inchesInput;

    CheckBox cmCheck;

    /**
     * Builds the billing client with pending purchases enabled and this activity as its listener,
     * so purchase results arrive in a(BillingResult, List) below, then starts the connection.
     */
    private void connectToGooglePlay() {
        billingClient = BillingClient.newBuilder(BMI.this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        // Callback a receives the connection result and callback b is left empty, so nothing
        // reconnects if the connection drops.
        billingClient.startConnection(new a_2() {
            @Override
            public void a(BillingResult billingResult) {
                // Product details can only be queried once the connection reports OK; any other
                // response code leaves the products unqueried for this screen instance.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProducts();
                }
            }

            @Override
            public void b() {
            }
        });
    }
    /**
     * Asks the connected client for details of both product ids as in-app items; the answer is
     * delivered asynchronously to onPurchasesResult.
     */
    public void queryProducts() {
        List<String> skuList = new ArrayList<>();
        skuList.add(INAPP_PRODUCT1);
        skuList.add(INAPP_PRODUCT2);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // The type string "inapp" selects one-time products rather than subscriptions in the
        // billing library.
        params.setSkusList(skuList).setType("inapp");

        // Called only from the connection callback, so billingClient is already connected when
        // this runs.
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> onPurchasesResult(billingResult, skuDetailsList));

    }
    /**
     * Consumes a purchase only when its state is PURCHASED; pending or other states are passed
     * over, and consumption is asynchronous with its result going to onPurchaseConsumed.
     */
    void handlePurchase(Purchase purchase) {

        // The consume parameters are built from this purchase's token, which is also what the
        // listener receives back.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            b_2 consumeParams =
                    b_2.b()
                            .b(purchase.getPurchaseToken())
                            .a();
            c_2 consumeListener = (billingResult, purchaseToken) -> {
                onPurchaseConsumed(billingResult, purchaseToken);
            };
            billingClient.consumeAsync(consumeParams, consumeListener);
        }
    }

    /**
     * On a successful consume, records "stopads"=false in the billing preferences, the same write
     * the purchase listener makes, so the next onCreate skips loading the ad.
     */
    private void onPurchaseConsumed(BillingResult billingResult, String purchaseToken) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The write happens only while ads are still enabled for this instance; once showAds
            // is false it is skipped.
            if (showAds) {
                SharedPreferences.Editor editor = billingPrefs.edit();
                editor.putBoolean("stopads", false);
                editor.apply();
            }
        }
    }

    /**
     * Receives the product details from queryProducts; only the response code is read and the
     * details list is not kept.
     */
    private static void onPurchasesResult(BillingResult billingResult, List skuDetailsList) {
        billingResult.getResponseCode();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * The billing connection opened in connectToGooglePlay is closed here, before the superclass
     * teardown.
     */
    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }

    /**
     * Wired to the back arrow image; behaves like the system back button.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Set as the click handler of closeIcon, which bindViews hides.
     */
    private static void onIconClick(View v) {
        // Intentionally does nothing.
    }


    /**
     * Click handler for the male box; the box has already toggled itself when this runs, so
     * forcing it back to checked means tapping a checked option leaves it checked. The same
     * pattern is used by the five handlers below.
     */
    private void selectMale(View v) {
        maleCheck.setChecked(true);
    }

    private void selectFemale(View v) {
        femaleCheck.setChecked(true);
    }

    private void selectFeetInches(View v) {
        feetCheck.setChecked(true);
    }

    private void selectCm(View v) {
        cmCheck.setChecked(true);
    }

    private void selectKg(View v) {
        kgCheck.setChecked(true);
    }

    private void selectPounds(View v) {
        lbCheck.setChecked(true);
    }

    /**
     * Reacts only when the male box becomes checked: it unchecks female and swaps both
     * backgrounds, which keeps exactly one gender selected; the female listener's own unchecked
     * callback does nothing.
     */
    private void onMaleToggled(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            femaleCheck.setChecked(false);
            maleLayout.setBackgroundResource(R.drawable.bmi_male_selected);
            femaleLayout.setBackgroundResource(R.drawable.bmi_female_unselected);
        }
    }

    private void onFemaleToggled(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            maleCheck.setChecked(false);
            maleLayout.setBackgroundResource(R.drawable.bmi_male_unselected);
            femaleLayout.setBackgroundResource(R.drawable.bmi_female_selected);
        }
    }

    /**
     * Switching to feet-and-inches shows the inches field, relabels the units and clears both
     * height fields and the converted label so a number typed in centimetres is not read as feet.
     */
    private void onFeetToggled(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            cmCheck.setChecked(false);
            feetUnitLayout.setBackgroundResource(R.drawable.bmi_feet_selected);
            cmUnitLayout.setBackgroundResource(R.drawable.bmi_cm_unselected);
            heightHintText.setText(" (e.g. 5 ft 6 in )");
            inchesInput.setVisibility(View.VISIBLE);
            feetUnitLabel.setText("ft");
            inchUnitLabel.setText("in");
            // Clearing the height text fires the height watcher; with an empty string its parse
            // throws and is caught, and afterTextChanged blanks the result label.
            heightInput.setText("");
            inchesInput.setText("");
            heightResultText.setText("");
        }
    }

    /**
     * Switching to centimetres hides the inches field, moves the "cm" label into the inches unit
     * slot, empties the feet label and clears the height entry and its converted label, then
     * focuses the height field.
     */
    private void onCmToggled(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            feetCheck.setChecked(false);
            feetUnitLayout.setBackgroundResource(R.drawable.bmi_feet_unselected);
            cmUnitLayout.setBackgroundResource(R.drawable.bmi_cm_selected);
            inchesInput.setVisibility(View.GONE);
            heightHintText.setText("(e.g. 124 cm)");
            inchUnitLabel.setText("cm");
            feetUnitLabel.setText("");
            heightInput.setText("");
            heightInput.requestFocus();
            DecimalFormat decimalFormat2 = new DecimalFormat("0");
            heightResultText.setText("");
        }
    }

    /**
     * Switching to kilograms relabels the weight unit and clears the entry and its converted
     * label, then unchecks pounds and swaps the two unit backgrounds.
     */
    private void onKgToggled(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            if (kgCheck.isChecked()) {
                weightHintText.setText("(e.g. 124 kg)");
                weightUnitLabel.setText("kg");
                // Clearing the weight text runs the weight watcher, whose parse of the empty
                // string throws and is caught, then afterTextChanged blanks the converted label.
                weightEditInput.setText("");
                weightResultText.setText("");
            }
            lbCheck.setChecked(false);
            kgUnitLayout.setBackgroundResource(R.drawable.bmi_kg_selected);
            lbUnitLayout.setBackgroundResource(R.drawable.bmi_lb_unselected);

        }
    }

    /**
     * Mirror of onKgToggled for pounds: relabels to "lb", clears the weight entry and result,
     * unchecks kilograms and swaps the backgrounds.
     */
    private void onLbToggled(CompoundButton buttonView, boolean isChecked) {

        if (buttonView.isChecked()) {
            if (lbCheck.isChecked()) {
                weightHintText.setText("(e.g. 124 lb)");
                weightUnitLabel.setText("lb");
                weightEditInput.setText("");
                weightResultText.setText("");
            }
            kgCheck.setChecked(false);
            kgUnitLayout.setBackgroundResource(R.drawable.bmi_kg_unselected);
            lbUnitLayout.setBackgroundResource(R.drawable.bmi_lb_selected);
        }
    }

    /**
     * Opens MainActivity on top of this screen; this activity is not finished.
     */
    private void openMain(View v) {
        Intent mainActivityIntent = new Intent(BMI.this, MainActivity.class);
        startActivity(mainActivityIntent);
    }

    /**
     * Order matters here: views are bound before any listener is set, each pair's initial checked
     * state is set before its change listener is attached, and the text watchers are added before
     * billing starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);

        bindViews();
        ImageView parentView = (ImageView) findViewById(R.id.imgBack);

        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked(view);
            }
        });
        // Because the change listeners are attached afterwards, these initial setChecked calls do
        // not run onMaleToggled or onFemaleToggled, so the starting backgrounds come from the
        // layout.
        maleCheck.setChecked(true);
        femaleCheck.setChecked(false);

        maleCheck.setOnClickListener(this::selectMale);

        femaleCheck.setOnClickListener(this::selectFemale);

        findViewById(R.id.openMain).setOnClickListener(this::openMain);

        maleCheck.setOnCheckedChangeListener(this::onMaleToggled);


        femaleCheck.setOnCheckedChangeListener(this::onFemaleToggled);


        // Feet/inches and kilograms start selected, again before their change listeners exist, so
        // the starting hint and unit labels also come from the layout.
        feetCheck.setChecked(true);
        cmCheck.setChecked(false);


        feetCheck.setOnClickListener(this::selectFeetInches);

        cmCheck.setOnClickListener(this::selectCm);
        feetCheck.setOnCheckedChangeListener(this::onFeetToggled);


        cmCheck.setOnCheckedChangeListener(this::onCmToggled);


        kgCheck.setChecked(true);
        lbCheck.setChecked(false);

        kgCheck.setOnClickListener(this::selectKg);
        lbCheck.setOnClickListener(this::selectPounds);


        kgCheck.setOnCheckedChangeListener(this::onKgToggled);


        lbCheck.setOnCheckedChangeListener(this::onLbToggled);

        // The watchers and the calculate button handler rely on the fields filled by bindViews
        // above.
        setupTextWatchers();
        connectToGooglePlay();

        // The "stopads" flag is read after the billing connection has been started; the connection
        // callbacks that read showAds run asynchronously.
        billingPrefs = getSharedPreferences("billing", MODE_PRIVATE);
        showAds = billingPrefs.getBoolean("stopads", true);
        adContainer = (LinearLayout) findViewById(R.id.adsLayout);
        // The ad container starts hidden; it becomes visible only from onAdLoaded, and when ads
        // are disabled it stays hidden for the whole session.
        adContainer.setVisibility(View.GONE);
        if (showAds) {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.GONE);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Both the banner and its container are shown only once an ad has actually loaded, so
            // a failed request leaves no empty space.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    adView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.VISIBLE);

                }

            });
        }
        // Stored in fields here; none of this class's other shown methods read savedKey or title.
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        savedKey = prefs.getInt("key", 0);

        title = getResources().getString(R.string.bmi_calculator);

    }

    /**
     * Looks up every view used elsewhere in this activity; it must run before any listener setup
     * because the handlers use these fields directly.
     */
    public void bindViews() {
        calculateButton = findViewById(R.id.calculate);
        mainLayout = findViewById(R.id.mainlayout);
        maleCheck = findViewById(R.id.menCheck);
        femaleCheck = findViewById(R.id.womenCheck);
        feetCheck = findViewById(R.id.feetCheck);
        cmCheck = findViewById(R.id.cmCheck);
        kgCheck = findViewById(R.id.kgCheck);
        lbCheck = findViewById(R.id.lbCheck);
        heightInputLayout = findViewById(R.id.heightIpContainer);
        weightInputLayout = findViewById(R.id.weightIpContainer);
        ageInput = findViewById(R.id.ageInput);
        heightInput = findViewById(R.id.heightInput);
        weightEditInput = findViewById(R.id.weightInput);
        inchesInput = findViewById(R.id.inchesInput);
        femaleLayout = findViewById(R.id.womanLayout);
        maleLayout = findViewById(R.id.manLayout);
        cmUnitLayout = findViewById(R.id.cmContainer);
        feetUnitLayout = findViewById(R.id.feetContainer);
        lbUnitLayout = findViewById(R.id.lbContainer);
        kgUnitLayout = findViewById(R.id.kgContainer);
        closeIcon = findViewById(R.id.mann);
        // The image bound as closeIcon is hidden at bind time, so its click handler is set on an
        // invisible view.
        closeIcon.setVisibility(View.GONE);
        heightResultText = findViewById(R.id.HeightResult);
        weightResultText = findViewById(R.id.WeightResult);
        heightHintText = findViewById(R.id.heightHint);
        weightHintText = findViewById(R.id.weightHint);
        feetUnitLabel = findViewById(R.id.feetUnit);
        inchUnitLabel = findViewById(R.id.inUnit);
        weightUnitLabel = findViewById(R.id.weightUnit);

    }


    /**
     * Installs three text watchers (height, inches, weight) that keep a converted-value label in
     * step with typing, and binds the calculate button.
     */
    public void setupTextWatchers() {
        closeIcon.setOnClickListener(BMI::onIconClick);

        // Height watcher: in feet mode it converts feet plus inches to centimetres; in cm mode it
        // converts centimetres to feet and inches.
        heightInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (feetCheck.isChecked()) {
                        inchesText = inchesInput.getText().toString();
                        heightText = heightInput.getText().toString();
                        // An empty or non-numeric feet entry throws here; the catch below swallows
                        // it and the label keeps its previous text until afterTextChanged clears
                        // it on an empty field.
                        heightFeet = Double.valueOf(heightInput.getText().toString());
                        // A missing inches value counts as zero so a whole number of feet converts
                        // alone.
                        heightInches = inchesText.equals("") ? 0 : Double.valueOf(inchesText);

                        // Example: 5 ft and 6 in give 60 in × 2.54 = 152.4 cm plus 6 × 2.54 =
                        // 15.24 cm, shown as "167.64 cm".
                        feetInches = heightFeet * 12;
                        inchesCm = heightInches * 2.54;
                        feetCm = feetInches * 2.54;
                        heightTotalCm = feetCm + inchesCm;

                        heightResultText.setText(decimalFormat.format(heightTotalCm) + " cm ");
                    }
                    if (cmCheck.isChecked()) {
                        cmHeightInput = findViewById(R.id.heightInput);
                        cmHeightText = cmHeightInput.getText().toString();
                        rawHeightCm = Double.parseDouble(heightInput.getText().toString());

                        // Example: 170 cm / 2.54 = 66.93 in; 66.93 / 12 truncated gives 5 ft,
                        // 66.93 % 12 = 6.93, formatted with "0" as 7, so the label reads "5 ft 7
                        // in".
                        double inchesInFeet = rawHeightCm / 2.54;
                        DecimalFormat decimalFormat2 = new DecimalFormat("0");
                        int feetInFeet = (int) (inchesInFeet / 12);
                        double inchesRemain = inchesInFeet % 12;
                        heightResultText.setText(feetInFeet + " ft " + decimalFormat2.format(inchesRemain) + " in ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Blanks the converted label whenever the height field is emptied, which covers the
            // parse failures above on an empty field.
            public void afterTextChanged(Editable s) {
                if (heightInput.getText().length() == 0) {
                    heightResultText.setText(" ");
                }
            }
        });
        // Inches watcher: only afterTextChanged does work, and only in feet mode, recomputing
        // total centimetres from both fields as a whole number (5 ft 6 in shows "168 cm"), while
        // the height watcher shows two decimals.
        inchesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // In cm mode the inches field is hidden, so edits here are ignored; an empty
                    // feet field makes the parse throw and the label keeps its previous text.
                    if (feetCheck.isChecked()) {
                        inchesText = inchesInput.getText().toString();
                        heightText = heightInput.getText().toString();
                        heightFeet = Double.valueOf(heightInput.getText().toString());
                        heightInches = inchesText.equals("") ? 0 : Double.valueOf(inchesText);
                        feetInches = heightFeet * 12;
                        inchesCm = heightInches * 2.54;
                        feetCm = feetInches * 2.54;
                        heightTotalCm = feetCm + inchesCm;

                        DecimalFormat decimalFormat2 = new DecimalFormat("0");
                        heightResultText.setText(decimalFormat2.format(heightTotalCm) + " cm ");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Weight watcher: converts the typed weight to the other unit with the factor 2.2046 lb
        // per kg and shows two decimals.
        weightEditInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (kgCheck.isChecked()) {
                    try {
                        weightText = weightEditInput.getText().toString();
                        weightInput = Double.valueOf(weightEditInput.getText().toString());
                        // Example: 70 kg × 2.2046 = 154.32, shown as "154.32 lb".
                        weightLb = weightInput * 2.2046;
                        weightResultText.setText(decimalFormat.format(weightLb) + " lb ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (lbCheck.isChecked()) {
                    try {
                        weightText = weightEditInput.getText().toString();
                        weightInput = Double.valueOf(weightEditInput.getText().toString());
                        // Example: 154 lb / 2.2046 = 69.85, shown as "69.85 kg".
                        weightKg = weightInput / 2.2046;
                        weightResultText.setText(decimalFormat.format(weightKg) + " kg ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            // An emptied weight field clears the converted label, since the parse above throws on
            // the empty string and leaves the old text.
            public void afterTextChanged(Editable s) {
                if (weightEditInput.getText().length() == 0) {
                    weightResultText.setText(" ");
                }
            }
        });

        // Calculation runs only on this button; the watchers only update the preview labels.
        calculateButton.setOnClickListener(this::calculate);


    }


    /**
     * Reads the inputs, converts height to metres and weight to kilograms, computes BMI = kg / m²,
     * picks the ideal BMI and ideal weight from a table banded by whole-centimetre height and
     * gender, then starts DisplayActivity with the raw texts and the results. Only
     * NumberFormatException is caught: it resets the working fields and the screen stays put.
     */
    private void calculate(View v) {
        try {
            ageText = ageInput.getText().toString();
            weightText = weightEditInput.getText().toString();
            heightText = heightInput.getText().toString();
            inchesText = inchesInput.getText().toString();

            // These checks mark empty fields with an error and move focus but do not return; the
            // parse calls further down then throw on the empty text, so the catch block is what
            // stops the calculation.
            if (weightEditInput.getText().toString().trim().equalsIgnoreCase("")) {
                weightEditInput.setError("Please enter the valid Weight");
                weightEditInput.requestFocus();
            }
            if (heightInput.getText().toString().trim().equalsIgnoreCase("")) {
                heightInput.setError("Please enter the valid Height");
                heightInput.requestFocus();
            }

            if (ageInput.getText().toString().trim().equalsIgnoreCase("")) {
                ageInput.setError("Please enter the valid Age");
                ageInput.requestFocus();
            }
            if (inchesInput.getText().toString().equalsIgnoreCase("")) {
                inchesInput.setText("");
            }
            // Parsing all three entries up front means any empty or non-numeric age, height or
            // weight jumps straight to the catch before conversion; heightFeet is only a parse
            // check in cm mode.
            ageYears = Integer.parseInt(ageText);
            heightFeet = Double.parseDouble(heightText);
            weightInput = Double.parseDouble(weightText);

            if (feetCheck.isChecked()) {
                // An empty inches box is filled with "0" so the parse below works; setting the
                // text also fires the inches watcher, which refreshes the preview label in whole
                // centimetres.
                if (inchesInput.getText().toString().equalsIgnoreCase("")) {
                    inchesInput.setText("0");
                }

                heightText = heightInput.getText().toString();
                inchesText = inchesInput.getText().toString();
                heightFeet = Double.valueOf(heightText);
                heightInches = Double.valueOf(inchesText);
                feetInches = heightFeet * 12;
                inchesCm = heightInches * 2.54;
                feetCm = feetInches * 2.54;
                heightTotalCm = feetCm + inchesCm;
                // Metres keep full precision for the BMI, while heightCm below is rounded to a
                // whole number only for choosing the table band.
                heightMeters = (feetCm + inchesCm) / 100;
                DecimalFormat decimalFormat2 = new DecimalFormat("0");
                // Example: 5 ft 6 in gives 167.64 cm, formatted with "0" to "168" and parsed back
                // to 168.0, which falls in the "< 169" band.
                heightCm = Double.parseDouble(decimalFormat2.format(heightTotalCm));
            }

            if (cmCheck.isChecked()) {
                cmHeightInput = findViewById(R.id.heightInput);
                cmHeightText = cmHeightInput.getText().toString();
                rawHeightCm = Double.parseDouble(cmHeightInput.getText().toString());

                inchesInput.setEnabled(true);
                // In cm mode the typed centimetres are used unrounded both for metres and for the
                // band, so 165.5 cm selects the "< 166" band.
                heightCm = Double.valueOf(heightText);

                rawHeightCm = heightCm;
                heightTotalCm = heightCm;
                heightMeters = Double.parseDouble(String.valueOf(heightTotalCm / 100));
                heightCm = heightTotalCm;
            }
            // A height that converts to zero (0 cm, or 0 ft 0 in) stops here with an error, before
            // the BMI division would divide by zero.
            if (heightMeters == 0) {
                heightInput.setError("Please enter the valid Height");
                heightInput.requestFocus();
                return;
            }


            // Either way weightKg ends up in kilograms: copied as typed in kg mode, or divided by
            // 2.2046 in lb mode.
            if (kgCheck.isChecked()) {
                weightText = weightEditInput.getText().toString();
                weightInput = Double.valueOf(weightText);
                weightKg = weightInput;
            }
            if (lbCheck.isChecked()) {
                weightInput = Double.valueOf(weightText);
                weightKg = weightInput / 2.2046;
            }

            // Example: 70 kg at 1.75 m gives 70 / 3.0625 = 22.86.
            bmi = weightKg / (heightMeters * heightMeters);

            // Each band row sets idealBmi and a fixed idealWeight, and every row sets bmiExcess =
            // bmi − idealBmi. Below 142 cm and at 214 cm or more the ideal weight is instead
            // derived as idealBmi × m².
            if (maleCheck.isChecked()) {

                gender = "Male";


                // Example: 141 cm gives 22.39 × 1.41² = 22.39 × 1.9881 = 44.51 kg.
                if (heightCm < 142) {

                    idealBmi = 22.39;
                    idealWeight = idealBmi * heightMeters * heightMeters;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 143) {

                    idealBmi = 22.39;
                    idealWeight = 45.16;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 146) {

                    idealBmi = 22.37;
                    idealWeight = 47.03;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 149) {

                    idealBmi = 22.62;
                    idealWeight = 48.9;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 151) {

                    idealBmi = 22.56;
                    idealWeight = 50.76;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 153) {

                    idealBmi = 22.78;
                    idealWeight = 52.63;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 156) {

                    idealBmi = 22.68;
                    idealWeight = 54.5;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 159) {

                    idealBmi = 22.86;
                    idealWeight = 56.36;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 161) {

                    idealBmi = 22.74;
                    idealWeight = 58.23;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 164) {

                    idealBmi = 22.62;
                    idealWeight = 60.1;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 166) {

                    idealBmi = 22.76;
                    idealWeight = 61.96;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 169) {

                    idealBmi = 22.61;
                    idealWeight = 63.83;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 171) {

                    idealBmi = 22.73;
                    idealWeight = 65.7;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 174) {

                    idealBmi = 22.57;
                    idealWeight = 67.56;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 176) {

                    // Example: a 175 cm man at 70 kg lands here, with bmi 22.86, idealBmi 22.67,
                    // idealWeight 69.43 and bmiExcess 0.19.
                    idealBmi = 22.67;
                    idealWeight = 69.43;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 179) {
                    idealBmi = 22.49;
                    idealWeight = 71.26;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 181) {

                    idealBmi = 22.56;
                    idealWeight = 73.1;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 184) {

                    idealBmi = 22.39;
                    idealWeight = 75.0;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 186) {
                    idealBmi = 22.45;
                    idealWeight = 76.86;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 189) {
                    idealBmi = 22.27;
                    idealWeight = 78.73;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 191) {

                    idealBmi = 22.09;
                    idealWeight = 80.6;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 194) {
                    idealBmi = 22.14;
                    idealWeight = 82.46;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 197) {
                    idealBmi = 21.95;
                    idealWeight = 84.33;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 199) {
                    idealBmi = 21.98;
                    idealWeight = 86.2;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 202) {

                    idealBmi = 21.79;
                    idealWeight = 88.06;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 204) {
                    idealBmi = 21.82;
                    idealWeight = 89.93;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 207) {
                    idealBmi = 21.63;
                    idealWeight = 91.8;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 209) {
                    idealBmi = 21.65;
                    idealWeight = 93.66;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 212) {
                    idealBmi = 21.45;
                    idealWeight = 95.53;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 214) {
                    idealBmi = 21.46;
                    idealWeight = 97.4;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm >= 214) {
                    idealBmi = 21.46;
                    idealWeight = idealBmi * heightMeters * heightMeters;
                    bmiExcess = (double) bmi - idealBmi;
                }
            }

            // Same banding as the male table with lower ideal BMI values; a female height of 160
            // cm falls in the "< 161" band with idealBmi 21.27 and idealWeight 54.4.
            if (femaleCheck.isChecked()) {
                gender = "Female";

                // Example: 141 cm gives 20.81 × 1.9881 = 41.37 kg.
                if (heightCm < 142) {

                    idealBmi = 20.81;
                    idealWeight = idealBmi * heightMeters * heightMeters;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 143) {

                    idealBmi = 20.81;
                    idealWeight = 41.96;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 146) {

                    idealBmi = 20.80;
                    idealWeight = 43.73;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 149) {
                    idealBmi = 21.07;
                    idealWeight = 45.53;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 151) {

                    idealBmi = 21.02;
                    idealWeight = 47.3;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 153) {

                    idealBmi = 21.25;
                    idealWeight = 49.1;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 156) {
                    idealBmi = 21.17;
                    idealWeight = 50.86;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 159) {

                    idealBmi = 21.36;
                    idealWeight = 52.66;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 161) {

                    idealBmi = 21.27;
                    idealWeight = 54.4;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 164) {
                    idealBmi = 21.16;
                    idealWeight = 56.23;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 166) {
                    idealBmi = 21.31;
                    idealWeight = 58.03;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 169) {
                    idealBmi = 21.18;
                    idealWeight = 59.8;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 171) {
                    idealBmi = 21.31;
                    idealWeight = 61.6;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 174) {
                    idealBmi = 21.17;
                    idealWeight = 63.36;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 176) {

                    idealBmi = 21.27;
                    idealWeight = 65.16;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 179) {
                    idealBmi = 21.13;
                    idealWeight = 66.96;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 181) {
                    idealBmi = 21.21;
                    idealWeight = 68.73;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 184) {
                    idealBmi = 21.05;
                    idealWeight = 70.5;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 186) {
                    idealBmi = 21.11;
                    idealWeight = 72.26;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 189) {
                    idealBmi = 20.94;
                    idealWeight = 74.03;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 191) {
                    idealBmi = 20.77;
                    idealWeight = 75.8;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 194) {
                    idealBmi = 20.83;
                    idealWeight = 77.6;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 197) {
                    idealBmi = 20.65;
                    idealWeight = 79.36;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 199) {
                    idealBmi = 20.7;
                    idealWeight = 81.16;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 203) {
                    idealBmi = 20.53;
                    idealWeight = 82.96;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 204) {
                    idealBmi = 20.56;
                    idealWeight = 84.73;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 207) {
                    idealBmi = 20.39;
                    idealWeight = 86.53;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 209) {
                    idealBmi = 20.41;
                    idealWeight = 88.3;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 212) {

                    idealBmi = 20.23;
                    idealWeight = 90.1;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm < 214) {
                    idealBmi = 20.24;
                    idealWeight = 91.86;
                    bmiExcess = (double) bmi - idealBmi;
                } else if (heightCm >= 214) {
                    idealBmi = 20.24;
                    idealWeight = idealBmi * heightMeters * heightMeters;
                    bmiExcess = (double) bmi - idealBmi;
                }
            }


            // The extras carry the raw field texts (age, feet or cm, inches, weight) alongside the
            // parsed age and the computed doubles, with heightCm sent under "hgt" and bmiExcess
            // under "fat".
            Intent bmiDescriptionIntent = new Intent(BMI.this, DisplayActivity.class);
            Bundle funBundle = new Bundle();
            funBundle.putString("age1", ageInput.getText().toString());
            funBundle.putString("height", heightInput.getText().toString());
            funBundle.putString("height1", inchesInput.getText().toString());
            funBundle.putString("weight1", weightEditInput.getText().toString());
            funBundle.putInt("age", ageYears);
            funBundle.putDouble("bmivalue", bmi);
            funBundle.putDouble("idealbmi", idealBmi);
            funBundle.putDouble("hgt", heightCm);
            funBundle.putDouble("fat", bmiExcess);
            funBundle.putDouble("ideal_weight", idealWeight);
            // The kg branch stores the number as typed and the lb branch the converted value, so
            // "weight" holds kilograms in both cases.
            if (lbCheck.isChecked()) {
                funBundle.putDouble("weight", weightKg);
            } else {

                funBundle.putDouble("weight", weightInput);
            }
            funBundle.putString("gender", gender);
            bmiDescriptionIntent.putExtras(funBundle);
            startActivity(bmiDescriptionIntent);
        } catch (NumberFormatException e) {
            // Resets the parsed and derived height fields so a failed attempt leaves zeros rather
            // than values from the previous run; bmi, the ideal values and weightKg are not reset
            // here.
            ageYears = 0;
            heightFeet = 0;
            heightInches = 0;
            weightInput = 0;
            feetInches = 0;
            inchesCm = 0;
            feetCm = 0;
            heightTotalCm = 0;

            heightMeters = 0;

            e.printStackTrace();
        }
    }
    /**
     * Purchase results from the billing client arrive here because connectToGooglePlay registered
     * this activity as its listener.
     */
    @Override
    public void a(BillingResult billingResult, List purchases) {
        // On success the ad flag is persisted first so the restarted activity reads it in onCreate
        // and skips the banner.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (showAds) {
                SharedPreferences.Editor editor = billingPrefs.edit();
                editor.putBoolean("stopads", false);
                editor.apply();
            }
            // The screen finishes and relaunches with its own intent to pick up the new flag; the
            // purchases are then passed to handlePurchase to be consumed.
            BMI.this.finish();
            startActivity(BMI.this.getIntent());
            for (Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled purchase only writes a debug log; preferences and the screen are left
            // unchanged.
            Log.d("a", "a");
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned product gets the same preference write as a new purchase, but the
            // screen is not restarted, so ads stay until the next onCreate.
            if (showAds) {
                SharedPreferences.Editor editor = billingPrefs.edit();
                editor.putBoolean("stopads", false);
                editor.apply();
            }

        }
    }

}
