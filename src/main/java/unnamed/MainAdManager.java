/*
 * Supplies ad and settings helpers: parallel text and icon arrays for thought screens, a
 * horizontal container that banners are added to, and interstitials that show as soon as they load
 * or fall back to a RevMob fullscreen ad on failure. createAdLayout must run before either banner
 * method, because both add into adContainer, which it creates. Each add or load call replaces the
 * reference stored in its field. The static helpers share no instance state; saveSetting and
 * loadSetting share only the "MyPref" preferences file.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnotia.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public final class MainAdManager
{
    /**
     * Each thought array pairs with the icon array after it by index, so playThoughts[2] goes with
     * the eating drawable; the pairs have equal lengths (4, 5, 5, 3), and adding to one array
     * without the other breaks the pairing.
     */
    public static String[] playThoughts = new String[]{"YOU ARE THINKING OF PLAY", "YOU ARE THINKING OF WATCH TV", "YOU ARE THINKING OF HUNGRY", "YOU ARE THINKING OF SLEEP"};
    public static Integer[] playThoughtIcons = new Integer[]{
            R.drawable.playing, R.drawable.watchingtv, R.drawable.eating, R.drawable.sleeping};
    public static String[] studyThoughts = new String[]{"YOU ARE THINKING OF STUDY", "YOU ARE THINKING OF ROMANCE", "YOU ARE THINKING OF SPORTS", "YOU ARE THINKING OF DANCE", "YOU ARE THINKING OF PARTY"};
    public static Integer[] studyThoughtIcons = new Integer[]{
            R.drawable.study, R.drawable.romance, R.drawable.game, R.drawable.dance, R.drawable.party};
    public static String[] engagementThoughts = new String[]{"YOU ARE THINKING OF ENGAGEMENT", "YOU ARE THINKING OF FAMILY", "YOU ARE THINKING OF DINNER", "YOU ARE THINKING OF MONEY", "YOU ARE THINKING OF WORK"};
    public static Integer[] engagementThoughtIcons = new Integer[]{
            R.drawable.engagement, R.drawable.family, R.drawable.dinner, R.drawable.moneyb, R.drawable.work};
    public static String[] walkThoughts = new String[]{"YOU ARE THINKING OF WALK ", "YOU ARE THINKING OF HUG", "YOU ARE THINKING OF HUNGRY"};
    public static Integer[] walkThoughtIcons = new Integer[] { R.drawable.oldwalk, R.drawable.hug, R.drawable.eating};
    Context appContext;
    /**
     * Null until createAdLayout runs, so calling addTopBanner or addBottomBanner first throws a
     * NullPointerException.
     */
    public LinearLayout adContainer;
    AdView topBannerView;
    AdView bottomBannerView;
    /**
     * Reassigned on every load call; each listener shows whatever object the field holds when its
     * callback runs.
     */
    InterstitialAd topInterstitialAd;
    InterstitialAd bottomInterstitialAd;
    public StartAppAd startAppAd;
    public RevMobBanner revMobBanner;
    public RevMob revMob;

    String topBannerAdUnitId = "YOUR_TOP_BANNER_AD_UNIT_ID";
    String bottomBannerAdUnitId = "YOUR_BOTTOM_BANNER_AD_UNIT_ID";
    String topInterstitialAdUnitId = "YOUR_TOP_INTERSTITIAL_AD_UNIT_ID";
    String bottomInterstitialAdUnitId = "YOUR_BOTTOM_INTERSTITIAL_AD_UNIT_ID";


    /**
     * Builds a full-width, content-height horizontal row, keeps it in adContainer and returns it
     * for the caller to attach; calling again replaces the stored container, so later banners go
     * into the new one.
     */
    public final LinearLayout createAdLayout(Context context){
        appContext = context;
        Log.d("TASG", "entered layout code");
        adContainer = new LinearLayout(appContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adContainer.setLayoutParams(lp);
        adContainer.setOrientation(LinearLayout.HORIZONTAL);
        return adContainer;

    }

    /**
     * Creates a smart-size banner, appends it to adContainer and requests an ad at once; because
     * the container is horizontal, a banner from addBottomBanner sits beside this one, not below
     * it.
     */
    public final void addTopBanner(final Context context) {

        topBannerView = new AdView(context);
        topBannerView.setAdSize(AdSize.SMART_BANNER);
        topBannerView.setAdUnitId(topBannerAdUnitId);
        adContainer.addView(topBannerView);
        AdRequest adRequest = new AdRequest.Builder().build();
        topBannerView.loadAd(adRequest);
    }

    /**
     * Same steps as addTopBanner, but with the fixed standard banner size and the bottom ad unit
     * id.
     */
    public final void addBottomBanner(final Context context) {

        bottomBannerView = new AdView(context);
        // Set the adSize and adUnitId for the AdView.
        bottomBannerView.setAdSize(AdSize.BANNER);
        bottomBannerView.setAdUnitId(bottomBannerAdUnitId);
        adContainer.addView(bottomBannerView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bottomBannerView.loadAd(adRequest);
    }

    //LOAD INTERSTITIAL + SHOW_AD, FALL BACK TO REVMOB ON FAILURE
    public final void loadTopInterstitial(final Activity activity) {
        topInterstitialAd = new InterstitialAd(activity);
        topInterstitialAd.setAdUnitId(topInterstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        topInterstitialAd.loadAd(adRequest);
        // The listener makes loading and showing one step: a successful load shows the ad
        // immediately, and any failure, whatever the errorCode, opens a RevMob fullscreen ad on
        // the same activity.
        topInterstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                topInterstitialAd.show();
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                showRevMob(activity);
            }
        });
    }

    //LOAD INTERSTITIAL + SHOW_AD, FALL BACK TO REVMOB ON FAILURE
    public final void loadBottomInterstitial(final Activity activity) {
        bottomInterstitialAd = new InterstitialAd(activity);
        bottomInterstitialAd.setAdUnitId(bottomInterstitialAdUnitId);
        AdRequest bottomAdRequest = new AdRequest.Builder().build();
        bottomInterstitialAd.loadAd(bottomAdRequest);
        bottomInterstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                bottomInterstitialAd.show();
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                showRevMob(activity);
            }
        });
    }


    /**
     * Static, so it needs no instance; it starts the StartApp SDK with this activity, then turns
     * off its splash ad.
     */
    public static void initStartApp(Activity initActivity)
    {
        StartAppSDK.init(initActivity, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
    }

    /**
     * Calls RevMob.start on every call and keeps the result in revMob before showing a fullscreen
     * ad; both interstitial listeners fall back to it.
     */
    public final void showRevMob(Activity activity){
        revMob = RevMob.start(activity);
        revMob.showFullscreen(activity);
    }

    //OPEN PLAY STORE PAGE FOR THIS APP
    public static void openPlayStoreListing(Activity activityIn) {
        // Appends this app's package name to the store page address as its id and opens it with
        // ACTION_VIEW; startActivity throws ActivityNotFoundException if nothing handles the
        // intent.
        activityIn.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id="
                        + activityIn.getApplicationContext().getPackageName())));
    }
    // save setting
    public static void saveSetting(Activity activity, String key, int value){
        // loadSetting must use the same file name "MyPref" to see these values.
        SharedPreferences settings = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        // commit writes before returning; its boolean result is not checked.
        editor.commit();
    }
    // load setting
    public static int loadSetting(Activity activity, String key)
    {
        SharedPreferences settings = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Missing keys read as 0, so a stored 0 and a never-saved key look alike;
        // loadSetting(activity, "level") before any save returns 0.
        return settings.getInt(key, 0);
    }
}
