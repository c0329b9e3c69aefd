/*
 * Stand-in for androidx.profileinstaller's ProfileInstallerInitializer (left out of the build, a library
 * internal that only com.valmenex.MultiTaskRunnable reaches): there is no ART profile to install here.
 */
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstallerInitializer {
    public static void a(ProfileInstallerInitializer initializer, Context context) {
    }
}
