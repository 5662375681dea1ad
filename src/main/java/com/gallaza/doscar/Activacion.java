/*
 * Shows the activity_activacion layout when created and holds no other behaviour.
 */
package com.gallaza.doscar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Activacion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activacion);
    }

}
