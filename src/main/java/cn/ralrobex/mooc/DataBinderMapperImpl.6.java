package cn.ralrobex.mooc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.ralrobex.mooc.databinding.ViewClassDetailPersonLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassDetailsBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassMemberRecyclerBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassMemberSortBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassesBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClearBookBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClearBookCacheBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCompleteCourseViewBindingImpl;
import cn.ralrobex.mooc.databinding.ViewContactFragmentBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCourseClassSelectBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCourseFragmentBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCourseHomeBottomTabBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCourseHomeFragmentContentBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCourseSearchBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCourseSelectFormBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCourseSelectGridItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCourseViewpagerBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCreateCourseBindingImpl;
import cn.ralrobex.mooc.databinding.ViewCreateCourseGridItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewFragmentActivityClassContentViewBindingImpl;
import cn.ralrobex.mooc.databinding.ViewFragmentActivityListfilterBindingImpl;
import cn.ralrobex.mooc.databinding.ViewFragmentActivitySelectViewBindingImpl;
import cn.ralrobex.mooc.databinding.ViewFragmentActivityTeaContentViewBindingImpl;
import cn.ralrobex.mooc.databinding.ViewFragmentActivityTypeContentViewBindingImpl;
import cn.ralrobex.mooc.databinding.ViewFragmentMessageBindingImpl;
import cn.ralrobex.mooc.databinding.ViewFragmentRecourseBindingImpl;
import cn.ralrobex.mooc.databinding.ViewFragmentResourceTeaContentViewBindingImpl;
import cn.ralrobex.mooc.databinding.ViewFragmentResourceTypeContentViewBindingImpl;
import cn.ralrobex.mooc.databinding.ViewHomeFragmentPopContentBindingImpl;
import cn.ralrobex.mooc.databinding.ViewHomePopListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewJoinClassCourseNextBindingImpl;
import cn.ralrobex.mooc.databinding.ViewLessonsClearBindingImpl;
import cn.ralrobex.mooc.databinding.ViewLoadCoursePlayerBindingImpl;
import cn.ralrobex.mooc.databinding.ViewLogin2BindingImpl;
import cn.ralrobex.mooc.databinding.ViewLogin3BindingImpl;
import cn.ralrobex.mooc.databinding.ViewLoginBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMainBottomTabBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMainFragmentContentBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMarkActivityBindingImpl;
import cn.ralrobex.mooc.databinding.ViewModifyInfoBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMoreLangaugeBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyAppPopBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyCourseDetailBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyCourseScoreInfoBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyCourseScoreInfoItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyFragmentAppBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyFragmentBannerItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyFragmentGradeBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyFragmentJoinBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyFragmentListChildBindingImpl;

