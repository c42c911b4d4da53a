/*
 * Runs background mode as a started foreground service. Only a start intent whose action is
 * BackgroundMode.STARTFOREGROUND_ACTION posts the ongoing notification and sets the static
 * mRunning flag. The notification lists the cameras whose run_backgroud is 1. On destroy the
 * service removes the notification and clears mRunning. If BackgroundMode has published its
 * handler, it is then sent message 15. Binding is not offered.
 */
package service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import camviewer.mobi.for_axis.R;
import talbevan.com.Object.Item_Camera;
import talbevan.com.activity.BackgroundMode;
import talbevan.com.util.HandlerUtil;
import talbevan.com.util.Utils;

/**
 * Watches the cameras picked in BackgroundMode, as a foreground service whose notification names
 * them. mRunning tells the screens whether it runs.
 */
public class MyService extends Service {
    public static boolean mRunning = false;
    private static final String CHANNEL_ID = "background_mode";
    private static final int NOTIFICATION_ID = 101;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action, or the null intent of a sticky restart, posts nothing and leaves
        // mRunning as it was, though START_STICKY is still returned.
        if (intent != null && BackgroundMode.STARTFOREGROUND_ACTION.equals(intent.getAction())) {
            // Channels exist only from API 26 on; on earlier releases NotificationCompat ignores
            // the channel id.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.backgroudmode), NotificationManager.IMPORTANCE_LOW));
            }
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.backgroudmode))
                    .setContentText(getString(R.string.watching) + picked_camera_names())
                    .setOngoing(true)
                    .build());
            // Set only after startForeground, so the flag is true only once the notification is
            // up.
            mRunning = true;
        }
        return START_STICKY;
    }

    /**
     * Walks the cameras in id order. With Lobby and Gate picked it gives "Lobby, Gate", and with
     * none picked it gives an empty string.
     */
    private String picked_camera_names() {
        StringBuilder names = new StringBuilder();
        for (Item_Camera item : Utils.dbHelperCameraList.get_list_camera_for_manage()) {
            if (item.run_backgroud == 1) {
                // The separator goes only before the second and later names.
                names.append(names.length() > 0 ? ", " : "").append(item.mName);
            }
        }
        return names.toString();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        mRunning = false;
        // The handler is null while BackgroundMode is closed, so the message reaches only an open
        // screen.
        if (HandlerUtil.handler_PageBackGroundMode != null) {
            HandlerUtil.handler_PageBackGroundMode.sendEmptyMessage(15);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind.
        return null;
    }
}
