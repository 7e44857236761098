/*
 * Shows the app's about screen: it fills in the installed version name and the app name, wires
 * three rows to feedback, an update check and the privacy page, and plays a one-shot background
 * color animation. The update check calls the config API behind a progress dialog, parses the
 * returned JSON into a VersionInfo and compares its version code with the installed one before
 * choosing between an update dialog and a toast.
 */
package cn.ralrobex.mooc.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.core.service.CoreHelper;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.ConfigApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityAboutBinding;
import cn.ralrobex.mooc.model.VersionInfo;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;

import com.google.gson.Gson;

public class AboutActivity extends BaseActivity {

	private ActivityAboutBinding binding;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, AboutActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
		initView();
		// ArgbEvaluator blends each color channel on its own; plain int interpolation would step
		// through the packed ARGB values and flash unrelated colors between blue, green and red.
		// No repeat count is set, so the 5000 ms run plays once and stays on red.
		ObjectAnimator anim = ObjectAnimator.ofInt(binding.back, "backgroundColor", Color.BLUE
				, Color.GREEN, Color.RED);
		anim.setDuration(5000);
		anim.setInterpolator(new LinearInterpolator());
		anim.setEvaluator(new ArgbEvaluator());
		anim.start();
	}

	private void initView() {
		binding.titleView.setTitle(R.string.about_activity_title);
		binding.feedbackLayout.setOnClickListener(v -> FeedbackActivity.launch(this));
		binding.updateLayout.setOnClickListener(v -> checkUpdate(
		));
		binding.userAgreementLayout.setOnClickListener(v -> privacyPolicy());
		try {
			// If the package lookup fails, the exception is only printed and both version labels
			// keep their layout defaults.
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			binding.versionTextview.setText(packageInfo.versionName);
			binding.aboutVersionTextview.setText(R.string.app_name);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void checkUpdate() {
		showProgressDialog();
		ConfigApi.checkUpdate(new ApiUtils.ApiCallback() {
			@Override
			public void success(int code, String message, String data) {
				hideProgressDialog();
				if (!StringUtil.isEmpty(data)) {
					VersionInfo version = new Gson().fromJson(data, VersionInfo.class);
					// The update dialog appears only when the installed code is strictly lower,
					// e.g. installed 12 against server 13; an equal or higher code, or a null
					// parse, gives the up-to-date toast. Empty data just hides the progress dialog
					// and shows nothing.
					if (version != null && AppUtils.versionCode(AboutActivity.this) < version.getVersionCode()) {
						CoreHelper.showUpdateDialog(AboutActivity.this, version);
					} else {
						showToastSuccess(R.string.warning_version_is_new);
					}
				}
			}

			@Override
			public void fail(String msg) {
				hideProgressDialog();
				showErrorToast(msg);
			}
		});

	}

	private void privacyPolicy() {
		Log.d("zb", "点击隐私政策进入的是" + String.format("%s/agreements/moocpeople_privacy.html", URLConstants.host("www", URLConstants.DOMAIN)));
		// The privacy page URL is built from URLConstants.host for the "www" subdomain, so it
		// follows whatever domain URLConstants is set to.
		Intent intent = WebActivity.intentWeb(this, String.format("%s/agreements/moocpeople_privacy.html", URLConstants.host("www", URLConstants.DOMAIN)));
		intent.putExtra("header", false);
		startActivity(intent);
	}

}
