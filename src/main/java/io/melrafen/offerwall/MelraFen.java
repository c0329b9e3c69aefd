package io.melrafen.offerwall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valmenex.InitialisationRunnable;

/**
 * The MelraFen offer wall's entry point. Initialisation reports on the main thread through
 * InitialisationRunnable: success (a) once the wall has a user, the error (c) without one.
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
        MelraFen jump = new MelraFen(userId);
        int selector = userId == null || userId.isEmpty() ? 1 : 0;
        new Handler(Looper.getMainLooper()).post(new InitialisationRunnable(jump, listener, selector));
    }

    public static void a(MelraFen jump, InitialisationListener listener) {
        instance = jump;
        listener.onInitialisationSuccess();
    }

    public static void c(MelraFen jump, InitialisationListener listener) {
        listener.onInitialisationError("MelraFen needs a signed-in user");
    }
}
