/*
 * Lets the user choose a phone country code from a list supplied by the server and hands it back
 * to the caller. loadData fetches a JSON array, turns each element into a PhoneAreaCode with Gson
 * and binds the results to the list. Tapping a row puts that entry's countryCode into the result
 * under "code" and closes with RESULT_OK.
 */
package cn.ralrobex.mooc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.adapter.PhoneAreaCodeAdapter;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityPhoneAreaCodeBinding;
import cn.ralrobex.mooc.model.PhoneAreaCode;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 手机号码区号
 */
public class PhoneAreaCodeActivity extends BaseActivity {

    private ActivityPhoneAreaCodeBinding mBinding;
    /**
     * Filled only once loadData succeeds; the list view gets no adapter before that, so there are
     * no rows to tap.
     */
    private List<PhoneAreaCode> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_area_code);
        mBinding.titleView.setTitle(R.string.select_country_area);
        mBinding.titleView.showBackButton(v -> finish());
        loadData();
        // The adapter is built on mList, so the row position indexes it directly.
        mBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            String code = mList.get(position).countryCode;
            Intent intent = new Intent();
            intent.putExtra("code", code);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void loadData() {
        showProgressDialog();
        UserApi.getPhoneCountryCodeList(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String url, String msg) {
                // The code argument is not checked here; the body is parsed as a JSON array, and a
                // parse error only prints the trace, leaving the list without an adapter.
                hideProgressDialog();
                try {
                    JSONArray array = new JSONArray(msg);
                    // The capacity is sized to the array, since every element becomes one entry.
                    mList = new ArrayList<>(array.length());
                    Gson gson = new Gson();
                    PhoneAreaCode areaCode;
                    for (int i = 0; i < array.length(); i++) {
                        // getString(i) yields each element as JSON text, which Gson then maps onto
                        // PhoneAreaCode fields.
                        areaCode = gson.fromJson(array.getString(i), PhoneAreaCode.class);
                        mList.add(areaCode);
                    }
                    mBinding.listView.setAdapter(new PhoneAreaCodeAdapter(PhoneAreaCodeActivity.this, mList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String errMsg) {
                hideProgressDialog();
                // A failed request leaves an empty list and shows the error message.
                showErrorToast(errMsg);
            }
        });

    }

    /**
     * The caller reads the chosen code from the result intent's "code" extra.
     */
    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PhoneAreaCodeActivity.class), requestCode);
    }
}
