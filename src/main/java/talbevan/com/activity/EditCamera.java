/*
 * Shows a form for one camera's name, URL, port, user name and password. The form starts either
 * from the row stored under CameraID or from a new Camera of the app's brand. save copies the
 * fields back into that same object, then either updates its row or inserts a new one. Save, the
 * left button and the back key all leave through close, which reopens ManageCameras first when
 * Manage was true.
 */
package talbevan.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import talbevan.com.Object.Camera;
import talbevan.com.util.Utils;

import libs.ipcam.cameraapp.R;

/**
 * Adds, edits or clones a camera, as the extras Edit, Clone and CameraID say. With Manage true it
 * goes back to ManageCameras when it closes.
 */
public class EditCamera extends Activity {
    /**
     * True makes save update the stored row; false (add or clone) makes it insert a new row.
     */
    private boolean edit;
    private boolean manage;
    /**
     * Loaded once in onCreate; save writes the form into this object, so fields the form lacks
     * keep their loaded values.
     */
    private Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_camera);
        Intent intent = getIntent();
        manage = intent.getBooleanExtra("Manage", false);
        edit = intent.getBooleanExtra("Edit", false);
        // When both Edit and Clone are true, Edit wins in the title and in save.
        boolean clone = intent.getBooleanExtra("Clone", false);
        // Edit and clone start from the stored camera; a clone is saved as a new one.
        camera = edit || clone ? Utils.dbHelperCameraList.get_camera(intent.getIntExtra("CameraID", 0))
                : new Camera(Utils.App_Brand);

        ((TextView) findViewById(R.id.tille)).setText(getString(edit ? R.string.edit : clone ? R.string.clone : R.string.add));
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        Button btn_save = (Button) findViewById(R.id.btn_right);
        btn_save.setText(getString(R.string.save));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is written before close runs, so the screen that close opens comes after
                // the change.
                save();
                close();
            }
        });

        text(R.id.edt_name).setText(camera.name);
        text(R.id.edt_url).setText(camera.url);
        // The port is shown as decimal text, and save parses it back.
        text(R.id.edt_port).setText(String.valueOf(camera.port));
        text(R.id.edt_username).setText(camera.username);
        text(R.id.edt_password).setText(camera.password);
    }

    private EditText text(int id) {
        return (EditText) findViewById(id);
    }

    private void save() {
        camera.name = text(R.id.edt_name).getText().toString();
        camera.url = text(R.id.edt_url).getText().toString();
        try {
            // Text such as "abc" or a number too big for an int also throws here, and camera.port
            // keeps its loaded value.
            camera.port = Integer.parseInt(text(R.id.edt_port).getText().toString());
        } catch (NumberFormatException e) {
            // an empty port keeps the one the camera had
        }
        camera.username = text(R.id.edt_username).getText().toString();
        camera.password = text(R.id.edt_password).getText().toString();
        if (edit) {
            Utils.dbHelperCameraList.update_camera(camera);
        } else {
            Utils.dbHelperCameraList.insert_camera(camera);
        }
    }

    /**
     * Finishes either way; ManageCameras is started first only when the Manage extra was true.
     */
    private void close() {
        if (manage) {
            startActivity(new Intent(this, ManageCameras.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        // Back does not save, so any edits in the form are dropped.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keycode, e);
    }
}
