package com.evbenex.app;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityHelper;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.ContentSetter;
import unnamed.EffectsUtils;
import unnamed.Session;
import unnamed.SessionHolder;
import unnamed.StyleCallback;
import unnamed.SystemBarsHelper;

/**
 * Either forwards to TvActivity or shows its own content, depending on the leanback feature.
 */
public final class MainActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Session session = SessionHolder.session;
        // TV devices are handed over to the TV activity.
        if (getPackageManager().hasSystemFeature("android.software.leanback")) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            startActivity(new Intent(this, TvActivity.class).addFlags(335544320));
            // Finishing keeps this activity from staying behind the TV activity.
            finish();
        } else {
            // Devices without the leanback feature get edge-to-edge system bars before the content
            // is set.
            ActivityHelper.setUp(this);
            SystemBarsHelper.enableEdgeToEdge(this, new BarStyle(0, 0, 2, new StyleCallback((byte) 14)), new BarStyle(0, 0, 2, new StyleCallback((byte) 14)));
            ContentSetter.setContent(this, EffectsUtils.content);
        }
    }
}
