package net.selvador.easyearn.instant.payout.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER so that DialogActionClickListener compiles on branch issue9: issue 8's real screen
 * replaces this file at merge. It holds only what DialogActionClickListener's scan-and-pay form uses.
 */
public class XXX_ScanAndPay_Activity extends AppCompatActivity {
    public static int stateCode;
}
