/*
 * Collects UI helpers shared across screens: building the right-hand navigation drawer and
 * handling its clicks, reading and writing ints in the "setting" preferences file, and applying
 * the bundled font to views or app-wide. It also checks whether a package is installed, runs a
 * short vibration gated by a stored flag, and maps an int to a preference key. The rate and share
 * rows of the drawer delegate to a Links instance held in a field.
 */
package renlaren.hadiskasa.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

import renlaren.hadiskasa.Matn;
import renlaren.hadiskasa.R;
import renlaren.hadiskasa.Setting_activity;

public class Setting {
    /**
     * Shared by the drawer's click listener for the rate and share rows.
     */
    Links lin=new Links();
    // 1 => Drawer Menu
    public void ShowDrawerItem(final Context con, final DrawerLayout drawerLayout)
    {


        // ---- Drawer Menu To Right-----------------
        DrawerAdapter adapter = new DrawerAdapter(con, R.layout.drawer_item,
                new ObjectItem[]{
                        new ObjectItem(R.drawable.settings, "تنظیمات"),
                        new ObjectItem(R.drawable.pencil, Constant.menu_matn),
                        new ObjectItem(R.drawable.star, "امتیاز دهی به برنامه"),
                        new ObjectItem(R.drawable.share_variant, "ارسال برنامه به دوستان"),

                        new ObjectItem(R.drawable.help, "راهنما"),

                });

        // The drawer list is looked up on the context's Activity, so con must be an Activity whose
        // layout contains R.id.right_drawer.
        ListView list =(ListView) ((Activity) con).findViewById(R.id.right_drawer);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                // Positions follow the order of the array above: 0 settings screen, 1 Matn
                // activity with extra key=1, 2 rate, 3 share, 4 help; reordering the array changes
                // which action a row runs. Every branch first closes the drawer from the end edge.
                if(position==0){
                    drawerLayout.closeDrawer(Gravity.END);

                    con.startActivity(new Intent(con,Setting_activity.class));

                }

                // ----------------------------------------------------------------

                if(position==1){
                    drawerLayout.closeDrawer(Gravity.END);

                    Intent i=new Intent(con,Matn.class);
                    i.putExtra("key", 1);
                    con.startActivity(i);
                }



                if(position==2){
                    drawerLayout.closeDrawer(Gravity.END);

                    lin.rate_googleplay(con);

                }



                if(position==3){
                    drawerLayout.closeDrawer(Gravity.END);

                    lin.share_googleplay(con);

                }

                if(position==4){
                    drawerLayout.closeDrawer(Gravity.END);





                    // The help dialog is built anew on each click, is cancelable, and its ok view
                    // dismisses it.
                    final Dialog helpDialog = new Dialog(con);
                    helpDialog.setContentView(R.layout.helpdialog);
                    helpDialog.setCancelable(true);

                    TextView texthelp=helpDialog.findViewById(R.id.texthelp);
                    Typeface typeface = Typeface.createFromAsset(con.getAssets(), "sans.ttf");
                    texthelp.setTypeface(typeface);


                    TextView okhelp=helpDialog.findViewById(R.id.okhelp);

                    okhelp.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            helpDialog.dismiss();
                        }
                    });

                    helpDialog.show();

                }





            }
        });


        //-----------------------------------------------------------------------------
    }

    // 2 => Write Default Sharedpreference
    public Boolean WritePreference(Context con, String key, int var){
        // Writes into the "setting" file that Vibrate also reads; commit is synchronous, and the
        // method returns true whatever commit reports.
        SharedPreferences preferences = con.getSharedPreferences("setting",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, var);
        editor.commit();

        return true;
    }

    // 3 => Read Default Sharedpreference
    public int ReadPreference(Context con, String key,int defaultvar){
        // Returns defaultvar when the key is absent from the "setting" file.
        SharedPreferences preferences = con.getSharedPreferences("setting", Context.MODE_APPEND);
        return preferences.getInt(key, defaultvar);
    }

    //4 => Font Or Text All
    // 1 = TextView
    // 2 = Button
    // 3 = EditText
    // 4 = RadioButton
    public void SetFont(Context con, View view,int FontNumber){


        // ---------------------- Custom Font For EveryWhere---------------------
        Typeface typeface = Typeface.createFromAsset(con.getAssets(),"font/sans.ttf");

        // FontNumber picks the cast; a view of another type makes the cast throw, and numbers
        // outside 1 to 4 leave the view unchanged.
        if (FontNumber==1){
            ((TextView) view).setTypeface(typeface);
        }

        if (FontNumber==2){
            ((Button) view).setTypeface(typeface);
        }

        if (FontNumber==3){
            ((EditText) view).setTypeface(typeface);
        }
        if (FontNumber==4){
            ((RadioButton) view).setTypeface(typeface);
        }

    }

    // 5 => Set Font For All Application
    public void FontForAll(Context con){

        try {
            Typeface tf = Typeface.createFromAsset(con.getAssets(), "font/sans.ttf");
            // Replaces the static Typeface.SERIF field by reflection so code reading
            // Typeface.SERIF afterwards gets the bundled font; any failure, such as a missing
            // asset or field, is caught and ignored, leaving the system font in place.
            Field serifField = Typeface.class.getDeclaredField("SERIF");
            serifField.setAccessible(true);
            serifField.set(null, tf);
        } catch (Exception e) {

        }

    }

    // 6 => Is App Installed?
    public static boolean isAppInstalled(Context con,String packageName) {
        PackageManager pm = con.getPackageManager();
        boolean app_installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which is the
            // only path to false.
            pm.getApplicationInfo(packageName, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public void Vibrate(Context con){

        Vibrator v = (Vibrator) con.getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences preferences = con.getSharedPreferences("setting",Context.MODE_PRIVATE);

        // Vibrates for 60 ms unless the "vibre" int has been set to something other than 1; an
        // unset key counts as on.
        if(preferences.getInt("vibre", 1)==1){
            v.vibrate(60);
        }

    }


    public String KeyShared(int key){
        // Only 0 maps to a key ("madah"); every other value returns null.
        switch (key) {
            case 0:
             return "madah";



        }

        return null;
    }



}
