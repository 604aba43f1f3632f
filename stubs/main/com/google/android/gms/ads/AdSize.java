// Stand-in for Google Mobile Ads (not on Maven Central): banner sizes in dp. Adaptive sizes are
// computed from the given width and the screen, as the served library describes them: an anchored
// banner is 15% of the screen height, kept between 50 and 90 dp; an inline banner keeps the 320x50
// proportion, at least 50 dp and at most the given (or screen) height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    private static int screenHeightDp(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return (int) (m.heightPixels / m.density);
    }

    private static int inlineHeight(int width, int maxHeight) {
        return Math.max(50, Math.min(maxHeight, width * 50 / 320));
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int h = Math.round(screenHeightDp(context) * 0.15f);
        return new AdSize(width, Math.max(50, Math.min(90, h)));
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, inlineHeight(width, maxHeight));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, inlineHeight(width, screenHeightDp(context)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
