/*
 * Shows a pickable list of teachers headed by an "all" entry, used as popup content for filtering
 * by teacher. initView registers for bus events, takes the starting teacher id from the signed-in
 * account or an intent extra, and wires the list and shadow clicks. notifyData rebuilds the rows,
 * flags and reports the entry with that id, and moves it to the top. A row tap moves the selection
 * and reports it through the callback; a tap on the current teacher or the shadow only asks to
 * dismiss. Height events cap the list at seven tenths of a carried height.
 */
package cn.ralrobex.mooc.fragment.recourse.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewFragmentResourceTeaContentViewBinding;
import cn.ralrobex.mooc.fragment.activity.adapter.ActivityTeaListViewAdapter;
import cn.ralrobex.mooc.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.TeachingTeamTeaDto;
import services.core.Session;

import uilib.utils.ViewUtil;

public class ResourceTeaContentView extends BaseView<List<TeachingTeamTeaDto>> {

    private ViewFragmentResourceTeaContentViewBinding mBinding;
    private ActivityTeaListViewAdapter adapter;
    /**
     * The adapter gets this list at creation, and item clicks read it by position, so its order
     * must match the rows shown.
     */
    private ArrayList<TeachingTeamTeaDto> courseTeaDtos;
    /**
     * User id of the selected teacher, with -1 standing for the all entry; it starts as the
     * signed-in account's id unless the intent names a teacher.
     */
    private int defaultTeaId;
    private ResourceTeaContentViewCallBack callBack;
    /**
     * Cap for the list height in pixels, set only by height events.
     */
    private int maxHeigh = 0;

    public ResourceTeaContentView(Context context) {
        super(context);
    }

    public ResourceTeaContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(ResourceTeaContentViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only events with the height tag are used. Multiplying before dividing keeps the integer
     * result close, e.g. a height of 1005 gives 7035 / 10 = 703.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceView.ResourceFragmentEvent resourceFragmentEvent) {
        if ("resource_itemFragment_activtyitemview_heigh_change".equals(resourceFragmentEvent.getTag())) {
            maxHeigh = resourceFragmentEvent.getHeigh() * 7 / 10;
            // The list is empty only before the first notifyData, which always adds the all entry,
            // so resizing waits for data.
            if (!courseTeaDtos.isEmpty()) {
                setListViewHeight(mBinding.classList, maxHeigh);
            }
        }
    }


    @Override
    public void initView() {
        super.initView();
        registerEventBus();
        // The view is attached only while its popup is open, so it may never be detached; the
        // activity's destruction unregisters it then.
        ((LifecycleOwner) getContext()).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                unregisterEventBus();
            }
        });
        courseTeaDtos = new ArrayList<>();
        defaultTeaId = Session.session().getAccount().getUserID();
        // An extra of -1, or no extra, keeps the account's own id; an extra of 42 preselects
        // teacher 42.
        int teacherId = ((Activity) getContext()).getIntent().getIntExtra("resource_teacherid", -1);

        if (teacherId != -1) {
            defaultTeaId = teacherId;
        }

        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_resource_tea_content_view, this, true);
        adapter = new ActivityTeaListViewAdapter(courseTeaDtos, getContext());
        mBinding.classList.setAdapter(adapter);
        // Tapping the row already selected only asks to dismiss; this includes all when
        // defaultTeaId is -1. Any other row is reported with needRefresh true before the flags
        // move.
        mBinding.classList.setOnItemClickListener((parent, view, position, id) -> {
            TeachingTeamTeaDto teachingTeamTeaDto = courseTeaDtos.get(position);
            if (teachingTeamTeaDto.getUserId() == defaultTeaId) {
                if (callBack != null) {
                    callBack.dismiss();
                }
                return;
            } else {
                if (callBack != null) {
                    callBack.teaClick(teachingTeamTeaDto, true);
                }
            }
            // Stops at the first flagged row, so this relies on at most one row being selected.
            for (TeachingTeamTeaDto teachingTeamTeaDto1 : courseTeaDtos) {
                if (teachingTeamTeaDto1.isSelected()) {
                    teachingTeamTeaDto1.setSelected(false);
                    break;
                }
            }
            defaultTeaId = teachingTeamTeaDto.getUserId();
            teachingTeamTeaDto.setSelected(true);
            adapter.notifyDataSetChanged();
        });
        mBinding.shadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });
    }

    @Override
    public void notifyData(List<TeachingTeamTeaDto> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        courseTeaDtos.clear();
        // Synthetic all entry with id -1, placed first before any reordering.
        TeachingTeamTeaDto all = new TeachingTeamTeaDto();
        all.setUserId(-1);
        all.setName(getContext().getString(R.string.active_tab_all));
        courseTeaDtos.add(all);
        courseTeaDtos.addAll(data);
        TeachingTeamTeaDto target = null;
        // Each entry with the current id is flagged and reported with needRefresh false, and
        // target ends as the last such entry.
        for (TeachingTeamTeaDto teachingTeamTeaDto : courseTeaDtos) {
            if (teachingTeamTeaDto.getUserId() == defaultTeaId) {
                teachingTeamTeaDto.setSelected(true);
                target = teachingTeamTeaDto;
            }
            if (teachingTeamTeaDto.getUserId() == defaultTeaId) {
                if (callBack != null) {
                    callBack.teaClick(teachingTeamTeaDto, false);
                }
            }
        }
        // Moves the selected entry to the top: with defaultTeaId 9 and rows [all, 5, 9], the list
        // becomes [9, all, 5].
        if (target != null) {
            courseTeaDtos.remove(target);
            courseTeaDtos.add(0, target);
        }
        adapter.notify(courseTeaDtos);
        // Uses the height cap received so far, which stays 0 until the first height event arrives;
        // that event sizes a filled list again.
        setListViewHeight(mBinding.classList,maxHeigh);
    }

    /**
     * Sizes a ListView to its content. Each row is built fresh and measured with unspecified
     * specs, the dividers between rows are added, and the sum is clipped to maxHeigh.
     */
    public void setListViewHeight(ListView listView, int maxHeigh) {
        // 获取listView的适配器
        ListAdapter listAdapter = listView.getAdapter();
        // 没有适配器时不做处理
        if (listAdapter == null) {
            return;
        }
        // 初始化高度为0
        int totalHeight = 0;
        // 遍历所有item，获取item的总高度
        int size = listAdapter.getCount();
        for (int i = 0; i < size; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // For 3 rows of 100 px and 2 px dividers the total is 304. A cap of 700 gives the list
        // 304, and a cap of 0 gives it 0.
        totalHeight += listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // 为listView赋高度
        // 获取ListView的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度，不超过最大高度
        params.height = Math.min(totalHeight, maxHeigh);
        // 设置参数
        listView.setLayoutParams(params);
    }

    @Override
    public void onFailed(Object info) {
        super.onFailed(info);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
    }


    /**
     * needRefresh is true for a user's tap and false for the report made while notifyData loads
     * the list.
     */
    public interface ResourceTeaContentViewCallBack {
        void teaClick(TeachingTeamTeaDto teachingTeamTeaDto, boolean needRefresh);

        void dismiss();
    }

}
