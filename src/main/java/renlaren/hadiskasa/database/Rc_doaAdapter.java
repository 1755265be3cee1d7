/*
 * Shows a list of Doa entries as rows, each with an Arabic line and a translation line, and lets a
 * tap on a row move a shared media player to a fixed time for that row. onCreateViewHolder builds
 * holders whose constructor applies fonts, sizes and translation visibility from the "setting"
 * preferences once per holder. onBindViewHolder then fills the text, borders the row whose index
 * equals MainActivity.PlayingItemPost and picks text colors from the "night" preference. A tap
 * calls gotowithposition only while MainActivity.mp exists and is paused; that method turns the
 * row index and a stored value of 1, 2 or 3 into an "mm:ss" time, converts it with tomill, seeks,
 * starts playback and sets MainActivity.play to the pause image. The player, the highlighted index
 * and the play button are static fields of MainActivity, so this adapter reads and drives them but
 * holds no playback state of its own.
 */
package renlaren.hadiskasa.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import renlaren.hadiskasa.MainActivity;
import renlaren.hadiskasa.R;
import renlaren.hadiskasa.utils.Setting;
import renlaren.hadiskasa.utils.Utilities;

/**
 * The generic parameter is the inner ViewHolder, so onCreateViewHolder and onBindViewHolder work
 * with the holder's named view fields instead of looking views up again on each bind.
 */
public class Rc_doaAdapter extends RecyclerView.Adapter<Rc_doaAdapter.ViewHolder> {
    /**
     * Every preference read in this adapter goes through this helper: the night flag in
     * onBindViewHolder and the value that picks a timestamp column in gotowithposition.
     */
    Setting setting = new Setting();
    Utilities utilities = new Utilities();
    /**
     * Backing list: its size is the item count, and entry i feeds row i, so row indices are also
     * the keys that gotowithposition switches on.
     */
    private List<Doa> mValues;
    /**
     * Used for resources, assets, preferences and the system service; the inner ViewHolder reads
     * it as well, which is why that class is not static.
     */
    Context CONtext;
    Vibrator vib;
    public Rc_doaAdapter(Context context, List<Doa> items) {
        // The list is stored by reference, not copied, so changes the caller makes to it appear in
        // counts and binds once RecyclerView is told about them.
        mValues = items;
        CONtext = context;
        vib = (Vibrator) CONtext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; passing the parent
        // still lets the layout's own layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item, parent, false);
        // Fonts, sizes and translation visibility are set in this constructor, so they stay fixed
        // for the holder's whole life, across every later rebind.
        return new ViewHolder(view);
    }

    /**
     * Runs for each row that is newly shown or recycled. Because holders are reused, every visual
     * property here is set in both branches, so nothing from a holder's previous row carries over.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // RecyclerView asks only for positions below getItemCount, so this get stays in range as
        // long as the list has not changed without a notification.
        Doa doa = mValues.get(position);

        // Both views are filled even when the holder hid the translation, because visibility was
        // decided once at construction and not here.
        holder.itm_arabi.setText(doa.getarabi());
        holder.itm_farsi.setText(doa.getfarsi());
        // Only the row whose index equals the static playing index gets the border drawable. For
        // example, with PlayingItemPost at 5, row 5 is bordered and rows 4 and 6 are cleared.
        if(MainActivity.PlayingItemPost==position){
            holder.card.setBackgroundDrawable(CONtext.getResources().getDrawable(R.drawable.border));
        }else{
            // This reset matters: without it, a recycled holder that once showed the playing row
            // would carry its border onto a different row.
            holder.card.setBackgroundColor(CONtext.getResources().getColor(android.R.color.transparent));
        }

        // A stored "night" value of 0 keeps the themed R.color.color1 text. Any other value, not
        // only 1, turns both lines white.
        if(setting.ReadPreference(CONtext,"night",0)==0){
            holder.itm_arabi.setTextColor(CONtext.getResources().getColor(R.color.color1));

            holder.itm_farsi.setTextColor(CONtext.getResources().getColor(R.color.color1));
        }
        else{
            holder.itm_arabi.setTextColor(Color.WHITE);
            holder.itm_farsi.setTextColor(Color.WHITE);

        }
        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // and it captures this bind's position.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          // Taps are ignored when the player is absent or already playing, so a row can be jumped
          // to only while playback is paused or stopped. This null check is also what shields
          // gotowithposition, which dereferences mp without checking.
          if(MainActivity.mp!=null) {
              if(!MainActivity.mp.isPlaying()){
                  // The index passed is the one captured at bind time. It matches the tapped row
                  // as long as the list has not shifted since that bind.
                  gotowithposition(position);
                  // Logs each accepted tap's index at error level under the tag "tester=> ".
                  Log.e("tester=> ", "" + position);
              }
          }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts straight from the list, so an empty list shows no rows and no tap can reach
        // gotowithposition.
        return mValues.size();
    }
    @Override
    public long getItemId(int position) {
        // The index itself is the id, so an id names a slot in the list rather than a particular
        // Doa, and moving an item changes its id.
        return position;
    }
    /**
     * Settings are read once per holder in this constructor. Changing the font, size or
     * translation preference therefore affects only holders created afterwards, such as those of a
     * new adapter, and not holders already on screen or in the recycle pool.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView itm_arabi;
        public final TextView itm_farsi;

        /**
         * Row container that receives both the highlight background and the click listener; mView
         * is kept but not styled here.
         */
        RelativeLayout card;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            // Each lookup needs R.layout.item to contain these ids. A missing id leaves the field
            // null, and the first setText, setTypeface or listener call on it throws.
            card=view.findViewById(R.id.card);
            itm_arabi=view.findViewById(R.id.itm_arabi);
            itm_farsi=view.findViewById(R.id.itm_farsi);


