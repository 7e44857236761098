/*
 * A contacts panel with search: an expandable list of contact headings whose rows are either
 * people or class groups, plus a search mode that filters by name. Tapping a person opens a
 * one-to-one chat, or in forward mode a confirm dialog whose OK posts a ContactFragmentViewEvent
 * over EventBus. Tapping a class group joins it and then opens the group chat. The hosting
 * fragment supplies the contact model and the forward message id through myNotify, and
 * pull-to-refresh asks ContactLoader again.
 */
package cn.ralrobex.mooc.fragment.contact.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.chat.model.message.MessageFactory;
import cn.ralrobex.chat.view.ChatActivity;
import cn.ralrobex.chat.view.ChatV2Activity;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.contact.ContactLoader;
import cn.ralrobex.mooc.contact.model.ContactGroup;
import cn.ralrobex.mooc.contact.model.ContactModel;
import cn.ralrobex.mooc.contact.model.ContactUser;
import cn.ralrobex.mooc.databinding.ViewContactFragmentBinding;
import cn.ralrobex.mooc.message.adapter.ContactListAdapter;
import cn.ralrobex.mooc.message.adapter.SearchListAdapter;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import services.core.Session;

import tencent.im.IMSDKUtil;
import tencent.im.ProfileSummary;
import tencent.im.UserProfileSummary;

public class ContactFragmentView extends LinearLayout implements View.OnClickListener {
	
	/**
	 * A single event instance is reused: each confirm overwrites its tag and map before posting
	 * it.
	 */
	private final ContactFragmentViewEvent event = new ContactFragmentViewEvent();
	private SearchListAdapter searchListAdapter;
	private ContactListAdapter mAdapter;
	private ContactModel mContact;
	/**
	 * Reassigned on each search to the model's matches; the search item click indexes into it.
	 */
	private List<ContactUser> searchList = new ArrayList<>();
	public Set<String> checkedUsers;
	public static final String CONTACT_FRAGMENT_TRANSMIT = "CONTACT_FRAGMENT_TRANSMIT";
	private ViewContactFragmentBinding mBinding;
	BaseActivity mActivity;
	private String forwardMsgId;
	
	public ContactFragmentView(Context context) {
		super(context, null);
	}
	
