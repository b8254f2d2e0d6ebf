/*
 * Subclasses the platform VideoView with no added behaviour; each constructor passes its arguments
 * unchanged to the matching VideoView constructor.
 */
package com.bradelin.d5meta.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video surface inside material_video_layout. Playback is driven by MaterialVideoView.
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, passing the XML attributes.
     */
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
