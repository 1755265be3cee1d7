/*
 * Launches one activity of the app under Robolectric with native graphics on a 360x640dp xhdpi
 * screen, prints its shown view tree and renders the decor view to target/screen.png.
 * registerRecordings must run before the activity is built, so that the shadow player knows a
 * duration for each recording id in MainActivity.RECORDINGS. The activity class comes from the
 * screen system property and defaults to MainActivity. print walks the tree depth first, adding
 * two spaces of indent per level.
 */
package renlaren.hadiskasa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app under Robolectric, its host here: mvn -q test -Dtest=StartApp
 * (-Dscreen=Setting_activity, Matn or liveall.BaseActivity opens another screen). Prints the
 * visible views and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** The host's part: tells the player how long each placeholder recording is (15 minutes). */
    public static void registerRecordings() {
        for (int recording : MainActivity.RECORDINGS) {
            // Each id becomes an android.resource URI under the app package; the MediaInfo gives
            // 15*60*1000 = 900000 ms of duration and 0 ms of preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://renlaren.hadiskasa/" + recording),
                    new ShadowMediaPlayer.MediaInfo(15 * 60 * 1000, 0));
        }
    }

    @Test
    public void start() throws Exception {
        registerRecordings();
        // The name is resolved relative to renlaren.hadiskasa, so liveall.BaseActivity means a
        // subpackage; asSubclass throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> screen = Class.forName("renlaren.hadiskasa." + System.getProperty("screen", "MainActivity"))
                .asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume until it is visible; the
        // intent carries the int extra key=1 for screens that read it.
        Activity activity = Robolectric.buildActivity(screen, new android.content.Intent().putExtra("key", 1)).setup().get();
        // Idling the main looper runs posted tasks first, so layout is finished before the tree is
        // printed and the root is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size, which must be nonzero or createBitmap
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view, String indent) {
        // isShown is false when this view or any ancestor is not visible, so returning here skips
        // the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Ids of zero or below, such as View.NO_ID (-1), print no name; a TextView with id title
        // showing Hi prints as: TextView #title "Hi".
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
