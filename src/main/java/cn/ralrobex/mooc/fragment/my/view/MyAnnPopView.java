/*
 * Builds the announcement pop-up entirely in code: a full-screen FrameLayout backdrop with a
 * centred white rounded card. The card stacks a bold subject, a date line, a scrolling content
 * area of fixed height, and a row of two equal-width buttons. setContent fills the three text
 * views from an AnnDTO. The buttons do nothing themselves and only forward clicks to the
 * MyAnnPopViewCallBack set through setCallBack, so the host decides how to close the pop-up or
 * open the details.
 */
package cn.ralrobex.mooc.fragment.my.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.ralrobex.mooc.R;
import services.announcement.AnnDTO;

/**
 * The pop-up of a course announcement over a dimmed screen: its subject, date and content, a
 * close button, and a link to the full announcement.
 */
public class MyAnnPopView extends FrameLayout {

    /**
     * Set by the host through setCallBack; each method receives the clicked button view.
     */
    public interface MyAnnPopViewCallBack {
        void close(View v);

        void checkDetails(View v);
    }

    private final TextView subjectView;
    private final TextView dateView;
    private final TextView contentView;
    /**
     * Stays null until setCallBack is called; the click listeners check it, so clicks before then
     * are ignored.
     */
    private MyAnnPopViewCallBack callBack;

    public MyAnnPopView(Context context) {
        super(context);
        // All sizes below are dp values times density; at density 3.0 the padding of 16 becomes 48
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        // The colour covers the whole frame behind the card; the card's own background is set
        // separately.
        setBackgroundColor(0x99000000);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);
        card.setPadding(pad, pad, pad, pad);
        // The card fills the width less 32 dp on each side, wraps its height and sits at the
        // centre of the frame.
        LayoutParams cardLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        cardLp.leftMargin = (int) (32 * density);
        cardLp.rightMargin = (int) (32 * density);
        addView(card, cardLp);

        subjectView = new TextView(context);
        subjectView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        subjectView.setTextColor(0xFF333333);
        subjectView.getPaint().setFakeBoldText(true);
        card.addView(subjectView);

        dateView = new TextView(context);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        dateView.setTextColor(0xFF999999);
        card.addView(dateView);

        ScrollView scroll = new ScrollView(context);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(0xFF666666);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        scroll.addView(contentView);
        // The content area has a fixed height of 200 dp, so longer text scrolls inside it and the
        // card keeps the same size.
        card.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (200 * density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView close = new TextView(context);
        close.setText(R.string.ui1_close);
        close.setGravity(Gravity.CENTER);
        close.setTextColor(0xFF999999);
        close.setPadding(0, pad / 2, 0, pad / 2);
        // A width of 0 with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(close, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView details = new TextView(context);
        details.setText(R.string.ui1_check_details);
        details.setGravity(Gravity.CENTER);
        details.setTextColor(0xFF1E88E5);
        details.setPadding(0, pad / 2, 0, pad / 2);
        buttons.addView(details, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        card.addView(buttons);

        // The listeners read the callBack field when a click happens, so a callback set after
        // construction still receives clicks.
        close.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.close(v);
            }
        });
        details.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.checkDetails(v);
            }
        });
    }

    public void setCallBack(MyAnnPopViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The card's text views are refilled in place, so one pop-up can show different announcements
     * one after another.
     */
    public void setContent(AnnDTO dto) {
        subjectView.setText(dto.getSubject());
        // The create date is epoch milliseconds; 0 or less leaves the date line empty.
        dateView.setText(dto.getCreateDate() > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(dto.getCreateDate()))
                : "");
        String content = dto.getContent();
        // Content is parsed as HTML into styled text; null or empty content leaves the area blank
        // and is never passed to the parser.
        contentView.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
    }
}
