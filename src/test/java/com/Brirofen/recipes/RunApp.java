/*
 * Launches the activity that this app's manifest lists for MAIN/LAUNCHER, using Robolectric with
 * native graphics and a fixed screen size. It lets the main looper run for a while, then prints
 * the visible text of the window and of any showing dialog and saves each one as a PNG. run starts
 * TagApiServer on port 80 before the activity exists and stops it in finally, so the server is
 * stopped even when a step throws. show calls print, which walks the view tree depth first, before
 * it draws the same root into a bitmap.
 */
package com.Brirofen.recipes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tagapi.TagApiServer;

/**
 * Starts the app as a user would: the tag API stand-in on 127.0.0.1:80 (the *.example hosts map there
 * through stubs/hosts), then the MAIN/LAUNCHER activity; prints the visible texts of the screen and of
 * its dialog, and draws them to target/screen.png (and target/dialog.png). Outside surefire's default
 * includes; run it with  mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        TagApiServer.start(80);
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            // setPackage limits the query to this app's own activities. The same intent later gets
            // the class name and is handed to the activity, so the activity sees a real launcher
            // intent.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
            List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
            // Only the first match is used. If no launcher activity resolves, get(0) throws
            // IndexOutOfBoundsException and finally still stops the server.
            String name = found.get(0).activityInfo.name;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // setup drives create, start, resume and visible, so the decor view is attached and
            // laid out before it is drawn.
            Activity activity = Robolectric.buildActivity(cls, main.setClassName(ctx, name)).setup().get();
            // Twenty-five rounds of idling with 20 ms sleeps give about half a second of wall
            // time. Work done on other threads can post back to the main looper, and each idle
            // runs whatever has been posted.
            for (int i = 0; i < 25; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            System.out.println("== " + name + " ==");
            show(activity.getWindow().getDecorView(), "target/screen.png");
            // getLatestDialog gives the most recently created dialog or null. A dialog that was
            // dismissed is skipped.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog ==");
                show(dialog.getWindow().getDecorView(), "target/dialog.png");
            }
        } finally {
            TagApiServer.stop();
        }
    }

    private static void show(View root, String file) throws Exception {
        print(root);
        // The bitmap takes the root's laid-out size. createBitmap throws IllegalArgumentException
        // for a zero width or height.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The relative path resolves against the process's working directory. FileOutputStream
        // fails if the target directory does not exist.
        File out = new File(file).getAbsoluteFile();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out);
    }

    /**
     * A view that is not VISIBLE prunes its whole subtree, so children of a GONE or INVISIBLE
     * group are never printed. Buttons and edit fields extend TextView, so they are printed too,
     * labelled by their class's simple name.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                System.out.println(v.getClass().getSimpleName() + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i));
            }
        }
    }
}
