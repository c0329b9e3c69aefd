/*
 * A full-screen dialog filled with the app's own label and icon, plus a terms line built from
 * three string resources. Both buttons get an AccessClickListener holding this dialog, one with 0
 * and one with 1. The two static methods below take the dialog as their first argument.
 */
package io.melrafen.offerwall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.valmenex.AccessClickListener;

import io.melrafen.offerwall.R;
import io.melrafen.offerwall.databinding.DialogUsageAccessBinding;

/** Asks for usage access for the app: allow opens the usage-access settings, close closes the dialog. */
public class DialogUsageAccess extends Dialog {
    public final DialogUsageAccessBinding binding;

    public DialogUsageAccess(Context context) {
        super(context, R.style.FullScreenTheme);
        binding = DialogUsageAccessBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvApplicationName.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        binding.ivApplicationLogo.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        // The three strings are joined with single spaces into one line of text.
        binding.tvTermsAndConditionsMessage.setText(context.getString(R.string.terms_of_use) + " " + context.getString(R.string.and)
                + " " + context.getString(R.string.privacy_policy));
        binding.btnAllowPermissions.setOnClickListener(new AccessClickListener(this, 0));
        binding.btnClose.setOnClickListener(new AccessClickListener(this, 1));
    }

    public static void openUsageAccessSettings(DialogUsageAccess access, View view) {
        // Started from the dialog's context, and the dialog is not dismissed here, so it stays
        // open behind the settings screen.
        access.getContext().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    public static void close(DialogUsageAccess access, View view) {
        access.dismiss();
    }
}
