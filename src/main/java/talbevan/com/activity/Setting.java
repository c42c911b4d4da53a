/*
 * Serves as the entry screen, with two buttons that open ManageCameras and BackgroundMode and a
 * radio group for the theme. The group first checks the child at Utils.Theme_index. Choosing
 * another child saves its position and reloads all settings, so Utils.Theme_index follows at once.
 */
package talbevan.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import talbevan.com.database.DataSharePreference;
import talbevan.com.util.Utils;

import libs.ipcam.cameraapp.R;

/**
 * The launcher screen: opens Cameras and Background mode, and keeps the theme choice.
 */
public class Setting extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // INVISIBLE still takes up its space in the layout, while GONE does not.
        findViewById(R.id.btn_left).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tille)).setText(getString(R.string.settings));

        findViewById(R.id.btn_cameras).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Setting.this, ManageCameras.class));
            }
        });
        findViewById(R.id.btn_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Setting.this, BackgroundMode.class));
                // Setting closes when background mode opens, but it stays under ManageCameras.
                finish();
            }
        });

        // The radio buttons stand in the order of CustomTheme.THEME.
        final RadioGroup radio_theme = (RadioGroup) findViewById(R.id.radio_theme);
        // With Theme_index 1 the second child is checked, matching AppTheme_Dark in
        // CustomTheme.THEME.
        radio_theme.check(radio_theme.getChildAt(Utils.Theme_index).getId());
        radio_theme.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the checked child's position in the group, not its view id.
                DataSharePreference.SAVE_THEME(Setting.this, radio_theme.indexOfChild(findViewById(checkedId)));
                DataSharePreference.GET_ALL_SETTING(Setting.this);
            }
        });
    }
}
