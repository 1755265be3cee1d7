/*
 * Lists a fixed set of live video streams and hands the chosen one to an outside player app whose
 * package is packageMXPlayer, or offers a store link to get that app. onCreate wires each stream
 * tile with the same chain: a network check, then an install check, then an ACTION_VIEW intent
 * restricted to that package. Constant.market picks the store link, the share method, the download
 * button text and the ad view's visibility. A tap on imageView loads an interstitial ad, and the
 * fields interstitialAd and showWhenLoaded control when it is shown. Missing permissions are
 * requested at start.
 */
package renlaren.hadiskasa.liveall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import renlaren.hadiskasa.R;
import renlaren.hadiskasa.liveall.Utils.AppAssistant;
import renlaren.hadiskasa.liveall.Utils.TinyDB;
import renlaren.hadiskasa.liveall.Utils.VideoStructure;
import renlaren.hadiskasa.utils.Constant;
import renlaren.hadiskasa.utils.Links;
import renlaren.hadiskasa.utils.SessionManager;
import renlaren.hadiskasa.utils.Setting;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;

public class BaseActivity extends AppCompatActivity
{
    Context context;
    /**
     * Built from the base context in onCreate; every stream tile uses it for the network and
     * install checks.
     */
    AppAssistant appAssistant;

    Links lin = new Links();
    SessionManager session;
    InterstitialAd interstitialAd;
    /**
     * Set true by a tap and cleared just before the ad shows. A load that finishes later shows the
     * ad only if a tap is still waiting, and it shows only once per tap.
     */
    boolean showWhenLoaded;
    Setting setting = new Setting();

    TextView download_alert, video_alert;
    Button download_btn;
    /**
     * Stream addresses handed to the player. LINK1, LINK2, LINK3 and LINK6 go through
     * StartLinkWithMXPlayer; LINK5 is sent by the layou5 handler without a MIME type.
     */
    public  static  final  String LINK1 = "https://wpc.55d6d.deltacdn.net/3055D6D/teb002/55D6D-channel7/1.m3u8?v=2769304959";
    public static final String LINK2 = "https://wpc.55d6d.deltacdn.net/3055D6D/teb002/55D6D-channel8/1.m3u8?v=92059363";
    public static final String LINK3 = "https://stream.alkafeel.net/live/alkafeel/rAa5PGot5/chunklist_w1283713766.m3u8";
    public static final String LINK4_1 = "http://185.23.131.61/hls/rozeh_2.m3u8";
    public static final String LINK4_2 = "http://185.23.131.61/hls/enghelab_2.m3u8";
    public static final String LINK4_3 = "http://185.23.131.61/hls/azadi_2.m3u8";
    public static final String LINK4_4 = "http://185.23.131.61/hls/jame_2.m3u8";
    public static final String LINK4_5 = "http://185.23.131.61/hls/jomhori_2.m3u8";
    public static final String LINK4_6 = "http://185.23.131.61/hls/tv_2.m3u8";
    public static final String LINK5 = "rtmp://live.jamkaran.ir:1935/live/cam";
    public static final String LINK6 = "https://stream.alkafeel.net/live/alkafeel/rAa5PGot4/manifest.m3u8";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;
    /**
     * Used three ways: as the install check target, as the intent package so only that app
     * receives the stream, and as the id in every store URL.
     */
    public static final String packageMXPlayer = "com.mxtech.videoplayer.ad";
    DrawerLayout drawer;

