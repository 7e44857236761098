/*
 * Callback for a tap or a long press on the item at a given position.
 */
package cn.ralrobex.core.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
