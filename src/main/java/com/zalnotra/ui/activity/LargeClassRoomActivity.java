package com.zalnotra.ui.activity;

/**
 * Classroom screen of a large class, watched as a live stream.
 */
public class LargeClassRoomActivity extends TKBaseActivity {
}
