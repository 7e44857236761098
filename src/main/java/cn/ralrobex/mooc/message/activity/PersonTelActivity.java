/*
 * Shows the account's phone number through data binding and offers a button to change it. The
 * layout reads mAccount directly, the title's left button closes the screen, and changeTel hands
 * off to the shared phone-change route.
 */
package cn.ralrobex.mooc.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivityPersonTelBinding;
import cn.ralrobex.mooc.widget.TitleView;

public class PersonTelActivity extends BaseActivity {

    private ActivityPersonTelBinding personTelBinding;

    public static Intent intent(Context context) {
        Intent intent= new Intent(context,PersonTelActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personTelBinding= DataBindingUtil.setContentView(this,R.layout.activity_person_tel);
        // Binding the whole account lets the layout pick which fields to show without code here.
        personTelBinding.setAccount(mAccount);
        initView();
    }

    private void initView(){
        personTelBinding.titleView.setTitle(R.string.telphone_number);
        personTelBinding.titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }

            @Override
            public void onMiddleButtonClick(View v) {

            }

            @Override
            public void onRightButtonClick(View v) {

            }
        });
    }
    public void changeTel(View view){
        // Passes -1 as the request code, unlike the 88 that PersonInfoActivity passes, and no
        // onActivityResult handling is defined here.
        ActivityRouter.changeTell(this,-1);
    }
}
