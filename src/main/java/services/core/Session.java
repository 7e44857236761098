package services.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import cn.ralrobex.mooc.MainApplication;

import okhttp.OldHttpUtils;

/**
 * The logged-in session. Its account is kept in the file "session_account" of the app's files
 * directory, so a restart finds the last account again (Splash then logs in again with its login
 * name and password unless the user logged out by hand). The token and organisation of the
 * account are also handed to OldHttpUtils, whose requests carry them as headers and cookie.
 */
public class Session {

    private static final String ACCOUNT_FILE = "session_account";

    private static Session sSession;

    private Account mAccount;
    private HashMap<String, String> mGlossaryMap;

    private Session() {
        mAccount = restore();
        if (mAccount == null) {
            mAccount = new Account();
        }
        applyToHttp();
    }

    public static synchronized Session session() {
        if (sSession == null) {
            sSession = new Session();
        }
        return sSession;
    }

    /**
     * Drops the session in memory; the next session() reads the saved account again.
     */
    public static synchronized void destroy() {
        sSession = null;
    }

    public Account getAccount() {
        return mAccount;
    }

    /**
     * Makes the account the session's and saves it. A new account from the server carries no
     * password: the one the login was made with (set on the current account) is kept when the
     * login name is the same.
     */
    public void setAccount(Account account) {
        if (account == null) {
            account = new Account();
        }
        if (account != mAccount && mAccount != null && account.getPassword() == null
                && mAccount.getLoginName() != null && mAccount.getLoginName().equals(account.getLoginName())) {
            account.setPassword(mAccount.getPassword());
        }
        mAccount = account;
        applyToHttp();
        save();
    }

    /** Logged in: the account has a token and the user did not log out. */
    public boolean isLoginSuccess() {
        return mAccount != null && mAccount.getToken() != null && mAccount.getToken().length() > 0
                && !mAccount.isManualLogout();
    }

    /**
     * Logout: only the login name stays (to fill the login form); the account is marked as
     * logged out by hand so no automatic login follows, and saved.
     */
    public void performReset() {
        Account account = new Account();
        if (mAccount != null) {
            account.setLoginName(mAccount.getLoginName());
        }
        account.setManualLogout(true);
        mAccount = account;
        mGlossaryMap = null;
        applyToHttp();
        save();
    }

    public HashMap<String, String> getGlossaryMap() {
        return mGlossaryMap;
    }

    public void setGlossaryMap(HashMap<String, String> glossaryMap) {
        mGlossaryMap = glossaryMap;
    }

    /** The token (none after logout) and the organisation id (-1 without one) for OldHttpUtils. */
    private void applyToHttp() {
        String token = mAccount.getToken();
        OldHttpUtils.token_cookies = token != null && token.length() > 0 && !mAccount.isManualLogout() ? token : null;
        Account.Org org = mAccount.getOrg();
        OldHttpUtils.lms_user_org_cookies = OldHttpUtils.token_cookies != null && org != null && org.getId() > 0 ? org.getId() : -1;
    }

    private static File accountFile() {
        Context context = MainApplication.getInstance();
        if (context == null) {
            return null;
        }
        return new File(context.getFilesDir(), ACCOUNT_FILE);
    }

    private void save() {
        File file = accountFile();
        if (file == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(mAccount);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Account restore() {
        File file = accountFile();
        if (file == null || !file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Account) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }
}
