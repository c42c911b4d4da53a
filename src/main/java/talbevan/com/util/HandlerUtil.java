package talbevan.com.util;

import android.os.Handler;

/**
 * Handlers that screens publish so that other parts can message them. BackgroundMode sets
 * handler_PageBackGroundMode while it is open and clears it when destroyed.
 */
public class HandlerUtil {
    public static Handler handler_PageBackGroundMode;
}
