/*
 * Full-screen dialogs that show a grid of activity types for the user to pick from, with staggered
 * entry and exit animations. The setters only store flags; each call to show runs inputDialog,
 * which rebuilds the item list from those flags, the signed-in user's permission and the homework
 * mode, then narrows the grid when it has fewer than three items. Tapping an item reports its type
 * code to the registered listener and closes the dialog at once. Tapping the background or close
 * icon, or pressing a key, plays the exit animation and closes it 500 ms later.
 */
package cn.ralrobex.mooc.view.pop;

import static cn.ralrobex.mooc.view.pop.GridPopItemView.ASK;
import static cn.ralrobex.mooc.view.pop.GridPopItemView.CHOOSE;
import static cn.ralrobex.mooc.view.pop.GridPopItemView.CLASSES;
import static cn.ralrobex.mooc.view.pop.GridPopItemView.DISCUSS;
import static cn.ralrobex.mooc.view.pop.GridPopItemView.GRADE;
import static cn.ralrobex.mooc.view.pop.GridPopItemView.GROUP_WORK;
import static cn.ralrobex.mooc.view.pop.GridPopItemView.PERSON_WORK;
import static cn.ralrobex.mooc.view.pop.GridPopItemView.LIVE;
import static cn.ralrobex.mooc.view.pop.GridPopItemView.SIGN;
import static cn.ralrobex.mooc.view.pop.GridPopItemView.VOTE;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.GridPopDialogBinding;

import java.util.ArrayList;

import services.core.Session;

public class GridPopDialog extends Dialog {


    private RelativeLayout rlMain;//主体
    private ArrayList<Integer> list = new ArrayList<Integer>();//数据集合
    private GridView gridView;//九宫格
    private LinearLayout gridViewParentLin;   //九宫格的父布局
    private Context context;
    private OnMorePopClickListener listener;//条目点击事件
    private Handler handler;
    private TextView titleView;
    /**
     * Only read on the branch for users whose permission is not 1, where true leaves out sign-in,
     * vote and ask.
     */
    private boolean isAssistant; //标志是否是助教（课程端）
    /**
     * Adds personal and group work to the activity menu; homework mode already shows both without
     * this flag.
     */
    private boolean showAll; //是否显示个人作业和小组作业
    /**
     * Set only through showLive(), which never clears it, so once set it stays on for this
     * instance.
     */
    private boolean showLive;
    private ImageView ivMenu;
    /**
     * When true, the list is only the two work types and the other flags are ignored.
     */
    private boolean showHomework = false;
    private boolean isShowDiscuss = false;


