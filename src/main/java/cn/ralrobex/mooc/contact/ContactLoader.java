/*
 * Keeps one shared loader that fetches a class's contact list, turns its groups and users into a
 * ContactModel, stores it in ACache under the login name and reports the outcome. requestContacts
 * first publishes whatever getContact can restore from memory or cache, then cancels any pending
 * call to the same URL and runs a GET with syncExecute. A successful response goes through
 * handleResponse, which rebuilds the model, caches it and broadcasts the contact action.
 * handleSucceed or handleFail then pass the result to ContactEvent and the single registered
 * callback.
 */
package cn.ralrobex.mooc.contact;

import android.content.Context;
import android.content.Intent;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.contact.model.ContactGroup;
import cn.ralrobex.mooc.contact.model.ContactModel;
import cn.ralrobex.mooc.contact.model.ContactUser;
import cn.ralrobex.mooc.loader.BaseLoader;
import cn.ralrobex.mooc.util.StringUtil;

import java.io.IOException;
import java.util.Collections;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.afinal.simplecache.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.core.UserInfo;

import tencent.im.event.ContactEvent;

public class ContactLoader extends BaseLoader {
    private ContactModel mContact;
    /**
     * Holds one listener at a time; each setContactLoaderCallback call replaces the previous one.
     */
    public ContactLoaderCallback mCallback;
    public static ContactLoader mLoader;

    private ContactLoader(Context context) {
        super(context);
        mContact = ContactModel.getContactModel();
    }

    public static ContactLoader getLoader(Context context) {
        if (mLoader == null) {
            // The application context is stored, so the shared loader does not keep an activity
            // alive.
            mLoader = new ContactLoader(context.getApplicationContext());
        }
        return mLoader;
    }

    public void setContactLoaderCallback(ContactLoaderCallback callback) {
        mCallback = callback;
    }

