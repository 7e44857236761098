package com.zalnotra.ui.activity;

/**
 * Classroom screen of a one-to-one room.
 */
public class OneToOneActivity extends TKBaseActivity {
}
