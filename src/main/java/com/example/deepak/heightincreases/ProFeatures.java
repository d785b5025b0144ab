package com.example.deepak.heightincreases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ProFeatures extends Activity {
    TextView titleExercisesAfter30, titleWeightRatioAdults, titleHeightWeightBoys, titleHeightWeightGirls, titleNaturalRemedies, titleInstantInches;
    SharedPreferences paymentPrefs;
    boolean paymentLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_features);

        ((ImageView) findViewById(R.id.pro_features_back)).setOnClickListener(this::onBackImageClicked);

        titleExercisesAfter30 = (TextView) findViewById(R.id.pro_title_after30);
        titleWeightRatioAdults = (TextView) findViewById(R.id.pro_title_wtratio_adults);
        titleHeightWeightBoys = (TextView) findViewById(R.id.pro_title_boys);
        titleHeightWeightGirls = (TextView) findViewById(R.id.pro_title_girls);
        titleNaturalRemedies = (TextView) findViewById(R.id.pro_title_naturalremedies);
        titleInstantInches = (TextView) findViewById(R.id.pro_title_instantinches);

        titleExercisesAfter30.setOnClickListener(v -> openTopic(exerciseincreaseheightafter30.class));
        titleWeightRatioAdults.setOnClickListener(v -> openTopic(adultweighttoheightratio.class));
        titleHeightWeightBoys.setOnClickListener(v -> openTopic(heighttoweightratioforboys.class));
        titleHeightWeightGirls.setOnClickListener(v -> openTopic(averageheighttoweightratioforgirls.class));
        titleNaturalRemedies.setOnClickListener(v -> openTopic(Homeremediestogrowtaller_pro.class));
        titleInstantInches.setOnClickListener(v -> openTopic(artificialmethodforincreasing.class));
    }

    private void onBackImageClicked(View v) {
        onBackPressed();
    }

    private void openTopic(Class<?> topic) {
        paymentPrefs = getSharedPreferences("paymentlock", Context.MODE_PRIVATE);
        paymentLock = paymentPrefs.getBoolean("lock", true);
        if (paymentLock) {
            startActivity(new Intent(ProFeatures.this, Unlock_pro_features.class));
        } else {
            startActivity(new Intent(ProFeatures.this, topic));
        }
    }
}
