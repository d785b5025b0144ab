/*
 * Final form of the dietician flow. It asks whether the user has allergies and a medical
 * diagnosis, each with a Yes/No radio pair that shows or hides a text box for details. Submitting
 * checks which pairs say Yes and requires the matching text box to be filled. It then opens
 * Enquiry_message with the extra "in" = 1 and saves "allergy" and "diagnosis" into the same "diet"
 * preferences that ContactDietician writes. Each text box sits in a NestedScrollView whose touch
 * listener focuses the box and raises the soft keyboard. The back image goes through the system
 * back, while the layout held in backLayout finishes the activity directly.
 */
package com.example.deepak.heightincreases.contactus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.example.deepak.heightincreases.MainActivity;
import com.example.deepak.heightincreases.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Details extends Activity {

    /**
     * Each topic is read only from its No button; Yes is assumed whenever No is unchecked.
     */
    RadioButton allergyNoRadio, allergyYesRadio, diagnosisNoRadio, diagnosisYesRadio;
    RelativeLayout allergyDetailsLayout, diagnosisDetailsLayout, backLayout, submitLayout;
    EditText allergyInput, diagnosisInput;
    ImageView backImage;
    SharedPreferences billingPrefs;
    LinearLayout placeholderLayout;
    FrameLayout adContainer;
    boolean adsStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // The allergy No and Yes buttons are bound to the ids radioVeg and radioNonVeg, and
        // backLayout and submitLayout to editLayout and continueLayout, so the layout must keep
        // these ids.
        allergyNoRadio = (RadioButton) findViewById(R.id.radioVeg);
        backLayout = (RelativeLayout) findViewById(R.id.editLayout);
        submitLayout = (RelativeLayout) findViewById(R.id.continueLayout);
        allergyYesRadio = (RadioButton) findViewById(R.id.radioNonVeg);
        diagnosisNoRadio = (RadioButton) findViewById(R.id.radioDiagnosisNo);

        billingPrefs = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        // The flag defaults to true when it has never been written; the ad block below runs only
        // while it is true.
        adsStopped = billingPrefs.getBoolean("stopads", true);


        diagnosisYesRadio = (RadioButton) findViewById(R.id.radioDiagnosisYes);
        allergyDetailsLayout = (RelativeLayout) findViewById(R.id.allergyIt);
        diagnosisDetailsLayout = (RelativeLayout) findViewById(R.id.diagnosisIt);
        allergyInput = (EditText) findViewById(R.id.allergyInput);
        diagnosisInput = (EditText) findViewById(R.id.diagnosisInput);


        // Both topics start at No. After this, the detail boxes change visibility only through the
        // radio handlers below.
        allergyNoRadio.setChecked(true);
        diagnosisNoRadio.setChecked(true);

        backImage = (ImageView) findViewById(R.id.back);
        findViewById(R.id.menu_home).setOnClickListener(this::onHomeClicked);
        backImage.setOnClickListener(this::onBackClicked);


        allergyNoRadio.setOnClickListener(this::hideAllergyDetails);

        allergyYesRadio.setOnClickListener(this::showAllergyDetails);

        diagnosisNoRadio.setOnClickListener(this::hideDiagnosisDetails);

        diagnosisYesRadio.setOnClickListener(this::showDiagnosisDetails);


        // This layout finishes the activity outright, unlike the back image, which goes through
        // onBackPressed.
        backLayout.setOnClickListener(this::onCloseClicked);
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.allergyName);
        //scroll view enables keyboards
        nestedScrollView.setOnTouchListener(this::onAllergyTouch);


        // The same local is reused for the second scroll view. The first listener is already
        // attached, so reassigning the variable does not detach it.
        nestedScrollView = (NestedScrollView) findViewById(R.id.diagnosisName);
        nestedScrollView.setOnTouchListener(this::onDiagnosisTouch);
        submitLayout.setOnClickListener(this::onSubmitClicked);

        placeholderLayout = (LinearLayout) findViewById(R.id.placeHolder_container_new);
        placeholderLayout.setVisibility(View.GONE);
        adContainer = (FrameLayout) findViewById(R.id.adMob_container_new);

        if (adsStopped) {
            AdView adView = (AdView) findViewById(R.id.adView_new);
            LinearLayout hiddenAdLayout = (LinearLayout) findViewById(R.id.hiddenAd_layout_new);
            // The banner stays hidden until the listener sees a loaded ad.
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
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onHomeClicked(View v) {
        startActivity(new Intent(Details.this, MainActivity.class));
    }

    private void onSubmitClicked(View v) {
        // The four branches cover every combination of the two No buttons, so exactly one runs.
        // Each Yes answer requires its text box to be non-empty.
        if (allergyNoRadio.isChecked() && diagnosisNoRadio.isChecked()) {
            Intent enquiry = new Intent(Details.this, Enquiry_message.class);
            enquiry.putExtra("in", 1);
            // The next screen is started before the answers are saved. apply() updates the
            // in-memory preferences within this same handler, so the new screen can still read
            // them.
            startActivity(enquiry);

            SharedPreferences dietPrefs = getSharedPreferences("diet", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dietPrefs.edit();
            editor.putString("allergy", "No");
            editor.putString("diagnosis", "No");
            editor.apply();
        } else if (!allergyNoRadio.isChecked() && diagnosisNoRadio.isChecked()) {
            // Only the allergy box is checked here; any text in the hidden diagnosis box is
            // ignored.
            if (allergyInput.getText().toString().isEmpty()) {
                showDetailsAlert();
            } else {
                Intent enquiry = new Intent(Details.this, Enquiry_message.class);
                enquiry.putExtra("in", 1);
                startActivity(enquiry);

                SharedPreferences dietPrefs = getSharedPreferences("diet", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = dietPrefs.edit();
                // Yes answers are stored as "Yes, " followed by the text; for example, typing
                // peanuts gives "Yes, peanuts".
                editor.putString("allergy", "Yes, " + allergyInput.getText().toString());
                editor.putString("diagnosis", "No");
                editor.apply();
            }
        } else if (allergyNoRadio.isChecked() && !diagnosisNoRadio.isChecked()) {
            // Only the diagnosis box is checked here; any text in the hidden allergy box is
            // ignored.
            if (diagnosisInput.getText().toString().isEmpty()) {
                showDetailsAlert();
            } else {
                Intent enquiry = new Intent(Details.this, Enquiry_message.class);
                enquiry.putExtra("in", 1);
                startActivity(enquiry);

                SharedPreferences dietPrefs = getSharedPreferences("diet", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = dietPrefs.edit();
                editor.putString("allergy", "No");
                editor.putString("diagnosis", "Yes, " + diagnosisInput.getText().toString());
                editor.apply();
            }

        } else if (!allergyNoRadio.isChecked() && !diagnosisNoRadio.isChecked()) {
            // Both boxes must be filled. If either is empty, the alert is shown and nothing is
            // saved or launched.
            if (diagnosisInput.getText().toString().isEmpty() || allergyInput.getText().toString().isEmpty()) {
                showDetailsAlert();
            } else {
                Intent enquiry = new Intent(Details.this, Enquiry_message.class);
                enquiry.putExtra("in", 1);
                startActivity(enquiry);

                SharedPreferences dietPrefs = getSharedPreferences("diet", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = dietPrefs.edit();
                editor.putString("allergy", "Yes, " + allergyInput.getText().toString());
                editor.putString("diagnosis", "Yes, " + diagnosisInput.getText().toString());
                editor.apply();
            }

        }
    }

    private boolean onDiagnosisTouch(View v, MotionEvent event) {
        // Logs every touch event, including moves, not just the first tap.
        Log.d("YourActivity", "onTouch called on NestedScrollView");

        // Get the EditText and request focus on it
        diagnosisInput.requestFocus();

        // Open the keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request, and the system may decline to show the keyboard.
        imm.showSoftInput(diagnosisInput, InputMethodManager.SHOW_IMPLICIT);

        // Return false to allow the NestedScrollView to handle further scroll events
        return false;
    }

    private boolean onAllergyTouch(View v, MotionEvent event) {
        Log.d("YourActivity", "onTouch called on NestedScrollView");

        // Get the EditText and request focus on it
        allergyInput.requestFocus();

        // Open the keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(allergyInput, InputMethodManager.SHOW_IMPLICIT);

        // Return false to allow the NestedScrollView to handle further scroll events
        return false;
    }

    private void onCloseClicked(View v) {
        // Closes this screen without saving the answers.
        finish();
    }

    private void showDetailsAlert() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your details");

        // The OK handler is empty, so the dialog just dismisses and the typed text stays.
        builder.setPositiveButton("OK", (dialog, which) -> {
        });

        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showDiagnosisDetails(View v) {
        diagnosisDetailsLayout.setVisibility(View.VISIBLE);
    }

    private void hideDiagnosisDetails(View v) {
        // Hiding the box leaves any typed text in place; submit ignores that text while No is
        // checked.
        diagnosisDetailsLayout.setVisibility(View.GONE);
    }

    private void showAllergyDetails(View v) {
        allergyDetailsLayout.setVisibility(View.VISIBLE);
    }

    private void hideAllergyDetails(View v) {
        // Same as the diagnosis case: the allergy text survives hiding but is not read while No is
        // checked.
        allergyDetailsLayout.setVisibility(View.GONE);
    }


}
