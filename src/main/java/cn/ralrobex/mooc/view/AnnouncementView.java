/*
 * Shows up to two announcement subjects, or a single placeholder row when the list is empty, above
 * a publish button that only non-student accounts see. Taps on a subject or on publish are
 * forwarded to an AnnouncementCallback. The callback must be set before the user taps, because the
 * listeners call it without a null check.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;

import java.util.ArrayList;
import java.util.List;

import services.announcement.AnnouncementDTO;
import services.core.Session;

public class AnnouncementView extends LinearLayout{

    private LayoutInflater layoutInflater;
    private LinearLayout contentLayout;
    private List<AnnouncementDTO> viewDataList;
    private LinearLayout publishLayout;

    private AnnouncementCallback callback;

    private Context mContext;

    public AnnouncementView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initView();
        initData();
    }

    public AnnouncementView(Context context) {
        super(context);
        this.mContext = context;
        initView();
        initData();
    }

    private void initView() {
        // Inflates the layout into this view; a publish tap goes straight to the callback.
        layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.layout_announcement, this, true);
        contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        publishLayout = (LinearLayout) view.findViewById(R.id.publishLayout);
        publishLayout.setOnClickListener((v) -> {
            callback.publish();
        });
    }

    /**
     * Publish visibility is fixed once at construction from the current session account.
     */
    private void initData() {
        if (Session.session().getAccount().isStu()) {
            publishLayout.setVisibility(GONE);
        } else {
            publishLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * A null list is ignored and keeps the current rows. Otherwise it removes the previous rows
     * and rebuilds them from the new list.
     */
    public void setData(List<AnnouncementDTO> announcementList) {
        if (announcementList == null) {
            return;
        }
        if (viewDataList != null) {
            viewDataList.clear();
            contentLayout.removeAllViews();
        } else {
            viewDataList = new ArrayList<>();
        }
        viewDataList.addAll(announcementList);
        // An empty list produces one placeholder row with the empty text and no click listener.
        if (viewDataList.isEmpty()) {
            View itemView = layoutInflater.inflate(R.layout.item_announcement, null);
            contentLayout.addView(itemView);
            TextView textView = itemView.findViewById(R.id.announcementText);
            textView.setText(R.string.announcement_empty);
        } else {
            // Only the first two items are shown; for example, five announcements yield two rows.
            if (viewDataList.size() > 2) {
                viewDataList = viewDataList.subList(0, 2);
            }
            for (AnnouncementDTO dto : viewDataList) {
                View itemView = layoutInflater.inflate(R.layout.item_announcement, null);
                contentLayout.addView(itemView);
                TextView textView = itemView.findViewById(R.id.announcementText);
                textView.setText(dto.getSubject());
                itemView.setOnClickListener((v) -> {
                    callback.announcementClick(dto);
                });
            }
        }
    }

    public void setAnnouncementCallback(AnnouncementCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host to open an announcement or start publishing one.
     */
    public interface AnnouncementCallback {

        void announcementClick(AnnouncementDTO dto);

        void publish();

    }

}
