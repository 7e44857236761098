package cn.ralrobex.mooc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.ralrobex.mooc.databinding.ViewMyFragmentListGroupBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyTextBookBindingImpl;
import cn.ralrobex.mooc.databinding.ViewMyTextBookDetailBindingImpl;
import cn.ralrobex.mooc.databinding.ViewPageLoadingBindingImpl;
import cn.ralrobex.mooc.databinding.ViewPersonInfoBindingImpl;
import cn.ralrobex.mooc.databinding.ViewPopAreaSelectBindingImpl;
import cn.ralrobex.mooc.databinding.ViewProjectionFloatBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceBottomOptionBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceFragmentBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceFragmentItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceFragmentListGroupItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceFragmentListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceFragmentTopItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceItemOptionBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceMoveBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceMoveListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourcePermitBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceSearchBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceSearchPopBindingImpl;
import cn.ralrobex.mooc.databinding.ViewResourceTypeListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewSearchLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ViewSelectSchoolViewBindingImpl;
import cn.ralrobex.mooc.databinding.ViewSettingNotifyBindingImpl;
import cn.ralrobex.mooc.databinding.ViewStudyItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewStudyListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewSystemMessageBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTabButtonBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookActiveItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookChapterItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookDetailMyListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookFragmentBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookInfoItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookMyListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookPcItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookTopItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookTopSelectBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTextBookTopSelectItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewToolItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewToolListItemBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTopRemindLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.ViewTopSelectBindingImpl;
import cn.ralrobex.mooc.databinding.WebConnectFailLayoutBindingImpl;
import cn.ralrobex.mooc.databinding.WindowHomeworkBindingImpl;
import cn.ralrobex.mooc.databinding.WindowStudentCourseHomeBindingImpl;
import cn.ralrobex.mooc.databinding.WindowTeacherCourseHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Generated binder mapper. Layout ids 201-246 are bound by internalGetViewDataBinding4;
// lower ranges are bound by internalGetViewDataBinding0 to internalGetViewDataBinding3.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids 201 to 246 must stay contiguous and at least 1. The dispatcher computes (id - 1)
   * / 50 to pick a method, so every id here must give 4. An id of 251 or more would give 5, which
   * has no case and yields null.
   */
  private static final int LAYOUT_VIEWMYFRAGMENTLISTGROUP = 201;

  private static final int LAYOUT_VIEWMYTEXTBOOK = 202;

  private static final int LAYOUT_VIEWMYTEXTBOOKDETAIL = 203;

  private static final int LAYOUT_VIEWPAGELOADING = 204;

  private static final int LAYOUT_VIEWPERSONINFO = 205;

  private static final int LAYOUT_VIEWPOPAREASELECT = 206;

  private static final int LAYOUT_VIEWPROJECTIONFLOAT = 207;

  private static final int LAYOUT_VIEWRESOURCEBOTTOMOPTION = 208;

  private static final int LAYOUT_VIEWRESOURCEFRAGMENT = 209;

  private static final int LAYOUT_VIEWRESOURCEFRAGMENTITEM = 210;

  private static final int LAYOUT_VIEWRESOURCEFRAGMENTLISTGROUPITEM = 211;

  private static final int LAYOUT_VIEWRESOURCEFRAGMENTLISTITEM = 212;

  private static final int LAYOUT_VIEWRESOURCEFRAGMENTTOPITEM = 213;

  private static final int LAYOUT_VIEWRESOURCEITEMOPTION = 214;

  private static final int LAYOUT_VIEWRESOURCEMOVE = 215;

  private static final int LAYOUT_VIEWRESOURCEMOVELISTITEM = 216;

  private static final int LAYOUT_VIEWRESOURCEPERMIT = 217;

  private static final int LAYOUT_VIEWRESOURCESEARCH = 218;

  private static final int LAYOUT_VIEWRESOURCESEARCHPOP = 219;

  private static final int LAYOUT_VIEWRESOURCETYPELISTITEM = 220;

  private static final int LAYOUT_VIEWSEARCHLAYOUT = 221;

  private static final int LAYOUT_VIEWSELECTSCHOOLVIEW = 222;

  private static final int LAYOUT_VIEWSETTINGNOTIFY = 223;

  private static final int LAYOUT_VIEWSTUDYITEM = 224;

  private static final int LAYOUT_VIEWSTUDYLISTITEM = 225;

  private static final int LAYOUT_VIEWSYSTEMMESSAGE = 226;

  private static final int LAYOUT_VIEWTABBUTTON = 227;

  private static final int LAYOUT_VIEWTEXTBOOKACTIVEITEM = 228;

  private static final int LAYOUT_VIEWTEXTBOOKCHAPTERITEM = 229;

  private static final int LAYOUT_VIEWTEXTBOOKDETAILMYLISTITEM = 230;

  private static final int LAYOUT_VIEWTEXTBOOKFRAGMENT = 231;

  private static final int LAYOUT_VIEWTEXTBOOKINFOITEM = 232;

  private static final int LAYOUT_VIEWTEXTBOOKLISTITEM = 233;

  private static final int LAYOUT_VIEWTEXTBOOKMYLISTITEM = 234;

  private static final int LAYOUT_VIEWTEXTBOOKPCITEM = 235;

  private static final int LAYOUT_VIEWTEXTBOOKTOPITEM = 236;

  private static final int LAYOUT_VIEWTEXTBOOKTOPSELECT = 237;

  private static final int LAYOUT_VIEWTEXTBOOKTOPSELECTITEM = 238;

  private static final int LAYOUT_VIEWTOOLITEM = 239;

  private static final int LAYOUT_VIEWTOOLLISTITEM = 240;

  private static final int LAYOUT_VIEWTOPREMINDLAYOUT = 241;

  private static final int LAYOUT_VIEWTOPSELECT = 242;

  private static final int LAYOUT_WEBCONNECTFAILLAYOUT = 243;

  private static final int LAYOUT_WINDOWHOMEWORK = 244;

  private static final int LAYOUT_WINDOWSTUDENTCOURSEHOME = 245;

  private static final int LAYOUT_WINDOWTEACHERCOURSEHOME = 246;

  /**
   * The capacity of 246 matches the number of layout constants. SparseIntArray.get returns 0 for a
   * missing key, so 0 can never be a real internal id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(246);

  /**
   * This nested holder class is initialized on its first access, which happens in getLayoutId.
   * Only then is the map built, not when DataBinderMapperImpl loads. The capacity of 246 gives one
   * slot per layout tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(246);
  }

  /**
   * Builds the binding for internal ids 201 to 246. The caller has already rejected a null tag, so
   * the tag here is never null. Each case accepts exactly one tag string. Any other value,
   * including a non-String tag, throws IllegalArgumentException with the received tag in the
   * message. The layout is not bound loosely.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWMYFRAGMENTLISTGROUP: {
        // The literal comes first in the equals call, so a tag of any type is compared without a
        // cast. Only an exact string match builds the binding.
        if ("layout/view_my_fragment_list_group_0".equals(tag)) {
          return new ViewMyFragmentListGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_list_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYTEXTBOOK: {
        if ("layout/view_my_text_book_0".equals(tag)) {
          return new ViewMyTextBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_text_book is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYTEXTBOOKDETAIL: {
        if ("layout/view_my_text_book_detail_0".equals(tag)) {
          return new ViewMyTextBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_text_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAGELOADING: {
        if ("layout/view_page_loading_0".equals(tag)) {
          return new ViewPageLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_page_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPERSONINFO: {
        if ("layout/view_person_info_0".equals(tag)) {
          return new ViewPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPAREASELECT: {
        if ("layout/view_pop_area_select_0".equals(tag)) {
          return new ViewPopAreaSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_area_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROJECTIONFLOAT: {
        if ("layout/view_projection_float_0".equals(tag)) {
          return new ViewProjectionFloatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_projection_float is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEBOTTOMOPTION: {
        if ("layout/view_resource_bottom_option_0".equals(tag)) {
          return new ViewResourceBottomOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_bottom_option is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEFRAGMENT: {
        if ("layout/view_resource_fragment_0".equals(tag)) {
          return new ViewResourceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEFRAGMENTITEM: {
        if ("layout/view_resource_fragment_item_0".equals(tag)) {
          return new ViewResourceFragmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEFRAGMENTLISTGROUPITEM: {
        if ("layout/view_resource_fragment_list_group_item_0".equals(tag)) {
          return new ViewResourceFragmentListGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment_list_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEFRAGMENTLISTITEM: {
        if ("layout/view_resource_fragment_list_item_0".equals(tag)) {
          return new ViewResourceFragmentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEFRAGMENTTOPITEM: {
        if ("layout/view_resource_fragment_top_item_0".equals(tag)) {
          return new ViewResourceFragmentTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment_top_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEITEMOPTION: {
        if ("layout/view_resource_item_option_0".equals(tag)) {
          return new ViewResourceItemOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_item_option is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEMOVE: {
        if ("layout/view_resource_move_0".equals(tag)) {
          return new ViewResourceMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_move is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEMOVELISTITEM: {
        if ("layout/view_resource_move_list_item_0".equals(tag)) {
          return new ViewResourceMoveListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_move_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEPERMIT: {
        if ("layout/view_resource_permit_0".equals(tag)) {
          return new ViewResourcePermitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_permit is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCESEARCH: {
        if ("layout/view_resource_search_0".equals(tag)) {
          return new ViewResourceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCESEARCHPOP: {
        if ("layout/view_resource_search_pop_0".equals(tag)) {
          return new ViewResourceSearchPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_search_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCETYPELISTITEM: {
        if ("layout/view_resource_type_list_item_0".equals(tag)) {
          return new ViewResourceTypeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_type_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHLAYOUT: {
        if ("layout/view_search_layout_0".equals(tag)) {
          return new ViewSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTSCHOOLVIEW: {
        if ("layout/view_select_school_view_0".equals(tag)) {
          return new ViewSelectSchoolViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_school_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGNOTIFY: {
        if ("layout/view_setting_notify_0".equals(tag)) {
          return new ViewSettingNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_setting_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTUDYITEM: {
        if ("layout/view_study_item_0".equals(tag)) {
          return new ViewStudyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_study_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTUDYLISTITEM: {
        if ("layout/view_study_list_item_0".equals(tag)) {
          return new ViewStudyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_study_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSYSTEMMESSAGE: {
        if ("layout/view_system_message_0".equals(tag)) {
          return new ViewSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTABBUTTON: {
        if ("layout/view_tab_button_0".equals(tag)) {
          return new ViewTabButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKACTIVEITEM: {
        if ("layout/view_text_book_active_item_0".equals(tag)) {
          return new ViewTextBookActiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_active_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKCHAPTERITEM: {
        if ("layout/view_text_book_chapter_item_0".equals(tag)) {
          return new ViewTextBookChapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_chapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKDETAILMYLISTITEM: {
        if ("layout/view_text_book_detail_my_list_item_0".equals(tag)) {
          return new ViewTextBookDetailMyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_detail_my_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKFRAGMENT: {
        if ("layout/view_text_book_fragment_0".equals(tag)) {
          return new ViewTextBookFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKINFOITEM: {
        if ("layout/view_text_book_info_item_0".equals(tag)) {
          return new ViewTextBookInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKLISTITEM: {
        if ("layout/view_text_book_list_item_0".equals(tag)) {
          return new ViewTextBookListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKMYLISTITEM: {
        if ("layout/view_text_book_my_list_item_0".equals(tag)) {
          return new ViewTextBookMyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_my_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKPCITEM: {
        if ("layout/view_text_book_pc_item_0".equals(tag)) {
          return new ViewTextBookPcItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_pc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKTOPITEM: {
        if ("layout/view_text_book_top_item_0".equals(tag)) {
          return new ViewTextBookTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_top_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKTOPSELECT: {
        if ("layout/view_text_book_top_select_0".equals(tag)) {
          return new ViewTextBookTopSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_top_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTBOOKTOPSELECTITEM: {
        if ("layout/view_text_book_top_select_item_0".equals(tag)) {
          return new ViewTextBookTopSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_top_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLITEM: {
        if ("layout/view_tool_item_0".equals(tag)) {
          return new ViewToolItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tool_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLLISTITEM: {
        if ("layout/view_tool_list_item_0".equals(tag)) {
          return new ViewToolListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tool_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPREMINDLAYOUT: {
        if ("layout/view_top_remind_layout_0".equals(tag)) {
          return new ViewTopRemindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_remind_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPSELECT: {
        if ("layout/view_top_select_0".equals(tag)) {
          return new ViewTopSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_select is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBCONNECTFAILLAYOUT: {
        if ("layout/web_connect_fail_layout_0".equals(tag)) {
          return new WebConnectFailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_connect_fail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWHOMEWORK: {
        if ("layout/window_homework_0".equals(tag)) {
          return new WindowHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWSTUDENTCOURSEHOME: {
        if ("layout/window_student_course_home_0".equals(tag)) {
          return new WindowStudentCourseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_student_course_home is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWTEACHERCOURSEHOME: {
        if ("layout/window_teacher_course_home_0".equals(tag)) {
          return new WindowTeacherCourseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_teacher_course_home is invalid. Received: " + tag);
      }
    }
    // This is reached only for an internal id with no case above, which the dispatcher never sends
    // here for 201 to 246. The caller gets null, not an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId yields 0 here because SparseIntArray.get defaults to 0. The check
    // below relies on that.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids of 0 or less mean the layout has no binding here. The method then skips the tag check
    // and returns null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be bound here. So a view without a tag
      // fails only for bound layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as RuntimeException. A present but wrong tag is reported
        // later, inside the per-block method, as IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBindingN handles a block of 50 layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50 give (id - 1) / 50 = 0. For example, id 50 gives 49 / 50 = 0, and
        // id 51 gives 50 / 50 = 1.
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case  3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // For id 201, (201 - 1) / 50 = 4. For id 246, 245 / 50 = 4. So every constant in this
        // class lands here. Id 200 would give 199 / 50 = 3 and go to the previous block.
        case  4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layout ids, and ids whose block has no case, return null rather than throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload. A result of 0 means the layout is not
    // bound here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The outcome matches the single-view overload: a bound layout whose first view has no tag
        // throws RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw returns null, whatever the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the holder class. So a null tag does not trigger
    // building the map.
    if (tag == null) {
      return 0;
    }
    // The holder map is keyed by the full tag string. Only an exact match returns a layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag with no entry returns 0, the same value as a null tag. A caller therefore cannot tell
    // an unknown tag from a missing one.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as stored in InnerBrLookup.sKeys, with no default substituted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below. A new list and a new mapper are built on
    // every call, so callers do not share an instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as a dependency of this mapper, which handles only the
    // layouts registered here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
