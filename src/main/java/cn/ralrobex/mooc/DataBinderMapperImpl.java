/*
 * Turns an app layout resource id and its inflated root view into the matching data binding
 * object, and answers reverse lookups. getDataBinder maps the resource id to a dense internal id
 * from 1 to 246 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view to carry a tag and
 * picks one of five switch helpers by (id - 1) / 50. The chosen helper builds the BindingImpl only
 * if the tag equals the one string expected for that layout. getLayoutId maps such tag strings
 * back to resource ids, convertBrIdToString names binding variable ids, and collectDependencies
 * supplies one further mapper. All three tables are static and filled only by class initialisers.
 */
package cn.ralrobex.mooc;

import android.util.SparseArray;
import android.util.SparseIntArray;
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

/**
 * Holds no instance fields, and every table is static, so each instance answers in the same way.
 * Adding a layout means keeping four things in step. First, a LAYOUT_ constant. Second, a put in
 * the static block. Third, a case in the helper that (constant - 1) / 50 selects. Fourth, an entry
 * in InnerLayoutIdLookup. Leaving out the put makes getDataBinder return null for that layout.
 * Leaving out the case makes the helper fall through to its own return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any result not above 0 as an unregistered layout. If this constant were
   * 0, activity_about could not be told apart from an unknown layout, and getDataBinder would
   * return null for it without ever reading the view's tag.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACTIVETEXTBOOK = 2;

  private static final int LAYOUT_ACTIVITYACTIVETEXTBOOKCONFIRM = 3;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYCAPTUREIMAGE = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 7;

  /**
   * The constants rise by exactly one with no gaps, so the five helpers together cover the closed
   * range 1 to 246. They are compile-time constants, which is what lets them serve as case labels.
   * Two layouts sharing a value would always fall into the same helper, where Java rejects
   * duplicate case labels. A skipped value would simply leave a number no layout uses.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 8;

  private static final int LAYOUT_ACTIVITYCLASSDETAILLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYCLASSDETAILS = 10;

  private static final int LAYOUT_ACTIVITYCLASSJOINEXITAPPLYLIST = 11;

  private static final int LAYOUT_ACTIVITYCLASSJOINEXITHANDLE = 12;

  private static final int LAYOUT_ACTIVITYCLASSESLAYOUT = 13;

  /**
   * The spelling matches the layout file activity_classmemeber character for character. The put in
   * the static block, the case, the tag literal "layout/activity_classmemeber_0" and the class
   * ActivityClassmemeberBindingImpl all use the same letters. Renaming one of them without the
   * others breaks the match between lookup, tag and binding.
   */
  private static final int LAYOUT_ACTIVITYCLASSMEMEBER = 14;

  private static final int LAYOUT_ACTIVITYCLASSROOMTOPVIEW = 15;

  private static final int LAYOUT_ACTIVITYCLEARBOOKCACHE = 16;

  private static final int LAYOUT_ACTIVITYCOMPLETECOURSE = 17;

  private static final int LAYOUT_ACTIVITYCOURSEAPPDETAIL = 18;

  private static final int LAYOUT_ACTIVITYCOURSECLASSSELECT = 19;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 20;

  private static final int LAYOUT_ACTIVITYCOURSEHOME = 21;

  private static final int LAYOUT_ACTIVITYCOURSERESOURCEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYCOURSESELECT = 23;

  private static final int LAYOUT_ACTIVITYCOURSEWARE = 24;

  private static final int LAYOUT_ACTIVITYCREATECOURSE = 25;

  private static final int LAYOUT_ACTIVITYCREATEFOLDER = 26;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 27;

  private static final int LAYOUT_ACTIVITYFACESCAN = 28;

  private static final int LAYOUT_ACTIVITYFACEVERIFY = 29;

  private static final int LAYOUT_ACTIVITYINTERNATIONALSETTING = 30;

  private static final int LAYOUT_ACTIVITYJOINCLASSCOURSE = 31;

  private static final int LAYOUT_ACTIVITYJOINCLASSCOURSENEXT = 32;

  private static final int LAYOUT_ACTIVITYLESSONSCLEAR = 33;

  /**
   * Here the numbering follows the character order of the layout names. activity_login (34) comes
   * before activity_login2 (35), activity_login3 (36) and activity_login_bind (37), because the
   * digits sort before the underscore. The mapper itself never relies on this order; only the
   * arithmetic on the numbers decides routing.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 34;

  private static final int LAYOUT_ACTIVITYLOGIN2 = 35;

  private static final int LAYOUT_ACTIVITYLOGIN3 = 36;

  private static final int LAYOUT_ACTIVITYLOGINBIND = 37;

  private static final int LAYOUT_ACTIVITYLOGINSMS = 38;

  /**
   * Worked path for this layout: getDataBinder looks up R.layout.activity_main and gets 39. It
   * computes (39 - 1) / 50 = 0 and calls internalGetViewDataBinding0. The case for 39 there
   * accepts only the tag "layout/activity_main_0" and otherwise throws IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 39;

  private static final int LAYOUT_ACTIVITYMARKLAYOUT = 40;

  private static final int LAYOUT_ACTIVITYMODIFYINFO = 41;

  private static final int LAYOUT_ACTIVITYMODIFYUSERINFO = 42;

  private static final int LAYOUT_ACTIVITYMORELANGUAGEVIEW = 43;

  private static final int LAYOUT_ACTIVITYMYCOURSEDETAIL = 44;

  private static final int LAYOUT_ACTIVITYMYCOURSEDETAILITEM = 45;

  private static final int LAYOUT_ACTIVITYMYTEXTBOOK = 46;

  private static final int LAYOUT_ACTIVITYMYTEXTBOOKDETAIL = 47;

  private static final int LAYOUT_ACTIVITYOTHERTOP = 48;

  private static final int LAYOUT_ACTIVITYPERSONMODIFYEMAIL = 49;

  /**
   * This is the last id of the first block: (50 - 1) / 50 = 49 / 50 = 0 by integer division. So
   * activity_person_tel is bound by internalGetViewDataBinding0, while the very next id starts the
   * second helper.
   */
  private static final int LAYOUT_ACTIVITYPERSONTEL = 50;

  /**
   * (51 - 1) / 50 = 1, so this is the first id handled by internalGetViewDataBinding1. Its case
   * must live in that helper. A case for 51 placed in helper 0 would never be reached, because
   * getDataBinder would not send 51 there.
   */
  private static final int LAYOUT_ACTIVITYPERSONTELCHANGE = 51;

  private static final int LAYOUT_ACTIVITYPHONEAREACODE = 52;

  private static final int LAYOUT_ACTIVITYPROJECTIONVIEW = 53;

  private static final int LAYOUT_ACTIVITYQRSCAN = 54;

  private static final int LAYOUT_ACTIVITYREGISTER = 55;

  private static final int LAYOUT_ACTIVITYRESOURCEMOVE = 56;

  private static final int LAYOUT_ACTIVITYRESOURCEPERMIT = 57;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 58;

  private static final int LAYOUT_ACTIVITYSCORELAYOUT = 59;

  private static final int LAYOUT_ACTIVITYSELECTGROWTH = 60;

  private static final int LAYOUT_ACTIVITYSELECTREGION = 61;

  private static final int LAYOUT_ACTIVITYSELECTSCHOOL = 62;

  private static final int LAYOUT_ACTIVITYSETTING = 63;

  private static final int LAYOUT_ACTIVITYSTUDENTCLASSROOM = 64;

  private static final int LAYOUT_ACTIVITYSTUDENTCOURSEHOME = 65;

  private static final int LAYOUT_ACTIVITYSTUDENTDISCUSS = 66;

  private static final int LAYOUT_ACTIVITYSTUDENTHOMEWORK = 67;

  private static final int LAYOUT_ACTIVITYUSERINFO = 68;

  private static final int LAYOUT_ACTIVITYWEB = 69;

  /**
   * This is the first name not starting with activity_. The prefix means nothing to this mapper,
   * which treats every layout alike and routes by number alone: (70 - 1) / 50 = 1, so
   * apps_item_view is handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_APPSITEMVIEW = 70;

  private static final int LAYOUT_CLASSACTIVITYSELECTITEMLAYOUT = 71;

  private static final int LAYOUT_CLASSCOURSELIST = 72;

  private static final int LAYOUT_CLASSCOURSELISTGROUPITEM = 73;

  private static final int LAYOUT_CLASSCOURSELISTITEM = 74;

  private static final int LAYOUT_CLASSDETAILUSERITEMVIEWLAYOUT = 75;

  private static final int LAYOUT_CLASSHEADITEM = 76;

  private static final int LAYOUT_CLASSITEMLAYOUT = 77;

  private static final int LAYOUT_CLASSMEMBERITEMVIEWLAYOUT = 78;

  private static final int LAYOUT_CLASSLISTITEMLAYOUT = 79;

  private static final int LAYOUT_COURSECLASSSELECTITEM = 80;

  private static final int LAYOUT_COURSELISTITEMLAYOUT = 81;

  private static final int LAYOUT_COURSESCOREINFOACTIVITY = 82;

  private static final int LAYOUT_COURSESEARCHACTIVITY = 83;

  private static final int LAYOUT_COURSESELECTGROUPITEM = 84;

  private static final int LAYOUT_COURSESELECTHEADITEM = 85;

  private static final int LAYOUT_COURSESELECTLISTITEM = 86;

  private static final int LAYOUT_COURSEMENUACTIVITYBOOKMARKLISTVIEWITEM = 87;

  /**
   * (88 - 1) / 50 = 1. The two dialog layouts, dialog_app_update at 88 and dialog_new_version at
   * 89, are bound exactly like whole screens. The mapper draws no line between a layout for a
   * dialog, a list row or an activity.
   */
  private static final int LAYOUT_DIALOGAPPUPDATE = 88;

  private static final int LAYOUT_DIALOGNEWVERSION = 89;

  private static final int LAYOUT_DOWNLOADRECOURSEITEMLAYOUT = 90;

  private static final int LAYOUT_DOWNLOADRECOURSELAYOUT = 91;

  private static final int LAYOUT_FEEDBACKACTIVITY = 92;

  private static final int LAYOUT_FRAGMENTACTIVITY = 93;

  private static final int LAYOUT_FRAGMENTACTIVITYITEM = 94;

  private static final int LAYOUT_FRAGMENTCHAT = 95;

  private static final int LAYOUT_FRAGMENTCONTACT = 96;

  private static final int LAYOUT_FRAGMENTCOURSE = 97;

  private static final int LAYOUT_FRAGMENTCOURSEITEM = 98;

  private static final int LAYOUT_FRAGMENTHOME = 99;

  /**
   * (100 - 1) / 50 = 99 / 50 = 1, so fragment_mine is the last id for helper 1. The following id,
   * 101, gives 100 / 50 = 2 and moves to the next helper.
   */
  private static final int LAYOUT_FRAGMENTMINE = 100;

  /**
   * This is the first id of the third block: (101 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTRECOURSE = 101;

  private static final int LAYOUT_FRAGMENTRECOURSEITEM = 102;

  private static final int LAYOUT_FRAGMENTSTUDY = 103;

  private static final int LAYOUT_FRAGMENTTEACHERCOURSEINFO = 104;

  private static final int LAYOUT_FRAGMENTTEXTBOOK = 105;

  private static final int LAYOUT_FRAGMENTTOOL = 106;

  private static final int LAYOUT_GRIDPOPDIALOG = 107;

  private static final int LAYOUT_GRIDPOPITEM = 108;

  private static final int LAYOUT_ITEMCLASSAPPLYLIST = 109;

  private static final int LAYOUT_ITEMMORELANGUAGE = 110;

  private static final int LAYOUT_ITEMTEXTBOOKCHAPTER = 111;

  private static final int LAYOUT_LAYOUTITEMBAR = 112;

  private static final int LAYOUT_LAYOUTPULLLIST = 113;

  private static final int LAYOUT_LESSONCLEARPAGEITEM = 114;

  private static final int LAYOUT_LESSONCLEARRECOURSEITEM = 115;

  private static final int LAYOUT_LESSONCLEARSECTIONITEM = 116;

  private static final int LAYOUT_LINEARLAYOUTITEMLAYOUT = 117;

  private static final int LAYOUT_MAINTITLELAYOUT = 118;

  private static final int LAYOUT_MESSAGECHATTEXTCOPY = 119;

  private static final int LAYOUT_MESSAGEPUBLICTITLE = 120;

  private static final int LAYOUT_MESSAGESYSACTIVITY = 121;

  private static final int LAYOUT_MESSAGESYSMESSAGEITEM = 122;

  private static final int LAYOUT_MYMESSAGEACTIVITY = 123;

  private static final int LAYOUT_PERMISSIONSTOREHINTLAYOUT = 124;

  private static final int LAYOUT_PROCONTENTVIEW = 125;

  private static final int LAYOUT_REMINDVIEWLAYOUT = 126;

  private static final int LAYOUT_RESOURCEPOPDIALOG = 127;

  private static final int LAYOUT_RESOURCEPOPITEM = 128;

  private static final int LAYOUT_RESOURCESEARCHACTIVITY = 129;

  private static final int LAYOUT_SCHOOLSELECTLISTITEM = 130;

  private static final int LAYOUT_SECTIONITEM = 131;

  private static final int LAYOUT_SELECTGROWTHLISTITEM = 132;

  private static final int LAYOUT_SPLASHACTIVITY = 133;

  private static final int LAYOUT_TABVIEWLAYOUT = 134;

  private static final int LAYOUT_TITLELAYOUT = 135;

  private static final int LAYOUT_VIDEOPLAYERCONTROLS = 136;

  private static final int LAYOUT_VIDEOPLAYERLAYOUT = 137;

  private static final int LAYOUT_VIEWACTIVITYCLASSLISTITEM = 138;

  private static final int LAYOUT_VIEWACTIVITYFRAGMENTITEM = 139;

  private static final int LAYOUT_VIEWACTIVITYFRAGMENTLISTCHILDITEM = 140;

  private static final int LAYOUT_VIEWACTIVITYFRAGMENTLISTGROUPITEM = 141;

  private static final int LAYOUT_VIEWACTIVITYTEALISTITEM = 142;

  private static final int LAYOUT_VIEWACTIVITYTYPELISTITEM = 143;

  private static final int LAYOUT_VIEWCHATMESSAGELIST = 144;

  private static final int LAYOUT_VIEWCLASSALLAPPLY = 145;

  private static final int LAYOUT_VIEWCLASSAPPLYLIST = 146;

  private static final int LAYOUT_VIEWCLASSCOURSELIST = 147;

  private static final int LAYOUT_VIEWCLASSCOURSELISTGRIDITEM = 148;

  private static final int LAYOUT_VIEWCLASSDETAILEXITCLASS = 149;

  /**
   * (150 - 1) / 50 = 2, so view_class_detail_info closes helper 2. view_class_detail_person_layout
   * at 151 gives 150 / 50 = 3 and opens helper 3. Their names sit side by side, but their bindings
   * are created in different methods.
   */
  private static final int LAYOUT_VIEWCLASSDETAILINFO = 150;

  private static final int LAYOUT_VIEWCLASSDETAILPERSONLAYOUT = 151;

  private static final int LAYOUT_VIEWCLASSDETAILS = 152;

  private static final int LAYOUT_VIEWCLASSMEMBERRECYCLER = 153;

  private static final int LAYOUT_VIEWCLASSMEMBERSORT = 154;

  private static final int LAYOUT_VIEWCLASSES = 155;

  private static final int LAYOUT_VIEWCLEARBOOK = 156;

  private static final int LAYOUT_VIEWCLEARBOOKCACHE = 157;

  private static final int LAYOUT_VIEWCOMPLETECOURSEVIEW = 158;

  private static final int LAYOUT_VIEWCONTACTFRAGMENT = 159;

  private static final int LAYOUT_VIEWCOURSECLASSSELECT = 160;

  private static final int LAYOUT_VIEWCOURSEFRAGMENT = 161;

  private static final int LAYOUT_VIEWCOURSEHOMEBOTTOMTAB = 162;

  private static final int LAYOUT_VIEWCOURSEHOMEFRAGMENTCONTENT = 163;

  private static final int LAYOUT_VIEWCOURSESEARCH = 164;

  private static final int LAYOUT_VIEWCOURSESELECTFORM = 165;

  private static final int LAYOUT_VIEWCOURSESELECTGRIDITEM = 166;

  private static final int LAYOUT_VIEWCOURSEVIEWPAGER = 167;

  private static final int LAYOUT_VIEWCREATECOURSE = 168;

  private static final int LAYOUT_VIEWCREATECOURSEGRIDITEM = 169;

  private static final int LAYOUT_VIEWFRAGMENTACTIVITYCLASSCONTENTVIEW = 170;

  private static final int LAYOUT_VIEWFRAGMENTACTIVITYLISTFILTER = 171;

  private static final int LAYOUT_VIEWFRAGMENTACTIVITYSELECTVIEW = 172;

  private static final int LAYOUT_VIEWFRAGMENTACTIVITYTEACONTENTVIEW = 173;

  private static final int LAYOUT_VIEWFRAGMENTACTIVITYTYPECONTENTVIEW = 174;

  private static final int LAYOUT_VIEWFRAGMENTMESSAGE = 175;

  private static final int LAYOUT_VIEWFRAGMENTRECOURSE = 176;

  private static final int LAYOUT_VIEWFRAGMENTRESOURCETEACONTENTVIEW = 177;

  private static final int LAYOUT_VIEWFRAGMENTRESOURCETYPECONTENTVIEW = 178;

  private static final int LAYOUT_VIEWHOMEFRAGMENTPOPCONTENT = 179;

  private static final int LAYOUT_VIEWHOMEPOPLISTITEM = 180;

  private static final int LAYOUT_VIEWJOINCLASSCOURSENEXT = 181;

  private static final int LAYOUT_VIEWLESSONSCLEAR = 182;

  private static final int LAYOUT_VIEWLOADCOURSEPLAYER = 183;

  private static final int LAYOUT_VIEWLOGIN = 184;

  private static final int LAYOUT_VIEWLOGIN2 = 185;

  private static final int LAYOUT_VIEWLOGIN3 = 186;

  private static final int LAYOUT_VIEWMAINBOTTOMTAB = 187;

  private static final int LAYOUT_VIEWMAINFRAGMENTCONTENT = 188;

  private static final int LAYOUT_VIEWMARKACTIVITY = 189;

  private static final int LAYOUT_VIEWMODIFYINFO = 190;

  /**
   * The spelling follows the layout file view_more_langauge. The tag literal and
   * ViewMoreLangaugeBindingImpl use the same letters. The layout at 43 is named
   * activity_more_language_view and is a separate entry with its own tag, so the two cannot stand
   * in for each other. (191 - 1) / 50 = 3 places this one in helper 3.
   */
  private static final int LAYOUT_VIEWMORELANGAUGE = 191;

  private static final int LAYOUT_VIEWMYAPPPOP = 192;

  private static final int LAYOUT_VIEWMYCOURSEDETAIL = 193;

  private static final int LAYOUT_VIEWMYCOURSESCOREINFO = 194;

  private static final int LAYOUT_VIEWMYCOURSESCOREINFOITEM = 195;

  private static final int LAYOUT_VIEWMYFRAGMENTAPP = 196;

  private static final int LAYOUT_VIEWMYFRAGMENTBANNERITEM = 197;

  private static final int LAYOUT_VIEWMYFRAGMENTGRADE = 198;

  private static final int LAYOUT_VIEWMYFRAGMENTJOIN = 199;

  /**
   * (200 - 1) / 50 = 199 / 50 = 3, so this is the last id for internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWMYFRAGMENTLISTCHILD = 200;

  /**
   * (201 - 1) / 50 = 4, so this is the first id handled by internalGetViewDataBinding4.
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

  /**
   * This is the highest id: (246 - 1) / 50 = 4. Ids 247 to 250 would still go to helper 4. Id 251
   * gives (251 - 1) / 50 = 5, which has no case in getDataBinder's switch and would return null
   * until a sixth helper and case are added.
   */
  private static final int LAYOUT_WINDOWTEACHERCOURSEHOME = 246;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. 246 is the initial
   * capacity and equals the number of put calls in the static block below. SparseIntArray keeps
   * its keys sorted and answers get by binary search. It returns 0 for any key it lacks, and
   * getDataBinder relies on that 0 to reject unknown layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(246);
  /*
   * Data binding mapper for the app's layouts. INTERNAL_LAYOUT_ID_LOOKUP maps layout resource ids
   * to internal integer ids.
   */
  static {
    // This block runs once, when DataBinderMapperImpl is initialised, so the table is full before
    // any getDataBinder call can read it. Each put pairs one resource id with one internal id. A
    // put with a key already present replaces the earlier value rather than adding a second pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // The fully qualified cn.ralrobex.mooc.R used here and the plain R used in InnerLayoutIdLookup
    // name the same class, because this file is in package cn.ralrobex.mooc. So both tables key on
    // identical resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_active_textbook, LAYOUT_ACTIVITYACTIVETEXTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_active_textbook_confirm, LAYOUT_ACTIVITYACTIVETEXTBOOKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_capture_image, LAYOUT_ACTIVITYCAPTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_class_detail_layout, LAYOUT_ACTIVITYCLASSDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_class_details, LAYOUT_ACTIVITYCLASSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_class_join_exit_apply_list, LAYOUT_ACTIVITYCLASSJOINEXITAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_class_join_exit_handle, LAYOUT_ACTIVITYCLASSJOINEXITHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_classes_layout, LAYOUT_ACTIVITYCLASSESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_classmemeber, LAYOUT_ACTIVITYCLASSMEMEBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_classroom_top_view, LAYOUT_ACTIVITYCLASSROOMTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_clear_book_cache, LAYOUT_ACTIVITYCLEARBOOKCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_complete_course, LAYOUT_ACTIVITYCOMPLETECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_app_detail, LAYOUT_ACTIVITYCOURSEAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_class_select, LAYOUT_ACTIVITYCOURSECLASSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_home, LAYOUT_ACTIVITYCOURSEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_resource_detail, LAYOUT_ACTIVITYCOURSERESOURCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_course_select, LAYOUT_ACTIVITYCOURSESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_courseware, LAYOUT_ACTIVITYCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_create_course, LAYOUT_ACTIVITYCREATECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_create_folder, LAYOUT_ACTIVITYCREATEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_face_scan, LAYOUT_ACTIVITYFACESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_face_verify, LAYOUT_ACTIVITYFACEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_international_setting, LAYOUT_ACTIVITYINTERNATIONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_join_class_course, LAYOUT_ACTIVITYJOINCLASSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_join_class_course_next, LAYOUT_ACTIVITYJOINCLASSCOURSENEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_lessons_clear, LAYOUT_ACTIVITYLESSONSCLEAR);
    // activity_login, activity_login2 and activity_login3 are separate layouts with separate
    // resource ids, internal ids (34, 35, 36) and binding classes. Nothing relates them here, so
    // each needs its own put, its own case and its own tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login2, LAYOUT_ACTIVITYLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login3, LAYOUT_ACTIVITYLOGIN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login_bind, LAYOUT_ACTIVITYLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_login_sms, LAYOUT_ACTIVITYLOGINSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_mark_layout, LAYOUT_ACTIVITYMARKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_modify_info, LAYOUT_ACTIVITYMODIFYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_modify_user_info, LAYOUT_ACTIVITYMODIFYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_more_language_view, LAYOUT_ACTIVITYMORELANGUAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_my_course_detail, LAYOUT_ACTIVITYMYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_my_course_detail_item, LAYOUT_ACTIVITYMYCOURSEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_my_text_book, LAYOUT_ACTIVITYMYTEXTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_my_text_book_detail, LAYOUT_ACTIVITYMYTEXTBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_other_top, LAYOUT_ACTIVITYOTHERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_person_modify_email, LAYOUT_ACTIVITYPERSONMODIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_person_tel, LAYOUT_ACTIVITYPERSONTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_person_tel_change, LAYOUT_ACTIVITYPERSONTELCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_phone_area_code, LAYOUT_ACTIVITYPHONEAREACODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_projection_view, LAYOUT_ACTIVITYPROJECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_qr_scan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_resource_move, LAYOUT_ACTIVITYRESOURCEMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_resource_permit, LAYOUT_ACTIVITYRESOURCEPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_scan_qrcode, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_score_layout, LAYOUT_ACTIVITYSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_select_growth, LAYOUT_ACTIVITYSELECTGROWTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_select_region, LAYOUT_ACTIVITYSELECTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_select_school, LAYOUT_ACTIVITYSELECTSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_student_class_room, LAYOUT_ACTIVITYSTUDENTCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_student_course_home, LAYOUT_ACTIVITYSTUDENTCOURSEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_student_discuss, LAYOUT_ACTIVITYSTUDENTDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_student_home_work, LAYOUT_ACTIVITYSTUDENTHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.apps_item_view, LAYOUT_APPSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_activity_select_item_layout, LAYOUT_CLASSACTIVITYSELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_courselist, LAYOUT_CLASSCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_courselist_group_item, LAYOUT_CLASSCOURSELISTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_courselist_item, LAYOUT_CLASSCOURSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_detail_user_item_view_layout, LAYOUT_CLASSDETAILUSERITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_head_item, LAYOUT_CLASSHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_item_layout, LAYOUT_CLASSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.class_member_item_view_layout, LAYOUT_CLASSMEMBERITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.classlist_item_layout, LAYOUT_CLASSLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_class_select_item, LAYOUT_COURSECLASSSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_list_item_layout, LAYOUT_COURSELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_score_info_activity, LAYOUT_COURSESCOREINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_search_activity, LAYOUT_COURSESEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_select_group_item, LAYOUT_COURSESELECTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_select_head_item, LAYOUT_COURSESELECTHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.course_select_list_item, LAYOUT_COURSESELECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.coursemenuactivity_bookmarklistview_item, LAYOUT_COURSEMENUACTIVITYBOOKMARKLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.download_recourse_item_layout, LAYOUT_DOWNLOADRECOURSEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.download_recourse_layout, LAYOUT_DOWNLOADRECOURSELAYOUT);
    // This layout name contains no underscore after its first word. The tag checked for it is
    // "layout/feedbackactivity_0" and the binding class is FeedbackactivityBindingImpl, so every
    // piece keeps the name exactly as the file spells it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.feedbackactivity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_activity_item, LAYOUT_FRAGMENTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_course_item, LAYOUT_FRAGMENTCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_recourse, LAYOUT_FRAGMENTRECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_recourse_item, LAYOUT_FRAGMENTRECOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_study, LAYOUT_FRAGMENTSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_teacher_course_info, LAYOUT_FRAGMENTTEACHERCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_text_book, LAYOUT_FRAGMENTTEXTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.grid_pop_dialog, LAYOUT_GRIDPOPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.grid_pop_item, LAYOUT_GRIDPOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.item_class_apply_list, LAYOUT_ITEMCLASSAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.item_more_language, LAYOUT_ITEMMORELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.item_text_book_chapter, LAYOUT_ITEMTEXTBOOKCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.layout_item_bar, LAYOUT_LAYOUTITEMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.layout_pull_list, LAYOUT_LAYOUTPULLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.lesson_clear_page_item, LAYOUT_LESSONCLEARPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.lesson_clear_recourse_item, LAYOUT_LESSONCLEARRECOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.lesson_clear_section_item, LAYOUT_LESSONCLEARSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.linearlayout_item_layout, LAYOUT_LINEARLAYOUTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.main_title_layout, LAYOUT_MAINTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.message_chat_textcopy, LAYOUT_MESSAGECHATTEXTCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.message_public_title, LAYOUT_MESSAGEPUBLICTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.message_sys_activity, LAYOUT_MESSAGESYSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.message_sys_messageitem, LAYOUT_MESSAGESYSMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.my_message_activity, LAYOUT_MYMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.permission_store_hint_layout, LAYOUT_PERMISSIONSTOREHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.pro_content_view, LAYOUT_PROCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.remind_view_layout, LAYOUT_REMINDVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.resource_pop_dialog, LAYOUT_RESOURCEPOPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.resource_pop_item, LAYOUT_RESOURCEPOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.resource_search_activity, LAYOUT_RESOURCESEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.school_select_list_item, LAYOUT_SCHOOLSELECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.section_item, LAYOUT_SECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.select_growth_list_item, LAYOUT_SELECTGROWTHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.tab_view_layout, LAYOUT_TABVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.title_layout, LAYOUT_TITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.video_player_controls, LAYOUT_VIDEOPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.video_player_layout, LAYOUT_VIDEOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_class_list_item, LAYOUT_VIEWACTIVITYCLASSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_fragment_item, LAYOUT_VIEWACTIVITYFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_fragment_list_child_item, LAYOUT_VIEWACTIVITYFRAGMENTLISTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_fragment_list_group_item, LAYOUT_VIEWACTIVITYFRAGMENTLISTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_tea_list_item, LAYOUT_VIEWACTIVITYTEALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_activity_type_list_item, LAYOUT_VIEWACTIVITYTYPELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_chat_message_list, LAYOUT_VIEWCHATMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_all_apply, LAYOUT_VIEWCLASSALLAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_apply_list, LAYOUT_VIEWCLASSAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_courselist, LAYOUT_VIEWCLASSCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_courselist_grid_item, LAYOUT_VIEWCLASSCOURSELISTGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_detail_exit_class, LAYOUT_VIEWCLASSDETAILEXITCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_detail_info, LAYOUT_VIEWCLASSDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_detail_person_layout, LAYOUT_VIEWCLASSDETAILPERSONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_details, LAYOUT_VIEWCLASSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_member_recycler, LAYOUT_VIEWCLASSMEMBERRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_class_member_sort, LAYOUT_VIEWCLASSMEMBERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_classes, LAYOUT_VIEWCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_clear_book, LAYOUT_VIEWCLEARBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_clear_book_cache, LAYOUT_VIEWCLEARBOOKCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_complete_course_view, LAYOUT_VIEWCOMPLETECOURSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_contact_fragment, LAYOUT_VIEWCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_class_select, LAYOUT_VIEWCOURSECLASSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_fragment, LAYOUT_VIEWCOURSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_home_bottom_tab, LAYOUT_VIEWCOURSEHOMEBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_home_fragment_content, LAYOUT_VIEWCOURSEHOMEFRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_search, LAYOUT_VIEWCOURSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_select_form, LAYOUT_VIEWCOURSESELECTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_select_grid_item, LAYOUT_VIEWCOURSESELECTGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_course_viewpager, LAYOUT_VIEWCOURSEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_create_course, LAYOUT_VIEWCREATECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_create_course_grid_item, LAYOUT_VIEWCREATECOURSEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_class_content_view, LAYOUT_VIEWFRAGMENTACTIVITYCLASSCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_listfilter, LAYOUT_VIEWFRAGMENTACTIVITYLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_select_view, LAYOUT_VIEWFRAGMENTACTIVITYSELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_tea_content_view, LAYOUT_VIEWFRAGMENTACTIVITYTEACONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_activity_type_content_view, LAYOUT_VIEWFRAGMENTACTIVITYTYPECONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_message, LAYOUT_VIEWFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_recourse, LAYOUT_VIEWFRAGMENTRECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_resource_tea_content_view, LAYOUT_VIEWFRAGMENTRESOURCETEACONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_fragment_resource_type_content_view, LAYOUT_VIEWFRAGMENTRESOURCETYPECONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_home_fragment_pop_content, LAYOUT_VIEWHOMEFRAGMENTPOPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_home_pop_list_item, LAYOUT_VIEWHOMEPOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_join_class_course_next, LAYOUT_VIEWJOINCLASSCOURSENEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_lessons_clear, LAYOUT_VIEWLESSONSCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_load_course_player, LAYOUT_VIEWLOADCOURSEPLAYER);
    // view_login, view_login2 and view_login3 get internal ids 184 to 186, far from activity_login
    // at 34. (184 - 1) / 50 = 3 sends them to helper 3, while the activity_ versions are handled
    // by helper 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_login, LAYOUT_VIEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_login2, LAYOUT_VIEWLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_login3, LAYOUT_VIEWLOGIN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_main_bottom_tab, LAYOUT_VIEWMAINBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_main_fragment_content, LAYOUT_VIEWMAINFRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_mark_activity, LAYOUT_VIEWMARKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_modify_info, LAYOUT_VIEWMODIFYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_more_langauge, LAYOUT_VIEWMORELANGAUGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_app_pop, LAYOUT_VIEWMYAPPPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_course_detail, LAYOUT_VIEWMYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_course_score_info, LAYOUT_VIEWMYCOURSESCOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_course_score_info_item, LAYOUT_VIEWMYCOURSESCOREINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_app, LAYOUT_VIEWMYFRAGMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_banner_item, LAYOUT_VIEWMYFRAGMENTBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_grade, LAYOUT_VIEWMYFRAGMENTGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_join, LAYOUT_VIEWMYFRAGMENTJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_list_child, LAYOUT_VIEWMYFRAGMENTLISTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_fragment_list_group, LAYOUT_VIEWMYFRAGMENTLISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_text_book, LAYOUT_VIEWMYTEXTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_my_text_book_detail, LAYOUT_VIEWMYTEXTBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_page_loading, LAYOUT_VIEWPAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_person_info, LAYOUT_VIEWPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_pop_area_select, LAYOUT_VIEWPOPAREASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_projection_float, LAYOUT_VIEWPROJECTIONFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_bottom_option, LAYOUT_VIEWRESOURCEBOTTOMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment, LAYOUT_VIEWRESOURCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment_item, LAYOUT_VIEWRESOURCEFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment_list_group_item, LAYOUT_VIEWRESOURCEFRAGMENTLISTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment_list_item, LAYOUT_VIEWRESOURCEFRAGMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_fragment_top_item, LAYOUT_VIEWRESOURCEFRAGMENTTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_item_option, LAYOUT_VIEWRESOURCEITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_move, LAYOUT_VIEWRESOURCEMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_move_list_item, LAYOUT_VIEWRESOURCEMOVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_permit, LAYOUT_VIEWRESOURCEPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_search, LAYOUT_VIEWRESOURCESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_search_pop, LAYOUT_VIEWRESOURCESEARCHPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_resource_type_list_item, LAYOUT_VIEWRESOURCETYPELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_search_layout, LAYOUT_VIEWSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_select_school_view, LAYOUT_VIEWSELECTSCHOOLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_setting_notify, LAYOUT_VIEWSETTINGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_study_item, LAYOUT_VIEWSTUDYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_study_list_item, LAYOUT_VIEWSTUDYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_system_message, LAYOUT_VIEWSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_tab_button, LAYOUT_VIEWTABBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_active_item, LAYOUT_VIEWTEXTBOOKACTIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_chapter_item, LAYOUT_VIEWTEXTBOOKCHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_detail_my_list_item, LAYOUT_VIEWTEXTBOOKDETAILMYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_fragment, LAYOUT_VIEWTEXTBOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_info_item, LAYOUT_VIEWTEXTBOOKINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_list_item, LAYOUT_VIEWTEXTBOOKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_my_list_item, LAYOUT_VIEWTEXTBOOKMYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_pc_item, LAYOUT_VIEWTEXTBOOKPCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_top_item, LAYOUT_VIEWTEXTBOOKTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_top_select, LAYOUT_VIEWTEXTBOOKTOPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_text_book_top_select_item, LAYOUT_VIEWTEXTBOOKTOPSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_tool_item, LAYOUT_VIEWTOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_tool_list_item, LAYOUT_VIEWTOOLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_top_remind_layout, LAYOUT_VIEWTOPREMINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.view_top_select, LAYOUT_VIEWTOPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.web_connect_fail_layout, LAYOUT_WEBCONNECTFAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.window_homework, LAYOUT_WINDOWHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.window_student_course_home, LAYOUT_WINDOWSTUDENTCOURSEHOME);
    // After this put the array holds 246 pairs, one per LAYOUT_ constant. A layout whose constant
    // and case exist but whose put is missing would still get null from getDataBinder, since the
    // lookup would answer 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralrobex.mooc.R.layout.window_teacher_course_home, LAYOUT_WINDOWTEACHERCOURSEHOME);
  }

  /**
   * Handles internal ids 1 to 50, the block getDataBinder picks when (id - 1) / 50 is 0. Every
   * case has one shape: compare the tag with a single literal, build the binding on a match, and
   * throw IllegalArgumentException otherwise. equals is called on the literal, so a tag that is
   * not a String is just unequal and reaches the throw, never a ClassCastException. Returns null
   * when internalId has no case here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense value from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id. Handing a
    // resource id to this switch would not select the intended layout's case.
    switch(internalId) {
      // Id 1: (1 - 1) / 50 = 0, the smallest value getDataBinder routes here. Id 0 never arrives,
      // because getDataBinder stops on any value not above 0.
      case LAYOUT_ACTIVITYABOUT: {
        // The match is exact and case-sensitive. "layout/activity_about_1", "activity_about_0" or
        // the right text with a trailing space all fail and reach the throw below.
        if ("layout/activity_about_0".equals(tag)) {
          // A fresh binding is built on each call. Nothing in this mapper caches it, so two calls
          // with the same view yield two distinct objects.
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached when the caller's layout id says activity_about but the view's tag says
        // something else. The message appends the received tag through string concatenation, which
        // calls its toString, so a tag that is not a String is still shown.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYACTIVETEXTBOOK: {
        if ("layout/activity_active_textbook_0".equals(tag)) {
          return new ActivityActiveTextbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_textbook is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYACTIVETEXTBOOKCONFIRM: {
        // activity_active_textbook (2) and activity_active_textbook_confirm (3) have tags where
        // one is a prefix of the other. equals compares whole strings, so neither tag is accepted
        // by the other layout's case.
        if ("layout/activity_active_textbook_confirm_0".equals(tag)) {
          return new ActivityActiveTextbookConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_textbook_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBINDEMAIL: {
        if ("layout/activity_bind_email_0".equals(tag)) {
          return new ActivityBindEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCAPTUREIMAGE: {
        if ("layout/activity_capture_image_0".equals(tag)) {
          return new ActivityCaptureImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture_image is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      // (8 - 1) / 50 = 0. Cases name the constants rather than literal numbers, so the switch
      // stays consistent as long as the put and the case use the same constant field.
      case LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCLASSDETAILLAYOUT: {
        if ("layout/activity_class_detail_layout_0".equals(tag)) {
          return new ActivityClassDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_detail_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCLASSDETAILS: {
        if ("layout/activity_class_details_0".equals(tag)) {
          return new ActivityClassDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCLASSJOINEXITAPPLYLIST: {
        if ("layout/activity_class_join_exit_apply_list_0".equals(tag)) {
          return new ActivityClassJoinExitApplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_join_exit_apply_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCLASSJOINEXITHANDLE: {
        if ("layout/activity_class_join_exit_handle_0".equals(tag)) {
          return new ActivityClassJoinExitHandleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_join_exit_handle is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCLASSESLAYOUT: {
        if ("layout/activity_classes_layout_0".equals(tag)) {
          return new ActivityClassesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classes_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCLASSMEMEBER: {
        if ("layout/activity_classmemeber_0".equals(tag)) {
          return new ActivityClassmemeberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classmemeber is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCLASSROOMTOPVIEW: {
        if ("layout/activity_classroom_top_view_0".equals(tag)) {
          return new ActivityClassroomTopViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classroom_top_view is invalid. Received: " + tag);
      }
      // activity_clear_book_cache (16) and view_clear_book_cache (157) are different layouts. They
      // go to helpers 0 and 3 respectively, since 15 / 50 = 0 and 156 / 50 = 3, and each accepts
      // only its own tag.
      case LAYOUT_ACTIVITYCLEARBOOKCACHE: {
        if ("layout/activity_clear_book_cache_0".equals(tag)) {
          return new ActivityClearBookCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clear_book_cache is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOMPLETECOURSE: {
        if ("layout/activity_complete_course_0".equals(tag)) {
          return new ActivityCompleteCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_course is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOURSEAPPDETAIL: {
        if ("layout/activity_course_app_detail_0".equals(tag)) {
          return new ActivityCourseAppDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_app_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOURSECLASSSELECT: {
        if ("layout/activity_course_class_select_0".equals(tag)) {
          return new ActivityCourseClassSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_class_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOURSEHOME: {
        if ("layout/activity_course_home_0".equals(tag)) {
          return new ActivityCourseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_home is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOURSERESOURCEDETAIL: {
        if ("layout/activity_course_resource_detail_0".equals(tag)) {
          return new ActivityCourseResourceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_resource_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOURSESELECT: {
        if ("layout/activity_course_select_0".equals(tag)) {
          return new ActivityCourseSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOURSEWARE: {
        if ("layout/activity_courseware_0".equals(tag)) {
          return new ActivityCoursewareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_courseware is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCREATECOURSE: {
        if ("layout/activity_create_course_0".equals(tag)) {
          return new ActivityCreateCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_course is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCREATEFOLDER: {
        if ("layout/activity_create_folder_0".equals(tag)) {
          return new ActivityCreateFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_folder is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCROPIMAGE: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new ActivityCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFACESCAN: {
        if ("layout/activity_face_scan_0".equals(tag)) {
          return new ActivityFaceScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_scan is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFACEVERIFY: {
        if ("layout/activity_face_verify_0".equals(tag)) {
          return new ActivityFaceVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_verify is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINTERNATIONALSETTING: {
        if ("layout/activity_international_setting_0".equals(tag)) {
          return new ActivityInternationalSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_international_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYJOINCLASSCOURSE: {
        if ("layout/activity_join_class_course_0".equals(tag)) {
          return new ActivityJoinClassCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_class_course is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYJOINCLASSCOURSENEXT: {
        if ("layout/activity_join_class_course_next_0".equals(tag)) {
          return new ActivityJoinClassCourseNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_class_course_next is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLESSONSCLEAR: {
        if ("layout/activity_lessons_clear_0".equals(tag)) {
          return new ActivityLessonsClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lessons_clear is invalid. Received: " + tag);
      }
      // Ids 34 to 38 sit next to each other. If a view tagged for one login layout is passed with
      // another login layout's resource id, it reaches the wrong case and throws, because each
      // case accepts only its own tag.
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGIN2: {
        if ("layout/activity_login2_0".equals(tag)) {
          return new ActivityLogin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGIN3: {
        if ("layout/activity_login3_0".equals(tag)) {
          return new ActivityLogin3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login3 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGINBIND: {
        if ("layout/activity_login_bind_0".equals(tag)) {
          // component and view are passed through unchanged. This mapper neither inspects nor
          // replaces either one before constructing the binding.
          return new ActivityLoginBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_bind is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGINSMS: {
        if ("layout/activity_login_sms_0".equals(tag)) {
          return new ActivityLoginSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAIN: {
        // The round trip is closed for activity_main. getLayoutId("layout/activity_main_0")
        // returns R.layout.activity_main, and that resource id leads back to this case, where the
        // same string is required of the view.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMARKLAYOUT: {
        if ("layout/activity_mark_layout_0".equals(tag)) {
          return new ActivityMarkLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMODIFYINFO: {
        if ("layout/activity_modify_info_0".equals(tag)) {
          return new ActivityModifyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMODIFYUSERINFO: {
        if ("layout/activity_modify_user_info_0".equals(tag)) {
          return new ActivityModifyUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_user_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMORELANGUAGEVIEW: {
        if ("layout/activity_more_language_view_0".equals(tag)) {
          return new ActivityMoreLanguageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_language_view is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYCOURSEDETAIL: {
        if ("layout/activity_my_course_detail_0".equals(tag)) {
          return new ActivityMyCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYCOURSEDETAILITEM: {
        if ("layout/activity_my_course_detail_item_0".equals(tag)) {
          return new ActivityMyCourseDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course_detail_item is invalid. Received: " + tag);
      }
      // activity_my_text_book (46) and activity_my_text_book_detail (47) have tags that differ
      // only by the "_detail" part. Each case tests its own full literal, so a view inflated from
      // one cannot be bound as the other.
      case LAYOUT_ACTIVITYMYTEXTBOOK: {
        if ("layout/activity_my_text_book_0".equals(tag)) {
          return new ActivityMyTextBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_text_book is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYTEXTBOOKDETAIL: {
        if ("layout/activity_my_text_book_detail_0".equals(tag)) {
          return new ActivityMyTextBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_text_book_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYOTHERTOP: {
        if ("layout/activity_other_top_0".equals(tag)) {
          return new ActivityOtherTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_top is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPERSONMODIFYEMAIL: {
        if ("layout/activity_person_modify_email_0".equals(tag)) {
          return new ActivityPersonModifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_modify_email is invalid. Received: " + tag);
      }
      // This is the last case in this helper; (50 - 1) / 50 = 0. Ids from 51 upward are handled by
      // internalGetViewDataBinding1.
      case LAYOUT_ACTIVITYPERSONTEL: {
        if ("layout/activity_person_tel_0".equals(tag)) {
          return new ActivityPersonTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_tel is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. getDataBinder sends ids 1 to 50 to this helper,
    // and each of the fifty has a case above, so from that caller the switch returns or throws
    // first.
    return null;
  }

  /**
   * Creates the binding for internal layout ids 51 to 100 after checking the root view's
   * layout tag; returns null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Ids 51 through 100 each have exactly one case below, and (id - 1) / 50 = 1 for all of them.
    switch(internalId) {
      // Id 51, activity_person_tel_change, shares a name prefix with activity_person_tel (50) in
      // helper 0. The two tag literals differ as whole strings, so a view of one cannot pass the
      // other's check.
      case  LAYOUT_ACTIVITYPERSONTELCHANGE: {
        if ("layout/activity_person_tel_change_0".equals(tag)) {
          return new ActivityPersonTelChangeBindingImpl(component, view);
        }
        // The exception type lets callers tell a wrong tag from a missing one. A wrong tag gives
        // IllegalArgumentException here, while a missing tag gives getDataBinder's plain
        // RuntimeException. IllegalArgumentException extends RuntimeException, so a handler for
        // the latter catches both.
        throw new IllegalArgumentException("The tag for activity_person_tel_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEAREACODE: {
        if ("layout/activity_phone_area_code_0".equals(tag)) {
          return new ActivityPhoneAreaCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_area_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTIONVIEW: {
        if ("layout/activity_projection_view_0".equals(tag)) {
          return new ActivityProjectionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_projection_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRSCAN: {
        if ("layout/activity_qr_scan_0".equals(tag)) {
          return new ActivityQrScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCEMOVE: {
        if ("layout/activity_resource_move_0".equals(tag)) {
          return new ActivityResourceMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_move is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCEPERMIT: {
        if ("layout/activity_resource_permit_0".equals(tag)) {
          return new ActivityResourcePermitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_permit is invalid. Received: " + tag);
      }
      // activity_scan_qrcode (58) and activity_qr_scan (54) are two layouts with separate ids,
      // tags and binding classes. Both fall into this helper, since 53 / 50 and 57 / 50 are both
      // 1, but neither case accepts the other's tag.
      case  LAYOUT_ACTIVITYSCANQRCODE: {
        if ("layout/activity_scan_qrcode_0".equals(tag)) {
          return new ActivityScanQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCORELAYOUT: {
        if ("layout/activity_score_layout_0".equals(tag)) {
          return new ActivityScoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTGROWTH: {
        if ("layout/activity_select_growth_0".equals(tag)) {
          return new ActivitySelectGrowthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_growth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTREGION: {
        if ("layout/activity_select_region_0".equals(tag)) {
          return new ActivitySelectRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_region is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTSCHOOL: {
        if ("layout/activity_select_school_0".equals(tag)) {
          return new ActivitySelectSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTCLASSROOM: {
        if ("layout/activity_student_class_room_0".equals(tag)) {
          return new ActivityStudentClassRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_class_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTCOURSEHOME: {
        if ("layout/activity_student_course_home_0".equals(tag)) {
          return new ActivityStudentCourseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_course_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTDISCUSS: {
        if ("layout/activity_student_discuss_0".equals(tag)) {
          return new ActivityStudentDiscussBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_discuss is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTHOMEWORK: {
        if ("layout/activity_student_home_work_0".equals(tag)) {
          return new ActivityStudentHomeWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_home_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // The binding class name is the layout name in camel case, so apps_item_view becomes
      // AppsItemViewBindingImpl. The code names each class directly, so the correspondence has to
      // be kept by hand when a layout is renamed.
      case  LAYOUT_APPSITEMVIEW: {
        if ("layout/apps_item_view_0".equals(tag)) {
          return new AppsItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for apps_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSACTIVITYSELECTITEMLAYOUT: {
        if ("layout/class_activity_select_item_layout_0".equals(tag)) {
          return new ClassActivitySelectItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_activity_select_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSCOURSELIST: {
        if ("layout/class_courselist_0".equals(tag)) {
          return new ClassCourselistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_courselist is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSCOURSELISTGROUPITEM: {
        if ("layout/class_courselist_group_item_0".equals(tag)) {
          return new ClassCourselistGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_courselist_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSCOURSELISTITEM: {
        if ("layout/class_courselist_item_0".equals(tag)) {
          return new ClassCourselistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_courselist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSDETAILUSERITEMVIEWLAYOUT: {
        if ("layout/class_detail_user_item_view_layout_0".equals(tag)) {
          return new ClassDetailUserItemViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_detail_user_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSHEADITEM: {
        if ("layout/class_head_item_0".equals(tag)) {
          return new ClassHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSITEMLAYOUT: {
        if ("layout/class_item_layout_0".equals(tag)) {
          return new ClassItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSMEMBERITEMVIEWLAYOUT: {
        if ("layout/class_member_item_view_layout_0".equals(tag)) {
          return new ClassMemberItemViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_member_item_view_layout is invalid. Received: " + tag);
      }
      // class_item_layout (77) and classlist_item_layout (79) differ by one underscore. The exact
      // comparison keeps them apart, so the tag "layout/class_item_layout_0" is rejected here.
      case  LAYOUT_CLASSLISTITEMLAYOUT: {
        if ("layout/classlist_item_layout_0".equals(tag)) {
          return new ClasslistItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for classlist_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSECLASSSELECTITEM: {
        if ("layout/course_class_select_item_0".equals(tag)) {
          return new CourseClassSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_class_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSELISTITEMLAYOUT: {
        if ("layout/course_list_item_layout_0".equals(tag)) {
          return new CourseListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSESCOREINFOACTIVITY: {
        if ("layout/course_score_info_activity_0".equals(tag)) {
          return new CourseScoreInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_score_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSESEARCHACTIVITY: {
        if ("layout/course_search_activity_0".equals(tag)) {
          return new CourseSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSESELECTGROUPITEM: {
        if ("layout/course_select_group_item_0".equals(tag)) {
          return new CourseSelectGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_select_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSESELECTHEADITEM: {
        if ("layout/course_select_head_item_0".equals(tag)) {
          return new CourseSelectHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_select_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSESELECTLISTITEM: {
        if ("layout/course_select_list_item_0".equals(tag)) {
          return new CourseSelectListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_select_list_item is invalid. Received: " + tag);
      }
      // Underscore-free runs in the name stay whole. The tag is
      // "layout/coursemenuactivity_bookmarklistview_item_0" and the class is
      // CoursemenuactivityBookmarklistviewItemBindingImpl, so only the underscores mark where the
      // camel-case words begin.
      case  LAYOUT_COURSEMENUACTIVITYBOOKMARKLISTVIEWITEM: {
        if ("layout/coursemenuactivity_bookmarklistview_item_0".equals(tag)) {
          return new CoursemenuactivityBookmarklistviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coursemenuactivity_bookmarklistview_item is invalid. Received: " + tag);
      }
      // (88 - 1) / 50 = 1. For this layout the same three outcomes hold as everywhere: a new
      // binding, an IllegalArgumentException for a foreign tag, or, from getDataBinder, an earlier
      // RuntimeException for no tag.
      case  LAYOUT_DIALOGAPPUPDATE: {
        if ("layout/dialog_app_update_0".equals(tag)) {
          return new DialogAppUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWVERSION: {
        if ("layout/dialog_new_version_0".equals(tag)) {
          return new DialogNewVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
      }
      case  LAYOUT_DOWNLOADRECOURSEITEMLAYOUT: {
        if ("layout/download_recourse_item_layout_0".equals(tag)) {
          return new DownloadRecourseItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_recourse_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DOWNLOADRECOURSELAYOUT: {
        if ("layout/download_recourse_layout_0".equals(tag)) {
          return new DownloadRecourseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_recourse_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKACTIVITY: {
        if ("layout/feedbackactivity_0".equals(tag)) {
          return new FeedbackactivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedbackactivity is invalid. Received: " + tag);
      }
      // Fragment layouts are registered and checked exactly like activity layouts. The helper
      // knows nothing of where the view is hosted, only its internal id, here 93, and its tag.
      case  LAYOUT_FRAGMENTACTIVITY: {
        if ("layout/fragment_activity_0".equals(tag)) {
          return new FragmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYITEM: {
        if ("layout/fragment_activity_item_0".equals(tag)) {
          return new FragmentActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      // fragment_contact (96) and view_contact_fragment (159) use the same words in swapped order.
      // They are different layouts handled by helpers 1 and 3, because 95 / 50 = 1 and 158 / 50 =
      // 3.
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSE: {
        if ("layout/fragment_course_0".equals(tag)) {
          return new FragmentCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEITEM: {
        if ("layout/fragment_course_item_0".equals(tag)) {
          return new FragmentCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // This is the last case of helper 1: (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
    }
    // All fifty ids from 51 to 100 have cases above, so getDataBinder never gets this null for a
    // registered layout. Only a direct call with an id from another block would receive it.
    return null;
  }

  /**
   * Third block, ids 101 to 150, where (id - 1) / 50 = 2. The contract is the same as in the other
   * helpers: the first matching case returns a new binding or throws IllegalArgumentException, and
   * an id without a case yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Fifty cases follow, one for each id from 101 to 150.
    switch (internalId) {
          // (101 - 1) / 50 = 2, so this is the first case of this helper.
          case  LAYOUT_FRAGMENTRECOURSE: {
            if ("layout/fragment_recourse_0".equals(tag)) {
              return new FragmentRecourseBindingImpl(component, view);
            }
            // Worked message: suppose a view is tagged "layout/fragment_home_0" but looked up as
            // fragment_recourse. The exception text then reads "The tag for fragment_recourse is
            // invalid. Received: layout/fragment_home_0".
            throw new IllegalArgumentException("The tag for fragment_recourse is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECOURSEITEM: {
            if ("layout/fragment_recourse_item_0".equals(tag)) {
              return new FragmentRecourseItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recourse_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTUDY: {
            if ("layout/fragment_study_0".equals(tag)) {
              return new FragmentStudyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_study is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTEACHERCOURSEINFO: {
            if ("layout/fragment_teacher_course_info_0".equals(tag)) {
              return new FragmentTeacherCourseInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_teacher_course_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTEXTBOOK: {
            if ("layout/fragment_text_book_0".equals(tag)) {
              return new FragmentTextBookBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_text_book is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOOL: {
            if ("layout/fragment_tool_0".equals(tag)) {
              return new FragmentToolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
          }
          case  LAYOUT_GRIDPOPDIALOG: {
            if ("layout/grid_pop_dialog_0".equals(tag)) {
              return new GridPopDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_pop_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_GRIDPOPITEM: {
            if ("layout/grid_pop_item_0".equals(tag)) {
              return new GridPopItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_pop_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCLASSAPPLYLIST: {
            if ("layout/item_class_apply_list_0".equals(tag)) {
              return new ItemClassApplyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_apply_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMORELANGUAGE: {
            if ("layout/item_more_language_0".equals(tag)) {
              return new ItemMoreLanguageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_more_language is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTEXTBOOKCHAPTER: {
            if ("layout/item_text_book_chapter_0".equals(tag)) {
              return new ItemTextBookChapterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_text_book_chapter is invalid. Received: " + tag);
          }
          // The layout name itself begins with layout_, so the full tag reads
          // "layout/layout_item_bar_0". Every literal here has the shape "layout/" + layout name +
          // "_0", and this one is no exception.
          case  LAYOUT_LAYOUTITEMBAR: {
            if ("layout/layout_item_bar_0".equals(tag)) {
              return new LayoutItemBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPULLLIST: {
            if ("layout/layout_pull_list_0".equals(tag)) {
              return new LayoutPullListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pull_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LESSONCLEARPAGEITEM: {
            if ("layout/lesson_clear_page_item_0".equals(tag)) {
              return new LessonClearPageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for lesson_clear_page_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LESSONCLEARRECOURSEITEM: {
            if ("layout/lesson_clear_recourse_item_0".equals(tag)) {
              return new LessonClearRecourseItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for lesson_clear_recourse_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LESSONCLEARSECTIONITEM: {
            if ("layout/lesson_clear_section_item_0".equals(tag)) {
              return new LessonClearSectionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for lesson_clear_section_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LINEARLAYOUTITEMLAYOUT: {
            if ("layout/linearlayout_item_layout_0".equals(tag)) {
              return new LinearlayoutItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for linearlayout_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MAINTITLELAYOUT: {
            if ("layout/main_title_layout_0".equals(tag)) {
              return new MainTitleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_title_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MESSAGECHATTEXTCOPY: {
            if ("layout/message_chat_textcopy_0".equals(tag)) {
              return new MessageChatTextcopyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for message_chat_textcopy is invalid. Received: " + tag);
          }
          case  LAYOUT_MESSAGEPUBLICTITLE: {
            if ("layout/message_public_title_0".equals(tag)) {
              return new MessagePublicTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for message_public_title is invalid. Received: " + tag);
          }
          case  LAYOUT_MESSAGESYSACTIVITY: {
            if ("layout/message_sys_activity_0".equals(tag)) {
              return new MessageSysActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for message_sys_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MESSAGESYSMESSAGEITEM: {
            if ("layout/message_sys_messageitem_0".equals(tag)) {
              return new MessageSysMessageitemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for message_sys_messageitem is invalid. Received: " + tag);
          }
          case  LAYOUT_MYMESSAGEACTIVITY: {
            if ("layout/my_message_activity_0".equals(tag)) {
              return new MyMessageActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_message_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PERMISSIONSTOREHINTLAYOUT: {
            if ("layout/permission_store_hint_layout_0".equals(tag)) {
              return new PermissionStoreHintLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for permission_store_hint_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PROCONTENTVIEW: {
            if ("layout/pro_content_view_0".equals(tag)) {
              return new ProContentViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pro_content_view is invalid. Received: " + tag);
          }
          case  LAYOUT_REMINDVIEWLAYOUT: {
            if ("layout/remind_view_layout_0".equals(tag)) {
              return new RemindViewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for remind_view_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_RESOURCEPOPDIALOG: {
            if ("layout/resource_pop_dialog_0".equals(tag)) {
              return new ResourcePopDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for resource_pop_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_RESOURCEPOPITEM: {
            if ("layout/resource_pop_item_0".equals(tag)) {
              return new ResourcePopItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for resource_pop_item is invalid. Received: " + tag);
          }
          case  LAYOUT_RESOURCESEARCHACTIVITY: {
            if ("layout/resource_search_activity_0".equals(tag)) {
              return new ResourceSearchActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for resource_search_activity is invalid. Received: " + tag);
          }
          // school_select_list_item (130), activity_select_school (62) and view_select_school_view
          // (222) are three layouts. They land in helpers 2, 1 and 4 (129 / 50, 61 / 50, 221 /
          // 50), each with its own tag.
          case  LAYOUT_SCHOOLSELECTLISTITEM: {
            if ("layout/school_select_list_item_0".equals(tag)) {
              return new SchoolSelectListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for school_select_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SECTIONITEM: {
            if ("layout/section_item_0".equals(tag)) {
              return new SectionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTGROWTHLISTITEM: {
            if ("layout/select_growth_list_item_0".equals(tag)) {
              return new SelectGrowthListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_growth_list_item is invalid. Received: " + tag);
          }
          // Every case ends in either a return or a throw. Control therefore never falls through
          // from one case into the next, even though no break statements are written.
          case  LAYOUT_SPLASHACTIVITY: {
            if ("layout/splash_activity_0".equals(tag)) {
              return new SplashActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_TABVIEWLAYOUT: {
            if ("layout/tab_view_layout_0".equals(tag)) {
              return new TabViewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tab_view_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_TITLELAYOUT: {
            if ("layout/title_layout_0".equals(tag)) {
              return new TitleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOPLAYERCONTROLS: {
            if ("layout/video_player_controls_0".equals(tag)) {
              return new VideoPlayerControlsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_player_controls is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOPLAYERLAYOUT: {
            if ("layout/video_player_layout_0".equals(tag)) {
              return new VideoPlayerLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_player_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWACTIVITYCLASSLISTITEM: {
            if ("layout/view_activity_class_list_item_0".equals(tag)) {
              return new ViewActivityClassListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_class_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWACTIVITYFRAGMENTITEM: {
            if ("layout/view_activity_fragment_item_0".equals(tag)) {
              return new ViewActivityFragmentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_fragment_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWACTIVITYFRAGMENTLISTCHILDITEM: {
            if ("layout/view_activity_fragment_list_child_item_0".equals(tag)) {
              return new ViewActivityFragmentListChildItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_fragment_list_child_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWACTIVITYFRAGMENTLISTGROUPITEM: {
            if ("layout/view_activity_fragment_list_group_item_0".equals(tag)) {
              return new ViewActivityFragmentListGroupItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_fragment_list_group_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWACTIVITYTEALISTITEM: {
            if ("layout/view_activity_tea_list_item_0".equals(tag)) {
              return new ViewActivityTeaListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_tea_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWACTIVITYTYPELISTITEM: {
            if ("layout/view_activity_type_list_item_0".equals(tag)) {
              return new ViewActivityTypeListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_type_list_item is invalid. Received: " + tag);
          }
          // activity_chat (8), fragment_chat (95) and view_chat_message_list (144) land in helpers
          // 0, 1 and 2. Layouts with related names can be spread across helpers, since only the
          // internal id decides placement.
          case  LAYOUT_VIEWCHATMESSAGELIST: {
            if ("layout/view_chat_message_list_0".equals(tag)) {
              return new ViewChatMessageListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_chat_message_list is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCLASSALLAPPLY: {
            if ("layout/view_class_all_apply_0".equals(tag)) {
              return new ViewClassAllApplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_all_apply is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCLASSAPPLYLIST: {
            if ("layout/view_class_apply_list_0".equals(tag)) {
              return new ViewClassApplyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_apply_list is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCLASSCOURSELIST: {
            if ("layout/view_class_courselist_0".equals(tag)) {
              return new ViewClassCourselistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_courselist is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCLASSCOURSELISTGRIDITEM: {
            if ("layout/view_class_courselist_grid_item_0".equals(tag)) {
              return new ViewClassCourselistGridItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_courselist_grid_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCLASSDETAILEXITCLASS: {
            if ("layout/view_class_detail_exit_class_0".equals(tag)) {
              return new ViewClassDetailExitClassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_detail_exit_class is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCLASSDETAILINFO: {
            // A null tag would compare unequal here. In practice getDataBinder throws for a null
            // tag before any helper runs, so this helper only receives non-null tags from that
            // caller.
            if ("layout/view_class_detail_info_0".equals(tag)) {
              return new ViewClassDetailInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_class_detail_info is invalid. Received: " + tag);
          }
    }
    // With ids 101 to 150 all covered above, this null is reached only for an id from outside this
    // block.
    return null;
  }

  /**
   * Creates the binding for layout IDs 151 to 200 after checking the layout tag;
   * returns null for any other ID.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Ids 151 to 200, where (id - 1) / 50 = 3. There are fifty cases, one per id.
    switch(internalId) {
      // (151 - 1) / 50 = 3, so this is the first case of this helper.
      case LAYOUT_VIEWCLASSDETAILPERSONLAYOUT: {
        if ("layout/view_class_detail_person_layout_0".equals(tag)) {
          return new ViewClassDetailPersonLayoutBindingImpl(component, view);
        }
        // The layout name in the message is a literal written next to the case, not derived from
        // internalId. It stays accurate only while the literal and the case label name the same
        // layout.
        throw new IllegalArgumentException("The tag for view_class_detail_person_layout is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCLASSDETAILS: {
        if ("layout/view_class_details_0".equals(tag)) {
          return new ViewClassDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_class_details is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCLASSMEMBERRECYCLER: {
        if ("layout/view_class_member_recycler_0".equals(tag)) {
          return new ViewClassMemberRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_class_member_recycler is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCLASSMEMBERSORT: {
        if ("layout/view_class_member_sort_0".equals(tag)) {
          return new ViewClassMemberSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_class_member_sort is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCLASSES: {
        if ("layout/view_classes_0".equals(tag)) {
          return new ViewClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_classes is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCLEARBOOK: {
        if ("layout/view_clear_book_0".equals(tag)) {
          return new ViewClearBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clear_book is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCLEARBOOKCACHE: {
        if ("layout/view_clear_book_cache_0".equals(tag)) {
          return new ViewClearBookCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clear_book_cache is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCOMPLETECOURSEVIEW: {
        if ("layout/view_complete_course_view_0".equals(tag)) {
          return new ViewCompleteCourseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_complete_course_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCONTACTFRAGMENT: {
        if ("layout/view_contact_fragment_0".equals(tag)) {
          return new ViewContactFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contact_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCOURSECLASSSELECT: {
        if ("layout/view_course_class_select_0".equals(tag)) {
          return new ViewCourseClassSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_class_select is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCOURSEFRAGMENT: {
        if ("layout/view_course_fragment_0".equals(tag)) {
          return new ViewCourseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_fragment is invalid. Received: " + tag);
      }
      // view_course_home_bottom_tab (162) and view_main_bottom_tab (187) are both in this helper,
      // since 161 / 50 and 186 / 50 are both 3. They remain separate cases with separate tags and
      // binding classes.
      case LAYOUT_VIEWCOURSEHOMEBOTTOMTAB: {
        if ("layout/view_course_home_bottom_tab_0".equals(tag)) {
          return new ViewCourseHomeBottomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_home_bottom_tab is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCOURSEHOMEFRAGMENTCONTENT: {
        if ("layout/view_course_home_fragment_content_0".equals(tag)) {
          return new ViewCourseHomeFragmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_home_fragment_content is invalid. Received: " + tag);
      }
      // view_course_search (164) is a different layout from course_search_activity (83). They go
      // to helpers 3 and 1, since 163 / 50 = 3 and 82 / 50 = 1.
      case LAYOUT_VIEWCOURSESEARCH: {
        if ("layout/view_course_search_0".equals(tag)) {
          return new ViewCourseSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_search is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCOURSESELECTFORM: {
        if ("layout/view_course_select_form_0".equals(tag)) {
          return new ViewCourseSelectFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_select_form is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCOURSESELECTGRIDITEM: {
        if ("layout/view_course_select_grid_item_0".equals(tag)) {
          return new ViewCourseSelectGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_select_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCOURSEVIEWPAGER: {
        if ("layout/view_course_viewpager_0".equals(tag)) {
          return new ViewCourseViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_viewpager is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCREATECOURSE: {
        if ("layout/view_create_course_0".equals(tag)) {
          return new ViewCreateCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_create_course is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWCREATECOURSEGRIDITEM: {
        if ("layout/view_create_course_grid_item_0".equals(tag)) {
          return new ViewCreateCourseGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_create_course_grid_item is invalid. Received: " + tag);
      }
      // The literal must be typed out in full. The compiler checks the class and constant names
      // but not this string, so a mistyped literal would make every view of this layout throw at
      // bind time instead of failing to build.
      case LAYOUT_VIEWFRAGMENTACTIVITYCLASSCONTENTVIEW: {
        if ("layout/view_fragment_activity_class_content_view_0".equals(tag)) {
          return new ViewFragmentActivityClassContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_class_content_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWFRAGMENTACTIVITYLISTFILTER: {
        if ("layout/view_fragment_activity_listfilter_0".equals(tag)) {
          return new ViewFragmentActivityListfilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_listfilter is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWFRAGMENTACTIVITYSELECTVIEW: {
        if ("layout/view_fragment_activity_select_view_0".equals(tag)) {
          return new ViewFragmentActivitySelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_select_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWFRAGMENTACTIVITYTEACONTENTVIEW: {
        if ("layout/view_fragment_activity_tea_content_view_0".equals(tag)) {
          return new ViewFragmentActivityTeaContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_tea_content_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWFRAGMENTACTIVITYTYPECONTENTVIEW: {
        if ("layout/view_fragment_activity_type_content_view_0".equals(tag)) {
          return new ViewFragmentActivityTypeContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_type_content_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWFRAGMENTMESSAGE: {
        if ("layout/view_fragment_message_0".equals(tag)) {
          return new ViewFragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_message is invalid. Received: " + tag);
      }
      // view_fragment_recourse (176) and fragment_recourse (101) are distinct entries. 175 / 50 =
      // 3 puts the first here, while 100 / 50 = 2 puts the second in helper 2.
      case LAYOUT_VIEWFRAGMENTRECOURSE: {
        if ("layout/view_fragment_recourse_0".equals(tag)) {
          return new ViewFragmentRecourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_recourse is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWFRAGMENTRESOURCETEACONTENTVIEW: {
        if ("layout/view_fragment_resource_tea_content_view_0".equals(tag)) {
          return new ViewFragmentResourceTeaContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_resource_tea_content_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWFRAGMENTRESOURCETYPECONTENTVIEW: {
        if ("layout/view_fragment_resource_type_content_view_0".equals(tag)) {
          return new ViewFragmentResourceTypeContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_resource_type_content_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOMEFRAGMENTPOPCONTENT: {
        if ("layout/view_home_fragment_pop_content_0".equals(tag)) {
          return new ViewHomeFragmentPopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_fragment_pop_content is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOMEPOPLISTITEM: {
        if ("layout/view_home_pop_list_item_0".equals(tag)) {
          return new ViewHomePopListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_pop_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWJOINCLASSCOURSENEXT: {
        if ("layout/view_join_class_course_next_0".equals(tag)) {
          return new ViewJoinClassCourseNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_join_class_course_next is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWLESSONSCLEAR: {
        if ("layout/view_lessons_clear_0".equals(tag)) {
          return new ViewLessonsClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lessons_clear is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWLOADCOURSEPLAYER: {
        if ("layout/view_load_course_player_0".equals(tag)) {
          return new ViewLoadCoursePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_load_course_player is invalid. Received: " + tag);
      }
      // view_login (184) is not activity_login (34). A view tagged "layout/activity_login_0" would
      // be rejected here if passed with view_login's resource id.
      case LAYOUT_VIEWLOGIN: {
        if ("layout/view_login_0".equals(tag)) {
          return new ViewLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWLOGIN2: {
        if ("layout/view_login2_0".equals(tag)) {
          return new ViewLogin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login2 is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWLOGIN3: {
        if ("layout/view_login3_0".equals(tag)) {
          return new ViewLogin3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login3 is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMAINBOTTOMTAB: {
        if ("layout/view_main_bottom_tab_0".equals(tag)) {
          return new ViewMainBottomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_bottom_tab is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMAINFRAGMENTCONTENT: {
        if ("layout/view_main_fragment_content_0".equals(tag)) {
          return new ViewMainFragmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_fragment_content is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMARKACTIVITY: {
        if ("layout/view_mark_activity_0".equals(tag)) {
          return new ViewMarkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mark_activity is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMODIFYINFO: {
        if ("layout/view_modify_info_0".equals(tag)) {
          return new ViewModifyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_modify_info is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMORELANGAUGE: {
        if ("layout/view_more_langauge_0".equals(tag)) {
          return new ViewMoreLangaugeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_langauge is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMYAPPPOP: {
        if ("layout/view_my_app_pop_0".equals(tag)) {
          return new ViewMyAppPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_app_pop is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMYCOURSEDETAIL: {
        if ("layout/view_my_course_detail_0".equals(tag)) {
          return new ViewMyCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_detail is invalid. Received: " + tag);
      }
      // view_my_course_score_info (194) and view_my_course_score_info_item (195) are adjacent ids
      // in the same helper, each with its own full tag and binding class.
      case LAYOUT_VIEWMYCOURSESCOREINFO: {
        if ("layout/view_my_course_score_info_0".equals(tag)) {
          return new ViewMyCourseScoreInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_score_info is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMYCOURSESCOREINFOITEM: {
        if ("layout/view_my_course_score_info_item_0".equals(tag)) {
          return new ViewMyCourseScoreInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_score_info_item is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMYFRAGMENTAPP: {
        if ("layout/view_my_fragment_app_0".equals(tag)) {
          return new ViewMyFragmentAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_app is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMYFRAGMENTBANNERITEM: {
        if ("layout/view_my_fragment_banner_item_0".equals(tag)) {
          return new ViewMyFragmentBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_banner_item is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMYFRAGMENTGRADE: {
        if ("layout/view_my_fragment_grade_0".equals(tag)) {
          return new ViewMyFragmentGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_grade is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMYFRAGMENTJOIN: {
        if ("layout/view_my_fragment_join_0".equals(tag)) {
          return new ViewMyFragmentJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_join is invalid. Received: " + tag);
      }
      // This is the last case of helper 3: (200 - 1) / 50 = 3.
      case LAYOUT_VIEWMYFRAGMENTLISTCHILD: {
        if ("layout/view_my_fragment_list_child_0".equals(tag)) {
          return new ViewMyFragmentListChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_list_child is invalid. Received: " + tag);
      }
    }
    // Ids 151 to 200 all have cases above, so this null is only seen by a call made with an id
    // from outside this block.
    return null;
  }

  // Generated binder mapper. Layout ids 201-246 are bound by internalGetViewDataBinding4;
  // lower ranges are bound by internalGetViewDataBinding0 to internalGetViewDataBinding3.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Last block: ids 201 to 246, where (id - 1) / 50 = 4. There are forty-six cases, one per id.
    switch(internalId) {
      // (201 - 1) / 50 = 4, so this is the first case of this helper.
      case  LAYOUT_VIEWMYFRAGMENTLISTGROUP: {
        if ("layout/view_my_fragment_list_group_0".equals(tag)) {
          return new ViewMyFragmentListGroupBindingImpl(component, view);
        }
        // Nothing is constructed before the throw, so a rejected tag leaves no half-built binding
        // behind.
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
      // view_study_item (224) and view_study_list_item (225) differ by "_list" in the middle of
      // the name. The exact comparison keeps each case to its own layout.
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
      // (228 - 1) / 50 = 4. The case is picked purely from the internal id, and the literal only
      // confirms that the view was inflated from this layout.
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
      // view_top_select (242) and view_text_book_top_select (237) end in the same words. Both are
      // in this helper, but each matches only its complete tag.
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
      // The three window_ layouts take ids 244 to 246 and are the last three cases of this helper.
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
      // This is the highest id of all: (246 - 1) / 50 = 4, the last case overall.
      case  LAYOUT_WINDOWTEACHERCOURSEHOME: {
        if ("layout/window_teacher_course_home_0".equals(tag)) {
          return new WindowTeacherCourseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_teacher_course_home is invalid. Received: " + tag);
      }
    }
    // This is also the result for any id from 247 to 250 passed here directly, since the block
    // arithmetic would route such ids to this helper but no case exists for them.
    return null;
  }

  /**
   * Finds the internal id, insists on a tag for known layouts, and delegates to the helper for
   * that id's block of fifty. Returns null for a layout this mapper does not register. Throws
   * RuntimeException for an untagged view of a known layout. The helper throws
   * IllegalArgumentException when the tag belongs to a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, so an unregistered layout yields 0
    // here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout is registered. A result of 0 skips to the null at the end
    // without reading the tag, so an untagged view of an unknown layout gets null, not an
    // exception.
    if(localizedLayoutId > 0) {
      // The view must be non-null for a registered layout, since its tag is read here without a
      // check. The tag is read once and the same object is handed to the helper.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here before any helper runs. A non-null but wrong tag gets past this
        // point and fails inside the helper instead.
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBindingN handles a block of 50 layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50. For example, activity_chat has internal id 8, and (8 - 1) / 50 = 0.
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100. For example, dialog_app_update is 88, and 87 / 50 = 1.
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150. For example, video_player_layout is 137, and 136 / 50 = 2.
        case  2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200. For example, view_login is 184, and 183 / 50 = 3.
        case  3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 246. For example, window_teacher_course_home is 246, and 245 / 50 = 4. A
        // quotient of 5 or more has no case and drops out of the switch to the final return.
        case  4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is the shared exit for unregistered layouts and for any quotient the switch above does
    // not list.
    return null;
  }

  /**
   * Form for a layout given as several root views. It returns null for a null or empty array and
   * also for every layout, registered or not. For a registered layout it first requires the first
   * view to carry a tag and throws RuntimeException if it does not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below is never read from an empty array, which would
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view form: 0 means the layout is not registered
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the other entries are not looked at. views[0]
      // must be non-null when the layout is registered.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so even a tagged view of a registered layout receives null
    // from this form.
    return null;
  }

  /**
   * Reverse of the tag checks: takes a tag string such as "layout/activity_main_0" and returns the
   * R.layout id of that layout. Returns 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 before the table is touched. So a call with null does not trigger
    // initialisation of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The lookup uses String.equals, so the full tag is needed. "activity_main" without the
    // "layout/" prefix and "_0" suffix finds nothing here and gives 0 overall. This first read of
    // sKeys is what runs InnerLayoutIdLookup's static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int. Testing for null first keeps tmpVal from being unboxed while
    // null, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id in InnerBrLookup, or null for any id
   * outside 0 to 31. For example, 16 gives "name" and 32 gives null. The first call runs
   * InnerBrLookup's static block.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null reaches the caller as is, with
    // no default substituted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to be used alongside this one. Here there is exactly one: the base
   * adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; nothing here keeps or reuses it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so its static block runs only when sKeys is first read. In this
   * file that happens only in getLayoutId, so initialising the outer class does not build this
   * map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 246 is an initial capacity hint equal to the number of tags below. HashMap rounds its table
     * to a power of two and grows it as entries pass three quarters of that size. This affects
     * only memory and speed, not which values lookups return.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(246);

    static {
      // Keys are the exact tag strings the helpers compare against, and values are the same
      // resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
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
      sKeys.put("layout/activity_login2_0", R.layout.activity_login2);
      sKeys.put("layout/activity_login3_0", R.layout.activity_login3);
      sKeys.put("layout/activity_login_bind_0", R.layout.activity_login_bind);
      sKeys.put("layout/activity_login_sms_0", R.layout.activity_login_sms);
      // For activity_main, the value here and the key in INTERNAL_LAYOUT_ID_LOOKUP are both
      // R.layout.activity_main. That is why getLayoutId's answer can be passed straight into
      // getDataBinder and reach internal id 39.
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
      // These neighbouring entries belong to layouts that getDataBinder sends to different
      // helpers, internal ids 50 and 51. This map holds only tags and resource ids, so the split
      // between helpers does not affect it.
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
      sKeys.put("layout/download_recourse_item_layout_0", R.layout.download_recourse_item_layout);
      sKeys.put("layout/download_recourse_layout_0", R.layout.download_recourse_layout);
      // Key and value keep the file name feedbackactivity unchanged. The key is the same literal
      // the case for internal id 92 compares against.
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
      // Last of the 246 puts. A repeated key anywhere above would have replaced the earlier value
      // rather than adding an entry, so each tag maps to one resource id.
      sKeys.put("layout/window_teacher_course_home_0", R.layout.window_teacher_course_home);
    }
  }

  // Maps binding variable ids to their names.
  private static class InnerBrLookup {
    /**
     * 32 is the initial capacity and also the number of entries below, ids 0 to 31.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 maps to "_all". Names are stored exactly as written, including case, so "studentID"
      // and "telphone" come back spelled that way.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "avatar");
      sKeys.put(3, "checked");
      sKeys.put(4, "classInfo");
      sKeys.put(5, "classes");
      sKeys.put(6, "click");
      sKeys.put(7, "email");
      sKeys.put(8, "growth");
      sKeys.put(9, "isLast");
      sKeys.put(10, "isStu");
      // item and itemData are separate ids, 11 and 12. convertBrIdToString returns exactly the
      // string for the id it is given.
      sKeys.put(11, "item");
      sKeys.put(12, "itemData");
      sKeys.put(13, "last");
      sKeys.put(14, "loginSms");
      sKeys.put(15, "me");
      sKeys.put(16, "name");
      sKeys.put(17, "personModel");
      sKeys.put(18, "progress");
      sKeys.put(19, "role");
      sKeys.put(20, "self");
      sKeys.put(21, "sex");
      sKeys.put(22, "sort");
      sKeys.put(23, "student");
      sKeys.put(24, "studentID");
      sKeys.put(25, "tea");
      sKeys.put(26, "telphone");
      sKeys.put(27, "title");
      sKeys.put(28, "titleIconVO");
      sKeys.put(29, "type");
      sKeys.put(30, "unReadMessageNumber");
      // 31 is the highest id, so convertBrIdToString(31) returns "userName" and every larger id
      // returns null.
      sKeys.put(31, "userName");
    }
  }
}
