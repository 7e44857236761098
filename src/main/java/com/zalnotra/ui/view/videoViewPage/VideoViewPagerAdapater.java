/*
 * Splits a list of video items into ViewPager pages of up to six items each and builds one page
 * layout per position. Each built page's root, video container and placeholder views are kept in
 * string-keyed maps, which outside code reads through the getters. A position is built once and
 * reused afterwards. destroyItem only detaches the view from the container, so the cached view can
 * be attached again later. onDestory empties every map and the list passed to the constructor.
 */
package com.zalnotra.ui.view.videoViewPage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zalnotra.R;
import com.zalnotra.ui.holder.VideoItemToMany;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoViewPagerAdapater extends PagerAdapter {
	private Context mContext;
	
	private ArrayList<VideoItemToMany> list;
	private HashMap<String, View> videoRootMap;
	private HashMap<String, RelativeLayout> placeRootMap;
	private HashMap<String, RelativeLayout> videoMap;
	
	public VideoViewPagerAdapater(Context context,ArrayList<VideoItemToMany> video_list){
		list = video_list;
		
		mContext = context;
		
		videoRootMap = new HashMap();
		placeRootMap = new HashMap(); 
		videoMap = new HashMap();
	}
	
	@Override
	public int getCount() {
		// The page count rounds up. For example, 13 items give 13 / 6 = 2 with remainder 1, so 3
		// pages; 12 items give 2 pages. Any count up to 6, including 0, gives one page.
		if(list.size() > 6) {
			return list.size() % 6 == 0 ? list.size() / 6 : list.size() / 6 + 1;
		} else {
			return 1;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(mContext, R.layout.tk_item_viewlist, null);
		
		RelativeLayout rl_zhanwei = (RelativeLayout)view.findViewById(R.id.tk_rl_zhanwei);
		RelativeLayout rl_test = (RelativeLayout)view.findViewById(R.id.rl_videopager_root);
		
		// A position that was built before returns its stored page, adding it back to the
		// container if it was removed.
		if(videoMap.get(position + "PAGER_KEY") != null) {
			View cached = videoRootMap.get(position + "PAGER_KEY");
			// The view is re-added only when it has no parent, because ViewGroup.addView throws if
			// the child is already attached.
			if(cached.getParent() == null) {
				container.addView(cached);
			}
			return cached;
		} else {		
			
			// Keys join the position and a suffix. Page 2 is stored as "2PAGER_KEY" in both video
			// maps and as "2PLACEHOLDER_KEY" in the placeholder map, and callers must use the same
			// keys.
			videoRootMap.put(position + "PAGER_KEY", view);
			videoMap.put(position + "PAGER_KEY", rl_test);
			placeRootMap.put(position + "PLACEHOLDER_KEY", rl_zhanwei);
			
			container.addView(view);
			
			return view;
		}		
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position,	Object object) {
		container.removeView((View) object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
	
	
    @Override
    public int getItemPosition(Object object) {
        // Cached pages get the default POSITION_UNCHANGED. Any other object gets POSITION_NONE, so
        // notifyDataSetChanged removes it.
        if(videoRootMap.containsValue(object)) {
            return super.getItemPosition(object);
        } else {
            return POSITION_NONE;
        }       
    }
    
    public HashMap<String, View> getVideoRootMap(){
    	return videoRootMap;
    }
    
    public HashMap<String, RelativeLayout> getVideoMap(){
    	return videoMap;
    }
    
    public HashMap<String, RelativeLayout> getPlaceRootMap(){
    	return placeRootMap;
    }
    
    /**
     * The list is the caller's own reference, so the caller sees it emptied too. After this,
     * getCount returns 1.
     */
    public void onDestory(){
    	 videoMap.clear();
    	 videoRootMap.clear();
    	 placeRootMap.clear();
    	 list.clear();
    }
    
}
