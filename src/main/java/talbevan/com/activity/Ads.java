/*
 * Picks the Google Mobile Ads app id and the matrix and full-screen ad unit ids for the running
 * build. Each of the three getters starts from the Lite value and switches to a brand-specific
 * constant only when Utils.APP_TYPE is 2, keyed on Utils.App_Brand.id. IpCameraApplication passes
 * getAppID's result to MobileAds.initialize at start-up.
 */
package talbevan.com.activity;

import talbevan.com.util.Utils;

public class Ads {

    /////////////////////TalbeVan Lite///////////////////////////////////////////////////////////////

    private static final    String TalbeVanLiteAppID               = "YOUR_LITE_ADMOB_APP_ID";
    private static final    String TalbeVanLiteAdsUnitID_Matrix    = "YOUR_LITE_AD_UNIT_ID";
    private static final    String TalbeVanLiteAdsUnitID_Full      = "YOUR_LITE_AD_UNIT_ID";

    //////////////////////////Foscam////////////////////////////////////////////////////////////////////////////

    private static final    String FoscamAppID                  = "YOUR_FOSCAM_ADMOB_APP_ID";
    private static final    String FoscamAdsUnitID_Matrix       = "YOUR_FOSCAM_MATRIX_AD_UNIT_ID";
    private static final    String FoscamAdsUnitID_Full         = "YOUR_FOSCAM_FULL_AD_UNIT_ID";

    /////////////////////////////Axis//////////////////////////////////////////////////////////////////////////

    private static final    String AxisAppID                  = "YOUR_AXIS_ADMOB_APP_ID";
    private static final    String AxisAdsUnitID_Matrix       = "YOUR_AXIS_MATRIX_AD_UNIT_ID";
    private static final    String AxisAdsUnitID_Full         = "YOUR_AXIS_FULL_AD_UNIT_ID";



    /////////////////////////////Dlink//////////////////////////////////////////////////////////////////////////

    private static final  String DlinkAppID                  = "YOUR_DLINK_ADMOB_APP_ID";
    private static final  String DlinkAdsUnitID_Matrix       = "YOUR_DLINK_MATRIX_AD_UNIT_ID";
    private static final  String DlinkAdsUnitID_Full         = "YOUR_DLINK_FULL_AD_UNIT_ID";



    /**
     * Example: APP_TYPE 2 with App_Brand.id 91 returns the id-91 app id; APP_TYPE 2 with id 5, or
     * any APP_TYPE other than 2, returns the Lite app id.
     */
    public static String getAppID() {

        String SelectedID = TalbeVanLiteAppID;

        // App_Brand is dereferenced only inside this branch, so it must be non-null whenever
        // APP_TYPE is 2.
        if (Utils.APP_TYPE == 2) {
            switch (Utils.App_Brand.id) {
                case 32:
                    SelectedID = AxisAppID;
                    break;
                case 91:
                    SelectedID = DlinkAppID;
                    break;
                case 92:
                    SelectedID = FoscamAppID;
                    break;

                default:
                    SelectedID = TalbeVanLiteAppID;
                    break;
            }
        }
        return SelectedID;
    }
    /**
     * Unit id for the matrix ad. Brand ids 32, 91 and 92 are matched here, and any other id falls
     * back to Lite.
     */
    public static String getAdsUnitID_Matrix()
    {
        String SelectedID = TalbeVanLiteAdsUnitID_Matrix;

        // When APP_TYPE is not 2 the brand id is never read and the Lite matrix id is returned
        // whatever App_Brand holds.
        if (Utils.APP_TYPE == 2) {
            switch (Utils.App_Brand.id) {
                case 32:
                    SelectedID = AxisAdsUnitID_Matrix;
                    break;
                case 91:
                    SelectedID = DlinkAdsUnitID_Matrix;
                    break;
                case 92:
                    SelectedID = FoscamAdsUnitID_Matrix;
                    break;
                default:
                    SelectedID = TalbeVanLiteAdsUnitID_Matrix;
                    break;
            }
        }
        return SelectedID;
    }
    /**
     * Matches the other two getters case for case; a brand added to one switch must be added to
     * all three, or that brand gets Lite ids for the ads it was left out of.
     */
    public static String getAdsUnitID_Full()
    {
        String SelectedID = TalbeVanLiteAdsUnitID_Full;

        if (Utils.APP_TYPE == 2) {
            switch (Utils.App_Brand.id) {
                case 32:
                    SelectedID = AxisAdsUnitID_Full;
                    break;
                case 91:
                    SelectedID = DlinkAdsUnitID_Full;
                    break;
                case 92:
                    SelectedID = FoscamAdsUnitID_Full;
                    break;
                default:
                    SelectedID = TalbeVanLiteAdsUnitID_Full;
                    break;
            }
        }
        return SelectedID;
    }
}
