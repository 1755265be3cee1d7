/*
 * Settings screen that loads saved choices into switches and radio buttons, and writes each change
 * back at once with apply(). onCreate sets a light or dark theme from the night value read through
 * Setting. It then sets the text ad slot by Constant.market and wires the tarjome and night
 * switches, seven font buttons with a live preview, and four madah buttons. It ends with the vibre
 * switch in SwitchVibrate. A tap on the ad image builds an interstitial lazily.
 * loadInterstitialAd, showInterstitialAd and the ad listener share the showWhenLoaded flag, so an
 * ad is shown only after a tap asked for one.
 */
package renlaren.hadiskasa;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import renlaren.hadiskasa.utils.Constant;
import renlaren.hadiskasa.utils.Links;
import renlaren.hadiskasa.utils.SessionManager;
import renlaren.hadiskasa.utils.Setting;

public class Setting_activity extends AppCompatActivity {
    /**
     * Built in onCreate before the ad image gets its click listener, so loadInterstitialAd can
     * always read the ad unit id from it.
     */
    SessionManager session;
    InterstitialAd interstitialAd;
    /**
     * Set true by a tap and cleared just before showing. The reload that onAdClosed starts
     * therefore fires onAdLoaded without showing anything until the next tap.
     */
    boolean showWhenLoaded;

    Links lin = new Links();
    /**
     * Static, so it outlives this activity. Every madah click sets it to true; nothing here sets
     * it back to false.
     */
    public static boolean changemadah;
    /**
     * Opened on the "setting" file in onCreate, before any read or any listener that writes to it.
     */
    SharedPreferences shpSetting;
    Context context;
    Setting setting = new Setting();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Kept in a field so the anonymous listeners below can pass the activity to Setting, Links
        // and the asset manager.
        context = this;
        // Loaded from the assets "font/" folder, unlike the selectable fonts below, which are
        // loaded by bare file name from the assets root. createFromAsset fails at runtime if the
        // path is missing.
        Typeface typeface_title =Typeface.createFromAsset(getAssets(), "font/sans.ttf");
        setting.FontForAll(context);
        TextView textView_Title = findViewById(R.id.textView);
        textView_Title.setTypeface(typeface_title);
        shpSetting = getSharedPreferences("setting", MODE_PRIVATE);

        ImageView mImageViewMenu = findViewById(R.id.menu);
        mImageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A value of 0 gives a white background with black labels; any other value gives the night
        // background with white labels. The switch_night listener repeats both styles, so a change
        // to one must be copied to the other.
        int night = setting.ReadPreference(context, "night",0);
        if (night == 0) {

        LinearLayout mLayout = findViewById(R.id.mainbackground);
        mLayout.setBackgroundColor(Color.WHITE);

        TextView set_tarjome = findViewById(R.id.temp1);
        TextView set_page = findViewById(R.id.temp2);
        TextView set_vibre = findViewById(R.id.temp3);
        TextView set_font = findViewById(R.id.temp4);
        TextView set_motoon = findViewById(R.id.temp5);

        set_tarjome.setTextColor(Color.BLACK);
        set_page.setTextColor(Color.BLACK);
        set_vibre.setTextColor(Color.BLACK);
        set_font.setTextColor(Color.BLACK);
        set_motoon.setTextColor(Color.BLACK);

        } else {

        LinearLayout mLayout = findViewById(R.id.mainbackground);
        mLayout.setBackgroundResource(R.mipmap.app_bg_night);

        TextView set_tarjome = findViewById(R.id.temp1);
        TextView set_page = findViewById(R.id.temp2);
        TextView set_vibre = findViewById(R.id.temp3);
        TextView set_font = findViewById(R.id.temp4);
        TextView set_motoon = findViewById(R.id.temp5);

        set_tarjome.setTextColor(Color.WHITE);
        set_page.setTextColor(Color.WHITE);
        set_vibre.setTextColor(Color.WHITE);
        set_font.setTextColor(Color.WHITE);
        set_motoon.setTextColor(Color.WHITE);

        }

