/*
 * Shows the textbook handed over by the caller and activates it with the stored activation code
 * when the button is tapped. launch packs the code and the serialized textbook into the intent and
 * starts this page for a result. onCreate reads them back, fills in the name and cover, and wires
 * the title bar and button. The activation request goes into callList, so BaseActivity cancels it
 * in onStop. On a success code the page fires a TextBookEvent update, sets RESULT_OK and finishes,
 * so the caller's onActivityResult learns of the activation.
 */
package cn.ralrobex.mooc.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityActiveTextbookConfirmBinding;
import cn.ralrobex.mooc.event.TextBookEvent;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.widget.MyToast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import services.ResponseResult;
import services.course.dto.TextBookDto;

/**
 * 激活课本确认页面
 */
public class ActiveCoursewareConfirmActivity extends BaseActivity {

    /**
     * Set only when the intent carries a textbook; the activation request reads its course id and
     * id from it.
     */
    private TextBookDto textBookDto;
    private ActivityActiveTextbookConfirmBinding mBinding;
    private String activeCode;//传入 激活码
    /**
     * The page is started for a result so the caller can react to RESULT_OK after a successful
     * activation; isFromMyTextBook is always false from this entry point.
     */
    public static void launch(Activity activity, String activeCode, TextBookDto textBookDto, int requestCode) {
        Intent intent = new Intent(activity, ActiveCoursewareConfirmActivity.class);
        intent.putExtra(IntentKeyTextBook, textBookDto);
        intent.putExtra("activeCode",activeCode);
        intent.putExtra("isFromMyTextBook", false);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=DataBindingUtil.setContentView(this, R.layout.activity_active_textbook_confirm);
        activeCode=getIntent().getStringExtra("activeCode");
        // The extra is read as Serializable and cast only when present; when it is missing,
        // setTextBookView is never called and the name, cover and layout visibility are left as
        // inflated.
        Serializable textBookDto = getIntent().getSerializableExtra(IntentKeyTextBook);
        if (textBookDto != null) {
            this.textBookDto = (TextBookDto) textBookDto;
            setTextBookView(this.textBookDto);
        }
        initView();
    }

    private void initView() {
        mBinding.titleView.setTitle(R.string.activate_textbook);
        // The customer-service button appears only when URLConstants.isCn is set;
        // onRequestPermissionsResult calls the same smartService route once permission is granted.
        if(URLConstants.isCn) {
            mBinding.titleView.setRightButtonImage(R.drawable.ic_kefu);
            mBinding.titleView.setRightButtonText("");
            mBinding.titleView.setRightButtonClickListener(v -> ActivityRouter.smartService(this));
        }
        mBinding.topRemind.setText(R.string.active_text_book_not_edit_remind2);

        // The book code is always null from this button, so the request carries only the
        // activation code plus the textbook's ids.
        mBinding.activeBtn.setOnClickListener(v -> activeTextBook(activeCode,null));
    }

    private void setTextBookView(TextBookDto textbook) {
        if (textbook != null) {
            mBinding.tvName.setText(textbook.getName() == null ? "" : textbook.getName());

            // Glide caches the cover on disk, shows default_cover while it loads and when it
            // fails, and fits the image centred in the view.
            RequestOptions options =
                    new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(
                            R.drawable.default_cover).error(R.drawable.default_cover).fitCenter();
            Glide.with(this).load(textbook.getCover()).apply(options).into(mBinding.imgCover);
            mBinding.activeBtn.setText(R.string.activate_textbook);
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.textBookLayout.setVisibility(View.VISIBLE);
        }
    }


    private void activeTextBook(String qrCode,String bookCode) {
            showProgressDialog(ResourceUtils.getString(R.string.activing));
            // The returned call is kept in callList so that BaseActivity.onStop cancels it when
            // the page stops.
            callList.add(TextBookApi.activeTextBookByCode(qrCode,bookCode, textBookDto.getCourseId(),
                    textBookDto.getId(),new ApiUtils.ApiCallback() {
                @Override
                public void success(int apiCode, String message, String data) {
                    hideProgressDialog();
                    // An empty body only hides the dialog, and a JSONException is only printed, so
                    // in both cases the page stays open with no toast.
                    if (!TextUtils.isEmpty(data)) {

                        try {
                            ResponseResult result = new ResponseResult();
                            JSONObject resJson = new JSONObject(data);
                            // optInt returns 0 when "code" is absent, so a reply without a code
                            // falls through to the error branch and shows its message.
                            result.setCode(resJson.optInt("code"));
                            result.setMessage(resJson.optString("message"));
                            if (result.getCode() == 4) {//成功
                                showToastSuccess(result.getMessage());
                                // Observers of TextBookEvent are notified before the result is set
                                // and the page closes.
                                TextBookEvent.getInstance().notifyObserverUpdate();

                                setResult(RESULT_OK);
                                finish();
                            }else{
                                showErrorToast(result.getMessage());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void fail(String message) {
                    hideProgressDialog();
                    // A failed request shows a fixed string, not any message passed to fail.
                    showErrorToast(R.string.active_course_code_fail);
                }
            }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("zb2","权限回调requestCode："+requestCode);
            // Only request code 7 is handled; other codes are just logged. If the first entry is
            // granted, customer service opens; otherwise the first denied entry shows the
            // storage-permission toast.
            if (requestCode == 7) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ActivityRouter.smartService(this);
                    return;
                }
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED&&requestCode==7) {
                        MyToast.show(this, R.string.permission_read_storage_fail);
                        return;
                    }
                }
            }

    }

}
