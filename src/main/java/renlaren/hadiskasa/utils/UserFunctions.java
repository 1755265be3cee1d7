/*
 * Bundles network and UI helpers around a context; the constructor sets up a JSON parser, a
 * connection detector, the "tv" preferences file and a SessionManager for the instance methods. It
 * offers an MD5 hex digest, two connectivity checks (one delegated to the detector, one that runs
 * a single ping), a long toast with white text where the toast still has a view, and a fetch of an
 * ads list as JSON.
 */
package renlaren.hadiskasa.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;

public class UserFunctions {

    public JSONParser jsonParser;
    private Context ctx;
    private ConnectionDetector cd;

    public Toast toast;

    private SharedPreferences setting;

    /**
     * Holds the preferences file name opened into the setting field.
     */
    private class Shared{

        public static final String PREFS = "tv";
    }

    private SessionManager session;



    public Dialog dialog;



    public UserFunctions(Context con) {

        ctx = con;

        jsonParser = new JSONParser();
        cd = new ConnectionDetector(ctx);
        setting = ctx.getSharedPreferences(Shared.PREFS, Context.MODE_PRIVATE);

        session = new SessionManager(ctx);




    }

    public static final String md5(final String toEncrypt) {

        try {

            // MD5 yields 16 bytes, so a successful result is 32 lowercase hex characters; an
            // unavailable algorithm gives an empty string instead.
            final MessageDigest digest = MessageDigest.getInstance("md5");

            digest.update(toEncrypt.getBytes());

            final byte[] bytes = digest.digest();

            final StringBuilder sb = new StringBuilder();

            for (int i = 0; i < bytes.length; i++) {

                // Masking with 0xFF turns a signed byte into 0 to 255: byte -1 gives 255, "ff";
                // byte 10 gives "a", padded below to "0a" so each byte takes two characters.
                String s = Integer.toHexString(bytes[i] & 0xFF);

                while (s.length() < 2) {

                    s = "0" + s;

                }

                sb.append(s);

            }

            return sb.toString();

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();

        }

        return "";

    }





    public boolean isConnectingToInternet() {

        return cd.isConnectingToInternet();

    }





    public boolean isOnline() {
        Runtime runtime = Runtime.getRuntime();

        try {
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8");
            // waitFor blocks the calling thread until ping exits; exit code 0 means one reply came
            // back, and any failure to start or an interrupt returns false.
            int exitValue = ipProcess.waitFor();
            return (exitValue == 0);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return false;
    }




    public void toast(String text) {

        toast = Toast
                .makeText(ctx, text, Toast.LENGTH_LONG);

        // The default toast view is a LinearLayout whose first child is the message TextView. Text
        // toasts of apps targeting Android 11 or later have no view; those keep the system's style.
        if (toast.getView() instanceof LinearLayout) {
            LinearLayout toastLayout = (LinearLayout) toast.getView();

            TextView toastTV = (TextView) toastLayout.getChildAt(0);

            toastTV.setTextColor(Color.WHITE);

            toastTV.setShadowLayer(0, 0, 0, Color.WHITE);
        }

        toast.show();



    }








    public JSONArray  Ads(){

        String url = "http://ads.example/getlist/tabligh.php";

        ArrayList<NameValuePair> qparams = new ArrayList<NameValuePair>();



        // Sends the fixed URL with an empty parameter list and returns whatever the parser gives
        // back.
        return jsonParser.getJSONFromUrl(url, qparams);

    }




}
