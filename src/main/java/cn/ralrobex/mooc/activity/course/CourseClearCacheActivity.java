/*
 * Lets the user pick downloaded courses and delete their cached files. Taps in ClearBookCacheView
 * arrive as EventBus events that toggle a course in selectMap, keyed by course ID. The title's
 * right button asks for confirmation, and then deleteClicked removes each selected course's
 * ".course_<id>/" folder under the application file directory and updates the download records. It
 * then tells the view model which IDs were removed, reloads the list and empties the selection.
 * The view model is constructed with the binding and does the list display.
 */
package cn.ralrobex.mooc.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.course.viewmodel.CourseClearCacheViewModel;
import cn.ralrobex.mooc.activity.course.views.ClearBookCacheView;
import cn.ralrobex.mooc.databinding.ActivityClearBookCacheBinding;
import cn.ralrobex.mooc.widget.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.TextBook;
import services.resource.CoursePageDownloadModel;

import uilib.RemindAlertDialog;

public class CourseClearCacheActivity extends BaseActivity implements Observer {
    /**
     * Selected courses keyed by course ID; a second event for the same ID removes it, so the map
     * holds the current toggle state.
     */
    private final HashMap<Integer, TextBook> selectMap = new HashMap<>();
    private CourseClearCacheViewModel mViewModel;
    private ActivityClearBookCacheBinding mBinding;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CourseClearCacheActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_clear_book_cache);
        // Created after setContentView because it is given the binding.
        mViewModel = new CourseClearCacheViewModel(mBinding);
        initView();
    }

    private void initView() {
        final TitleView titleView = mBinding.titleView;
        titleView.showBackButton();
        titleView.setTitle(R.string.clear_cache);
        titleView.setRightButtonText(R.string.downloads_clear_clear, R.color.main_color, -1, -1);
        titleView.setRightButtonClickListener(view -> {
            // With nothing selected the clear button does nothing, not even show the dialog.
            if (selectMap.isEmpty()) return;
            new RemindAlertDialog(CourseClearCacheActivity.this)
                    .setTitleText(getResources().getString(R.string.hint))
                    .setContentText(getResources().getString(R.string.remind_clear_file_cache))
                    .setConfirmText(getResources().getString(R.string.comfirm))
                    .setConfirmTextColor(getResources().getColor(R.color.main_color))
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setCancelClickListener(dialog -> dialog.dismiss())
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        // The success toast is shown before deleteClicked runs.
                        mViewModel.showSuccessToast(CourseClearCacheActivity.this, R.string.toast_delete_success1);
                        deleteClicked();
                    }).show();
        });
    }

    private void clearPageDataAndCokkie() {
        CookieSyncManager.createInstance(this);
        CookieManager instance = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            instance.removeSessionCookies(null);
            instance.removeAllCookie();
            instance.flush();
        } else {
            instance.removeAllCookie();
        }
        File file = new File(getFilesDir().getParentFile().getAbsolutePath() + "/app_xwalkcore");
        if (file.exists()) {
            deleteFile(file);
        }
    }

    /**
     * Recursively deletes a file or directory tree, except that a directory named "Local Storage"
     * keeps its contents; the final delete() on it then fails while it is non-empty, so it stays
     * in place.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory() && !"Local Storage".equals(file.getName())) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * For each selected ID, say 42, deletes fileDir + ".course_42/" and updates the download
     * records for 42. It then reports all the IDs to the view model before reloading and clearing
     * the selection. Deletion results are not checked.
     */
    private void deleteClicked() {
        for (Integer textBookId : selectMap.keySet()) {
            delete(MainApplication.getInstance().fileDir + String.format(".course_%s/", textBookId));
            CoursePageDownloadModel.updateDownloadedModels(textBookId);
        }
        mViewModel.deleteSuccess(new ArrayList<>(selectMap.keySet()));
        mViewModel.loadData();
        selectMap.clear();
    }

    /**
     * Returns false when the path does not exist; otherwise it picks the file or directory
     * deletion and returns that result.
     */
    private boolean delete(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return deleteSingleFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }

    /**
     * True only if the path is an existing regular file and delete() succeeded.
     */
    private boolean deleteSingleFile(final String filePath$Name) {
        File file = new File(filePath$Name);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Depth-first delete: children go first, stopping at the first failure, and the directory
     * itself is deleted only if all its children were. A trailing separator is appended before the
     * File is built.
     */
    private boolean deleteDirectory(final String filePath) {
        String dirPath = filePath;
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }

        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }

        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                flag = deleteSingleFile(file.getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else if (file.isDirectory()) {
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            return false;
        }

        return dirFile.delete();
    }

    /**
     * Toggles the tapped textbook in the selection by course ID: absent means add, present means
     * remove.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClearBookCacheView.ClearBookCacheViewEvent event) {
        final TextBook textBook = event.getTextBook();
        final TextBook select = selectMap.get(textBook.getCourseId());
        if (select == null) {
            selectMap.put(textBook.getCourseId(), textBook);
        } else {
            selectMap.remove(textBook.getCourseId());
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }
}
