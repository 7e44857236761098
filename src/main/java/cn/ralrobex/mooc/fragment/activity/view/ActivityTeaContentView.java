/*
 * Shows a dropdown panel that lists a teaching team's teachers, with an added "all teachers" entry
 * at the top whose user id is -1. It starts from the logged-in user's id as the selection, and on
 * the first load it reports the starting choice through the callback with isAuto false. Later
 * clicks on another teacher move the selection and report it with isAuto true. Clicking the
 * current teacher or the shadow asks the callback to dismiss. The list's height is measured from
 * its rows and capped by a limit taken from height events on the event bus, which is registered in
 * initView and unregistered on detach.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewFragmentActivityTeaContentViewBinding;
import cn.ralrobex.mooc.fragment.activity.ActivityItemFragment;
import cn.ralrobex.mooc.fragment.activity.adapter.ActivityTeaListViewAdapter;
import cn.ralrobex.mooc.view.BaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.TeachingTeamTeaDto;
import services.classes.BaseClassDto;
import services.core.Session;

import uilib.utils.ViewUtil;

public class ActivityTeaContentView extends BaseView<List<TeachingTeamTeaDto>> {

    private ViewFragmentActivityTeaContentViewBinding mBinding;

    private ArrayList<TeachingTeamTeaDto> courseTeaDtos;

    /**
     * User id of the selected entry; -1 means the "all teachers" entry.
     */
    private int defaultTeaId;

    private ActivityTeaListViewAdapter adapter;

    private ActivityTeaContentViewCallBack callBack;

    private int maxHeigh = 0;

    /**
     * Stays true until the first notifyData ends, and only that first call reports a selection
     * through the callback.
     */
    private boolean isFrirstIn = true;

    public ActivityTeaContentView(Context context) {
        super(context);
    }

    public ActivityTeaContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setCallBack(ActivityTeaContentViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Delivered on the main thread while the view is registered, from initView until it is
     * detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ActivityItemFragment.ActivityItemFragmentEvent event){
        switch (event.getTag()) {
            case "activity_itemFragment_activtyitemview_heigh_change":
                // The list may use 70% of the reported height, e.g. 1000 becomes 700. Until the
                // first event arrives this stays 0, which clamps the list height to 0; the event
                // sizes a filled list again.
                maxHeigh = event.getHeigh() * 7 / 10;
                // An empty list is not resized here; notifyData later sizes it with the stored
                // maxHeigh.
                if (!courseTeaDtos.isEmpty()) {
                    setListViewHeight(mBinding.classList, maxHeigh);
                }
                break;
        }
    }

    /**
     * Gathers every teacher's classes into a map keyed by class id, so a duplicate id keeps the
     * last one seen, then sorts them by ascending id. For example, teacher A with classes 3 and 1
     * and teacher B with classes 1 and 2 give 1, 2, 3.
     */
    public ArrayList<BaseClassDto> getAllClass(){
        Map<Integer,BaseClassDto> map=new HashMap<>();
        for(TeachingTeamTeaDto dto:courseTeaDtos){
            if(dto.getClasses()!=null){
                for(BaseClassDto baseClassDto:dto.getClasses()){
                    map.put(baseClassDto.getClassId(),baseClassDto);
                }
            }
        }
        ArrayList<BaseClassDto> classDtos=new ArrayList<>();
        classDtos.addAll(map.values());
        Collections.sort(classDtos,(o1,o2)->o1.getClassId()-o2.getClassId());
        return classDtos;
    }

    @Override
    public void initView() {
        super.initView();
        registerEventBus();
        courseTeaDtos = new ArrayList<>();
        // The logged-in user is the starting selection until notifyData checks whether that user
        // has classes.
        defaultTeaId= Session.session().getAccount().getUserID();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext())
                , R.layout.view_fragment_activity_tea_content_view
                , this
                , true);
        adapter = new ActivityTeaListViewAdapter(courseTeaDtos, getContext());
        mBinding.classList.setAdapter(adapter);
        mBinding.classList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions index courseTeaDtos directly, so position 0 is the "all
                // teachers" entry.
                TeachingTeamTeaDto item = courseTeaDtos.get(position);
                if (item.getUserId() != defaultTeaId) {
                    if (callBack != null) {
                        callBack.teaClick(item, true);
                    }
                    // Only one entry is selected at a time, so the loop clears the first selected
                    // entry and stops.
                    for (TeachingTeamTeaDto teaDto : courseTeaDtos) {
                        if (teaDto.isSelected()) {
                            teaDto.setSelected(false);
                            break;
                        }
                    }
                    defaultTeaId = item.getUserId();
                    item.setSelected(true);
                    adapter.notifyDataSetChanged();
                } else {
                    if (callBack != null) {
                        callBack.dismiss();
                    }
                }
            }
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
        TeachingTeamTeaDto all = new TeachingTeamTeaDto();
        all.setUserId(-1);
        all.setName(getResources().getString(R.string.active_tab_all_tea));
        // The "all teachers" entry is inserted into the caller's list and then copied into
        // courseTeaDtos.
        data.add(0, all);
        courseTeaDtos.clear();
        courseTeaDtos.addAll(data);
        // On the first load, a match with no classes makes defaultTeaId -1 so that "all teachers"
        // is chosen. Any other match is selected, and on the first load it is reported with isAuto
        // false. For example, user 42 with zero classes ends with "all teachers" selected. If the
        // user is not in the list, the id is kept and no entry is selected.
        for (TeachingTeamTeaDto teaDto : courseTeaDtos) {
            if (teaDto.getUserId() == defaultTeaId) {
                if(isFrirstIn&&(teaDto.getClasses()==null||teaDto.getClasses().size()==0)){
                defaultTeaId=-1;
                }else{
                    defaultTeaId = teaDto.getUserId();
                    teaDto.setSelected(true);
                    if(isFrirstIn&&callBack!=null) {
                        callBack.teaClick(teaDto, false);
                    }
                }
            }
        }
        if (isFrirstIn&&defaultTeaId == -1) {
            all.setSelected(true);
            if(callBack!=null) {
                callBack.teaClick(all, false);
            }
        }
        adapter.notify(courseTeaDtos);
        // maxHeigh is still 0 if no height event has arrived yet.
        setListViewHeight(mBinding.classList, maxHeigh);
        isFrirstIn=false;
    }

    /**
     * Builds each row through getView without a recycled view and measures it unconstrained. It
     * adds one divider between each pair of rows and caps the total at maxHeight. For example,
     * four 100px rows with 1px dividers give 403, which a cap of 300 cuts to 300.
     */
    public void setListViewHeight(ListView listView, int maxHeight) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int height = 0;
        final int cnt = listAdapter.getCount();
        for (int i = 0; i < cnt; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }
        height += (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (height > maxHeight) {
            params.height = maxHeight;
        } else {
            params.height=height;
        }
        listView.setLayoutParams(params);
    }

    @Override
    public void onFailed(Object dataTag) {
        super.onFailed(dataTag);
    }

    /**
     * dismiss closes the panel. teaClick gets isAuto false for the starting selection made by
     * notifyData, and true for a user's click.
     */
    public interface ActivityTeaContentViewCallBack {
        void dismiss();

        void teaClick(TeachingTeamTeaDto courseTeaDto, boolean isAuto);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
    }
}
