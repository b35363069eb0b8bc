package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start command need around the app: the site stand-in (stubs/fo4db, started
 * by Maven) reached over HTTPS, the WebView's part that Robolectric can't play, the main looper run
 * until network answers arrive, and screenshots.
 */
public final class Site {
    private Site() {
    }

    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Runs the main looper, its clock advancing, until the condition holds: Volley answers on it
     * from its own threads.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 50 ms, so about 15 s at most. idleFor only moves the looper's clock,
        // and the real sleep gives Volley's own threads time to post their answers.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Runs anything posted during the last sleep before the condition is checked one final
        // time.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the screen never got its data");
        }
    }

    /**
     * Plays the WebView: fetches the page it was given and hands its html to the app's
     * "HtmlViewer" bridge, as the page's injected script does on a device.
     */
    public static void playWebView(Activity activity, int webViewId) throws Exception {
        WebView webView = activity.findViewById(webViewId);
        showHTML(webView, fetch(shadowOf(webView).getLastLoadedUrl()));
    }

    /** Calls the WebView's bridge with a page's html on a thread of its own, as a device's WebView does. */
    public static void showHTML(WebView webView, String html) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("HtmlViewer");
        Throwable[] thrown = new Throwable[1];
        Thread javaBridge = new Thread(() -> {
            try {
                // The method is looked up by reflection, so any bridge object with
                // showHTML(String) works.
                bridge.getClass().getMethod("showHTML", String.class).invoke(bridge, "<head>" + html + "</head>");
            } catch (ReflectiveOperationException e) {
                // getCause unwraps InvocationTargetException to the exception the bridge itself
                // threw.
                thrown[0] = e.getCause();
            }
        });
        javaBridge.start();
        // Joins before idling so whatever the bridge posted to the main looper is already queued.
        javaBridge.join();
        if (thrown[0] != null) {
            throw new AssertionError("the bridge threw", thrown[0]);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the view (a window's decor view) into target/screenshots/name.png. */
    public static File screenshot(View view, String name) throws Exception {
        // The view must be laid out first, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
