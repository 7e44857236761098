/*
 * Full-screen dialog that shows four fixed resource actions in a grid, with the same staggered
 * entry and exit animations as the activity menu dialog. Each call to show refills the list with
 * the four codes and starts the animations. Tapping a cell passes its type code to the registered
 * listener and closes the dialog at once; tapping the background or close icon, or pressing a key,
 * plays the exit animation and dismisses 500 ms later.
 */
package cn.ralrobex.mooc.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ResourcePopDialogBinding;

import java.util.ArrayList;

/**
 * 资源库弹窗
 */
public class ResourcePopDialog extends Dialog {


    /**
     * Codes that ResourcePopItemView reads through setType and that come back in the click
     * callback.
     */
    public static final int ADD_FILE = 1;
    public static final int ADD_PIC = 2;
    public static final int ADD_LINK = 3;
    public static final int CREATE_FILE = 4;

    private RelativeLayout rlMain;//主体
    private ArrayList<Integer> list = new ArrayList<Integer>();//数据集合
    private GridView gridView;//九宫格
    private Context context;
    private ResourcePopDialog.OnResourcePopClickListener listener;//条目点击事件
    private Handler handler;

    private ImageView ivMenu;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param theme   主题
     */
    private ResourcePopDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ResourcePopDialog(Context context) {
        this(context, R.style.main_publishdialog_style);
    }

    /**
     * 设置GridView条目点击事件
     *
     * @param listener 回调监听器
     */
    public void setOnResourcePopClickListener(ResourcePopDialog.OnResourcePopClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化
     */
    private void init() {
        // Used only to post the delayed dismiss after the exit animation.
        handler = new Handler();
        ResourcePopDialogBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.resource_pop_dialog,
                null, false);
        this.setContentView(layoutBinding.getRoot());
        gridView = layoutBinding.gridView;
        //为GridView添加适配器
        MyAdapter adapter = new MyAdapter();
        gridView.setAdapter(adapter);
        //主界面
        rlMain = layoutBinding.mainPublishDialogRlMain;
        //关闭按钮
        ivMenu = layoutBinding.centerWindowClose;
        //当点击关闭按钮获取主界面的时候都关闭窗口
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputDialog();
            }
        });
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputDialog();
            }
        });
        //gridview条目点击
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only ResourcePopItemView cells report a type; the dialog is dismissed even when
                // no listener is set.
                if (view instanceof ResourcePopItemView) {
                    int type = ((ResourcePopItemView) view).getType();
                    if (listener != null)
                        listener.onItemClick(view, position, type);
                }
                dismiss();
            }
        });


    }

    /**
     * 弹框的显示动画
     */
    private void inputDialog() {
        // Cleared first so repeated shows do not add the four entries again.
        list.clear();
        list.add(ADD_FILE);
        list.add(ADD_PIC);
        list.add(ADD_LINK);
        list.add(CREATE_FILE);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_in);
        rlMain.startAnimation(animation);
        ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_right));
        // Runs after each layout pass of the grid and starts cell i's entry animation i * 60 ms
        // later, e.g. the fourth cell at 180 ms.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                for (int i = 0; i < gridView.getChildCount(); i++) {
                    ResourcePopItemView view = (ResourcePopItemView) gridView.getChildAt(i);
                    view.show(true, i * 60);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key while the dialog is showing starts the animated close and is consumed.
        if (isShowing()) {
            outputDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭弹框动画
     */
    private void outputDialog() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out);
        rlMain.startAnimation(animation);
        ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_left));

        // Reverse stagger: with the four cells the first waits 200 ms and the last 50 ms, so the
        // last cell leaves first.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            ResourcePopItemView view = (ResourcePopItemView) gridView.getChildAt(i);
            view.show(false, (gridView.getChildCount() - i) * 50);
        }
        // The 500 ms delay lets the fade-out and the item animations play before the window goes
        // away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }


    /**
     * 弹框加载数据
     */
    class MyAdapter extends BaseAdapter {

        public MyAdapter() {
            super();
        }


        @Override
        public int getCount() {
            return (list == null) ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is created for every position; convertView is not reused.
            ResourcePopItemView view = new ResourcePopItemView(getContext());
            int type = list.get(position);
            view.setType(type);
            return view;
        }

    }

    @Override
    public void show() {
        // Shown first, then the list is filled and the animations run.
        super.show();
        inputDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Below KitKat the window is made fullscreen; from KitKat on, the status and
            // navigation bars are made translucent instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {  //4.4以下全屏，4.4起透明状态栏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);

        }
    }


    /**
     * GridView条目点击回调接口
     */
    public interface OnResourcePopClickListener {
        /**
         * type is one of the ADD_FILE, ADD_PIC, ADD_LINK or CREATE_FILE codes; position is its
         * index in the grid.
         */
        void onItemClick(View view, int position, int type);
    }

}
