/*
 * Two-step form that collects a dietician consultation request. Step 1 takes age, height, weight
 * and gender; submitting saves them with the zip into the "diet" preferences and, when none of the
 * four is empty, switches to step 2. Step 2 takes the diet type and zip; continuing saves them and
 * opens Details once the zip is non-empty. The step field drives back navigation: the system back,
 * the back image and the back layout all return from step 2 to step 1, and close the activity from
 * any other step. Both steps show the same alert when a required field is blank.
 */
package com.example.deepak.heightincreases.contactus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.deepak.heightincreases.MainActivity;
import com.example.deepak.heightincreases.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ContactDietician extends Activity {
    LinearLayout step1Layout, step2Layout, placeholderLayout;
    TextView headingText;
    RadioButton vegRadio, nonVegRadio;
    RelativeLayout backLayout, submitLayout, editLayout, continueLayout;
    EditText ageInput, heightInput, weightInput, zipInput, genderInput;
    ImageView backImage;
    /**
     * The step is 0 until the first submit or edit. onBackPressed treats only the value 2
     * specially.
     */
    int step;
    SharedPreferences billingPrefs;
    FrameLayout adContainer;
    boolean adsStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consultant_diet_details);
        step1Layout = (LinearLayout) findViewById(R.id.step_1);
        step2Layout = (LinearLayout) findViewById(R.id.step_2);
        headingText = (TextView) findViewById(R.id.heading);
        vegRadio = (RadioButton) findViewById(R.id.radioVeg);
        nonVegRadio = (RadioButton) findViewById(R.id.radioNonVeg);
        backLayout = (RelativeLayout) findViewById(R.id.backLayout);
        submitLayout = (RelativeLayout) findViewById(R.id.submitLayout);
        editLayout = (RelativeLayout) findViewById(R.id.editLayout);
        continueLayout = (RelativeLayout) findViewById(R.id.continueLayout);
        ageInput = (EditText) findViewById(R.id.age);
        heightInput = (EditText) findViewById(R.id.height);
        weightInput = (EditText) findViewById(R.id.weight);
        genderInput = (EditText) findViewById(R.id.gender);
        zipInput = (EditText) findViewById(R.id.zip);
        findViewById(R.id.menu_home).setOnClickListener(this::onHomeClicked);
        billingPrefs = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        // The flag defaults to true when it has never been written; the ad block runs only while
        // it is true.
        adsStopped = billingPrefs.getBoolean("stopads", true);


        backImage = (ImageView) findViewById(R.id.back);

        // The back image and the back layout both route through the overridden onBackPressed, so
        // they step back through the form rather than always closing it.
        backImage.setOnClickListener(this::onBackImageClicked);

        submitLayout.setOnClickListener(this::onSubmitDetails);

        backLayout.setOnClickListener(this::onBackLayoutClicked);
        continueLayout.setOnClickListener(this::onContinueClicked);
        editLayout.setOnClickListener(this::onEditClicked);

        placeholderLayout = (LinearLayout) findViewById(R.id.placeHolder_container_new);
        placeholderLayout.setVisibility(View.GONE);
        adContainer = (FrameLayout) findViewById(R.id.adMob_container_new);

        if (adsStopped) {
            AdView adView = (AdView) findViewById(R.id.adView_new);
            LinearLayout hiddenAdLayout = (LinearLayout) findViewById(R.id.hiddenAd_layout_new);
            adView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                    hiddenAdLayout.setVisibility(View.VISIBLE);
                }
            });
        }


        // Vegetarian is preselected, so continuing without touching the radios stores
        // "Vegetarian".
        vegRadio.setChecked(true);

        vegRadio.setOnClickListener(this::onVegSelected);

        nonVegRadio.setOnClickListener(this::onNonVegSelected);
    }

    private void onNonVegSelected(View v) {
        // This handler only checks the tapped button and never unchecks the other one itself.
        nonVegRadio.setChecked(true);
    }

    private void onVegSelected(View v) {
        vegRadio.setChecked(true);
    }

    private void onEditClicked(View v) {
        // Returns to step 1 without clearing any field, so the earlier entries stay editable.
        step = 1;
        step2Layout.setVisibility(View.GONE);
        step1Layout.setVisibility(View.VISIBLE);
        headingText.setVisibility(View.VISIBLE);
    }

    private void onHomeClicked(View v) {
        startActivity(new Intent(ContactDietician.this, MainActivity.class));
    }

    private void onBackImageClicked(View v) {
        onBackPressed();
    }

    private void onContinueClicked(View v) {
        String zipText = zipInput.getText().toString();
        SharedPreferences dietPrefs = getSharedPreferences("diet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dietPrefs.edit();
        // Diet and zip are written before the zip is checked, so an empty zip is still saved as an
        // empty string before the alert appears.
        if (vegRadio.isChecked()) {
            editor.putString("veg", "Vegetarian");
        } else {
            editor.putString("veg", "Non Vegetarian");
        }
        editor.putString("zip", zipText);
        editor.apply();
        // Only the zip is required at this step. For example, an empty zip shows the alert and
        // keeps the user here, while "12345" opens Details.
        if (zipInput.getText().toString().isEmpty()) {
            showDetailsAlert();
        } else {
            startActivity(new Intent(ContactDietician.this, Details.class));
        }
    }

    private void onBackLayoutClicked(View v) {
        onBackPressed();
    }

    private void onSubmitDetails(View v) {
        // All five fields, including the zip from step 2, are read here and saved before
        // validation, so blank values are stored too.
        String ageText = ageInput.getText().toString();
        String heightText = heightInput.getText().toString();
        String weightText = weightInput.getText().toString();
        String genderText = genderInput.getText().toString();
        String zip = zipInput.getText().toString();

        SharedPreferences dietPrefs = getSharedPreferences("diet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dietPrefs.edit();
        editor.putString("age", ageText);
        editor.putString("height", heightText);
        editor.putString("gender", genderText);
        editor.putString("weight", weightText);
        editor.putString("zip", zip);
        editor.apply();
        // The zip is not checked here. If any of the four step-1 fields is empty, the alert is
        // shown and the form stays on step 1.
        if (ageInput.getText().toString().isEmpty() || heightInput.getText().toString().isEmpty() || weightInput.getText().toString().isEmpty() || genderInput.getText().toString().isEmpty()) {
            showDetailsAlert();
        } else {
            // Switching to step 2 also hides the heading; onEditClicked and onBackPressed restore
            // it.
            step = 2;
            step1Layout.setVisibility(View.GONE);
            headingText.setVisibility(View.GONE);
            step2Layout.setVisibility(View.VISIBLE);
        }
    }

    private void showDetailsAlert() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your details");

        // The OK handler is empty, so the dialog just dismisses and the form keeps its contents.
        builder.setPositiveButton("OK", (dialog, which) -> {
        });

        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Both step 0 (the initial value) and step 1 finish the activity. For example, after a
        // successful submit, the first back goes from 2 to 1 and a second back finishes.
        if (step == 2) {
            step = 1;
            step2Layout.setVisibility(View.GONE);
            step1Layout.setVisibility(View.VISIBLE);
            headingText.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
}
