package io.melrafen.offerwall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valmenex.InitialisationRunnable;

/**
 * The MelraFen offer wall's entry point. Initialisation reports on the main thread through
 * InitialisationRunnable: success once the wall has a user, the error without one.
 */
public class MelraFen {
    public static MelraFen instance;
    public final String userId;

    public interface InitialisationListener {
        void onInitialisationSuccess();

        void onInitialisationError(String error);
    }

    private MelraFen(String userId) {
        this.userId = userId;
    }

    public static void initialise(Context context, String userId, InitialisationListener listener) {
        MelraFen melraFen = new MelraFen(userId);
        // Selector 1 for a null or empty user id, 0 otherwise; InitialisationRunnable chooses the
        // report by it.
        int selector = userId == null || userId.isEmpty() ? 1 : 0;
        // Posting to the main looper means the listener is never called inside initialise, even
        // from the main thread.
        new Handler(Looper.getMainLooper()).post(new InitialisationRunnable(melraFen, listener, selector));
    }

    public static void reportSuccess(MelraFen melraFen, InitialisationListener listener) {
        // instance is set only on success; a failed initialise leaves any earlier instance in
        // place.
        instance = melraFen;
        listener.onInitialisationSuccess();
    }

    public static void reportError(MelraFen melraFen, InitialisationListener listener) {
        listener.onInitialisationError("MelraFen needs a signed-in user");
    }
}
