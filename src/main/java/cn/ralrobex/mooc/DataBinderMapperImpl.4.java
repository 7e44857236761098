package cn.ralrobex.mooc;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.ralrobex.mooc.databinding.ActivityPersonTelChangeBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityPhoneAreaCodeBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityProjectionViewBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityQrScanBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityRegisterBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityResourceMoveBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityResourcePermitBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityScanQrcodeBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityScoreLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ActivitySelectGrowthBindingImpl;
import cn.ralrobex.mooc.databinding.ActivitySelectRegionBindingImpl;
import cn.ralrobex.mooc.databinding.ActivitySelectSchoolBindingImpl;
import cn.ralrobex.mooc.databinding.ActivitySettingBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityStudentClassRoomBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityStudentCourseHomeBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityStudentDiscussBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityStudentHomeWorkBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityUserInfoBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityWebBindingImpl;
import cn.ralrobex.mooc.databinding.AppsItemViewBindingImpl;
import cn.ralrobex.mooc.databinding.ClassActivitySelectItemLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ClassCourselistBindingImpl;
import cn.ralrobex.mooc.databinding.ClassCourselistGroupItemBindingImpl;
import cn.ralrobex.mooc.databinding.ClassCourselistItemBindingImpl;
import cn.ralrobex.mooc.databinding.ClassDetailUserItemViewLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ClassHeadItemBindingImpl;
import cn.ralrobex.mooc.databinding.ClassItemLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ClassMemberItemViewLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ClasslistItemLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.CourseClassSelectItemBindingImpl;
import cn.ralrobex.mooc.databinding.CourseListItemLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.CourseScoreInfoActivityBindingImpl;
import cn.ralrobex.mooc.databinding.CourseSearchActivityBindingImpl;
import cn.ralrobex.mooc.databinding.CourseSelectGroupItemBindingImpl;
import cn.ralrobex.mooc.databinding.CourseSelectHeadItemBindingImpl;
import cn.ralrobex.mooc.databinding.CourseSelectListItemBindingImpl;
import cn.ralrobex.mooc.databinding.CoursemenuactivityBookmarklistviewItemBindingImpl;
import cn.ralrobex.mooc.databinding.DialogAppUpdateBindingImpl;
import cn.ralrobex.mooc.databinding.DialogNewVersionBindingImpl;
import cn.ralrobex.mooc.databinding.DownloadRecourseItemLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.DownloadRecourseLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.FeedbackactivityBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentActivityBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentActivityItemBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentChatBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentContactBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentCourseBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentCourseItemBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentHomeBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentMineBindingImpl;