    public void requestContacts(int classId) {
        // 更新通讯录
        getContact();
        // Publishes the restored model before the network call, so listeners see cached contacts
        // even if the request fails.
        ContactEvent.contactEvent().update(mContact);
        String url = String.format("%s/message/getSelPeopleList/%s", BACKEND_SERVICE_HOST, classId);
        // Drops any pending call to the same class URL before the new request starts.
        OldHttpUtils.cancelRequestCall(url);
        OldHttpUtils.getCall(url)
                .syncExecute(new RequestCall.RequestCallback() {
                    @Override
                    public void onFailed(RequestException e) {
                        handleFail();
                    }

                    @Override
                    public void onSucceeded(RequestCall.ResponseResult results) {
                        try {
                            if (handleResponse(results.getData())) {
                                handleSucceed();
                            } else {
                                handleFail();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            handleFail();
                        }
                    }
                });
    }

    /**
     * When no model is held, it loads the cached one for this login name; when the model exists
     * but has no users, it copies the four cached collections into it, so code already holding
     * that object sees the data. With no cache entry, it returns whatever was held, possibly null.
     */
    public ContactModel getContact() {
        if (mContact == null) {
            String userName = Session.session().getAccount().getLoginName();
            Object object = ACache.get(mContext).getAsObject(userName + "_contact");
            if (object != null) {
                mContact = (ContactModel) object;
            }
        } else if (mContact.getUsernameMapUser().size() == 0) {
            String userName = Session.session().getAccount().getLoginName();
            Object object = ACache.get(mContext).getAsObject(userName + "_contact");
            if (object != null) {
                ContactModel model = (ContactModel) object;
                mContact.set_usernameMapUser(model.get_usernameMapUser());
                mContact.setGroupMap(model.getGroupMap());
                mContact.setGroups(model.getGroups());
                mContact.setUsernameMapUser(model.getUsernameMapUser());
            }
        }
        return mContact;
    }

    @Override
    public boolean handleResponse(String data) {
        try {
            if (StringUtil.isEmpty(data))
                return false;
            // A new model replaces the old one before parsing, so references handed out earlier
            // keep the old data; if parsing throws later, this partly filled model stays and false
            // is returned.
            mContact = new ContactModel();
            int superAdminUserID = Session.session().getAccount().getUserID();

            JSONObject json = new JSONObject(data);
            // getJSONArray throws when either key is missing, which ends in a false return.
            JSONArray groups = json.getJSONArray("groups");
            JSONArray users = json.getJSONArray("users");
            // 第一个分组为：我的班级>班级

            ContactGroup group = new ContactGroup();
            group.setName(ResourceUtils.getString(MainApplication.getInstance(), R.string.class_group));
            // The built-in class group uses ID -1, so the sort below places it ahead of every
            // group with a larger ID.
            group.setGroupID(-1);
            group.setGroupType(-1);
            // 填充分组数据
            mContact.addGroup(group);
            for (int i = 0; i < groups.length(); i++) {
                JSONObject item = groups.getJSONObject(i);
                group = new ContactGroup();
                group.setGroupID(item.optInt("contactGroupID", -1));
                group.setGroupType(item.optInt("groupType", -1));
                group.setName(item.optString("name"));
                mContact.addGroup(group);
            }

            int userID;
            ContactUser user;
            // 填充用户数据
            for (int j = 0; j < users.length(); j++) {
                JSONObject item = users.getJSONObject(j);

                // Entries without a userID get -1 and are kept, unless the logged-in user's ID is
                // also -1.
                userID = item.optInt("userID", -1);

                // 跳过当前登录用户自己
                if (userID != superAdminUserID) {
                    user = new ContactUser();
                    user.setGroupID(item.optInt("groupID", -1));
                    user.setName(item.optString("name"));
                    user.setStudentID(item.optString("studentID"));
                    user.setUserName(item.optString("userName"));
                    user.setAvatar(item.optString("avatar"));
                    user.setUserID(userID);

                    // When the server sends no role, it comes from the group ID: for example,
                    // group 5 gives ROLE_STU, group 2 gives ROLE_TEA, and group 1 or a missing
                    // group (-1) gives 1.
                    int userGroupe = item.optInt("role", -1);
                    if (userGroupe == -1) {
                        if (user.getGroupID() > 2) {
                            userGroupe = UserInfo.ROLE_STU;
                        } else if (user.getGroupID() == 2) {
                            userGroupe = UserInfo.ROLE_TEA;
                        } else {
                            userGroupe = 1;// 除了学生和老师，其它都是管理员
                        }
                    }
                    user.setRole(userGroupe);

                    String sex = item.optString("sex");
                    // optString returns an empty string for a missing key, so users with no sex
                    // field are stored as 1, like "1"; any other value gives 0.
                    user.setSex(sex.equals("") || sex.equals("1") ? 1 : 0);

                    mContact.addGroupUser(user.getGroupID(), user);
                }
            }

            // Sorts the groups by ascending group ID, subtracting one ID from the other.
            Collections.sort(mContact.getGroups(), (lhs, rhs) -> lhs.getGroupID() - rhs.getGroupID());

            // 更新缓存数据
            String userName = Session.session().getAccount().getLoginName();
            // The old entry is removed before the rebuilt model is stored under the same key.
            ACache.get(mContext).remove(userName + "_contact");
            ACache.get(mContext).put(userName + "_contact", mContact);

            // 发送通讯录更新的通知
            mContext.sendBroadcast(new Intent("contact"));
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void handleSucceed() {
        // Listeners receive the freshly parsed model, which replaces the cached one published at
        // the start of requestContacts.
        ContactEvent.contactEvent().update(mContact);
        if (mCallback != null) {
            mCallback.onRequestContactSuccessed(mContact);
        }
    }

    @Override
    public void handleFail() {
        if (mCallback != null) {
            mCallback.onRequestContactFailed();
        }
    }

    @Override
    public void handleCancel() {
    }

    @Override
    public void handleDestroy() {
    }


    /**
     * Implemented by screens that show contacts; only the most recently set implementation is
     * called.
     */
    public interface ContactLoaderCallback {
        void onRequestContactSuccessed(ContactModel contact);

        void onRequestContactFailed();
    }
}
