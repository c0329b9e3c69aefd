/*
 * Runs the sign-in screen, where the user must tick a consent box before either signing in with
 * Google or skipping, and the box's state is kept in XXX_SharedPrefs across visits. A sign-in tap
 * launches Google's chooser through signInLauncher. Its callback turns the returned intent into an
 * account and exchanges the account's ID token for a Firebase credential. It then copies the
 * Firebase user's email, photo and name into signInRequest and passes that, with the typed
 * referral code, to XXX_SignIn_Async. Firebase and Google are both signed out once at creation and
 * again when an attempt completes or fails. Skipping records isSkippedLogin and opens
 * MainActivity; pressing back with neither isLogin nor isSkippedLogin set ends the process.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Async.XXX_SignIn_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_MainResponseModel;
import net.selvador.easyearn.instant.payout.Model.XXX_Request_Model;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

public class XXX_SignIn_Activity extends AppCompatActivity {
    public static final int NONE = 0;
    public FirebaseAuth firebaseAuth;
    public GoogleSignInClient googleSignInClient;
    /**
     * Created in onCreate and reused for every attempt in this activity; the callback only
     * overwrites email and photo when the Firebase user has them, so values from an earlier
     * attempt stay otherwise.
     */
    public XXX_Request_Model signInRequest;
    public CheckBox agreeCheckBox;
    public EditText couponCodeInput;
    public TextView termsText;

    /**
     * Registered during field initialisation, because registerForActivityResult must run before
     * the activity is started.
     */
    public final ActivityResultLauncher signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // read the Google sign-in result carried by the returned intent
                Intent data = result.getData();
                // Three cases: with no intent the result is an internal error; with no account it
                // is the status extra, or an internal error if that is missing; with an account it
                // counts as success whatever status the extra holds.
                Status defaultStatus = Status.RESULT_INTERNAL_ERROR;
                GoogleSignInResult res;
                if (data == null) {
                    res = new GoogleSignInResult(null, defaultStatus);
                } else {
                    Status status = data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signedInAccount = data.getParcelableExtra("googleSignInAccount");
                    if (signedInAccount == null) {
                        res = new GoogleSignInResult(null, status != null ? status : defaultStatus);
                    } else {
                        res = new GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS);
                    }
                }
                // Wraps the outcome as a Task so that getResult(ApiException.class) below either
                // returns the account or throws an ApiException built from the failure status,
                // which the outer catch handles.
                Task<GoogleSignInAccount> googleSignInAccountTask = res.getStatus().isSuccess() && res.getSignInAccount() != null ? Tasks.forResult(res.getSignInAccount()) : Tasks
                        .forException(ApiExceptionUtil.fromStatus(res.getStatus()));
                try {
                    GoogleSignInAccount account = googleSignInAccountTask.getResult(ApiException.class);

                    // The ID token is present only because the options built in onCreate call
                    // requestIdToken with the web client id.
                    AuthCredential authCredential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                    firebaseAuth.signInWithCredential(authCredential)
                            .addOnCompleteListener(this, task -> {
                                try {
                                    if (task.isSuccessful()) {
                                        // The user is read before signing out; the rest of this
                                        // branch uses only this saved object, not the signed-out
                                        // session.
                                        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                                        FirebaseAuth.getInstance().signOut();
                                        googleSignInClient.signOut();
                                        if (firebaseUser.getEmail() != null)
                                            signInRequest.setEmailId(firebaseUser.getEmail());
                                        if (firebaseUser.getPhotoUrl() != null)
                                            signInRequest.setProfileImage(firebaseUser.getPhotoUrl().toString().trim().replace("96", "256"));
                                        // A name is split on single spaces: "Ann Marie Lee" gives
                                        // first name "Ann" and last name "Marie", and later words
                                        // are not stored; a name with no space becomes the first
                                        // name with an empty last name.
                                        if (firebaseUser.getDisplayName().trim().contains(" ")) {
                                            String[] split = firebaseUser.getDisplayName().trim().split(" ");
                                            signInRequest.setFirstName(split[0]);
                                            signInRequest.setLastName(split[1]);
                                        } else {
                                            signInRequest.setFirstName(firebaseUser.getDisplayName());
                                            signInRequest.setLastName("");
                                        }

                                        XXX_CommonMethods.dismissProgressLoader();
                                        signInRequest.setCaptchaToken("");
                                        // The referral code is read from the field when Firebase
                                        // finishes, not when the button was tapped, so edits made
                                        // while the loader is up are included.
                                        signInRequest.setReferralCode(couponCodeInput.getText().toString().trim());
                                        new XXX_SignIn_Async(this, signInRequest);
                                    } else {
                                        XXX_CommonMethods.dismissProgressLoader();
                                        FirebaseAuth.getInstance().signOut();
                                        googleSignInClient.signOut();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                    // The activity-scoped listener runs on the main thread after this callback
                    // returns, so the loader shown here is always up before either branch of the
                    // listener dismisses it.
                    XXX_CommonMethods.showProgressLoader(XXX_SignIn_Activity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    XXX_CommonMethods.dismissProgressLoader();
                    FirebaseAuth.getInstance().signOut();
                    googleSignInClient.signOut();
                }
            });

    @Override
    public void onBackPressed() {
        // super finishes this activity first; the process exit below only happens on top of that
        // when no login or skip has been recorded.
        super.onBackPressed();
        if (!XXX_SharedPrefs.getInstance().getBoolean("isLogin") && !XXX_SharedPrefs.getInstance().getBoolean("isSkippedLogin")) {
            // neither signed in nor skipped: quit the process
            System.exit(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        XXX_CommonMethods.setStatusBarColor(this);
        setContentView(R.layout.activity_xxx_sign_in);

        Dialog dialog2 = new Dialog(this, R.style.UploadDialog);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog2.setCancelable(false);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setContentView(R.layout.popup_welcome_bonus);

        couponCodeInput = findViewById(R.id.etCouponCode);
        couponCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged runs before the edit is applied, so the length check is posted
                // to run afterwards: typing the first character into an empty field sees length 1
                // and sets spacing 0.2, while deleting the last one sees 0 and resets it.
                couponCodeInput.post(() -> couponCodeInput.setLetterSpacing((couponCodeInput.getText().toString().length() > 0) ? 0.2f : 0.0f));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        termsText = findViewById(R.id.clickable);
        agreeCheckBox = findViewById(R.id.cbAgree);

        String myString = getString(R.string.i_agree_terms);
        SpannableString ss = new SpannableString(myString);

        // The consent tick is restored from "CHECKED" and every change is written back, so a user
        // who agreed once does not have to tick again.
        agreeCheckBox.setChecked(XXX_SharedPrefs.getInstance().getBoolean("CHECKED"));
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            XXX_SharedPrefs.getInstance().putBoolean("CHECKED", isChecked);
        });

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                try {
                    Intent intent = new Intent(XXX_SignIn_Activity.this, XXX_Web_Activity.class);
                    // The link targets come from the "HomeData" JSON kept in prefs; if Gson yields
                    // null, the getter call throws, the catch prints it, and the tap opens
                    // nothing.
                    XXX_MainResponseModel datum = new Gson().fromJson(XXX_SharedPrefs.getInstance().getString("HomeData"),
                            XXX_MainResponseModel.class);
                    intent.putExtra("URL", datum.getPrivacyPolicy());
                    intent.putExtra("Title", getResources().getString(R.string.privacy_policy));
                    intent.putExtra("Source", "UserConsent");
                   startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both links draw in the loginGreen colour with an underline, overriding the
                // default link styling after super sets it.
                ds.setColor(getResources().getColor(R.color.loginGreen));
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                try {
                    Intent intent = new Intent(XXX_SignIn_Activity.this, XXX_Web_Activity.class);
                    XXX_MainResponseModel datum = new Gson().fromJson(XXX_SharedPrefs.getInstance().getString("HomeData"),
                            XXX_MainResponseModel.class);
                    intent.putExtra("URL", datum.getTermsConditionUrl());
                    intent.putExtra("Title", getResources().getString(R.string.app_terms));
                    intent.putExtra("Source", "UserConsent");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.loginGreen));
                ds.setUnderlineText(true);
            }
        };
        // Offsets index into R.string.i_agree_terms with exclusive ends, covering characters 6 to
        // 19 and 25 to 42; the string must be at least 43 characters long or setSpan throws.
        ss.setSpan(clickableSpanPrivacy, 6, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanTerms, 25, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(ss);
        // LinkMovementMethod is what routes taps on the spans to their onClick; without it the
        // text only looks like links.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // A referral code saved under "ReferData" pre-fills the coupon field, which is then sent
        // as the referral code at sign-in.
        if (XXX_SharedPrefs.getInstance().getString("ReferData").length() > 0) {
            try {
                couponCodeInput.setText(XXX_SharedPrefs.getInstance().getString("ReferData"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        firebaseAuth = FirebaseAuth.getInstance();
        // Clearing any earlier Firebase session here means getCurrentUser in the callback reflects
        // only the credential from this screen.
        firebaseAuth.signOut();
        signInRequest = new XXX_Request_Model();
        // The email scope plus the ID token request give Firebase a credential it can verify and a
        // user with an email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestScopes(new Scope(Scopes.EMAIL))
                .build();
        googleSignInClient = GoogleSignIn.getClient(XXX_SignIn_Activity.this, gso);
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            assert in != null;
            // The keyboard is hidden before the chooser opens, so it does not cover the loader or
            // the consent text.
            in.hideSoftInputFromWindow(couponCodeInput.getWindowToken(), 0);
            couponCodeInput.setVisibility(View.VISIBLE);
            // Without the tick no sign-in starts and a toast asks the user to agree.
            if (agreeCheckBox.isChecked())
                signInLauncher.launch(googleSignInClient.getSignInIntent());
            else {
                XXX_CommonMethods.toastmsg(XXX_SignIn_Activity.this,
                        XXX_SignIn_Activity.this.getString(R.string.pls_agree_terms));
            }
        });
        findViewById(R.id.btnSkip).setOnClickListener(v -> {
            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            assert in != null;
            in.hideSoftInputFromWindow(couponCodeInput.getWindowToken(), 0);
            // Tapping skip clears "isSkippedLogin" and, when the box is ticked, sets it: the user
            // goes on without signing in, so "isLogin" stays unset.
            XXX_SharedPrefs.getInstance().putBoolean("isSkippedLogin", false);
            if (agreeCheckBox.isChecked()) {
                XXX_SharedPrefs.getInstance().putBoolean("isSkippedLogin", true);
                Intent intent1 = new Intent(XXX_SignIn_Activity.this, MainActivity.class);
                // When this screen was opened with extras, they are forwarded to MainActivity and
                // this activity finishes; without extras it stays on the back stack beneath
                // MainActivity.
                if (getIntent().getExtras() != null) {
                    intent1.putExtras(getIntent().getExtras());
                    startActivity(intent1);
                    finish();
                } else {
                    startActivity(intent1);
                }
            } else {
                XXX_CommonMethods.toastmsg(XXX_SignIn_Activity.this, getString(R.string.pls_agree_terms));
            }
        });
    }

}
