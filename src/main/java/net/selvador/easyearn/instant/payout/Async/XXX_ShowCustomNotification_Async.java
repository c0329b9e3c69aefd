/*
 * Downloads one picture on a worker thread, then builds and posts a notification on the main
 * thread from a JSON payload and a style code. The constructor stores the inputs and reads points,
 * button label and button colour from the payload. doInBackground fetches imageUrl into a Bitmap,
 * or null on any failure. onPostExecute takes that bitmap, chooses the small and large icons from
 * the payload's "icon" key, and builds a tap intent that carries the raw payload to the splash
 * screen. It then builds the layout picked by style and posts it under an id from the payload or a
 * random one. The notification field keeps the last notification built.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import net.selvador.easyearn.instant.payout.Activity.XXX_SplashScreen_Activity;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

import org.json.JSONObject;

public class XXX_ShowCustomNotification_Async extends AsyncTask<String, String, Bitmap> {
    /**
     * Used only in the constructor and in onPostExecute, for resources, the package name, the
     * notification service and both intents; the task holds it until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    /**
     * Matched as a whole string against "1" to "6" in onPostExecute; any other value builds and
     * posts nothing, and a null value throws there and is caught.
     */
    public final String style;
    /**
     * Opened in doInBackground; a null, malformed or unreachable URL leaves the bitmap null.
     */
    public final String imageUrl;
    /**
     * Parsed three times in the constructor and again in onPostExecute, and passed unchanged as
     * the "bundle" extra of the tap intent.
     */
    public final String jsonData;
    public final String title;
    public final String description;
    /**
     * points, buttonName and buttonColor are read only by style "5", and only when they are
     * non-empty.
     */
    public String buttonName;
    public String points;
    public String buttonColor;
    /**
     * Also drives setOngoing(!autoCancel), so a notification that does not cancel on tap is
     * ongoing as well.
     */
    public final boolean autoCancel;
    /**
     * Assigned by whichever style branch runs; stays null when style matches none of them or
     * building fails.
     */
    public Notification notification = null;


    /**
     * Does no I/O; the download starts only when the task is executed.
     */
    public XXX_ShowCustomNotification_Async(Context context, String style, String title, String description, String imageUrl, boolean autoCancel, String jsonData) {
        this.context = context;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.jsonData = jsonData;
        this.style = style;
        this.autoCancel = autoCancel;
        try {
            // getString throws when a key is missing, and that ends the try. A payload without
            // "points" therefore leaves all three fields null, and one without "btnName" leaves
            // buttonName and buttonColor null.
            points = new JSONObject(jsonData).getString("points");
            buttonName = new JSONObject(jsonData).getString("btnName");
            buttonColor = new JSONObject(jsonData).getString("btnColor");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the worker thread. The varargs passed to execute are ignored; the URL comes from the
     * field.
     */
    @SuppressLint("WrongThread")
    @Override
    public final Bitmap doInBackground(String... param) {
        Bitmap bitmap = null;
        try {
            // A null or malformed imageUrl throws here and skips straight to the catch.
            URL url = new URL(imageUrl);
            // The wrapped connection lets Firebase Performance record the request. The cast relies
            // on the URL using http or https.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            // 300000 ms is a five-minute connect timeout. No read timeout is set, so the default
            // applies to the stream read.
            connection.setConnectTimeout(300000);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so a bad
            // response also yields a null bitmap without an exception.
            bitmap = BitmapFactory.decodeStream(input);
            // Releases the connection and its stream once the picture is read.
            connection.disconnect();
        } catch (Exception e) {
            // Every failure is logged and the method returns null. onPostExecute still runs and
            // builds the notification with that null bitmap.
            e.printStackTrace();
        }
        return bitmap;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public final void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread. Any exception below, such as a non-numeric "Notification_Id",
        // drops the whole notification silently.
        super.onPostExecute(bitmap);
        try {
            // A payload that is not valid JSON throws here, and nothing is posted.
            JSONObject json = new JSONObject(jsonData);
            // Default large icon. Branches on O and later never call setLargeIcon, so this bitmap
            // shows only below O.
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_icon);
            // Default small icon. It is used whenever "icon" is absent or holds a value none of
            // the branches below match.
            int smallIcon = R.drawable.xxx_ic_stat_name;

            // A payload without "icon" keeps the defaults. Each branch must set the large bitmap
            // and the small resource to the same drawable.
            if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("fire")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_chingari);
                smallIcon = R.drawable.xxx_ic_chingari;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("playtime")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_playtime);
                smallIcon = R.drawable.xxx_ic_playtime;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("paytm")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_paytm);
                smallIcon = R.drawable.xxx_ic_paytm;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("upi")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_upi);
                smallIcon = R.drawable.xxx_ic_upi;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("code")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_redeem_code);
                smallIcon = R.drawable.xxx_ic_redeem_code;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("whatsapp")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_whatsapp_png);
                smallIcon = R.drawable.xxx_ic_whatsapp_png;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("success")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_success);
                smallIcon = R.drawable.ic_success;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("free")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_free);
                smallIcon = R.drawable.xxx_ic_free;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("fast_withdraw")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_fast_withdraw);
                smallIcon = R.drawable.xxx_ic_fast_withdraw;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("instant_withdraw")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_instant_withdraw);
                smallIcon = R.drawable.xxx_ic_instant_withdraw;
            } else if (!XXX_CommonMethods.isStringNullOrEmpty(json.optString("icon")) && json.optString("icon").equals("loot_now")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.xxx_ic_loot_now);
                smallIcon = R.drawable.xxx_ic_loot_now;
            }

            // A tap always opens the splash screen. The screen then gets the full payload, not
            // just its id.
            Intent notificationIntent = new Intent(context, XXX_SplashScreen_Activity.class);
            notificationIntent.putExtra("bundle", jsonData);
            // If the splash screen is already on top it is reused; otherwise any activities above
            // an existing instance are cleared.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            int NotificationId;
            // Integer.parseInt throws on non-numeric text, and the notification is then skipped
            // entirely. A missing id reads as empty and takes the random one below.
            if (new JSONObject(jsonData).optString("Notification_Id") != null && new JSONObject(jsonData).optString("Notification_Id").trim().length() > 0) {
                NotificationId = Integer.parseInt(new JSONObject(jsonData).getString("Notification_Id"));
            } else {
                Random random = new Random();
                // Gives an id from 0 to 499. Two payloads without ids can draw the same number,
                // and the second then replaces the first.
                NotificationId = random.nextInt(500);
            }
            // The id doubles as the request code, so each id gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT makes a reused id carry the newest payload extra, and
            // FLAG_IMMUTABLE stops the holder from changing the intent.
            PendingIntent intent = PendingIntent.getActivity(context, NotificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The style value selects the notification layout: 1 big picture, 2-4 collapsed/expanded custom views,
            // 5 task offer, 6 single custom view.
            if (style.matches("1")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The title is both the channel id and its visible name, so each new title
                    // adds another channel to the app's system settings. A null title throws and
                    // drops the notification.
                    String CHANNEL_ID = title;
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, title,
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);

                    // The context-only builder is used, so the channel is attached afterwards with
                    // setChannelId.
                    Notification.Builder notificationBuilder = new Notification.Builder(context).setContentTitle(title)
                            .setContentText(description)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setLargeIcon(icon).setAutoCancel(autoCancel).setOngoing(!autoCancel);
                    notificationBuilder.setChannelId(CHANNEL_ID);
                    // The downloaded picture appears only in the expanded view, with the
                    // description as its summary line.
                    notification = notificationBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(description)).build();

                } else {
                    // Below O no channel is needed, and the description appears only as the
                    // big-picture summary because setContentText is not called.
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setLargeIcon(icon).setAutoCancel(autoCancel).setOngoing(!autoCancel)
                            .setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(description)).build();
                }

                // The bits are OR'ed in after build, before notify. On O and later the channel's
                // own settings govern sound and vibration.
                notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                // Posting under an id already shown replaces that notification.
                notificationManager.notify(NotificationId, notification);

            } else if (style.matches("2")) {

                // Style "2": the collapsed view shows picture, title and description; the expanded
                // view set below uses a different layout.
                RemoteViews remoteViewsCollapsed = new RemoteViews(context.getPackageName(), R.layout.xxx_notification_image_title_desc);

                remoteViewsCollapsed.setTextViewText(R.id.txtNotiTitle, title);
                remoteViewsCollapsed.setTextViewText(R.id.txtNotiDesc, description);
                // The collapsed layout reuses the view id ivNotiImageBig for its picture.
                remoteViewsCollapsed.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                RemoteViews remoteViewsExpanded = new RemoteViews(context.getPackageName(), R.layout.xxx_notification_title_image_desc);

                remoteViewsExpanded.setTextViewText(R.id.txtNotiTitleBig, title);
                remoteViewsExpanded.setTextViewText(R.id.txtNotiDescBig, description);
                remoteViewsExpanded.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                // Branches on O and later add the custom expanded view but no large icon. Branches
                // below O set the large icon but never the expanded view, so there only the
                // collapsed layout shows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = title;
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, title,
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);

                    Notification.Builder notificationBuilder = new Notification.Builder(context).setContentTitle(title)
                            .setContent(remoteViewsCollapsed)
                            .setCustomBigContentView(remoteViewsExpanded)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setAutoCancel(autoCancel).setOngoing(!autoCancel);
                    notificationBuilder.setChannelId(CHANNEL_ID);
                    notification = notificationBuilder.build();

                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(remoteViewsCollapsed)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setLargeIcon(icon).setAutoCancel(autoCancel).setOngoing(!autoCancel).build();
                }

                notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                notificationManager.notify(NotificationId, notification);

            } else if (style.matches("3")) {

                // Style "3": same collapsed view as style "2"; the expanded view switches to the
                // full-image layout with a transparent overlay.
                RemoteViews remoteViewsCollapsed = new RemoteViews(context.getPackageName(), R.layout.xxx_notification_image_title_desc);

                remoteViewsCollapsed.setTextViewText(R.id.txtNotiTitle, title);
                remoteViewsCollapsed.setTextViewText(R.id.txtNotiDesc, description);
                remoteViewsCollapsed.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                RemoteViews remoteViewsExpanded = new RemoteViews(context.getPackageName(), R.layout.xxx_notification_full_image_title_desc_with_transparent_view);

                remoteViewsExpanded.setTextViewText(R.id.txtNotiTitleBig, title);
                remoteViewsExpanded.setTextViewText(R.id.txtNotiDescBig, description);
                remoteViewsExpanded.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = title;
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, title,
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);

                    Notification.Builder notificationBuilder = new Notification.Builder(context).setContentTitle(title)
                            .setContent(remoteViewsCollapsed)
                            .setCustomBigContentView(remoteViewsExpanded)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setAutoCancel(autoCancel).setOngoing(!autoCancel);
                    notificationBuilder.setChannelId(CHANNEL_ID);
                    notification = notificationBuilder.build();

                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(remoteViewsCollapsed)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setLargeIcon(icon).setAutoCancel(autoCancel).setOngoing(!autoCancel).build();
                }

                notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                notificationManager.notify(NotificationId, notification);

            } else if (style.matches("4")) {

                // Style "4": the collapsed view holds only the picture, in ivSmallImage; title and
                // description appear only when expanded.
                RemoteViews remoteViewsCollapsed = new RemoteViews(context.getPackageName(), R.layout.xxx_notification_only_image);

                remoteViewsCollapsed.setImageViewBitmap(R.id.ivSmallImage, bitmap);

                RemoteViews remoteViewsExpanded = new RemoteViews(context.getPackageName(), R.layout.xxx_notification_full_image_title_desc_with_transparent_view);

                remoteViewsExpanded.setTextViewText(R.id.txtNotiTitleBig, title);
                remoteViewsExpanded.setTextViewText(R.id.txtNotiDescBig, description);
                remoteViewsExpanded.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = title;
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, title,
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);

                    Notification.Builder notificationBuilder = new Notification.Builder(context).setContentTitle(title)
                            .setContent(remoteViewsCollapsed)
                            .setCustomBigContentView(remoteViewsExpanded)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setAutoCancel(autoCancel).setOngoing(!autoCancel);
                    notificationBuilder.setChannelId(CHANNEL_ID);
                    notification = notificationBuilder.build();

                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(remoteViewsCollapsed)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setLargeIcon(icon).setAutoCancel(autoCancel).setOngoing(!autoCancel).build();
                }

                notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                notificationManager.notify(NotificationId, notification);

            } else if (style.matches("5")) {

                // Style "5": a single task-offer layout serves as both the collapsed and the
                // expanded view.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.xxx_notification_task_offer);
                remoteViews.setTextViewText(R.id.txtNotiTitleBig, title);
                remoteViews.setTextViewText(R.id.txtNotiDescBig, description);
                // Each empty or null value leaves that view's text or colour as the layout defines
                // it.
                if (!XXX_CommonMethods.isStringNullOrEmpty(points)) {
                    remoteViews.setTextViewText(R.id.txtPoint, points);
                }
                if (!XXX_CommonMethods.isStringNullOrEmpty(buttonName)) {
                    remoteViews.setTextViewText(R.id.txtInstall, buttonName);
                }
                if (!XXX_CommonMethods.isStringNullOrEmpty(buttonColor)) {
                    // The colour is stored without its '#'. For example "FF5722" becomes
                    // "#FF5722". A value parseColor rejects throws, and the whole notification is
                    // dropped.
                    remoteViews.setInt(R.id.txtInstall, "setBackgroundColor", Color.parseColor("#" + buttonColor));
                }

                remoteViews.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = title;
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, title,
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);

                    // Passing the same RemoteViews instance twice makes the expanded view
                    // identical to the collapsed one.
                    Notification.Builder notificationBuilder = new Notification.Builder(context).setContentTitle(title)
                            .setContent(remoteViews)
                            .setCustomBigContentView(remoteViews)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setAutoCancel(autoCancel).setOngoing(!autoCancel);
                    notificationBuilder.setChannelId(CHANNEL_ID);
                    notification = notificationBuilder.build();


                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(remoteViews)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setLargeIcon(icon).setAutoCancel(autoCancel).setOngoing(!autoCancel).build();
                }

                notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                notificationManager.notify(NotificationId, notification);

            } else if (style.matches("6")) {

                // Style "6": one view with picture, title and description, and no separate
                // expanded view on any version.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.xxx_notification_image_title_desc);
                remoteViews.setTextViewText(R.id.txtNotiTitle, title);
                remoteViews.setTextViewText(R.id.txtNotiDesc, description);

                remoteViews.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = title;
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, title,
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);

                    Notification.Builder notificationBuilder = new Notification.Builder(context).setContentTitle(title)
                            .setContent(remoteViews)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setAutoCancel(autoCancel).setOngoing(!autoCancel);
                    notificationBuilder.setChannelId(CHANNEL_ID);
                    notification = notificationBuilder.build();

                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(remoteViews)
                            .setSmallIcon(smallIcon).setContentIntent(intent).setLargeIcon(icon).setAutoCancel(autoCancel).setOngoing(!autoCancel).build();
                }

                notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                notificationManager.notify(NotificationId, notification);

            }

        } catch (Exception e) {
            // Failures are only logged, so nothing is posted and the caller is not told.
            e.printStackTrace();
        }

    }
}
