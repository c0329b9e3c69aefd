/*
 * Downloads one image from a URL into a given file on a background thread, then shares that file
 * through an ACTION_SEND intent. onPreExecute creates a non-cancelable progress dialog,
 * doInBackground copies the URL stream into the file, and onPostExecute closes the dialog and, if
 * the file exists, builds the share intent around a FileProvider URI. The share target string
 * picks a fixed app, or for any other value the system chooser. The steps rely on AsyncTask
 * running them in that order, since onPostExecute uses the dialog that onPreExecute creates.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * The file is both the download target and the share source; whether it exists after the download
 * decides if anything is shared.
 */
public class XXX_DownloadImageShare_Async extends AsyncTask {
    public final Activity activity;
    public final File file;
    public final String shareTarget;
    public final String shareText;
    public final String url;
    public ProgressDialog progressDialog;

    public XXX_DownloadImageShare_Async(Activity activity, File file, String url, String shareText, String shareTarget) {
        this.activity = activity;
        this.url = url;
        this.shareTarget = shareTarget;
        this.shareText = shareText;
        this.file = file;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The URL always comes from the constructor.
        // Both streams are closed on every path, a failed read or write included.
        try (InputStream openStream = FirebasePerfUrlConnection.openStream(new URL(this.url));
             OutputStream fileOutputStream = new FileOutputStream(this.file)) {
            // The copy runs in 2048-byte chunks and writes only the bytes each read returned. For
            // example, a 5000-byte image takes reads of 2048, 2048 and 904, then -1 ends the loop.
            byte[] buffer = new byte[2048];
            while (true) {
                int read = openStream.read(buffer);
                if (read == -1) {
                    return null;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed download leaves no file, so onPostExecute tells the user and shares
            // nothing.
            this.file.delete();
            return null;
        }
    }

    /**
     * A null intent is ignored; otherwise the activity starts it, and any failure, such as no app
     * for the intent, is thrown to the caller.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public final void onPostExecute(Object result) {
        String target = this.shareTarget;
        Activity activity = this.activity;
        super.onPostExecute(result);
        // Dismissed even when the activity was finishing and the dialog was never shown.
        this.progressDialog.dismiss();
        if (!this.file.exists()) {
            XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.setType("image/*");
            if (this.url.contains(".gif")) {
                intent.setType("image/gif");
            } else {
                intent.setType("image/*");
            }
            // The receiving app needs this flag to read the content URI. getUriForFile only works
            // if the file lies in a path the provider with authority package name plus ".provider"
            // serves; otherwise it throws and the toast below is shown.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".provider", this.file));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
            // Target "1", "2" and "3" pick a fixed messaging app; if that app is missing,
            // startActivity throws and the catch tells the user.
            if (target.equals("2")) {
                intent.setPackage("org.telegram.messenger");
                safeStartActivity(activity, intent);
            } else if (target.equals("1")) {
                intent.setPackage("com.whatsapp");
                safeStartActivity(activity, intent);
            } else if (target.equals("3")) {
                intent.setPackage("com.instagram.android");
                safeStartActivity(activity, intent);
            } else {
                safeStartActivity(activity, Intent.createChooser(intent, "Share"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            XXX_CommonMethods.toastmsg(activity, "Could not open the app to share with");
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        Activity activity = this.activity;
        if (!activity.isFinishing()) {
            this.progressDialog.show();
        }
    }
}
