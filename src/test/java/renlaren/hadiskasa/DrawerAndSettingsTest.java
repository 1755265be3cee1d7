/*
 * Robolectric tests of the drawer in MainActivity and of Setting_activity. They cover each drawer
 * item's intent or dialog, what each switch and radio button stores in the setting preferences,
 * the ad button and the share link for each market. setUp registers the bundled recordings before
 * any activity is built. The market test restores the static Constant.market, so later tests see
 * the default.
 */
package renlaren.hadiskasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import renlaren.hadiskasa.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndSettingsTest {

    @Before
    public void setUp() {
        StartApp.registerRecordings();
    }

    /**
     * Clicks a drawer row the way a tap would, passing that row's own view. Returns the next
     * started activity intent, or null when the click started none.
     */
    static Intent clickDrawer(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.right_drawer);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsDoTheirJobs() {
        MainActivity activity = MainActivityTest.start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.menu).performClick();
        MainActivityTest.advance(1);
        // Robolectric draws no frames, so the drawer's settling scroll is stepped by hand before
        // its visibility is checked.
        drawer.computeScroll(); // the step a frame would take
        assertTrue(drawer.isDrawerVisible(Gravity.END));

        // Row 0 opens the settings screen.
        assertEquals(Setting_activity.class.getName(), clickDrawer(activity, 0).getComponent().getClassName());

        // Row 1 must start Matn with key 1. That intent is then built into a real Matn to check
        // the title and body it shows.
        Intent matn = clickDrawer(activity, 1);
        assertEquals(1, matn.getIntExtra("key", 0));
        Matn screen = Robolectric.buildActivity(Matn.class, matn).setup().get();
        assertEquals(screen.getString(R.string.savab), ((TextView) screen.findViewById(R.id.matn)).getText().toString());
        assertEquals(Constant.menu_matn, ((TextView) screen.findViewById(R.id.textView)).getText().toString());

        // Row 2 views the Play page, built from the package name renlaren.hadiskasa.
        Intent rate = clickDrawer(activity, 2);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=renlaren.hadiskasa&hl=en", rate.getDataString());

        Intent share = clickDrawer(activity, 3);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Row 3 shares plain text that ends with the same Play page link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(rate.getDataString()));

        // Row 4 starts no activity. It shows a help dialog that the okhelp button closes.
        clickDrawer(activity, 4);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.okhelp).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void switchesSaveAndNightRecolours() {
        Setting_activity activity = Robolectric.buildActivity(Setting_activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        TextView label = activity.findViewById(R.id.temp4);

        activity.findViewById(R.id.switch1).performClick();
        // The default read is 1, so finding 0 shows the first switch click wrote the translation
        // off.
        assertEquals(0, prefs.getInt("tarjome", 1));

        // The night switch is clicked twice. On gives white text and the night image. Off gives
        // black text and a plain white background.
        activity.findViewById(R.id.switch2).performClick();
        assertEquals(1, prefs.getInt("night", 0));
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        assertEquals(R.mipmap.app_bg_night,
                shadowOf(activity.findViewById(R.id.mainbackground).getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.switch2).performClick();
        assertEquals(0, prefs.getInt("night", 1));
        assertEquals(Color.BLACK, label.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.mainbackground).getBackground()).getColor());

        activity.findViewById(R.id.switch3).performClick();
        assertEquals(0, prefs.getInt("vibre", 1));
        // The vibration switch stores 0 and runs the vibrator for 60 ms.
        assertEquals(60, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // A fresh settings screen reads the stored value back, so switch1 starts unchecked.
        Setting_activity reopened = Robolectric.buildActivity(Setting_activity.class).setup().get();
        assertFalse(((android.widget.CompoundButton) reopened.findViewById(R.id.switch1)).isChecked());
    }

    @Test
    public void fontAndReciterButtonsSaveTheirChoice() {
        // The static flag is cleared first, so finding it true later proves the reciter click set
        // it.
        Setting_activity.changemadah = false;
        Setting_activity activity = Robolectric.buildActivity(Setting_activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        RadioButton font2 = activity.findViewById(R.id.font2);
        // font2 is checked by default. Clicking font3 must store its file name and uncheck font2,
        // leaving one font chosen.
        assertTrue(font2.isChecked());
        activity.findViewById(R.id.font3).performClick();
        assertEquals("Mj_Cordoba.ttf", prefs.getString("font_type", ""));
        assertFalse(font2.isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.font3)).isChecked());

        activity.findViewById(R.id.madah3).performClick();
        // Choosing reciter 3 stores 3 and raises changemadah, which MainActivity checks in
        // onResume.
        assertEquals(3, prefs.getInt("madah", 1));
        assertTrue(Setting_activity.changemadah);
        assertFalse(((RadioButton) activity.findViewById(R.id.madah1)).isChecked());
    }

    @Test
    public void adButtonKeepsOneInterstitial() {
        Setting_activity activity = Robolectric.buildActivity(Setting_activity.class).setup().get();
        activity.findViewById(R.id.imageView).performClick();
        com.google.android.gms.ads.InterstitialAd first = activity.interstitialAd;
        activity.findViewById(R.id.imageView).performClick();
        // A second click must reuse the interstitial built by the first instead of creating
        // another.
        assertSame(first, activity.interstitialAd);
    }

    @Test
    public void shareButtonUsesTheMarketsStore() {
        Setting_activity activity = Robolectric.buildActivity(Setting_activity.class).setup().get();
        String[] pages = {"https://play.google.com/store/apps/details?id=renlaren.hadiskasa&hl=en",
                "bazaar://details?id=renlaren.hadiskasa", "https://myket.ir/app/renlaren.hadiskasa/?lang=fa"};
        // finally resets the static market even when an assertion fails, so other tests do not
        // inherit market 3.
        try {
            for (int market = 1; market <= 3; market++) {
                // Market 1 expects the Play page, 2 the bazaar link and 3 the myket page, as
                // pages[market - 1].
                Constant.market = market;
                activity.findViewById(R.id.imageView2).performClick();
                Intent share = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_SEND, share.getAction());
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(pages[market - 1]));
            }
        } finally {
            Constant.market = 1;
        }
    }
}
