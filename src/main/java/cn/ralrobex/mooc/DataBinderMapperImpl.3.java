package cn.ralrobex.mooc;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.databinding.ActivityAboutBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityActiveTextbookBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityActiveTextbookConfirmBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityBindEmailBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityBindPhoneBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCaptureImageBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityChangePwdBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityChatBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityClassDetailLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityClassDetailsBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityClassJoinExitApplyListBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityClassJoinExitHandleBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityClassesLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityClassmemeberBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityClassroomTopViewBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityClearBookCacheBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCompleteCourseBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCourseAppDetailBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCourseClassSelectBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCourseDetailBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCourseHomeBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCourseResourceDetailBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCourseSelectBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCoursewareBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCreateCourseBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCreateFolderBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityCropImageBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityFaceScanBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityFaceVerifyBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityInternationalSettingBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityJoinClassCourseBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityJoinClassCourseNextBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityLessonsClearBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityLogin2BindingImpl;
import cn.ralrobex.mooc.databinding.ActivityLogin3BindingImpl;
import cn.ralrobex.mooc.databinding.ActivityLoginBindBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityLoginBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityLoginSmsBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityMainBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityMarkLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityModifyInfoBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityModifyUserInfoBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityMoreLanguageViewBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityMyCourseDetailBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityMyCourseDetailItemBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityMyTextBookBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityMyTextBookDetailBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityOtherTopBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityPersonModifyEmailBindingImpl;
import cn.ralrobex.mooc.databinding.ActivityPersonTelBindingImpl;

