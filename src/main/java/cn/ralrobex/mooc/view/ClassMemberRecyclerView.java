/*
 * Shows the class member list, with swipe-to-remove for accounts that are not students. It wraps a
 * swipe-capable RecyclerView, an empty-state view and a RecyclerAdapter. updateData supplies the
 * list, the account and a source tag and passes them on to the adapter, and setClassItemInfoDTO
 * supplies the class. A row tap posts a member event with no tag. Confirming a removal posts the
 * same event object tagged CLASS_MEMBER_RECYCLER_VIEW_REFRESH and then removes the row locally.
 * Both setters must run before any tap or menu creation, because those paths read mAccount and
 * classItemInfoDTO.
 */
package cn.ralrobex.mooc.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.adapter.RecyclerAdapter;
import cn.ralrobex.mooc.databinding.ViewClassMemberRecyclerBinding;
import cn.ralrobex.mooc.dto.ClassItemInfoDTO;
import cn.ralrobex.mooc.dto.ClassMemberDTO;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.model.ClassMemberPO;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.EmptyView;

import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;

import uilib.RecyclerViewWithEmpty;
import uilib.utils.DipPxUtils;

/**
 * 用于显示人员列表的recyclerview
 */
public class ClassMemberRecyclerView extends LinearLayout {

    private ViewClassMemberRecyclerBinding binding;

    private RecyclerViewWithEmpty recyclerView;
    private final Context mContext;
    /**
     * Replaced as a whole by updateData. Positions from the swipe listeners index into it, so it
     * must stay in step with the adapter's rows.
     */
    private List<ClassMemberDTO> classMemberDTOList = new ArrayList<>();

    private ClassItemInfoDTO classItemInfoDTO;

    private EmptyView emptyView;
    /**
     * One mutable event is shared by taps and removals. Fields from an earlier post stay set, so a
     * removal post still carries the classId, role and sex of the last tapped row.
     */
    private final ClassMemberRecyclerViewEvent event = new ClassMemberRecyclerViewEvent();

    public static final String CLASS_MEMBER_RECYCLER_VIEW_REFRESH = "CLASS_MEMBER_RECYCLER_VIEW_REFRESH";

    private Account mAccount;

    public ClassMemberRecyclerView(Context context) {
        this(context, null);
    }

    public ClassMemberRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setupView();
    }

    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_class_member_recycler, this, true);
        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        emptyView = new EmptyView(mContext);
        emptyView.setImage(R.drawable.es_04);
        emptyView.setText(R.string.hint_class_member_empty);
        ((ViewGroup) recyclerView.getParent()).addView(emptyView);
        recyclerView.setEmptyView(emptyView);

        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // position indexes classMemberDTOList, and its elements must be ClassMemberPO instances
        // for the cast to work.
        recyclerView.setSwipeItemClickListener((itemView, position) -> {
            ClassMemberPO classMemberPO = (ClassMemberPO) classMemberDTOList.get(position);
            int isSelfClass = 0;
            // self is 1 only when a student taps their own row. Teachers always send 0.
            if(mAccount.isStu() && classMemberPO.getUserID() == mAccount.getUserID()){
                isSelfClass =1;
            }

            event.setUserId(classMemberPO.getUserID());
            event.setClassId(classItemInfoDTO.getClassId());
            event.setRole(classMemberPO.getRole());
            event.setSex(classMemberPO.getSex());
            event.setSelf(isSelfClass);
            // The event instance is shared with the removal post. The tag is cleared here, so
            // subscribers see a plain tap.
            event.setTag(null);
            EventBus.getDefault().post(event);
        });
        recyclerView.setOnItemMoveListener(mItemMoveListener);

        // updateData relies on getAdapter returning a SwipeAdapterWrapper around this
        // RecyclerAdapter, and reaches the adapter through getOriginAdapter.
        recyclerView.setAdapter(new RecyclerAdapter());
        // Hidden at first, so the empty message does not flash before data arrives.
        emptyView.setVisibility(GONE);
    }

    /**
     * 菜单点击监听
     */
    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // The menu is closed before the dialog opens, so the row is back in place if the user does
        // not confirm.
        menuBridge.closeMenu();
        showPop(menuBridge.getAdapterPosition());
    };

    /**
     * 菜单创建监听
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 学生不能删除
            if (mAccount.isStu()) {
                return;
            }
            // Height -1 is MATCH_PARENT, so the button fills the row height. Its width is 90dp
            // converted to pixels for this display.
            SwipeMenuItem removeItem = new SwipeMenuItem(mContext);
            removeItem.setHeight(-1);
            removeItem.setWidth(DipPxUtils.dip2px(mContext, 90));
            removeItem.setBackground(R.color.main_color);
            removeItem.setText(R.string.text_class_member_remove);
            removeItem.setTextColor(getResources().getColor(R.color.white));
            removeItem.setTextSize(16);
            rightMenu.addMenuItem(removeItem);
        }
    };


    /**
     * 长按拽动时移动的监听
     */
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {

        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Returning true accepts any move, but classMemberDTOList is not reordered here.
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    /**
     * 显示删除提示弹窗
     *
     * @param position 要删除的条目位置
     */
    private void showPop(final int position) {

        // The dialog's layout must contain forward_name and forward_confirm, because both are
        // looked up and used without checks.
        Dialog dialog = CommonUtils.getDialog(getContext());
        TextView forwardName = (TextView) dialog.findViewById(R.id.forward_name);

        forwardName.setText(R.string.text_class_member_remove_remind);

        TextView forwardConfirm = (TextView) dialog.findViewById(R.id.forward_confirm);
        forwardConfirm.setText(R.string.dialog_confirm);

        forwardConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            ClassMemberPO classMemberPO = (ClassMemberPO) classMemberDTOList.get(position);
            int userId = classMemberPO.getUserID();
            // The event is posted before the local removal, so subscribers run while the list
            // still holds the member.
            event.setUserId(userId);
            event.setTag(CLASS_MEMBER_RECYCLER_VIEW_REFRESH);
            EventBus.getDefault().post(event);
            // 移除
            classMemberDTOList.remove(position);// 数据。
            // notifyItemRemoved, rather than a full refresh, lets the DefaultItemAnimator animate
            // only this row out.
            recyclerView.getAdapter().notifyItemRemoved(position);// Item。
        });
    }


    /**
     * The list is stored by reference, and fromWhereTag is only passed through to the adapter.
     */
    public void updateData(List<ClassMemberDTO> classNoticeDTOList, int fromWhereTag, Account mAccount) {
        this.classMemberDTOList = classNoticeDTOList;
        this.mAccount = mAccount;
        ((RecyclerAdapter) ((SwipeAdapterWrapper) recyclerView.getAdapter()).getOriginAdapter()).updateData(classNoticeDTOList, fromWhereTag, mAccount);
    }


    public static class ClassMemberRecyclerViewEvent {
        private String tag;
        private int userId;
        private int classId;
        private int role;
        private String sex;
        private int self;


        public ClassMemberRecyclerViewEvent() {
        }


        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getSelf() {
            return self;
        }

        public void setSelf(int self) {
            this.self = self;
        }
    }

    public void setClassItemInfoDTO(ClassItemInfoDTO classItemInfoDTO) {
        this.classItemInfoDTO = classItemInfoDTO;
    }

    /**
     * Only changes the text; the image set in setupView stays.
     */
    public void setEmptyText(int textId) {
        emptyView.setText(textId);
    }
}
