/*
 * Activates a textbook by code, in one of three modes picked in onCreate from the launch extras:
 * from a textbook's detail page with its TextBookDto, from a scanned code carrying activeCode and
 * an optional sign, or from a list where the user types four 4-character segments or scans a QR
 * code. getActiveCodeTextBook looks the code up and either shows an inline message, activates
 * directly when the found books match the detail-page course, or opens the confirm screen.
 * activeTextBook performs the activation with the fields textBookId and ocId, and on success
 * notifies TextBookEvent observers, sets RESULT_OK and finishes. The confirm screen's RESULT_OK
 * also closes this one.
 */
package cn.ralrobex.mooc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityActiveTextbookBinding;
import cn.ralrobex.mooc.event.TextBookEvent;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.widget.MyToast;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import services.ResponseResult;
import services.course.dto.TextBookDto;

import uilib.utils.ViewUtil;

public class ActiveCoursewareActivity extends BaseActivity {
	private TextBookDto textBookDto;
	private boolean isFromMyTextBook;
	/**
	 * textBookId and ocId are set only when a TextBookDto arrives in the intent; otherwise they
	 * stay 0 and activeTextBook sends 0 for both.
	 */
	private int textBookId;
	private int ocId;
	private String activeCode;
	private String sign;

	private ActivityActiveTextbookBinding mBinding;

	public static void launch(Activity from, TextBookDto dto, int requestCode) {
		Intent intent = new Intent(from, ActiveCoursewareActivity.class);
		intent.putExtra("IntentKeyTextBook", dto);
		intent.putExtra("isFromMyTextBook", false);
		from.startActivityForResult(intent, requestCode);
	}

	public static void launchWithMyTextBookList(Activity from, int requestCode) {
		Intent intent = new Intent(from, ActiveCoursewareActivity.class);
		intent.putExtra("isFromMyTextBook", true);
		from.startActivityForResult(intent, requestCode);
	}

