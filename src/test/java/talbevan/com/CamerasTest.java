/*
 * Drives ManageCameras and EditCamera under Robolectric. Each test first stores Lobby in group 3
 * and Gate in group 4, with models M3 and M4, then puts camera 2 in the gallery before the list
 * opens. The tests press the buttons in each row's dialog (view, delete, edit, clone) and the add
 * button. They also save or cancel the EditCamera form, then check the started intents and the
 * rows left in the database.
 */
package talbevan.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import libs.ipcam.cameraapp.R;
import talbevan.com.Object.Camera;
import talbevan.com.activity.EditCamera;
import talbevan.com.activity.ManageCameras;
import talbevan.com.util.Utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CamerasTest {
    /**
     * Gate, stored next, has id lobby + 1.
     */
    private int lobby;
    private ManageCameras screen;
    private ListView list;

    @Before
    public void storeCamerasAndOpenScreen() {
        lobby = store("Lobby", 3);
        store("Gate", 4);
        // Gate (id 2 on a fresh table) is in the gallery before any view click.
        Utils.dbHelperCameraList.update_and_view_camera(2);
        screen = Robolectric.buildActivity(ManageCameras.class).setup().get();
        list = (ListView) screen.findViewById(R.id.list);
    }

    private int store(String name, int group) {
        Camera camera = new Camera(Utils.App_Brand);
        camera.name = name;
        camera.model_name = "M" + group;
        camera.GroupID = group;
        // insert_camera returns the row id as a long; the cast fits the small ids used here.
        return (int) Utils.dbHelperCameraList.insert_camera(camera);
    }

    private Dialog action(int position, int button) {
        // A click with no view opens that camera's dialog, and the position doubles as the item
        // id.
        list.performItemClick(null, position, position);
        // The latest dialog is the one the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void listsTheStoredCameras() {
        assertEquals(2, list.getAdapter().getCount());
        TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_name);
        assertEquals("Gate", name.getText().toString());
        // The left button finishes ManageCameras.
        screen.findViewById(R.id.btn_left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void viewPutsTheCameraInTheGalleryAndSetsTheGroup() {
        // Viewing Lobby puts it in the gallery, sets Utils.group to its GroupID 3 and finishes the
        // screen.
        action(0, R.id.btn_view);
        assertEquals(3, Utils.group);
        assertTrue(Utils.dbHelperCameraList.get_list_camera_for_manage().get(0).mInGallery);
        assertTrue(screen.isFinishing());

        ManageCameras again = Robolectric.buildActivity(ManageCameras.class).setup().get();
        ((ListView) again.findViewById(R.id.list)).performItemClick(null, 1, 1);
        // image_viewcamera is a second view control; on Gate it gives group 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_viewcamera).performClick();
        assertEquals(4, Utils.group);
        assertTrue(Utils.dbHelperCameraList.get_list_camera_for_manage().get(1).mInGallery);
    }

    @Test
    public void deleteRemovesTheCameraOnlyAfterYes() {
        // btn_delete only asks first; answering No leaves both rows.
        action(0, R.id.btn_delete);
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the dialog click posted to the main looper before the database is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Utils.dbHelperCameraList.get_list_camera_for_manage().size());

        // image_delete asks the same way; Yes removes Lobby, so Gate moves to position 0.
        action(0, R.id.image_delete);
        ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gate", Utils.dbHelperCameraList.get_list_camera_for_manage().get(0).mName);
        assertEquals(1, Utils.dbHelperCameraList.get_list_camera_for_manage().size());
        // The open list shrinks as well, not just the table.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void editCloneAndAddOpenEditCamera() {
        // Edit carries Edit and Manage as true and Lobby's id.
        action(0, R.id.btn_edit);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditCamera.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("Edit", false) && edit.getBooleanExtra("Manage", false));
        assertEquals(lobby, edit.getIntExtra("CameraID", 0));

        action(1, R.id.image_clone);
        Intent clone = shadowOf(screen).getNextStartedActivity();
        // A missing Edit extra would return the default true, so this also proves Edit is present
        // and false.
        assertTrue(clone.getBooleanExtra("Clone", false) && !clone.getBooleanExtra("Edit", true));
        assertEquals(lobby + 1, clone.getIntExtra("CameraID", 0));

        screen.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        // Likewise, Edit and Clone must both be present and false, and no CameraID is sent.
        assertFalse(add.getBooleanExtra("Edit", true) || add.getBooleanExtra("Clone", true) || add.hasExtra("CameraID"));
    }

    /**
     * Opens the form with the given extras, fills every field and saves. ManageCameras is then
     * expected, so each call needs Manage true.
     */
    private Activity saveForm(Intent extras, String name, String port) {
        Activity form = Robolectric.buildActivity(EditCamera.class, extras.setClass(screen, EditCamera.class)).setup().get();
        ((EditText) form.findViewById(R.id.edt_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_url)).setText("http://10.0.0.9");
        ((EditText) form.findViewById(R.id.edt_port)).setText(port);
        ((EditText) form.findViewById(R.id.edt_username)).setText("admin");
        ((EditText) form.findViewById(R.id.edt_password)).setText("secret");
        form.findViewById(R.id.btn_right).performClick();
        assertEquals(ManageCameras.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
        return form;
    }

    @Test
    public void editCameraStoresWhatTheFormHolds() {
        // With no Edit or Clone extra this is an add. The new row gets id 3 and takes brand_id 32
        // from Utils.App_Brand.
        saveForm(new Intent().putExtra("Manage", true), "Yard", "8080");
        Camera added = Utils.dbHelperCameraList.get_camera(3);
        assertEquals("Yard", added.name);
        assertEquals("http://10.0.0.9", added.url);
        assertEquals(8080, added.port);
        assertEquals("admin", added.username);
        assertEquals("secret", added.password);
        assertEquals(32, added.brand_id);

        // An edit updates Lobby in place, so the count stays at 3.
        saveForm(new Intent().putExtra("Manage", true).putExtra("Edit", true).putExtra("CameraID", lobby), "Hall", "81");
        assertEquals("Hall", Utils.dbHelperCameraList.get_camera(lobby).name);
        assertEquals(81, Utils.dbHelperCameraList.get_camera(lobby).port);
        assertEquals(3, Utils.dbHelperCameraList.get_list_camera_for_manage().size());

        // A clone is inserted as id 4 and keeps Lobby's group 3, while Lobby's own row is
        // unchanged.
        saveForm(new Intent().putExtra("Manage", true).putExtra("Clone", true).putExtra("CameraID", lobby), "Hall 2", "82");
        Camera clone = Utils.dbHelperCameraList.get_camera(4);
        assertEquals("Hall 2", clone.name);
        assertEquals(3, clone.GroupID);
        assertEquals("Hall", Utils.dbHelperCameraList.get_camera(lobby).name);

        // Changes the name, then leaves by the left button, which reopens ManageCameras without
        // saving.
        Activity back = Robolectric.buildActivity(EditCamera.class, new Intent(screen, EditCamera.class)
                .putExtra("Manage", true).putExtra("Edit", true).putExtra("CameraID", lobby)).setup().get();
        ((EditText) back.findViewById(R.id.edt_name)).setText("Unsaved");
        back.findViewById(R.id.btn_left).performClick();
        assertEquals(ManageCameras.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        // The unsaved name never reaches the database.
        assertEquals("Hall", Utils.dbHelperCameraList.get_camera(lobby).name);
    }
}
