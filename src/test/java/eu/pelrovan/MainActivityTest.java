/*
 * Runs MainActivity under Robolectric on a four-channel playlist that is written to the cache as
 * list.m3u before each activity is built. It checks the listing, category buttons, search,
 * playback through MX Player, the menu dialogs and logout, and it also calls Parser and
 * Channel.loadImage directly. Row contents are read back through each row's ChannelBinding. idle()
 * advances the main looper by one second so that posted and delayed work finishes before the
 * checks.
 */
package eu.pelrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import eu.pelrovan.activities.LoginActivity;
import eu.pelrovan.activities.MainActivity;
import eu.pelrovan.activities.WebViewActivity;
import eu.pelrovan.databinding.ChannelBinding;
import eu.pelrovan.objects.Channel;
import eu.pelrovan.utils.Parser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String entry(String name, String group) {
        return "#EXTINF:-1 tvg-id=\"\" tvg-name=\"" + name + "\" tvg-logo=\"\" group-title=\"" + group + "\"," + name + "\nhttp://panel/" + name.length() + ".ts\n";
    }

    /**
     * The file order is the rank order expected on screen, and two entries share TR SPOR, so the
     * sport filter returns two rows.
     */
    private static final String LIST = "#EXTM3U\n" + entry("Kanal Bir", "TR ULUSAL") + entry("Spor Bir", "TR SPOR")
            + entry("Haber", "TR HABER") + entry("Spor Iki", "TR SPOR");

    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // The file is written before the activity is built because MainActivity reads it at start;
        // a test that needs a different file rebuilds the activity.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "list.m3u"))) {
            out.write(LIST.getBytes(StandardCharsets.UTF_8));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // idleFor runs the tasks due within one simulated second, not only those ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<String> titles() {
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        // Counts attached child views, so only rows that are laid out are listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((ChannelBinding) DataBindingUtil.getBinding(list.getChildAt(i))).title.getText().toString());
        }
        return titles;
    }

    private MaterialDialog chooseMenuItem(int id) {
        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        // Runs the menu item as if it had been chosen, then idles so that the dialog it opens
        // exists before it is fetched.
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsChannelsInRankOrderWithIcons() {
        assertEquals(Arrays.asList("Kanal Bir", "Spor Bir", "Haber", "Spor Iki"), titles());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ImageView icon = ((ChannelBinding) DataBindingUtil.getBinding(list.getChildAt(0))).icon;
        // A drawable here shows that Channel.loadImage set an image for an entry whose logo URL is
        // empty.
        assertTrue(icon.getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.edit_progress_bar).getVisibility());
    }

    @Test
    public void categoryButtonFiltersAndHighlights() {
        Button spor = activity.findViewById(R.id.trspor);
        spor.performClick();
        // The bar is visible right after the click and gone after idling, because the filtering
        // completes later on the looper and the bar follows it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_progress_bar).getVisibility());
        assertEquals(Arrays.asList("Spor Bir", "Spor Iki"), titles());
        assertEquals(View.GONE, activity.findViewById(R.id.edit_progress_bar).getVisibility());
        // The chosen button turns dark grey while the others stay white; clicking All turns Spor
        // white again.
        assertEquals(activity.getResources().getColor(R.color.colorDarkGrey), spor.getCurrentTextColor());
        Button all = activity.findViewById(R.id.tumu);
        assertEquals(activity.getResources().getColor(R.color.colorWhite), all.getCurrentTextColor());
        all.performClick();
        assertEquals(4, titles().size());
        assertEquals(activity.getResources().getColor(R.color.colorWhite), spor.getCurrentTextColor());
    }

    @Test
    public void searchMatchesGroupIgnoringCaseAndRankDigits() {
        idle();
        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
        // setQuery with submit false still delivers a text change, and "spor" matches the group TR
        // SPOR regardless of case.
        search.setQuery("spor", false);
        assertEquals(Arrays.asList("Spor Bir", "Spor Iki"), titles());
        // "3" matches Haber because ranks count file positions from 1: Kanal Bir 1, Spor Bir 2,
        // Haber 3.
        search.setQuery("3", false);
        assertEquals(Arrays.asList("Haber"), titles());
        search.setQuery("", false);
        assertEquals(4, titles().size());
    }

    private void install(String packageName) {
        // A bare PackageInfo is enough for the shadow package manager to list the package as
        // installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void tappedChannelOpensMxPlayerProBeforeFree() {
        install("com.mxtech.videoplayer.ad");
        install("com.mxtech.videoplayer.pro");
        titles();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("com.mxtech.videoplayer.pro", play.getPackage());
        assertEquals("http://panel/8.ts", play.getDataString());
        assertEquals("video/mp4", play.getType());
    }

    @Test
    public void tappedChannelWithoutMxPlayerOffersTheStore() {
        // With no MX Player installed, a tap opens a dialog instead of a player. Its positive
        // button must open the store page of the free package and close the dialog.
        titles();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void supportPageOpensInWebView() {
        // The expected URL is taken from the intent extra, not a fixed address.
        chooseMenuItem(R.id.canlidestek);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // Because setContentView(webView) is used, the WebView is the only child of
        // android.R.id.content.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(next.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void logOutForgetsLoginAndShowsLoginForm() {
        // Seeds a stored login so the test can see logout remove it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("initdone", true)
                .putString("username", "demo").putString("password", "demo").commit();
        // The positive button confirms logout: it must remove initdone and username and start
        // LoginActivity, which then shows its form because no login remains.
        chooseMenuItem(R.id.hesapcık).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("initdone"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("username"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.login).isShown());
    }

    @Test
    public void exitAsksFirstAndBackDoesNothing() {
        MaterialDialog dialog = chooseMenuItem(R.id.uygulamadancık);
        // The negative answer only closes the dialog, and Back leaves the activity running; only
        // the positive answer finishes it.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        chooseMenuItem(R.id.uygulamadancık).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsWithAnEmptyListWhenThePlaylistCacheIsGone() {
        // Deletes the file that setUp wrote and rebuilds the activity, so a missing playlist must
        // give an empty list rather than a crash.
        new File(app.getCacheDir(), "list.m3u").delete();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, titles().size());
    }

    private static List<Channel> parse(String list) {
        return new Parser().parse(new ByteArrayInputStream(list.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void parserCleansNamesAndSkipsMarkedEntries() {
        // Of the five entries, two are separator lines (a starred title and one framed by ==),
        // which must be dropped, leaving three channels.
        String list = "#EXTM3U\n" + entry("TR: Kanal Bir", "TR ULUSAL") + entry("***** SPOR *****", "TR SPOR")
                + entry("TR| Spor [HD]", "TR SPOR") + entry("== DE ==", "DE") + entry("DE: Erste", "DE");
        List<Channel> channels = parse(list);
        assertEquals(3, channels.size());
        // The prefix up to the colon or bar goes but the space after it stays; [HD] is removed
        // too, which leaves " Spor " with spaces on both sides.
        assertEquals(" Kanal Bir", channels.get(0).getItemTitle());
        assertEquals(1, (int) channels.get(0).getItemRank());
        assertEquals(" Spor ", channels.get(1).getItemTitle());
        assertEquals(" Erste", channels.get(2).getItemTitle());
        // The URL comes from the entry's own line: "DE: Erste" has 9 characters, which gives 9.ts.
        assertEquals("http://panel/9.ts", channels.get(2).getItemUrl());
        assertEquals("TR SPOR", channels.get(1).getItemGroup());
    }

    @Test
    public void parserStopsWhereThePlaylistEnds() {
        assertEquals(0, parse("#EXTM3U\n").size());
        // A trailing separator is skipped without adding a channel, so only one remains.
        assertEquals(1, parse("#EXTM3U\n" + entry("Kanal", "TR") + entry("***** SPOR *****", "TR SPOR")).size());
        List<Channel> last = parse("#EXTM3U\n" + entry("Kanal", "TR").split("\n")[0]);
        // An #EXTINF line with no URL line after it still yields a channel, whose URL is the empty
        // string.
        assertEquals("", last.get(0).getItemUrl());
    }

    @Test
    public void starredTitleGetsNoImage() {
        ImageView view = new ImageView(activity);
        // A title starting with * gets no image even though it has a logo URL, while a plain title
        // with an empty logo URL still gets a drawable.
        Channel.loadImage(view, new Channel(1L, 1, "http://panel/1.ts", "*Kanal", "http://logo/1.png", "TR"));
        assertNull(view.getDrawable());
        Channel.loadImage(view, new Channel(2L, 2, "http://panel/2.ts", "Kanal", "", "TR"));
        assertTrue(view.getDrawable() != null);
    }
}
