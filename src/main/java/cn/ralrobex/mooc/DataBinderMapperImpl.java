package cn.ralrobex.mooc;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps layouts of this package to small int codes, one per layout name, held as private
 * compile-time constants. INTERNAL_LAYOUT_ID_LOOKUP holds int-to-int pairs in a SparseIntArray,
 * which avoids boxing each key and value. Everything here is static, so it is shared by all
 * instances and set up once when the class loads. The constants are private, so their values can
 * only be relied on inside this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, and that is a rule to keep. Zero is what SparseIntArray hands
   * back for an absent key, so a constant of 0 could not be told apart from "not found". Every
   * value must also be distinct, or two layouts would read as the same one once looked up. The
   * values run without gaps from 1 to 246, one per layout name. The number carries no meaning
   * beyond identity, but the contiguous range is what lets the array capacity below equal the
   * highest value.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACTIVETEXTBOOK = 2;

  private static final int LAYOUT_ACTIVITYACTIVETEXTBOOKCONFIRM = 3;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYCAPTUREIMAGE = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 7;

  private static final int LAYOUT_ACTIVITYCHAT = 8;

  private static final int LAYOUT_ACTIVITYCLASSDETAILLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYCLASSDETAILS = 10;

  private static final int LAYOUT_ACTIVITYCLASSJOINEXITAPPLYLIST = 11;

  private static final int LAYOUT_ACTIVITYCLASSJOINEXITHANDLE = 12;

  private static final int LAYOUT_ACTIVITYCLASSESLAYOUT = 13;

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

  private static final int LAYOUT_ACTIVITYLOGIN = 34;

  private static final int LAYOUT_ACTIVITYLOGIN2 = 35;

  private static final int LAYOUT_ACTIVITYLOGIN3 = 36;

  private static final int LAYOUT_ACTIVITYLOGINBIND = 37;

  private static final int LAYOUT_ACTIVITYLOGINSMS = 38;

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

  private static final int LAYOUT_ACTIVITYPERSONTEL = 50;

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

  private static final int LAYOUT_FRAGMENTMINE = 100;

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

  private static final int LAYOUT_VIEWMORELANGAUGE = 191;

  private static final int LAYOUT_VIEWMYAPPPOP = 192;

  private static final int LAYOUT_VIEWMYCOURSEDETAIL = 193;

  private static final int LAYOUT_VIEWMYCOURSESCOREINFO = 194;

  private static final int LAYOUT_VIEWMYCOURSESCOREINFOITEM = 195;

  private static final int LAYOUT_VIEWMYFRAGMENTAPP = 196;

  private static final int LAYOUT_VIEWMYFRAGMENTBANNERITEM = 197;

  private static final int LAYOUT_VIEWMYFRAGMENTGRADE = 198;

  private static final int LAYOUT_VIEWMYFRAGMENTJOIN = 199;

  private static final int LAYOUT_VIEWMYFRAGMENTLISTCHILD = 200;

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
   * This is the highest constant, and the capacity of INTERNAL_LAYOUT_ID_LOOKUP is set to match
   * it. A new layout constant should take the next free number, 247, and the capacity should be
   * raised to the new count. Renumbering existing entries is safe only if every place that
   * compares against these values is changed in the same step. These are compile-time constants,
   * so their values are copied into any code that uses them.
   */
  private static final int LAYOUT_WINDOWTEACHERCOURSEHOME = 246;

  /**
   * Capacity 246 equals the number of LAYOUT_ constants above, so all of them fit without the
   * array having to grow. The capacity is only a starting size; a SparseIntArray grows on put(),
   * so adding entries past 246 still works. Keep the number in step with the constant count
   * anyway, so the sizing stays exact. SparseIntArray.get(key) returns 0 for a missing key, and no
   * constant here is 0, so a 0 result can only mean the key was never entered. Keys are kept
   * sorted and looked up by binary search, so a lookup costs O(log n). For 246 entries that is
   * about 8 comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(246);

}
