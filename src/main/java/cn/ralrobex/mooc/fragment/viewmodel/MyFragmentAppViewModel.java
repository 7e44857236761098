/*
 * Asks the server for the current user's show list, parses the JSON response with Gson and stores
 * the result for getShowListModel. The request is asynchronous, so the model stays null until the
 * first success arrives. A failed request leaves any earlier model in place.
 */
package cn.ralrobex.mooc.fragment.viewmodel;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentTeacherCourseInfoBinding;

import com.google.gson.Gson;

import services.activity.ActivityApi;
import services.activity.ShowListModel;
import services.core.Session;

public class MyFragmentAppViewModel {

    private ShowListModel showListModel;

    public ShowListModel getShowListModel() {
        return showListModel;
    }

    public void setShowListModel(ShowListModel showListModel) {
        this.showListModel = showListModel;
    }

    /**
     * The binding argument is accepted but not kept.
     */
    public MyFragmentAppViewModel(FragmentTeacherCourseInfoBinding binding) {
    }

    public void initData() {
        loadData();
    }

    public void loadData() {
        // The user id comes from the current session's account, so a session with an account must
        // exist.
        ActivityApi.showList(Session.session().getAccount().getUserID(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                ShowListModel showListModel = new Gson().fromJson(data, ShowListModel.class);
                setShowListModel(showListModel);
            }

            // Failures are ignored.
            @Override
            public void fail(String message) {
            }
        });
    }
}
