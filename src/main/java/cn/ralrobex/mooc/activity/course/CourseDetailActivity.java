package cn.ralrobex.mooc.activity.course;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivityCourseDetailBinding;
import cn.ralrobex.mooc.util.HtmlHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import services.course.dto.TextBookDto;

public class CourseDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCourseDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_course_detail);

        binding.titleView.setTitle(R.string.pop_course_menu_detail);

        // Cast from the Serializable extra, so the caller must supply a TextBookDto under this
        // key.
        TextBookDto textBookDto = (TextBookDto) getIntent().getSerializableExtra("IntentKeyStoreCourse");
        binding.authorTextview.setText(textBookDto.getAuthor());
        binding.copyrightTextview.setText(textBookDto.getCopyright());

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_cover).
                error(R.drawable.default_cover).fitCenter();
        Glide.with(this).load(textBookDto.getCover()).apply(options).into(binding.courseCoverImageview);
        binding.courseTitleTextview.setText(textBookDto.getName());

        // The description is HTML, so it is converted to styled text rather than shown raw.
        binding.introductionTextview.setText(HtmlHelper.fromHtml(textBookDto.getDescription()));
    }
}
