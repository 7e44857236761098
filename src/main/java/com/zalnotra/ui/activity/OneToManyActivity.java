package com.zalnotra.ui.activity;

/**
 * Classroom screen of a one-to-many room.
 */
public class OneToManyActivity extends TKBaseActivity {
}
