/*
 * Wraps the system ConnectivityManager to answer whether an active network is connected;
 * getInstance builds a fresh wrapper on every call, and the wrapper holds no state besides the
 * manager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, from the system's connectivity service.
 */
public final class NetworkChecker
{
    private final ConnectivityManager connectivityManager;

    private NetworkChecker(Context context)
    {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkChecker getInstance(Context context)
    {
        return new NetworkChecker(context);
    }

    /**
     * True when there is an active network and it is connected.
     */
    public boolean isConnected()
    {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; Host.goOffline relies on this to
        // simulate having no network.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
