/*
 * A compound row with an image, title, time text, progress bar and percent label. The constructor
 * reads the initial values from XML attributes before it inflates, and initView copies them into
 * the views. The public setters then rewrite the bound views directly. Both constructors end up
 * inflating, so mBinding is set before any setter can run.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewStudyItemBinding;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import uilib.utils.DipPxUtils;

public class StudyItemView extends RelativeLayout {

    private ViewStudyItemBinding mBinding;

    //预先设置好数据

    private Drawable mDrawable;

    private String mTitle = "";
    private String mText = "";
    /**
     * Defaults are "0" so that parseInt in initView succeeds when the attribute is absent.
     */
    private String progress = "0";
    private String pogpercentage = "0";


    public StudyItemView(Context context){
        // Goes through the attribute constructor with no attributes, so the field defaults are
        // used.
        this(context,null);
    }

    public StudyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before inflating so initView can apply them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StudyItemView);
        int count = ta.getIndexCount();

        for (int i = 0; i < count; ++i) {
            int itemId = ta.getIndex(i);

            // indexes into R.styleable.StudyItemView
            switch (itemId) {
                case 0:
                    mDrawable = ta.getDrawable(itemId);
                    break;
                case 1:
                    pogpercentage = ta.getString(itemId);
                    break;
                case 2:
                    mText = ta.getString(itemId);
                    break;
                case 3:
                    mTitle = ta.getString(itemId);
                    break;
                case 4:
                    progress = ta.getString(itemId);
                    break;



            }
        }

        // The TypedArray must be recycled after use; every value has already been copied into the
        // fields.
        ta.recycle();

        initView();

    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_study_item,this,true);

        mBinding.image.setBackground(mDrawable);
        mBinding.text.setText(mText);
        mBinding.title.setText(mTitle);
        // The progress attribute must hold an integer string, or parseInt throws.
        mBinding.prog.setProgress(Integer.parseInt(progress));
        // The percent value is shown with a "%" suffix, for example "40" shows as "40%".
        mBinding.progPrecent.setText(pogpercentage+"%");

    }

    /**
     * Any non-null value must be an integer string, or parseInt throws.
     */
    public void setPorg(String pro){
        // A null argument shows no progress.
        mBinding.prog.setProgress(Integer.parseInt(pro == null?"0":pro));
    }

    public void setPogpercentage(String pog){
        // Null clears the label instead of showing a bare "%".
        mBinding.progPrecent.setText(pog == null?"":pog+"%");
    }

    public void setTitle(String title){
        mBinding.title.setText(title == null?"":title);
    }
    /**
     * Treats the text as seconds and shows it as HH:MM:SS. For "3725", 3725/3600 gives 1 hour,
     * 3725%3600/60 gives 2 minutes and 3725%60 gives 5 seconds, so it shows "01:02:05". Hours of
     * 100 or more keep all their digits, and null shows an all-zero time.
     */
    public void setText(String text){
        int hour = 0;
        int minoute = 0;
        int second = 0;
        if (text == null){
            mBinding.text.setText("00："+"00："+"00");
        }else{
            hour = Integer.parseInt(text)/3600;
            minoute =  Integer.parseInt(text)%3600/60;
            second = Integer.parseInt(text)%60;

            String h = hour<10?"0"+hour:hour+"";
            String m = minoute<10?"0"+minoute:minoute+"";
            String s = second<10?"0"+second:second+"";
            String time = h+":"+m+":"+s;
            mBinding.text.setText(time);

        }

    }
    /**
     * imgurl must not be null, because startsWith is called on it. Paths that do not start with
     * "http" get the domain from URLConstants.getQiNiuDomain put in front.
     */
    public void setImage(String imgurl){


        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.course_default_cover) //图片加载出来前的默认图片
                .error(R.drawable.course_default_cover);   //图片加载失败后，显示的图片

        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(30));

        if (!imgurl.startsWith("http")) {

            imgurl = URLConstants.getQiNiuDomain(getContext()) + imgurl;
        }
        // The last apply asks for center-crop followed by corners rounded to 4 dp converted to
        // pixels. course_default_cover is shown if loading fails.
        Glide.with(getContext())
                .load(imgurl)
                .apply(options1)
                .fitCenter()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .error(R.drawable.course_default_cover)
                .apply(options1.transforms(new CenterCrop(), new RoundedCorners(DipPxUtils.dip2px(getContext(), 4.0f))))
                .into(mBinding.image);
    }


}
