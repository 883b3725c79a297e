/*
 * Launches the app's launcher activity under Robolectric with the test server and the host player
 * running. It then prints every window's visible text and saves a PNG of each window. The native
 * graphics mode makes the screenshots real renderings.
 */
package com.zendarel.wear;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the app under Robolectric as the host, against the catalogue stand-in.
 * The application is the manifest's; this launches the manifest's launcher activity, lets the main
 * looper run, then prints what each window shows and saves a screenshot of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.server();
        TestSupport.hostPlayer();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // the watch's own id, which the system gives every device
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3e7d1c09b24f68");
        // The launcher class comes from the manifest's launch intent, so the test follows
        // whichever activity the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, and passes it the launch
        // intent.
        Robolectric.buildActivity(launcher, launch).setup();
        // The start.seconds property sets the wait, 3 s by default; for example,
        // -Dstart.seconds=10 waits 10 s.
        long until = System.currentTimeMillis() + Long.getLong("start.seconds", 3) * 1000;
        TestSupport.waitFor("the first screen", () -> System.currentTimeMillis() > until);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Every root view open at this point, such as the activity and any dialogs or toasts.
        String[] names = windows.getViewRootNames();
        for (int i = 0; i < names.length; i++) {
            View root = windows.getRootView(names[i]);
            System.out.println("== window " + names[i]);
            print(root, "  ");
            // Bitmap.createBitmap rejects a zero size, so a window without a size gets its text
            // printed but no screenshot.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(shot));
                // Files are numbered by window index and written under target/, relative to the
                // working directory.
                File file = new File("target/screen-" + i + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  screenshot: " + file);
            }
        }
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children print at the same indent, so the output is a flat list in tree order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
