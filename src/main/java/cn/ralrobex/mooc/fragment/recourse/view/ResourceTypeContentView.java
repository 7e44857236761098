/*
 * Shows the resource-type choices as a single-pick list inside a popup. notifyData takes over the
 * given list and remembers the type of the first flagged entry that differs from the current one.
 * onItemClick moves the selected flag and reports the new type through the callback. Tapping the
 * current type or the shadow area only requests dismissal. MyAdapter builds each row from list,
 * inflating a fresh binding every time.
 */
package cn.ralrobex.mooc.fragment.recourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewFragmentResourceTypeContentViewBinding;
import cn.ralrobex.mooc.databinding.ViewResourceTypeListItemBinding;
import cn.ralrobex.mooc.view.BaseView;

import java.util.ArrayList;

import uilib.utils.ViewUtil;

public class ResourceTypeContentView extends BaseView<ArrayList<ResourceTypeContentView.ResourceType>> implements AdapterView.OnItemClickListener {

    private ViewFragmentResourceTypeContentViewBinding mBinding;
    private MyAdapter adapter;
    /**
     * After notifyData this is the caller's list itself, so selection flags changed here change
     * the caller's objects.
     */
    private ArrayList<ResourceType> list = new ArrayList<>();
    /**
     * Type code of the current pick; -1 matches the all entry.
     */
    private int defaultType = -1;

    private ResourceTypeContentViewCallBack callBack;

    public ResourceTypeContentView(Context context) {
        super(context);
    }

    public ResourceTypeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(ResourceTypeContentViewCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_resource_type_content_view, this, true);
        adapter = new MyAdapter();
        mBinding.typeList.setAdapter(adapter);
        mBinding.typeList.setOnItemClickListener(this);
        mBinding.shadow.setOnClickListener((v) -> {
            if (callBack != null) {
                callBack.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResourceType resourceType = list.get(position);
        if (resourceType.getType() != defaultType) {
            // Clears just the first flagged row, relying on at most one being selected.
            for (ResourceType type : list) {
                if (type.isSelected()) {
                    type.setSelected(false);
                    break;
                }
            }
        } else {
            if (callBack != null) {
                callBack.dismiss();
            }
            return;
        }
        defaultType = resourceType.getType();
        resourceType.setSelected(true);
        adapter.notifyDataSetChanged();
        if (callBack != null) {
            callBack.typeClick(resourceType);
        }
    }

    @Override
    public void notifyData(ArrayList<ResourceTypeContentView.ResourceType> data) {
        super.notifyData(data);
        if (data != null) {
            list = data;
            for (ResourceType type : list) {
                if (type.isSelected() && type.getType() != defaultType) {
                    defaultType = type.getType();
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
            // No recycling: each call inflates a new row binding and ignores the passed-in view.
            ViewResourceTypeListItemBinding viewResourceTypeListItemBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_type_list_item, viewGroup, false);
            viewResourceTypeListItemBinding.setType(list.get(i));
            viewResourceTypeListItemBinding.typeName.getPaint().setFakeBoldText(true);
            viewResourceTypeListItemBinding.setChecked(list.get(i).isSelected());
            return viewResourceTypeListItemBinding.getRoot();
        }
    }

    public interface ResourceTypeContentViewCallBack {
        void typeClick(ResourceType resourceType);

        void dismiss();
    }

    /**
     * One choice: type is the code sent in requests, name is a string resource id, and selected is
     * the flag that sets the row's checked state.
     */
    public static class ResourceType {

        private int type;
        private int name;
        private boolean selected;


        public ResourceType(int type, int name) {
            this.type = type;
            this.name = name;
        }

        public ResourceType(int type, int name, boolean selected) {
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
