/*
 * Base screen class: any subclass closes itself when a layout's back button fires back(View).
 */
package com.velvolix.autodraw;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. Layouts' back buttons call back(View) through android:onClick.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * android:onClick finds this method by reflection, so it must stay public, return void and
     * take exactly one View.
     */
    public void back(View v) {
        finish();
    }
}
