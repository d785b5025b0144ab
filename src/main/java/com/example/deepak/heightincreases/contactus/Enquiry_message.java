/*
 * Collects a contact-us enquiry in two steps before opening SendAllDetails: first a free-text
 * issue message, then a Yes/No purchase answer with an optional order ID. onCreate wires the views
 * and click handlers, and an "in" extra of 1 opens straight on the order step. Entered values are
 * written to the SharedPreferences files "SHARED_PREFS1" and "yesNo", and onStart reads them back
 * into fields. stepState records whether the order step was reached from the issue step, and
 * onBackPressed uses it to step back instead of closing. A banner ad is requested unless the
 * "billing" preference "stopads" is stored as false.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.example.deepak.heightincreases.MainActivity;
import com.example.deepak.heightincreases.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Enquiry_message extends Activity {
    /**
     * 0 until the issue step is submitted, 2 once the order panel was reached from the issue
     * panel, and 1 after back returns from there; any value other than 2 makes back close the
     * screen.
     */
    int stepState =0;
    RelativeLayout issuePanel,orderPanel,backLayout,issueSubmitLayout,clearLayout ;
    RelativeLayout orderSendLayout,orderIdPanel,spareLayout ;
    EditText issueEditText,orderIdEditText ;
    SharedPreferences prefsyes ;
    /**
     * Stored as the order text when the No option is submitted, in place of an order ID.
     */
    String notPurchasedTxt = "No, I have not purchased yet.";
    /**
     * Passed on unchanged to SendAllDetails under the "intent" extra; nothing else in this class
     * reads it.
     */
    int intentFlag=0 ;
    RadioButton yesRadio,noRadio ;
    /**
     * 1 for Yes and 2 for No once submitOrder runs; reloading from "yesNo" yields 0 when nothing
     * has been saved yet.
     */
    int yesNoValue =1 ;
    /**
     * 1 when the caller asked to open directly on the order panel; also forwarded to
     * SendAllDetails.
     */
    int inFlag=0;

    String issueText,orderText;
    SharedPreferences prefssub1,prefsbilling ;
    boolean showadds ;
    FrameLayout adContainer;
    LinearLayout linearNestedScrollView ;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_message);

        issuePanel = (RelativeLayout)findViewById(R.id.messagePanel);
        orderPanel = (RelativeLayout)findViewById(R.id.orderIdPanel);
        issueSubmitLayout = (RelativeLayout)findViewById(R.id.issueSubmitLayout);
        orderSendLayout = (RelativeLayout)findViewById(R.id.orderSubmitLayout);
        issueEditText = (EditText)findViewById(R.id.issueText);
        orderIdEditText = (EditText)findViewById(R.id.orderIdText);
        prefsbilling = getApplicationContext().getSharedPreferences("billing", 0);
        // Ads load when "stopads" is true or has never been written; only a stored false turns
        // them off.
        showadds = prefsbilling.getBoolean("stopads",true) ;
        orderIdPanel = (RelativeLayout)findViewById(R.id.yesLayout);
        spareLayout = (RelativeLayout)findViewById(R.id.spareLayout);
        yesRadio = (RadioButton)findViewById(R.id.yesRadio) ;
        noRadio = (RadioButton)findViewById(R.id.noRadio) ;
        backLayout= (RelativeLayout)findViewById(R.id.backLayout) ;
        clearLayout= (RelativeLayout)findViewById(R.id.clearLayout) ;
        inFlag= getIntent().getIntExtra("in",0) ;
        intentFlag= getIntent().getIntExtra("intent",0) ;
        // Opening on the order panel leaves stepState at 0, so pressing back from here closes the
        // screen rather than revealing the issue panel.
        if (inFlag == 1){
            issuePanel.setVisibility(View.GONE);
            orderPanel.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.logoOnClick).setOnClickListener(view -> {
            goToMain(view);
        }) ;

        // issueText,orderText
        prefssub1 = getSharedPreferences("SHARED_PREFS1",Context.MODE_PRIVATE) ;
        issueText = prefssub1.getString("IssueTextKEY","") ;
        orderText = prefssub1.getString("OrderTextKEY","") ;
        prefsyes = getSharedPreferences("yesNo",Context.MODE_PRIVATE) ;
        yesNoValue = prefsyes.getInt("yesNokey",0) ;

        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView3);
        // Any touch on the scrolling area focuses the issue box and asks for the soft keyboard;
        // returning false lets the scroll view still handle the touch as a scroll.
        nestedScrollView.setOnTouchListener((view, event) -> {
            // Log a message when NestedScrollView is touched
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            issueEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(issueEditText, InputMethodManager.SHOW_IMPLICIT);

            return false; // Return true if the event is handled, false otherwise
        });

        NestedScrollView nestedScrollView1 = findViewById(R.id.nestedScrollView33);
        nestedScrollView1.setOnTouchListener((view, event) -> {
            // Log a message when NestedScrollView is touched
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            orderIdEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(orderIdEditText, InputMethodManager.SHOW_IMPLICIT);

            return false; // Return true if the event is handled, false otherwise
        });


        findViewById(R.id.crossIcon).setOnClickListener(view -> {
            closeScreen(view);
        }) ;


        backLayout.setOnClickListener(view -> {
            goBack(view);
        }) ;
        clearLayout.setOnClickListener(view -> {
            clearOrder(view);
        }) ;




        issueSubmitLayout.setOnClickListener(view -> {
            submitIssue(view);
        }) ;
        orderSendLayout.setOnClickListener(view -> {
            submitOrder(view);
        }) ;

        // The order ID panel's starting visibility follows the checked state the layout gives the
        // Yes button, since no saved choice is applied to the radios here.
        if (yesRadio.isChecked()){
            orderIdPanel.setVisibility(View.VISIBLE);
            issueSubmitLayout.setVisibility(View.VISIBLE);
        } else {
            orderIdPanel.setVisibility(View.GONE);
        }

        yesRadio.setOnClickListener(view -> {
            selectYes(view);
        }) ;
        noRadio.setOnClickListener(view -> {
            selectNo(view);
        }) ;





        linearNestedScrollView  = findViewById(R.id.linearNestedScrollView);

        linearNestedScrollView.setVisibility(View.GONE);


        adContainer = findViewById(R.id.adContainer_enquiry);
        if (showadds) {
            AdView mAdView = null;
            mAdView = findViewById(R.id.adView);
            // layout shown together with the banner once it has loaded
            LinearLayout adLayout = findViewById(R.id.adLayout_enquiry);
            // The banner stays hidden until onAdLoaded fires and shows it with its layout, so none
            // of it appears unless a load succeeds.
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






    }

    /**
     * Rereads the saved texts and Yes/No value each time the screen becomes visible, so the fields
     * match what was last stored, for example after coming back from SendAllDetails.
     */
    @Override
    protected void onStart() {
        prefssub1 = getSharedPreferences("SHARED_PREFS1",Context.MODE_PRIVATE) ;
        issueText = prefssub1.getString("IssueTextKEY","") ;
        orderText = prefssub1.getString("OrderTextKEY","") ;
        prefsyes = getSharedPreferences("yesNo",Context.MODE_PRIVATE) ;
        yesNoValue = prefsyes.getInt("yesNokey",0) ;
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // From the order step reached through submitIssue, back returns to the issue panel; from
        // any other state it finishes the activity.
        if (stepState==2){
            stepState=1 ;
            issuePanel.setVisibility(View.VISIBLE);
            orderPanel.setVisibility(View.GONE);
        }else {
            finish();
        }
    }

    /**
     * Opens MainActivity without finishing this screen.
     */
    private void goToMain(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void closeScreen(View view) {
        onBackPressed();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Empties the order ID and hides the keyboard, then behaves like back: it returns to the issue
     * panel when stepState is 2 and closes the screen otherwise.
     */
    private void clearOrder(View view) {
        orderIdEditText.setText("");
        orderIdEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(orderIdEditText.getWindowToken(), 0);
        onBackPressed();
    }

    private void submitIssue(View view) {
        issueEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(issueEditText.getWindowToken(), 0);
        // Only exactly empty text is rejected and keeps the user on the issue step; a message made
        // of spaces passes.
        if (issueEditText.getText().toString().equals("")){
            showDialogbox();
        }else {
            // The message is saved before the panels switch, so it outlasts leaving the screen;
            // apply() finishes the disk write in the background.
            stepState=2 ;
            issueText = issueEditText.getText().toString() ;
            prefssub1 = getSharedPreferences("SHARED_PREFS1",Context.MODE_PRIVATE) ;
            SharedPreferences.Editor editor = prefssub1.edit() ;
            editor.putString("IssueTextKEY",issueText) ;
            editor.apply();
            issuePanel.setVisibility(View.GONE);
            orderPanel.setVisibility(View.VISIBLE);

        }
    }

    private void submitOrder(View view) {
        // An order ID is required only while Yes is checked; otherwise the field's content is
        // ignored.
        if (yesRadio.isChecked()&&orderIdEditText.getText().toString().equals("")){
            showDialogboxForOrder();
        }else {
            // Example: Yes with an ID of "A1" stores yesNoValue 1 and order text "A1", while any
            // other case stores 2 and the fixed not-purchased sentence.
            if (yesRadio.isChecked()){
                yesNoValue = 1 ;
                orderText =orderIdEditText.getText().toString() ;
            }else {
                yesNoValue = 2 ;
                orderText = notPurchasedTxt ;

            }
            prefsyes = getSharedPreferences("yesNo", Context.MODE_PRIVATE) ;
            SharedPreferences.Editor editor = prefsyes.edit() ;
            editor.putInt("yesNokey",yesNoValue) ;
            editor.apply();

            // When opened directly on the order panel, stepState is left as it was, so back later
            // closes the screen instead of showing the issue panel.
            if (inFlag != 1){
                stepState=2 ;
            }

            prefssub1 = getSharedPreferences("SHARED_PREFS1",Context.MODE_PRIVATE) ;
            SharedPreferences.Editor editor2 = prefssub1.edit() ;
            editor2.putString("OrderTextKEY",orderText) ;
            editor2.apply();

            // Both flags this activity received are forwarded, so the next screen gets the same
            // values.
            Intent intent1 = new Intent(this, SendAllDetails.class) ;
            intent1.putExtra("in",inFlag);
            intent1.putExtra("intent",intentFlag) ;
            startActivity(intent1);
        }

    }

    /**
     * Checks Yes and shows the order ID panel whose field submitOrder then requires.
     */
    private void selectYes(View view) {
        yesRadio.setChecked(true);
        orderIdPanel.setVisibility(View.VISIBLE);
    }

    private void selectNo(View view) {
        noRadio.setChecked(true);
        orderIdPanel.setVisibility(View.GONE);
    }

    /**
     * Shown when the issue message is empty; OK dismisses the dialog and the issue step stays
     * open.
     */
    private void showDialogbox(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this) ;
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your message");
        builder.setPositiveButton("OK",(dialog, which) ->{
            issueEditText.getText();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shown when Yes is checked but the order ID is empty; OK dismisses it and the order step
     * stays open.
     */
    private void showDialogboxForOrder(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this) ;
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your Order ID");
        builder.setPositiveButton("OK",(dialog, which) ->{
            issueEditText.getText();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
