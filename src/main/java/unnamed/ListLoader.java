/*
 * Turns a key into rows on screen. load appends the key to the list server address, fetches the
 * text on one shared background thread, and posts a fill back to the UI thread that adds one
 * TextView per nonblank trimmed line to the LinearLayout that createView made. The two calls share
 * the listView field, which the posted fill reads only when it runs, so createView has to have run
 * by then. Any failed fetch ends as an empty list, so nothing is shown.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotia.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the list stored under a key on the list server (R.string.list_server), one entry per
 * line, and shows it one row per entry in the layout that createView returns.
 */
public final class ListLoader
{
    /**
     * One thread for all fetches, so lists arrive in the order they were asked for.
     */
    private static final ExecutorService fetcher = Executors.newSingleThreadExecutor();

    /**
     * Set by createView and read by the posted fill on the UI thread, not at the time load is
     * called.
     */
    LinearLayout listView;

    /**
     * Fetches off the UI thread and fills the list on it. The fill is posted, so it runs after the
     * caller's onCreate, which calls createView right after this. A failed fetch leaves the list
     * empty.
     */
    public void load(final Activity activity, String key)
    {
        // Plain concatenation with no separator: key ENJ yields the list server setting's text
        // immediately followed by ENJ.
        final String address = activity.getString(R.string.list_server) + key;
        fetcher.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the fetcher thread. fetch catches IOException and returns an empty list,
                // so a network failure still reaches the fill below, which then adds nothing.
                final List<String> entries = fetch(address);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (String entry : entries) {
                            TextView row = new TextView(activity);
                            row.setText(entry);
                            listView.addView(row);
                        }
                    }
                });
            }
        });
    }

    public LinearLayout createView(Activity activity)
    {
        listView = new LinearLayout(activity);
        listView.setOrientation(LinearLayout.VERTICAL);
        return listView;
    }

    /**
     * Reads the body line by line as UTF-8, trims each line and drops blank ones, so a body of " a
     * ", "", "b" gives [a, b]. A status other than 200 returns the empty list without reading.
     * disconnect runs in finally, both on that early return and after reading.
     */
    private static List<String> fetch(String address)
    {
        List<String> entries = new ArrayList<>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return entries;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                for (String line; (line = reader.readLine()) != null; ) {
                    String entry = line.trim();
                    if (!entry.isEmpty()) {
                        entries.add(entry);
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e("ListLoader", "list fetch failed: " + address, e);
            // Clearing drops any lines read before a failure partway through the body, so callers
            // get all entries or none.
            entries.clear();
        }
        return entries;
    }
}
