/*
 * Provides the form for creating or editing a course: a name field, a college row, a large cover
 * preview and a grid of preset covers headed by a camera tile. The host passes data in through
 * setCreateCourseVO, setAcademyName and updateImage. It reads results back through
 * getCreateCourseVO, getInputStream or getCoverByte. Taps on the college row, album or camera are
 * posted as tagged BaseEvents on the default EventBus. The grid adapter and onItemClick share
 * imgList and selectCoverPosition, which together set the preview and the highlighted tile.
 */
package cn.ralrobex.yxytea.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewCreateCourseBinding;
import cn.ralrobex.mooc.databinding.ViewCreateCourseGridItemBinding;
import cn.ralrobex.mooc.util.ImageUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.view.BottomPopView;
import cn.ralrobex.mooc.widget.NoScrollGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.CreateCourseVO;

import uilib.view.TopRemindView;

public class CreateCourseView extends LinearLayout implements AdapterView.OnItemClickListener {

    //选择学院
    public static final String CREATE_COURSE_VIEW_SELECT_SCHOOL = "CREATE_COURSE_VIEW_SELECT_SCHOOL";


    //打开本地相册
    public static final String CROP_TO_PICTURE = "crop_to_picture";

    //启动相机截图
    public static final String CROP_TO_CAMERA = "crop_to_camera";

    /**
     * Index into imgList of the chosen preset cover. It stays 0 until a preset tile is tapped, and
     * the adapter draws the checkmark on the tile with this index.
     */
    public int selectCoverPosition;

    /**
     * Optional listener told after each preset cover pick; when null, nobody is told.
     */
    private changeCoverCall changeCoverCall;

    /**
     * True when the VO given to setCreateCourseVO had a non-empty name, meaning the form edits an
     * existing course.
     */
    private boolean isChangeCourse;

    public Account mAccount;

    private ViewCreateCourseBinding mBinding;

    private EditText mCourseName;

    private TopRemindView mTopRemind;

    private NoScrollGridView mGridView;

    private ImageView mBigImg;

    private TextView mAcademyName;

    private ProgressBar progressBar;

    private MyGrideAdaper myGrideAdaper;

    /**
     * Drawable ids shown in the grid, filled once in initView. Index 0 is the camera tile and
     * indexes 1 to 4 are preset covers.
     */
    private final ArrayList<Integer> imgList;

    /**
     * Starts as an empty VO, so getCreateCourseVO returns an object even if setCreateCourseVO is
     * never called.
     */
    private CreateCourseVO createCourseVO = new CreateCourseVO();

    /**
     * Unlike the two-argument constructor, this one does not call initView, so the binding and
     * child views stay null.
     */
    public CreateCourseView(Context context) {
        super(context, null);
        mAccount = Session.session().getAccount();
        imgList = new ArrayList<>();
    }

