/*
 * Holds the live screen's font and thin wrappers: network state comes from ConnectionDetector and
 * install state from Setting. Constructing an instance loads the font into the static FONT. Each
 * new instance replaces the font, and any code reading FONT needs one instance built first.
 */
package renlaren.hadiskasa.liveall.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import renlaren.hadiskasa.R;
import renlaren.hadiskasa.utils.ConnectionDetector;
import renlaren.hadiskasa.utils.Setting;

/**
 * Helpers of the live broadcasts screen: the app font, the network and install checks, and
 * messages.
 */
public class AppAssistant {
    public static Typeface FONT;

    public AppAssistant(Context context) {
        FONT = Typeface.createFromAsset(context.getAssets(), "font/sans.ttf");
    }

    public boolean isNetworkAvailable(Context context) {
        return new ConnectionDetector(context).isConnectingToInternet();
    }

    public boolean isAppInstalled(Context context, String packageName) {
        return Setting.isAppInstalled(context, packageName);
    }

    public static void failedNetwork(Context context) {
        // Shows the no_network string as a long toast.
        ShowToast(context, context.getString(R.string.no_network), Toast.LENGTH_LONG);
    }

    public static void ShowToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
