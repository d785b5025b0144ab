package com.example.deepak.heightincreases;

import ads.BannerAds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.deepak.heightincreases.contactus.Choose_Bussiness_support;

public class Aboutus extends Activity {

    String Appname ;
    ImageView appImage ;
    Button technicianButton ;
    SharedPreferences prefsRemove   ;
    LinearLayout linearLayout ,linearLayoutads;
    Boolean purchase_it;
    FrameLayout adContainer   ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_activty);

        linearLayout =(LinearLayout) findViewById(R.id.linearLayout);
        linearLayout.setVisibility(View.GONE);

        linearLayoutads =(LinearLayout) findViewById(R.id.ads1);
        linearLayoutads.setVisibility(View.GONE);


        ImageView back  = findViewById(R.id.back);
        back.setOnClickListener(v -> Aboutus.this.onBackPressed());


        prefsRemove  = getApplicationContext().getSharedPreferences(
                "billing", Context.MODE_PRIVATE);
        purchase_it = prefsRemove.getBoolean("stopads", true);
        if (purchase_it) {
            adContainer = findViewById(R.id.ad_view_container);
            BannerAds.load( Aboutus.this ,  adContainer, linearLayoutads);

        }
        Button sendsupport = findViewById(R.id.sendsupport);
        sendsupport.setOnClickListener(v -> openBusinessSupport(Aboutus.this));

        appImage = findViewById(R.id.appimage);
        TextView emailsend = findViewById(R.id.emailsend);
        TextView website   = findViewById(R.id.emailsendmainname);
        Appname = getResources().getString(R.string.app_name);
        technicianButton   =   findViewById(R.id.getstart);
        technicianButton.setOnClickListener(v -> openTechnicianHelp(Aboutus.this));

        website.setOnClickListener(v -> openWebsite(Aboutus.this));

        emailsend.setOnClickListener(v -> sendSupportEmail(Aboutus.this));

        appImage.setOnClickListener(v -> sendPersonalDetailsEmail( Aboutus.this ));

    }

    @Override
    protected void onStart() {
        super.onStart();
        prefsRemove = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        MainActivity.showAds = prefsRemove.getBoolean("stopads", true);
    }
    private void openBusinessSupport(Aboutus screen) {

        Intent intent = new Intent(getApplicationContext(), Choose_Bussiness_support.class);
        startActivity(intent);
    }
    private void openTechnicianHelp(Aboutus screen) {

        Intent intent = new Intent(getApplicationContext(),TechnicianActivity.class);
        startActivity(intent);


    }
    private void openWebsite(Aboutus screen) {
        Uri uri = Uri.parse("https://www.vendor.example");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    private void sendSupportEmail(Aboutus screen) {
        Intent emailIntentFirst = new Intent(Intent.ACTION_SENDTO);
        emailIntentFirst.setData(Uri.parse("mailto:"));
        emailIntentFirst.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
        emailIntentFirst.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + Appname);
        emailIntentFirst.putExtra(Intent.EXTRA_TEXT, "Dear support@vendor.example Technical Support, " +
                "I downloaded your App " + Appname + " and I have following query:");

        try {
            startActivity(Intent.createChooser(emailIntentFirst, "Send mail..."));
        } catch (ActivityNotFoundException ex) {

            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();

        }
    }

    private void sendPersonalDetailsEmail(Aboutus screen) {
        Intent emailIntentFirst = new Intent(Intent.ACTION_SENDTO);
        emailIntentFirst.setData(Uri.parse("mailto:"));
        emailIntentFirst.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
        emailIntentFirst.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
        emailIntentFirst.putExtra(Intent.EXTRA_TEXT, "Dear vendor.example Technical Support\n" +
                "I downloaded your App " + getResources().getString(R.string.app_name) + " . My Details are as\n" +
                "follows:\n" +
                "\n" +
                "Age:\n" +
                "Height:\n" +
                "Weight:\n" +
                "Gender (Male/Female/Other):\n" +
                "\n" +
                "I have following Query:\n" +
                "\n" +
                "");

        try {
            startActivity(Intent.createChooser(emailIntentFirst, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }


}
