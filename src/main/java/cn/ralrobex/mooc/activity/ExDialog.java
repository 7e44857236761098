/*
 * Builds its list UI in code and browses from external storage when it can be read, or otherwise
 * from the app's private files directory. show() rebuilds the parallel entries and label lists for
 * one folder, and the click handler looks up entries by row position. Back climbs one level like
 * "..", and at the root it closes without a result.
 */
package cn.ralrobex.mooc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Picks a file from the device's storage: folders open on tap, ".." goes up, and a tapped file
 * ends the screen with RESULT_OK and its absolute path in the "path" extra.
 */
public class ExDialog extends Activity {

    private static final String PARENT = "..";

    private File currentDir;
    private File rootDir;
    private TextView pathView;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the File for each adapter row, at the same index as that row's label.
     */
    private final List<File> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 12dp converted to pixels by the screen density.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        pathView = new TextView(this);
        pathView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        pathView.setPadding(pad, pad, pad, pad);
        root.addView(pathView);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list fill whatever space the path line leaves.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        File external = Environment.getExternalStorageDirectory();
        if (external != null && external.canRead()) {
            rootDir = external;
        } else {
            rootDir = getFilesDir();
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            // The ".." row holds the parent File, so it opens like any other folder.
            if (file.isDirectory()) {
                show(file);
            } else {
                Intent data = new Intent();
                data.putExtra("path", file.getAbsolutePath());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        show(rootDir);
    }

    private void show(File dir) {
        currentDir = dir;
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        File parent = dir.getParentFile();
        // The root gets no ".." row, so browsing cannot climb above it.
        if (!dir.equals(rootDir) && parent != null) {
            entries.add(parent);
            names.add(PARENT);
        }
        // listFiles returns null for a folder it cannot read, and the list then shows only "..".
        File[] files = dir.listFiles();
        if (files != null) {
            // Folders come first, then names in lower case, so a folder "Music" sorts before a
            // file "a.txt".
            Arrays.sort(files, (a, b) -> {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().toLowerCase(Locale.ROOT).compareTo(b.getName().toLowerCase(Locale.ROOT));
            });
            for (File file : files) {
                // A hidden file is skipped in both lists together, which keeps their indexes
                // aligned.
                if (file.isHidden()) {
                    continue;
                }
                entries.add(file);
                // The trailing slash marks folders in the label only.
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        File parent = currentDir == null ? null : currentDir.getParentFile();
        if (currentDir != null && !currentDir.equals(rootDir) && parent != null) {
            show(parent);
        } else {
            super.onBackPressed();
        }
    }
}
