/*
 * Shows one class entry in a textbook detail list: inflates view_text_book_detail_my_list_item
 * into itself, keeps its title, teacher and cover views, and fills them from a CourseClassModel on
 * each bind.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewTextBookDetailMyListItemBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import services.course.dto.CourseClassModel;

import uilib.utils.CourseCoverUtil;

public class MyTextBookDetailListItemView extends RelativeLayout {

    private final Context mContext;
    private TextView title,teaName;
    private ImageView coverImg;

    public MyTextBookDetailListItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        ViewTextBookDetailMyListItemBinding textBookDetailMyListItemBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_text_book_detail_my_list_item, this, true);
        title = textBookDetailMyListItemBinding.title;
        coverImg = textBookDetailMyListItemBinding.coverImg;
        teaName = textBookDetailMyListItemBinding.teaName;
    }

    protected void setTextBook(CourseClassModel textBook){
        // Empty teacher or name values become an empty string, and CourseCoverUtil loads the cover
        // with course_default_cover passed as the default drawable.
        teaName.setText(TextUtils.isEmpty(textBook.getTeachers()) ? "" : textBook.getTeachers());
        title.setText(TextUtils.isEmpty(textBook.name) ? "" : textBook.name);
        CourseCoverUtil.loadCover(getContext(), textBook.getCover(), coverImg, R.drawable.course_default_cover);
    }
}