/**
 * Maps an internal layout id plus the root view's tag to a concrete ViewDataBinding. Every case
 * pairs one id with one layout name and one binding class. The tag must be exactly "layout/" +
 * name + "_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for internal layout ids 51 to 100 after checking the root view's
   * layout tag; returns null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // The id alone picks the binding class, and the tag is checked only after that. A view
    // inflated from a different layout therefore cannot be wrapped by the binding chosen for this
    // id; it throws instead.
    switch(internalId) {
      // Lowest id handled here; ids 0 to 50 skip every case and reach the null return.
      case  51: {
        // Putting the literal first means a null tag never throws a NullPointerException: equals
        // returns false and the code falls to the throw below, whose message then reads "Received:
        // null". A tag that is not a String also fails the check.
        if ("layout/activity_person_tel_change_0".equals(tag)) {
          return new ActivityPersonTelChangeBindingImpl(component, view);
        }
        // A known id with the wrong tag is treated as an error, not as a miss. Only an id outside
        // every case returns null, so a caller can tell "not handled here" from "the root view
        // does not match the expected layout".
        throw new IllegalArgumentException("The tag for activity_person_tel_change is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_phone_area_code_0".equals(tag)) {
          return new ActivityPhoneAreaCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_area_code is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_projection_view_0".equals(tag)) {
          return new ActivityProjectionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_projection_view is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_qr_scan_0".equals(tag)) {
          return new ActivityQrScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  56: {
        // The id and the expected tag must change together. Giving case 56 another layout's tag
        // makes every inflation of activity_resource_move throw.
        if ("layout/activity_resource_move_0".equals(tag)) {
          return new ActivityResourceMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_move is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_resource_permit_0".equals(tag)) {
          return new ActivityResourcePermitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_permit is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_scan_qrcode_0".equals(tag)) {
          return new ActivityScanQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qrcode is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_score_layout_0".equals(tag)) {
          return new ActivityScoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_layout is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_select_growth_0".equals(tag)) {
          return new ActivitySelectGrowthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_growth is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_select_region_0".equals(tag)) {
          return new ActivitySelectRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_region is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_select_school_0".equals(tag)) {
          return new ActivitySelectSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_school is invalid. Received: " + tag);
      }
      case  63: {
        // Worked example: id 63 with tag "layout/activity_setting_0" returns an
        // ActivitySettingBindingImpl. Tag "layout/activity_setting" (no "_0") or
        // "layout/activity_settings_0" throws IllegalArgumentException.
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_student_class_room_0".equals(tag)) {
          return new ActivityStudentClassRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_class_room is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_student_course_home_0".equals(tag)) {
          return new ActivityStudentCourseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_course_home is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_student_discuss_0".equals(tag)) {
          return new ActivityStudentDiscussBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_discuss is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_student_home_work_0".equals(tag)) {
          return new ActivityStudentHomeWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_home_work is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/apps_item_view_0".equals(tag)) {
          return new AppsItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for apps_item_view is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/class_activity_select_item_layout_0".equals(tag)) {
          return new ClassActivitySelectItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_activity_select_item_layout is invalid. Received: " + tag);
      }
      case  72: {
        // The match is exact, not a prefix test. "layout/class_courselist_0" never accepts the tag
        // of class_courselist_group_item or class_courselist_item (ids 73 and 74), even though
        // their names start with the same text.
        if ("layout/class_courselist_0".equals(tag)) {
          return new ClassCourselistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_courselist is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/class_courselist_group_item_0".equals(tag)) {
          return new ClassCourselistGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_courselist_group_item is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/class_courselist_item_0".equals(tag)) {
          return new ClassCourselistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_courselist_item is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/class_detail_user_item_view_layout_0".equals(tag)) {
          return new ClassDetailUserItemViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_detail_user_item_view_layout is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/class_head_item_0".equals(tag)) {
          return new ClassHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_head_item is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/class_item_layout_0".equals(tag)) {
          return new ClassItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_item_layout is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/class_member_item_view_layout_0".equals(tag)) {
          return new ClassMemberItemViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_member_item_view_layout is invalid. Received: " + tag);
      }
      case  79: {
        // classlist_item_layout and class_item_layout (77) differ by one underscore. Each tag must
        // match its own literal exactly, so a name typed with or without that underscore lands in
        // the throw.
        if ("layout/classlist_item_layout_0".equals(tag)) {
          return new ClasslistItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for classlist_item_layout is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/course_class_select_item_0".equals(tag)) {
          return new CourseClassSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_class_select_item is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/course_list_item_layout_0".equals(tag)) {
          return new CourseListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_list_item_layout is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/course_score_info_activity_0".equals(tag)) {
          return new CourseScoreInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_score_info_activity is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/course_search_activity_0".equals(tag)) {
          return new CourseSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_search_activity is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/course_select_group_item_0".equals(tag)) {
          return new CourseSelectGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_select_group_item is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/course_select_head_item_0".equals(tag)) {
          return new CourseSelectHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_select_head_item is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/course_select_list_item_0".equals(tag)) {
          return new CourseSelectListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_select_list_item is invalid. Received: " + tag);
      }
      case  87: {
        // The expected tag is the whole layout name in lower case with no extra underscores:
        // "coursemenuactivity_bookmarklistview_item". A tag that splits the words any other way
        // does not match.
        if ("layout/coursemenuactivity_bookmarklistview_item_0".equals(tag)) {
          return new CoursemenuactivityBookmarklistviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coursemenuactivity_bookmarklistview_item is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/dialog_app_update_0".equals(tag)) {
          return new DialogAppUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/dialog_new_version_0".equals(tag)) {
          return new DialogNewVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
      }
      case  90: {
        // The string literal and the error message both spell "recourse", so the tag has to use
        // that same spelling to match.
        if ("layout/download_recourse_item_layout_0".equals(tag)) {
          return new DownloadRecourseItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_recourse_item_layout is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/download_recourse_layout_0".equals(tag)) {
          return new DownloadRecourseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_recourse_layout is invalid. Received: " + tag);
      }
      case  92: {
        // Same rule for a single-word name: only "layout/feedbackactivity_0" matches, not
        // "layout/feedback_activity_0".
        if ("layout/feedbackactivity_0".equals(tag)) {
          return new FeedbackactivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedbackactivity is invalid. Received: " + tag);
      }
      case  93: {
        // Exact equality keeps fragment_activity (93) apart from fragment_activity_item (94). Each
        // tag matches only its own case.
        if ("layout/fragment_activity_0".equals(tag)) {
          return new FragmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_activity_item_0".equals(tag)) {
          return new FragmentActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_item is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_course_0".equals(tag)) {
          return new FragmentCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_course_item_0".equals(tag)) {
          // fragment_course (97) and fragment_course_item (98) are separate cases. A tag for one
          // never builds the other's binding.
          return new FragmentCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_item is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Highest id handled here. Id 101, with any tag, matches no case and returns null without
      // checking the tag.
      case  100: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
    }
    // Every case either returns a binding or throws, so no case falls through. Only ids with no
    // case, including zero and negative values, reach this line, and the tag is never examined for
    // them.
    return null;
  }

}
