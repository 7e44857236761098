/*
 * Lets the user choose a server region, saves the choice as a number through URLConstants, posts
 * "change_domain" on EventBus, and then leaves the screen. When the screen was not opened from
 * login, it also calls the application's finishApp and starts LoginActivity. Otherwise it only
 * finishes. The static helper showSelectRegoin decides from the default locale whether the picker
 * is offered.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.databinding.ActivitySelectRegionBinding;
import cn.ralrobex.mooc.util.URLConstants;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SelectRegionActivity extends BaseActivity {

    private ActivitySelectRegionBinding binding;
    private boolean isFromLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_region);
        binding.titleView.setTitle(R.string.server_setting);

        // Set by launch; false when the extra is missing.
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);

        // -1 means no region has been stored yet, so the title bar is hidden and Asia Pacific is
        // preselected.
        int saveSelectedArea = URLConstants.getUserSelectedArea(this);
        if (saveSelectedArea == -1) {
            binding.titleView.setVisibility(View.GONE);
            binding.asiaPacificLayout.setSelect(true);
        }
    }

    /**
     * Click handler shared by the region rows. Each view id maps to a fixed area number from 0 to
     * 6. For an unlisted id nothing is saved, but the event and toLogin still run.
     */
    public void selectRegionClick(View view) {
        switch (view.getId()) {
            case R.id.chinaLayout:
                binding.chinaLayout.setSelect(true);
                URLConstants.setUserSelectedArea(this, 0);
                break;
            case R.id.asiaPacificLayout:
                binding.asiaPacificLayout.setSelect(true);
                URLConstants.setUserSelectedArea(this, 1);
                break;
            case R.id.sandBoxLayout:
                binding.sandBoxLayout.setSelect(true);
                URLConstants.setUserSelectedArea(this, 2);
                break;
            case R.id.africaLayout:
                binding.africaLayout.setSelect(true);
                URLConstants.setUserSelectedArea(this, 3);
                break;
            case R.id.latinAmericaLayout:
                binding.latinAmericaLayout.setSelect(true);
                URLConstants.setUserSelectedArea(this, 4);
                break;
            case R.id.zambiaLayout:
                binding.zambiaLayout.setSelect(true);
                URLConstants.setUserSelectedArea(this, 5);
                break;
            case R.id.malaysiaLayout:
                binding.malaysiaLayout.setSelect(true);
                URLConstants.setUserSelectedArea(this, 6);
                break;
        }
        // Posted after the area is stored, so subscribers see the new choice.
        EventBus.getDefault().post("change_domain");
        toLogin();
    }

    private void toLogin() {
        if (!isFromLogin) {
            MainApplication.getInstance().finishApp();
            //To login
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    /**
     * Matches English by prefix and Traditional Chinese by substring: "en-US", "zh-TW" and
     * "zh-Hant-HK" give true, and "zh-CN" gives false.
     */
    public static boolean showSelectRegoin() {
        String language = Locale.getDefault().toLanguageTag();
        return language.startsWith("en") || language.contains("TW") || language.contains("Hant");
    }

    public static void launch(Context context, boolean isFromLogin) {
        Intent intent = new Intent(context, SelectRegionActivity.class);
        intent.putExtra("isFromLogin", isFromLogin);
        context.startActivity(intent);
    }
}
