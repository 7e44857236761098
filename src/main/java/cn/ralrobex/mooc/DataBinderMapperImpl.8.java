package cn.ralrobex.mooc;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps string keys to the int layout resource ids in R.layout. Each key is "layout/" plus the
 * layout resource name plus "_0". For example, "layout/activity_main_0" maps to
 * R.layout.activity_main.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The JVM runs this holder's static block only when the class is first initialized, for example
   * on the first read of sKeys. So the puts below cost nothing until a lookup needs the map. Class
   * initialization finishes before any thread can read sKeys, so every reader sees all entries.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The constructor argument is a bucket count, not an entry count. HashMap rounds 246 up to 256
     * buckets, and with the 0.75 load factor that gives a resize threshold of 192. The 246 entries
     * below pass that threshold, so the table doubles once to 512 while the static block runs.
     * Lookups are correct at any capacity; the argument only changes when that resizing happens.
     * Adding entries needs no change here, because the map keeps growing as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(246);

    static {
      // Lookups compare whole strings, case-sensitively. A key must therefore spell its resource
      // name exactly, including the "layout/" prefix and the "_0" suffix. For a key not in the
      // map, get returns null, never a default id, and unboxing that null to int throws
      // NullPointerException. The R.layout reference on each line is checked at compile time, but
      // the key string is not. Renaming a layout breaks the build on the right-hand side, while a
      // key left with the old name still compiles and simply stops matching. Every key appears
      // once. A second put with an existing key would replace the earlier id without any error.
      // The int ids are boxed to Integer on insertion. Entries are sorted by name for reading
      // only; HashMap neither keeps nor needs that order.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_active_textbook_0", R.layout.activity_active_textbook);
      sKeys.put("layout/activity_active_textbook_confirm_0", R.layout.activity_active_textbook_confirm);
      sKeys.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_capture_image_0", R.layout.activity_capture_image);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_class_detail_layout_0", R.layout.activity_class_detail_layout);
      sKeys.put("layout/activity_class_details_0", R.layout.activity_class_details);
      sKeys.put("layout/activity_class_join_exit_apply_list_0", R.layout.activity_class_join_exit_apply_list);
      sKeys.put("layout/activity_class_join_exit_handle_0", R.layout.activity_class_join_exit_handle);
      sKeys.put("layout/activity_classes_layout_0", R.layout.activity_classes_layout);
      // The key keeps the same spelling as the resource name R.layout.activity_classmemeber.
      // Rename both together, or the lookup no longer matches.
      sKeys.put("layout/activity_classmemeber_0", R.layout.activity_classmemeber);
      sKeys.put("layout/activity_classroom_top_view_0", R.layout.activity_classroom_top_view);
      sKeys.put("layout/activity_clear_book_cache_0", R.layout.activity_clear_book_cache);
      sKeys.put("layout/activity_complete_course_0", R.layout.activity_complete_course);
      sKeys.put("layout/activity_course_app_detail_0", R.layout.activity_course_app_detail);
      sKeys.put("layout/activity_course_class_select_0", R.layout.activity_course_class_select);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_home_0", R.layout.activity_course_home);
      sKeys.put("layout/activity_course_resource_detail_0", R.layout.activity_course_resource_detail);
      sKeys.put("layout/activity_course_select_0", R.layout.activity_course_select);
      sKeys.put("layout/activity_courseware_0", R.layout.activity_courseware);
      sKeys.put("layout/activity_create_course_0", R.layout.activity_create_course);
      sKeys.put("layout/activity_create_folder_0", R.layout.activity_create_folder);
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_face_scan_0", R.layout.activity_face_scan);
      sKeys.put("layout/activity_face_verify_0", R.layout.activity_face_verify);
      sKeys.put("layout/activity_international_setting_0", R.layout.activity_international_setting);
      sKeys.put("layout/activity_join_class_course_0", R.layout.activity_join_class_course);
      sKeys.put("layout/activity_join_class_course_next_0", R.layout.activity_join_class_course_next);
      sKeys.put("layout/activity_lessons_clear_0", R.layout.activity_lessons_clear);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // The trailing "_0" is fixed and separate from the "2" in the layout name. The key
      // "layout/activity_login2_0" belongs to activity_login2, and "layout/activity_login_0"
      // belongs to activity_login.
      sKeys.put("layout/activity_login2_0", R.layout.activity_login2);
      sKeys.put("layout/activity_login3_0", R.layout.activity_login3);
      sKeys.put("layout/activity_login_bind_0", R.layout.activity_login_bind);
      sKeys.put("layout/activity_login_sms_0", R.layout.activity_login_sms);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mark_layout_0", R.layout.activity_mark_layout);
      sKeys.put("layout/activity_modify_info_0", R.layout.activity_modify_info);
      sKeys.put("layout/activity_modify_user_info_0", R.layout.activity_modify_user_info);
      sKeys.put("layout/activity_more_language_view_0", R.layout.activity_more_language_view);
      sKeys.put("layout/activity_my_course_detail_0", R.layout.activity_my_course_detail);
      sKeys.put("layout/activity_my_course_detail_item_0", R.layout.activity_my_course_detail_item);
      sKeys.put("layout/activity_my_text_book_0", R.layout.activity_my_text_book);
      sKeys.put("layout/activity_my_text_book_detail_0", R.layout.activity_my_text_book_detail);
      sKeys.put("layout/activity_other_top_0", R.layout.activity_other_top);
      sKeys.put("layout/activity_person_modify_email_0", R.layout.activity_person_modify_email);
      sKeys.put("layout/activity_person_tel_0", R.layout.activity_person_tel);
      sKeys.put("layout/activity_person_tel_change_0", R.layout.activity_person_tel_change);
      sKeys.put("layout/activity_phone_area_code_0", R.layout.activity_phone_area_code);
      sKeys.put("layout/activity_projection_view_0", R.layout.activity_projection_view);
      sKeys.put("layout/activity_qr_scan_0", R.layout.activity_qr_scan);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_resource_move_0", R.layout.activity_resource_move);
      sKeys.put("layout/activity_resource_permit_0", R.layout.activity_resource_permit);
      sKeys.put("layout/activity_scan_qrcode_0", R.layout.activity_scan_qrcode);
      sKeys.put("layout/activity_score_layout_0", R.layout.activity_score_layout);
      sKeys.put("layout/activity_select_growth_0", R.layout.activity_select_growth);
      sKeys.put("layout/activity_select_region_0", R.layout.activity_select_region);
      sKeys.put("layout/activity_select_school_0", R.layout.activity_select_school);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_student_class_room_0", R.layout.activity_student_class_room);
      sKeys.put("layout/activity_student_course_home_0", R.layout.activity_student_course_home);
      sKeys.put("layout/activity_student_discuss_0", R.layout.activity_student_discuss);
      sKeys.put("layout/activity_student_home_work_0", R.layout.activity_student_home_work);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/apps_item_view_0", R.layout.apps_item_view);
      sKeys.put("layout/class_activity_select_item_layout_0", R.layout.class_activity_select_item_layout);
      sKeys.put("layout/class_courselist_0", R.layout.class_courselist);
      sKeys.put("layout/class_courselist_group_item_0", R.layout.class_courselist_group_item);
      sKeys.put("layout/class_courselist_item_0", R.layout.class_courselist_item);
      sKeys.put("layout/class_detail_user_item_view_layout_0", R.layout.class_detail_user_item_view_layout);
      sKeys.put("layout/class_head_item_0", R.layout.class_head_item);
      sKeys.put("layout/class_item_layout_0", R.layout.class_item_layout);
      sKeys.put("layout/class_member_item_view_layout_0", R.layout.class_member_item_view_layout);
      sKeys.put("layout/classlist_item_layout_0", R.layout.classlist_item_layout);
      sKeys.put("layout/course_class_select_item_0", R.layout.course_class_select_item);
      sKeys.put("layout/course_list_item_layout_0", R.layout.course_list_item_layout);
      sKeys.put("layout/course_score_info_activity_0", R.layout.course_score_info_activity);
      sKeys.put("layout/course_search_activity_0", R.layout.course_search_activity);
      sKeys.put("layout/course_select_group_item_0", R.layout.course_select_group_item);
      sKeys.put("layout/course_select_head_item_0", R.layout.course_select_head_item);
      sKeys.put("layout/course_select_list_item_0", R.layout.course_select_list_item);
      sKeys.put("layout/coursemenuactivity_bookmarklistview_item_0", R.layout.coursemenuactivity_bookmarklistview_item);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
      // "recourse" here matches the resource name R.layout.download_recourse_item_layout character
      // for character. The same spelling recurs in the other recourse keys, and each must stay in
      // step with its layout name.
      sKeys.put("layout/download_recourse_item_layout_0", R.layout.download_recourse_item_layout);
      sKeys.put("layout/download_recourse_layout_0", R.layout.download_recourse_layout);
      sKeys.put("layout/feedbackactivity_0", R.layout.feedbackactivity);
      sKeys.put("layout/fragment_activity_0", R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_item_0", R.layout.fragment_activity_item);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
      sKeys.put("layout/fragment_course_item_0", R.layout.fragment_course_item);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_recourse_0", R.layout.fragment_recourse);
      sKeys.put("layout/fragment_recourse_item_0", R.layout.fragment_recourse_item);
      sKeys.put("layout/fragment_study_0", R.layout.fragment_study);
      sKeys.put("layout/fragment_teacher_course_info_0", R.layout.fragment_teacher_course_info);
      sKeys.put("layout/fragment_text_book_0", R.layout.fragment_text_book);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/grid_pop_dialog_0", R.layout.grid_pop_dialog);
      sKeys.put("layout/grid_pop_item_0", R.layout.grid_pop_item);
      sKeys.put("layout/item_class_apply_list_0", R.layout.item_class_apply_list);
      sKeys.put("layout/item_more_language_0", R.layout.item_more_language);
      sKeys.put("layout/item_text_book_chapter_0", R.layout.item_text_book_chapter);
      sKeys.put("layout/layout_item_bar_0", R.layout.layout_item_bar);
      sKeys.put("layout/layout_pull_list_0", R.layout.layout_pull_list);
      sKeys.put("layout/lesson_clear_page_item_0", R.layout.lesson_clear_page_item);
      sKeys.put("layout/lesson_clear_recourse_item_0", R.layout.lesson_clear_recourse_item);
      sKeys.put("layout/lesson_clear_section_item_0", R.layout.lesson_clear_section_item);
      sKeys.put("layout/linearlayout_item_layout_0", R.layout.linearlayout_item_layout);
      sKeys.put("layout/main_title_layout_0", R.layout.main_title_layout);
      sKeys.put("layout/message_chat_textcopy_0", R.layout.message_chat_textcopy);
      sKeys.put("layout/message_public_title_0", R.layout.message_public_title);
      sKeys.put("layout/message_sys_activity_0", R.layout.message_sys_activity);
      sKeys.put("layout/message_sys_messageitem_0", R.layout.message_sys_messageitem);
      sKeys.put("layout/my_message_activity_0", R.layout.my_message_activity);
      sKeys.put("layout/permission_store_hint_layout_0", R.layout.permission_store_hint_layout);
      sKeys.put("layout/pro_content_view_0", R.layout.pro_content_view);
      sKeys.put("layout/remind_view_layout_0", R.layout.remind_view_layout);
      sKeys.put("layout/resource_pop_dialog_0", R.layout.resource_pop_dialog);
      sKeys.put("layout/resource_pop_item_0", R.layout.resource_pop_item);
      sKeys.put("layout/resource_search_activity_0", R.layout.resource_search_activity);
      sKeys.put("layout/school_select_list_item_0", R.layout.school_select_list_item);
      sKeys.put("layout/section_item_0", R.layout.section_item);
      sKeys.put("layout/select_growth_list_item_0", R.layout.select_growth_list_item);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/tab_view_layout_0", R.layout.tab_view_layout);
      sKeys.put("layout/title_layout_0", R.layout.title_layout);
      sKeys.put("layout/video_player_controls_0", R.layout.video_player_controls);
      sKeys.put("layout/video_player_layout_0", R.layout.video_player_layout);
      sKeys.put("layout/view_activity_class_list_item_0", R.layout.view_activity_class_list_item);
      sKeys.put("layout/view_activity_fragment_item_0", R.layout.view_activity_fragment_item);
      sKeys.put("layout/view_activity_fragment_list_child_item_0", R.layout.view_activity_fragment_list_child_item);
      sKeys.put("layout/view_activity_fragment_list_group_item_0", R.layout.view_activity_fragment_list_group_item);
      sKeys.put("layout/view_activity_tea_list_item_0", R.layout.view_activity_tea_list_item);
      sKeys.put("layout/view_activity_type_list_item_0", R.layout.view_activity_type_list_item);
      sKeys.put("layout/view_chat_message_list_0", R.layout.view_chat_message_list);
      sKeys.put("layout/view_class_all_apply_0", R.layout.view_class_all_apply);
      sKeys.put("layout/view_class_apply_list_0", R.layout.view_class_apply_list);
      sKeys.put("layout/view_class_courselist_0", R.layout.view_class_courselist);
      sKeys.put("layout/view_class_courselist_grid_item_0", R.layout.view_class_courselist_grid_item);
      sKeys.put("layout/view_class_detail_exit_class_0", R.layout.view_class_detail_exit_class);
      sKeys.put("layout/view_class_detail_info_0", R.layout.view_class_detail_info);
      sKeys.put("layout/view_class_detail_person_layout_0", R.layout.view_class_detail_person_layout);
      sKeys.put("layout/view_class_details_0", R.layout.view_class_details);
      sKeys.put("layout/view_class_member_recycler_0", R.layout.view_class_member_recycler);
      sKeys.put("layout/view_class_member_sort_0", R.layout.view_class_member_sort);
      sKeys.put("layout/view_classes_0", R.layout.view_classes);
      sKeys.put("layout/view_clear_book_0", R.layout.view_clear_book);
      sKeys.put("layout/view_clear_book_cache_0", R.layout.view_clear_book_cache);
      sKeys.put("layout/view_complete_course_view_0", R.layout.view_complete_course_view);
      sKeys.put("layout/view_contact_fragment_0", R.layout.view_contact_fragment);
      sKeys.put("layout/view_course_class_select_0", R.layout.view_course_class_select);
      sKeys.put("layout/view_course_fragment_0", R.layout.view_course_fragment);
      sKeys.put("layout/view_course_home_bottom_tab_0", R.layout.view_course_home_bottom_tab);
      sKeys.put("layout/view_course_home_fragment_content_0", R.layout.view_course_home_fragment_content);
      sKeys.put("layout/view_course_search_0", R.layout.view_course_search);
      sKeys.put("layout/view_course_select_form_0", R.layout.view_course_select_form);
      sKeys.put("layout/view_course_select_grid_item_0", R.layout.view_course_select_grid_item);
      sKeys.put("layout/view_course_viewpager_0", R.layout.view_course_viewpager);
      sKeys.put("layout/view_create_course_0", R.layout.view_create_course);
      sKeys.put("layout/view_create_course_grid_item_0", R.layout.view_create_course_grid_item);
      sKeys.put("layout/view_fragment_activity_class_content_view_0", R.layout.view_fragment_activity_class_content_view);
      sKeys.put("layout/view_fragment_activity_listfilter_0", R.layout.view_fragment_activity_listfilter);
      sKeys.put("layout/view_fragment_activity_select_view_0", R.layout.view_fragment_activity_select_view);
      sKeys.put("layout/view_fragment_activity_tea_content_view_0", R.layout.view_fragment_activity_tea_content_view);
      sKeys.put("layout/view_fragment_activity_type_content_view_0", R.layout.view_fragment_activity_type_content_view);
      sKeys.put("layout/view_fragment_message_0", R.layout.view_fragment_message);
      sKeys.put("layout/view_fragment_recourse_0", R.layout.view_fragment_recourse);
      sKeys.put("layout/view_fragment_resource_tea_content_view_0", R.layout.view_fragment_resource_tea_content_view);
      sKeys.put("layout/view_fragment_resource_type_content_view_0", R.layout.view_fragment_resource_type_content_view);
      sKeys.put("layout/view_home_fragment_pop_content_0", R.layout.view_home_fragment_pop_content);
      sKeys.put("layout/view_home_pop_list_item_0", R.layout.view_home_pop_list_item);
      sKeys.put("layout/view_join_class_course_next_0", R.layout.view_join_class_course_next);
      sKeys.put("layout/view_lessons_clear_0", R.layout.view_lessons_clear);
      sKeys.put("layout/view_load_course_player_0", R.layout.view_load_course_player);
      sKeys.put("layout/view_login_0", R.layout.view_login);
      sKeys.put("layout/view_login2_0", R.layout.view_login2);
      sKeys.put("layout/view_login3_0", R.layout.view_login3);
      sKeys.put("layout/view_main_bottom_tab_0", R.layout.view_main_bottom_tab);
      sKeys.put("layout/view_main_fragment_content_0", R.layout.view_main_fragment_content);
      sKeys.put("layout/view_mark_activity_0", R.layout.view_mark_activity);
      sKeys.put("layout/view_modify_info_0", R.layout.view_modify_info);
      // The key keeps the spelling of R.layout.view_more_langauge. Changing only the string, or
      // only the layout name, makes the two disagree, and get then returns null for whichever
      // spelling the caller uses.
      sKeys.put("layout/view_more_langauge_0", R.layout.view_more_langauge);
      sKeys.put("layout/view_my_app_pop_0", R.layout.view_my_app_pop);
      sKeys.put("layout/view_my_course_detail_0", R.layout.view_my_course_detail);
      sKeys.put("layout/view_my_course_score_info_0", R.layout.view_my_course_score_info);
      sKeys.put("layout/view_my_course_score_info_item_0", R.layout.view_my_course_score_info_item);
      sKeys.put("layout/view_my_fragment_app_0", R.layout.view_my_fragment_app);
      sKeys.put("layout/view_my_fragment_banner_item_0", R.layout.view_my_fragment_banner_item);
      sKeys.put("layout/view_my_fragment_grade_0", R.layout.view_my_fragment_grade);
      sKeys.put("layout/view_my_fragment_join_0", R.layout.view_my_fragment_join);
      sKeys.put("layout/view_my_fragment_list_child_0", R.layout.view_my_fragment_list_child);
      sKeys.put("layout/view_my_fragment_list_group_0", R.layout.view_my_fragment_list_group);
      sKeys.put("layout/view_my_text_book_0", R.layout.view_my_text_book);
      sKeys.put("layout/view_my_text_book_detail_0", R.layout.view_my_text_book_detail);
      sKeys.put("layout/view_page_loading_0", R.layout.view_page_loading);
      sKeys.put("layout/view_person_info_0", R.layout.view_person_info);
      sKeys.put("layout/view_pop_area_select_0", R.layout.view_pop_area_select);
      sKeys.put("layout/view_projection_float_0", R.layout.view_projection_float);
      sKeys.put("layout/view_resource_bottom_option_0", R.layout.view_resource_bottom_option);
      sKeys.put("layout/view_resource_fragment_0", R.layout.view_resource_fragment);
      sKeys.put("layout/view_resource_fragment_item_0", R.layout.view_resource_fragment_item);
      sKeys.put("layout/view_resource_fragment_list_group_item_0", R.layout.view_resource_fragment_list_group_item);
      sKeys.put("layout/view_resource_fragment_list_item_0", R.layout.view_resource_fragment_list_item);
      sKeys.put("layout/view_resource_fragment_top_item_0", R.layout.view_resource_fragment_top_item);
      sKeys.put("layout/view_resource_item_option_0", R.layout.view_resource_item_option);
      sKeys.put("layout/view_resource_move_0", R.layout.view_resource_move);
      sKeys.put("layout/view_resource_move_list_item_0", R.layout.view_resource_move_list_item);
      sKeys.put("layout/view_resource_permit_0", R.layout.view_resource_permit);
      sKeys.put("layout/view_resource_search_0", R.layout.view_resource_search);
      sKeys.put("layout/view_resource_search_pop_0", R.layout.view_resource_search_pop);
      sKeys.put("layout/view_resource_type_list_item_0", R.layout.view_resource_type_list_item);
      sKeys.put("layout/view_search_layout_0", R.layout.view_search_layout);
      sKeys.put("layout/view_select_school_view_0", R.layout.view_select_school_view);
      sKeys.put("layout/view_setting_notify_0", R.layout.view_setting_notify);
      sKeys.put("layout/view_study_item_0", R.layout.view_study_item);
      sKeys.put("layout/view_study_list_item_0", R.layout.view_study_list_item);
      sKeys.put("layout/view_system_message_0", R.layout.view_system_message);
      sKeys.put("layout/view_tab_button_0", R.layout.view_tab_button);
      sKeys.put("layout/view_text_book_active_item_0", R.layout.view_text_book_active_item);
      sKeys.put("layout/view_text_book_chapter_item_0", R.layout.view_text_book_chapter_item);
      sKeys.put("layout/view_text_book_detail_my_list_item_0", R.layout.view_text_book_detail_my_list_item);
      sKeys.put("layout/view_text_book_fragment_0", R.layout.view_text_book_fragment);
      sKeys.put("layout/view_text_book_info_item_0", R.layout.view_text_book_info_item);
      sKeys.put("layout/view_text_book_list_item_0", R.layout.view_text_book_list_item);
      sKeys.put("layout/view_text_book_my_list_item_0", R.layout.view_text_book_my_list_item);
      sKeys.put("layout/view_text_book_pc_item_0", R.layout.view_text_book_pc_item);
      sKeys.put("layout/view_text_book_top_item_0", R.layout.view_text_book_top_item);
      sKeys.put("layout/view_text_book_top_select_0", R.layout.view_text_book_top_select);
      sKeys.put("layout/view_text_book_top_select_item_0", R.layout.view_text_book_top_select_item);
      sKeys.put("layout/view_tool_item_0", R.layout.view_tool_item);
      sKeys.put("layout/view_tool_list_item_0", R.layout.view_tool_list_item);
      sKeys.put("layout/view_top_remind_layout_0", R.layout.view_top_remind_layout);
      sKeys.put("layout/view_top_select_0", R.layout.view_top_select);
      sKeys.put("layout/web_connect_fail_layout_0", R.layout.web_connect_fail_layout);
      sKeys.put("layout/window_homework_0", R.layout.window_homework);
      sKeys.put("layout/window_student_course_home_0", R.layout.window_student_course_home);
      // This is the last of the 246 entries, which is why the map resizes once, as worked out at
      // the field declaration. Appending further entries past this point only adds more puts to
      // the one-time static block.
      sKeys.put("layout/window_teacher_course_home_0", R.layout.window_teacher_course_home);
    }
  }

}
