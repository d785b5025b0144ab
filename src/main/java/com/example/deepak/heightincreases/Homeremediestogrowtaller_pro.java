package com.example.deepak.heightincreases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Homeremediestogrowtaller_pro extends Activity {
    ImageView resumes;
    private void aboutUs(View v) {

        Intent intent = new Intent(getApplicationContext(), Aboutus.class);
        startActivity(intent);

    }

    private void morningday(View v) {
        onBackPressed();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heightincreases1);

        resumes = findViewById(R.id.first);

        resumes.setBackgroundResource(R.drawable.home_page_part7);

        ImageView morning = findViewById(R.id.back);
        morning.setOnClickListener(v -> morningday(v));


        ImageView creatnewreusme = findViewById(R.id.home);
        creatnewreusme.setOnClickListener( v->aboutUs(v));

    }

}
