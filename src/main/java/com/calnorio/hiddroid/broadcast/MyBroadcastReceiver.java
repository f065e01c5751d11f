package com.calnorio.hiddroid.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnorio.hiddroid.ui.MainActivity;

import app.check.ActionConstants;

/**
 * Restarts the location app when the run mode changes: its start screen is opened in a fresh task,
 * closing every open screen, so the new mode is read from the start.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ActionConstants.START_ACTIVITY_ACTION.equals(intent.getAction())) return;
        Intent restart = new Intent(context, MainActivity.class);
        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(restart);
    }
}
