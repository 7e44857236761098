package cn.ralrobex.mooc;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper for the app's layouts. INTERNAL_LAYOUT_ID_LOOKUP maps layout resource ids
 * to internal integer ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity of 246 equals the number of entries put in the static block below, so
   * filling the table needs no regrowth of its backing arrays. A layout added beyond that count
   * still works, because SparseIntArray grows on demand; the number only sets the first
   * allocation. The keys are layout resource ids from R.layout. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so the order of the put calls has no effect on
   * lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(246);
  static {
    // Internal ids run from 1 through 246 with no gaps. SparseIntArray.get(key) returns 0 for a
    // key that was never put, so a result of 0 means the layout is not in this table and never
    // collides with a registered layout. Keep the lowest id at 1 or higher for that reason. Each
    // value must also stay unique, since a shared internal id would make two layouts
    // indistinguishable to anything that switches on it. Putting the same layout id twice keeps
    // only the later value and silently drops the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_about, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_active_textbook, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_active_textbook_confirm, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_bind_email, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_bind_phone, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_capture_image, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_change_pwd, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_chat, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_class_detail_layout, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_class_details, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_class_join_exit_apply_list, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_class_join_exit_handle, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_classes_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_classmemeber, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_classroom_top_view, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_clear_book_cache, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_complete_course, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_app_detail, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_class_select, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_detail, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_home, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_resource_detail, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_select, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_courseware, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_create_course, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_create_folder, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_crop_image, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_face_scan, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_face_verify, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_international_setting, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_join_class_course, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_join_class_course_next, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_lessons_clear, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login2, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login3, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login_bind, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login_sms, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_main, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_mark_layout, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_modify_info, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_modify_user_info, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_more_language_view, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_my_course_detail, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_my_course_detail_item, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_my_text_book, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_my_text_book_detail, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_other_top, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_person_modify_email, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_person_tel, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_person_tel_change, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_phone_area_code, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_projection_view, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_qr_scan, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_register, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_resource_move, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_resource_permit, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_scan_qrcode, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_score_layout, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_select_growth, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_select_region, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_select_school, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_setting, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_student_class_room, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_student_course_home, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_student_discuss, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_student_home_work, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_user_info, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_web, 69);
    // From here the names leave the activity_ prefix. The numbering stays alphabetical over the
    // whole layout name, not grouped by prefix, so apps_item_view follows activity_web and takes
    // 70.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.apps_item_view, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_activity_select_item_layout, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_courselist, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_courselist_group_item, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_courselist_item, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_detail_user_item_view_layout, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_head_item, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_item_layout, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_member_item_view_layout, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.classlist_item_layout, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_class_select_item, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_list_item_layout, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_score_info_activity, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_search_activity, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_select_group_item, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_select_head_item, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_select_list_item, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.coursemenuactivity_bookmarklistview_item, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.dialog_app_update, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.dialog_new_version, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.download_recourse_item_layout, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.download_recourse_layout, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.feedbackactivity, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_activity, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_activity_item, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_chat, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_contact, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_course, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_course_item, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_home, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_mine, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_recourse, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_recourse_item, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_study, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_teacher_course_info, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_text_book, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_tool, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.grid_pop_dialog, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.grid_pop_item, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.item_class_apply_list, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.item_more_language, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.item_text_book_chapter, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.layout_item_bar, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.layout_pull_list, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.lesson_clear_page_item, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.lesson_clear_recourse_item, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.lesson_clear_section_item, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.linearlayout_item_layout, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.main_title_layout, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.message_chat_textcopy, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.message_public_title, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.message_sys_activity, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.message_sys_messageitem, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.my_message_activity, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.permission_store_hint_layout, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.pro_content_view, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.remind_view_layout, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.resource_pop_dialog, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.resource_pop_item, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.resource_search_activity, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.school_select_list_item, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.section_item, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.select_growth_list_item, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.splash_activity, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.tab_view_layout, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.title_layout, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.video_player_controls, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.video_player_layout, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_class_list_item, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_fragment_item, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_fragment_list_child_item, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_fragment_list_group_item, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_tea_list_item, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_type_list_item, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_chat_message_list, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_all_apply, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_apply_list, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_courselist, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_courselist_grid_item, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_detail_exit_class, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_detail_info, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_detail_person_layout, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_details, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_member_recycler, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_member_sort, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_classes, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_clear_book, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_clear_book_cache, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_complete_course_view, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_contact_fragment, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_class_select, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_fragment, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_home_bottom_tab, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_home_fragment_content, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_search, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_select_form, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_select_grid_item, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_viewpager, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_create_course, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_create_course_grid_item, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_class_content_view, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_listfilter, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_select_view, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_tea_content_view, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_type_content_view, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_message, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_recourse, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_resource_tea_content_view, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_resource_type_content_view, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_home_fragment_pop_content, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_home_pop_list_item, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_join_class_course_next, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_lessons_clear, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_load_course_player, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_login, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_login2, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_login3, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_main_bottom_tab, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_main_fragment_content, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_mark_activity, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_modify_info, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_more_langauge, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_app_pop, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_course_detail, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_course_score_info, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_course_score_info_item, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_app, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_banner_item, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_grade, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_join, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_list_child, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_list_group, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_text_book, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_text_book_detail, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_page_loading, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_person_info, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_pop_area_select, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_projection_float, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_bottom_option, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment_item, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment_list_group_item, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment_list_item, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment_top_item, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_item_option, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_move, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_move_list_item, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_permit, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_search, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_search_pop, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_type_list_item, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_search_layout, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_select_school_view, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_setting_notify, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_study_item, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_study_list_item, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_system_message, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_tab_button, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_active_item, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_chapter_item, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_detail_my_list_item, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_fragment, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_info_item, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_list_item, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_my_list_item, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_pc_item, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_top_item, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_top_select, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_top_select_item, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_tool_item, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_tool_list_item, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_top_remind_layout, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_top_select, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.web_connect_fail_layout, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.window_homework, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.window_student_course_home, 245);
    // This is the last entry, and its value of 246 equals both the entry count and the capacity
    // given above. A layout appended after it would take 247, and the capacity could be raised to
    // match so the table still fills in one allocation. Inserting a layout in its alphabetical
    // place instead shifts every later id by one. For example, a name between activity_about and
    // activity_active_textbook would take 2 and move activity_active_textbook to 3. That kind of
    // insertion only holds up if every use of these numbers is renumbered with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.window_teacher_course_home, 246);
  }

}
