/*
 * Wraps the private preferences file named by PREF_NAME with typed getters and setters for a fixed
 * set of keys. The constructor opens the file and keeps one shared editor. Each setter writes its
 * value through that editor and commits synchronously, so the value is on disk when the setter
 * returns. Getters return an empty string or 0 when a key was never set.
 */
package renlaren.hadiskasa.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    SharedPreferences pref ;

    /**
     * Created once in the constructor and reused by every setter; each commit also writes any
     * other edits still pending on it.
     */
    SharedPreferences.Editor editor ;

    Context _context;

    // Sharedpref file name
    private static final String PREF_NAME = "kasa";

    /**
     * MODE_PRIVATE restricts the file to this app's user id.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // All Shared Preferences Keys
    private static final String id = "id";
    private static final String address = "address";
    private static final String initial = "initial";
    private static final String banner = "banner";
    private static final String appid = "appid";
    private static final String ads = "ads";
    private static final String ads_status = "adsstatus";
    private static final String rate = "rate";
    private static final String is_id = "is_id";



    // Constructor
    public SessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor=pref.edit();
    }



    /**
     * Stores with putInt, so getRate yields 0 until a rate is set; a null Integer would fail on
     * unboxing here.
     */
    public void setRate(Integer stat){

        editor.putInt(rate, stat);
        // commit changes
        editor.commit();
    }

    public Integer getRate(){
        return pref.getInt(rate, 0);
    }



    public String getIs_id(){
        return pref.getString(is_id,"");
    }

    public void setIs_id(String id){

        editor.putString(is_id, id);
        // commit changes
        editor.commit();
    }
    public String getId(){
        return pref.getString(id,"");
    }

    public void setId(String value){

        editor.putString(id, value);
        // commit changes
        editor.commit();
    }


    public String getAddress(){
        return pref.getString(address,"");
    }

    public void setAddress(String value){

        editor.putString(address, value);
        // commit changes
        editor.commit();
    }


    public String getInitial(){
        return pref.getString(initial,"");
    }

    public void setInitial(String ini){

        editor.putString(initial, ini);
        // commit changes
        editor.commit();
    }






    public String getBanner(){
        return pref.getString(banner,"");
    }

    public void setBanner(String url){

        editor.putString(banner, url);
        // commit changes
        editor.commit();
    }




    public String getAppid(){
        return pref.getString(appid,"");
    }

    public void setAppid(String app){

        editor.putString(appid, app);
        // commit changes
        editor.commit();
    }


    /**
     * ads and ads_status are separate keys: this one holds an int, the other a string.
     */
    public void setAds(int stat){

        editor.putInt(ads, stat);
        // commit changes
        editor.commit();
    }

    public int getAds(){
        return pref.getInt(ads, 0);
    }



    public void setAds_status(String stat){

        editor.putString(ads_status, stat);
        // commit changes
        editor.commit();
    }

    public String getAds_status(){
        return pref.getString(ads_status,"");
    }
}
