/*
 * Shows the score screen by inflating its data-bound layout and setting the title bar's back
 * button and score title.
 */
package cn.ralrobex.mooc.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivityScoreLayoutBinding;

public class ScoreActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding stays local because no other method uses it.
        ActivityScoreLayoutBinding scoreLayoutBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_score_layout);

        scoreLayoutBinding.titleView.showBackButton();
        scoreLayoutBinding.titleView.setTitle(R.string.pop_course_menu_score);
    }
}
