/*
 * Shows a small menu for a favorited course, passed in as a TextBookDto, from which the user opens
 * its details, glossary or score page. Each menu action starts its target screen and then finishes
 * this one. A touch release that no view consumes, or the menu key, also closes it, and courses of
 * type 4 get no glossary entry.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.CourseDetailActivity;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import services.course.dto.TextBookDto;

/**
 * 个人中心-我的收藏
 *
 */
public class MyStoreCourseMenuItemActivity extends BaseActivity {
    /**
     * The cover URL is kept to be handed on to ScoreActivity.
     */
    private String imgUrl;
    private TextBookDto textBookDto;

    public static void launch(Context context, TextBookDto textBookDto) {
        Intent intent = new Intent(context, MyStoreCourseMenuItemActivity.class);
        intent.putExtra("IntentKeyStoreCourse", textBookDto);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mystorecoursedetail_menu_item_layout);
        // Reads the extra under the same key that launch writes.
        textBookDto = (TextBookDto) getIntent().getSerializableExtra("IntentKeyStoreCourse");
        imgUrl = textBookDto.getCover();
        // Type 4 hides both the glossary entry and the separator line next to it.
        if (textBookDto.getType() == 4) {
            findViewById(R.id.menu_glosarry).setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent gets only touches that no view consumed, so lifting a finger there closes
        // the menu.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        return super.onTouchEvent(event);
    }

    public void mark(View view) {
    }

    public void detail(View view) {
        UmengRecordUtil.startRecord("COURSE_DETAIL");
        // The same DTO is forwarded under the same extra key to the detail screen.
        startActivity(new Intent(getBaseContext(), CourseDetailActivity.class).putExtra("IntentKeyStoreCourse", textBookDto));
        finish();
    }

    public void glosarry(View view) {
        startActivity(new Intent(this, GlosarryActivity.class));
        finish();
    }

    public void score(View view) {
        Intent intent = new Intent(this, ScoreActivity.class);
        // The score screen receives the cover URL under "img_url".
        intent.putExtra("img_url", imgUrl);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key closes this menu, and the key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
