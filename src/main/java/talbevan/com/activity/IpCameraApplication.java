/*
 * Application subclass that loads the native video libraries when the class loads and, on
 * creation, sets up the shared Utils state, loads saved settings and starts Google Mobile Ads with
 * the app id chosen by Ads.
 */
package talbevan.com.activity;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import talbevan.com.database.DataSharePreference;
import talbevan.com.util.Utils;

public class IpCameraApplication extends Application {
    static {

        // A library that cannot be loaded throws UnsatisfiedLinkError here, during class
        // initialization, before onCreate runs.
        System.loadLibrary("avutil-54");
        System.loadLibrary("swresample-1");
        System.loadLibrary("avcodec-56");
        System.loadLibrary("avformat-56");
        System.loadLibrary("swscale-3");
        System.loadLibrary("muxing");
        System.loadLibrary("videoffmpeg");
        System.loadLibrary("h264decoder");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String key = "YOUR_LICENSE_PUBLIC_KEY";

        // Utils.context is set before Init_App and GET_ALL_SETTING run; Ads.getAppID reads
        // Utils.APP_TYPE and App_Brand, so it is called after Init_App.
        Utils.context = getApplicationContext();
        Utils.Init_App(6, 32, key, false);
        Utils.APP_OF_PAGE = 2;
        DataSharePreference.GET_ALL_SETTING(getApplicationContext());

        MobileAds.initialize(getApplicationContext(), Ads.getAppID());

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
