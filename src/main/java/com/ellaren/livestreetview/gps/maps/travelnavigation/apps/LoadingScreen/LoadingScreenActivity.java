/*
 * Loading screen with a status text and a progress bar. When it is launched with the string extra
 * conditionFromActivity set to splashScreenBtnToMain, it shows a short toast and opens
 * MainActivity. Nothing in this file updates the status or progress views, and any other condition
 * value leaves the screen as it is.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.LoadingScreen;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.MainActivity;

public class LoadingScreenActivity extends BaseActivity {
    private Intent intent;
    TextView statusText;
    ProgressBar progressBar;
    String condition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_loading_screen);
        statusText = findViewById(ResourceIds.loading_text);
        progressBar = findViewById(ResourceIds.loading_progress);
        Intent getIntent = getIntent();
        condition = getIntent.getStringExtra("conditionFromActivity");
        if(condition.equals("splashScreenBtnToMain")){
            if(intent==null){
                Toast.makeText(this, "in box", Toast.LENGTH_SHORT).show();
                intent=new Intent(this,MainActivity.class);
                startActivity(intent);
            }
        }

    }


}
