package net.selvador.easyearn.instant.payout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.selvador.easyearn.instant.payout.Activity.XXX_SplashScreen_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start under Robolectric, its host here (README): with the backend stand-in up, the
 * launcher runs, is followed to the first screen a user sees, and that screen's texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends BackendTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in on " + System.getProperty("easyearn.backend.url"));
        XXX_SplashScreen_Activity splash = Robolectric.buildActivity(XXX_SplashScreen_Activity.class).setup().get();
        waitFor(splash::isFinishing);
        // getNextStartedActivity only records the Intent. The next screen is built here from the
        // Intent's component class name and receives the Intent itself, so its extras are seen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // A condition that is already true skips waitFor's loop, so this only idles the main
        // looper for 10 ms once, letting the new screen's posted work run.
        waitFor(() -> true);
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first and skips any view that is not VISIBLE, together with its
     * children. It prints each TextView's text, or the hint when the text is empty, and prints
     * nothing when both are empty.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
