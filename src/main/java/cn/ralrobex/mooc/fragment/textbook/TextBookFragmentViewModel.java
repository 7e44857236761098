/*
 * Loads the textbook list for the application's current course. It saves the raw records to the
 * local database and adds cached last-study times from TextBookCacheUtil. It then sorts the list,
 * pushes it into the binding's textBookFragmentView and selects the first entry. The constructor
 * runs initView, initData and loadData in that order, so courseModel is set before the request
 * needs its id. A non-1 status or a failed request shows a toast and calls onFailed on the view.
 */
package cn.ralrobex.mooc.fragment.textbook;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentTextBookBinding;
import cn.ralrobex.mooc.fragment.textbook.model.TextBookLastStudyModelItem;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.TextBook;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookStuDto;

import xutils.exception.DbException;

/**
 * 教材列表的viewModel
 */
public class TextBookFragmentViewModel extends BaseViewModel {

    private final FragmentTextBookBinding mBinding;
    private final BaseActivity mActivity;
    private CourseModel courseModel;

    public TextBookFragmentViewModel(FragmentTextBookBinding binding, Context context) {
        this.mBinding = binding;
        // The context must be a BaseActivity, or this cast throws.
        this.mActivity = (BaseActivity) context;
        initView();
        // Must run before loadData, because loadData reads courseModel.id.
        initData();
        loadData();
    }

    @Override
    public void initData() {
        courseModel = MainApplication.getInstance().baseCourse;
    }

    @Override
    public void loadData() {
        TextBookApi.getCoursewareGroup(courseModel.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int cbStatus, String cbMsg, String cbResult) {
                if (cbStatus == 1) {
                    final ArrayList<TextBookDto> textBookDtos = new ArrayList<>();
                    // Students get TextBookStuDto objects, so list items and click handlers can
                    // read their status and limit.
                    if (Session.session().getAccount().isStu()) {
                        textBookDtos.addAll(JSONArray.parseArray(cbResult, TextBookStuDto.class));
                    } else {
                        textBookDtos.addAll((JSONArray.parseArray(cbResult, TextBookDto.class)));
                    }
                    // The same JSON is parsed again as TextBook records for the database. A
                    // database error is printed and the list is still shown.
                    List<TextBook> needSave = JSONArray.parseArray(cbResult, TextBook.class);
                    try {
                        TextBook.saveTextBooks(needSave);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    //获取最后学习的教材时间存储
                    HashMap<Integer, TextBookLastStudyModelItem> textBookMap = TextBookCacheUtil.getStudyTextBookMap(mActivity, courseModel.id);
                    for (TextBookDto textBook : textBookDtos) {
                        // The cache map is keyed by the textBookId given to saveLastTextBook and
                        // is looked up here with getCourseId. A saved entry under 15 therefore
                        // only applies to a textbook whose getCourseId is 15.
                        TextBookLastStudyModelItem lastStudyModelItem = textBookMap.get(textBook.getCourseId());
                        if (lastStudyModelItem != null) {
                            textBook.setLastStudyTime(lastStudyModelItem.getLastTime());
                        }
                    }
                    // Sorted in place, so sortTextBooks is the same list as textBookDtos.
                    ArrayList<TextBookDto> sortTextBooks = TextBookCacheUtil.sortTextBook(textBookDtos);

                    mBinding.textBookFragmentView.notifyChanged(sortTextBooks);
                    // After sorting, the most recently studied textbook becomes the default
                    // selection. An empty list selects nothing.
                    if (sortTextBooks.size() > 0) {
                        TextBookDto defaultTextBook = sortTextBooks.get(0);
                        mBinding.textBookFragmentView.selectSetting(defaultTextBook);
                    }
                } else {
                    showErrorToast(mActivity, cbMsg);
                    mBinding.textBookFragmentView.onFailed();
                }
            }

            @Override
            public void fail(String errorMsg) {
                showErrorToast(mActivity, errorMsg);
                mBinding.textBookFragmentView.onFailed();
            }
        });
    }

    @Override
    public void cancelLoad() {

    }

    /**
     * The constructor calls this first, and it has no setup to do.
     */
    @Override
    public void initView() {

    }
}
