/*
 * Lists the textbooks whose cached course folders still hold data, so the clear-cache screen can
 * show them with their on-disk sizes. The constructor takes the entries in the app's file
 * directory and keeps names containing ".course_" as a course id to folder path map. It matches
 * those ids against the TextBook table and hands the matching books, sized by recursive folder
 * size, to the bound ClearBookCacheView. deleteSuccess later prunes the held list by course id.
 */
package cn.ralrobex.mooc.activity.course.viewmodel;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.activity.course.views.ClearBookCacheView;
import cn.ralrobex.mooc.databinding.ActivityClearBookCacheBinding;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import services.course.dto.TextBook;

import xutils.exception.DbException;

/**
 * 教材中心 清理缓存
 */
public class CourseClearCacheViewModel extends BaseViewModel {


    /**
     * Books shown on the screen; each was built with its folder size set.
     */
    private ArrayList<TextBook> cachedBooks = new ArrayList<>();
    private ClearBookCacheView mClearBookView;

    public CourseClearCacheViewModel(ActivityClearBookCacheBinding binding) {
        initView();

        // An unreadable directory gives a null name list, which getBookDic turns into an empty
        // map, so no books are listed.
        HashMap<Integer, String> bookList = getBookDic(CourseClearCacheViewModel.getFilesAllName(MainApplication.getInstance().fileDir));
        HashMap<Integer, TextBook> textBookMap = new HashMap<>();
        // Stays null when the table is missing or the query throws, and then no cached folder can
        // match a book.
        List<TextBook> allTextBooks = null;
        try {
            if (TextBook.isExistTable()) {
                allTextBooks = TextBook.findAll();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        if (allTextBooks != null) {
            for (TextBook textBook : allTextBooks) {
                // If two rows share a course id, the later row replaces the earlier one.
                textBookMap.put(textBook.getCourseId(), textBook);
            }
        }
        for (Integer courseId : bookList.keySet()) {
            String coursePath = bookList.get(courseId);
            long fileSize = CourseClearCacheViewModel.getFolderSize(new File(coursePath));
            TextBook textBook = textBookMap.get(courseId);
            // Folders without a book record, books without a name, and empty or unreadable folders
            // are all left out.
            if (textBook != null && textBook.getName() != null && fileSize > 0) {
                textBook.setSize(fileSize);
                cachedBooks.add(textBook);
            }
        }
        // The view must be assigned before loadData, which pushes cachedBooks into it.
        mClearBookView = binding.clearBooCacheView;
        loadData();

    }

    /**
     * Removes every held book whose course id is in the given list. It does not refresh the view,
     * so a later loadData call shows the pruned list.
     */
    public void deleteSuccess(ArrayList<Integer> courseId) {
        for (Integer id : courseId) {
            Iterator<TextBook> iterator = cachedBooks.iterator();
            while (iterator.hasNext()) {
                TextBook item = iterator.next();
                if (id.intValue() == item.getCourseId()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        mClearBookView.notifyData(cachedBooks);
    }

    /**
     * 取消加载数据
     */
    @Override
    public void cancelLoad() {

    }


    /**
     * 初始化数据（第一次进入页面时）
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return size;
        }
        for (File aFileList : fileList) {
            if (aFileList.isDirectory()) {
                size += getFolderSize(aFileList);
            } else {
                size = size + aFileList.length();
            }
        }
        return size;
    }

    /**
     * 返回一个文件目录下的所有文件名
     *
     * @param path 需要读取的文件目录
     * @return 文件名列表，目录不可读时为null
     */
    public static List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        List<String> value = null;
        if (files == null) {
            return null;
        } else {
            value = new ArrayList<>();
        }
        for (int i = 0; i < files.length; i++) {
            value.add(files[i].getName());
        }
        return value;
    }

    /**
     * 返回地址map
     *
     * @return 课程id到缓存目录路径的map
     */
    public static HashMap<Integer, String> getBookDic(List<String> value) {
        // Each path is built as fileDir, then the entry name, then "/".
        String path = MainApplication.getInstance().fileDir;
        HashMap<Integer, String> bookMaps = new HashMap<>();
        if (value == null) {
            return bookMaps;
        }
        for (String bookName : value) {
            if (bookName.contains(".course_")) {
                // This drops the first 8 characters, the length of ".course_", so ".course_123"
                // yields "123" and maps id 123 to its folder.
                String courseSts = bookName.substring(8);
                String coursePath = path + bookName + "/";
                bookMaps.put(Integer.valueOf(courseSts), coursePath);
            }
        }
        return bookMaps;
    }
}
