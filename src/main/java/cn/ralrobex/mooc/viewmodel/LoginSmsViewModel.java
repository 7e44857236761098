package cn.ralrobex.mooc.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * What the phone login and registration forms hold: the phone number and its area code, the
 * picture code, the SMS code, and the number and password of a new account. The layouts bind
 * each field both ways; each starts empty.
 */
public class LoginSmsViewModel extends BaseObservable {

    public String phone = "";
    public String imgCode = "";
    public String smsCode = "";
    public String phoneAreaCode = "";
    public String registerPhone = "";
    public String Password = "";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }
}