        // Show Text Advertise
        if (Constant.market == 1) {
            findViewById(R.id.ad).setVisibility(View.VISIBLE);
        }
        if (Constant.market == 2) {
            findViewById(R.id.ad).setVisibility(View.INVISIBLE);
        }
        if (Constant.market == 3) {
            findViewById(R.id.ad).setVisibility(View.INVISIBLE);
        }

        // Share link for the current market
        findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.market == 1) { lin.share_googleplay(context); }
                if (Constant.market == 2) { lin.share_bazaar(context); }
                if (Constant.market == 3) { lin.share_myket(context); }
            }
        });

        session = new SessionManager(this);

        // Interstitial ad
        ImageView setting_interstitial = findViewById(R.id.imageView);
        // Every tap goes through loadInterstitialAd, which either shows a loaded ad or asks for
        // one and shows it when it arrives.
        setting_interstitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadInterstitialAd();

            }
        });

        SwitchCompat switch_tarjome = findViewById(R.id.switch1);
        SwitchCompat switch_night = findViewById(R.id.switch2);

        RadioButton font1 = findViewById(R.id.font1);
        RadioButton font2 = findViewById(R.id.font2);
        RadioButton font3 = findViewById(R.id.font3);
        RadioButton font4 = findViewById(R.id.font4);
        RadioButton font5 = findViewById(R.id.font5);
        RadioButton font6 = findViewById(R.id.font6);
        RadioButton font7 = findViewById(R.id.font7);

        // Preview text whose typeface follows the selected font. It is final because the font
        // click handlers use it.
        final TextView testTextView = findViewById(R.id.testtext1);

        setting.SetFont(context, font1, 4);
        setting.SetFont(context, font2, 4);
        setting.SetFont(context, font3, 4);
        setting.SetFont(context, font4, 4);
        setting.SetFont(context, font5, 4);
        setting.SetFont(context, font6, 4);
        setting.SetFont(context, font7, 4);

        // Defaults to 1, so on a fresh install the switch starts checked; only a stored 0 unchecks
        // it. The initial state is set before the listener is attached, so restoring it does not
        // write anything back.
        if(shpSetting.getInt("tarjome", 1)== 0) {
            switch_tarjome.setChecked(false);
        } else {
            switch_tarjome.setChecked(true);
        }
        // Read straight from shpSetting with default 0, while the theme above reads "night"
        // through Setting.ReadPreference, also with default 0.
        if(shpSetting.getInt("night", 0)== 0) {
            switch_night.setChecked(false);
        } else {
            switch_night.setChecked(true);
        }
        // The default "Neirizi.ttf" checks font2 on a fresh install. If the stored name matches
        // none of the seven names, no button is checked, but the preview below still loads that
        // name.
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("AlQalamQuran.ttf")) {
            font1.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("Neirizi.ttf")) {
            font2.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("Mj_Cordoba.ttf")) {
            font3.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("Mj_Moshfegh.ttf")) {
            font4.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("OsmanTaha.ttf")) {
            font5.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("PDMS_Saleem.ttf")) {
            font6.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("QuranTaha.ttf")) {
            font7.setChecked(true);
        }
        // Uses the same stored name and default as the checks above, so the preview matches
        // whichever button is checked.
        Typeface typeface = Typeface.createFromAsset(getAssets(), shpSetting.getString("font_type", "Neirizi.ttf"));
        testTextView.setTypeface(typeface);

        // Attached after setChecked, so the switch's initial state does not fire it. Each toggle
        // stores 1 or 0 under "tarjome".
        switch_tarjome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    shpSetting.edit().putInt("tarjome",1).apply();
                } else {
                    shpSetting.edit().putInt("tarjome", 0).apply();
                }
            }
        });

        // Stores the new night value and re-themes this screen at once. It uses the same
        // background and label colors as the matching branch in onCreate, so the screen looks as
        // it would after reopening.
        switch_night.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    shpSetting.edit().putInt("night",1).apply();

                    LinearLayout mLayout = findViewById(R.id.mainbackground);
                    mLayout.setBackgroundResource(R.mipmap.app_bg_night);

                    TextView set_tarjome = findViewById(R.id.temp1);
                    TextView set_page = findViewById(R.id.temp2);
                    TextView set_vibre = findViewById(R.id.temp3);
                    TextView set_font = findViewById(R.id.temp4);
                    TextView set_motoon = findViewById(R.id.temp5);

                    set_tarjome.setTextColor(Color.WHITE);
                    set_page.setTextColor(Color.WHITE);
                    set_vibre.setTextColor(Color.WHITE);
                    set_font.setTextColor(Color.WHITE);
                    set_motoon.setTextColor(Color.WHITE);

                } else {
                    shpSetting.edit().putInt("night",0).apply();

                    LinearLayout mLayout = findViewById(R.id.mainbackground);
                    mLayout.setBackgroundColor(Color.WHITE);

                    TextView set_tarjome = findViewById(R.id.temp1);
                    TextView set_page = findViewById(R.id.temp2);
                    TextView set_vibre = findViewById(R.id.temp3);
                    TextView set_font = findViewById(R.id.temp4);
                    TextView set_motoon = findViewById(R.id.temp5);

                    set_tarjome.setTextColor(Color.BLACK);
                    set_page.setTextColor(Color.BLACK);
                    set_vibre.setTextColor(Color.BLACK);
                    set_font.setTextColor(Color.BLACK);
                    set_motoon.setTextColor(Color.BLACK);
                }
            }
        });

        // Each font button handler checks its own button and unchecks the other six, so only one
        // stays checked. It then stores the file name under "font_type" and previews that
        // typeface. A stored name must match one of the names tested above and an asset file in
        // the assets root.
        font1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font1.setChecked(true);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(false);
                shpSetting.edit().putString("font_type","AlQalamQuran.ttf").apply();

                Typeface typeface =Typeface.createFromAsset(context.getAssets(), "AlQalamQuran.ttf");
                testTextView.setTypeface(typeface);

            }
        });

        // Same pattern as font1. Neirizi.ttf is also the default used whenever "font_type" is
        // unset.
        font2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font1.setChecked(false);
                font2.setChecked(true);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(false);
                shpSetting.edit().putString("font_type", "Neirizi.ttf").apply();

                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Neirizi.ttf");
                testTextView.setTypeface(typeface);

            }
        });

        // Same pattern as font1, storing Mj_Cordoba.ttf.
        font3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(true);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(false);
                shpSetting.edit().putString("font_type", "Mj_Cordoba.ttf").apply();

                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Mj_Cordoba.ttf");
                testTextView.setTypeface(typeface);

            }
        });

        // Same pattern as font1, storing Mj_Moshfegh.ttf.
        font4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(true);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(false);
                shpSetting.edit().putString("font_type", "Mj_Moshfegh.ttf").apply();

                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Mj_Moshfegh.ttf");
                testTextView.setTypeface(typeface);

            }
        });

        // Same pattern as font1, storing OsmanTaha.ttf.
        font5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(true);
                font6.setChecked(false);
                font7.setChecked(false);
                shpSetting.edit().putString("font_type", "OsmanTaha.ttf").apply();

                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OsmanTaha.ttf");
                testTextView.setTypeface(typeface);

            }
        });

        // Same pattern as font1, storing PDMS_Saleem.ttf.
        font6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(true);
                font7.setChecked(false);
                shpSetting.edit().putString("font_type", "PDMS_Saleem.ttf").apply();

                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "PDMS_Saleem.ttf");
                testTextView.setTypeface(typeface);

            }
        });

        // Same pattern as font1, storing QuranTaha.ttf.
        font7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(true);
                shpSetting.edit().putString("font_type", "QuranTaha.ttf").apply();

                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "QuranTaha.ttf");
                testTextView.setTypeface(typeface);

            }
        });

        final RadioButton madah1 = findViewById(R.id.madah1);
        final RadioButton madah2 = findViewById(R.id.madah2);
        final RadioButton madah3 = findViewById(R.id.madah3);
        final RadioButton madah4 = findViewById(R.id.madah4);

        setting.SetFont(context, madah1, 4);
        setting.SetFont(context, madah2, 4);
        setting.SetFont(context, madah3, 4);
        setting.SetFont(context, madah4, 4);

        // The value under setting.KeyShared(0) defaults to 1 and maps 1 to 4 onto madah1 to
        // madah4. Example: a stored 3 checks only madah3. A value outside 1 to 4 leaves all four
        // unchecked.
        if (setting.ReadPreference(context, setting.KeyShared(0), 1) == 1) {
            madah1.setChecked(true);
        }
        if (setting.ReadPreference(context, setting.KeyShared(0), 1) == 2) {
            madah2.setChecked(true);
        }
        if (setting.ReadPreference(context, setting.KeyShared(0), 1) == 3) {
            madah3.setChecked(true);
        }
        if (setting.ReadPreference(context, setting.KeyShared(0), 1) == 4) {
            madah4.setChecked(true);
        }

        // Each madah handler checks its own button, unchecks the other three, and stores its
        // number (1 to 4) through Setting.WritePreference. It then sets changemadah, even when the
        // choice is unchanged.
        madah1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                madah1.setChecked(true);
                madah2.setChecked(false);
                madah3.setChecked(false);
                madah4.setChecked(false);

                setting.WritePreference(context,setting.KeyShared(0),1);
                changemadah = true;
            }
        });

        // Same pattern as madah1, storing 2.
        madah2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                madah1.setChecked(false);
                madah2.setChecked(true);
                madah3.setChecked(false);
                madah4.setChecked(false);

                setting.WritePreference(context,setting.KeyShared(0),2);
                changemadah = true;
            }
        });

        // Same pattern as madah1, storing 3.
        madah3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                madah1.setChecked(false);
                madah2.setChecked(false);
                madah3.setChecked(true);
                madah4.setChecked(false);

                setting.WritePreference(context,setting.KeyShared(0),3);
                changemadah = true;
            }
        });

        // Same pattern as madah1, storing 4.
        madah4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                madah1.setChecked(false);
                madah2.setChecked(false);
                madah3.setChecked(false);
                madah4.setChecked(true);

                setting.WritePreference(context,setting.KeyShared(0),4);
                changemadah = true;
            }
        });

        // Wired last; it uses shpSetting and context, which are set earlier in onCreate.
        SwitchVibrate();
    }

    /**
     * interstitialAd stays null until loadInterstitialAd has run once, so this can be called at
     * any time without failing. The ad shows once it has loaded, and only if a click asked for it.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && showWhenLoaded && interstitialAd.isLoaded()) {
            // Cleared before show(), so the next onAdLoaded, fired by the reload after closing,
            // finds the flag false and does not show again on its own.
            showWhenLoaded = false;
            interstitialAd.show();
        }
    }

    /**
     * The InterstitialAd is built on the first click, with its unit id taken from the session, and
     * kept. A click shows it at once if it has loaded; else a load is requested and onAdLoaded
     * shows it.
     */
    private void loadInterstitialAd() {
        // Set before any load is requested, so whichever comes first, an ad already loaded or the
        // onAdLoaded callback, shows the ad.
        showWhenLoaded = true;
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId(session.getInitial());
        }
        // An ad that is already loaded is not reloaded; it is shown by the showInterstitialAd call
        // at the end.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        // Once the ad is closed, another load is requested on the same object, so it holds a fresh
        // ad for the next click.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitialAd();
            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Shows at once if an ad was already loaded. Otherwise nothing happens until onAdLoaded
        // calls showInterstitialAd.
        showInterstitialAd();
    }

    /**
     * Restores the vibre switch from shpSetting, with default 1 so it starts checked on a fresh
     * install. It attaches the listener after setChecked so restoring the state does not fire it.
     */
    private void SwitchVibrate() {
        SwitchCompat switch_vibre = findViewById(R.id.switch3);

        if(shpSetting.getInt("vibre", 1)== 0) {
            switch_vibre.setChecked(false);
        } else {
            switch_vibre.setChecked(true);
        }

        switch_vibre.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Called on every toggle, in either direction, before the new value is written
                // under "vibre".
                setting.Vibrate(context);

                if(isChecked) {
                    shpSetting.edit().putInt("vibre",1).apply();

                } else {
                    shpSetting.edit().putInt("vibre", 0).apply();
                }
            }
        });
    }

}