    public CreateCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAccount = Session.session().getAccount();
        imgList = new ArrayList<>();
        initView();
    }

    /**
     * Picks edit or create mode from the VO's name. Edit mode hides the reminder, loads the remote
     * cover into the preview and fills the name and college fields. In create mode the reminder
     * text is shown only when registerMode is not 1. Both branches use mTopRemind, so initView
     * must have run.
     */
    public void setCreateCourseVO(CreateCourseVO createCourseVO) {
        this.createCourseVO = createCourseVO;
        isChangeCourse = !TextUtils.isEmpty(createCourseVO.getName());

        if (isChangeCourse) {
            mTopRemind.setVisibility(GONE);

            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.study_noimg)
                    .fitCenter()
                    .centerCrop();
            Glide.with(getContext())
                    .load(createCourseVO.getCover())
                    .apply(options)
                    .into(new DrawableImageViewTarget(mBigImg) {
                        // The spinner shows while the request runs and hides on both failure and
                        // success, so it never stays up.
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            progressBar.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            progressBar.setVisibility(GONE);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            progressBar.setVisibility(GONE);
                        }
                    });

            mCourseName.setText(TextUtils.isEmpty(createCourseVO.getName()) ? "" : createCourseVO.getName());
            // An empty college name falls back to the "please select" string.
            mAcademyName.setText(TextUtils.isEmpty(createCourseVO.getAcademyName()) ?
                    getResources().getString(R.string.please_select) : createCourseVO.getAcademyName());
            mBinding.selectSchool.setVisibility(VISIBLE);
        } else if (mAccount.getUser().registerMode != 1) {
            mTopRemind.setVisibility(VISIBLE);
            mTopRemind.setText(R.string.remind_create_class_course);
        }
    }

    /**
     * Same empty-to-"please select" fallback as setCreateCourseVO, for a college chosen elsewhere.
     */
    public void setAcademyName(String academyName){
        mAcademyName.setText(TextUtils.isEmpty(academyName) ?
                getResources().getString(R.string.please_select) : academyName);
    }

    /**
     * Copies the typed name, trimmed, into the VO before returning it. Text that StringUtil
     * reports empty leaves the VO's earlier name in place, so clearing the field while editing
     * keeps the old name.
     */
    public CreateCourseVO getCreateCourseVO() {
        if (mCourseName != null){
            String text = mCourseName.getText().toString();
            if (!StringUtil.isEmpty(text)){
                createCourseVO.setName(text.trim());
            }
        }
        return createCourseVO;
    }

    /**
     * Inflates the layout, caches child views, wires the college row to post
     * CREATE_COURSE_VIEW_SELECT_SCHOOL and fills imgList. Filling the list after setAdapter works
     * because the adapter reads imgList on every layout pass. The preview starts on the first
     * preset cover. Since selectCoverPosition is 0, the camera tile, no preset tile shows the
     * checkmark at first.
     */
    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_create_course, this, true);
        mCourseName = mBinding.courseName;
        progressBar = mBinding.progressBar;

        mBinding.coverTv.getPaint().setFakeBoldText(true);
        mTopRemind = mBinding.topRemind;

        mGridView = mBinding.gridView;
        mBigImg = mBinding.bigImg;

        mBinding.academyLeft.getPaint().setFakeBoldText(true);
        mAcademyName = mBinding.academyName;
        mBinding.selectSchool.setOnClickListener(v -> sendMessage(CREATE_COURSE_VIEW_SELECT_SCHOOL));

        mCourseName.requestFocus();

        myGrideAdaper = new MyGrideAdaper();
        mGridView.setAdapter(myGrideAdaper);

        imgList.add(R.drawable.photo_camera);
        imgList.add(R.drawable.course_cover1);
        imgList.add(R.drawable.course_cover3);
        imgList.add(R.drawable.course_cover4);
        imgList.add(R.drawable.course_cover5);

        mBigImg.setImageResource(imgList.get(1));
        mGridView.setOnItemClickListener(this);
    }

    /**
     * Posts a new BaseEvent that carries only the tag; subscribers on the default bus act on it.
     */
    private void sendMessage(String flag) {
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag(flag);
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Turns the name hint red, for callers that found the name in getCreateCourseVO empty.
     */
    public void courseNameEmpty() {
        mCourseName.setHintTextColor(getResources().getColor(R.color.warn));
    }

    /**
     * Tile 0 opens the album/camera chooser. Any other tile becomes the preview and the selection,
     * the grid redraws to move the checkmark, and changeCoverCall is told. For example, tapping
     * tile 3 shows course_cover4 and sets selectCoverPosition to 3.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            choosePic(view);
        } else {
            int img = imgList.get(position);
            mBigImg.setImageResource(img);
            selectCoverPosition = position;
            myGrideAdaper.notifyDataSetChanged();

            if (changeCoverCall != null) {
                changeCoverCall.change();
            }
        }
    }

    /**
     * Opens the drawable at selectCoverPosition. A cropped file given to updateImage changes only
     * the preview, not this index.
     */
    public InputStream getInputStream() {
        return getResources().openRawResource(imgList.get(selectCoverPosition));
    }

    /**
     * Same index rule as getInputStream, with the bytes produced by ImageUtil.
     */
    public byte[] getCoverByte() {
        return ImageUtil.imageRes2Byte(getContext(), imgList.get(selectCoverPosition));
    }


    /**
     * 选择图片
     */
    private void choosePic(View view) {

        // The cast requires the view's context to be an Activity. Each button posts its tag and
        // then closes the popup.
        BottomPopView bottomPopView = new BottomPopView(
                (Activity) getContext(), view.getRootView()) {
            @Override
            public void onTopButtonClick() {
                //打开本地相册
                sendMessage(CROP_TO_PICTURE);
                dismiss();
            }

            @Override
            public void onBottomButtonClick() {
                //启动相机截图
                sendMessage(CROP_TO_CAMERA);
                dismiss();
            }
        };
        bottomPopView.setTopText(R.string.text_alum_select);
        bottomPopView.setBottomText(R.string.take_pic);
        bottomPopView.show();

    }


    /**
     * Shows a cropped local file in the preview, with the same spinner handling as the remote
     * cover; a null file is ignored.
     */
    public void updateImage(File cropFile) {
        if (cropFile != null) {

            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.study_noimg)
                    .fitCenter()
                    .centerCrop();
            Glide.with(getContext())
                    .load(cropFile)
                    .apply(options)
                    .into(new DrawableImageViewTarget(mBigImg) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            progressBar.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            progressBar.setVisibility(GONE);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            progressBar.setVisibility(GONE);
                        }
                    });
        }
    }

    public void setChangeCoverCall(changeCoverCall changeCoverCall) {
        this.changeCoverCall = changeCoverCall;
    }

    public interface changeCoverCall {
        void change();
    }

    private class MyGrideAdaper extends BaseAdapter {


        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public Integer getItem(int i) {
            return imgList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the binding stored in a recycled view's tag, so each tile view is inflated
            // only once.
            ViewCreateCourseGridItemBinding binding = null;

            if (view == null) {
                binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_create_course_grid_item,
                        viewGroup, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (ViewCreateCourseGridItemBinding) view.getTag();
            }

            // Tile 0 shows only the camera icon. Other tiles show their cover, and the selected
            // one reuses cameraImg to draw a white checkmark over a shadow.
            if (i == 0) {
                binding.cameraImg.setVisibility(View.VISIBLE);
                binding.cameraImg.setImageResource(R.drawable.photo_camera);
                binding.itemImg.setVisibility(View.GONE);
            } else {
                binding.itemImg.setVisibility(View.VISIBLE);
                binding.itemImg.setImageResource(getItem(i));

                if (i == selectCoverPosition) {
                    binding.cameraImg.setVisibility(VISIBLE);
                    binding.shadow.setVisibility(VISIBLE);
                    binding.cameraImg.setImageResource(R.drawable.popup_complete_white);
                } else {
                    binding.cameraImg.setVisibility(GONE);
                    binding.shadow.setVisibility(GONE);
                }
            }

            return binding.getRoot();
        }
    }

}
