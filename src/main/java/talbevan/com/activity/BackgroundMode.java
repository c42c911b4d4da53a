/*
 * Screen that lists the managed cameras for background monitoring and starts or stops MyService.
 * The rows are editable only while the service is stopped, and one of the start and stop buttons
 * is visible at a time. Both follow MyService.mRunning at creation and are then updated on each
 * start, stop or incoming message. While alive it publishes its handler through
 * HandlerUtil.handler_PageBackGroundMode, where a message with what 15 resets it to the stopped
 * state and what 16 closes it.
 */
package talbevan.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import talbevan.com.Object.Item_Camera;
import talbevan.com.adapter.Adapter_Item_Camera_Run_backgroud;
import talbevan.com.util.HandlerUtil;
import talbevan.com.util.Utils;

import java.util.ArrayList;

import libs.ipcam.cameraapp.R;

import service.MyService;

public class BackgroundMode extends Activity {
    /**
     * Set as the action of the start intent sent to MyService.
     */
    public static String STARTFOREGROUND_ACTION = "com.marothiatechs.customnotification.action.startforeground";
    private Adapter_Item_Camera_Run_backgroud Adapter;
    private ArrayList<Item_Camera> List_camera;
    private ListView list_viewcamera;
    String msg = "Android : ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_camera_run_background);
        findViewById(R.id.btn_right).setVisibility(View.GONE);
        TextView txt_title = (TextView) findViewById(R.id.tille);
        txt_title.setText(getString(R.string.backgroudmode));
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), Setting.class);
                startActivity(intent);
                finish();
            }
        });

        Log.d(msg, "The onCreate() event");
        List_camera = Utils.dbHelperCameraList.get_list_camera_for_manage();
        list_viewcamera = (ListView) findViewById(R.id.list);
        // The last argument is the enabled state, so rows are editable only when
        // MyService.mRunning is false.
        Adapter = new Adapter_Item_Camera_Run_backgroud(BackgroundMode.this, camviewer.mobi.for_axis.R.layout.item_list_camera_run_background, List_camera, !MyService.mRunning);
        list_viewcamera.setAdapter(Adapter);
        if (MyService.mRunning) {
            findViewById(R.id.startservice).setVisibility(View.GONE);
        } else {
            findViewById(R.id.stopService).setVisibility(View.GONE);
        }

        HandlerUtil.handler_PageBackGroundMode = handler_BG;
    }

    @Override
    protected void onDestroy() {
        // Clears the shared handler only if it is still this instance's, so a newer BackgroundMode
        // that registered since is not cut off.
        if (HandlerUtil.handler_PageBackGroundMode == handler_BG) {
            HandlerUtil.handler_PageBackGroundMode = null;
        }
        super.onDestroy();
    }

    /**
     * Public with a single View argument, the signature the android:onClick layout attribute
     * requires; stopService below has the same form.
     */
    public void startService(View view) {
        // Only a null result blocks the start; an empty non-null list still starts the service.
        if (Utils.dbHelperCameraList.get_list_id_camera_run_bacground() == null) {
            Toast.makeText(this, getString(R.string.please_select_cameras_first), Toast.LENGTH_LONG).show();

        } else {

            Intent startIntent = new Intent(BackgroundMode.this, MyService.class);
            startIntent.setAction(STARTFOREGROUND_ACTION);
            startService(startIntent);
            findViewById(R.id.startservice).setVisibility(View.GONE);
            findViewById(R.id.stopService).setVisibility(View.VISIBLE);
            // Reloads with rows disabled to match the running service.
            refresh_list(false);
        }
    }

    public void stopService(View view) {
        Intent stopIntent = new Intent(getBaseContext(), MyService.class);
        stopService(stopIntent);
        findViewById(R.id.startservice).setVisibility(View.VISIBLE);
        findViewById(R.id.stopService).setVisibility(View.GONE);
        refresh_list(true);
    }

    /**
     * Reloads the cameras from the database instead of reusing List_camera, so rows reflect
     * changes saved while the screen was open, then sets the rows' enabled state and redraws.
     */
    private void refresh_list(boolean p_on) {
        Adapter.clear();
        List_camera = Utils.dbHelperCameraList.get_list_camera_for_manage();
        Adapter.addAll(List_camera);
        Adapter.setEnable(p_on);
        Adapter.notifyDataSetChanged();
    }

    /**
     * Created during activity construction on the main thread, so it posts to the main looper;
     * returning false lets Handler's own handleMessage run after this callback.
     */
    private final Handler handler_BG = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                // Restores the stopped UI the same way stopService does, but sends no stop intent.
                case 15: {
                    findViewById(R.id.startservice).setVisibility(View.VISIBLE);
                    findViewById(R.id.stopService).setVisibility(View.GONE);
                    refresh_list(true);
                    break;
                }

                case 16:
                    BackgroundMode.this.finish();
                    break;
            }
            return false;
        }
    });


    /**
     * Back and Home both reopen Setting and finish this screen instead of popping the back stack;
     * other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        boolean result = true;

        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(getApplicationContext(), Setting.class);
                startActivity(intent);
                finish();
                break;
            case KeyEvent.KEYCODE_HOME:
                Intent intent2 = new Intent(getApplicationContext(), Setting.class);
                startActivity(intent2);
                finish();
                break;
            default:
                result = super.onKeyDown(keycode, e);
        }

        return result;
    }
}
