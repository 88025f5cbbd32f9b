package com.callenia.common_base.base;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.callenia.common_base.receiver.ExitActivityReceiver;

/**
 * Base of every screen: while it exists it listens for the app-wide notices (clossAll, msg,
 * msg1) that the screens broadcast with this class's name as the action.
 */
public abstract class BaseActivity extends FragmentActivity {

    private ExitActivityReceiver exitActivityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitActivityReceiver = new ExitActivityReceiver(this);
        registerReceiver(exitActivityReceiver, new IntentFilter("com.callenia.common_base.base.BaseActivity"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitActivityReceiver);
        super.onDestroy();
    }
}
