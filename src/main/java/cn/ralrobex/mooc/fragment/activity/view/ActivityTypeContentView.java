/*
 * Dropdown panel that lists activity types and keeps one of them selected. Each type has an int
 * code, an int name handed to the row binding, and a selected flag. notifyData takes over the
 * given list and sets defaultType from a selected entry. A click on a different type moves the
 * selection and reports it with typeClick, while a click on the current type or on the shadow
 * calls dismiss. The inner adapter builds each row from this same list.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewActivityTypeListItemBinding;
import cn.ralrobex.mooc.databinding.ViewFragmentActivityTypeContentViewBinding;
import cn.ralrobex.mooc.view.BaseView;

import java.util.ArrayList;

import uilib.utils.ViewUtil;

public class ActivityTypeContentView extends BaseView<ArrayList<ActivityTypeContentView.ActivityType>>
        implements AdapterView.OnItemClickListener {

    private ViewFragmentActivityTypeContentViewBinding mBinding;

    private MyAdapter adapter;

    private ArrayList<ActivityType> list = new ArrayList<>();

    private ActivityTypeContentViewCallBack callBack;

    /**
     * Code of the selected type; it stays -1 until notifyData finds a selected entry or the user
     * clicks one.
     */
    private int defaultType=-1;

    public ActivityTypeContentView(Context context) {
        super(context);
    }

    public ActivityTypeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setCallBack(ActivityTypeContentViewCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext())
                , R.layout.view_fragment_activity_type_content_view
                , this
                , true);
        adapter = new MyAdapter();
        mBinding.typeList.setAdapter(adapter);
        mBinding.typeList.setOnItemClickListener(this);
        mBinding.shadow.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes list directly, because MyAdapter shows list in the same order.
        ActivityType item = list.get(i);
        if (item.getType() != defaultType) {
            // Only one entry is expected to be selected, so the loop clears the first one it finds
            // and stops.
            for(ActivityType type:list){
                if(type.isSelected()){
                    type.setSelected(false);
                    break;
                }
            }
            defaultType = item.getType();
            item.setSelected(true);
            adapter.notifyDataSetChanged();
            // The callback runs after the rows are refreshed, so the list already shows the new
            // choice.
            if (callBack != null) {
                callBack.typeClick(item);
            }
            return;
        }
        // A click on the type that is already selected only closes the panel.
        if (callBack != null) {
            callBack.dismiss();
        }
    }

    @Override
    public void notifyData(ArrayList<ActivityType> data) {
        super.notifyData(data);
        if(data!=null){
            // The list is stored by reference, so later selection changes are made on the caller's
            // objects.
            list=data;
            for(ActivityType type:list){
                // Takes the first selected entry whose code differs from defaultType. If the only
                // selected entry already matches, defaultType stays as it is. For example, with
                // defaultType -1, the list [1 unselected, 2 selected] sets defaultType to 2.
                if(type.isSelected()&&type.getType()!=defaultType){
                    defaultType=type.getType();
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new binding is inflated on every call and the recycled view is ignored, so each
            // row always shows the current name and checked state.
            ViewActivityTypeListItemBinding mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext())
                    , R.layout.view_activity_type_list_item
                    , viewGroup
                    , false);
            mBinding.setType(list.get(i));
            mBinding.typeName.getPaint().setFakeBoldText(true);
            mBinding.setChecked(list.get(i).isSelected());

            return mBinding.getRoot();
        }
    }

    public interface ActivityTypeContentViewCallBack {
        void dismiss();

        void typeClick(ActivityType type);
    }

    /**
     * One filter choice. It holds an int code that is compared in clicks, an int name bound as it
     * is, and a selected flag that becomes the row's checked state.
     */
    public static class ActivityType {

        private int type;
        private int name;
        private boolean selected;

        public ActivityType(int type, int name) {
            this.type = type;
            this.name = name;
        }

        public ActivityType(int type, int name, boolean selected) {
            this.type = type;
            this.name = name;
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }
    }

}
