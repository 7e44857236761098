/*
 * Saves and reads the user name in its own "user_info" preferences file instead of the shared
 * config file; getUserName returns null until saveUser has run.
 */
package cn.ralrobex.common.utils;

import android.content.Context;

public class UserInfoSave {
    private static final String USER_INFO="user_info";
    private static final String USER_NAME="user_name";

    public static void saveUser(Context context,String userName){
        PreferencesUtils.getSharedPreferences(context,USER_INFO).edit().putString(USER_NAME,userName).apply();
    }

    public static String getUserName(Context context){
        return PreferencesUtils.getSharedPreferences(context,USER_INFO).getString(USER_NAME,null);
    }
}