            // Reads the private "setting" preferences file. The keys used below are font_type,
            // font_size and tarjome, each with its own fallback value.
            SharedPreferences settings = CONtext.getSharedPreferences("setting", Context.MODE_PRIVATE);


            // The Arabic face is loaded from the asset named by font_type, or from Neirizi.ttf
            // when that key is absent. createFromAsset throws if no asset has that name, so any
            // stored name must match an asset file exactly.
            Typeface Tf_arabi=Typeface.createFromAsset(CONtext.getAssets(),settings.getString("font_type","Neirizi.ttf"));
            // The translation face is always the fixed sans.ttf asset, whatever the preferences
            // say.
            Typeface Tf_farsi=Typeface.createFromAsset(CONtext.getAssets(),"sans.ttf");


            // Both sizes come from the same font_size key but with different fallbacks, and the
            // Arabic line is always 5 larger. For example, a stored 16 gives Arabic 21 and
            // translation 16; with no stored value, Arabic gets 12 + 5 = 17 while the translation
            // gets 14.
            int sizeArabi=settings.getInt("font_size",12)+5;
            int sizefarsi=settings.getInt("font_size",14);

            // Only the value 1 shows the translation, and a missing key counts as 1, so
            // translations show by default. GONE rather than INVISIBLE lets the row shrink to the
            // Arabic line alone.
            if (settings.getInt("tarjome",1)==1) {
                itm_farsi.setVisibility(View.VISIBLE);
            } else {
                itm_farsi.setVisibility(View.GONE);
            }



            itm_arabi.setTypeface(Tf_arabi);
            // setTextSize with a bare number uses scaled pixels, so the system font scale also
            // applies on top of these sizes.
            itm_arabi.setTextSize(sizeArabi);

