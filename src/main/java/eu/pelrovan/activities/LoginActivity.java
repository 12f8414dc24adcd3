/*
 * Decides whether to show the login form, and gets the channel list before opening MainActivity.
 * With a stored login it skips the form and downloads at once. Otherwise a click checks the fields
 * and calls Sync.checkLogin on a worker thread; back on the main thread it stores the credentials
 * and starts the same download. downloadList writes list.m3u into the cache directory, and only a
 * finished download moves on to MainActivity.
 */
package eu.pelrovan.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tonyodev.fetch.Fetch;
import com.tonyodev.fetch.listener.FetchListener;
import com.tonyodev.fetch.request.Request;

import eu.pelrovan.R;
import eu.pelrovan.utils.Sync;

public class LoginActivity extends AppCompatActivity {

    /**
     * These are set only when the form is shown; on the stored-login path they stay null.
     */
    private EditText username, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kayıtlı giriş varsa form gösterilmez, kanal listesi yeniden indirilir
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (sharedPreferences.getBoolean("initdone", false)) {
            // If a key is missing, empty strings go into the list URL, but initdone is only ever
            // written together with both keys.
            downloadList(sharedPreferences.getString("username", ""), sharedPreferences.getString("password", ""));
            // Returning before setContentView leaves the activity with no content while the
            // download runs, which the stored-login test checks through a null login button.
            return;
        }

        setContentView(R.layout.activity_login);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        Button login = (Button) findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String user = username.getText().toString();
                final String pass = password.getText().toString();
                // Both fields must be non-empty. This check runs on the main thread before any
                // network work, so its toast appears synchronously.
                if (user.isEmpty() || pass.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Kullanıcı adı ve şifre giriniz", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Panel sorgusu ana thread dışında yapılır
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Long respLen = Sync.checkLogin(user, pass);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The panel answers a wrong login with an empty body.
                                if (respLen == 0) {
                                    Toast.makeText(LoginActivity.this, "Kullanıcı adı veya şifre hatalı", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Credentials are saved only after the panel accepts them, and
                                // commit writes synchronously, so initdone is stored before the
                                // download starts.
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("username", user);
                                editor.putString("password", pass);
                                editor.putBoolean("initdone", true);
                                editor.commit();
                                downloadList(user, pass);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    // Kanal listesini önbelleğe list.m3u olarak indirir, bitince kanal ekranını açar
    private void downloadList(String user, String pass) {
        Fetch fetch = Fetch.newInstance(this);
        fetch.addFetchListener(new FetchListener() {
            @Override
            public void onUpdate(long id, int status, int progress, long downloadedBytes, long fileSize, int error) {
                // Only DONE and ERROR are acted on. After an error the activity stays open, which
                // on the stored-login path means an empty screen.
                if (status == Fetch.STATUS_DONE) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish takes the login screen off the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                } else if (status == Fetch.STATUS_ERROR) {
                    Toast.makeText(LoginActivity.this, "Kanal listesi indirilemedi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // MainActivity reads this same cache file, as its tests show by writing their playlist
        // there before building it.
        fetch.enqueue(new Request(Sync.listUrl(user, pass).toString(), getCacheDir().getAbsolutePath(), "list.m3u"));
    }
}
