/*
 * Drives BackgroundMode and MyService under Robolectric against the database in
 * Utils.dbHelperCameraList. Each test starts with Lobby and Gate stored and mRunning cleared. The
 * tests check that start needs a picked camera and that start and stop swap the two buttons and
 * lock or unlock the checkboxes. They also check that the running service names the picked cameras
 * and tells an open screen when it ends, and that back, home and message 16 each leave the screen.
 */
package talbevan.com;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import libs.ipcam.cameraapp.R;
import service.MyService;
import talbevan.com.Object.Camera;
import talbevan.com.activity.BackgroundMode;
import talbevan.com.activity.Setting;
import talbevan.com.util.HandlerUtil;
import talbevan.com.util.Utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundModeTest {
    private BackgroundMode screen;
    private ListView list;

    @Before
    public void storeCamerasAndOpenScreen() {
        // Stored in this order, so on a fresh table Lobby and Gate are ids 1 and 2 and list
        // positions 0 and 1; the second test relies on those ids.
        for (String name : new String[]{"Lobby", "Gate"}) {
            Camera camera = new Camera(Utils.App_Brand);
            camera.name = name;
            Utils.dbHelperCameraList.insert_camera(camera);
        }
        // mRunning is static, so it is cleared before the screen reads it.
        MyService.mRunning = false;
        screen = Robolectric.buildActivity(BackgroundMode.class).setup().get();
        list = (ListView) screen.findViewById(R.id.list);
    }

    private CheckBox checkbox(int position) {
        // Asks the adapter for a new row each time, so the checkbox shows the item's current pick
        // and the adapter's current enable state.
        return (CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.chk_run);
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startNeedsAPickedCameraAndStopUndoesIt() {
        // No camera is picked yet, so a toast appears and no service is started.
        screen.findViewById(R.id.startservice).performClick();
        assertEquals(screen.getString(R.string.please_select_cameras_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // The click toggles Gate's checkbox, and its listener writes run_backgroud 1 to the
        // database.
        checkbox(1).performClick();
        assertEquals(1, Utils.dbHelperCameraList.get_list_camera_for_manage().get(1).run_backgroud);
        assertFalse(checkbox(0).isChecked());
        screen.findViewById(R.id.startservice).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundMode.STARTFOREGROUND_ACTION, started.getAction());
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        assertTrue(shown(R.id.stopService) && !shown(R.id.startservice));
        // While the service runs, the checkboxes are disabled.
        assertFalse(checkbox(0).isEnabled());
        assertTrue(checkbox(1).isChecked());

        screen.findViewById(R.id.stopService).performClick();
        assertEquals(MyService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(shown(R.id.startservice) && !shown(R.id.stopService));
        assertTrue(checkbox(0).isEnabled());
    }

    @Test
    public void serviceNamesThePickedCamerasAndTellsTheScreenWhenItEnds() {
        // Picks Lobby (id 1) and Gate (id 2), so the notification text becomes "Watching: " plus
        // "Lobby, Gate".
        Utils.dbHelperCameraList.update_run_backgroud(1, 1);
        Utils.dbHelperCameraList.update_run_backgroud(2, 1);
        ServiceController<MyService> service = Robolectric.buildService(MyService.class,
                new Intent().setAction(BackgroundMode.STARTFOREGROUND_ACTION)).create().startCommand(0, 1);
        assertTrue(MyService.mRunning);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Watching: Lobby, Gate", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A screen opened while mRunning is true starts with the stop button shown and the
        // checkboxes disabled.
        screen = Robolectric.buildActivity(BackgroundMode.class).setup().get();
        list = (ListView) screen.findViewById(R.id.list);
        assertTrue(shown(R.id.stopService) && !shown(R.id.startservice));
        assertFalse(checkbox(0).isEnabled());
        service.destroy();
        // Destroying the service posts message 15 to the screen's handler, and idling the main
        // looper delivers it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyService.mRunning);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shown(R.id.startservice) && !shown(R.id.stopService));
        assertTrue(checkbox(0).isEnabled());
    }

    @Test
    public void backAndHomeOpenSettingAndMessage16Closes() {
        // Both keys must open Setting; each started intent is taken off the queue in turn.
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            screen.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            assertEquals(Setting.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(BackgroundMode.class).setup().get();
        // The screen's published handler is used from outside, and the looper is idled so message
        // 16 is handled.
        HandlerUtil.handler_PageBackGroundMode.sendEmptyMessage(16);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
