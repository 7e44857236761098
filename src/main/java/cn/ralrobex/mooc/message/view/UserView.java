/*
 * A row view showing one user's name and round avatar from the class_detail_user_item_view_layout
 * binding.
 */
package cn.ralrobex.mooc.message.view;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ClassDetailUserItemViewLayoutBinding;
import cn.ralrobex.mooc.message.utils.UserUtils;
import cn.ralrobex.mooc.util.ViewUtil;

import services.core.UserInfo;

public class UserView extends RelativeLayout {

    private ClassDetailUserItemViewLayoutBinding mBinding;

    public UserView(Context context) {
        super(context);
        mBinding=DataBindingUtil.inflate(ViewUtil.getInflater(context),R.layout.class_detail_user_item_view_layout,this,true);

    }

    public void setUser(UserInfo user){
        mBinding.textView1.setText(user.getName());
        // The user's role and sex are passed to setUserAvatar unchanged. A null or empty avatar
        // URL shows the default head image.
        UserUtils.setUserAvatar(getContext(),user.getRole(),user.getSex(),mBinding.imageView1,user.getAvatar());
    }

}
