/*
 * Robolectric tests of MainActivity. They cover the database rows, the play button, the highlight
 * following the recording, row taps that seek, the reciter change on resume, the translation and
 * night settings, and the live control. The helpers build the screen, lay out a row so it gets a
 * view, read the play icon's resource and advance the main looper, which also runs the tick. setUp
 * registers the recordings and clears changemadah, because that flag and MainActivity's player and
 * row index are static and carry over between tests in one run.
 */
package renlaren.hadiskasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import renlaren.hadiskasa.database.Rc_doaAdapter;
import renlaren.hadiskasa.liveall.BaseActivity;
import renlaren.hadiskasa.utils.Setting;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Setting setting = new Setting();

    @Before
    public void setUp() {
        StartApp.registerRecordings();
        Setting_activity.changemadah = false;
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Scrolling alone binds nothing. The measure and layout at 1080x1920 make the list create the
     * row's view holder, so it can be found.
     */
    static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the resource the play button's current drawable was created from.
     */
    static int icon() {
        return shadowOf(MainActivity.play.getDrawable()).getCreatedFromResId();
    }

    /**
     * Idles the main looper for the given seconds, running posted work such as the half-second
     * tick. Passing 0 runs only the work already due.
     */
    static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void opensWithTheRowsOfTheDatabase() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.list);
        // The test database holds 72 rows. The first row shows its Arabic and Persian text.
        assertEquals(72, list.getAdapter().getItemCount());
        View first = row(activity, 0);
        assertEquals("الفقرة ١", ((TextView) first.findViewById(R.id.itm_arabi)).getText().toString());
        assertEquals("بند ۱", ((TextView) first.findViewById(R.id.itm_farsi)).getText().toString());
    }

    @Test
    public void playButtonStartsAndPausesTheRecitation() {
        MainActivity activity = start();
        assertEquals(R.drawable.play, icon());
        MainActivity.play.performClick();
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.pause_circle, icon());
        MainActivity.play.performClick();
        assertFalse(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.play, icon());
    }

    @Test
    public void highlightFollowsTheRecitation() {
        MainActivity activity = start();
        MainActivity.play.performClick();
        // After 189 s the position has passed row 1's start of 188000 ms but not row 2's, so the
        // tick sets the index to 1.
        advance(189); // reciter 1: row 1 starts at 03:08
        assertEquals(1, MainActivity.PlayingItemPost);
        MainActivity.play.performClick();

        // Tapping a row while paused seeks to its start, 539000 ms, and starts playback. One
        // second later the tick reports row 40.
        row(activity, 40).performClick(); // row 40 starts at 08:59
        advance(0);
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(539000, MainActivity.mp.getCurrentPosition());
        assertEquals(R.drawable.pause_circle, icon());
        advance(1);
        assertEquals(40, MainActivity.PlayingItemPost);
        // The position becomes 539000 + 1000 + 15000 = 555000, past row 41's start of 554000.
        advance(15); // row 41 starts at 09:14
        assertEquals(41, MainActivity.PlayingItemPost);
    }

    @Test
    public void aTapWhilePlayingIsIgnored() {
        MainActivity activity = start();
        MainActivity.play.performClick();
        // A tap while the recording plays does not seek, so the position stays under one second
        // and the row stays 0.
        row(activity, 10).performClick();
        advance(0);
        assertTrue(MainActivity.mp.getCurrentPosition() < 1000);
        advance(1);
        assertEquals(0, MainActivity.PlayingItemPost);
    }

    @Test
    public void gotowithpositionSeeksInTheReciterColumn() {
        MainActivity activity = start();
        Rc_doaAdapter adapter = (Rc_doaAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
        // Only the saved reciter changes between rounds while the player stays the same. Each
        // round checks the seek target for row 3 in that reciter's column.
        int[] expected = {212000, 34000, 37000}; // row 3 for reciters 1, 2, 3
        for (int madah = 1; madah <= 3; madah++) {
            setting.WritePreference(activity, setting.KeyShared(0), madah);
            adapter.gotowithposition(3);
            advance(0);
            assertEquals(expected[madah - 1], MainActivity.mp.getCurrentPosition());
            MainActivity.mp.pause();
        }
        // With reciter 4 saved, the call starts playback but leaves the position at 5000.
        setting.WritePreference(activity, setting.KeyShared(0), 4);
        MainActivity.mp.seekTo(5000);
        advance(0);
        adapter.gotowithposition(3);
        advance(0);
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(5000, MainActivity.mp.getCurrentPosition());
    }

    @Test
    public void rowsFollowTranslationAndNightSettings() {
        MainActivity day = start();
        TextView farsi = row(day, 0).findViewById(R.id.itm_farsi);
        assertEquals(View.VISIBLE, farsi.getVisibility());
        assertEquals(day.getResources().getColor(R.color.color1), farsi.getCurrentTextColor());

        setting.WritePreference(day, "tarjome", 0);
        setting.WritePreference(day, "night", 1);
        // The settings are read at creation, so a second screen is built after the preferences are
        // written.
        MainActivity night = start();
        View nightRow = row(night, 0);
        // Translation 0 hides the Persian text. Night 1 makes the Arabic white and sets the night
        // image behind the list.
        assertEquals(View.GONE, nightRow.findViewById(R.id.itm_farsi).getVisibility());
        assertEquals(Color.WHITE, ((TextView) nightRow.findViewById(R.id.itm_arabi)).getCurrentTextColor());
        assertEquals(R.mipmap.app_bg_night,
                shadowOf(night.findViewById(R.id.mainbackground).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aReciterChosenInSettingsIsUsedOnResume() {
        // A controller keeps the same screen so it can be paused and resumed the way a visit to
        // the settings screen would.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MediaPlayer before = MainActivity.mp;
        MainActivity.play.performClick();
        controller.pause();
        setting.WritePreference(controller.get(), setting.KeyShared(0), 2);
        // Stands in for the settings screen's reciter click.
        Setting_activity.changemadah = true;
        controller.resume();

        assertFalse(Setting_activity.changemadah);
        // Resume must build a new player, clear the flag and show the play icon, even though the
        // old player was playing.
        assertNotSame(before, MainActivity.mp);
        assertEquals(R.drawable.play, icon());
        MainActivity.play.performClick();
        // After 35 s the new reciter's row 3, starting at 34000 ms, must be highlighted.
        advance(35); // reciter 2: row 3 starts at 00:34
        assertEquals(3, MainActivity.PlayingItemPost);
    }

    @Test
    public void liveControlOpensTheBroadcasts() {
        MainActivity activity = start();
        // The live control starts the broadcast screen.
        activity.findViewById(R.id.live).performClick();
        assertEquals(BaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