    public void setShowHomework(boolean showHomework) {
        this.showHomework = showHomework;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param theme   主题
     */
    private GridPopDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public GridPopDialog(Context context) {
        this(context, R.style.main_publishdialog_style);
    }

    /**
     * 设置GridView条目点击事件
     *
     * @param listener 回调监听器
     */
    public void setOnMorePopClickListener(OnMorePopClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化
     */
    private void init() {
        // This handler drives the delayed dismiss after the exit animation.
        handler = new Handler();
        GridPopDialogBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.grid_pop_dialog, null, false);
        this.setContentView(layoutBinding.getRoot());
        titleView = layoutBinding.gridViewTitleView;
        gridViewParentLin = layoutBinding.gridViewParentLin;
        gridView = layoutBinding.gridView;
        //为GridView添加适配器
        MyAdapter adapter = new MyAdapter();
        gridView.setAdapter(adapter);
        //主界面
        rlMain = layoutBinding.mainPublishDialogRlMain;
        //关闭按钮
        ivMenu = layoutBinding.centerWindowClose;
        //当点击关闭按钮获取主界面的时候都关闭窗口
        ivMenu.setOnClickListener(v -> outputDialog());
        // A tap anywhere on the main layout, not only the close icon, starts the exit animation.
        rlMain.setOnClickListener(v -> outputDialog());
        //gridView条目点击事件
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The type comes from the tapped view, not from the list, so only GridPopItemView
            // children produce a callback.
            if (view instanceof GridPopItemView) {
                int type = ((GridPopItemView) view).getType();
                if (listener != null) {
                    listener.onItemClick(view, position, type);
                }
            }
            // Dismissed without the exit animation, and even when no listener is registered.
            dismiss();
        });
    }

    /**
     * 弹框的显示动画
     */
    private void inputDialog() {
        // The list is cleared and rebuilt on every show, so flags changed between shows take
        // effect next time.
        list.clear();
        if (showHomework) {
            list.add(PERSON_WORK);
            list.add(GROUP_WORK);
            titleView.setText(context.getResources().getString(R.string.activity_public_homework));
        } else {
            titleView.setText(context.getResources().getString(R.string.activity_public_activity));
            // Permission 1 gets the class entry, plus work and discuss when enabled; any other
            // value gets the longer menu, in which order is sign, vote, ask, choose, grade,
            // discuss, the two work types and then live.
            if (Session.session().getAccount().getUser().permission == 1) {
                list.add(CLASSES);
                if (showAll) {
                    list.add(PERSON_WORK);
                    list.add(GROUP_WORK);
                }
                if (isShowDiscuss) {
                    list.add(DISCUSS);
                }
            } else {
                if (!isAssistant) {
                    list.add(SIGN);
                    list.add(VOTE);
                    list.add(ASK);
                }
                list.add(CHOOSE);
                list.add(GRADE);
                if (isShowDiscuss) {
                    list.add(DISCUSS);
                }
                if (showAll) {
                    list.add(PERSON_WORK);
                    list.add(GROUP_WORK);
                }
                if (showLive) {
                    list.add(LIVE);
                }
            }
        }


        // With one or two items the grid gets that many columns and a width of a third of the
        // screen per item; e.g. two items on a 1080 px screen give 2 columns in a 720 px wide
        // parent. Three or more items keep the layout's own column count and width.
        if (list.size() < 3) {
            WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

            int screenW = manager.getDefaultDisplay().getWidth();
            int width = list.size() * screenW / 3;
            gridView.setNumColumns(list.size());
            gridViewParentLin.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }


        // Runs after each layout pass and starts item i's entry animation i * 60 ms later, e.g.
        // the third item at 120 ms, so items appear one after another.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            for (int i = 0; i < gridView.getChildCount(); i++) {
                GridPopItemView view = (GridPopItemView) gridView.getChildAt(i);
                view.show(true, i * 60);
            }
        });

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_in);
        rlMain.startAnimation(animation);
        ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_right));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key while showing, not only back, starts the animated close; the key is consumed.
        if (isShowing()) {
            outputDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void showLive() {
        showLive = true;
    }

    public void setAssistant(boolean isAssistant) {
        this.isAssistant = isAssistant;
    }

    public void setShowDiscuss() {
        isShowDiscuss = true;
    }

    /**
     * 关闭弹框动画
     */
    private void outputDialog() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out);
        rlMain.startAnimation(animation);
        ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_left));

        // Exit order is reversed: with 4 children the first waits 200 ms and the last 50 ms, all
        // finishing before the dismiss posted 500 ms later.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            GridPopItemView view = (GridPopItemView) gridView.getChildAt(i);
            view.show(false, (gridView.getChildCount() - i) * 50);
        }
        handler.postDelayed(this::dismiss, 500);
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
            // A new item view is built for every position; convertView is not reused.
            GridPopItemView view = new GridPopItemView(getContext());
            int type = list.get(position);
            view.setType(type);
            return view;
        }

    }

    @Override
    public void show() {
        // The dialog is shown first, then the list is filled and the animations started.
        super.show();
        inputDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Translucent status and navigation bars with a MATCH_PARENT window let the dialog
            // cover the whole screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);

        }
    }


    /**
     * GridView条目点击回调接口
     */
    public interface OnMorePopClickListener {
        /**
         * type is one of the GridPopItemView type codes; position is the index in the current
         * list.
         */
        void onItemClick(View view, int position, int type);
    }

}
