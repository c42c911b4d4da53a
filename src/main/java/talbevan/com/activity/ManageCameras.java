/*
 * Lists the cameras from the database and, on a tap, opens a dialog of actions for that row: edit,
 * view, clone or delete. Each action is wired to both a button and an image in the dialog with
 * identical handlers. Edit and clone start EditCamera with flag extras and close this screen; view
 * stores a camera group in Utils.group through the database helper and closes it. Delete asks for
 * confirmation, then removes the camera from the database and from List_camera. AddCamera starts
 * EditCamera with both flags false.
 */
package talbevan.com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import talbevan.com.Object.Item_Camera;
import talbevan.com.adapter.Adapter_Item_Camera;
import talbevan.com.util.CustomTheme;
import talbevan.com.util.Utils;

import java.util.ArrayList;

import libs.ipcam.cameraapp.R;

public class ManageCameras extends AppCompatActivity {
    private Adapter_Item_Camera Adapter;
    private ArrayList<Item_Camera> List_camera;
    private CharSequence[] actions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView because views take their theme attributes
        // when they are inflated.
        setTheme(CustomTheme.THEME[Utils.Theme_index]);
        setContentView(R.layout.list_camera_new);
        actions = this.getResources().getStringArray(R.array.actions_page_manage_camera);
        List_camera = Utils.dbHelperCameraList.get_list_camera_for_manage();

        Button btn_Add = (Button) findViewById(R.id.btn_right);
        btn_Add.setText(getString(R.string.add));
        TextView txt_title = (TextView) findViewById(R.id.tille);
        txt_title.setText(getString(R.string.cameras));
        // INVISIBLE keeps the button's layout space, unlike GONE.
        btn_Add.setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish_managecameras();
            }
        });

        ListView list_viewcamera = (ListView) findViewById(R.id.list);
        // The adapter receives List_camera itself; DeleteCamera later removes from this same list
        // and then calls notifyDataSetChanged.
        Adapter = new Adapter_Item_Camera(this, camviewer.mobi.for_axis.R.layout.item_list_camera_new, List_camera);
        list_viewcamera.setAdapter(Adapter);
        list_viewcamera.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                dialog_option(position);
            }
        });


    }

    /**
     * position is captured by every listener, and each click reads List_camera.get(position) at
     * that moment, so the row used is whatever holds that index when clicked.
     */
    private void dialog_option(final int position) {
        final AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.setTitle(getString(R.string.select_an_action));
        dialog.setContentView(R.layout.layout_dialog_action_camera);

        dialog.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                edit_camera(true, false, List_camera.get(position).mId);
            }
        });
        dialog.findViewById(R.id.image_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                edit_camera(true, false, List_camera.get(position).mId);
            }
        });

        dialog.findViewById(R.id.btn_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mInGallery picks the helper call, view_camera_frommanage for a camera already in
                // the gallery and update_and_view_camera otherwise; either result becomes
                // Utils.group before the screen closes.
                if (List_camera.get(position).mInGallery) {
                    Utils.group = Utils.dbHelperCameraList.view_camera_frommanage(List_camera.get(position).mId);
                    dialog.dismiss();
                    finish_managecameras();
                } else {
                    dialog.dismiss();
                    Utils.group = Utils.dbHelperCameraList.update_and_view_camera(List_camera.get(position).mId);
                    finish_managecameras();
                }
            }
        });
        dialog.findViewById(R.id.image_viewcamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (List_camera.get(position).mInGallery) {
                    Utils.group = Utils.dbHelperCameraList.view_camera_frommanage(List_camera.get(position).mId);
                    dialog.dismiss();
                    finish_managecameras();
                } else {

                    dialog.dismiss();
                    Utils.group = Utils.dbHelperCameraList.update_and_view_camera(List_camera.get(position).mId);
                    finish_managecameras();
                }
            }
        });

        dialog.findViewById(R.id.btn_clone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                edit_camera(false, true, List_camera.get(position).mId);
            }
        });

        dialog.findViewById(R.id.image_clone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                edit_camera(false, true, List_camera.get(position).mId);
            }
        });

        dialog.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The action dialog is dismissed before the confirmation opens, and nothing is
                // deleted until Yes is pressed.
                DeleteCamera(position);


            }
        });

        dialog.findViewById(R.id.image_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                DeleteCamera(position);


            }
        });

        dialog.show();
    }

    /**
     * Manage is always true, clone takes priority over edit, and CameraID is put only for edit or
     * clone. Example: AddCamera calls (false, false, 1), giving Edit false, Clone false and no
     * CameraID, so the 1 is dropped. This screen finishes right after starting EditCamera, so it
     * is not left on the back stack.
     */
    private void edit_camera(boolean edit, boolean clone, int CameraID) {
        Intent intent = new Intent(this, EditCamera.class);
        intent.putExtra("Manage", true);
        if (clone) {
            intent.putExtra("Edit", false);
            intent.putExtra("Clone", true);
            intent.putExtra("CameraID", CameraID);
        } else if (edit) {
            intent.putExtra("Clone", false);
            intent.putExtra("Edit", true);
            intent.putExtra("CameraID", CameraID);
        } else {
            intent.putExtra("Edit", false);
            intent.putExtra("Clone", false);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Back finishes the screen and is still forwarded to super; every other key goes straight to
     * super.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                finish_managecameras();
                break;
        }
        return super.onKeyDown(keycode, e);
    }

    /**
     * Single exit used by the title-bar button, the Back key and both view actions.
     */
    private void finish_managecameras() {
        finish();
    }


    /**
     * Inflates context_menu_select_camera for any view registered for a context menu.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_menu_select_camera, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.view:
                return true;
            case R.id.edit:
                return true;
            case R.id.clone:
                return true;

            case R.id.delete:
                return true;
            case R.id.cancel:

                return true;

            default:
                return super.onContextItemSelected(item);
        }


    }

    /**
     * Position is captured by the Yes listener and used only when Yes is pressed.
     */
    private void DeleteCamera(final int Position) {
        AlertDialog.Builder dialogdelete = new AlertDialog.Builder(this);
        dialogdelete.setTitle(getString(R.string.delete));
        dialogdelete.setMessage(getString(R.string.are_you_sure_you_want_to_delete) + List_camera.get(Position).mName + " ?");
        dialogdelete.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Both database calls read the id through List_camera.get(Position), so they must
                // run before remove shifts the list; notifyDataSetChanged then redraws the shorter
                // list.
                Utils.dbHelperCameraList.delete_camera(List_camera.get(Position).mId);
                Utils.dbHelperCameraList.update_not_show_camera(List_camera.get(Position).mId);
                List_camera.remove(Position);
                Adapter.notifyDataSetChanged();

            }
        });

        // No does nothing beyond the dialog's default close.
        dialogdelete.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = dialogdelete.create();
        alertDialog.show();
    }

    /**
     * Has the single View argument a layout onClick attribute needs; the 1 is never put into the
     * intent because both flags are false.
     */
    public void AddCamera(View view) {

        edit_camera(false, false, 1);
    }
}
