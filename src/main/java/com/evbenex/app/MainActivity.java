/*
 * Entry activity that sends devices with the leanback feature to TvActivity and otherwise sets up
 * edge-to-edge system bars and shows its content.
 */
package com.evbenex.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.ActivityHelper;
import unnamed.BarStyle;
import unnamed.ContentSetter;
import unnamed.EffectsUtils;
import unnamed.Session;
import unnamed.SessionHolder;
import unnamed.StyleCallback;
import unnamed.SystemBarsHelper;

public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Session session = SessionHolder.session;
        // TV devices are handed over to the TV activity.
        if (getPackageManager().hasSystemFeature("android.software.leanback")) {
            // NEW_TASK with CLEAR_TOP starts TvActivity in a task and closes activities above an
            // existing instance; finish then removes this activity, so going back does not return
            // to it.
            startActivity(new Intent(this, TvActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            ActivityHelper.setUp(this);
            SystemBarsHelper.enableEdgeToEdge(this, new BarStyle(0, 0, 2, new StyleCallback((byte) 14)), new BarStyle(0, 0, 2, new StyleCallback((byte) 14)));
            ContentSetter.setContent(this, EffectsUtils.content);
        }
    }
}