	public ContactFragmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_contact_fragment, this, true);
		// The context must be a BaseActivity, or this cast throws.
		mActivity = (BaseActivity) context;
		initView();
	}
	
	private void initView() {
		final ExpandableListView lvContactList = mBinding.lvContactList;
		// Pull-to-refresh asks the server again for the session user's contacts. The callback
		// below only stops the spinner on success or failure, so new contacts reach this view only
		// through myNotify.
		mBinding.refreshLayout.setOnRefreshListener(layout -> ContactLoader.getLoader(mActivity).requestContacts(Session.session().getAccount().getUserID()));
		// ContactFragment sets this callback back to null in onDestroyView.
		ContactLoader.getLoader(mActivity).setContactLoaderCallback(new ContactLoader.ContactLoaderCallback() {
			
			@Override
			public void onRequestContactSuccessed(ContactModel data) {
				mBinding.refreshLayout.finishRefresh();
			}
			
			@Override
			public void onRequestContactFailed() {
				mBinding.refreshLayout.finishRefresh();
			}
		});
		
		lvContactList.setOverScrollMode(OVER_SCROLL_NEVER);
		lvContactList.setGroupIndicator(null);
		lvContactList.setAdapter(mAdapter = new ContactListAdapter(mActivity));
		// 滚动的时候隐藏键盘
		lvContactList.setOnTouchListener((v, event) -> {
			CommonUtils.hideSoftKeyboard(mActivity);
			// Returning false leaves the touch unconsumed, so scrolling and clicks still work
			// after the keyboard is hidden.
			return false;
		});
		mBinding.searchListview.setOnTouchListener((v, event) -> {
			CommonUtils.hideSoftKeyboard(mActivity);
			return false;
		});
		
		checkedUsers = new HashSet<>();
		
		lvContactList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
			// Headings come from getGroups(). A heading flagged isGroups() takes its rows from
			// getUserGroups() instead of its own users.
			final ContactGroup parentGroup = mContact.getGroups().get(groupPosition);
			if (parentGroup.isGroups()) {
				// The rows under the class heading are the user's class groups (as the adapter shows them).
				final ContactGroup group = mContact.getUserGroups().get(childPosition);
				// 点击加群
				IMSDKUtil.joinGroup(group.getIdentify(), new TIMCallBack() {
					@Override
					public void onError(int code, String msg) {
						// 10013: already a member (joined on an earlier tap), as GroupService.joinGroup takes it: the chat opens.
						if (code == 10013) {
							onSuccess();
							return;
						}
						MyToast.show(mActivity, "error " + msg);
					}
					
					@Override
					public void onSuccess() {
						// The chat opens by the numeric group id, while the join above used the
						// identify string.
						ChatActivity.groupLaunch(mActivity, String.valueOf(group.getGroupID()), group.getName());
					}
				});
			} else {
				// In forward mode this summary may be a user or a group; showPrompt tells them
				// apart with an instanceof check.
				ProfileSummary profileSummary = parentGroup.getUsers().get(childPosition);
				if (forwardMsgId != null) {
					// 转发
					showPrompt(profileSummary);
				} else {
					// 单点击
					final ChatInfo chatInfo = new ChatInfo();
					chatInfo.setChatName(profileSummary.getName());
					chatInfo.setId(profileSummary.getIdentify());
					chatInfo.setType(TIMConversationType.C2C);
					ChatV2Activity.launch(mActivity, chatInfo);
				}
			}
			// Returning true marks the child click as handled.
			return true;
		});
		
		mBinding.etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each change recomputes the results from the trimmed text. Blank input leaves the
				// results empty and hides the clear button; otherwise findByName fills searchList,
				// or it becomes an empty list when no model has arrived yet.
				if (searchList != null) {
					searchList.clear();
				}
				String search = mBinding.etSearch.getText().toString().trim();
				if (!TextUtils.isEmpty(search)) {
					
					if (!"".equals(search)) {
						mBinding.searchClear.setVisibility(VISIBLE);
						searchList = mContact != null ? mContact.findByName(search) : new ArrayList<>();
					} else {
						mBinding.searchClear.setVisibility(GONE);
					}
				} else {
					mBinding.searchClear.setVisibility(GONE);
				}
				
				// The "no result" label shows only for a non-blank query with zero matches, for
				// example "zz" when no name contains it; blank input hides it.
				boolean isNoResult = !TextUtils.isEmpty(search) && (searchList == null || searchList.size() == 0);
				if (isNoResult) {
					mBinding.searchEmptyTextview.setVisibility(VISIBLE);
				} else {
					mBinding.searchEmptyTextview.setVisibility(GONE);
				}
				
				// The adapter is built on the first change, then refilled in place by copying
				// searchList into the adapter's own list.
				if (searchListAdapter == null) {
					searchListAdapter = new SearchListAdapter(mActivity, searchList);
					mBinding.searchListview.setAdapter(searchListAdapter);
				} else {
					searchListAdapter.searchList.clear();
					searchListAdapter.searchList.addAll(searchList);
					searchListAdapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		
		/**
		 * 搜索列表item点击事件
		 */
		mBinding.searchListview.setOnItemClickListener((parent, view, position, id) -> {
			// Search results do nothing when tapped in forward mode, so a forward target can only
			// be picked from the contact list's confirm dialog.
			if (forwardMsgId != null) {
				return;
			}
			ContactUser user = searchList.get(position);
			ChatActivity.navToChat(mActivity, user.getUserID(), user.getIdentify(), user.getName(), TIMConversationType.C2C);
		});
		
		mBinding.searchClear.setOnClickListener(this);
		mBinding.rlSearch.setOnClickListener(this);
		mBinding.searchCancel.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_search:
				// Entering search swaps the contact list and the search button for the search bar
				// and its results, then focuses the input.
				mBinding.rlSearch.setVisibility(GONE);
				mBinding.refreshLayout.setVisibility(GONE);
				mBinding.searBar.setVisibility(VISIBLE);
				mBinding.searchListview.setVisibility(VISIBLE);
				CommonUtils.showSoftKeyboard(mBinding.etSearch);
				break;
			case R.id.search_cancel:// 搜索取消按钮
				// Clearing the text runs onTextChanged first, which empties the results before the
				// list is hidden.
				mBinding.etSearch.setText("");
				mBinding.rlSearch.setVisibility(VISIBLE);
				mBinding.refreshLayout.setVisibility(VISIBLE);
				mBinding.searBar.setVisibility(GONE);
				mBinding.searchListview.setVisibility(GONE);
				CommonUtils.hideSoftKeyboard(mActivity);
				break;
			case R.id.search_clear:// 清空搜索框按钮
				mBinding.etSearch.setText("");
				CommonUtils.showSoftKeyboard(mBinding.etSearch);
				break;
			default:
				break;
		}
	}
	
	/**
	 * 转发需要提示
	 */
	private void showPrompt(ProfileSummary profileSummary) {
		String bodyText;
		String lastMessage;
		
		// The dialog layout must contain forward_name, content and forward_confirm.
		// ChatActivity.forwardMessage must already hold the message being forwarded, since the
		// preview summary is built from it.
		Dialog dialog = CommonUtils.getDialog(mActivity);
		((TextView) dialog.findViewById(R.id.forward_name))
			.setText(String.format(mActivity.getString(R.string.text_chat_send_to), profileSummary.getName()));
		
		// 获取消息摘要
		lastMessage = MessageFactory.getMessage(ChatActivity.forwardMessage).getSummary(getContext());
		bodyText = lastMessage;
		
		// 显示消息预览内容
		TextView textView = ((TextView) dialog.findViewById(R.id.content));
		textView.setVisibility(View.VISIBLE);
		textView.setText(bodyText);
		
		dialog.findViewById(R.id.forward_confirm).setOnClickListener(v -> {
			// post转发后的消息事件
			dialog.dismiss();
			// The map carries identify, name and type. The type is C2C for a UserProfileSummary
			// and Group for any other summary, and ContactFragment copies these into the result
			// intent.
			event.setTag(CONTACT_FRAGMENT_TRANSMIT);
			HashMap<String, String> map = new HashMap<>();
			map.put("identify", profileSummary.getIdentify());
			map.put("name", profileSummary.getName());
			map.put("type", profileSummary instanceof UserProfileSummary ? TIMConversationType.C2C.name() : TIMConversationType.Group.name());
			event.setMap(map);
			EventBus.getDefault().post(event);
		});
	}
	
	/**
	 * Called by the hosting fragment on load, on resume and on contact events, possibly with null
	 * data. Search results are not recomputed until the next text change.
	 */
	public void myNotify(ContactModel data, String id) {
		forwardMsgId = id;
		mContact = data;
		if (mAdapter != null) {
			mAdapter.myNotify(mContact);
		}
	}
	
	/**
	 * 转发消息事件
	 */
	public static class ContactFragmentViewEvent {
		
		private String tag;
		/**
		 * The map starts empty and setMap replaces it whole, so a receiver sees only the keys that
		 * showPrompt put in.
		 */
		private HashMap<String, String> map = new HashMap<>();
		
		public String getTag() {
			return tag;
		}
		
		public void setTag(String tag) {
			this.tag = tag;
		}
		
		public HashMap<String, String> getMap() {
			return map;
		}
		
		public void setMap(HashMap<String, String> map) {
			this.map = map;
		}
	}
	
}
