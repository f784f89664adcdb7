package com.beltavo.rongyaoaz;

import android.app.Activity;
import android.os.Bundle;

import com.aldebex.User;

/**
 * Stand-in for the game (the host program): the activity the splash opens; it logs in.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User.getInstance().login(this);
    }
}
