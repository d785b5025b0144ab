/*
 * Static screen that shows layout o17 with a back arrow and a link to the About screen.
 */
package com.example.deepak.heightincreases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class heighttoweightratioforboys extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o17);

        ImageView backButton = (ImageView)findViewById(R.id.backview);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack(view);
            }
        });

        // About Us Activity Onclick
        ImageView aboutUsButton = (ImageView)findViewById(R.id.aboutview);
        aboutUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAboutUs(view);
            }
        });
    }

    // Go back to Previous activity
    private void goBack(View view) {
        // onBackPressed is not overridden here, so this goes through the default Activity handling
        // and closes the screen.
        onBackPressed();
    }

    // Open About Activity Method
    private void openAboutUs(View view) {
        // The About screen opens on top without finishing this one, so Back returns here.
        Intent intent = new Intent(getApplicationContext(), Aboutus.class);


        startActivity(intent);
    }
}
