/*
 * Shows a user's profile by inflating a data-bound layout and binding it to a PersonModel, whose
 * setters notify the binding so the shown fields follow model changes. Row clicks and the title's
 * left button do not act locally; each posts a String constant on the default EventBus for a
 * subscriber elsewhere to handle. Row clicks are ignored unless the model's isMe flag is set, and
 * the phone row picks between two tags depending on whether a number is present. The avatar goes
 * into one ImageView, either from the model via setUserInfo or from a local path via
 * updateHeadImage.
 */
package cn.ralrobex.mooc.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewPersonInfoBinding;
import cn.ralrobex.mooc.message.utils.UserUtils;
import cn.ralrobex.mooc.util.HeadImageUtil;
import cn.ralrobex.mooc.util.ImageUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.TitleView;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoView extends RelativeLayout implements TitleView.OnTitleClickListener, View.OnClickListener {
    /**
     * These strings are the EventBus payloads, so subscribers must compare against these exact
     * values; changing a value changes which handler reacts.
     */
    public static final String PERSON_INFO_NAME = "PERSON_INFO_NAME";
    public static final String PERSON_INFO_EMAIL = "PERSON_INFO_EMAIL";
    public static final String PERSON_INFO_TELL = "PERSON_INFO_TELL";
    public static final String PERSON_INFO_TELL_CHANGE = "PERSON_INFO_TELL_CHANGE";
    public static final String PERSON_INFO_STUDENTNO ="PERSON_INFO_STUDENTNO";
    /**
     * Posted by the title's left button instead of finishing anything here.
     */
    public static final String PERSON_INFO_ACTIVITY_FINISH = "person_info_activty_finish";
    public static final String PERSON_INFO_HEAD = "PERSON_INFO_HEAD";
    public static final String PERSON_INFO_GENDER = "PERSON_INFO_GENDER";
    private ViewPersonInfoBinding binding;
    /**
     * Created in the two-argument constructor and handed to the binding; callers update the screen
     * by calling setters on the instance returned by getPersonModel.
     */
    private PersonModel personModel;
    /**
     * Used for dp conversion, avatar loading and the Activity cast in updateHeadImage.
     */
    private Context mContext;
    /**
     * Avatar view taken from the binding; both avatar methods write into it.
     */
    private ImageView icon;

    public PersonModel getPersonModel() {
        return personModel;
    }

    public PersonInfoView(Context context) {
        // Passes a null AttributeSet and, unlike the two-argument constructor, sets none of this
        // class's fields and does not inflate the layout.
        super(context, (AttributeSet) null);
    }

    public PersonInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        personModel = new PersonModel();
        // Must follow creation of personModel, because setupView passes it to the binding.
        setupView();
    }

    private void setupView() {
        LayoutInflater inflater = ViewUtil.getInflater(getContext());
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_person_info, this, true);
        binding.setPersonModel(personModel);
        TitleView titleView = binding.titleView;
        titleView.setTitle(R.string.personal_info);
        titleView.setBackgroundResource(R.color.white_bg);
        // This view receives the title callbacks; only the left button does anything.
        titleView.setOnTitleClickListener(this);
        binding.linearEmail.setOnClickListener(this);
        binding.linearName.setOnClickListener(this);
        binding.linearNum.setOnClickListener(this);
        binding.linearPhone.setOnClickListener(this);
        binding.linearSex.setOnClickListener(this);
        binding.headLinear.setOnClickListener(this);
        icon=binding.ivInimage;
    }

    @Override
    public void onLeftButtonClick(View v) {
        EventBus.getDefault().post(PERSON_INFO_ACTIVITY_FINISH);
    }

    @Override
    public void onMiddleButtonClick(View v) {

    }

    @Override
    public void onRightButtonClick(View v) {

    }

    /**
     * Observable holder for the shown profile; each setter stores its value and calls
     * notifyPropertyChanged so the bound layout redraws. isStudent starts true and isMe false, so
     * until setMe(true) every row click is ignored.
     */
    public static class PersonModel extends BaseObservable {
        private String studentID;
        private String email;
        private String name;
        private boolean isStudent = true;
        private boolean isMe = false;
        private String userName;
        private int role;
        private int sex;
        private String avatar;
        private String telphone;

        @Bindable
        public String getStudentID() {
            return studentID;
        }

        public void setStudentID(String studentID) {
            this.studentID = studentID;
            notifyPropertyChanged(24);
        }

        @Bindable
        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
            notifyPropertyChanged(26);
        }

        @Bindable
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
            notifyPropertyChanged(7);
        }

        @Bindable
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(16);
        }

        @Bindable
        public String getUserName() {
            return userName;
        }

        public void setUserName(String name) {
            this.userName = name;
            notifyPropertyChanged(31);
        }

        @Bindable
        public boolean isStudent() {
            return isStudent;
        }

        public void setStudent(boolean student) {
            isStudent = student;
            notifyPropertyChanged(23);
        }

        @Bindable
        public boolean isMe() {
            return isMe;
        }

        public void setMe(boolean me) {
            isMe = me;
            notifyPropertyChanged(15);
        }

        @Bindable
        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
            notifyPropertyChanged(19);
        }

        @Bindable
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
            notifyPropertyChanged(21);
        }

        @Bindable
        public String getAvatar() {
            return avatar;
        }
        public void setAvatar(String avatar) {
            this.avatar = avatar;
            notifyPropertyChanged(2);
        }
    }

    public void setUserInfo() {
        // Computes a thumbnail suffix from a 64dp square converted to pixels; it is appended
        // directly to the avatar string.
        String thumb = ImageUtil.getThumb(ScreenUtil.dip2px(mContext, 64),ScreenUtil.dip2px(mContext, 64));
        //设置用户头像
        UserUtils.setUserAvatar(mContext, personModel.getRole(),personModel.getSex(), icon, personModel.getAvatar() + thumb);
    }
    /**
     * A null path does nothing; otherwise the context is cast to Activity, so this view must be
     * built with an Activity context or the cast throws ClassCastException.
     */
    public void updateHeadImage(String path){
        if (path!=null){
              HeadImageUtil refresh=new HeadImageUtil();
             refresh.updateHeadImage(path,(Activity) mContext,icon);
        }
    }
    @Override
    public void onClick(View v) {
        // With isMe false, no row posts any event, so others' profiles stay read-only.
        if (!personModel.isMe)   return;
        switch (v.getId()){
            case R.id.linear_email:   //邮箱
                EventBus.getDefault().post(PERSON_INFO_EMAIL);
                break;
            case R.id.linear_name:    //真实姓名
                EventBus.getDefault().post(PERSON_INFO_NAME);
                break;
            case R.id.linear_num:     //学号
                EventBus.getDefault().post(PERSON_INFO_STUDENTNO);
                break;
            case R.id.linear_phone:   //电话
                // An empty telephone, as judged by StringUtil.isEmpty, posts the change tag; any
                // other value posts the plain phone tag.
                if(StringUtil.isEmpty(personModel.getTelphone())) {   //如果没有电话信息
                    EventBus.getDefault().post(PERSON_INFO_TELL_CHANGE);
                }else {
                    EventBus.getDefault().post(PERSON_INFO_TELL);
                }
                break;
            case R.id.head_linear:   //头像
                EventBus.getDefault().post(PERSON_INFO_HEAD);
                break;
            case R.id.linear_sex:    //性别
                EventBus.getDefault().post(PERSON_INFO_GENDER);
        }
    }
}
