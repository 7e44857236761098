/*
 * Receives the main title bar's clicks, including the pop-up toggle state and portal id.
 */
package cn.ralrobex.mooc.viewmodel;

import android.view.View;

public interface MainTitleViewModelCallBack {
    void onMiddleButtonClick(View v);

    void onRightButtonClick(View v);

    void onLeftButtonClick(View v);

    void onTitleTextClick(boolean state,int id);
}
