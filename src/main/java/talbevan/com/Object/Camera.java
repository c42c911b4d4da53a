/*
 * A plain data record for one camera's connection, brand/model and display settings, with three
 * constructors that fill it and toContentValues, which copies it into an Android ContentValues map
 * keyed by the field names. The two short constructors reset every field to the same defaults the
 * field initializers give, except that model_id becomes -1 instead of 0. The long constructor sets
 * only the connection, brand/model and second-address fields and leaves the rest at their
 * initializer values. Nothing is checked: nulls and any port numbers are stored as passed.
 */
package talbevan.com.Object;

import android.content.ContentValues;

public class Camera {
    /**
     * Initializer defaults: port and control_port 80, control_https 443, second_port 0,
     * nums_address and run_motion_detect 1, every other int 0 and every String empty.
     */
    public int brand_id = 0;
    public String brand_name = "";

    public int model_id = 0;
    public int ptz_id = 0;
    public int camera_type = 0;
    public String model_name = "";

    public String name = "";
    public int id = 0;
    public String thumb = "";
    public String url = "";
    public int use_https = 0;
    public int port = 80;

    public String username = "";
    public String password = "";
    public int InvertImage = 0;
    public int Mirror = 0;
    public int InvertPan = 0;
    public int AutoStartAudio = 0;
    public int control_port = 80;
    public int control_https = 443;
    public int InvertTilt = 0;
    public int GroupID = 0;
    public int Channel = 0;

    public int nums_address =1;
    public String second_url = "";
    public int run_motion_detect = 1;
    public int second_port = 0;

    public Camera() {
        // Differs from the field initializer's 0, and the Brand constructor does the same, so only
        // the long constructor stores a caller-chosen model_id.
        this.model_id = -1;
        this.brand_id = 0;
        this.brand_name = "";

        this.name = "";
        this.id = 0;
        this.thumb = "";
        this.url = "";
        this.use_https = 0;
        this.port = 80;
        this.camera_type =0;

        this.username = "";
        this.password = "";
        this.InvertImage = 0;
        this.Mirror = 0;
        this.InvertPan = 0;
        this.InvertTilt = 0;
        this.AutoStartAudio = 0;
        this.control_port = 80;
        this.GroupID = 0;
        this.Channel = 0;
        this.ptz_id = 0;
        this.model_name = "";
        this.control_https = 443;

        this.nums_address =1;
        this.second_url = "";
        this.second_port = 0;
        this.run_motion_detect = 1;

    }

    /**
     * Copies id and name from the Brand and resets everything else as the no-argument constructor
     * does; brand must be non-null because its fields are read directly.
     */
    public Camera(Brand brand) {
        this.brand_id = brand.id;
        this.brand_name = brand.name;

        this.name = "";
        this.id = 0;
        this.thumb = "";
        this.url = "";
        this.use_https = 0;
        this.port = 80;
        this.username = "";
        this.password = "";
        this.camera_type =0;
        this.model_id = -1;
        this.control_port = 80;
        this.control_https = 443;
        this.Mirror = 0;
        this.InvertImage = 0;
        this.InvertPan = 0;
        this.InvertTilt = 0;
        this.AutoStartAudio = 0;
        this.GroupID = 0;
        this.Channel = 0;
        this.ptz_id = 0;
        this.model_name = "";

        this.nums_address =1;
        this.second_url = "";
        this.second_port = 0;
        this.run_motion_detect = 1;

    }

    /**
     * thumb, id, ptz_id, control_https, GroupID, Channel, AutoStartAudio and the Mirror and Invert
     * flags are not parameters, so they keep their initializer values (id 0, control_https 443);
     * p_model_type is stored in camera_type.
     */
    public Camera(String p_name, int p_brand_id, String p_brand_name, String p_model_name, int p_model_id, String p_url, int p_port,
                  int p_control_port, String p_username, String p_password, int p_use_https, int p_model_type,
                  String p_second_url,int p_nums_address,int p_second_port,int p_run_motion_detect) {
        this.name = p_name;
        this.brand_id = p_brand_id;
        this.brand_name = p_brand_name;
        this.model_name = p_model_name;
        this.model_id = p_model_id;

        this.url = p_url;
        this.port = p_port;
        this.control_port = p_control_port;
        this.username = p_username;
        this.password = p_password;
        this.use_https = p_use_https;
        this.camera_type = p_model_type;

        this.second_url = p_second_url;
        this.nums_address = p_nums_address;
        this.second_port = p_second_port;
        this.run_motion_detect = p_run_motion_detect;
    }
    /**
     * Puts 26 of the 27 fields under keys spelled exactly like the field names, case included; id
     * is the only field not written. Ints go in as Integer values and Strings as given.
     */
    public ContentValues toContentValues() {
        ContentValues Values = new ContentValues();
        Values.put("name", this.name);
        Values.put("thumb", this.thumb);
        Values.put("url", this.url);
        Values.put("use_https", this.use_https);
        Values.put("port", this.port);
        Values.put("Mirror", this.Mirror);
        Values.put("InvertImage", this.InvertImage);
        Values.put("InvertPan", this.InvertPan);
        Values.put("InvertTilt", this.InvertTilt);
        Values.put("GroupID", this.GroupID);
        Values.put("Channel", this.Channel);
        Values.put("brand_id", this.brand_id);
        Values.put("brand_name", this.brand_name);
        Values.put("model_name", this.model_name);
        Values.put("ptz_id", this.ptz_id);
        Values.put("username", this.username);
        Values.put("password", this.password);
        Values.put("model_id", this.model_id);
        Values.put("camera_type", this.camera_type);
        Values.put("control_port", this.control_port);
        Values.put("second_url", this.second_url);
        Values.put("nums_address", this.nums_address);
        Values.put("AutoStartAudio", this.AutoStartAudio);
        Values.put("control_https", this.control_https);
        Values.put("second_port", this.second_port);
        Values.put("run_motion_detect", this.run_motion_detect);
        return Values;
    }

}
