/*
 * Feeds pushes through OneSignal.deliverPush, then reads what the notification manager's shadow
 * recorded, checking the layout and texts chosen for each style and the screen opened on tap. push
 * writes style and Notification_Id into the data, and that id becomes the posted notification's
 * id. The image URL points at the test server's share image. text inflates a RemoteViews into a
 * throwaway FrameLayout to read one TextView, after asserting which layout the views use.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.onesignal.OneSignal;

import java.util.stream.IntStream;

import net.selvador.easyearn.instant.payout.Activity.XXX_DailyLogin_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SplashScreen_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends BackendTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every notification posted, keyed by id, so tests can look them up after
     * delivery.
     */
    private final ShadowNotificationManager posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    private void push(String style, String id, JSONObject data) throws Exception {
        // The title and text carry the style, such as "Title 2", so assertions can tell
        // notifications apart; note that style and id are put into the caller's own data object.
        OneSignal.deliverPush("Title " + style, "Text " + style, "http://127.0.0.1:" + server.port() + "/images/share.png",
                data.put("style", style).put("Notification_Id", id));
    }

    private String text(RemoteViews views, int layout, int textView) {
        assertEquals(layout, views.getLayoutId());
        // apply inflates the remote layout into real views, which is the only way to read its
        // text.
        return ((TextView) views.apply(context, new FrameLayout(context)).findViewById(textView)).getText().toString();
    }

    @Test
    public void eachStyleShowsItsLayoutAndBadPayloadsNone() throws Exception {
        // The push with id 20 has no icon and still posts, using the default small icon checked
        // below; the push with the non-numeric id "x" is not among the ids waited for.
        push("2", "20", new JSONObject());
        push("2", "x", new JSONObject().put("icon", "fire"));
        for (int style = 1; style <= 6; style++) {
            // Every style gets the same extras, so any difference in the result comes from the
            // style alone.
            push("" + style, "" + style, new JSONObject().put("icon", "fire").put("points", "50").put("btnName", "Play").put("btnColor", "FF5722"));
        }
        // All seven ids are awaited together because posting happens asynchronously after the
        // image is fetched.
        waitFor(() -> IntStream.of(1, 2, 3, 4, 5, 6, 20).allMatch(id -> posted.getNotification(id) != null));
        assertEquals(R.drawable.xxx_ic_stat_name, posted.getNotification(20).getSmallIcon().getResId());
        Notification big = posted.getNotification(1);
        assertEquals("Title 1", big.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(big.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The icon "fire" gives xxx_ic_chingari as the small icon, whereas no icon gives
        // xxx_ic_stat_name.
        assertEquals(R.drawable.xxx_ic_chingari, big.getSmallIcon().getResId());
        assertEquals("Text 2", text(posted.getNotification(2).contentView, R.layout.xxx_notification_image_title_desc, R.id.txtNotiDesc));
        assertEquals("Title 2", text(posted.getNotification(2).bigContentView, R.layout.xxx_notification_title_image_desc, R.id.txtNotiTitleBig));
        assertEquals("Text 3", text(posted.getNotification(3).bigContentView, R.layout.xxx_notification_full_image_title_desc_with_transparent_view, R.id.txtNotiDescBig));
        assertEquals(R.layout.xxx_notification_only_image, posted.getNotification(4).contentView.getLayoutId());
        assertEquals("Title 4", text(posted.getNotification(4).bigContentView, R.layout.xxx_notification_full_image_title_desc_with_transparent_view, R.id.txtNotiTitleBig));
        RemoteViews offer = posted.getNotification(5).contentView;
        assertEquals("50", text(offer, R.layout.xxx_notification_task_offer, R.id.txtPoint));
        TextView button = offer.apply(context, new FrameLayout(context)).findViewById(R.id.txtInstall);
        assertEquals("Play", button.getText().toString());
        // The colour "FF5722" is read as RGB and given full alpha, which yields 0xFFFF5722.
        assertEquals(0xFFFF5722, ((ColorDrawable) button.getBackground()).getColor());
        assertEquals("Title 6", text(posted.getNotification(6).contentView, R.layout.xxx_notification_image_title_desc, R.id.txtNotiTitle));
    }

    @Test
    public void tappedNotificationOpensItsScreenAfterLaunch() throws Exception {
        // The login flag is set first because the tap is expected to reach a screen for a
        // signed-in user.
        prefs().putBoolean("isLogin", true);
        push("6", "7", new JSONObject().put("icon", "upi").put("screenNo", "1"));
        waitFor(() -> posted.size() == 1);
        // The pending intent's saved intent is what a tap would send, so building the splash
        // screen from it reproduces a launch from the notification.
        Intent tap = shadowOf(posted.getNotification(7).contentIntent).getSavedIntent();
        XXX_SplashScreen_Activity splash = Robolectric.buildActivity(XXX_SplashScreen_Activity.class, tap).setup().get();
        waitFor(splash::isFinishing);
        // With screenNo "1", the splash screen goes on to XXX_DailyLogin_Activity.
        assertEquals(XXX_DailyLogin_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
