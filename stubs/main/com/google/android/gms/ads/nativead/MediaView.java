// Stand-in for Google Mobile Ads (not on Maven Central): the media slot of a native ad view.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    private ImageView.ScaleType imageScaleType;

    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setImageScaleType(ImageView.ScaleType scaleType) { imageScaleType = scaleType; }

    public ImageView.ScaleType getImageScaleType() { return imageScaleType; }
}
