/*
 * A list-row record of a camera's id, thumbnail, name, model name, gallery flag and background and
 * motion-detect settings, filled only by copying the seven constructor arguments; ManageCameras
 * reads mId, mName and mInGallery from it.
 */
package talbevan.com.Object;

public class Item_Camera {

    public int mId = 0;
    public String mName = "";
    public String mThumb = "";
    public boolean mInGallery =false;
    public String mModel ="";
    public int run_motion_detect = 1;
    public int run_backgroud = 0;
    public Item_Camera(int p_Id, String p_thumb, String p_name, boolean p_ingallery, String p_modelname,int p_run_backgroud,int p_run_motion_detect) {
        this.mId = p_Id;
        this.mThumb = p_thumb;
        this.mName = p_name;
        this.mInGallery  = p_ingallery;
        this.mModel = p_modelname;
        this.run_backgroud = p_run_backgroud;
        this.run_motion_detect = p_run_motion_detect;
    }
}
