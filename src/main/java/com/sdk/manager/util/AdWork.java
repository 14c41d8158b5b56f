/*
 * Gives game code string-tagged ad actions that run only when the SDK reports its ad loop active,
 * logging each step. The static status flag links it to AdClass: showBanner sets it true before
 * restarting the banner loop, closeBanner sets it false, and AdClass.showBanner shows nothing
 * while it is false. Reward video results become toasts or a Unity message carrying the caller's
 * type.
 */
package com.sdk.manager.util;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;
import com.fq.xsjslr.vivo.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

public class AdWork {
    protected static AdWork instance;
    /**
     * Read by AdClass.showBanner; starts true so banners can show before any call here.
     */
    public static  Boolean status = true;
    /**
     * Creates the instance on first call, without locking.
     */
    public static AdWork getInstance() {
        if (instance == null){
            instance = new AdWork();
        }
        return instance;
    }

    private AdWork() {
    }


    /**
     * Queries the SDK twice, once for the log and once for the result.
     */
    public boolean getADStatus(){
        Log.i("AD-ADStatus", "isLoopActive="+AdClass.getInstance().isLoopActive());
        return AdClass.getInstance().isLoopActive();
    }

    /****************************************广告*********************************************/
    public void showInsert(String type){
        Log.i("AD-showInsert", "showInsert: start...");
        if (true == getADStatus()) {

            AdClass.getInstance().showInsert(new ueAdCallback() {
                @Override
                public void result(ueAdResult ueAdResult, String s) {
                    if (ueAdResult.OPEN == ueAdResult){
                        Log.i("AD-showInsert", "showInsert: ueAdResult="+ueAdResult+":s="+s);

                    }
                }
            });
        }
    }
    
    public void showBanner(String type){
        Log.i("AD-showBanner", "showBanner: start...");
        if (true == getADStatus()){
            status = true;
            // new Handler() binds to the calling thread's looper, which must exist. Each call
            // restarts the banner loop.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdUtil.onLoopBanner();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);

        }
    }
    /**
     * When the SDK loop is inactive, status and the banner stay as they are.
     */
    public void closeBanner(){
        Log.i("AD-offBanner", "offBanner.. ...start.... ");
        if (true == getADStatus()) {
            status = false;
            AdUtil.offLoopBanner();
        }
    }
    /**
     * On REWARD the type is sent to method OnVedioCallback of Unity object ADMonoBehaviour; CLOSE
     * and ERROR show a toast on AdUtil.mactivity, and other results are ignored.
     */
    public void showRewardVideo(final String type){
        Log.i("AD-Video", "AD-Video: is start type="+type);
        if (true == getADStatus()){
            AdUtil.showRewardVideo(new ueAdCallback() {
                @Override
                public void result(ueAdResult ueAdResult, String s) {
                    Log.i("AD-Video", "AD-Video: ueAdResult="+ueAdResult+":s="+s+":type="+type);
                    if (ueAdResult.CLOSE==ueAdResult){
                        Toast.makeText(AdUtil.mactivity, "广告没有观看完，无奖励哦！！！！", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (ueAdResult.REWARD==ueAdResult){
                        Log.i("AD-Video", "AD-Video: ueAdResult="+ueAdResult+":s="+s+":type="+type);
                        UnityPlayer.UnitySendMessage("ADMonoBehaviour", "OnVedioCallback", type);
                        return;
                    }
                    else if (ueAdResult.ERROR==ueAdResult){
                        Toast.makeText(AdUtil.mactivity, "暂时无法加载广告，请稍后再试", Toast.LENGTH_SHORT).show();
                        Log.i("AD-Video", "AD-Video: 暂时无法加载广告，请稍后再 ueAdResult="+ueAdResult+":s="+s+":type="+type);
                        return;
                    }

                }
            });

        }
    }
    /**
     * Logs the type but doesn't pass it on, and makes no SDK status check before calling
     * UnityPlayerActivity.Dialogshow.
     */
    public void showVideo(final String type){
        Log.i("AD-Video", "AD-Video: is start type="+type);
        
        UnityPlayerActivity.Dialogshow();
        
    }



}
