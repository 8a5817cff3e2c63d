package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
