/*
 * Shows a searchable, filterable list of channels parsed from a cached m3u playlist and opens a
 * tapped channel in an external video player. `onCreate` parses the cache file into `dataArray`,
 * which always holds the full list. Category buttons and the search box both run `filter` over
 * that full list and replace the adapter's contents with the result, so filters never stack. Each
 * adapter edit calls `onEditStarted` and then `onEditFinished`, which fade a progress bar in and
 * out. The options menu opens web pages, logs out by clearing stored credentials, or leaves the
 * app.
 */
package eu.pelrovan.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter;
import com.tonyodev.fetch.Fetch;

import eu.pelrovan.R;
import eu.pelrovan.databinding.ActivityMainBinding;
import eu.pelrovan.objects.Channel;
import eu.pelrovan.utils.ChannelAdapter;
import eu.pelrovan.utils.Parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the listener for three things: search-text changes, the sorted adapter's edit start and
 * finish callbacks, and clicks on every category button.
 */
public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, SortedListAdapter.Callback, View.OnClickListener {


    /**
     * Sort order the adapter uses to place channels. It ranks by `getItemRank` ascending, whatever
     * order the filtered list arrives in.
     */
    private static final Comparator<Channel> COMPARATOR = new SortedListAdapter.ComparatorBuilder<Channel>()
            .setOrderForModel(Channel.class, new Comparator<Channel>() {
                @Override
                public int compare(Channel lhs, Channel rhs) {
                    // `signum` turns the rank difference into -1, 0 or 1. For ranks 3 and 7, 3-7 =
                    // -4 gives -1, so rank 3 comes first.
                    return Integer.signum(lhs.getItemRank()-rhs.getItemRank());
                }
            }).build();
    /**
     * Generated binding for activity_main. Provides the toolbar, the recycler view and the edit
     * progress bar used by the animation callbacks.
     */
    private ActivityMainBinding mBinding;
    /**
     * Holds only the subset currently shown. Each filter call replaces its whole contents.
     */
    private ChannelAdapter mAdapter;
    /**
     * The progress-bar fade that is running now. It is kept so the next edit callback can cancel
     * it before starting its own.
     */
    private Animator mAnimator;
    /**
     * Category buttons, all wired to `onClick` in `onCreate`. `resetButtonColor` must touch every
     * one of them, or an old highlight would stay dark.
     */
    private Button belgium, deutsch, france, hollanda, arabic, tumu, switz, romania, vip, portugal, ask, biyo, fantastik, russian,
            trulusal, trspor, trsinema, trbelgesel, trcocuk, poland, trhaber, trmuzik, trdizi, greece,
            dini, dizi, macera, kurgu, vod, egitim, bulgaria,espana; // Butonları tanımlıyoruz
    private RecyclerView mRecyclerView;
    /**
     * Full parsed playlist. Every filter reads from here, never from the adapter, so choosing a
     * new category or typing a new query starts again from all channels.
     */
    private ArrayList<Channel> dataArray;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // `setStatusBarColor` exists only from Lollipop on. It has no visible effect unless the
        // window draws the system bar backgrounds, hence the flag first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // Inflates the layout, sets it as the content view and returns the binding used for every
        // view reference below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Makes the bound toolbar the action bar, so `onCreateOptionsMenu` inflates the search and
        // menu items into it.
        setSupportActionBar(mBinding.toolBar);
        // Declared final so the anonymous click listener below can read it.
        final PackageManager pkg = getPackageManager();

        // Kanal tıklanınca MX Player ile aç, yüklü değilse yüklemeyi öner
        mAdapter = new ChannelAdapter(this, COMPARATOR, new ChannelAdapter.Listener() {
            @Override
            public void onExampleModelClicked(final Channel model) {

                if (isPackageInstalled("com.mxtech.videoplayer.pro",pkg)) {
                    // `setPackage` sends the VIEW intent straight to that package instead of
                    // showing a chooser. The MIME type is fixed to "video/mp4" for every channel
                    // URL.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse(model.getItemUrl()), "video/mp4");
                    i.setPackage("com.mxtech.videoplayer.pro");
                    startActivity(i);
                }
                else if(isPackageInstalled("com.mxtech.videoplayer.ad",pkg)) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse(model.getItemUrl()), "video/mp4");
                    i.setPackage("com.mxtech.videoplayer.ad");
                    startActivity(i);

                }
                else
                {
                    // Neither package is installed. The positive button opens the store listing
                    // for the second package, and the negative button only closes the dialog.
                    new MaterialDialog.Builder(MainActivity.this)
                            .title("Hata")
                            .content("MX Player cihazınızda yüklü değil. Yayını izleyebilmek için lütfen yükleyiniz")
                            .positiveText("Yükle")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent a = new Intent(Intent.ACTION_VIEW);
                                    a.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                                    // Restricts the store URI to the store app's package, so the
                                    // intent is not offered to other handlers.
                                    a.setPackage("com.android.vending");
                                    startActivity(a);
                                    dialog.dismiss();
                                }
                            })
                            .negativeText("İptal")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();

                }

            }
        });
        // Registers this activity for `onEditStarted` and `onEditFinished`, which run around each
        // `replaceAll` commit below.
        mAdapter.addCallback(this);
        // A vertical linear layout manager must be set before the adapter, or the recycler view
        // lays out nothing.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Butonları tanımlıyoruz.
        tumu = (Button)findViewById(R.id.tumu); tumu.setOnClickListener(this);
        // Each button is looked up and given this activity as its click listener. Three IDs
        // (vipfilm, askfilm, biofilm) differ from their field names, and `onClick` switches on
        // these IDs.
        romania = (Button)findViewById(R.id.romania); romania.setOnClickListener(this);
        switz = (Button)findViewById(R.id.switz); switz.setOnClickListener(this);
        portugal = (Button)findViewById(R.id.portugal); portugal.setOnClickListener(this);
        bulgaria = (Button) findViewById(R.id.bulgaria); bulgaria.setOnClickListener(this);
        russian = (Button) findViewById(R.id.russian); russian.setOnClickListener(this);
        poland = (Button) findViewById(R.id.poland); poland.setOnClickListener(this);
        espana = (Button) findViewById(R.id.espana); espana.setOnClickListener(this);
        greece = (Button) findViewById(R.id.greece); greece.setOnClickListener(this);
        trulusal = (Button) findViewById(R.id.trulusal); trulusal.setOnClickListener(this);
        trspor = (Button) findViewById(R.id.trspor); trspor.setOnClickListener(this);
        trsinema = (Button) findViewById(R.id.trsinema); trsinema.setOnClickListener(this);
        trbelgesel = (Button) findViewById(R.id.trbelgesel); trbelgesel.setOnClickListener(this);
        trcocuk = (Button) findViewById(R.id.trcocuk); trcocuk.setOnClickListener(this);
        trhaber = (Button) findViewById(R.id.trhaber); trhaber.setOnClickListener(this);
        trdizi = (Button) findViewById(R.id.trdizi); trdizi.setOnClickListener(this);
        trmuzik = (Button) findViewById(R.id.trmuzik); trmuzik.setOnClickListener(this);
        dini = (Button) findViewById(R.id.dini); dini.setOnClickListener(this);
        belgium = (Button) findViewById(R.id.belgium); belgium.setOnClickListener(this);
        france = (Button) findViewById(R.id.france); france.setOnClickListener(this);
        deutsch = (Button) findViewById(R.id.deutsch); deutsch.setOnClickListener(this);
        hollanda = (Button) findViewById(R.id.hollanda); hollanda.setOnClickListener(this);
        arabic = (Button) findViewById(R.id.arabic); arabic.setOnClickListener(this);
        vod = (Button) findViewById(R.id.vod); vod.setOnClickListener(this);
        macera = (Button) findViewById(R.id.macera); macera.setOnClickListener(this);
        kurgu = (Button) findViewById(R.id.kurgu); kurgu.setOnClickListener(this);
        vip = (Button) findViewById(R.id.vipfilm); vip.setOnClickListener(this);
        ask = (Button) findViewById(R.id.askfilm); ask.setOnClickListener(this);
        biyo = (Button) findViewById(R.id.biofilm); biyo.setOnClickListener(this);
        fantastik = (Button) findViewById(R.id.fantastik); fantastik.setOnClickListener(this);
        dizi = (Button) findViewById(R.id.dizi); dizi.setOnClickListener(this);
        egitim = (Button) findViewById(R.id.egitim); egitim.setOnClickListener(this);
        // Dark grey marks the active category. "tumu" starts highlighted because the list first
        // shows every channel.
        tumu.setTextColor(getResources().getColor(R.color.colorDarkGrey));

        // The playlist is read from list.m3u in the app cache directory. A missing file raises
        // `FileNotFoundException`, which is an `IOException`, so it lands in the catch block as
        // well.
        try {
            Parser parser = new Parser();
            File listFile = new File(getCacheDir().getAbsolutePath() + "/list.m3u");
            Log.d("File", listFile.getAbsolutePath());
            InputStream is = new FileInputStream(listFile);
            dataArray = parser.parse(is);
            Log.d("Channel Size",String.valueOf(dataArray.size()));
        } catch (IOException e) {
            e.printStackTrace();
            // An empty list keeps `dataArray` non-null, so later filters and the adapter get zero
            // channels instead of failing.
            dataArray = new ArrayList<>();
        }
        // Shows the full list at start-up. The commit also triggers the edit callbacks, so the
        // progress bar fades once here.
        mAdapter.edit().replaceAll(dataArray).commit();
    }

    /**
     * Returns true only when `getPackageInfo` finds the package. A missing package throws
     * `NameNotFoundException`, which becomes false. Flags 0 request no extra package details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Every case follows the same three steps: filter by the group text passed to `categoryQuery`,
     * whiten all buttons, then darken the clicked one. The reset must come before the highlight,
     * or the highlight would be overwritten. The category shown for a button is the string passed
     * here, not what its field name suggests.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            case R.id.tumu : {
                // The empty query matches every channel, because any string contains "", so this
                // restores the full list.
                categoryQuery("");
                resetButtonColor();
                tumu.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.trspor : {
                // Matching is case-insensitive on the group. "TR SPOR" becomes "tr spor" and
                // matches a group such as "TR SPOR HD" as well as "TR SPOR".
                categoryQuery("TR SPOR");
                resetButtonColor();
                trspor.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.trsinema : {
                // The digits here do not match on rank alone. `filter` checks whether the rank's
                // digits contain the whole lowercased query, and no rank string contains spaces or
                // letters.
                categoryQuery("TR SALON 1 - 20");
                resetButtonColor();
                trsinema.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.vod : {
                categoryQuery("TR SINEMA");
                resetButtonColor();
                vod.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.trulusal : {
                categoryQuery("TR ULTRAHD");
                resetButtonColor();
                trulusal.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.dini : {
                categoryQuery("TR ULUSAL");
                resetButtonColor();
                dini.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.trhaber : {
                categoryQuery("TR MUZIK");
                resetButtonColor();
                trhaber.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.trcocuk : {
                categoryQuery("TR COCUK");
                resetButtonColor();
                trcocuk.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.trbelgesel : {
                categoryQuery("TR BELGESEL");
                resetButtonColor();
                trbelgesel.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.trmuzik : {
                categoryQuery("TR HABER");
                resetButtonColor();
                trmuzik.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.dizi : {
                categoryQuery("TR DINI");
                resetButtonColor();
                dizi.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.trdizi : {
                categoryQuery("PELROVAN FILMLER");
                resetButtonColor();
                trdizi.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.macera : {
                categoryQuery("YERLİ KOMEDİ");
                resetButtonColor();
                macera.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.kurgu : {
                categoryQuery("KABARE VE TIYATRO");
                resetButtonColor();
                kurgu.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.deutsch : {
                categoryQuery("FRANSA-HOLLANDA");
                resetButtonColor();
                deutsch.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.askfilm : {
                categoryQuery("FRANCE VOD");
                resetButtonColor();
                ask.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.biofilm : {
                categoryQuery("POLAND");
                resetButtonColor();
                biyo.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.fantastik : {
                categoryQuery("GREECE");
                resetButtonColor();
                fantastik.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.hollanda : {
                categoryQuery("SCANDINAVIA");
                resetButtonColor();
                hollanda.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }

            case R.id.france : {
                categoryQuery("UNITED KINGDOM");
                resetButtonColor();
                france.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.egitim : {
                categoryQuery("ITALIA");
                resetButtonColor();
                egitim.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.vipfilm : {
                categoryQuery("BULGARIA");
                resetButtonColor();
                vip.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.espana : {
                categoryQuery("DEUTSCHLAND");
                resetButtonColor();
                espana.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.greece : {
                categoryQuery("DEUTSCH VOD");
                resetButtonColor();
                greece.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.poland : {
                categoryQuery("DISNEY DEUTSCH");
                resetButtonColor();
                poland.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.russian : {
                categoryQuery("ARABIA");
                resetButtonColor();
                russian.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.bulgaria : {
                categoryQuery("ADULT");
                resetButtonColor();
                bulgaria.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
                }
            case R.id.belgium : {
                categoryQuery("TR RADIO");
                resetButtonColor();
                belgium.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.arabic : {
                categoryQuery("TURK SINEMASI");
                resetButtonColor();
                arabic.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }

            case R.id.switz : {
                categoryQuery("TR MOVIE 2015-2016");
                resetButtonColor();
                switz.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.portugal : {
                categoryQuery("Russia");
                resetButtonColor();
                portugal.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }
            case R.id.romania : {
                categoryQuery("\u0420\u043e\u0441\u0441\u0438\u0301\u044f VOD");
                resetButtonColor();
                romania.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                break;
            }

        }
    }


    /**
     * Sets every category button back to white. A button left out of this list would keep its dark
     * highlight after another category is chosen.
     */
    private void resetButtonColor()
    {
        tumu.setTextColor(getResources().getColor(R.color.colorWhite));
        trulusal.setTextColor(getResources().getColor(R.color.colorWhite));
        trspor.setTextColor(getResources().getColor(R.color.colorWhite));
        trsinema.setTextColor(getResources().getColor(R.color.colorWhite));
        trbelgesel.setTextColor(getResources().getColor(R.color.colorWhite));
        trcocuk.setTextColor(getResources().getColor(R.color.colorWhite));
        trhaber.setTextColor(getResources().getColor(R.color.colorWhite));
        trdizi.setTextColor(getResources().getColor(R.color.colorWhite));
        trmuzik.setTextColor(getResources().getColor(R.color.colorWhite));
        dini.setTextColor(getResources().getColor(R.color.colorWhite));
        belgium.setTextColor(getResources().getColor(R.color.colorWhite));
        france.setTextColor(getResources().getColor(R.color.colorWhite));
        deutsch.setTextColor(getResources().getColor(R.color.colorWhite));
        hollanda.setTextColor(getResources().getColor(R.color.colorWhite));
        arabic.setTextColor(getResources().getColor(R.color.colorWhite));
        vod.setTextColor(getResources().getColor(R.color.colorWhite));
        macera.setTextColor(getResources().getColor(R.color.colorWhite));
        kurgu.setTextColor(getResources().getColor(R.color.colorWhite));
        vip.setTextColor(getResources().getColor(R.color.colorWhite));
        ask.setTextColor(getResources().getColor(R.color.colorWhite));
        biyo.setTextColor(getResources().getColor(R.color.colorWhite));
        fantastik.setTextColor(getResources().getColor(R.color.colorWhite));
        dizi.setTextColor(getResources().getColor(R.color.colorWhite));
        egitim.setTextColor(getResources().getColor(R.color.colorWhite));
        poland.setTextColor(getResources().getColor(R.color.colorWhite));
        espana.setTextColor(getResources().getColor(R.color.colorWhite));
        greece.setTextColor(getResources().getColor(R.color.colorWhite));
        russian.setTextColor(getResources().getColor(R.color.colorWhite));
        bulgaria.setTextColor(getResources().getColor(R.color.colorWhite));
        switz.setTextColor(getResources().getColor(R.color.colorWhite));
        portugal.setTextColor(getResources().getColor(R.color.colorWhite));
        romania.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Re-parses the same cache file into `dataArray`. On `IOException` it only prints the trace
     * and keeps the previous list.
     */
    private void setData()
    {

        try {
            Parser parser = new Parser();
            File listFile = new File(getCacheDir().getAbsolutePath() + "/list.m3u");
            Log.d("File", listFile.getAbsolutePath());
            InputStream is = new FileInputStream(listFile);
            dataArray = parser.parse(is);
            Log.d("Channel Size",String.valueOf(dataArray.size()));
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Reads index 254 and logs its ID, rank, title, URL and icon joined together.
        // `ArrayList.get` throws `IndexOutOfBoundsException` if the list has fewer than 255
        // entries.
        Channel test = dataArray.get(254);
        Log.d("Test",test.getItemID() + test.getItemRank() + test.getItemTitle() + test.getItemUrl() + test.getItemIcon());
    }

    // Başlığında sorgu geçen kanalları döndürür
    private ArrayList<Channel> searchData(String query, ArrayList<Channel> channels)
    {
        // Walks the list by index and keeps channels in their original order. Unlike `filter`,
        // this match is case-sensitive and checks the title rather than the group. An empty query
        // returns every channel.
        Integer size = channels.size();
        ArrayList<Channel> results = new ArrayList<>();
        for (Integer x = 0; x<size; x++)
        {
            if(channels.get(x).getItemTitle().contains(query))
            {
                results.add(channels.get(x));
            }
        }
        return results;
    }

    // Geri tuşu devre dışı
    @Override
    public void onBackPressed() {
    }

    /**
     * Inflates main_menu into the toolbar and attaches this activity to the search action view, so
     * each keystroke filters the list. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // `MenuItemCompat` retrieves the action view in a way that works with the support toolbar
        // on older API levels.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);

        return true;

    }

    /**
     * Runs on every change, including clearing the box, which restores the full list. It filters
     * `dataArray`, not the current category, so typing replaces any category filter while that
     * button stays highlighted.
     */
    @Override
    public boolean onQueryTextChange(String s) {

        final List<Channel> filteredModelList = filter(dataArray, s);
        mAdapter.edit().replaceAll(filteredModelList).commit();
        // Returning false leaves the SearchView's own handling in place.
        return false;
    }

    /**
     * Same pipeline as the search box: filter the full list, then replace the adapter contents in
     * one committed edit. `onClick` ignores the return value.
     */
    public boolean categoryQuery(String s) {

        final List<Channel> filteredModelList = filter(dataArray, s);
        mAdapter.edit().replaceAll(filteredModelList).commit();
        return false;
    }

    /**
     * Filtering has already happened on each text change, so submit does nothing extra and leaves
     * default handling to the SearchView.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * A channel is kept when its lowercased group contains the lowercased query, or when its rank
     * written in decimal contains the query. For example, query "12" keeps ranks 12, 112 and 120
     * whatever their group. Query "spor" keeps any group containing "SPOR". Input order is
     * preserved, and the adapter's comparator re-sorts by rank.
     */
    private static List<Channel> filter(List<Channel> models, String query) {
        final String lowerCaseQuery = query.toLowerCase();

        final List<Channel> filteredModelList = new ArrayList<>();
        for (Channel model : models) {
            final String text = model.getItemGroup().toLowerCase();
            final String numbers = String.valueOf(model.getItemRank());
            if (text.contains(lowerCaseQuery) || numbers.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * Called when the adapter begins an edit. A hidden bar is first made visible at alpha 0 so it
     * can fade in from nothing. The list is dimmed to half opacity while the edit runs.
     */
    @Override
    public void onEditStarted() {
        if (mBinding.editProgressBar.getVisibility() != View.VISIBLE) {
            mBinding.editProgressBar.setVisibility(View.VISIBLE);
            mBinding.editProgressBar.setAlpha(0f);
        }

        // Cancelling a fade-out started by `onEditFinished` sets that listener's `mCanceled` flag.
        // Without it, the ending fade-out would set the bar to GONE just after it was shown again.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Animates from the bar's current alpha to 1, so a bar that was already partly faded
        // continues from where it was.
        mAnimator = ObjectAnimator.ofFloat(mBinding.editProgressBar, View.ALPHA, 1f);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.start();

        mBinding.recyclerView.animate().alpha(0.5f);
    }

    /**
     * Called when the adapter's edit is committed. It scrolls to the top so the new result set is
     * seen from its first item, restores full list opacity, then fades the bar out.
     */
    @Override
    public void onEditFinished() {
        mBinding.recyclerView.scrollToPosition(0);
        mBinding.recyclerView.animate().alpha(1f);

        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ObjectAnimator.ofFloat(mBinding.editProgressBar, View.ALPHA, 0f);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addListener(new AnimatorListenerAdapter() {

            // One flag per listener, so a cancellation affects only this fade-out.
            // `Animator.cancel` calls `onAnimationCancel` before `onAnimationEnd`, so the flag is
            // already set when the end check runs.
            private boolean mCanceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The bar is only removed from layout if the fade reached alpha 0 uninterrupted. A
                // cancelled fade means a new edit has already made it visible again.
                if (!mCanceled) {
                    mBinding.editProgressBar.setVisibility(View.GONE);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Stays true for handled items. The default case returns false so unhandled items pass on
        // to other handlers.
        boolean result = true;
        switch (item.getItemId())
        {
            case R.id.canlidestek:
                {
                    // Both web items open `WebViewActivity`, passing the page address in the "url"
                    // extra.
                    Intent i = new Intent(MainActivity.this,WebViewActivity.class);
                    i.putExtra("url","https://tawk.to/TAWK_PROPERTY_ID");
                    startActivity(i);
                    break;
                }
            case R.id.satinal:
                {
                    Intent a = new Intent(MainActivity.this,WebViewActivity.class);
                    a.putExtra("url","http://www.shop.example/form-view/1");
                    startActivity(a);
                    break;
                }
            case R.id.hesapcık:
                {
                    // Logout asks for confirmation first. "Evet" clears the stored login keys,
                    // removes all Fetch requests and opens `LoginActivity`. "Hayır" only dismisses
                    // the dialog.
                    new MaterialDialog.Builder(MainActivity.this)
                            .title("Çıkış")
                            .content("Hesaptan çıkış yapılsın mı?")
                            .positiveText("Evet")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // Removes the three keys this activity knows about from the
                                    // default shared preferences. Other keys are left as they are.
                                    editor.remove("initdone");
                                    editor.remove("username");
                                    editor.remove("password");
                                    // `commit` writes synchronously, so the keys are gone before
                                    // `LoginActivity` is started below.
                                    editor.commit();

                                    // Gets a Fetch instance bound to this activity's context, then
                                    // `removeAll` clears every download request that library
                                    // holds.
                                    Fetch fetch = Fetch.newInstance(MainActivity.this);
                                    fetch.removeAll();

                                    // This activity is not finished here, so it stays below
                                    // `LoginActivity` in the task.
                                    Intent i = new Intent(MainActivity.this,LoginActivity.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }
                            })
                            .negativeText("Hayır")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                    break;
                }
            case R.id.uygulamadancık:
                {
                    new MaterialDialog.Builder(MainActivity.this)
                            .title("Çıkış")
                            .content("Uygulamadan çıkılsın mı?")
                            .positiveText("Evet")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // `finishAffinity` finishes this activity and the activities
                                    // below it in the task that share its affinity, which closes
                                    // the app's screens at once.
                                    finishAffinity();
                                }
                            })
                            .negativeText("Hayır")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                    break;
                }
            default:
                {
                    result = false;
                    break;
                }
        }
        return result;
    }
}
