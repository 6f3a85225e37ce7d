/*
 * Launches one activity of the app inside a Robolectric test, prints the visible text of its
 * window and of any dialog still showing, then draws the window into a PNG file. start() resolves
 * the intent, builds the activity through setup, and lets pending main-looper work run. It then
 * passes the decor view to the recursive print() walk and prints the dialog afterwards under its
 * own header. The screenshot is drawn from the same decor view once printing is done.
 */
package com.galranex.scmc;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a phone would, with Robolectric as the phone: the manifest's launcher activity
 * (or -Dscreen=NAME, an activity of com.galranex.scmc.activity), under MyApplication. It prints the
 * texts the screen and its dialog show and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen");
        // Without -Dscreen the package manager's launch intent is used, which names the launcher
        // activity. Otherwise the simple name gets the activity package prepended, so
        // -Dscreen=MainActivity gives com.galranex.scmc.activity.MainActivity.
        Intent intent = screen == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, "com.galranex.scmc.activity." + screen);
        // The component's class is loaded so Robolectric builds that exact type. An unknown
        // -Dscreen name ends the test here with ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view is attached and laid out before it is read.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advances the main looper's clock by one second and runs tasks that fall due, such as
        // work posted or delayed from onCreate, so their results show in the output.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName());
        print(root);
        // Only the most recent dialog is examined, and only while it is showing; earlier or
        // dismissed dialogs are not printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the decor view's laid-out size. A width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, and the path is resolved against the working
        // directory the test runs in.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE is skipped along with its whole
     * subtree, so text inside a hidden or gone container never prints.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint. A hint is printed, in brackets, only when the text is empty,
            // and an empty view with no hint prints nothing.
            if (text.length() > 0) {
                System.out.println(text);
            } else if (hint != null) {
                System.out.println("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
