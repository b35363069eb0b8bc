/*
 * Walks each package's app from its splash screen to a search result list and saves a picture at
 * each stop. open builds an activity, makes it visible and drains the main looper. next opens
 * whichever activity the previous screen last started, so the walk follows the app's own intents.
 * Both walks use the garvefen R ids, which the two packages share.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import garvefen.example.ducthang.contact.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (see README): Robolectric hosts the app. Each package's FlashScreen starts, a tap
 * opens MainActivity past its first-run dialog, and a quick search reaches its result list on the
 * site stand-in; each screen reached is saved as target/screenshots/<package>-<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void garvefen() throws Exception {
        walk("garvefen");
    }

    @Test
    public void lanrotia() throws Exception {
        walk("lanrotia");
    }

    private static Activity open(Class<?> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().visible().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name, so one walk serves both packages; a
        // screen that started nothing leaves intent null, and the walk fails with a
        // NullPointerException.
        return open(Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static void walk(String name) throws Exception {
        Activity splash = open(Class.forName(name + ".example.ducthang.contact.FlashScreen"), null);
        Site.screenshot(splash.getWindow().getDecorView(), name + "-1-splash");
        splash.findViewById(R.id.lil1).performClick();
        Activity main = next(splash);
        // Once MainActivity is up, its first-run dialog is the newest alert dialog; tapping its
        // positive button dismisses it before the main screen is pictured.
        Dialog firstRun = ShadowAlertDialog.getLatestAlertDialog();
        Site.screenshot(firstRun.getWindow().getDecorView(), name + "-2-first-run");
        ((android.app.AlertDialog) firstRun).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Site.screenshot(main.getWindow().getDecorView(), name + "-3-main");
        ((EditText) main.findViewById(R.id.edtsearch1)).setText("ramos");
        main.findViewById(R.id.btnsearch).performClick();
        Activity results = next(main);
        ListView list = results.findViewById(R.id.listview);
        // The picture waits until the first result row exists and its image has a drawable, not
        // just until the list has rows.
        Site.idleUntil(() -> list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.imagehinhanh)).getDrawable() != null);
        // Half a second more of looper time lets delayed work posted by the list run before the
        // picture.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Site.screenshot(results.getWindow().getDecorView(), name + "-4-quick-search");
    }
}
