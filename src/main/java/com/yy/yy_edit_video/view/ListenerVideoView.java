/*
 * Extends VideoView so that each start call is reported to one optional OnStartListener after the
 * base class has started playback; a new listener replaces the old one, and null silences it.
 */
package com.yy.yy_edit_video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that tells its listener when playback starts.
 */
public class ListenerVideoView extends VideoView {

    private OnStartListener listener;

    public ListenerVideoView(Context context) {
        super(context);
    }

    public ListenerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnStartListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        // The base start runs first, so the listener is called only after playback has been
        // requested.
        super.start();
        if (listener != null) {
            listener.onStart();
        }
    }

    public interface OnStartListener {
        void onStart();
    }
}
