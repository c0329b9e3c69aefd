/*
 * Shows the user's profile and offers account deletion. onCreate binds the four views, wires the
 * delete row to a confirmation dialog and starts the profile load with XXX_GetUserProfile_Async.
 * displayUserProfile takes a profile model and writes its name, email, points and picture into
 * those views. Deletion can only start from the dialog's positive button.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import net.selvador.easyearn.instant.payout.Async.XXX_DeleteAccount_Async;
import net.selvador.easyearn.instant.payout.Async.XXX_GetUserProfile_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_UserProfileModel;
import net.selvador.easyearn.instant.payout.Model.XXX_Users_Details;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/** The user's profile from the backend (name, email, picture, points) and the deletion of the account. */
public class XXX_Profile_Activity extends AppCompatActivity {
    public TextView tvName, tvEmail, tvPoints;
    public ImageView ivProfilePic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_profile);
        tvName = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.tvEmail);
        tvPoints = findViewById(R.id.tvPoints);
        ivProfilePic = findViewById(R.id.ivProfilePic);
        // The dialog guards a step that cannot be undone: XXX_DeleteAccount_Async is created only
        // when "Delete" is pressed, and "Cancel" has no listener, so it just closes the dialog.
        findViewById(R.id.layoutDeleteAccount).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Delete Account")
                .setMessage("Your account, points and history will be deleted for good. Delete your account?")
                .setPositiveButton("Delete", (dialog, which) -> new XXX_DeleteAccount_Async(this))
                .setNegativeButton("Cancel", null)
                .show());
        // Started after the views are bound, because the profile is written into tvName and the
        // other fields.
        new XXX_GetUserProfile_Async(this);
    }

    public void displayUserProfile(XXX_UserProfileModel model) {
        XXX_Users_Details user = model.getUserDetails();
        // Joins first and last name with a space and then trims, so an empty last name gives "Ann"
        // rather than "Ann ".
        tvName.setText((user.getFirstName() + " " + user.getLastName()).trim());
        tvEmail.setText(user.getEmailId());
        tvPoints.setText(user.getEarningPoint());
        // With a null or empty picture URL Glide is never called, and ivProfilePic keeps what the
        // layout gives it.
        if (!XXX_CommonMethods.isStringNullOrEmpty(user.getProfileImage()))
            Glide.with(this).load(user.getProfileImage()).into(ivProfilePic);
    }
}
