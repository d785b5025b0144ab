/*
 * Renders a static content page from its layout, where the back icon triggers onBackPressed so
 * leaving matches the system key, and the about icon opens the Aboutus screen via the application
 * context.
 */
package com.example.deepak.heightincreases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class exerciseincreaseheightafter30 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exerciseincreaseheightafter30);
        ImageView backBtn = findViewById(R.id.select_back);
        backBtn.setOnClickListener(this::onBackClick);
        ImageView aboutus = findViewById(R.id.aboutus);
        aboutus.setOnClickListener(this::onAboutClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onAboutClick(View view) {
        startActivity(new Intent(getApplicationContext(), Aboutus.class));
    }
}
