/*
 * Shows two settings rows, language and server region. Tapping a row opens the matching picker,
 * launched with the flag true. onResume rewrites both rows' labels from the stored choices, so a
 * change made in either picker shows when the user returns. The server row uses the isCn flag
 * first and otherwise maps the stored area number to a region name and address. The language row
 * maps the saved language code to that language's own name.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivityInternationalSettingBinding;
import cn.ralrobex.mooc.util.URLConstants;

import uilib.utils.LanguageUtil;

/**
 * 国际版的设置页面，主要设置 服务器地址和语言
 */
public class InternationalSettingActivity extends BaseActivity {

    /**
     * Generated binding for activity_international_setting, set once in onCreate.
     */
    private ActivityInternationalSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_international_setting);
        binding.titleView.setTitle(R.string.app_setting);
        binding.settingLanguageLayout.setOnClickListener(view -> {
            MoreLanguageActivity.launch(this, true);
        });
        binding.settingServerLayout.setOnClickListener(view -> {
            SelectRegionActivity.launch(this, true);
        });
    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in onCreate also covers returning from the language or
        // region picker.
        super.onResume();
        setServerView();
        setLanguageView();
    }

    /**
     * 显示当前选择的服务器区域和地址
     */
    private void setServerView() {
        // When isCn is set, the mainland entry is shown whatever area is stored.
        if (URLConstants.isCn) {
            binding.serverName.setText(R.string.china_mainland);
            binding.serverAddress.setText("server-cn.example");
            return;
        }

        // Area numbers map to labels. 1 and any number not listed fall to Asia-Pacific, and 2 is
        // the sandbox server.
        int selectedArea = URLConstants.getUserSelectedArea(this);
        switch (selectedArea) {
            case 3:
                binding.serverName.setText(R.string.africa);
                binding.serverAddress.setText("server-sa.example");
                break;
            case 4:
                binding.serverName.setText(R.string.latin_america);
                binding.serverAddress.setText("server-latam.example");
                break;
            case 5:
                binding.serverName.setText(R.string.zambia);
                binding.serverAddress.setText("server-zm.example");
                break;
            case 6:
                binding.serverName.setText(R.string.malaysia);
                binding.serverAddress.setText("server-my.example");
                break;
            case 2:
                binding.serverName.setText(R.string.sandBox);
                binding.serverAddress.setText("server-sandbox.example");

                break;
            case 1:
            default:
                binding.serverName.setText(R.string.asia_pacific);
                binding.serverAddress.setText("server-asia.example");
                break;
        }
    }

    private void setLanguageView() {
        // Codes not listed, including unknown ones, leave the language label empty.
        String language = LanguageUtil.getSavedLanguage(this);
        switch (language) {
            case "ar":
                binding.languageName.setText("عربى");
                break;
            case "en":
                binding.languageName.setText("English");
                break;
            case "cn":
                binding.languageName.setText("简体中文");
                break;
            case "zh-TW":
                binding.languageName.setText("繁體中文");
                break;
            case "es":
                binding.languageName.setText("Español");
                break;
            case "fr":
                binding.languageName.setText("Français");
                break;
            case "in":
                binding.languageName.setText("Indonesia");
                break;
            case "th":
                binding.languageName.setText("ภาษาไทย");
                break;
            default:
                binding.languageName.setText("");
        }
    }

    /**
     * Plain start with no request code; changes are picked up through onResume, not returned as a
     * result.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, InternationalSettingActivity.class);
        context.startActivity(intent);
    }


}
