package services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * The account of the session: login name, password (as sent to the server, MD5), token,
 * organisation and user. It is Serializable because Session keeps it in a file and BaseActivity
 * puts it in the saved instance state.
 *
 * JSON of a login result (see parseJson): the user's fields at the top level (userID, userName,
 * name, role, sex, email, telphone, avatar, studentID, registerMode, permission, ...), plus
 * "loginName", "token", "unionId", "certified", "org": {"id", "name", "logo"} and "pushIDs": [..].
 */
public class Account implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The organisation (school) of the user. */
    public static class Org implements Serializable {
        private static final long serialVersionUID = 1L;

        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    private String loginName;
    private String password;
    private String token;
    private String unionId;
    private boolean manualLogout;
    private boolean certified;
    private Org org = new Org();
    private UserInfo user = new UserInfo();
    private HashSet<String> pushIDs = new HashSet<>();

    /**
     * Builds an account from the JSON of a login result.
     */
    public static Account parseJson(String data) throws JSONException {
        JSONObject jo = new JSONObject(data);
        Account account = new Account();
        account.loginName = jo.optString("loginName", null);
        account.token = jo.optString("token", null);
        account.unionId = jo.optString("unionId", "");
        account.certified = jo.optBoolean("certified");

        UserInfo user = new UserInfo();
        user.setUserID(jo.optInt("userID"));
        user.setUserName(jo.optString("userName", account.loginName));
        user.setLoginName(account.loginName);
        user.setName(jo.optString("name"));
        user.setStudentID(jo.optString("studentID"));
        user.setEmail(jo.optString("email"));
        user.setTelphone(jo.optString("telphone"));
        user.setCellphone(jo.optString("cellphone"));
        user.setRemark(jo.optString("remark"));
        user.setAvatar(jo.optString("avatar"));
        user.setSex(jo.optInt("sex", -1));
        user.setRole(jo.optInt("role", -1));
        user.registerMode = jo.optInt("registerMode");
        user.permission = jo.optInt("permission");
        account.user = user;

        JSONObject org = jo.optJSONObject("org");
        if (org != null) {
            account.org.setId(org.optInt("id"));
            account.org.setName(org.optString("name"));
            account.org.setLogo(org.optString("logo"));
            user.orgName = account.org.getName();
        }

        JSONArray ids = jo.optJSONArray("pushIDs");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                account.pushIDs.add(ids.getString(i));
            }
        }
        return account;
    }

    public int getUserID() {
        return user.getUserID();
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /** Bound to WeChat when the server gave a union id. */
    public boolean isBindWechat() {
        return unionId != null && unionId.length() > 0;
    }

    /** Whether the user's identity is confirmed by the organisation. */
    public boolean isCertified() {
        return certified;
    }

    public boolean isManualLogout() {
        return manualLogout;
    }

    public void setManualLogout(boolean manualLogout) {
        this.manualLogout = manualLogout;
    }

    public Org getOrg() {
        return org;
    }

    public void setOrg(Org org) {
        this.org = org;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public boolean isStu() {
        return user.isStudent();
    }

    public HashSet<String> getPushIDs() {
        return pushIDs;
    }

    public void setPushIDs(Set<String> pushIDs) {
        this.pushIDs = pushIDs == null ? null : new HashSet<>(pushIDs);
    }
}
