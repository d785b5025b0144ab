/*
 * Shows a summary of a contact request the user filled in on earlier screens and lets them email
 * it to a fixed support address. onCreate reads the saved choices and texts from several
 * SharedPreferences files and two intent extras, then uses chooseType and the supportType,
 * businessType or inExtra value under it to decide which labels and detail rows to show and what
 * to put in them. sendSupportEmail builds the email body with the same branching, reusing the
 * loaded fields and the subject text that onCreate placed in subjectView. onStart reloads most of
 * those fields each time the screen becomes visible, so the email uses the latest saved values. A
 * banner ad is requested only when the "stopads" billing flag is true.
 */
package com.example.deepak.heightincreases.contactus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.deepak.heightincreases.MainActivity;
import com.example.deepak.heightincreases.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SendAllDetails extends Activity {

    TextView titleView, ageLabel, ageValue, weightLabel, weightValue, heightLabel, heightValue, genderLabel, genderValue, vegetarianLabel, vegetarianValue, zipcodeLabel, zipcodeValue;
    TextView allergyLabel, allergyValue, diagnosisLabel, diagnosisValue, detailLabelView, detailValueView, detailTitleView, subjectView;
    TextView orderLabelView, orderIdView, orderNoteView;
    SharedPreferences choosePrefs;
    /**
     * chooseType selects the request category: 1, 2 and 3 drive both the screen and the email,
     * while 4 appears only in the email branches. supportType and businessType pick the sub-option
     * within categories 2 and 1.
     */
    int chooseType, supportType, businessType;
    SharedPreferences supportPrefs;
    SharedPreferences businessPrefs;
    /**
     * Free text of a business enquiry or feedback, read from "SHARED_PREFS"/"TextKEY". Empty when
     * nothing was saved.
     */
    String enquiryText;
    SharedPreferences textPrefs, issuePrefs, yesNoPrefs;
    /**
     * issueText and orderId come from "SHARED_PREFS1" and are used by support and purchase
     * requests.
     */
    String issueText, orderId;
    String orderNote;
    RelativeLayout backButton, emailButton;
    SharedPreferences dietPrefs;
    /**
     * Diet form answers read once in onCreate from the "diet" preferences. They are shown and
     * mailed only when inExtra is 1.
     */
    String age, height, weight, gender, vegetarian, zipcode, allergyText, diagnosisText;
    /**
     * inExtra and intentExtra come from the launching intent's "in" and "intent" extras and
     * default to 0. orderPurchased is 1 when the user said they already bought, which makes the
     * stored order id appear instead of the "not purchased" text.
     */
    int inExtra, intentExtra, orderPurchased;
    LinearLayout bannerLayout;
    /**
     * Read from the "billing" preferences with a default of true, so the ad is requested unless
     * that flag was explicitly saved as false.
     */
    boolean stopAds;
    FrameLayout adContainer;
    SharedPreferences billingPrefs;
    /**
     * Rows that hold the diet detail label/value pairs. onCreate makes them visible only for a
     * support request opened with inExtra 1.
     */
    LinearLayout firstDetailRow, secondDetailRow, thirdDetailRow, fourthDetailRow, fifthDetailRow, sixthDetailRow;

    /**
     * Opens MainActivity on top of this screen without finishing it, so back from there returns
     * here.
     */
    private void openMainActivity(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * goBack (back icon) and closeScreen (back button) both just delegate to onBackPressed, so the
     * two controls behave the same.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    private void closeScreen(View view) {
        onBackPressed();
    }

    /**
     * Builds a mailto email with a fixed recipient and an app-name subject, picks the body text by
     * the same category values that shaped the screen, and hands it to a chooser. If chooseType
     * matches no branch, for example the default 0, no body is added and the email opens with only
     * the subject.
     */
    private void sendSupportEmail(View view) {
        Intent email = new Intent(Intent.ACTION_SENDTO);
        // With ACTION_SENDTO, the bare "mailto:" data limits the handlers to email apps, and the
        // recipient is supplied separately through EXTRA_EMAIL.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightapps.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App:" + getString(R.string.app_name));

        if (chooseType == 1 && businessType == 1) {
            // The "Support Request for" line copies the text onCreate put in subjectView. For
            // example, businessType 2 yields " Reseller Partner Request".
            email.putExtra(Intent.EXTRA_TEXT, "Dear brightapps.example Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                    "Support Request for:" + subjectView.getText().toString() + "\n\n" +
                    "Enquiry details:\n" + enquiryText);
        } else if (chooseType == 1 && businessType == 2) {
            email.putExtra(Intent.EXTRA_TEXT, "Dear brightapps.example Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                    "Support Request for:" + subjectView.getText().toString() + "\n\n" +
                    "Enquiry details:\n" + enquiryText);
        } else if (chooseType == 1 && businessType == 3) {
            // For "other" business enquiries, the body skips the subject line, matching the hidden
            // subject view on screen.
            email.putExtra(Intent.EXTRA_TEXT, "Dear brightapps.example Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                    " Enquiry details:\n" + enquiryText);
        } else if (chooseType == 2) {
            // inExtra 1 sends the diet answers loaded in onCreate plus the order id. Every other
            // support request sends the subject and issue text.
            if (inExtra == 1) {
                email.putExtra(Intent.EXTRA_TEXT, "Dear brightapps.example Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                        "Details :\n\n" +
                        " Age : " + age + "\n" + "\n" +
                        " Height : " + height + "\n" + "\n" +
                        "Weight : " + weight + "\n" + "\n" +
                        "Gender : " + gender + "\n" + "\n" +
                        " Vegetarian/Non Vegetarian :\n" + vegetarian + "\n" + "\n" +
                        " Zipcode : " + zipcode + "\n" + "\n" +
                        " Food allergies (if any) :\n\n" + allergyText + "\n" + "\n" +
                        " Any findings/details from recent diagnosis or routine health check up (if any) :\n\n" + diagnosisText + "\n\n" +
                        "Order Id: " + orderId);
            } else {
                // The subject text here depends on supportType. For supportType 1, subjectView is
                // hidden, so the line carries whatever text the layout gave it.
                email.putExtra(Intent.EXTRA_TEXT, "Dear brightapps.example Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                        "Support Request for:" + subjectView.getText().toString() + "\n\n Issue Details:\n" + issueText + "\n\n" +
                        "Order Id:" + orderId);
            }
        } else if (chooseType == 3) {
            email.putExtra(Intent.EXTRA_TEXT, "Dear brightapps.example Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                    "Feedback or suggestion:\n" + enquiryText);
        } else if (chooseType == 4) {
            // Category 4 reuses subjectView, which onCreate fills with "Query related to Purchase"
            // only when intentExtra was 2.
            email.putExtra(Intent.EXTRA_TEXT, "Dear brightapps.example Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                    "Enquiry for:" + subjectView.getText().toString() + "\n\n Issue Details:\n" + issueText + "\n\n" +
                    "Order Id:" + orderId);
        }

        // The chooser opens even when the user has set a default mail app.
        // ActivityNotFoundException is raised when no app can handle the intent, and it is turned
        // into a toast instead of a crash.
        try {
            // the user can choose the email client
            startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
        // Logs the selection values at error level under the tag "Abc" after every send attempt.
        Log.e("Abc", "Choose" + chooseType + "Yes No:-" + orderPurchased + "intentNo" + supportType + "businessIntentNo" + businessType);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.contactus);

        billingPrefs = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        stopAds = billingPrefs.getBoolean("stopads", true);

        backButton = (RelativeLayout) findViewById(R.id.back_button);

        titleView = (TextView) findViewById(R.id.title_text);
        subjectView = (TextView) findViewById(R.id.subject);
        orderIdView = (TextView) findViewById(R.id.order_id);

        detailValueView = (TextView) findViewById(R.id.detail_result);
        detailLabelView = (TextView) findViewById(R.id.detail_label);
        orderLabelView = (TextView) findViewById(R.id.order);
        detailTitleView = (TextView) findViewById(R.id.detail);

        orderNoteView = (TextView) findViewById(R.id.order_text_view);
        ageLabel = (TextView) findViewById(R.id.age_label);
        ageValue = (TextView) findViewById(R.id.age_result);

        heightLabel = (TextView) findViewById(R.id.height_label);
        heightValue = (TextView) findViewById(R.id.height_result);

        weightLabel = (TextView) findViewById(R.id.weight_label);
        weightValue = (TextView) findViewById(R.id.weight_result);

        genderLabel = (TextView) findViewById(R.id.gender_label);
        genderValue = (TextView) findViewById(R.id.gender_result);

        vegetarianLabel = (TextView) findViewById(R.id.vegetarian_label);
        vegetarianValue = (TextView) findViewById(R.id.vegetarian_result);

        zipcodeLabel = (TextView) findViewById(R.id.zip_label);
        zipcodeValue = (TextView) findViewById(R.id.zip_result);

        allergyLabel = (TextView) findViewById(R.id.allergy_label);
        allergyValue = (TextView) findViewById(R.id.allergy_result);

        diagnosisLabel = (TextView) findViewById(R.id.diagnosis_label);
        diagnosisValue = (TextView) findViewById(R.id.diagnosis_result);

        firstDetailRow = (LinearLayout) findViewById(R.id.first_details_row);
        secondDetailRow = (LinearLayout) findViewById(R.id.second_details_row);
        fourthDetailRow = (LinearLayout) findViewById(R.id.fourth_details_row);
        thirdDetailRow = (LinearLayout) findViewById(R.id.third_details_row);
        fifthDetailRow = (LinearLayout) findViewById(R.id.fifth_details_row);
        sixthDetailRow = (LinearLayout) findViewById(R.id.sixth_details_row);

        emailButton = (RelativeLayout) findViewById(R.id.email_support_button);

        View homeButton = findViewById(R.id.home_icon);
        // Lambdas forward clicks to the private helpers, which are not referenced from XML.
        homeButton.setOnClickListener(view -> openMainActivity(view));


        //=======================get value from SharedPrefs=============================================================================================
        choosePrefs = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseType = choosePrefs.getInt("Choosekey", 0); // 0 is the default value.

        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        supportType = supportPrefs.getInt("Supportkey", 0); // 0 is the default value.

        // Read before the branching below, because inExtra 1 overrides supportType when choosing
        // the support layout.
        inExtra = getIntent().getIntExtra("in", 0);

        businessPrefs = getSharedPreferences("Business", MODE_PRIVATE);
        businessType = businessPrefs.getInt("Businesskey", 0); // 0 is the default value.

        textPrefs = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        enquiryText = textPrefs.getString("TextKEY", ""); // empty is the default value.


        // Only consulted when chooseType is neither 1 nor 2, so it cannot override those
        // categories.
        intentExtra = getIntent().getIntExtra("intent", 0);

        dietPrefs = getSharedPreferences("diet", MODE_PRIVATE);
        age = dietPrefs.getString("age", "");
        height = dietPrefs.getString("height", "");
        weight = dietPrefs.getString("weight", "");
        gender = dietPrefs.getString("gender", "");
        vegetarian = dietPrefs.getString("veg", "");
        zipcode = dietPrefs.getString("zip", "");
        allergyText = dietPrefs.getString("allergy", "");
        diagnosisText = dietPrefs.getString("diagnosis", "");

        issuePrefs = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issueText = issuePrefs.getString("IssueTextKEY", "");
        orderId = issuePrefs.getString("OrderTextKEY", "");

        //Yes No SharedPrefs
        yesNoPrefs = getSharedPreferences("yesNo", MODE_PRIVATE);
        orderPurchased = yesNoPrefs.getInt("yesNokey", 0); // 0 is the default value.
        //=======================get value from SharedPrefs=============================================================================================

        ((ImageView) findViewById(R.id.back_icon)).setOnClickListener(view -> goBack(view));

        //set title
        titleView.setText(Html.fromHtml(getResources().getString(R.string.help_and_help)));

        // The on-screen text is fixed here from the values read in onCreate. onStart reloads the
        // fields later but does not touch these views.
        if (chooseType == 1) {//1 is business enquiry selected
            if (businessType == 1) {
                detailLabelView.setText("Enquiry  For :");
                subjectView.setText(" Affiliated sign up Request");
            } else if (businessType == 2) {
                detailLabelView.setText("Enquiry  For :");
                subjectView.setText(" Reseller Partner Request");
            } else if (businessType == 3) {
                // "Other enquiry" hides both the label and the subject, so the texts set just
                // after are not displayed.
                detailLabelView.setVisibility(View.GONE);
                subjectView.setVisibility(View.GONE);
                detailLabelView.setText("Other enquiry :");
                subjectView.setText(" Other enquiry");
            }

            // All business enquiries show the free enquiry text and hide the order id, since no
            // purchase is involved.
            detailTitleView.setText("Enquiry details: ");
            detailValueView.setText(enquiryText);
            orderLabelView.setVisibility(View.GONE);
            orderIdView.setVisibility(View.GONE);
        } else if (chooseType == 2) {//2 is support query selected
            // inExtra 1 takes this branch whatever supportType is. For example, supportType 3 with
            // inExtra 1 shows "Details :" rather than Password Recovery.
            if (supportType == 1 || inExtra == 1) {
                detailLabelView.setText("Details :");
                subjectView.setVisibility(View.GONE);
            } else if (supportType == 2) {
                detailLabelView.setText("Software Name:");
                subjectView.setText(" Business Management Software");
            } else if (supportType == 3) {
                detailLabelView.setText(" Password Recovery");
                subjectView.setText(" Password Recovery");
            } else if (supportType == 4) {
                detailLabelView.setText("Software Name:");
                subjectView.setText("File or Database Conversion");
            }
            // The support screen shows either the issue text or, for inExtra 1, the diet detail
            // rows. It never shows both, because the detail title and value views are hidden in
            // the diet case.
            if (inExtra != 1) {
                detailTitleView.setText("Issue Details: ");
                detailValueView.setText(issueText);
            } else {
                if (orderNote != null) {
                    orderNoteView.setVisibility(View.VISIBLE);
                } else {
                    orderNoteView.setVisibility(View.GONE);
                }
                // Reveals the age and height views and all six detail rows, then fills each
                // label/value pair from the diet preferences. A missing answer is shown as an
                // empty string.
                ageLabel.setVisibility(View.VISIBLE);
                ageValue.setVisibility(View.VISIBLE);
                firstDetailRow.setVisibility(View.VISIBLE);
                secondDetailRow.setVisibility(View.VISIBLE);
                heightLabel.setVisibility(View.VISIBLE);
                heightValue.setVisibility(View.VISIBLE);
                detailTitleView.setVisibility(View.GONE);
                detailValueView.setVisibility(View.GONE);
                orderNoteView.setVisibility(View.GONE);
                thirdDetailRow.setVisibility(View.VISIBLE);
                fourthDetailRow.setVisibility(View.VISIBLE);
                fifthDetailRow.setVisibility(View.VISIBLE);
                sixthDetailRow.setVisibility(View.VISIBLE);

                ageLabel.setText("Age     :");
                ageValue.setText(age);
                heightLabel.setText("Height :");
                heightValue.setText(height);
                weightLabel.setText("Weight :");
                weightValue.setText(weight);
                genderLabel.setText("Gender :");
                genderValue.setText(gender);
                vegetarianLabel.setText("Vegetarian/Non Vegetarian :");
                vegetarianValue.setText(vegetarian);
                zipcodeLabel.setText("Zipcode :");
                zipcodeValue.setText(zipcode);
                allergyLabel.setText("Food allergies (if any) :");
                allergyValue.setText(allergyText);
                diagnosisLabel.setText("Any findings/details from recent diagnosis or routine health check up (if any) :");
                diagnosisValue.setText(diagnosisText);

            }
            // Both outcomes keep the "Order ID: " label. Only the value changes, to the stored id
            // when orderPurchased is 1 and to a fixed sentence otherwise.
            if (orderPurchased == 1) {
                orderLabelView.setText("Order ID: ");
                orderIdView.setText(orderId);
            } else {
                orderLabelView.setText("Order ID: ");
                orderIdView.setText("No, I have not purchased yet.");
            }
        } else if (intentExtra == 2) {//2 is a purchase related query
            detailLabelView.setText("Enquiry For:");
            subjectView.setText("Query related to Purchase");
            detailTitleView.setText("Issue Details: ");
            detailValueView.setText(issueText);
            if (orderPurchased == 1) {
                orderLabelView.setText("Order ID: ");
                orderIdView.setText(orderId);
            } else {
                orderLabelView.setText("Order ID: ");
                orderIdView.setText("No, I have not purchased yet.");
            }
        } else if (chooseType == 3) {//3 is feedback or suggestion selected
            detailLabelView.setVisibility(View.GONE);
            subjectView.setVisibility(View.GONE);
            detailTitleView.setText("Feedback or Suggestion: ");
            detailValueView.setText(enquiryText);
        }

        backButton.setOnClickListener(view -> closeScreen(view));
        emailButton.setOnClickListener(view -> sendSupportEmail(view));

        // The banner area is always hidden on this screen, whatever the billing flag says.
        bannerLayout = (LinearLayout) findViewById(R.id.banner_action);
        bannerLayout.setVisibility(View.GONE);

        adContainer = (FrameLayout) findViewById(R.id.adContainer);
        // The ad view stays hidden while the request is pending. The listener reveals it and its
        // container only after an ad actually loads, so a failed load leaves no empty gap.
        if (stopAds) {
            final AdView adView = (AdView) findViewById(R.id.adView);
            final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
            adView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                    adLayout.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground. It reloads
     * the category, enquiry, issue, order and purchase values that sendSupportEmail reads, so the
     * email reflects changes saved elsewhere. The intent extras and diet answers are not reloaded
     * and keep their onCreate values, and the views already drawn are not updated.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //=======================get value from SharedPrefs=============================================================================================
        choosePrefs = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseType = choosePrefs.getInt("Choosekey", 0); // 0 is the default value.

        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        supportType = supportPrefs.getInt("Supportkey", 0); // 0 is the default value.

        businessPrefs = getSharedPreferences("Business", MODE_PRIVATE);
        businessType = businessPrefs.getInt("Businesskey", 0); // 0 is the default value.

        textPrefs = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        enquiryText = textPrefs.getString("TextKEY", ""); // empty is the default value.

        issuePrefs = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issueText = issuePrefs.getString("IssueTextKEY", "");
        orderId = issuePrefs.getString("OrderTextKEY", "");

        //Yes No SharedPrefs
        yesNoPrefs = getSharedPreferences("yesNo", MODE_PRIVATE);
        orderPurchased = yesNoPrefs.getInt("yesNokey", 0); // 0 is the default value.
        //=======================get value from SharedPrefs=============================================================================================
        Log.e("Abc", "Choose" + chooseType + "yes no:-" + orderPurchased + "intentNo" + supportType + "businessIntentNo" + businessType);
    }

}