	/**
	 * The caller is finished right after the start, and the start uses no request code, so the
	 * RESULT_OK set on activation is not delivered back to it.
	 */
	public static void launchWithScanQRCode(Activity from, String activeCode, String sign, boolean isFromMyTextBook) {
		Intent intent = new Intent(from, ActiveCoursewareActivity.class);
		intent.putExtra("activeCode", activeCode);
		if (sign != null) {
			intent.putExtra("sign", sign);
		}
		intent.putExtra("isFromMyTextBook", isFromMyTextBook);
		from.startActivity(intent);
		from.finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_active_textbook);
		Serializable serializableExtra = getIntent().getSerializableExtra("IntentKeyTextBook");
		activeCode = getIntent().getStringExtra("activeCode");
		isFromMyTextBook = getIntent().getBooleanExtra("isFromMyTextBook", false);
		// A passed TextBookDto takes precedence over an activeCode; when both are absent the
		// screen falls to the manual search mode.
		if (serializableExtra != null) {// 教材详情激活进入的
			textBookDto = (TextBookDto) serializableExtra;
			textBookId = textBookDto.getId();
			ocId = textBookDto.getCourseId();
			mBinding.contentLayout.setVisibility(View.GONE);
			mBinding.tvActiveMsg.setVisibility(View.GONE);
			mBinding.errorTv.setVisibility(View.GONE);
			mBinding.errorCourse.setVisibility(View.GONE);
			mBinding.hintTitle1.setVisibility(View.GONE);
			setTextBookView(false, textBookDto);
		} else if (!StringUtil.isEmpty(activeCode)) {// 二维码扫描进入的，需要加载教材，提供激活
			mBinding.contentLayout.setVisibility(View.GONE);
			mBinding.scanQRCodeLayout.setVisibility(View.GONE);
			mBinding.inputLayout.setVisibility(View.GONE);
			sign = getIntent().getStringExtra("sign");
			// From a scan outside the "my textbook" list the code is activated at once; from that
			// list it is first looked up so the confirm screen can be shown.
			if (!isFromMyTextBook) {
				activeTextBook(activeCode, sign);
			} else {
				getActiveCodeTextBook(activeCode, sign);
			}
		} else {// 课程中心进入的，需要搜索教材
			mBinding.textBookLayout.setVisibility(View.GONE);
		}
		initView();

	}

	private void initView() {
		mBinding.titleView.setTitle(R.string.activate_textbook);
		if (URLConstants.isCn) {
			mBinding.titleView.setRightButtonImage(R.drawable.ic_kefu);
			mBinding.titleView.setRightButtonText("");
			mBinding.titleView.setRightButtonClickListener(v -> {
				ActivityRouter.smartService(this);
			});
		}
		mBinding.scanQRCodeLayout.setOnClickListener(v -> {
			if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
				// Request code 11 comes back to onRequestPermissionsResult, whose non-7 branch
				// launches the scanner once the camera is granted.
				DialogUtil.showCameraApplyDialog(this, 11);
			} else {
				ScanQRCodeActivity.launch(this, isFromMyTextBook, new ScanQRCodeActivity.ScanCallBackResult() {
					@Override
					public void success(String code) {
						// The type is the text between the first '?' and the first '&', e.g.
						// "x?3&ABCD" gives type "3" and code "ABCD". With no '?', indexOf gives
						// -1, so "3&ABCD" also yields "3". With no '&' the type is empty and the
						// scan is rejected. Only type "3" is looked up, and it is sent without a
						// sign.
						String type = code.indexOf("&") < 0 ? "" : code.substring(code.indexOf("?") + 1, code.indexOf("&"));
						if ("3".equals(type)) {
							String acCode = code.substring(code.indexOf("&") + 1);
							getActiveCodeTextBook(acCode, null);
						} else {
							showErrorToast(R.string.warning_qr_unsupport);
						}
					}
				});
			}
		});
		mBinding.topRemind.setText(R.string.active_text_book_not_edit_remind2);
		// With an activeCode from the intent the button activates it directly; otherwise the four
		// fields are joined into one 16-character code and looked up, and any segment not exactly
		// 4 characters shows the inline error instead.
		mBinding.activeBtn.setOnClickListener(v -> {
			if (!StringUtil.isEmpty(activeCode)) {
				activeTextBook(activeCode, sign);
			} else {
				String s1 = mBinding.edit1.getText().toString();
				String s2 = mBinding.edit2.getText().toString();
				String s3 = mBinding.edit3.getText().toString();
				String s4 = mBinding.edit4.getText().toString();
				if (check(s1) && check(s2) && check(s3) && check(s4)) {
					getActiveCodeTextBook(s1 + s2 + s3 + s4, null);
				} else {
					mBinding.errorTv.setText(R.string.active_course_code_wrong);
					mBinding.errorTv.setVisibility(View.VISIBLE);
				}
			}
		});

		// The four watchers move focus forward when a field reaches 4 characters and back when it
		// is emptied. edit1 never moves back and edit4 never moves forward, and each keystroke
		// re-runs setButtonState.
		mBinding.edit1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 4) {
					ViewUtil.setViewFocus(mBinding.edit2, true);
				}
				setButtonState();
			}
		});

		mBinding.edit2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 4) {
					ViewUtil.setViewFocus(mBinding.edit3, true);
				} else if (s.toString().length() == 0) {
					ViewUtil.setViewFocus(mBinding.edit1, true);
				}
				setButtonState();
			}
		});

		mBinding.edit3.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 4) {
					ViewUtil.setViewFocus(mBinding.edit4, true);
				} else if (s.toString().length() == 0) {
					ViewUtil.setViewFocus(mBinding.edit2, true);
				}
				setButtonState();
			}
		});

		mBinding.edit4.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 0) {
					ViewUtil.setViewFocus(mBinding.edit3, true);
				}
				setButtonState();
			}
		});

	}

	private void setButtonState() {
		// Any edit clears the previous lookup's inline error and code-user info, so stale results
		// never stay beside a changed code.
		mBinding.errorTv.setVisibility(View.GONE);//设置不可见,这时可能为红色的状态
		mBinding.infoLayout.setVisibility(View.GONE);
		boolean isOk = mBinding.edit1.getText().length() == 4 && mBinding.edit2.getText().length() == 4
				&& mBinding.edit3.getText().length() == 4 && mBinding.edit4.getText().length() == 4;
		mBinding.activeBtn.setEnabled(isOk);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.d("zb2", "权限回调requestCode：" + requestCode);
		// Request code 7 is handled only as the customer-service route: granted opens it, and any
		// denial shows a toast and stops. Every other request code is treated as the camera
		// request and is judged by the live camera permission rather than by grantResults.
		if (requestCode == 7 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			ActivityRouter.smartService(this);
			return;
		}
		for (int grantResult : grantResults) {// 迭代一下看看是否有拒绝开启权限的情况
			if (grantResult == PackageManager.PERMISSION_DENIED && requestCode == 7) {
				MyToast.show(ActiveCoursewareActivity.this, R.string.permission_read_storage_fail);
				return;
			}
		}
		if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
			ScanQRCodeActivity.launch(this, isFromMyTextBook, new ScanQRCodeActivity.ScanCallBackResult() {
				@Override
				public void success(String code) {
					String type = code.indexOf("&") < 0 ? "" : code.substring(code.indexOf("?") + 1, code.indexOf("&"));
					if ("3".equals(type)) {
						String acCode = code.substring(code.indexOf("&") + 1);
						getActiveCodeTextBook(acCode, null);
					} else {
						showErrorToast(R.string.warning_qr_unsupport);
					}
				}
			});
			// Like the click path, this path keeps this screen open while the scanner runs.
		} else {
			MyToast.show(this, R.string.permission_camera_fail);
		}
	}

	private boolean check(String str) {
		return !TextUtils.isEmpty(str) && str.length() == 4;
	}

	final void getActiveCodeTextBook(String code, String sign) {
		showProgressDialog(ResourceUtils.getString(R.string.loading));
		// This local shadows the field: it sends the detail-page book id when a TextBookDto exists
		// and 0 otherwise, and it leaves the field untouched.
		int textBookId;
		if (textBookDto != null) {
			textBookId = textBookDto.getId();
		} else {
			textBookId = 0;
		}
		callList.add(TextBookApi.searchTextBookByCode(code, textBookId, sign, new ApiUtils.ApiCallback() {
			@Override
			public void success(int result, String msg, String data) {
				hideProgressDialog();
				if (TextUtils.isEmpty(data)) {
					showErrorToast(R.string.active_course_search_fail);
				} else {
					try {
						JSONObject jsonObject = new JSONObject(data);
						String dataStr = jsonObject.optString("result");
						// The switch uses the callback's result code, while the payload list or
						// user name comes from the "result" key of data, which is "" when the key
						// is missing.
						switch (result) {
							// 显示激活码使用人
							case 1:
								mBinding.infoLayout.setVisibility(View.VISIBLE);
								String colorStr = getResources().getString(R.string.active_code_use_person);
								String totalStr = colorStr + dataStr;
								SpannableString s = new SpannableString(totalStr);
								// Only the appended user text is colored: with a prefix of length
								// 5 and a user "Li", the span covers characters 5 to 7, leaving
								// the prefix in its normal color.
								s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)),
										colorStr.length(), totalStr.length(),
										Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
								mBinding.tvCodeUsePerson.setText(s);
								break;
							// Codes 0, 2 and 3 share one branch that shows the server message
							// inline under the code fields.
							case 0:
							// 代表激活码无效
							case 2:
								// 激活码已使用
							case 3:
								mBinding.errorTv.setText(msg);
								mBinding.errorTv.setVisibility(View.VISIBLE);

								break;
							// 激活码成功
							case 4:
								// An empty or unparsable list falls through to the error toast
								// with the server message.
								List<TextBookDto> list = JSONArray.parseArray(dataStr, TextBookDto.class);
								if (list != null && !list.isEmpty()) {
									if (textBookDto != null) {// 教材详情那边需要激活
										boolean isSelected = false;
										// In detail-page mode the code counts only if some
										// returned book has the same course id as the book being
										// viewed; the first match ends the scan.
										for (TextBookDto textBookDto : list) {
											if (textBookDto.getCourseId() == ActiveCoursewareActivity.this.textBookDto.getCourseId()) {
												isSelected = true;
												break;
											}
										}
										if (isSelected) {// 在那边激活
											activeTextBook(code, sign);
										} else {// 不能激活
											mBinding.errorTv.setText(msg);
											mBinding.errorTv.setVisibility(View.VISIBLE);
										}
									} else {// 课程中心或者我的教材那边进入
										// Request code 13 ties back to onActivityResult, which
										// finishes this screen when the confirm screen reports
										// RESULT_OK. Only the first returned book is offered.
										ActiveCoursewareConfirmActivity.launch(ActiveCoursewareActivity.this, code, list.get(0), 13);
									}
								} else {
									showErrorToast(msg);
								}
								break;
							default:
								break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void fail(String msg) {
				hideProgressDialog();
				showErrorToast(R.string.active_course_search_fail);
			}
		}));
	}

	/**
	 * When isSuccess is false the scan and input sections keep their current visibility, so the
	 * detail-page mode still depends on onCreate hiding the other sections.
	 */
	private void setTextBookView(boolean isSuccess, TextBookDto dto) {
		if (dto != null) {
			mBinding.tvName.setText(dto.getName() == null ? "" : dto.getName());
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.drawable.default_cover)
					.error(R.drawable.default_cover)
					.fitCenter();
			Glide.with(this).load(dto.getCover()).apply(options).into(mBinding.imgCover);
			mBinding.activeBtn.setText(R.string.activate_textbook);

			mBinding.contentLayout.setVisibility(View.VISIBLE);
			mBinding.textBookLayout.setVisibility(View.VISIBLE);
			if (isSuccess) {
				mBinding.scanQRCodeLayout.setVisibility(View.GONE);
				mBinding.inputLayout.setVisibility(View.GONE);
				mBinding.topRemind.setText(R.string.active_text_book_not_edit_remind2);
			}
		}
	}

	private void activeTextBook(String activeCode, String sign) {
		showProgressDialog(ResourceUtils.getString(R.string.activing));
		// ocId and textBookId here are the fields set in onCreate, not the lookup's local value,
		// so scan and manual modes send 0 for both.
		callList.add(TextBookApi.activeTextBookByCode(activeCode, sign, ocId, textBookId, new ApiUtils.ApiCallback() {
			@Override
			public void success(int result, String msg, String data) {
				hideProgressDialog();
				if (!TextUtils.isEmpty(data)) {
					try {
						ResponseResult responseResult = new ResponseResult();
						JSONObject jsonObject = new JSONObject(data);
						responseResult.setCode(jsonObject.optInt("code"));
						responseResult.setMessage(jsonObject.optString("message"));
						// Success is read from the "code" key inside data, not from the callback's
						// result argument; any value other than 4 shows the server message as an
						// error toast and keeps the screen open.
						switch (responseResult.getCode()) {
							// 激活成功
							case 4:
								showToastSuccess(responseResult.getMessage());
								// Observers are notified before finishing so screens listening to
								// TextBookEvent can refresh as this one closes.
								TextBookEvent.getInstance().notifyObserverUpdate();
								setResult(RESULT_OK);
								Log.d("zb", "激活结束");
								ActiveCoursewareActivity.this.finish();
								break;
							default:
								showErrorToast(responseResult.getMessage());
								break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void fail(String msg) {
				hideProgressDialog();
				showErrorToast(R.string.active_course_code_fail);
			}
		}));
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is acted on; a cancelled confirm screen leaves this one open for another
		// code.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case 13:
					finish();
					break;
				default:
					break;
			}
		}
	}
}
