/*
 * Builds the content of the home type-picker popup: a list of PortalDto types over a shadow area,
 * reporting user choices through the default EventBus. notifyData replaces the list and the
 * selected id; a tap on the shadow or on the already selected type posts a dismiss event, while a
 * tap on any other type posts an item-click event carrying that type.
 */
package cn.ralrobex.mooc.fragment.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewHomeFragmentPopContentBinding;
import cn.ralrobex.mooc.fragment.home.adapter.TypeListViewAdapter;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.portal.model.PortalDto;

public class HomeFragmentPopContentView extends LinearLayout implements AdapterView.OnItemClickListener {
    public final static String HOME_FRAGMENT_ITEM_CLICK = "HOME_FRAGMENT_ITEM_CLICK";
    public final static String HOME_FRAGMENT_POP_DISMISS = "HOME_FRAGMENT_POP_DISMISS";

    private ViewHomeFragmentPopContentBinding mBinding;
    private TypeListViewAdapter mAdapter;
    private ListView typeList;
    /**
     * Field initializers run after super() and before initView, so the adapter is built with this
     * empty list and a defaultCode of 0 until notifyData supplies real values.
     */
    private ArrayList<PortalDto> dataList = new ArrayList();
    private int defaultCode;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * One event object is reused for every post, so its tag and PortalDto are overwritten each
     * time; a dismiss post still carries the PortalDto from the previous item click.
     */
    private HomeFragmentPopContentViewEvent event = new HomeFragmentPopContentViewEvent();
    public HomeFragmentPopContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeFragmentPopContentView(Context context) {
        super(context);
        initView();
    }


    public void notifyData(ArrayList<PortalDto> data, int defaultCode) {
        this.defaultCode = defaultCode;
        // Both fields must match the adapter's data, because onItemClick compares against
        // defaultCode and looks up dataList by the clicked position.
        this.dataList = data;
        mAdapter.setDefaultCode(defaultCode);
        mAdapter.notify(data);
    }
    private void initView() {
        mBinding = DataBindingUtil
                .inflate(ViewUtil.getInflater(getContext()), R.layout.view_home_fragment_pop_content, this, true);
        mBinding.rela.setCorner(6);
        mBinding.shadow.setOnClickListener(view -> {
            event.setTag(HOME_FRAGMENT_POP_DISMISS);
            eventBus.post(event);
        });
        typeList = mBinding.typeList;
        mAdapter = new TypeListViewAdapter(dataList,getContext(),defaultCode);
        typeList.setAdapter(mAdapter);
        typeList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Picking the type that is already selected only closes the popup instead of reporting a
        // change.
        if (defaultCode == dataList.get(position).getId()) {
            event.setTag(HOME_FRAGMENT_POP_DISMISS);
            eventBus.post(event);
        } else {
            event.setTag(HOME_FRAGMENT_ITEM_CLICK);
            event.setPortalDto(dataList.get(position));
            eventBus.post(event);
        }
    }
    public static class HomeFragmentPopContentViewEvent{
        private String tag;
        private PortalDto portalDto;

        public PortalDto getPortalDto() {
            return portalDto;
        }

        public void setPortalDto(PortalDto portalDto) {
            this.portalDto = portalDto;
        }

        public String getTag() {
            return tag;
        }
        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
