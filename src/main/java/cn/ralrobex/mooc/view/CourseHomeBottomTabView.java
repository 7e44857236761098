/*
 * A four-tab bottom bar for the course home screen. Each tab click becomes an index, and
 * changeState compares it with the selected index. It then posts a tab event on the default
 * EventBus and restyles the tabs only when the session reports a successful login. setDefault and
 * postEvent map between tag strings and tab indexes in the same order: my, textbook, resource,
 * activity for 0 to 3. The selected index in current starts at 0 and drives both the early return
 * and the styling.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewCourseHomeBottomTabBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Session;

public class CourseHomeBottomTabView extends LinearLayout implements View.OnClickListener {

    public final static String TEXTBOOK_CLICK = "textbook_click";
    public final static String RESOURCE_CLICK = "recource_click";
    public final static String MY_CLICK = "my_click";
    public final static String ACTIVTY_CLICK = "activity_click";
    private  ViewCourseHomeBottomTabBinding mBinding;
    /**
     * Tabs in index order; each tab's first child must be a TextView, since the styling code casts
     * getChildAt(0).
     */
    private List<RelativeLayout> mTabButtonList = new ArrayList<RelativeLayout>();
    private int current = 0;
    /**
     * One event instance is reused for every post, and postEvent overwrites its tag each time.
     */
    private CourseHomeBottomTabViewEvent event = new CourseHomeBottomTabViewEvent();
    private EventBus eventBus = EventBus.getDefault();

    public CourseHomeBottomTabView(Context context) {
        super(context,null);
    }

    public CourseHomeBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // Attaches the inflated layout to this view, so the four tabs are taken from the binding.
        mBinding  = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_home_bottom_tab, this,true);
        mTabButtonList.add(mBinding.tabFirst);
        mTabButtonList.add(mBinding.tabSecond);
        mTabButtonList.add(mBinding.tabThird);
        mTabButtonList.add(mBinding.tabFourth);
        initEvent();
    }

    private void initEvent(){
        for(int i=0 ; i < mTabButtonList.size(); i++){
            // Only the first tab is bolded at start, matching current being 0.
            if(i == 0){
               ((TextView)mTabButtonList.get(i).getChildAt(0)).getPaint().setFakeBoldText(true);
            }
            mTabButtonList.get(i).setOnClickListener(this);
            // The tag holds the tab's index, which onClick reads back as the key.
            mTabButtonList.get(i).setTag(i);
        }
    }

    @Override
    public void onClick(View view) {
        int key = (int) view.getTag();
        changeState(key);
    }

    public void changeState(int key){
        // Reselecting the current tab does nothing, not even posting an event.
        if(current == key){
            return;
        }
        // The event is posted before the login check, so a logged-out user still sends it while
        // current and the highlighted tab stay unchanged.
        postEvent(key);
        if(Session.session().isLoginSuccess()){
            this.current = key;
            for(int i =0 ; i< mTabButtonList.size();i++){
                // Example: key 2 makes the third tab bold in main_color and resets the other three
                // to normal weight in text_main.
                if(current == i){
                    ((TextView)mTabButtonList.get(i).getChildAt(0)).getPaint().setFakeBoldText(true);
                    ((TextView)mTabButtonList.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                }else{
                    ((TextView)mTabButtonList.get(i).getChildAt(0)).getPaint().setFakeBoldText(false);
                    ((TextView)mTabButtonList.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.text_main));

                }
            }
        }
    }

    public void setDefault(String tag){
        String keyTag = tag;
        // An unknown tag leaves key at -1, which matches no case below, so nothing changes.
        int key = -1;
        switch (keyTag){
            case MY_CLICK:
                key = 0;
                break;
            case TEXTBOOK_CLICK:
                key = 1;
                break;
            case RESOURCE_CLICK:
                key = 2;
                break;
            case ACTIVTY_CLICK:
                key = 3;
                break;
        }

        switch (key){
            case 0:
                changeState(0);
                break;
            case 1:
                changeState(1);
                break;
            case 2:
                changeState(2);
                break;
            case 3:
                changeState(3);
                break;
        }
    }

    public void postEvent(int id){
        switch (id){
            case 0:
                event.setTag(MY_CLICK);
                break;
            case 1:
                event.setTag(TEXTBOOK_CLICK);
                break;
            case 2:
                event.setTag(RESOURCE_CLICK);
                break;
            case 3:
                event.setTag(ACTIVTY_CLICK);
                break;
        }
        // An id outside 0 to 3 leaves the previous tag in place and still posts the event.
        eventBus.post(event);
    }

    public static class CourseHomeBottomTabViewEvent{

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
