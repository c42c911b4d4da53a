package talbevan.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import libs.ipcam.cameraapp.R;
import talbevan.com.Object.Item_Camera;
import talbevan.com.util.Utils;

/**
 * The rows of BackgroundMode: each camera's name and a checkbox that shows and stores whether it
 * runs in the background. The checkboxes are disabled while the service runs.
 */
public class Adapter_Item_Camera_Run_backgroud extends ArrayAdapter<Item_Camera> {
    private final int resource;
    private boolean mEnable;

    public Adapter_Item_Camera_Run_backgroud(Context context, int resource, ArrayList<Item_Camera> items, boolean enable) {
        super(context, resource, items);
        this.resource = resource;
        this.mEnable = enable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        final Item_Camera item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_name)).setText(item.mName);
        CheckBox check = (CheckBox) row.findViewById(R.id.chk_run);
        // The listener is cleared first, so a recycled row's new state is not stored for the old camera.
        check.setOnCheckedChangeListener(null);
        check.setChecked(item.run_backgroud == 1);
        check.setEnabled(mEnable);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                item.run_backgroud = checked ? 1 : 0;
                Utils.dbHelperCameraList.update_run_backgroud(item.mId, item.run_backgroud);
            }
        });
        return row;
    }
}
