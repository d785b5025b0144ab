/*
 * Takes one free-text message, either feedback or a business enquiry, and saves it before opening
 * SendAllDetails. The title and heading are picked in onCreate from integers stored in the
 * "Choose" and "Business" preference files, and the typed text goes to "TextKEY" in
 * "SHARED_PREFS". onStart rereads those values, plus the issue and order texts in "SHARED_PREFS1",
 * each time the screen becomes visible. A banner ad is requested unless the "billing" preference
 * "stopads" holds false.
 */
package com.example.deepak.heightincreases.contactus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.example.deepak.heightincreases.MainActivity;
import com.example.deepak.heightincreases.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FeedBack extends Activity {

    EditText feedbackEditText ;
    RelativeLayout feedbackBackLayout,headerLayout ;
    RelativeLayout submitLayout ;
    SharedPreferences prefschoose,prefssupport,prefsbusiness,prefssub1,prefssubject ;
    /**
     * Read with a default of 0; chooseValue 1 together with businessValue 1, 2 or 3 selects a
     * business heading.
     */
    int chooseValue,supportValue,businessValue ;
    /**
     * Copies of the texts Enquiry_message saves under the same keys; refreshed in onStart.
     */
    String issueText ,orderText;
    TextView headingText,titleText ;

    /**
     * Last saved message, loaded from "TextKEY" and overwritten on submit.
     */
    String feedbackText ;
    FrameLayout adContainer;
    LinearLayout linearNestedScrollView ;
    SharedPreferences prefsbilling ;
    boolean showadds ;
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);



        submitLayout = (RelativeLayout)findViewById(R.id.feedbackSubmitLayout);
        feedbackEditText = (EditText)findViewById(R.id.issueText);
        headingText = (TextView)findViewById(R.id.headerTxt2);
        titleText = (TextView)findViewById(R.id.titleTxt);
        prefsbilling = getApplicationContext().getSharedPreferences("billing", 0);
        // The default of true means ads show unless "stopads" was stored as false.
        showadds = prefsbilling.getBoolean("stopads",true) ;
        feedbackBackLayout = (RelativeLayout)findViewById(R.id.backLayout);
        headerLayout = (RelativeLayout)findViewById(R.id.headerLayout2) ;

        // choose
        prefschoose = getSharedPreferences("Choose",Context.MODE_PRIVATE) ;
        chooseValue = prefschoose.getInt("Choosekey",0) ;
        // support
        prefssupport = getSharedPreferences("Support",Context.MODE_PRIVATE) ;
        supportValue = prefssupport.getInt("Supportkey",0) ;

        // business
        prefsbusiness = getSharedPreferences("Business",Context.MODE_PRIVATE) ;
        businessValue = prefsbusiness.getInt("Businesskey",0) ;

        prefssubject = getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE) ;
        feedbackText = prefssubject.getString("TextKEY","") ;

        prefssub1 = getSharedPreferences("SHARED_PREFS1",Context.MODE_PRIVATE) ;
        issueText = prefssub1.getString("IssueTextKEY","") ;
        orderText = prefssub1.getString("OrderTextKEY","") ;

        findViewById(R.id.crossIcon).setOnClickListener(view -> {
            closeScreen(view);
        }) ;

        // Example: chooseValue 1 with businessValue 2 gives the reseller heading, while
        // chooseValue 0 or a businessValue outside 1 to 3 falls through to the feedback title.
        // Headings are set only here, so values changed while the screen is open apply the next
        // time it is created.
        if ((businessValue==1)&&(chooseValue==1)){
            titleText.setText("Business Enquiry ");
            headingText.setText("I want to sell your products and want to earn commission");
        }else if ((businessValue==2)&&(chooseValue==1)){
            titleText.setText("Business Enquiry ");
            headingText.setText("I am interested in Reseller partnership opportunities");
        }
        else if ((businessValue==3)&&(chooseValue==1)){
            titleText.setText("Business Enquiry ");
            headingText.setText("Enquiry details");
        }else {
            titleText.setText("Feedback or suggestion");
            headingText.setText("Feedback or suggestion");
        }


        findViewById(R.id.logoOnClick).setOnClickListener(view -> {
            goToMain(view);
        }) ;


        submitLayout.setOnClickListener(view -> {
            submitFeedback(view) ;
        }) ;
        feedbackBackLayout.setOnClickListener(view -> {
            goBack(view) ;
        }) ;
        linearNestedScrollView  = findViewById(R.id.linearNestedScrollView);

        linearNestedScrollView.setVisibility(View.GONE);


        adContainer = findViewById(R.id.adContainer_enquiry);
        if (showadds) {
            AdView mAdView = null;
            mAdView = findViewById(R.id.adView);
            // layout shown together with the banner once it has loaded
            LinearLayout adLayout = findViewById(R.id.adLayout_enquiry);
            // Hidden until onAdLoaded shows it with its layout, so none of the banner appears
            // unless a load succeeds.
            mAdView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();

            AdView finalMAdView = mAdView;
            mAdView.loadAd(adRequest);

            finalMAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    finalMAdView.setVisibility(View.VISIBLE);
                    adLayout.setVisibility(View.VISIBLE);
                }
            });

        }


        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView3);
        // Touching the scroll area focuses the message box and requests the keyboard; returning
        // false keeps normal scrolling.
        nestedScrollView.setOnTouchListener((view, event) -> {
            // Log a message when NestedScrollView is touched
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            feedbackEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(feedbackEditText, InputMethodManager.SHOW_IMPLICIT);

            return false; // Return true if the event is handled, false otherwise
        });

    }

    /**
     * Runs on every return to the screen and refreshes the cached preference values; the heading
     * text is not recomputed here.
     */
    @Override
    protected void onStart() {
        // choose
        prefschoose = getSharedPreferences("Choose",Context.MODE_PRIVATE) ;
        chooseValue = prefschoose.getInt("Choosekey",0) ;
        // support
        prefssupport = getSharedPreferences("Support",Context.MODE_PRIVATE) ;
        supportValue = prefssupport.getInt("Supportkey",0) ;

        // business
        prefsbusiness = getSharedPreferences("Business",Context.MODE_PRIVATE) ;
        businessValue = prefsbusiness.getInt("Businesskey",0) ;

        prefssubject = getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE) ;
        feedbackText = prefssubject.getString("TextKEY","") ;

        prefssub1 = getSharedPreferences("SHARED_PREFS1",Context.MODE_PRIVATE) ;
        issueText = prefssub1.getString("IssueTextKEY","") ;
        orderText = prefssub1.getString("OrderTextKEY","") ;


        super.onStart();
    }

    /**
     * Acts like back; since onBackPressed is not overridden in this class, the activity finishes.
     */
    private void closeScreen(View view) {
        onBackPressed();
    }

    private void goToMain(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void submitFeedback(View view) {
        // Only exactly empty text is rejected; a message of spaces is saved and sent on.
        if (feedbackEditText.getText().toString().equals("")){
            showDialogbox();
        }else {
            // submit message

             feedbackText = feedbackEditText.getText().toString() ;
            // apply() updates the in-memory preferences at once, so the text is already stored
            // when SendAllDetails starts, while the disk write finishes later.
            prefssubject = getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE) ;
            SharedPreferences.Editor editor = prefssubject.edit() ;
            editor.putString("TextKEY",feedbackText) ;
            editor.apply();

            // No extras are attached, unlike the intent Enquiry_message builds, so SendAllDetails
            // receives no "in" or "intent" values from here.
            startActivity(new Intent(this,SendAllDetails.class));
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Whichever heading case applies, the dialog asks for the same message; OK dismisses it and
     * the screen stays open.
     */
    private void showDialogbox(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this) ;
        builder.setTitle("Fill your Details");
        if ((businessValue==1)&&(chooseValue==1)){
            builder.setMessage("Please type your message");
        }else if ((businessValue==2)&&(chooseValue==1)){
            builder.setMessage("Please type your message");
        }else if ((businessValue==3)&&(chooseValue==1)){
            builder.setMessage("Please type your message");
        }else{
            builder.setMessage("Please type your message");
        }

        builder.setPositiveButton("OK",(dialog, which) ->{
            feedbackEditText.getText();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
