/*
 * Robolectric tests of BaseActivity, the live broadcast screen. They cover tiles opening streams
 * in MX Player, the missing-player alert and store link, the network failure toast, the LINK4
 * bottom sheet, the ad icon and the permission result message. start can install a fake MX Player
 * package before building the screen. It also drops the permission request intent, so each later
 * check sees only the intent from its own click.
 */
package renlaren.hadiskasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renlaren.hadiskasa.liveall.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * MX Player's Play page, expected from both the alert's positive button and the download
     * button.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad&hl=en";

    /**
     * Installing a PackageInfo under MX Player's package name makes the install check pass.
     */
    static BaseActivity start(boolean playerInstalled) {
        if (playerInstalled) {
            PackageInfo player = new PackageInfo();
            player.packageName = BaseActivity.packageMXPlayer;
            Context context = org.robolectric.RuntimeEnvironment.getApplication();
            shadowOf(context.getPackageManager()).installPackage(player);
        }
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivity(); // the permission request
        return activity;
    }

    /**
     * Clicks a view and runs the main looper's pending work. Returns the started intent, or null
     * when none was started.
     */
    static Intent click(BaseActivity activity, int id) {
        activity.findViewById(id).performClick();
        MainActivityTest.advance(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks action, target package, data and MIME type. The expected type may be null, as for
     * layou5.
     */
    static void assertStream(Intent intent, String link, String type) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(BaseActivity.packageMXPlayer, intent.getPackage());
        assertEquals(link, intent.getDataString());
        assertEquals(type, intent.getType());
    }

    @Test
    public void tilesOpenTheirStreamInMxPlayer() {
        BaseActivity activity = start(true);
        // Tile ids do not follow link numbers: layou2_1 opens LINK6.
        assertStream(click(activity, R.id.layou1), BaseActivity.LINK1, "video/h264");
        assertStream(click(activity, R.id.layou2_1), BaseActivity.LINK6, "video/h264");
        assertStream(click(activity, R.id.layou5), BaseActivity.LINK5, null);
    }

    @Test
    public void withoutThePlayerTheAlertOffersTheStore() {
        BaseActivity activity = start(false);
        // Without the player the tile starts nothing and shows the alert instead.
        assertNull(click(activity, R.id.layou2));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivityTest.advance(0);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());

        // The download button goes straight to the store page with no alert.
        assertEquals(STORE, click(activity, R.id.download_btn).getDataString());
    }

    @Test
    public void networkDownShowsTheFailure() {
        BaseActivity activity = start(true);
        // With no active network, ConnectionDetector reports false and the network check fails.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(click(activity, R.id.layou3));
        assertEquals(activity.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        // With the network down, the layou4 tile neither starts an activity nor creates the bottom
        // sheet.
        assertNull(click(activity, R.id.layou4));
        assertNull(BaseActivity.bottomSheetDialogFragment);
    }

    @Test
    public void bottomSheetOffersTheCourtyardStreams() {
        // The sheet field is static, so it is cleared to keep a sheet from another test from
        // passing the check.
        BaseActivity.bottomSheetDialogFragment = null;
        BaseActivity activity = start(true);
        click(activity, R.id.layou4);
        assertTrue(BaseActivity.bottomSheetDialogFragment.getDialog().isShowing());
        // The third sheet row must open LINK4_3 like a tile.
        BaseActivity.bottomSheetDialogFragment.getDialog().findViewById(R.id.link4_3).performClick();
        assertStream(shadowOf(activity).getNextStartedActivity(), BaseActivity.LINK4_3, "video/h264");
    }

    @Test
    public void adIconKeepsOneInterstitial() throws Exception {
        BaseActivity activity = start(true);
        // interstitialAd is private in BaseActivity, so it is read through reflection.
        java.lang.reflect.Field ad = BaseActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        click(activity, R.id.imageView);
        Object first = ad.get(activity);
        click(activity, R.id.imageView);
        assertSame(first, ad.get(activity));
    }

    @Test
    public void grantedPermissionShowsItsMessage() {
        BaseActivity activity = start(false);
        // Building the screen asks for permissions with MULTIPLE_PERMISSIONS. Feeding back a grant
        // for that code must show the success toast.
        assertEquals(BaseActivity.MULTIPLE_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(BaseActivity.MULTIPLE_PERMISSIONS,
                new String[]{android.Manifest.permission.ACCESS_NETWORK_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("دسترسی ها با موفقیت داده شدند", ShadowToast.getTextOfLatestToast());
    }
}
