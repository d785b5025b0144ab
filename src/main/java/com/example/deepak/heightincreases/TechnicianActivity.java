package com.example.deepak.heightincreases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.example.deepak.heightincreases.contactus.Enquiry_message;

public class TechnicianActivity extends Activity {
    Button softwareButton, passwordButton, conversionButton;
    SharedPreferences choosePrefs, supportPrefs;
    int chooseKey, supportKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician);
        softwareButton = (Button) findViewById(R.id.technician_software);
        passwordButton = (Button) findViewById(R.id.technician_password);
        conversionButton = (Button) findViewById(R.id.technician_conversion);

        ((ImageView) findViewById(R.id.technician_back)).setOnClickListener(this::onBackImageClicked);

        softwareButton.setOnClickListener(this::onSoftwareClicked);

        passwordButton.setOnClickListener(this::onPasswordClicked);

        conversionButton.setOnClickListener(this::onConversionClicked);
    }

    private void onBackImageClicked(View v) {
        onBackPressed();
    }

    private void onSoftwareClicked(View v) {
        chooseSupport(2);
    }

    private void onPasswordClicked(View v) {
        chooseSupport(3);
    }

    private void onConversionClicked(View v) {
        chooseSupport(4);
    }

    private void chooseSupport(int supportType) {
        chooseKey = 2;
        choosePrefs = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = choosePrefs.edit();
        editor.putInt("Choosekey", chooseKey);
        editor.apply();

        supportKey = supportType;
        supportPrefs = getSharedPreferences("Support", Context.MODE_PRIVATE);
        SharedPreferences.Editor supportEditor = supportPrefs.edit();
        supportEditor.putInt("Supportkey", supportKey);
        supportEditor.apply();

        startActivity(new Intent(TechnicianActivity.this, Enquiry_message.class));
    }
}
