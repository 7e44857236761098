package cn.ralrobex.mooc;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.ralrobex.mooc.databinding.FragmentRecourseBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentRecourseItemBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentStudyBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentTeacherCourseInfoBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentTextBookBindingImpl;
import cn.ralrobex.mooc.databinding.FragmentToolBindingImpl;
import cn.ralrobex.mooc.databinding.GridPopDialogBindingImpl;
import cn.ralrobex.mooc.databinding.GridPopItemBindingImpl;
import cn.ralrobex.mooc.databinding.ItemClassApplyListBindingImpl;
import cn.ralrobex.mooc.databinding.ItemMoreLanguageBindingImpl;
import cn.ralrobex.mooc.databinding.ItemTextBookChapterBindingImpl;
import cn.ralrobex.mooc.databinding.LayoutItemBarBindingImpl;
import cn.ralrobex.mooc.databinding.LayoutPullListBindingImpl;
import cn.ralrobex.mooc.databinding.LessonClearPageItemBindingImpl;
import cn.ralrobex.mooc.databinding.LessonClearRecourseItemBindingImpl;
import cn.ralrobex.mooc.databinding.LessonClearSectionItemBindingImpl;
import cn.ralrobex.mooc.databinding.LinearlayoutItemLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.MainTitleLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.MessageChatTextcopyBindingImpl;
import cn.ralrobex.mooc.databinding.MessagePublicTitleBindingImpl;
import cn.ralrobex.mooc.databinding.MessageSysActivityBindingImpl;
import cn.ralrobex.mooc.databinding.MessageSysMessageitemBindingImpl;
import cn.ralrobex.mooc.databinding.MyMessageActivityBindingImpl;
import cn.ralrobex.mooc.databinding.PermissionStoreHintLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ProContentViewBindingImpl;
import cn.ralrobex.mooc.databinding.RemindViewLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ResourcePopDialogBindingImpl;
import cn.ralrobex.mooc.databinding.ResourcePopItemBindingImpl;
import cn.ralrobex.mooc.databinding.ResourceSearchActivityBindingImpl;
import cn.ralrobex.mooc.databinding.SchoolSelectListItemBindingImpl;
import cn.ralrobex.mooc.databinding.SectionItemBindingImpl;
import cn.ralrobex.mooc.databinding.SelectGrowthListItemBindingImpl;
import cn.ralrobex.mooc.databinding.SplashActivityBindingImpl;
import cn.ralrobex.mooc.databinding.TabViewLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.TitleLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.VideoPlayerControlsBindingImpl;
import cn.ralrobex.mooc.databinding.VideoPlayerLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ViewActivityClassListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewActivityFragmentItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewActivityFragmentListChildItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewActivityFragmentListGroupItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewActivityTeaListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewActivityTypeListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewChatMessageListBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassAllApplyBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassApplyListBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassCourselistBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassCourselistGridItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassDetailExitClassBindingImpl;
import cn.ralrobex.mooc.databinding.ViewClassDetailInfoBindingImpl;

