package talbevan.com.util;

import android.content.Context;

import talbevan.com.Object.Brand;
import talbevan.com.database.DBHelperCameraList;

/**
 * The app's shared state: what the build is (set once by Init_App), the open camera database and
 * the choices the screens hand on to each other.
 */
public class Utils {
    public static Context context;
    public static int APP_TYPE = 0;
    public static Brand App_Brand;
    public static String LICENSE_KEY = "";
    public static boolean APP_FLAG = false;
    public static int APP_OF_PAGE = 0;
    public static int Theme_index = 0;
    /** The group of cameras to show next, chosen by View in ManageCameras. */
    public static int group = 0;
    public static DBHelperCameraList dbHelperCameraList;

    /**
     * Keeps the build's type, brand, licence key and flag, and opens the camera database. Reads
     * context, so Utils.context is set first.
     */
    public static void Init_App(int p_app_type, int p_brand_id, String p_key, boolean p_flag) {
        APP_TYPE = p_app_type;
        App_Brand = new Brand(p_brand_id, p_brand_id == 32 ? "Axis" : "");
        LICENSE_KEY = p_key;
        APP_FLAG = p_flag;
        dbHelperCameraList = new DBHelperCameraList(context);
    }

    public static void Log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void Log(String msg) {
        Log("Utils", msg);
    }
}
