/*
 * Keeps camera_list.db at version 1 with one table, camera_list. Its columns are built at creation
 * from the keys of a default Camera's toContentValues. Inserting or updating a Camera writes just
 * those keys, while run_backgroud and show_in_gallery change only through set. Reads look columns
 * up by name, and every query or write opens the database through getReadableDatabase or
 * getWritableDatabase.
 */
package talbevan.com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import talbevan.com.Object.Camera;
import talbevan.com.Object.Item_Camera;

/**
 * The saved cameras: one row a camera, with a column for each key of Camera.toContentValues,
 * plus id, run_backgroud (picked for background mode) and show_in_gallery.
 */
public class DBHelperCameraList extends SQLiteOpenHelper {
    private static final String TABLE = "camera_list";

    public DBHelperCameraList(Context context) {
        super(context, "camera_list.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, ids are never reused after a delete. On a fresh table the cameras
        // stored first get ids 1, 2, 3 in turn.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, run_backgroud INTEGER DEFAULT 0, show_in_gallery INTEGER DEFAULT 0");
        // The column types come from the values: a String gives TEXT, and any other value, null
        // included, gives INTEGER.
        ContentValues values = new Camera().toContentValues();
        for (String key : values.keySet()) {
            sql.append(", ").append(key).append(values.get(key) instanceof String ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Item_Camera> get_list_camera_for_manage() {
        ArrayList<Item_Camera> list = new ArrayList<Item_Camera>();
        // Ordered by id, so list position follows the order of insertion: the first camera stored
        // is item 0.
        Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
        while (c.moveToNext()) {
            list.add(new Item_Camera(getInt(c, "id"), getString(c, "thumb"), getString(c, "name"),
                    getInt(c, "show_in_gallery") == 1, getString(c, "model_name"),
                    getInt(c, "run_backgroud"), getInt(c, "run_motion_detect")));
        }
        c.close();
        return list;
    }

    /** The ids of the cameras picked for background mode, or null when none is picked. */
    public ArrayList<Integer> get_list_id_camera_run_bacground() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        Cursor c = getReadableDatabase().query(TABLE, new String[]{"id"}, "run_backgroud = 1", null, null, null, "id");
        while (c.moveToNext()) {
            ids.add(c.getInt(0));
        }
        c.close();
        // An empty result becomes null, so a caller must test for null before iterating.
        return ids.isEmpty() ? null : ids;
    }

    /** The camera with this id, or null when there is none. */
    public Camera get_camera(int id) {
        Cursor c = getReadableDatabase().query(TABLE, null, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        Camera camera = null;
        // moveToFirst is false when no row matches, and camera stays null.
        if (c.moveToFirst()) {
            camera = new Camera(getString(c, "name"), getInt(c, "brand_id"), getString(c, "brand_name"),
                    getString(c, "model_name"), getInt(c, "model_id"), getString(c, "url"), getInt(c, "port"),
                    getInt(c, "control_port"), getString(c, "username"), getString(c, "password"),
                    getInt(c, "use_https"), getInt(c, "camera_type"), getString(c, "second_url"),
                    getInt(c, "nums_address"), getInt(c, "second_port"), getInt(c, "run_motion_detect"));
            // The id comes from the argument, and the fields below are set after construction
            // because the constructor does not take them.
            camera.id = id;
            camera.thumb = getString(c, "thumb");
            camera.ptz_id = getInt(c, "ptz_id");
            camera.control_https = getInt(c, "control_https");
            camera.GroupID = getInt(c, "GroupID");
            camera.Channel = getInt(c, "Channel");
            camera.InvertImage = getInt(c, "InvertImage");
            camera.Mirror = getInt(c, "Mirror");
            camera.InvertPan = getInt(c, "InvertPan");
            camera.InvertTilt = getInt(c, "InvertTilt");
            camera.AutoStartAudio = getInt(c, "AutoStartAudio");
        }
        c.close();
        return camera;
    }

    /** Stores a new camera and returns its id. */
    public long insert_camera(Camera camera) {
        // SQLiteDatabase.insert returns -1 on failure. A new row starts with run_backgroud and
        // show_in_gallery at their default 0.
        return getWritableDatabase().insert(TABLE, null, camera.toContentValues());
    }

    public void update_camera(Camera camera) {
        // Writes only the toContentValues keys, so a camera's background pick and gallery flag
        // survive an edit.
        update(camera.id, camera.toContentValues());
    }

    public void update_run_backgroud(int id, int run_backgroud) {
        set(id, "run_backgroud", run_backgroud);
    }

    /** The group to show for the camera: its GroupID. */
    public int view_camera_frommanage(int id) {
        Camera camera = get_camera(id);
        // An unknown id gives group 0.
        return camera == null ? 0 : camera.GroupID;
    }

    /** Puts the camera in the gallery, then gives the group to show as view_camera_frommanage does. */
    public int update_and_view_camera(int id) {
        set(id, "show_in_gallery", 1);
        // The flag is written first. For an unknown id the update touches no row and the result is
        // 0.
        return view_camera_frommanage(id);
    }

    public void update_not_show_camera(int id) {
        set(id, "show_in_gallery", 0);
    }

    public void delete_camera(int id) {
        // Deleting an id that is not stored removes nothing.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    private void set(int id, String column, int value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        update(id, values);
    }

    private void update(int id, ContentValues values) {
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    private static int getInt(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such
        // column.
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    private static String getString(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
