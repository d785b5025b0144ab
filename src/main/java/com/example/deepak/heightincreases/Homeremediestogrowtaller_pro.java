package com.example.deepak.heightincreases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Homeremediestogrowtaller_pro extends Activity {
    ImageView image;
    private void openAboutUs(View v) {

        Intent intent = new Intent(getApplicationContext(), Aboutus.class);
        startActivity(intent);

    }

    private void goBack(View v) {
        onBackPressed();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heightincreases1);

        image = findViewById(R.id.first);

        image.setBackgroundResource(R.drawable.home_page_part7);

        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> goBack(v));


        ImageView aboutUsButton = findViewById(R.id.home);
        aboutUsButton.setOnClickListener( v->openAboutUs(v));

    }

}
