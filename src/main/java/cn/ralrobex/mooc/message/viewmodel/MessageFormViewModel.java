/*
 * Controls a two-tab message screen: header buttons switch between a chat fragment and a contact
 * fragment hosted in fragment_content, and a back image closes the activity. A tab click restyles
 * both headers, opens a fragment transaction and passes the tag to switchFragment. switchFragment
 * hides the fragment under the current tag, finds or creates the fragment for the new tag, then
 * adds, attaches or shows it and commits. currFragTag and fragmentTransaction are shared across
 * these steps: the tag advances only when a non-empty transaction is committed, and the
 * transaction field is cleared after each commit.
 */
package cn.ralrobex.mooc.message.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.MyMessageActivityBinding;
import cn.ralrobex.mooc.fragment.chat.MessageFragment;
import cn.ralrobex.mooc.fragment.contact.ContactFragment;

/**
 * 消息
 */
public class MessageFormViewModel implements View.OnClickListener {

    public static final String CHAT = "chat";
    public static final String CONTACT = "contact";

    private TextView chatText;
    private RelativeLayout chatRela;

    private TextView contactText;
    private RelativeLayout contactRela;

    // 用于对Fragment进行管理
    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;
    /**
     * Empty until the first commit, so the first switch has nothing to hide.
     */
    private String currFragTag = "";

    private final Context mContext;
    private final MyMessageActivityBinding mBinding;

    public MessageFormViewModel(Context context, MyMessageActivityBinding binding) {
        mContext = context;
        mBinding = binding;
        initView();
    }

    private void initView() {
        chatText = mBinding.chatText;
        chatRela = mBinding.chatRela;
        contactText = mBinding.contactText;
        contactRela = mBinding.contactRela;
        mBinding.leftImage.setOnClickListener(this);
        contactRela.setOnClickListener(this);
        chatRela.setOnClickListener(this);

        // This cast requires the context to be an AppCompatActivity; onClick also casts it to
        // Activity to finish it.
        fragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
    }

    /**
     * 根据传入的tag来设置选中的tab页。
     *
     * @param tag :每个tab页对应的标签，CHAT或CONTACT
     */
    public void setTabSelection(String tag) {
        // CONTACT styles the right header as selected; any other tag styles the chat header as
        // selected. A null tag throws here.
        if (tag.equals(CONTACT)) {
            chatText.setTextColor(mContext.getResources().getColor(R.color.main_color));
            chatRela.setBackgroundResource(0);
            contactText.setTextColor(mContext.getResources().getColor(R.color.white_bg));
            contactRela.setBackgroundResource(R.drawable.activity_mymessage_right_bg);
        } else {
            chatText.setTextColor(mContext.getResources().getColor(R.color.white_bg));
            chatRela.setBackgroundResource(R.drawable.activity_mymessage_left_bg);
            contactText.setTextColor(mContext.getResources().getColor(R.color.main_color));
            contactRela.setBackgroundResource(0);
        }
        // 开启一个Fragment事务
        fragmentTransaction = fragmentManager.beginTransaction();
        switchFragment(tag);
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(String tag) {
        // Selecting the tab already shown returns early, leaving the transaction opened by
        // setTabSelection uncommitted until the next selection replaces it.
        if (TextUtils.equals(tag, currFragTag))
            return;
        // first hide old fragemnt
        if (currFragTag != null && !"".equals(currFragTag))
            fragmentTransaction.hide(getFragment(currFragTag));
        // reuse the fragment already added under this tag, if any
        Fragment toFragment = getFragment(tag);
        attachFragment(R.id.fragment_content, toFragment, tag);
        commitTransactions(tag);
    }

    private void commitTransactions(String tag) {
        // An empty transaction is not committed and leaves currFragTag unchanged.
        if (fragmentTransaction != null && !fragmentTransaction.isEmpty()) {
            fragmentTransaction.commit();
            currFragTag = tag;
            fragmentTransaction = null;
        }
    }

    /**
     * Begins a fade transaction only when none is pending, so the transaction begun in
     * setTabSelection is reused as is.
     */
    private void ensureTransaction() {
        if (fragmentTransaction == null) {
            if (fragmentTransaction == null) {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            }
        }
    }

    /**
     * A detached fragment is re-attached, and one never added is added under its tag so
     * findFragmentByTag finds it later. An already added fragment is only shown again after being
     * hidden.
     */
    private void attachFragment(int layout, Fragment f, String tag) {
        if (f != null) {
            if (f.isDetached()) {
                ensureTransaction();
                fragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                ensureTransaction();
                fragmentTransaction.add(layout, f, tag);
            } else {
                ensureTransaction();
                fragmentTransaction.show(f);
            }
        }
    }

    /**
     * Returns the fragment already registered under the tag, or else a new one: MessageFragment
     * for CHAT and ContactFragment for every other tag.
     */
    private Fragment getFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (tag.equals(CHAT))
                fragment = new MessageFragment();
            else
                fragment = new ContactFragment();
        }
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image: //返回
                ((Activity) mContext).finish();
                break;
            case R.id.chat_rela: //聊天
                setTabSelection(CHAT);
                break;
            case R.id.contact_rela://联系人
                setTabSelection(CONTACT);
                break;
            default:
                break;
        }
    }
}
