/*
 * Shows one folder level as a target for moving course resources, and opens a new instance of
 * itself for each subfolder the user enters. The items to move, a parent id and the current folder
 * arrive as extras, and a ResourceMoveViewModel does the loading and the move. Event bus messages
 * drive it: view events carrying this screen's parentId refresh, cancel or move, any BaseEvent
 * closes it, and a folder event opens that folder in a new instance, but only from the screen in
 * the foreground. The root level hides the back button.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivityResourceMoveBinding;
import cn.ralrobex.mooc.model.ResourceMoveItem;
import cn.ralrobex.mooc.view.ResourceMoveView;
import cn.ralrobex.mooc.viewmodel.ResourceMoveViewModel;
import cn.ralrobex.mooc.widget.TitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.CourseResourceItemDto;
import services.course.dto.ResourceFloderDto;

/**
 * 资源移动activity
 */
public class ResourceMoveActivity extends BaseActivity {

    /**
     * These keys are shared by launch and onCreate, so each pair must stay identical as written.
     */
    public static final String RESOURCE_ITEM_LIST_KEY = "resource_item_liet_key";
    public static final String PARENT_ID_KEY = "parent_id_key";
    public static final String RESOURCE_ITEM_KEY = "resource_item_key";

    private ActivityResourceMoveBinding mBinding;
    private ResourceMoveViewModel mViewModel;
    private TitleView titleView;
    /**
     * Identifies this level; events for other ids are ignored, so screens stacked for several
     * levels don't all react to one event.
     */
    private int parentId;
    private ResourceFloderDto dto;
    private ArrayList<CourseResourceItemDto> list;
    /**
     * Set in onResume and cleared in onPause, so only the visible screen opens folders.
     */
    private boolean isForeground;

    public static void launch(Context context, ArrayList<CourseResourceItemDto> list, int parentId, ResourceFloderDto dto) {
        Intent intent = new Intent(context, ResourceMoveActivity.class);
        intent.putExtra(PARENT_ID_KEY, parentId);
        intent.putExtra(RESOURCE_ITEM_LIST_KEY, list);
        intent.putExtra(RESOURCE_ITEM_KEY, dto);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else and unregistered in onDestroy.
        registerEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_resource_move);
        // Defaults to 0 when the extra is missing.
        parentId = getIntent().getIntExtra(PARENT_ID_KEY, 0);
        list = (ArrayList<CourseResourceItemDto>) getIntent().getSerializableExtra(RESOURCE_ITEM_LIST_KEY);
        dto = (ResourceFloderDto) getIntent().getSerializableExtra(RESOURCE_ITEM_KEY);
        // When a folder is passed its id replaces the extra: launched with parentId 3 and a folder
        // of id 8, this screen uses 8 and answers events tagged 8.
        if (dto != null) {
            parentId = dto.getId();
        }
        mViewModel = new ResourceMoveViewModel(this, list, mBinding, dto);
        initView();
        // A back button appears only inside a folder; the root level hides it.
        showBackButton(dto != null);
    }

    private void initView() {
        titleView = mBinding.titleView;
        // The root, or a folder without a title, shows the generic resource title.
        if (dto == null || dto.getTitle() == null) {
            titleView.setTitle(R.string.resource);
        } else {
            titleView.setTitle(dto.getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceMoveView.ResourceMoveViewEvent event) {
        if (event.getParentId() != parentId) {
            return;
        }
        // Tags other than these three are ignored.
        switch (event.getTag()) {
            case "resource_move_refresh":            //刷新数据源
                mViewModel.loadData();
                break;
            case "resource_move_cancel":             //返回
                finish();
                break;
            case "resource_move_confirm":            //移动
                mViewModel.move();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(BaseEvent event) {
        // Any BaseEvent closes this screen, and every registered instance on the stack receives
        // it.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceMoveItem.ResourceMoveItemEvent event) {
        // A folder that is itself among the items being moved cannot be opened as a target. Any
        // other folder opens in a new screen. Only the screen in the foreground handles it.
        if (!isForeground) {
            return;
        }
        boolean flag = false;
        ResourceFloderDto dto = event.getDto();
        // Compares by id: with items 5 and 9 being moved, tapping folder 9 shows the error popup
        // instead of opening it.
        for (CourseResourceItemDto courseResourceItemDto : list) {
            if (courseResourceItemDto.getId() == dto.getId()) {
                flag = true;
                break;
            }
        }
        if (flag) {
            getErrorPop(getString(R.string.resource_move_self)).show();
        } else {
            // The parentId passed here is replaced in the new screen's onCreate by the folder's
            // own id.
            launch(this, list, parentId, dto);
        }
    }

    private void showBackButton(boolean visible) {
        if (visible) {
            titleView.showBackButton(v -> finish());
        } else {
            // INVISIBLE keeps the button's space in the title bar while hiding it.
            titleView.getmLeftButton().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // Any load still running in the view model is cancelled once the screen goes away.
        mViewModel.cancelLoad();
    }
}
