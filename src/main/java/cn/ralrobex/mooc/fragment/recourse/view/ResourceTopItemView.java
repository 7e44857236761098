/*
 * Builds the filter bar at the head of an expandable resource list, with a teacher selector, a
 * resource-type selector and a search button. onBindViews finds the views and reads the parent
 * resource id from the activity intent. It also wraps each selector's content view in its own
 * popup and starts loading both lists: teachers through a view model, types from a fixed table. A
 * pick in either popup updates that selector's text. It then posts a refresh event carrying one
 * shared request model with the current type and teacher ids, where -1 means all. The search
 * button posts a search event carrying only the parent id.
 */
package cn.ralrobex.mooc.fragment.recourse.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.recourse.viewmodel.ResourceTeaContentViewModel;
import cn.ralrobex.mooc.view.TopSelectView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.activity.model.ResourceRequestModel;
import services.activity.model.TeachingTeamTeaDto;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceItemDto;

import uilib.expandable.viewholder.AbstractExpandableAdapterItem;

public class ResourceTopItemView extends AbstractExpandableAdapterItem {

    /**
     * Tags on the posted events: the search button uses the first, filter changes use the second.
     */
    public static final String RESOURCE_LIST_SEARCH = "RESOURCE_LIST_SEARCH";
    public static final String RESOURCE_LIST_ON_REFRESH = "RESOURCE_LIST_ON_REFRESH";


    private TopSelectView teaLin;
    private TopSelectView typeLin;
    private View line;
    private View lin1;
    private Context mContext;
    private ResourceTypeChoosePopView teaChoosePopView;
    private ResourceTypeChoosePopView typeChoosePopView;
    private ResourceTeaContentView teaContentView;
    private ResourceTypeContentView typeContentView;
    /**
     * Null until a type is picked; sendEvent then sends -1, the all type.
     */
    private ResourceTypeContentView.ResourceType resourceType;
    /**
     * Set by the teacher callback, which also fires when the teacher list loads and finds the
     * starting teacher.
     */
    private TeachingTeamTeaDto selectTeaDto;
    private RelativeLayout search;
    private View root;
    /**
     * 0 when the intent carries no parent resource.
     */
    private int parentId;




    @Override
    public void onBindViews(View root) {
        this.root = root;
        mContext = root.getContext();
        Activity context = (Activity) mContext;
        CourseResourceItemDto serializableExtra = (CourseResourceItemDto) context.getIntent().getSerializableExtra("resource_parentid");
        parentId = serializableExtra == null ? 0 : serializableExtra.getId();
        teaLin = (TopSelectView) root.findViewById(R.id.tea_lin);
        typeLin = (TopSelectView) root.findViewById(R.id.type_lin);
        line = root.findViewById(R.id.line);
        lin1 = root.findViewById(R.id.lin1);
        search = (RelativeLayout) root.findViewById(R.id.search);
        setTeaVisible(MainApplication.getInstance().baseCourse instanceof CourseModelTea);
        // The popups are created further down this method; the lambdas read them only on a click,
        // after onBindViews has finished.
        teaLin.setOnClickListener((v) -> {
            teaLin.open();
            teaChoosePopView.show();
        });
        typeLin.setOnClickListener((v) -> {
            typeLin.open();
            typeChoosePopView.show();
        });

        search.setOnClickListener((v) -> {
            ResourceTopItemViewEvent resourceTopItemViewEvent = new ResourceTopItemViewEvent();
            resourceTopItemViewEvent.setParentId(parentId);
            resourceTopItemViewEvent.setTag(RESOURCE_LIST_SEARCH);
            EventBus.getDefault().post(resourceTopItemViewEvent);
        });


        // 筛选老师
        teaContentView = new ResourceTeaContentView(mContext);
        teaContentView.setCallBack(new ResourceTeaContentView.ResourceTeaContentViewCallBack() {
            @Override
            public void teaClick(TeachingTeamTeaDto teachingTeamTeaDto, boolean needRefresh) {
                // Resetting first means a pick of all, id -1, leaves the default label, while
                // other picks show the teacher's name.
                teaLin.reset();
                selectTeaDto = teachingTeamTeaDto;
                if (selectTeaDto.getUserId() == -1) {
                    teaLin.reset();
                } else {
                    teaLin.setText(teachingTeamTeaDto.getName());
                }
                teaChoosePopView.dismiss();
                sendEvent(resourceType == null ? -1 : resourceType.getType(),selectTeaDto == null ? -1 : selectTeaDto.getUserId());
            }

            @Override
            public void dismiss() {
                teaLin.close();
                teaChoosePopView.dismiss();
            }
        });

        // Width and height of -1 mean match parent; show replaces the height with the space left
        // below the anchor line.
        teaChoosePopView = new ResourceTypeChoosePopView((Activity) mContext, teaContentView.getRootView(), -1, -1, line) {
            @Override
            public void onDisMiss() {
                teaLin.close();
            }
        };

        // 筛选资源
        typeContentView = new ResourceTypeContentView(mContext);
        typeContentView.setCallBack(new ResourceTypeContentView.ResourceTypeContentViewCallBack() {
            @Override
            public void typeClick(ResourceTypeContentView.ResourceType resourceType) {
                ResourceTopItemView.this.resourceType = resourceType;
                if (resourceType.getType() == -1) {
                    typeLin.reset();
                } else {
                    typeLin.setText(resourceType.getName());
                }
                typeChoosePopView.dismiss();
                sendEvent(ResourceTopItemView.this.resourceType == null ? -1 : ResourceTopItemView.this.resourceType.getType(),selectTeaDto == null ? -1 : selectTeaDto.getUserId());
            }

            @Override
            public void dismiss() {
                typeLin.close();
                typeChoosePopView.dismiss();
            }
        });

        typeChoosePopView = new ResourceTypeChoosePopView((Activity) mContext, typeContentView.getRootView(), -1, -1, line) {
            @Override
            public void onDisMiss() {
                typeLin.close();
            }
        };

        // Teachers come from the view model, and types come from the fixed table in initData; both
        // content views exist by this point.
        ResourceTeaContentViewModel resourceTeaContentViewModel = new ResourceTeaContentViewModel(teaContentView, mContext);
        resourceTeaContentViewModel.loadData();
        initData();
    }

