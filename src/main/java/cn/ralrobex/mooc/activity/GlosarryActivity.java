package cn.ralrobex.mooc.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.TitleView;
import services.core.Session;

/**
 * The glossary of the open course: each term with its explanation, in the order of the terms.
 */
public class GlosarryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleView titleView = new TitleView(this);
        titleView.setTitle(R.string.ui1_glossary_title);
        titleView.showBackButton();
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));

        FrameLayout content = new FrameLayout(this);
        ListView listView = new ListView(this);
        content.addView(listView);
        TextView emptyView = new TextView(this);
        emptyView.setText(R.string.ui1_glossary_empty);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyView.setTextColor(0xFF999999);
        emptyView.setVisibility(View.GONE);
        content.addView(emptyView);
        listView.setEmptyView(emptyView);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        List<String> rows = new ArrayList<>();
        HashMap<String, String> glossary = Session.session().getGlossaryMap();
        if (glossary != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(glossary).entrySet()) {
                rows.add(entry.getKey() + "\n" + (entry.getValue() == null ? "" : entry.getValue()));
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
