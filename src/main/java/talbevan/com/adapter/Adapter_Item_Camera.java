/*
 * Builds each list row from the layout given as resource, reusing a recycled row when the list
 * offers one. The row's name and model text are then set from the Item_Camera at that position.
 */
package talbevan.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import libs.ipcam.cameraapp.R;
import talbevan.com.Object.Item_Camera;

/**
 * The rows of ManageCameras: each camera's name and model.
 */
public class Adapter_Item_Camera extends ArrayAdapter<Item_Camera> {
    private final int resource;

    public Adapter_Item_Camera(Context context, int resource, ArrayList<Item_Camera> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it; the ListView attaches it.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Item_Camera item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_name)).setText(item.mName);
        ((TextView) row.findViewById(R.id.txt_model)).setText(item.mModel);
        return row;
    }
}
