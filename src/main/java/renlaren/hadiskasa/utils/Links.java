/*
 * Builds every store link from the running package name, so the links follow the app's id.
 * rate_googleplay opens the Play page directly. The three share methods pass their store's page to
 * share, which sends it as plain text.
 */
package renlaren.hadiskasa.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import renlaren.hadiskasa.R;

/**
 * Store links for this app: rating on Google Play, and sharing the app's page on each store.
 */
public class Links {

    public void rate_googleplay(Context con) {
        con.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + con.getPackageName() + "&hl=en")));
    }

    public void share_googleplay(Context con) {
        share(con, "https://play.google.com/store/apps/details?id=" + con.getPackageName() + "&hl=en");
    }

    public void share_bazaar(Context con) {
        share(con, "bazaar://details?id=" + con.getPackageName());
    }

    public void share_myket(Context con) {
        share(con, "https://myket.ir/app/" + con.getPackageName() + "/?lang=fa");
    }

    private void share(Context con, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is share_text, a newline, then the link, so the shared text always ends with
        // the link.
        intent.putExtra(Intent.EXTRA_TEXT, con.getString(R.string.share_text) + "\n" + link);
        con.startActivity(intent);
    }
}