/**
 * Maps a layout's internal id and the tag found on its root view to the binding class for that
 * layout. The id picks the layout, and the tag must agree with it before any binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Handles ids 101 through 150 only, one layout per id. It returns a new binding when the id and
   * tag agree, and throws IllegalArgumentException when a known id comes with the wrong tag. For
   * any other id it returns null. A caller can read null as "not handled here" and an exception as
   * a view whose tag does not belong to the layout its id names.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through to the next. A new case
    // must keep that shape. Without the throw, a bad tag would drop into the following case and be
    // checked against a different layout's tag.
    switch (internalId) {
          // The braces give each case its own scope. They hold no variables now, but they keep a
          // declaration added to one case from clashing with a name in another.
          case  101: {
            // The literal is the receiver of equals, so a null tag gives false and reaches the
            // throw below instead of causing a NullPointerException. The tag is typed Object, so
            // anything that is not a String equal to this exact text is rejected, including a
            // String that differs only in case.
            if ("layout/fragment_recourse_0".equals(tag)) {
              // Each successful call builds a new binding object for the given view. Nothing is
              // cached in this method, so two calls with the same view and tag give two distinct
              // bindings.
              return new FragmentRecourseBindingImpl(component, view);
            }
            // The message carries the received tag so a mismatch can be traced. For example, id
            // 133 with tag "layout/title_layout_0" throws "The tag for splash_activity is invalid.
            // Received: layout/title_layout_0". The same id 133 with "layout/splash_activity_0"
            // returns a SplashActivityBindingImpl.
            throw new IllegalArgumentException("The tag for fragment_recourse is invalid. Received: " + tag);
          }
          // Tag text and class name come from the same layout name. fragment_recourse_item gives
          // the tag "layout/fragment_recourse_item_0" and the class
          // FragmentRecourseItemBindingImpl. Keep that pairing when renaming a layout, or the
          // check below rejects views of the renamed layout.
          case  102: {
            if ("layout/fragment_recourse_item_0".equals(tag)) {
              return new FragmentRecourseItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recourse_item is invalid. Received: " + tag);
          }
          case  103: {
            if ("layout/fragment_study_0".equals(tag)) {
              return new FragmentStudyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_study is invalid. Received: " + tag);
          }
          case  104: {
            if ("layout/fragment_teacher_course_info_0".equals(tag)) {
              return new FragmentTeacherCourseInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_teacher_course_info is invalid. Received: " + tag);
          }
          case  105: {
            if ("layout/fragment_text_book_0".equals(tag)) {
              return new FragmentTextBookBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_text_book is invalid. Received: " + tag);
          }
          case  106: {
            if ("layout/fragment_tool_0".equals(tag)) {
              return new FragmentToolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
          }
          case  107: {
            if ("layout/grid_pop_dialog_0".equals(tag)) {
              return new GridPopDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_pop_dialog is invalid. Received: " + tag);
          }
          case  108: {
            if ("layout/grid_pop_item_0".equals(tag)) {
              return new GridPopItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_pop_item is invalid. Received: " + tag);
          }
          case  109: {
            if ("layout/item_class_apply_list_0".equals(tag)) {
              return new ItemClassApplyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_apply_list is invalid. Received: " + tag);
          }
          case  110: {
            if ("layout/item_more_language_0".equals(tag)) {
              return new ItemMoreLanguageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_more_language is invalid. Received: " + tag);
          }
          case  111: {
            if ("layout/item_text_book_chapter_0".equals(tag)) {
              return new ItemTextBookChapterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_text_book_chapter is invalid. Received: " + tag);
          }
          case  112: {
            if ("layout/layout_item_bar_0".equals(tag)) {
              return new LayoutItemBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_bar is invalid. Received: " + tag);
          }
          case  113: {
            if ("layout/layout_pull_list_0".equals(tag)) {
              return new LayoutPullListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pull_list is invalid. Received: " + tag);
          }
          case  114: {
            if ("layout/lesson_clear_page_item_0".equals(tag)) {
              return new LessonClearPageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for lesson_clear_page_item is invalid. Received: " + tag);
          }
          case  115: {
            if ("layout/lesson_clear_recourse_item_0".equals(tag)) {
              return new LessonClearRecourseItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for lesson_clear_recourse_item is invalid. Received: " + tag);
          }
          case  116: {
            if ("layout/lesson_clear_section_item_0".equals(tag)) {
              return new LessonClearSectionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for lesson_clear_section_item is invalid. Received: " + tag);
          }
          case  117: {
            if ("layout/linearlayout_item_layout_0".equals(tag)) {
              return new LinearlayoutItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for linearlayout_item_layout is invalid. Received: " + tag);
          }
          case  118: {
            if ("layout/main_title_layout_0".equals(tag)) {
              return new MainTitleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_title_layout is invalid. Received: " + tag);
          }
          case  119: {
            if ("layout/message_chat_textcopy_0".equals(tag)) {
              return new MessageChatTextcopyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for message_chat_textcopy is invalid. Received: " + tag);
          }
          case  120: {
            if ("layout/message_public_title_0".equals(tag)) {
              return new MessagePublicTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for message_public_title is invalid. Received: " + tag);
          }
          case  121: {
            if ("layout/message_sys_activity_0".equals(tag)) {
              return new MessageSysActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for message_sys_activity is invalid. Received: " + tag);
          }
          case  122: {
            if ("layout/message_sys_messageitem_0".equals(tag)) {
              return new MessageSysMessageitemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for message_sys_messageitem is invalid. Received: " + tag);
          }
          case  123: {
            if ("layout/my_message_activity_0".equals(tag)) {
              return new MyMessageActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_message_activity is invalid. Received: " + tag);
          }
          case  124: {
            if ("layout/permission_store_hint_layout_0".equals(tag)) {
              return new PermissionStoreHintLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for permission_store_hint_layout is invalid. Received: " + tag);
          }
          case  125: {
            if ("layout/pro_content_view_0".equals(tag)) {
              return new ProContentViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pro_content_view is invalid. Received: " + tag);
          }
          case  126: {
            if ("layout/remind_view_layout_0".equals(tag)) {
              return new RemindViewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for remind_view_layout is invalid. Received: " + tag);
          }
          case  127: {
            if ("layout/resource_pop_dialog_0".equals(tag)) {
              return new ResourcePopDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for resource_pop_dialog is invalid. Received: " + tag);
          }
          case  128: {
            if ("layout/resource_pop_item_0".equals(tag)) {
              return new ResourcePopItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for resource_pop_item is invalid. Received: " + tag);
          }
          case  129: {
            if ("layout/resource_search_activity_0".equals(tag)) {
              return new ResourceSearchActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for resource_search_activity is invalid. Received: " + tag);
          }
          case  130: {
            if ("layout/school_select_list_item_0".equals(tag)) {
              return new SchoolSelectListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for school_select_list_item is invalid. Received: " + tag);
          }
          case  131: {
            if ("layout/section_item_0".equals(tag)) {
              return new SectionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
          }
          case  132: {
            if ("layout/select_growth_list_item_0".equals(tag)) {
              return new SelectGrowthListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_growth_list_item is invalid. Received: " + tag);
          }
          case  133: {
            if ("layout/splash_activity_0".equals(tag)) {
              return new SplashActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
          }
          case  134: {
            if ("layout/tab_view_layout_0".equals(tag)) {
              return new TabViewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tab_view_layout is invalid. Received: " + tag);
          }
          case  135: {
            if ("layout/title_layout_0".equals(tag)) {
              return new TitleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
          }
          case  136: {
            if ("layout/video_player_controls_0".equals(tag)) {
              return new VideoPlayerControlsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_player_controls is invalid. Received: " + tag);
          }
          case  137: {
            if ("layout/video_player_layout_0".equals(tag)) {
              return new VideoPlayerLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_player_layout is invalid. Received: " + tag);
          }
          case  138: {
            if ("layout/view_activity_class_list_item_0".equals(tag)) {
              return new ViewActivityClassListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_class_list_item is invalid. Received: " + tag);
          }
          case  139: {
            if ("layout/view_activity_fragment_item_0".equals(tag)) {
              return new ViewActivityFragmentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_fragment_item is invalid. Received: " + tag);
          }
          case  140: {
            if ("layout/view_activity_fragment_list_child_item_0".equals(tag)) {
              return new ViewActivityFragmentListChildItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_fragment_list_child_item is invalid. Received: " + tag);
          }
          case  141: {
            if ("layout/view_activity_fragment_list_group_item_0".equals(tag)) {
              return new ViewActivityFragmentListGroupItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_fragment_list_group_item is invalid. Received: " + tag);
          }
          case  142: {
            if ("layout/view_activity_tea_list_item_0".equals(tag)) {
              return new ViewActivityTeaListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_tea_list_item is invalid. Received: " + tag);
          }
          case  143: {
            if ("layout/view_activity_type_list_item_0".equals(tag)) {
              return new ViewActivityTypeListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_type_list_item is invalid. Received: " + tag);
          }
          case  144: {
            if ("layout/view_chat_message_list_0".equals(tag)) {
              return new ViewChatMessageListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_chat_message_list is invalid. Received: " + tag);
          }
          case  145: {
            if ("layout/view_class_all_apply_0".equals(tag)) {
              return new ViewClassAllApplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_all_apply is invalid. Received: " + tag);
          }
          case  146: {
            if ("layout/view_class_apply_list_0".equals(tag)) {
              return new ViewClassApplyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_apply_list is invalid. Received: " + tag);
          }
          case  147: {
            if ("layout/view_class_courselist_0".equals(tag)) {
              return new ViewClassCourselistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_courselist is invalid. Received: " + tag);
          }
          case  148: {
            if ("layout/view_class_courselist_grid_item_0".equals(tag)) {
              return new ViewClassCourselistGridItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_courselist_grid_item is invalid. Received: " + tag);
          }
          case  149: {
            if ("layout/view_class_detail_exit_class_0".equals(tag)) {
              return new ViewClassDetailExitClassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_detail_exit_class is invalid. Received: " + tag);
          }
          // This is the highest id handled here. The cases run in the alphabetical order of the
          // layout names, from fragment_recourse at 101 to view_class_detail_info at 150. When
          // adding a layout, its id, its tag text and the name in its message must all name the
          // same layout. Otherwise the mapping will throw for a valid view or build the wrong
          // binding class.
          case  150: {
            if ("layout/view_class_detail_info_0".equals(tag)) {
              return new ViewClassDetailInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_detail_info is invalid. Received: " + tag);
          }
    }
    // Reached only for an id outside 101 to 150, since every case above either returns or throws.
    // Null here means the id is not one of these layouts, not that the tag was wrong.
    return null;
  }

}
