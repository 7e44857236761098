/*
 * Shows a screen for setting access on a list of course resource items that arrives in the launch
 * intent. On creation it registers with EventBus, shows how many items were passed, and hands the
 * list and binding to a ResourcePermitViewModel. When the view posts a select-class event, the
 * activity opens the class chooser. The chooser's result event is fed back to the view model as
 * its default classes. The title bar's confirm button commits through the view model. On destroy,
 * loading is cancelled and EventBus is unregistered.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivityResourcePermitBinding;
import cn.ralrobex.mooc.view.ResourcePermitView;
import cn.ralrobex.mooc.viewmodel.ResourcePermitViewModel;
import cn.ralrobex.mooc.widget.TitleView;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.CourseResourceItemDto;

/**
 * 资源权限控制
 */
public class ResourcePermitActivity extends BaseActivity {

    /**
     * Intent extra keys: launch writes both, and onCreate reads the list key back.
     */
    public static final String RESOURCE_ITEM_LIST_KEY = "resource_item_liet_key";
    public static final String PARENT_ID_KEY = "parent_id_key";

    private ActivityResourcePermitBinding mBinding;
    private ResourcePermitViewModel mViewModel;

    /**
     * The list is an ArrayList because putExtra stores it as a Serializable, and onCreate reads it
     * back with getSerializableExtra and a cast.
     */
    public static void launch(Context context, ArrayList<CourseResourceItemDto> itemDtoList, int parent_id) {
        Intent intent = new Intent(context, ResourcePermitActivity.class);
        intent.putExtra(PARENT_ID_KEY, parent_id);
        intent.putExtra(RESOURCE_ITEM_LIST_KEY, itemDtoList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so both subscriber methods below get events until onDestroy
        // unregisters.
        registerEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_resource_permit);
        ArrayList<CourseResourceItemDto> itemDtoList = (ArrayList<CourseResourceItemDto>) getIntent().getSerializableExtra(RESOURCE_ITEM_LIST_KEY);
        // The extra may be absent; then the label keeps its layout text and the view model
        // receives null.
        if (null != itemDtoList) {
            // With 3 items, the count 3 is formatted into the resource_select string.
            mBinding.selectTv.setText(String.format(getString(R.string.resource_select), itemDtoList.size()));
        }
        mViewModel = new ResourcePermitViewModel(this, itemDtoList, mBinding);
        initView();
    }

    /**
     * Only events tagged "resource_permit_select_class" open the chooser; any other tag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourcePermitView.ResourcePermitViewEvent event) {
        if ("resource_permit_select_class".equals(event.getTag())) {
            CourseClassSelectActivity.launch(this, event.getResourceClassList());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseClassSelectActivity.CourseClassSelectActivityEvent event) {
        // Only the map's values are kept, copied into a new list in the map's iteration order.
        Collection classDtoList = event.getClassDtoMap().values();
        ArrayList defailtDtoList = new ArrayList<>(classDtoList);
        mViewModel.setDefaultClass(defailtDtoList);
    }


    private void initView() {
        TitleView titleView = mBinding.titleView;
        titleView.setTitle(R.string.resource_set_permit);
        titleView.showBackButton();
        titleView.setRightButtonText(R.string.comfirm, R.color.main_color);
        titleView.setRightButtonClickListener(view -> mViewModel.commit());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending loads are cancelled before the subscription is dropped.
        mViewModel.cancelLoad();
        unregisterEventBus();
    }

}
