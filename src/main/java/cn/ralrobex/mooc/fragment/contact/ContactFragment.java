/*
 * Hosts the contacts screen and feeds it the contact model cached by ContactLoader, asking the
 * server for contacts when the cache has no groups. The same fragment serves two modes: plain
 * browsing, and forward mode when its activity was started with a message id. In forward mode a
 * picked contact goes back to the caller as the activity result. Updates arrive through a
 * ContactEvent observer and, for the forward choice, an EventBus subscription; both are registered
 * in onCreateView and removed in onDestroyView.
 */
package cn.ralrobex.mooc.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.contact.ContactLoader;
import cn.ralrobex.mooc.contact.model.ContactModel;
import cn.ralrobex.mooc.databinding.FragmentContactBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.fragment.contact.view.ContactFragmentView;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Session;

import tencent.im.event.ContactEvent;

public class ContactFragment extends LazyLoadFragment implements Observer {
	private FragmentContactBinding mBinding;
	private Activity activity;
	/**
	 * Non-null only in forward mode. It gates the result handler below and is passed to the view,
	 * so taps there prompt before forwarding.
	 */
	private String forwardMsgId;
	private ContactModel mContact;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false);
		initViews(savedInstanceState);
		initVariables();
		loadData();
		// this在EventBus中是注册监听的意思
		EventBus.getDefault().register(this);
		ContactEvent.contactEvent().addObserver(this);
		
		return mBinding.getRoot();
	}
	
	// EventBus 监听响应方法
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEventBus(ContactFragmentView.ContactFragmentViewEvent event) {
		// 响应转发功能: only the screen opened to pick the target (forward mode) answers; the contacts screen under
		// the chat stays open.
		if (forwardMsgId != null && ContactFragmentView.CONTACT_FRAGMENT_TRANSMIT.equals(event.getTag())) {
			
			// Each entry of the event map (identify, name, type) becomes a string extra, so the
			// caller reads the picked target from the result intent.
			Intent intent = new Intent();
			HashMap<String, String> map = event.getMap();
			for (String key : map.keySet()) {
				intent.putExtra(key, map.get(key));
			}
			
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
	
	@Override
	public void initViews(Bundle savedInstanceState) {
		// initViews runs before loadData in onCreateView, so activity and forwardMsgId are set
		// before the first myNotify.
		activity = getActivity();
		// Opened to pick whom to forward a message to (MyMessageActivity.intent's "msgId"): forward mode.
		forwardMsgId = activity.getIntent().getStringExtra("msgId");
	}
	
	@Override
	public void initVariables() {
	
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the loader callback that ContactFragmentView registered, so refresh results no
		// longer reach the destroyed view.
		ContactLoader.getLoader(activity).setContactLoaderCallback(null);
		ContactEvent.contactEvent().deleteObserver(this);
		// 取消事件注册
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void loadData() {
		getContact();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Pushes the model again on each resume so the view shows changes made while the screen
		// was hidden; mContact may still be null here.
		mBinding.contactFragmentView.myNotify(mContact, forwardMsgId);
	}
	
	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof ContactEvent) {
			// Shows the loader's contacts; requesting them from here would notify again, without end while none are known.
			mContact = ContactLoader.getLoader(activity).getContact();
			mBinding.contactFragmentView.myNotify(mContact, forwardMsgId);
		}
	}
	
	/**
	 * Shows whatever the loader has cached at once, even null or empty, then requests contacts by
	 * the session user's id when no groups are known.
	 */
	public void getContact() {
		ContactLoader loader = ContactLoader.getLoader(getActivity());
		mContact = loader.getContact();
		mBinding.contactFragmentView.myNotify(mContact, forwardMsgId);
		
		// 没有联系人数据时重新请求
		if (mContact == null || mContact.getGroups().isEmpty()) {
			loader.requestContacts(Session.session().getAccount().getUserID());
		}
	}
	
}
