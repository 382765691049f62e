/*
 * Shows the scanned image and a result text picked from values left in Scanning's static fields,
 * with share, scan-again and home actions and an ad banner. A full-screen rating dialog appears on
 * each creation while the RATEME preference is true. Only its yes button writes false, which stops
 * it appearing again. Scan again returns to Select, and home and Back go to ExitMind, each with
 * CLEAR_TOP and SINGLE_TOP so existing instances are reused.
 */
package com.elnotia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.MainAdManager;

public class ResultActivity extends Activity {
    TextView thinkText;
    Bitmap resultBitmap;
    Button shareButton, scanAgainButton;
    ImageView photoView;
    RelativeLayout resultLayout;
    RelativeLayout resultRootLayout;

    MainAdManager adManager = new MainAdManager();
    SharedPreferences preferences;
    /**
     * Mirrors the RATEME preference, which reads as true when it has never been written.
     */
    boolean rateMe = true;
    Dialog ratingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        rateMe = preferences.getBoolean("RATEME", true);
        if (rateMe) {
            // Built the same way as in showRatingDialog, so any change to the dialog must be made
            // in both places.
            ratingDialog = new Dialog(ResultActivity.this, android.R.style.Theme_NoTitleBar_Fullscreen);
            ratingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ratingDialog.setContentView(R.layout.dialogue);
            ratingDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No writes true again, so the dialog comes back on the next visit.
                    SharedPreferences.Editor editorRate = preferences.edit();
                    editorRate.putBoolean("RATEME", true);
                    editorRate.commit();
                    ratingDialog.dismiss();
                }
            });
            ratingDialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MainAdManager.openPlayStoreListing(ResultActivity.this);
                    SharedPreferences.Editor editorRate = preferences.edit();
                    // commit writes synchronously, so false is stored before the dialog closes.
                    editorRate.putBoolean("RATEME", false);
                    editorRate.commit();
                    ratingDialog.dismiss();
                }
            });
            // The dialog is not cancelable, so Back or an outside tap cannot close it; one of its
            // two buttons must be pressed.
            ratingDialog.setCancelable(false);
            ratingDialog.show();
        }
        photoView = (ImageView) findViewById(R.id.photo);
        // The same bitmap is kept in resultBitmap for the share button.
        resultBitmap = Scanning.resultBitmap;
        photoView.setImageBitmap(Scanning.resultBitmap);
        shareButton = (Button) findViewById(R.id.share);
        scanAgainButton = (Button) findViewById(R.id.scanagain);
        thinkText = (TextView) findViewById(R.id.thinktext);
        resultLayout = (RelativeLayout) findViewById(R.id.relative);
        resultRootLayout = (RelativeLayout) findViewById(R.id.rlay);
        // Unlike the other screens, the banner is added here without a connectivity check.
        LinearLayout banner = (LinearLayout) findViewById(R.id.admobAD);
        LinearLayout layout = adManager.createAdLayout(this);
        banner.addView(layout);
        adManager.addTopBanner(ResultActivity.this);

        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ExitMind.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        // selectedCategory picks the text list: 0 uses firstSetIndex, 1 and 2 both use
        // secondSetIndex, and 3 uses thirdSetIndex. Any other value leaves the layout's own text.
        // For example, category 2 with secondSetIndex 4 shows engagementThoughts[4].
        if (Scanning.selectedCategory == 0)
            thinkText.setText(MainAdManager.playThoughts[Scanning.firstSetIndex]);
        if (Scanning.selectedCategory == 1)
            thinkText.setText(MainAdManager.studyThoughts[Scanning.secondSetIndex]);
        if (Scanning.selectedCategory == 2)
            thinkText.setText(MainAdManager.engagementThoughts[Scanning.secondSetIndex]);
        if (Scanning.selectedCategory == 3)
            thinkText.setText(MainAdManager.walkThoughts[Scanning.thirdSetIndex]);


        scanAgainButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Scan again brings an existing Select forward and clears the activities stacked
                // above it.
                Intent intent = new Intent(getApplicationContext(), Select.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SEND with an image/jpeg type offers the apps that accept a JPEG stream
                // along with text.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Each share overwrites the same temporary_file.jpg. If writing fails, no chooser
                // opens.
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
                try {
                    // createNewFile does nothing if the file already exists; the FileOutputStream
                    // then truncates it and writes it again.
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(byteArrayOutputStream.toByteArray());
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share.putExtra(Intent.EXTRA_TEXT, "Mind Scanner\nhttps://play.google.com/store/apps/details?id=com.elnotia");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }

    /**
     * Builds and shows the same rating dialog as onCreate, without checking RATEME first.
     */
    private void showRatingDialog() {
        ratingDialog = new Dialog(ResultActivity.this, android.R.style.Theme_NoTitleBar_Fullscreen);
        ratingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingDialog.setContentView(R.layout.dialogue);
        ratingDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editorRate = preferences.edit();
                editorRate.putBoolean("RATEME", true);
                editorRate.commit();
                ratingDialog.dismiss();
            }
        });
        ratingDialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainAdManager.openPlayStoreListing(ResultActivity.this);
                SharedPreferences.Editor editorRate = preferences.edit();
                editorRate.putBoolean("RATEME", false);
                editorRate.commit();
                ratingDialog.dismiss();
            }
        });
        ratingDialog.setCancelable(false);
        ratingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen before ExitMind is started.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), ExitMind.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


}
