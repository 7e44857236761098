package com.zalnotra.ui.activity;

import android.app.Activity;

/**
 * Base of the classroom screens; holds the layout values the video layouts read.
 */
public class TKBaseActivity extends Activity {

    /** Margin around each video cell, in pixels. */
    public int allMargin;
    /** Room layout in use (1..6). */
    public int mLayoutState;
    /** Height of the top tool bar, in pixels. */
    public int toolBarHeight;
}
