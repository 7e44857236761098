/*
 * Picks avatar images and display labels for users, groups and system notices. User avatars load
 * through Glide with a circular crop. Group and notice icons come from fixed drawables, and role
 * and sex codes map to localized strings through ResourceUtils.
 */
package cn.ralrobex.mooc.message.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import tencent.im.ProfileSummary;
import tencent.im.UserProfileSummary;

public class UserUtils {
    public static void setUserAvatar(Context context, int role, int sex, ImageView imageView, String avatar){
        // A null or empty URL sets the default head image directly and starts no Glide request.
        if(avatar==null || "".equals(avatar)){
            imageView.setImageResource(R.drawable.wo_nohead);
            return ;
        }

        // DiskCacheStrategy.ALL caches both the downloaded image and the transformed image. The
        // same drawable is the placeholder while loading and the image shown on failure.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(UserUtils.getErrorDrawable(role, sex)).error(UserUtils.getErrorDrawable(role, sex));
        Glide.with(context).load(avatar).apply(requestOptions.transform(new CircleCrop())).into(imageView);
    }

    public static void setAvatar(Context context, ProfileSummary profileSummary,ImageView imageView) {
        if(profileSummary instanceof UserProfileSummary){
            UserProfileSummary userProfileSummary= (UserProfileSummary)profileSummary;
            // Sex code 2 maps to 0 and every other value maps to 1, which matches getSex, where 0
            // yields the madam label.
            setUserAvatar(context,userProfileSummary.getRole(),
                    userProfileSummary.getUserSex()==2?0:1,
                    imageView,userProfileSummary.getAvatarUrl());
        } else{
            imageView.setImageResource(R.drawable.group_icon);
        }
    }

    public static void setGroupAvatar(String groupName,ImageView imageView){
        // Null or unmatched names fall through to group_icon, because equals returns false for
        // null.
        if(ResourceUtils.getString(R.string.manager).equals(groupName)){
            imageView.setImageResource(R.drawable.contact_manager);
        }else if(ResourceUtils.getString(R.string.yxy_teacher).equals(groupName)){
            imageView.setImageResource(R.drawable.contact_tea);
        }else{
            imageView.setImageResource(R.drawable.group_icon);
        }
    }

    public static void setSysNoticeAvatar(String typeName, ImageView imageView) {
        // Every type name, null included, ends with the sys_msg drawable.
        if("考试通知".equals(typeName)){
            imageView.setImageResource(R.drawable.sys_msg);
        }else if("作业通知".equals(typeName)){
            imageView.setImageResource(R.drawable.sys_msg);
        }else{
            imageView.setImageResource(R.drawable.sys_msg);
        }

    }

    public static String getSex(int sex){
        if(sex==0){
            return ResourceUtils.getString(R.string.sex_madam);
        }else{
            return ResourceUtils.getString(R.string.sex_male);
        }
    }

    public static String getRole(int role){
        // Role 8 yields the teacher label, 9 the student-number label, and any other value, such
        // as 0, the manager label.
        if(role == 8){
            return ResourceUtils.getString(R.string.yxy_teacher);
        }else if(role == 9){
            return ResourceUtils.getString(R.string.student_number);
        }else{
            return ResourceUtils.getString(R.string.manager);
        }
    }

    /**
     * Returns wo_nohead for every role and sex.
     */
    public static int getErrorDrawable(int role, int sex){
        return R.drawable.wo_nohead;
    }
}