    RecyclerView video_recycler;
    TextView title_main;
    List<VideoStructure> list = new ArrayList<>();
    /**
     * Replaced with a new BottomsheetDialog on each layou4 tap. Being static, it holds the last
     * one shown, not one per activity.
     */
    public static  BottomSheetDialogFragment bottomSheetDialogFragment;
    TinyDB tinyDB;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_fragment);

        // AlertNotMXPlayer builds its dialog from this field, and the layou4 handler casts it to
        // FragmentActivity, so it must be this activity.
        context=this;

        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        appAssistant=new AppAssistant(getBaseContext());
        tinyDB=new TinyDB(getBaseContext());
        title_main=findViewById(R.id.header);
        title_main.setTypeface(AppAssistant.FONT);
        // Any permission in the permissions array that is not yet granted is requested here; the
        // answer arrives later in onRequestPermissionsResult, and the boolean result is not used.
        checkPermissions();

        // Market 1 shows the ad view and 2 or 3 hide it; any other value leaves the visibility set
        // by the layout.
        if(Constant.market==1){
            findViewById(R.id.ad).setVisibility(View.VISIBLE);
        }

        if(Constant.market==2){
            findViewById(R.id.ad).setVisibility(View.INVISIBLE);
        }

        if(Constant.market==3){
            findViewById(R.id.ad).setVisibility(View.INVISIBLE);
        }


        findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Constant.market==1){
                    lin.share_googleplay(context);
                }

                if(Constant.market==2){
                    lin.share_bazaar(context);
                }

                if(Constant.market==3){
                    lin.share_myket(context);
                }
            }
        });

        // Must exist before the imageView tap can run loadInterstitialAd, which reads the ad unit
        // id from session.getInitial().
        session=new SessionManager(BaseActivity.this);
        findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
            }
        });

        download_alert = findViewById(R.id.download_alert);
        download_alert.setTypeface(AppAssistant.FONT);
        download_btn =findViewById(R.id.download_btn);
        download_btn.setTypeface(AppAssistant.FONT);

        // As with the ad view, a market value outside 1 to 3 leaves the button text from the
        // layout.
        if(Constant.market==1){
            download_btn.setText("دانلود از گوگل پلی");
        }

        if(Constant.market==2){
            download_btn.setText("دانلود از بازار");
        }

        if(Constant.market==3){
            download_btn.setText("دانلود از مایکت");
        }

        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null when Constant.market is not 1, 2 or 3, and the null check below then
                // makes the tap do nothing.
                Intent intent = null;
                if(Constant.market == 1)
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="+packageMXPlayer+"&hl=en"));
                if(Constant.market == 2)
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("bazaar://details?id="+packageMXPlayer));
                if(Constant.market == 3)
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://myket.ir/app/"+packageMXPlayer+"/?lang=fa"));

                if (intent != null)
                    startActivity(intent);
            }
        });

        findViewById(R.id.layou1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If there is no network, failedNetwork runs and the install check is skipped;
                // with a network but no player, the install prompt is shown instead. layou2,
                // layou2_1 and layou3 repeat this with LINK2, LINK6 and LINK3.
                if(appAssistant.isNetworkAvailable(context))
                    if(appAssistant.isAppInstalled(context,packageMXPlayer))
                        StartLinkWithMXPlayer(LINK1);
                    else
                        AlertNotMXPlayer();
                else
                    AppAssistant.failedNetwork(context);
            }
        });

        findViewById(R.id.layou2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context))
                    if(appAssistant.isAppInstalled(context,packageMXPlayer))
                        StartLinkWithMXPlayer(LINK2);
                    else
                        AlertNotMXPlayer();
                else
                    AppAssistant.failedNetwork(context);
            }
        });

        findViewById(R.id.layou2_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context))
                    if(appAssistant.isAppInstalled(context,packageMXPlayer))
                        StartLinkWithMXPlayer(LINK6);
                    else
                        AlertNotMXPlayer();
                else
                    AppAssistant.failedNetwork(context);
            }
        });


        findViewById(R.id.layou3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context))
                    if(appAssistant.isAppInstalled(context,packageMXPlayer))
                       StartLinkWithMXPlayer(LINK3);
                    else
                        AlertNotMXPlayer();
                else
                    AppAssistant.failedNetwork(context);
            }
        });


        findViewById(R.id.layou4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other tiles, this one checks only the network and not the player
                // install, and opens a bottom sheet instead of a link.
                if(appAssistant.isNetworkAvailable(context))
                {

                        bottomSheetDialogFragment = new BottomsheetDialog();
                        // The cast holds because this activity extends AppCompatActivity, a
                        // FragmentActivity. A fragment that has not yet been added has a null tag,
                        // so the sheet is shown with no tag.
                        bottomSheetDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

                }
                else
                    AppAssistant.failedNetwork(context);
            }
        });

        findViewById(R.id.layou5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context))
                    if(appAssistant.isAppInstalled(context,packageMXPlayer))
                    {
                        // Built by hand with setData only, so LINK5 is sent with no MIME type,
                        // while StartLinkWithMXPlayer sends video/h264.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage(packageMXPlayer);
                        Uri myUri = Uri.parse(LINK5);
                        intent.setData(myUri);
                        startActivity(intent);
                        Toast.makeText(context, "امکان قطع بودن سرورهای پخش در برخی ساعات شبانه روز وجود دارد.", Toast.LENGTH_LONG).show();
                    }

                    else
                        AlertNotMXPlayer();
                else
                    AppAssistant.failedNetwork(context);
            }
        });
    }

    /**
     * Sends the link to the player package with setDataAndType, since calling setData and setType
     * one after the other would clear the value set first. The toast is shown right after the
     * player is started.
     */
    public void StartLinkWithMXPlayer(String link)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(packageMXPlayer);
        Uri streamUri = Uri.parse(link);
        intent.setDataAndType(streamUri, "video/h264");
        startActivity(intent);
        Toast.makeText(context, "امکان قطع بودن سرورهای پخش در برخی ساعات شبانه روز وجود دارد.", Toast.LENGTH_LONG).show();
    }

    public void showInterstitialAd() {
        // The field is null until loadInterstitialAd has run at least once. The ad shows once it
        // has loaded, and only if a tap asked for it.
        if (interstitialAd != null && showWhenLoaded && interstitialAd.isLoaded()) {
            showWhenLoaded = false;
            interstitialAd.show();
        }
    }

    private void loadInterstitialAd() {
        // The first tap builds the InterstitialAd and it is kept. The ad unit id comes from
        // session.getInitial().
        showWhenLoaded = true;
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId(session.getInitial());
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // A second tap after a finished load skips the request, and the showInterstitialAd call at
        // the end then shows the ad at once.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(adRequest);
        }
        // A new listener replaces the old one on every call; onAdLoaded routes through
        // showInterstitialAd, so the showWhenLoaded check still applies.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitialAd();
            }

            @Override
            public void onAdClosed() {
                // After the ad is closed, the same instance reloads, so the next tap can show it
                // at once.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Covers the case where the ad was already loaded, because then onAdLoaded will not fire
        // for this tap.
        showInterstitialAd();
    }

    /**
     * The dialog cannot be cancelled, so it closes only through a button. The positive button
     * builds the same market-based store intent as download_btn, and the negative button only
     * closes the dialog.
     */
    public void AlertNotMXPlayer()
    {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage("برای پخش زنده اماکن مذهبی می بایست اپلیکیشن قدرتمند Mx Player را بر روی دستگاه خود نصب نمایید")
                .setPositiveButton("دانلود میکنم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = null;
                        if (Constant.market == 1)
                            intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageMXPlayer + "&hl=en"));
                        if (Constant.market == 2)
                            intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("bazaar://details?id=" + packageMXPlayer));
                        if (Constant.market == 3)
                            intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://myket.ir/app/" + packageMXPlayer + "/?lang=fa"));

                        if (intent != null)
                            startActivity(intent);
                    }
                }).setCancelable(false)
                .setNegativeButton("بیخیال", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();

        ((TextView)alertDialog.findViewById(android.R.id.message)).setTypeface(AppAssistant.FONT);
        ((TextView)alertDialog.findViewById(android.R.id.button1)).setTypeface(AppAssistant.FONT);
        ((TextView)alertDialog.findViewById(android.R.id.button2)).setTypeface(AppAssistant.FONT);
    }

    /**
     * Collects each permission in the permissions array that is not yet granted and asks for all
     * of them in one request. Returns true only when nothing is missing.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The success toast depends on grantResults[0] alone, which with the one-entry permissions
        // array is the only result. A cancelled request gives an empty array, so no toast is
        // shown.
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppAssistant.ShowToast(getApplicationContext(), "دسترسی ها با موفقیت داده شدند", 1);
                }
            }
        }

    }

    /**
     * An instance field, filled when the object is built and so before onCreate, which is why
     * checkPermissions sees it even though it is declared lower down.
     */
    String[] permissions=new String[]{
            ACCESS_NETWORK_STATE
    };

    /**
     * Wraps the base context with CalligraphyContextWrapper so that Calligraphy's font settings
     * reach the views inflated by this activity.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
