package cn.ralrobex.mooc;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps binding variable ids to their names.
  private static class InnerBrLookup {
    /**
     * Capacity 32 matches the 32 entries below, ids 0 through 31, so filling never grows the
     * arrays. Looking up any other id returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Keys go in ascending order, so each put appends to SparseArray's sorted keys without
      // shifting.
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
      sKeys.put(31, "userName");
    }
  }
}
