/*
 * Lists the user's IM conversations from the TIM SDK in a swipe-menu list, newest last message
 * first; a tap opens that chat and the swipe button deletes the conversation. onCreateView
 * inflates the binding, wires the listeners, builds the adapter over the shared conversations
 * list, then fills it. loadData and updateConversation both rewrite that one list, which the
 * adapter, the click handlers and the sort all index directly. initVariables must run before
 * loadData, because loadData notifies the adapter that initVariables creates.
 */
package cn.ralrobex.mooc.fragment.chat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.chat.adapters.V2ConversationsAdapter;
import cn.ralrobex.chat.model.Conversation;
import cn.ralrobex.chat.view.ChatV2Activity;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.FragmentChatBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.widget.swipemenu.SwipeMenuCreator;
import cn.ralrobex.mooc.widget.swipemenu.SwipeMenuItem;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uilib.utils.DipPxUtils;

public class MessageFragment extends LazyLoadFragment {
	
	private FragmentChatBinding mBinding;
	private V2ConversationsAdapter conversationsAdapter;
	/**
	 * The backing list is handed to the adapter by reference and only changed in place (clear,
	 * add, set, remove). Being final, it is never reassigned, so the adapter always reads the same
	 * object.
	 */
	private final List<TIMConversation> conversations = new ArrayList<>();

	public MessageFragment() {
		// Required empty public constructor
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding =  DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
		// initVariables must come before loadData, since loadData calls notifyDataSetChanged on
		// the adapter that initVariables creates; in the other order that adapter would still be
		// null.
		initViews(savedInstanceState);
		initVariables();
		loadData();
		
		return mBinding.getRoot();
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		mBinding.remindView.setRemindImage(R.drawable.es_04);
		mBinding.remindView.setRemindText(R.string.warning_chat_empty_message);
		// loadData reads the SDK's conversation list and returns before the next line, so the
		// refresh indicator can be closed at once.
		mBinding.refreshLayout.setOnRefreshListener(layout -> {
			loadData();
			layout.finishRefresh();
		});
		
		mBinding.lvMessage.setOnItemClickListener((parent, view1, position, id) -> {
			ChatInfo info = new ChatInfo();
			// The position indexes straight into conversations, so the list order must match what
			// the adapter shows. The chat title is the group's name as its row shows it, or the peer's
			// nickname from the last message when the peer sent it, else the peer id.
			TIMConversation conversation = conversations.get(position);
			if (conversation.getType() == TIMConversationType.Group) {
				info.setChatName(((TextView) view1.findViewById(R.id.conversation_name)).getText().toString());
			} else if (!conversation.getLastMsg().isSelf()) {
				info.setChatName(conversation.getLastMsg().getSenderNickname());
			} else {
				info.setChatName(conversation.getPeer());
			}
			// The peer id and the C2C or Group type together select which chat ChatV2Activity
			// opens.
			info.setId(conversations.get(position).getPeer());
			info.setType(conversations.get(position).getType());
			ChatV2Activity.launch(getActivity(), info);
		});
	}

	@Override
	public void initVariables() {
		// Each row gets one swipe action, a delete button whose 90 dp width is converted to pixels
		// for the current screen density.
		SwipeMenuCreator creator = menu -> {
			SwipeMenuItem item = new SwipeMenuItem(getActivity());
			item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
			item.setWidth(DipPxUtils.dip2px(getActivity(), 90.0F));
			item.setIcon(R.drawable.ic_delete);
			item.setTitle(getString(R.string.delete));
			menu.addMenuItem(item);
		};
		
		mBinding.lvMessage.setMenuCreator(creator);
		
		mBinding.lvMessage.setOnMenuItemClickListener((position, menu, index) -> {
			TIMConversation conversation = conversations.get(position);
			// The SDK conversation is deleted and its row leaves the list.
			TIMManager.getInstance().deleteConversation(conversation.getType(), conversation.getPeer());
			// The row position is also the index in conversations, because the adapter is built
			// over this same list.
			conversations.remove(position);
			conversationsAdapter.notifyDataSetChanged();
			return false;
		});
		conversationsAdapter = new V2ConversationsAdapter(getActivity(), conversations, R.layout.message_item);
		
		mBinding.lvMessage.setAdapter(conversationsAdapter);
		mBinding.lvMessage.setEmptyView(mBinding.remindView);
	}
	
	/**
	 * Merges a batch of changed conversations by peer id: an incoming one replaces the entry with
	 * the same peer, or is appended when none matches. Example: a list [A, B] with the update [B',
	 * C] becomes [A, B', C] before sorting. Each incoming item scans the whole list.
	 */
	private void updateConversation(List<TIMConversation> updatePeers) {
		for (int i = 0; i < updatePeers.size(); i++) {
			TIMConversation data = updatePeers.get(i);
			boolean newData = true;
			for (int j = 0; j < conversations.size(); j++) {
				if (conversations.get(j).getPeer().equals(data.getPeer())) {
					conversations.set(j, data);
					newData = false;
					break;
				}
			}
			if (newData) {
				conversations.add(data);
			}
		}
		conversationsAdapter.notifyDataSetChanged();
		sortListData();
	}
	
	@Override
	public void loadData() {
		// The list is rebuilt from the SDK rather than merged, so conversations deleted elsewhere
		// drop out too.
		conversations.clear();
		conversations.addAll(TIMManager.getInstance().getConversationList());
		conversationsAdapter.notifyDataSetChanged();
		sortListData();
	}

	/**
	 * Sorts by last message timestamp, descending: a conversation whose last message is at 200
	 * comes before one at 100.
	 */
	private void sortListData() {
		Collections.sort(conversations, (o1, o2) -> {
			if (o1.getLastMsg().timestamp() > o2.getLastMsg().timestamp()) {
				return -1;
			} else {
				return 1;
			}
		});
	}
	
	
	/**
	 * Lets a host redraw the rows without reloading; the null check covers calls made before
	 * initVariables has built the adapter.
	 */
	public void notifyDataSetChanged() {
		if (conversationsAdapter != null) {
			conversationsAdapter.notifyDataSetChanged();
		}
	}

	public void setConversations(List<Conversation> conversations) {
		if (conversationsAdapter != null) {
			conversationsAdapter.notifyDataSetChanged();
		}
	}
}