            itm_farsi.setTypeface(Tf_farsi);
            itm_farsi.setTextSize(sizefarsi);

        }

    }
    /**
     * Chooses one of three timestamp columns by the result of setting.ReadPreference(CONtext,
     * setting.KeyShared(0), 1) and seeks to the time listed for row i. Only rows 0 to 71 and the
     * values 1, 2 and 3 lead to a seek. Any other row or value skips every branch, and playback
     * simply resumes from the current position.
     */
    public void gotowithposition(int i){
        // Within each column the times rise with the row index, from 00:00 at row 0 to 14:33,
        // 12:30 and 14:34 at row 71 for values 3, 2 and 1. Row order and audio order therefore
        // match, and a new row's times fit between its neighbours'.
        switch (i){
            // Row 0 starts at the very beginning in all three columns: tomill("00:00") gives 0 ms.
            case 0:
            {
                // The preference is read afresh for each comparison. The three ifs are separate,
                // not chained, but since the stored value is a single number, at most one of them
                // matches.
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    // Each seek line works in two steps. tomill already seeks and starts the
                    // player, and then its returned millisecond value goes to seekTo again, so the
                    // player lands on the same point twice.
                    MainActivity.mp.seekTo(tomill("00:00"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("00:00"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("00:00"));
                }
            }
            break;
            // Row 1 is the first where the columns differ: values 3 and 2 use 00:08, while value 1
            // uses 03:08, which tomill turns into (3 * 60 + 8) * 1000 = 188000 ms.
            case 1:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("00:08"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("00:08"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("03:08"));
                }
            }
            break;
            // Row 2 still shares one time between values 3 and 2: 00:22, that is 22000 ms, against
            // 03:20, or 200000 ms, for value 1.
            case 2:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("00:22"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("00:22"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("03:20"));
                }
            }
            break;
            // From row 3 on, values 3 and 2 part as well: 00:37 for value 3 against 00:34 for
            // value 2, that is 37000 ms against 34000 ms.
            case 3:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("00:37"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("00:34"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("03:32"));
                }
            }
            break;
            case 4:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("00:47"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("00:42"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("03:40"));
                }
            }
            break;
            // The minutes field first becomes non-zero for value 3 here: "01:02" gives 1 * 60 + 2
            // = 62 seconds, or 62000 ms.
            case 5:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("01:02"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("00:55"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("03:52"));
                }
            }
            break;
            // Traced for value 1: "04:09" gives 4 * 60 + 9 = 249 seconds, which becomes 249000 ms
            // for seekTo.
            case 6:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("01:24"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("01:12"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("04:09"));
                }
            }
            break;
            case 7:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("01:40"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("01:25"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("04:20"));
                }
            }
            break;
            case 8:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("01:50"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("01:35"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("04:29"));
                }
            }
            break;
            // Row 9 for value 3 falls on a whole minute: "02:00" gives 120 seconds, or 120000 ms,
            // and the zero seconds field parses as 0.
            case 9:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("02:00"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("01:44"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("04:36"));
                }
            }
            break;
            case 10:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("02:09"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("01:54"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("04:44"));
                }
            }
            break;
            case 11:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("02:24"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("02:03"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("04:54"));
                }
            }
            break;
            case 12:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("02:37"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("02:13"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("05:03"));
                }
            }
            break;
            case 13:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("02:47"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("02:20"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("05:10"));
                }
            }
            break;
            case 14:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("02:54"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("02:27"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("05:16"));
                }
            }
            break;
            case 15:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("03:01"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("02:35"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("05:22"));
                }
            }
            break;
            case 16:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("03:09"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("02:41"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("05:29"));
                }
            }
            break;
            case 17:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("03:19"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("02:51"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("05:37"));
                }
            }
            break;
            case 18:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("03:29"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("03:00"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("05:45"));
                }
            }
            break;
            case 19:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("03:43"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("03:11"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("05:54"));
                }
            }
            break;
            case 20:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("03:57"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("03:26"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("06:04"));
                }
            }
            break;
            case 21:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("04:05"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("03:33"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("06:10"));
                }
            }
            break;
            case 22:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("04:16"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("03:43"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("06:19"));
                }
            }
            break;
            case 23:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("04:29"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("03:55"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("06:30"));
                }
            }
            break;
            case 24:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("04:38"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("04:04"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("06:38"));
                }
            }
            break;
            case 25:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("04:48"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("04:10"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("06:44"));
                }
            }
            break;
            case 26:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("04:58"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("04:17"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("06:51"));
                }
            }
            break;
            case 27:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("05:09"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("04:30"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("07:01"));
                }
            }
            break;
            case 28:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("05:27"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("04:42"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("07:13"));
                }
            }
            break;
            case 29:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("05:43"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("04:56"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("07:25"));
                }
            }
            break;
            // Row 30 traced for value 2: "05:05" gives 5 * 60 + 5 = 305 seconds, or 305000 ms.
            case 30:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("05:54"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("05:05"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("07:34"));
                }
            }
            break;
            case 31:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("06:00"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("05:13"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("07:39"));
                }
            }
            break;
            case 32:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("06:14"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("05:23"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("07:49"));
                }
            }
            break;
            case 33:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("06:22"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("05:30"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("07:55"));
                }
            }
            break;
            case 34:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("06:37"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("05:40"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("08:06"));
                }
            }
            break;
            case 35:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("06:43"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("05:46"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("08:11"));
                }
            }
            break;
            case 36:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("06:57"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("05:57"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("08:24"));
                }
            }
            break;
            case 37:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("07:10"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("06:11"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("08:34"));
                }
            }
            break;
            case 38:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("07:18"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("06:17"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("08:40"));
                }
            }
            break;
            case 39:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("07:41"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("06:31"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("08:52"));
                }
            }
            break;
            // Row 40 for value 1 is "08:59", the largest seconds field a real clock time can show:
            // 8 * 60 + 59 = 539 seconds, 539000 ms.
            case 40:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("07:51"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("06:39"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("08:59"));
                }
            }
            break;
            case 41:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("08:14"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("06:54"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("09:14"));
                }
            }
            break;
            case 42:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("08:29"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("07:06"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("09:27"));
                }
            }
            break;
            case 43:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("08:43"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("07:16"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("09:36"));
                }
            }
            break;
            case 44:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("08:54"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("07:25"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("09:47"));
                }
            }
            break;
            // Row 45 for value 1 is the first time with a two-digit minute: substring(0, 2) is
            // "10", giving 600 seconds, or 600000 ms.
            case 45:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("09:13"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("07:41"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("10:00"));
                }
            }
            break;
            case 46:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("09:31"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("07:57"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("10:13"));
                }
            }
            break;
            case 47:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("09:45"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("08:08"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("10:29"));
                }
            }
            break;
            // Row 48 for value 3: "10:08" gives 608 seconds, or 608000 ms, while value 2 at
            // "08:27" gives 507000 ms, so the columns here are 101 seconds apart.
            case 48:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("10:08"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("08:27"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("10:45"));
                }
            }
            break;
            case 49:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("10:23"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("08:38"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("10:58"));
                }
            }
            break;
            case 50:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("10:33"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("08:46"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("11:07"));
                }
            }
            break;
            case 51:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("10:45"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("08:58"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("11:16"));
                }
            }
            break;
            case 52:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("10:57"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("09:07"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("11:25"));
                }
            }
            break;
            case 53:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("11:18"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("09:22"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("11:38"));
                }
            }
            break;
            case 54:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("11:34"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("09:36"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("11:49"));
                }
            }
            break;
            case 55:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("11:43"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("09:44"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("11:58"));
                }
            }
            break;
            case 56:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("11:53"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("09:53"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("12:07"));
                }
            }
            break;
            case 57:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("12:04"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("10:02"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("12:18"));
                }
            }
            break;
            case 58:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("12:11"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("10:08"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("12:24"));
                }
            }
            break;
            case 59:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("12:23"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("10:22"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("12:36"));
                }
            }
            break;
            case 60:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("12:31"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("10:28"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("12:43"));
                }
            }
            break;
            case 61:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("12:41"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("10:36"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("12:52"));
                }
            }
            break;
            case 62:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("12:54"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("10:48"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("13:03"));
                }
            }
            break;
            case 63:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("13:03"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("10:56"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("13:11"));
                }
            }
            break;
            case 64:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("13:13"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("11:09"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("13:19"));
                }
            }
            break;
            case 65:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("13:25"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("11:20"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("13:28"));
                }
            }
            break;
            case 66:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("13:37"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("11:30"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("13:39"));
                }
            }
            break;
            case 67:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("13:50"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("11:44"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("13:51"));
                }
            }
            break;
            case 68:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("13:58"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("11:53"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("13:59"));
                }
            }
            break;
            // The columns are independent lists rather than offsets of one another. In row 69,
            // value 3's 14:11 is one second later than value 1's 14:10, the reverse of most rows.
            case 69:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("14:11"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("12:07"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("14:10"));
                }
            }
            break;
            case 70:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("14:24"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("12:20"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("14:25"));
                }
            }
            break;
            // Row 71 is the last index with a case. Any row beyond it in a longer list matches
            // nothing and only resumes playback.
            case 71:
            {
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==3){
                    MainActivity.mp.seekTo(tomill("14:33"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==2){
                    MainActivity.mp.seekTo(tomill("12:30"));
                }
                if(setting.ReadPreference(CONtext,setting.KeyShared(0),1)==1){
                    MainActivity.mp.seekTo(tomill("14:34"));
                }
            }
            break;
        }
        // Runs after every index, with or without a case, so an accepted tap always starts
        // playback. For rows with a case, the player was already started inside tomill, and this
        // call repeats it. mp is not checked for null here.
        MainActivity.mp.start();
        // The shared play button is switched to the pause image. PlayingItemPost is not changed
        // and no row is rebound here, so the border moves only when that field changes and rows
        // are bound again.
        MainActivity.play.setImageResource(R.drawable.pause_circle);

    }
    // Parses an "mm:ss" string, seeks the player there, starts it and returns the position in ms.
    private int tomill(String time){

        // The format is fixed-width: exactly two minute digits at indices 0 and 1, one separator
        // character at index 2 that is skipped, and seconds from index 3 to the end. A one-digit
        // minute such as "3:08" breaks it, because "3:" makes Integer.parseInt throw a
        // NumberFormatException.
        var minutes=time.substring(0, 2);
        var seconds=time.substring(3);
        // Seconds are not capped at 59, so "00:75" would give 75 seconds. Worked case: "03:20"
        // gives 3 * 60 + 20 = 200 seconds.
        var totalsecond= (Integer.parseInt(minutes)*60)+ Integer.parseInt(seconds);
        // Milliseconds are the unit MediaPlayer.seekTo takes. The int cast loses nothing here,
        // since two two-digit fields give at most 99 * 60 + 99 = 6039 seconds, which is 6039000
        // ms.
        var millisecondtotal=(int)TimeUnit.SECONDS.toMillis(totalsecond);
        // Seeking and starting happen here as a side effect, so every call from gotowithposition
        // begins playback before the caller's own seekTo and start run.
        MainActivity.mp.seekTo(millisecondtotal);
        MainActivity.mp.start();
        // The returned value is what the caller passes straight to seekTo a second time.
        return millisecondtotal;
    }



}