/**
 * Maps internal layout IDs to binding classes. Each lookup method covers one block of IDs, and
 * this one covers 151 to 200. An ID outside the block reaches the final return null rather than an
 * exception. So null means the ID is not handled here, while an exception means it is handled here
 * but the view is wrong.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Creates the binding for layout IDs 151 to 200 after checking the layout tag;
   * returns null for any other ID.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Every case follows one pattern. The ID selects a layout, the view's tag must name that same
    // layout, and only then is the matching binding built. The IDs rise with the layout name in
    // sorted order: view_class_detail_person_layout gets 151 and view_class_details gets 152,
    // because '_' sorts before 's'. A case must keep its ID, tag string and binding class
    // together. Moving one without the others builds the wrong binding for a view.
    switch(internalId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag yields false instead of a
        // NullPointerException. It then reaches the throw below with "Received: null". The tag is
        // "layout/" plus the layout name plus "_0", and only that exact string passes. A tag with
        // another suffix, or one from another layout, is rejected.
        if ("layout/view_class_detail_person_layout_0".equals(tag)) {
          // A new binding object is created on every call; this method keeps no reference to it.
          return new ViewClassDetailPersonLayoutBindingImpl(component, view);
        }
        // Throws rather than returning null, so a view inflated from a different layout is never
        // bound with fields meant for this one. The message carries the tag actually received.
        throw new IllegalArgumentException("The tag for view_class_detail_person_layout is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/view_class_details_0".equals(tag)) {
          return new ViewClassDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_class_details is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/view_class_member_recycler_0".equals(tag)) {
          return new ViewClassMemberRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_class_member_recycler is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/view_class_member_sort_0".equals(tag)) {
          return new ViewClassMemberSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_class_member_sort is invalid. Received: " + tag);
      }
      // view_classes comes after view_class_member_sort because '_' sorts before 'e', so it takes
      // 155 rather than a lower ID.
      case 155: {
        if ("layout/view_classes_0".equals(tag)) {
          return new ViewClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_classes is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/view_clear_book_0".equals(tag)) {
          return new ViewClearBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clear_book is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/view_clear_book_cache_0".equals(tag)) {
          return new ViewClearBookCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clear_book_cache is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/view_complete_course_view_0".equals(tag)) {
          return new ViewCompleteCourseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_complete_course_view is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/view_contact_fragment_0".equals(tag)) {
          return new ViewContactFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contact_fragment is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/view_course_class_select_0".equals(tag)) {
          return new ViewCourseClassSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_class_select is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/view_course_fragment_0".equals(tag)) {
          return new ViewCourseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_fragment is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/view_course_home_bottom_tab_0".equals(tag)) {
          return new ViewCourseHomeBottomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_home_bottom_tab is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/view_course_home_fragment_content_0".equals(tag)) {
          return new ViewCourseHomeFragmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_home_fragment_content is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/view_course_search_0".equals(tag)) {
          return new ViewCourseSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_search is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/view_course_select_form_0".equals(tag)) {
          return new ViewCourseSelectFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_select_form is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/view_course_select_grid_item_0".equals(tag)) {
          return new ViewCourseSelectGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_select_grid_item is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/view_course_viewpager_0".equals(tag)) {
          return new ViewCourseViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_viewpager is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/view_create_course_0".equals(tag)) {
          return new ViewCreateCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_create_course is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/view_create_course_grid_item_0".equals(tag)) {
          return new ViewCreateCourseGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_create_course_grid_item is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/view_fragment_activity_class_content_view_0".equals(tag)) {
          // view_login sorts before view_login2 and view_login3, so it takes 184 and they take 185
          // and 186. The binding class imports list the three in a different order.
          return new ViewFragmentActivityClassContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_class_content_view is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/view_fragment_activity_listfilter_0".equals(tag)) {
          return new ViewFragmentActivityListfilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_listfilter is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/view_fragment_activity_select_view_0".equals(tag)) {
          return new ViewFragmentActivitySelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_select_view is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/view_fragment_activity_tea_content_view_0".equals(tag)) {
          return new ViewFragmentActivityTeaContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_tea_content_view is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/view_fragment_activity_type_content_view_0".equals(tag)) {
          return new ViewFragmentActivityTypeContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_type_content_view is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/view_fragment_message_0".equals(tag)) {
          return new ViewFragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_message is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/view_fragment_recourse_0".equals(tag)) {
          return new ViewFragmentRecourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_recourse is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/view_fragment_resource_tea_content_view_0".equals(tag)) {
          return new ViewFragmentResourceTeaContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_resource_tea_content_view is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/view_fragment_resource_type_content_view_0".equals(tag)) {
          return new ViewFragmentResourceTypeContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_resource_type_content_view is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/view_home_fragment_pop_content_0".equals(tag)) {
          return new ViewHomeFragmentPopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_fragment_pop_content is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/view_home_pop_list_item_0".equals(tag)) {
          return new ViewHomePopListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_pop_list_item is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/view_join_class_course_next_0".equals(tag)) {
          return new ViewJoinClassCourseNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_join_class_course_next is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/view_lessons_clear_0".equals(tag)) {
          return new ViewLessonsClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lessons_clear is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/view_load_course_player_0".equals(tag)) {
          return new ViewLoadCoursePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_load_course_player is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/view_login_0".equals(tag)) {
          return new ViewLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/view_login2_0".equals(tag)) {
          return new ViewLogin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login2 is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/view_login3_0".equals(tag)) {
          return new ViewLogin3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login3 is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/view_main_bottom_tab_0".equals(tag)) {
          return new ViewMainBottomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_bottom_tab is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/view_main_fragment_content_0".equals(tag)) {
          return new ViewMainFragmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_fragment_content is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/view_mark_activity_0".equals(tag)) {
          return new ViewMarkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mark_activity is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/view_modify_info_0".equals(tag)) {
          return new ViewModifyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_modify_info is invalid. Received: " + tag);
      }
      case 191: {
        // The comparison is exact, character for character, against the layout name as it is
        // spelled here. Renaming the layout means changing this string, the message and the
        // binding class together.
        if ("layout/view_more_langauge_0".equals(tag)) {
          return new ViewMoreLangaugeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_langauge is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/view_my_app_pop_0".equals(tag)) {
          return new ViewMyAppPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_app_pop is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/view_my_course_detail_0".equals(tag)) {
          return new ViewMyCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_detail is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/view_my_course_score_info_0".equals(tag)) {
          return new ViewMyCourseScoreInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_score_info is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/view_my_course_score_info_item_0".equals(tag)) {
          return new ViewMyCourseScoreInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_score_info_item is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/view_my_fragment_app_0".equals(tag)) {
          return new ViewMyFragmentAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_app is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/view_my_fragment_banner_item_0".equals(tag)) {
          return new ViewMyFragmentBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_banner_item is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/view_my_fragment_grade_0".equals(tag)) {
          return new ViewMyFragmentGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_grade is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/view_my_fragment_join_0".equals(tag)) {
          return new ViewMyFragmentJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_join is invalid. Received: " + tag);
      }
      // 200 is the top of this block; an ID of 201 or above matches no case and falls through to
      // null.
      case 200: {
        if ("layout/view_my_fragment_list_child_0".equals(tag)) {
          return new ViewMyFragmentListChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_list_child is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 151 to 200. Every ID inside the range either returns
    // a binding or throws, so a null from this method never signals a bad tag.
    return null;
  }

}
