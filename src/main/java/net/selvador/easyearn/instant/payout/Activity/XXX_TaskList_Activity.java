package net.selvador.easyearn.instant.payout.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER so that DialogActionClickListener compiles on branch issue9: issue 7's real screen
 * replaces this file at merge. DialogActionClickListener's scan-and-pay form only starts it.
 */
public class XXX_TaskList_Activity extends AppCompatActivity {
}
