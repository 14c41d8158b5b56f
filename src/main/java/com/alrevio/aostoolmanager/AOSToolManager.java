/*
 * Gives Unity code static helpers that read Android's automatic time and automatic time zone
 * settings and open the system date settings screen, all through UnityPlayer.currentActivity,
 * which must be set before any call.
 */
package com.alrevio.aostoolmanager;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

public class AOSToolManager
{
	public static void StartActivity_DateSettings(){
		UnityPlayer.currentActivity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
	}
	
	public static boolean isAutoTimeEnabled() {
	    final ContentResolver cr = UnityPlayer.currentActivity.getContentResolver();
	    // Android 4.2 (API 17) moved these settings to Settings.Global, so older versions read
	    // Settings.System; a missing value defaults to 0 and yields false.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
	        return Settings.Global.getInt(cr, Settings.Global.AUTO_TIME, 0) > 0;
	    } else {
	        return Settings.System.getInt(cr, Settings.System.AUTO_TIME, 0) > 0;
	    }
	}

	public static boolean isAutoTimeZoneEnabled() {
	    final ContentResolver cr = UnityPlayer.currentActivity.getContentResolver();
	
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
	        return Settings.Global.getInt(cr, Settings.Global.AUTO_TIME_ZONE, 0) > 0;
	    } else {
	        return Settings.System.getInt(cr, Settings.System.AUTO_TIME_ZONE, 0) > 0;
	    }
	}
	
}
