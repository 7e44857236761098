package cn.ralrobex.core.interfaces;

import android.os.Bundle;

/**
 * 功能：activity 中主要方法的抽象类
 */
public interface IActivityInit {

    /**
     * 初始化变量
     *
     * @param savedInstanceState
     */
    void initVariables(Bundle savedInstanceState);

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    void initViews(Bundle savedInstanceState);

    /**
     * 加载数据
     */
    void loadData();

    /**
     * 取消加载
     */
    void cancelLoad();

}
