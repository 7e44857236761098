/*
 * A horizontal strip showing at most the first five textbooks, plus a label with the total count
 * and two buttons. notifyData keeps the full list for the pop button check and for the count, but
 * hands the adapter at most five entries. The pop button asks the callback to show a popup only
 * once a non-empty list has arrived. The modify button is made visible only for an admin teacher,
 * and tapping it posts a tagged event on the default EventBus instead of calling the callback.
 */
package cn.ralrobex.mooc.fragment.textbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.LayoutPullListBinding;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.view.BaseView;
import cn.ralrobex.mooc.view.pop.BaseChoosePopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.TextBookDto;

import uilib.adapter.CommonRcvAdapter;
import uilib.adapter.item.AdapterItem;

public class TextBookTopView extends BaseView<List<TextBookDto>> {

    /**
     * Tag of the BaseEvent posted when the modify button is tapped, so subscribers can tell this
     * event apart from others.
     */
    public static final String TEXT_BOOK_TOP_VIEW_MODIFY = "text_book_top_view_modify";

    /**
     * Shows the how_many_size string filled with the number of textbooks.
     */
    private TextView size;

    public void setCallBack(TextBookTopViewCallBack callBack) {
        this.callBack = callBack;
    }

    private TextBookTopViewCallBack callBack;
    /**
     * The full list last passed to notifyData, not the trimmed one; it stays null until the first
     * call.
     */
    private List<TextBookDto> list;

    public TextBookTopView(Context context) {
        super(context);
    }

    private CommonRcvAdapter<TextBookDto> adapter;
    private BaseChoosePopView popView;

    public TextBookTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        // Course shared through the application instance, read once while the view is built.
        CourseModel courseDto = MainApplication.getInstance().baseCourse;
        LayoutPullListBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.layout_pull_list, this, true);

        // Only a CourseModelTea whose isAdmin is true makes the button visible; for anyone else
        // its visibility stays as the layout inflated it.
        if (MainApplication.getInstance().baseCourse instanceof CourseModelTea) {
            if (((CourseModelTea) courseDto).isAdmin()) {
                binding.modify.setVisibility(VISIBLE);
            }
        }
        // The listener is set whatever the visibility; the post goes out to whoever subscribes on
        // the default bus.
        binding.modify.setOnClickListener(view -> {
            BaseEvent event = new BaseEvent();
            event.setTag(TEXT_BOOK_TOP_VIEW_MODIFY);
            EventBus.getDefault().post(event);
        });

        size = binding.size;
        binding.popBtn.setOnClickListener(view -> {
            if (callBack != null) {
                // Before the first notifyData, or after an empty or null list, taps do nothing.
                if (list != null && !list.isEmpty()) {
                    callBack.showPop();
                }
            }

        });
        // The count reads 0 until data arrives.
        size.setText(String.format(getResources().getString(R.string.how_many_size), String.valueOf(0)));
        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // The strip starts empty; notifyData fills it later.
        adapter = getAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(List<TextBookDto> data) {
        this.list = data;
        // The count always reflects the full list, so 8 textbooks read as 8 even though only 5 are
        // listed.
        if (data == null) {
            size.setText(String.format(getResources().getString(R.string.how_many_size), String.valueOf(0)));
        } else {
            size.setText(String.format(getResources().getString(R.string.how_many_size), String.valueOf(data.size())));
        }

        if (data != null) {
            if (data.size() > 5) { // 如果超过5条, 所以首页只显示前面5条教材
                // A new list of entries 0 to 4 goes to the adapter, so the stored full list is
                // left untouched: with 8 textbooks, entries 5 to 7 are dropped from the strip
                // only.
                List<TextBookDto> textBookDtos = new ArrayList<>();
                textBookDtos.add(data.get(0));
                textBookDtos.add(data.get(1));
                textBookDtos.add(data.get(2));
                textBookDtos.add(data.get(3));
                textBookDtos.add(data.get(4));
                adapter.setData(textBookDtos);
            } else {
                adapter.setData(data);
            }
        } else {
            // A null list is handed to the adapter as it is.
            adapter.setData(data);
        }
        // One full refresh covers all three branches.
        adapter.notifyDataSetChanged();
    }

    private CommonRcvAdapter<TextBookDto> getAdapter(List<TextBookDto> data) {
        // Unlike the selector view, this factory does not store the adapter itself; initView
        // assigns it.
        return new CommonRcvAdapter<TextBookDto>(data) {
            @Override
            public Object getItemType(TextBookDto textBookDto) {
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                // Rows get no click callback here, so this view reports no row taps.
                TextBookTopItem textBookTopItem = new TextBookTopItem();
                return textBookTopItem;
            }
        };
    }

    /**
     * showPop is raised only by the pop button, and only when the stored list is non-empty.
     */
    public interface TextBookTopViewCallBack {
        void showPop();
    }

}
