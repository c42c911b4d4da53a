package talbevan.com.util;

import camviewer.mobi.for_axis.R;

/**
 * The themes a user can choose in Setting, indexed by Utils.Theme_index.
 */
public class CustomTheme {
    public static final int[] THEME = {R.style.AppTheme, R.style.AppTheme_Dark};
}
