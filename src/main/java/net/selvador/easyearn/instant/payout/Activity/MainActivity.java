package net.selvador.easyearn.instant.payout.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.selvador.easyearn.instant.payout.Async.XXX_Get_WalletBalance_Async;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

/** The home screen: the wallet balance, refreshed from the backend each time it opens. */
public class MainActivity extends AppCompatActivity {
    public TextView tvEarnedPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvEarnedPoints = findViewById(R.id.tvWalletPoints);
        tvEarnedPoints.setText(XXX_SharedPrefs.getInstance().getEarnedPoints());
        new XXX_Get_WalletBalance_Async(this);
    }
}
