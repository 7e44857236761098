/*
 * A dialog body view that inflates the storage-permission hint layout and forwards its close and
 * settings buttons to an optional listener. The hint text can be set directly or from a string
 * resource.
 */
package uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.PermissionStoreHintLayoutBinding;

import uilib.utils.ViewUtils;

public class PermisstionStorageDialogView extends LinearLayout {
    private PermissionStoreHintLayoutBinding binding;
    private IOperationListener operationListener;

    public PermisstionStorageDialogView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors inflate the layout immediately, so setters can be used right after
     * construction.
     */
    public PermisstionStorageDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.permission_store_hint_layout, this, true);
        // The lambdas read operationListener at click time, so the listener may be set after setup
        // or left null, in which case clicks do nothing.
        binding.dialogClose.setOnClickListener(
                v -> {
                    if (null != operationListener) {
                        operationListener.onCloseClick();
                    }
                }
        );
        binding.lookSetting.setOnClickListener(
                v -> {
                    if (null != operationListener) {
                        operationListener.onLookSettingClick();
                    }
                }
        );
    }

    public void setHintText(String hintText) {
        binding.hintText.setText(hintText);
    }

    /**
     * Resolves the resource id through this view's resources, then reuses the string overload.
     */
    public void setHintText(int hintTextRes) {
        setHintText(getResources().getString(hintTextRes));
    }

    public void setOperationListener(IOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public interface IOperationListener {
        void onCloseClick();

        void onLookSettingClick();
    }
}
