/*
 * Starts the game: onCreate makes this activity Unity's current activity, then sets up the ad SDK
 * and puts the ad container at bottom centre.
 */
package com.fq.xsjslr.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;

import com.evvolia.pixelking.resources.R;
import com.sdk.manager.util.AdUtil;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity, which Android launches: it hands itself to Unity and starts the ads.
 */
public class UnityPlayerActivity extends Activity {
    static final String AD_APP_ID = "security-app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialogshow builds its dialog on this field, so it needs onCreate to have run first.
        UnityPlayer.currentActivity = this;
        AdUtil.initSdk(getApplication(), AD_APP_ID);
        AdUtil.init(this, Gravity.BOTTOM, Gravity.CENTER);
    }

    public static void Dialogshow() {
        new AlertDialog.Builder(UnityPlayer.currentActivity)
                .setTitle(R.string.app_name)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