/**
 * Maps an internal layout id plus a root view tag to the matching binding class for the screens
 * imported above. Each id is tied to exactly one tag string and one binding class; the two must
 * always name the same layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout from its internal id and the tag on its root view. The id
   * picks the expected tag and binding class, and the tag must then match exactly, so a view
   * inflated from a different layout fails instead of being wired to the wrong fields. Ids 1 to 50
   * always give a new binding or throw; any other id, zero or negative included, falls through and
   * gives null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids follow the string sort order of the layout names, with a shorter name before any longer
    // name it prefixes and "_" after digits, as cases 34 to 38 show. An entry inserted in the
    // middle of that order would take over numbers now held by later layouts, so each id, tag and
    // class must be changed together.
    switch(internalId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag compares false and ends in the
        // exception below rather than a NullPointerException. Only the variant ending in "_0" is
        // accepted; the same layout name with any other suffix is rejected.
        if ("layout/activity_about_0".equals(tag)) {
          // The component and view are passed straight through, and every call creates a new
          // binding; nothing is cached here, so two calls with the same view give two distinct
          // objects.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix or the "_0" suffix and appends
        // the received tag as is. A null tag prints as "null". For example, id 1 with tag
        // "layout/activity_about_1" throws "The tag for activity_about is invalid. Received:
        // layout/activity_about_1".
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_active_textbook_0".equals(tag)) {
          return new ActivityActiveTextbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_textbook is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_active_textbook_confirm_0".equals(tag)) {
          return new ActivityActiveTextbookConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_textbook_confirm is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_bind_email_0".equals(tag)) {
          return new ActivityBindEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_capture_image_0".equals(tag)) {
          return new ActivityCaptureImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture_image is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      // Cases 9 and 10 differ only in "_layout" against "s", and each tag is checked against its
      // own id, so passing the id of one with the tag of the other throws.
      case 9: {
        if ("layout/activity_class_detail_layout_0".equals(tag)) {
          return new ActivityClassDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_detail_layout is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_class_details_0".equals(tag)) {
          return new ActivityClassDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_details is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_class_join_exit_apply_list_0".equals(tag)) {
          return new ActivityClassJoinExitApplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_join_exit_apply_list is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_class_join_exit_handle_0".equals(tag)) {
          return new ActivityClassJoinExitHandleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_join_exit_handle is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_classes_layout_0".equals(tag)) {
          return new ActivityClassesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classes_layout is invalid. Received: " + tag);
      }
      // The layout name is spelled "classmemeber" in the tag, the message and the class name
      // alike; changing one spelling without the others breaks the match.
      case 14: {
        if ("layout/activity_classmemeber_0".equals(tag)) {
          return new ActivityClassmemeberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classmemeber is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_classroom_top_view_0".equals(tag)) {
          return new ActivityClassroomTopViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classroom_top_view is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_clear_book_cache_0".equals(tag)) {
          return new ActivityClearBookCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clear_book_cache is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_complete_course_0".equals(tag)) {
          return new ActivityCompleteCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_course is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_course_app_detail_0".equals(tag)) {
          return new ActivityCourseAppDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_app_detail is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_course_class_select_0".equals(tag)) {
          return new ActivityCourseClassSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_class_select is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_course_home_0".equals(tag)) {
          return new ActivityCourseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_home is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_course_resource_detail_0".equals(tag)) {
          return new ActivityCourseResourceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_resource_detail is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_course_select_0".equals(tag)) {
          return new ActivityCourseSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_select is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_courseware_0".equals(tag)) {
          return new ActivityCoursewareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_courseware is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_create_course_0".equals(tag)) {
          return new ActivityCreateCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_course is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_create_folder_0".equals(tag)) {
          return new ActivityCreateFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_folder is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new ActivityCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_face_scan_0".equals(tag)) {
          return new ActivityFaceScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_scan is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_face_verify_0".equals(tag)) {
          return new ActivityFaceVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_verify is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_international_setting_0".equals(tag)) {
          return new ActivityInternationalSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_international_setting is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_join_class_course_0".equals(tag)) {
          return new ActivityJoinClassCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_class_course is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_join_class_course_next_0".equals(tag)) {
          return new ActivityJoinClassCourseNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_class_course_next is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_lessons_clear_0".equals(tag)) {
          return new ActivityLessonsClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lessons_clear is invalid. Received: " + tag);
      }
      // Ids 34 to 38 are five separate login layouts. "activity_login_0" does not match the tag
      // for login2, login3, login_bind or login_sms, because equals compares whole strings.
      case 34: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_login2_0".equals(tag)) {
          return new ActivityLogin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_login3_0".equals(tag)) {
          return new ActivityLogin3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login3 is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_login_bind_0".equals(tag)) {
          return new ActivityLoginBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_bind is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_login_sms_0".equals(tag)) {
          return new ActivityLoginSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_mark_layout_0".equals(tag)) {
          return new ActivityMarkLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark_layout is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_modify_info_0".equals(tag)) {
          return new ActivityModifyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_info is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_modify_user_info_0".equals(tag)) {
          return new ActivityModifyUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_user_info is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_more_language_view_0".equals(tag)) {
          return new ActivityMoreLanguageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_language_view is invalid. Received: " + tag);
      }
      // Cases 44 and 45, like 46 and 47, pair a layout with a longer name that starts with it.
      // Whole-string comparison keeps the shorter tag from ever being accepted for the longer
      // layout's id.
      case 44: {
        if ("layout/activity_my_course_detail_0".equals(tag)) {
          return new ActivityMyCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course_detail is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_my_course_detail_item_0".equals(tag)) {
          return new ActivityMyCourseDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course_detail_item is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_my_text_book_0".equals(tag)) {
          return new ActivityMyTextBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_text_book is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_my_text_book_detail_0".equals(tag)) {
          return new ActivityMyTextBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_text_book_detail is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_other_top_0".equals(tag)) {
          return new ActivityOtherTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_top is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_person_modify_email_0".equals(tag)) {
          return new ActivityPersonModifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_modify_email is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/activity_person_tel_0".equals(tag)) {
          return new ActivityPersonTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_tel is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case, so callers must treat null as "not handled here" rather
    // than as a failed tag check, which throws instead.
    return null;
  }

}