    /**
     * When the teacher selector is hidden, the type selector's weight goes from 1 to 2.
     */
    private void setTeaVisible(boolean b) {
        teaLin.setVisibility(b ? View.VISIBLE : View.GONE);
        lin1.setVisibility(b ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typeLin.getLayoutParams();
        layoutParams.weight = b ? 1 : 2;
        typeLin.setLayoutParams(layoutParams);
    }

    public void setClickable(boolean clickable) {
        teaLin.setClickable(clickable);
        typeLin.setClickable(clickable);
        search.setClickable(clickable);
    }

    /**
     * One model is reused by every refresh event, so an event already posted sees the values of
     * later sends.
     */
    private ResourceRequestModel model = new ResourceRequestModel();

    /**
     * Fills the shared model with the type and teacher id, -1 meaning all, and posts it with the
     * refresh tag and the parent id.
     */
    private void sendEvent(int type, int teaId) {
        ResourceTopItemViewEvent resourceTopItemViewEvent = new ResourceTopItemViewEvent();
        resourceTopItemViewEvent.setTag(RESOURCE_LIST_ON_REFRESH);
        model.setType(type);
        model.setUserId(teaId);
        resourceTopItemViewEvent.setParentId(parentId);
        resourceTopItemViewEvent.setRequestModel(model);
        EventBus.getDefault().post(resourceTopItemViewEvent);
    }

    /**
     * Type codes the picker offers, in display order, with all (-1) preselected. This matches the
     * content view's starting defaultType, so loading it changes no selection.
     */
    private void initData() {
        ArrayList<ResourceTypeContentView.ResourceType> resourceTypes = new ArrayList<>();
        resourceTypes.add(getType(-1, R.string.active_tab_all, true));
        resourceTypes.add(getType(14, R.string.type_weike, false));
        resourceTypes.add(getType(1, R.string.type_video, false));
        resourceTypes.add(getType(2, R.string.type_audio, false));
        resourceTypes.add(getType(4, R.string.type_word, false));
        resourceTypes.add(getType(3, R.string.type_pic, false));
        resourceTypes.add(getType(7, R.string.type_link, false));
        resourceTypes.add(getType(8, R.string.type_img_text, false));
        resourceTypes.add(getType(6, R.string.type_other, false));
        typeContentView.notifyData(resourceTypes);
    }

    /**
     * name is a string resource id shown as the row label.
     */
    private ResourceTypeContentView.ResourceType getType(int type, int name, boolean selected) {
        return new ResourceTypeContentView.ResourceType(type, name, selected);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.view_resource_fragment_top_item;
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {

    }

    /**
     * Payload for both tags: the parent id, plus the request model for refreshes; BaseEvent
     * carries the tag.
     */
    public static class ResourceTopItemViewEvent extends BaseEvent {

        private int parentId;

        private ResourceRequestModel requestModel;

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public ResourceRequestModel getRequestModel() {
            return requestModel;
        }

        public void setRequestModel(ResourceRequestModel requestModel) {
            this.requestModel = requestModel;
        }

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
