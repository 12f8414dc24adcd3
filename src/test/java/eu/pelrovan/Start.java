/*
 * The launcher activity is found from the package's launch intent rather than a fixed class, and
 * the window's visible text is printed by walking its view tree.
 */
package eu.pelrovan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelrovan.utils.Sync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import panel.PanelServer;

/**
 * Starts the app as the phone would, under Robolectric, against the panel stand-in with its sample
 * data, and prints what the first screen shows. Not a test: README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        HttpServer panel = PanelServer.start("stubs/panel/panel.txt");
        System.setProperty(Sync.PANEL, "http://127.0.0.1:" + panel.getAddress().getPort() + "/get.php");
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launcher entry, so whatever activity the
        // manifest marks is the one that starts.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Panel: " + System.getProperty(Sync.PANEL));
        System.out.println("Screen: " + launcher.getSimpleName());
        print(first.getWindow().getDecorView());
        // The server is stopped only after printing, because setup() may already have started
        // requests against it.
        panel.stop(0);
    }

    private static void print(View view) {
        // isShown is false when this view or any of its ancestors is not visible, so a hidden
        // subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons and edit fields are TextViews too; an empty field prints its hint in
            // brackets instead.
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
