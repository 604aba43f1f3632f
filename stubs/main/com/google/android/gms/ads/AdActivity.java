// Stand-in for Google Mobile Ads (not on Maven Central): the activity a full-screen ad shows in. It
// shows a plain placeholder (a coloured screen with the word "Ad", the ad's format and unit id, and a
// Close button); closing it (Close or Back) dismisses the ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;

public class AdActivity extends Activity {
    private static final String EXTRA_AD = "com.google.android.gms.ads.AD";
    private static final Map<Integer, AdStandIn.FullScreen> pending = new HashMap<>();
    private static int nextToken;

    private AdStandIn.FullScreen ad;

    static synchronized Intent intentFor(Context context, AdStandIn.FullScreen ad) {
        int token = ++nextToken;
        pending.put(token, ad);
        return new Intent(context, AdActivity.class).putExtra(EXTRA_AD, token);
    }

    private static synchronized AdStandIn.FullScreen take(int token) {
        return pending.remove(token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = take(getIntent().getIntExtra(EXTRA_AD, 0));
        if (ad == null) {
            finish();
            return;
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        TextView word = new TextView(this);
        word.setText("Ad");
        word.setTextSize(64);
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        TextView label = new TextView(this);
        label.setText(ad.format + "\n" + ad.adUnitId);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        column.addView(word);
        column.addView(label);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(ad.color);
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        // Only "showed" here and "dismissed" in onDestroy are reported; the library's callback
        // also receives impression and click events, which this stub never sends.
        if (ad.getCallback() != null) ad.getCallback().onAdShowedFullScreenContent();
        AdStandIn.paidEvent(ad.paidListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && isFinishing() && ad.getCallback() != null) ad.getCallback().onAdDismissedFullScreenContent();
    }
}
