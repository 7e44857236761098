/*
 * Lets the user pick the app's display language from a fixed list and apply it with the title
 * bar's save button. initView reads the saved language, marks its entry as selected and binds the
 * list. itemClick records the chosen id, moves the selection mark to it and colors the save button
 * while the choice differs from the saved one. On save with a new choice, changeLanguage stores
 * it, sets the HTTP client's language, finishes all activities and restarts at the login or main
 * screen, depending on the launch extra. A running live session is then closed.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.adapter.MoreLanguageListAdapter;
import cn.ralrobex.mooc.databinding.ActivityMoreLanguageViewBinding;
import cn.ralrobex.mooc.model.SelectLanguage;

import com.lannonia.LannoNia;

import java.util.ArrayList;

import okhttp.OldHttpUtils;

import uilib.utils.LanguageUtil;

/**
 * @function 语言切换
 */
public class MoreLanguageActivity extends BaseActivity {
    private ActivityMoreLanguageViewBinding mBinding;

    private String curLanguage = "";
    /**
     * Stays empty until a row is tapped, and an empty value makes the save button do nothing.
     */
    private String selectedLanguage = "";
    private final ArrayList<SelectLanguage> languageList = new ArrayList<>();
    private MoreLanguageListAdapter adapter;
    /**
     * Read from the launch extra; it decides which screen the app restarts on after a change.
     */
    private boolean isFromLogin;

    public static void launch(Context context, boolean isFromLogin) {
        Intent intent = new Intent(context, MoreLanguageActivity.class);
        intent.putExtra("isFromLogin", isFromLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_language_view);
        mBinding.titleView.setTitle(R.string.more_language);
        // The save text starts in text2, the same color itemClick uses when the choice equals the
        // current language.
        mBinding.titleView.setRightButtonText(R.string.operation_save, R.color.text2, -1, -1);
        mBinding.titleView.setRightButtonClickListener(view -> {
            // Saving acts only when a language was picked and it differs from the saved one;
            // otherwise the tap is ignored.
            if (!TextUtils.isEmpty(selectedLanguage) && !selectedLanguage.equals(curLanguage)) {
                // 改变当前语言
                changeLanguage();
                if (LannoNia.isLive()) {
                    LannoNia.closeLive();
                }
            }
        });
        curLanguage = LanguageUtil.getSavedLanguage(this);
        // Each id is the value stored through LanguageUtil and compared against the saved
        // language, and insertion order is the display order.
        languageList.add(getLanguage("English", "en"));
        languageList.add(getLanguage("Français", "fr"));
        languageList.add(getLanguage("Indonesia", "in"));
        languageList.add(getLanguage("ภาษาไทย", "th"));
        languageList.add(getLanguage("Español", "es"));
        languageList.add(getLanguage("عربى", "ar"));
        languageList.add(getLanguage("简体中文", "cn"));
        languageList.add(getLanguage("繁體中文", "zh-TW"));
        // Only the entry matching the saved id is marked; if the saved id is not in the list, no
        // row starts out selected.
        for (SelectLanguage temp : languageList) {
            if (curLanguage.equals(temp.getId())) {
                temp.setSelected(true);
                break;
            }
        }
        adapter = new MoreLanguageListAdapter(this, languageList);
        mBinding.listView.setAdapter(adapter);
        mBinding.listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The adapter shows this same list, so the row position indexes languageList directly.
            itemClick(languageList.get(i));
        });
    }

    private SelectLanguage getLanguage(String language, String id) {
        SelectLanguage tempLanguage = new SelectLanguage();
        tempLanguage.setLanguage(language);
        tempLanguage.setId(id);
        return tempLanguage;
    }

    /**
     * @function 修改语言
     */
    private void changeLanguage() {
        LanguageUtil.saveLanguage(this, selectedLanguage);
        // The HTTP client gets a lower-cased id, e.g. "zh-TW" becomes "zh-tw", while the saved
        // value keeps its case.
        OldHttpUtils.changeHttpLanguage(selectedLanguage.toLowerCase());
        //finish所有activity
        MainApplication.getInstance().finishApp();
        Intent addIntent;
        // From login the app restarts at LoginActivity; otherwise MainActivity opens with NEW_TASK
        // | CLEAR_TASK so it begins a fresh task.
        if (isFromLogin) {
            addIntent = new Intent(this, LoginActivity.class);
        } else {
            addIntent = new Intent(this, MainActivity.class);
            addIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(addIntent);
    }

    private void itemClick(SelectLanguage language) {
        selectedLanguage = language.getId();
        boolean flag;
        // After this loop exactly one entry, the tapped one, is marked as selected.
        for (int i = 0; i < languageList.size(); i++) {
            SelectLanguage temp = languageList.get(i);
            flag = false;
            if (selectedLanguage.equals(temp.getId())) {
                flag = true;
            }
            temp.setSelected(flag);
        }
        // Colored save text signals that saving would change the language; picking the current one
        // again turns it back to the idle color.
        if (!selectedLanguage.equals(curLanguage)) {
            mBinding.titleView.getRightTextView().setTextColor(getResources().getColor(R.color.main_color));
        } else {
            mBinding.titleView.getRightTextView().setTextColor(getResources().getColor(R.color.text2));
        }
        // The adapter must be told to redraw, since only the items' selected flags changed.
        adapter.notifyDataSetChanged();
    }
}
