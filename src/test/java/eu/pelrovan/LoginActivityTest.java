/*
 * Runs LoginActivity under Robolectric against a local HttpServer that PanelServer serves from
 * panel.txt, with the Sync.PANEL system property pointing at it. Each test either fills the form
 * or seeds the preferences. It then waits, idling the main looper, for the worker thread and the
 * download to report back. Finally it checks the stored preferences, the latest toast or the next
 * started activity.
 */
package eu.pelrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import eu.pelrovan.activities.LoginActivity;
import eu.pelrovan.activities.MainActivity;
import eu.pelrovan.utils.Sync;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private HttpServer panel;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        panel = PanelServer.start("stubs/panel/panel.txt");
        // This is set before any activity is built, so the app's panel requests go to the port
        // this server was given.
        System.setProperty(Sync.PANEL, "http://127.0.0.1:" + panel.getAddress().getPort() + "/get.php");
        // These are the default preferences LoginActivity reads, and Robolectric resets them
        // between tests.
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        panel.stop(0);
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        // Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each time
        // so that runOnUiThread and download callbacks run. On timeout it returns quietly and
        // leaves the failure to the assertion.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private LoginActivity logIn(String username, String password) {
        // setup() runs onCreate through onResume, so with no stored login the form exists to fill
        // in.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    private Intent startedActivity(final LoginActivity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in next[0]
        // instead of asking twice.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void goodLoginStoresItAndListsThePanelsChannels() throws Exception {
        Intent next = startedActivity(logIn("demo", "demo"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(preferences.getBoolean("initdone", false));
        assertEquals("demo", preferences.getString("username", null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // The panel refuses this pair, so no preference may be written.
        logIn("demo", "yanlis");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Kullanıcı adı veya şifre hatalı", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.contains("initdone"));
    }

    @Test
    public void emptyFieldAsksForBoth() {
        logIn("demo", "");
        // No waiting is needed here, because the empty-field toast is shown synchronously inside
        // the click.
        assertEquals("Kullanıcı adı ve şifre giriniz", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.contains("initdone"));
    }

    @Test
    public void storedLoginFetchesTheListAgainWithoutForm() throws Exception {
        // A stored login makes onCreate skip the form. The cached list is deleted first, so a
        // non-empty file afterwards proves it was downloaded again.
        preferences.edit().putBoolean("initdone", true).putString("username", "ayse").putString("password", "1234").commit();
        File list = new File(RuntimeEnvironment.getApplication().getCacheDir(), "list.m3u");
        list.delete();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(activity.findViewById(R.id.login));
        assertEquals(MainActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertTrue(list.length() > 0);
    }
}
