/*
 * Looks up the label text and its clickable container once per inflated row, by ids textView and
 * item_rela; the fields are public so the adapter can style them directly.
 */
package cn.ralrobex.mooc.fragment.activity.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public RelativeLayout itemRela;
    public TextViewHolder(View itemView) {
        super(itemView);
        textView=(TextView) itemView.findViewById(R.id.textView);
        itemRela=(RelativeLayout) itemView.findViewById(R.id.item_rela);
    }
}
