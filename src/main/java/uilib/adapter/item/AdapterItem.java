/*
 * Contract for a list item view: layout id, view binding, setup, and per-position data.
 */
package uilib.adapter.item;

import android.view.View;

public interface AdapterItem<T> {

    // 获取布局ID
    int getLayoutResId();

    // 绑定视图控件
    void bindViews(View root);

    //设置视图信息
    void setViews();

    // 处理数据
    void handleData(T model, int position);
}
