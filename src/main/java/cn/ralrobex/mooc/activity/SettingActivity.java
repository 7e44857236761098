/*
 * Shows the settings screen and routes its click handlers to the about, usage instructions, cache
 * clearing and language screens. The instructions row is hidden when URLConstants reports an
 * international setup.
 */
package cn.ralrobex.mooc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.CourseClearCacheActivity;
import cn.ralrobex.mooc.databinding.ActivitySettingBinding;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySettingBinding activitySettingBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_setting);
        activitySettingBinding.titleView.setTitle(R.string.setting);

        // Checked once at creation, so the row's visibility follows the setting as it stood when
        // the screen opened.
        if (URLConstants.isInternational(this)) {
            activitySettingBinding.settingInstructions.setVisibility(View.GONE);
        }
    }

    /**
     * Records "ABOUT_US" through UmengRecordUtil before opening the about screen.
     */
    public void aboutClick(View v) {
        UmengRecordUtil.startRecord("ABOUT_US");
        AboutActivity.launch(this);
    }

    public void instructionsClick(View v) {
        ActivityRouter.functionUseDesc(this);
    }

    public void clearCacheClick(View v) {
        CourseClearCacheActivity.launch(this);
    }

    public void languageClick(View v) {
        MoreLanguageActivity.launch(this, false);
    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
