/*
 * Loads every hadith row from the database into a list and plays one of four bundled recordings.
 * It keeps the highlighted row in step with playback. onCreate wires the drawer, the background
 * and the list, then calls loadRecitation. loadRecitation builds the player and reads each row's
 * start time from the asset that belongs to the saved reciter. The tick, posted in onResume and
 * removed in onPause, writes the row under the playback position into the static PlayingItemPost
 * and asks the adapter to redraw. onResume rebuilds the player when Setting_activity.changemadah
 * is set.
 */
package renlaren.hadiskasa;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import renlaren.hadiskasa.database.DBHelper;
import renlaren.hadiskasa.database.Rc_doaAdapter;
import renlaren.hadiskasa.liveall.BaseActivity;
import renlaren.hadiskasa.utils.Constant;
import renlaren.hadiskasa.utils.Setting;
import renlaren.hadiskasa.utils.Utilities;

/**
 * The main screen: the rows of the hadith, the chosen reciter's recording and the drawer menu.
 * While the recording plays, a tick follows its position and moves the highlighted row.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Player of the current recording. loadRecitation replaces it, and onDestroy releases it and
     * sets it to null.
     */
    public static MediaPlayer mp;
    public static ImageView play;
    /**
     * Index of the row the recording is in now. loadRecitation sets it to 0 and tick moves it.
     */
    public static int PlayingItemPost;

    /** Recordings of reciters 1 to 4, in the order of the madah setting. */
    static final int[] RECORDINGS = {R.raw.madah1, R.raw.madah2, R.raw.madah3, R.raw.madah4};
    /**
     * Time between two checks of the playback position.
     */
    static final int TICK_MS = 500;

    Setting setting = new Setting();
    Utilities utilities = new Utilities();
    Rc_doaAdapter adapter;
    /** Start time of each row in the current recording, in ms. */
    List<Integer> times;
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Finds the last row whose start time is at or before the playback position. With times 0,
     * 188000, 212000 and position 200000 it picks row 1, because 212000 is past 200000. With an
     * empty or one-entry list it stays at row 0.
     */
    Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mp.isPlaying()) {
                int position = mp.getCurrentPosition();
                int row = 0;
                while (row + 1 < times.size() && times.get(row + 1) <= position) {
                    row++;
                }
                // Redraws the list only when the row changes, not on every tick.
                if (row != PlayingItemPost) {
                    PlayingItemPost = row;
                    adapter.notifyDataSetChanged();
                }
            }
            // Reposts even while paused, so the loop runs until onPause removes it.
            handler.postDelayed(this, TICK_MS);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        setting.ShowDrawerItem(this, drawerLayout);
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });
        findViewById(R.id.live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, BaseActivity.class));
            }
        });
        setting.SetFont(this, findViewById(R.id.textView), 1);

        LinearLayout mLayout = findViewById(R.id.mainbackground);
        // A night value of 0, which is also the default, means day mode. Any other value uses the
        // night image.
        if (setting.ReadPreference(this, "night", 0) == 0) {
            mLayout.setBackgroundColor(Color.WHITE);
        } else {
            mLayout.setBackgroundResource(R.mipmap.app_bg_night);
        }

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Takes every row in id order. The first DBHelper use creates the database and fills it
        // from the asset.
        adapter = new Rc_doaAdapter(this, new DBHelper(this).getAll());
        list.setAdapter(adapter);

        play = findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button toggles the player and swaps its icon to show the action the
                // next tap will take.
                if (mp.isPlaying()) {
                    mp.pause();
                    play.setImageResource(R.drawable.play);
                } else {
                    mp.start();
                    play.setImageResource(R.drawable.pause_circle);
                }
            }
        });
        // Must run after play is found, because loadRecitation sets the play icon.
        loadRecitation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The settings screen sets this flag when another reciter is chosen. The old player is
        // released before it is replaced. Clearing the flag keeps later resumes from rebuilding
        // the player again.
        if (Setting_activity.changemadah) {
            mp.release();
            loadRecitation();
            adapter.notifyDataSetChanged();
            Setting_activity.changemadah = false;
        }
        // Starts the tick loop. onPause removes it, so it runs only while this screen is in front.
        handler.post(tick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        mp = null;
    }

    /** Creates the player and reads the row times for the reciter saved in the settings. */
    void loadRecitation() {
        // The reciter number defaults to 1 and must be 1 to 4, since it indexes both the
        // recordings and the time files.
        int madah = setting.ReadPreference(this, setting.KeyShared(0), 1);
        mp = MediaPlayer.create(this, RECORDINGS[madah - 1]);
        // Picks the time file of the same reciter. Each line is one row's start time, which tomill
        // turns into ms.
        String sub = new String[]{Constant.sub1, Constant.sub2, Constant.sub3, Constant.sub4}[madah - 1];
        times = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(sub), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                times.add(utilities.tomill(line));
            }
        } catch (IOException e) {
            // A missing or unreadable time file stops the screen rather than leaving rows without
            // times.
            throw new RuntimeException(e);
        }
        // A new recording starts paused at the first row, so the icon and the row index are reset
        // to match.
        play.setImageResource(R.drawable.play);
        PlayingItemPost = 0;
    }
}
