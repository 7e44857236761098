/*
 * Draws one row of the type-picker list: the layout is inflated into this LinearLayout, and
 * setters control the title, the check mark and the divider line.
 */
package cn.ralrobex.mooc.fragment.home.view;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewHomePopListItemBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import services.portal.model.PortalDto;

public class HomeChoosePopListItemView extends LinearLayout {
    private final Context mContext;
    private ViewHomePopListItemBinding mBinding;

    public HomeChoosePopListItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil
                .inflate(ViewUtil.getInflater(mContext), R.layout.view_home_pop_list_item, this, true);
    }


    public void setData(PortalDto data, boolean check) {
        mBinding.typeName.setText(data.getTitle());
        // INVISIBLE rather than GONE keeps the mark's space reserved, so the row's layout does not
        // shift when the check mark toggles.
        mBinding.checkImg.setVisibility(check ? VISIBLE : INVISIBLE);
    }

    public void showLine(boolean isShow) {
        mBinding.line.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }
}
