/*
 * Static helpers for density conversion, network checks, soft-keyboard control and building
 * MyDialog instances. The dialog helpers inflate a layout, wrap it in MyDialog with the
 * myDialogTheme style, and either show it at once or return it unshown. Callers keep the returned
 * dialog so they can dismiss it later.
 */
package cn.ralrobex.mooc.message.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyDialog;

public class CommonUtils {

    /**
     * Returns false when context is null or when there is no active network. Otherwise the result
     * is the active network's isAvailable flag.
     */
    public static boolean isNetWorkConnected(Context context){
        if(context!=null){
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if(mNetworkInfo!=null){
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    public static int dip2px(Context context,float dpValue){
        final float scale=context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input. At
        // density 1.5, 13dp gives 19.5 + 0.5 = 20px instead of 19.
        return (int)(dpValue*scale+0.5f);
    }
    public static int px2dip(Context context,float f){
        final float scale=context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 31px at density 1.5 gives 20.67 + 0.5, which
        // truncates to 21dp.
        return (int)(f/scale+0.5f);
    }
    public static void hideSoftKeyboard(Activity activity){
        // The whole softInputMode value is compared, so the method returns early only when it
        // equals SOFT_INPUT_STATE_HIDDEN exactly.
        if (activity==null||activity.getWindow()==null||activity.getWindow().getAttributes().softInputMode ==
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            return ;
        }
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if(null!=activity.getCurrentFocus()) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Focus is requested before showSoftInput because the input method attaches only to a focused
     * view.
     */
    public static void showSoftKeyboard(final EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }
    public static MyDialog getAttendanceDialog(Activity activity, int type,View view){

        MyDialog big = new MyDialog(activity, R.style.myDialogTheme, view);
        return big;
    }

    /**
     * With no layout id, forward_dialog is used and its cancel view dismisses the dialog.
     * Otherwise only layout[0] is inflated and any further ids are ignored.
     */
    public static Dialog getDialog(Context context,int... layout){
        TextView textView=null;
        View view;
        if (layout==null||layout.length==0){
            view=View.inflate(context,R.layout.forward_dialog,null);
            textView=view.findViewById(R.id.forward_cancel);
        }else {
            view=View.inflate(context,layout[0],null);
        }
        final MyDialog myDialog=new MyDialog(context,R.style.myDialogTheme,view,1);
        myDialog.setWidthPercent(80);
        // The dialog is shown only for a live Activity context. Any other context, or a finishing
        // activity, gets the dialog back unshown.
        if (context instanceof Activity && !((Activity) context).isFinishing()){
            myDialog.show();
        }
        if (textView!=null){
            textView.setOnClickListener(v -> myDialog.dismiss());
        }
        return myDialog;
    }

    public static MyDialog showLoading(Context context, int s){
        return showLoading(context,context.getString(s));
    }

    public static MyDialog showLoading(Context context,String s){
        View view=ViewUtil.inflate(context,null,R.layout.commen_load_layout);
        MyDialog myDialog=new MyDialog(context,R.style.myDialogTheme,view);
        // The title view keeps its layout default unless s is non-empty by StringUtil.isEmpty.
        if (!StringUtil.isEmpty(s)){
            TextView textView=myDialog.findViewById(R.id.load_title);
            textView.setVisibility(View.VISIBLE);
            textView.setText(s);
        }
        myDialog.show();
        return myDialog;
    }

    /**
     * Inflates with the application context and no parent, so the root element's layout_
     * attributes are not applied.
     */
    public static View getInflate(int layout){
        LayoutInflater inflate= LayoutInflater.from(MainApplication.getInstance());
        return inflate.inflate(layout,null);
    }
}
