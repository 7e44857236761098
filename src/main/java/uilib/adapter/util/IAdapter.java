/*
 * Operations an adapter exposes to its items: creating an item for a type key, reading and
 * replacing the data list, the current position, and converting data per item.
 */
package uilib.adapter.util;

import java.util.List;

import uilib.adapter.item.AdapterItem;

public interface IAdapter<T> {
    // 创建Item
    AdapterItem createItem(Object type);

    // 获取所有数据
    List<T> getData();

    //设置Adapter数据
    void setData(List<T> data);

    // 获取当前选中的
    int getCurrentPosition();

    //返回当前本地数据对应的类型
    Object getItemType(T t);

    //返回经过Adapter转换的数据类型
    Object getConvertedData(T data, Object newItem);

    void notifyDataSetChanged();
}
