/*
 * Boots the app under Robolectric and checks the shared state left in Utils, Ads and MobileAds
 * once the application has started. It then resolves the launcher activity, starts it, and
 * collects the text of its visible views. The other tests set Utils.APP_TYPE and
 * Utils.App_Brand.id directly to check the ad ids chosen for each combination. They also click
 * Setting's buttons and check which activity is started and which theme is saved and reloaded.
 * Because these Utils fields are static, each assertion reads whatever the lines before it set.
 */
package talbevan.com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import libs.ipcam.cameraapp.R;
import talbevan.com.activity.Ads;
import talbevan.com.activity.BackgroundMode;
import talbevan.com.activity.IpCameraApplication;
import talbevan.com.activity.ManageCameras;
import talbevan.com.activity.Setting;
import talbevan.com.database.DataSharePreference;
import talbevan.com.util.Utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: the manifest's application, then the launcher activity, and
 * prints what its first screen shows (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsTheApplicationAndTheLauncherScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IpCameraApplication);
        assertEquals(6, Utils.APP_TYPE);
        assertEquals(32, Utils.App_Brand.id);
        assertTrue(Utils.dbHelperCameraList.getWritableDatabase().isOpen());
        // MobileAds.initialize records the id it is given, so this shows that startup passed
        // Ads.getAppID().
        assertEquals(Ads.getAppID(), MobileAds.appId);

        // Asks the package manager the same way a home screen would: MAIN plus LAUNCHER, limited
        // to this package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // found.get(0) throws if no launcher activity is declared, and asSubclass throws if the
        // class is not an Activity.
        Class<? extends Activity> first = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start and resume, so the layout is inflated before it is walked.
        Activity screen = Robolectric.buildActivity(first).setup().get();
        StringBuilder shown = new StringBuilder();
        texts(screen.getWindow().getDecorView(), shown);
        System.out.println("First screen, " + first.getSimpleName() + ":" + shown);
        assertEquals(Setting.class, first);
        // texts puts " | " before every text. This match therefore means "Cameras" and "Background
        // mode" are consecutive visible texts followed by at least one more.
        assertTrue(shown.toString().contains("| Cameras | Background mode |"));
    }

    /**
     * A depth-first walk in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree. Buttons are TextView subclasses, so their labels are collected too.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void adIdsFollowTypeAndBrand() {
        assertEquals("YOUR_LITE_ADMOB_APP_ID", Ads.getAppID());
        // With APP_TYPE 2 the ids depend on App_Brand.id. Brand 92 gives the FOSCAM ids, 91 gives
        // DLINK, and 5 falls back to the LITE ids.
        Utils.APP_TYPE = 2;
        assertEquals("YOUR_AXIS_ADMOB_APP_ID", Ads.getAppID());
        assertEquals("YOUR_AXIS_MATRIX_AD_UNIT_ID", Ads.getAdsUnitID_Matrix());
        assertEquals("YOUR_AXIS_FULL_AD_UNIT_ID", Ads.getAdsUnitID_Full());
        Utils.App_Brand.id = 92;
        assertEquals("YOUR_FOSCAM_ADMOB_APP_ID", Ads.getAppID());
        assertEquals("YOUR_FOSCAM_FULL_AD_UNIT_ID", Ads.getAdsUnitID_Full());
        Utils.App_Brand.id = 91;
        assertEquals("YOUR_DLINK_ADMOB_APP_ID", Ads.getAppID());
        assertEquals("YOUR_DLINK_MATRIX_AD_UNIT_ID", Ads.getAdsUnitID_Matrix());
        assertEquals("YOUR_DLINK_FULL_AD_UNIT_ID", Ads.getAdsUnitID_Full());
        Utils.App_Brand.id = 5;
        assertEquals("YOUR_LITE_ADMOB_APP_ID", Ads.getAppID());
        assertEquals("YOUR_LITE_AD_UNIT_ID", Ads.getAdsUnitID_Matrix());
    }

    @Test
    public void settingOpensEachScreenAndKeepsTheTheme() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.findViewById(R.id.btn_cameras).performClick();
        assertEquals(ManageCameras.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.radio_dark).performClick();
        // Resetting the field before GET_ALL_SETTING proves the value 1 was read back from
        // preferences, not left over in memory.
        Utils.Theme_index = 0;
        DataSharePreference.GET_ALL_SETTING(setting);
        assertEquals(1, Utils.Theme_index);
        ManageCameras cameras = Robolectric.buildActivity(ManageCameras.class).setup().get();
        // An activity built afterwards picks up the saved dark theme.
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(cameras).callGetThemeResId());
        setting.findViewById(R.id.btn_background).performClick();
        // getNextStartedActivity removes the intent it returns. The ManageCameras intent was
        // already taken, so this one comes from the background button.
        assertEquals(BackgroundMode.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
