/*
 * One row of the textbook list. It inflates its layout into itself and shows the student or
 * teacher section, based on the account of the hosting BaseActivity. On a tap it posts a
 * TextBookListItemViewEvent on EventBus. setTextBook fills in the title and cover, and for
 * students a status badge. Click events carry whichever textbook was bound last, so before the
 * first setTextBook call they carry null.
 */
package cn.ralrobex.mooc.fragment.textbook;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ViewTextBookListItemBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookDto;
import services.course.dto.TextBookStuDto;
import services.utils.DateUtil;

/**
 * 教材列表的 item
 */

public class TextBookListItemView extends RelativeLayout {

    private ViewTextBookListItemBinding mBinding;
    // 封面
    private ImageView cover;

    // 教材标题
    private TextView titleTea;
    private TextView titleStu;

    // 激活状态 教材限定时间
    private TextView limit;

    /**
     * Read by the click listeners when a click happens, not when they are created, so a reused row
     * always sends its current textbook.
     */
    private TextBookDto textBookDto;

    /**
     * Handled by TextBookFragment. The progress tag below is posted only by the teacher layout.
     */
    public static final String TEXT_BOOK_LIST_ON_ITEM_CLICK = "TEXT_BOOK_LIST_ON_ITEM_CLICK";
    public static final String TEXT_BOOK_LIST_ON_PROGRESS = "TEXT_BOOK_LIST_ON_PROGRESS";
    private boolean isStu;
    private Context mContext;

    public TextBookListItemView(Context context) {
        super(context);
        mContext = context;
        // The context must be a BaseActivity with a non-null account. The role read here fixes the
        // layout and click behaviour for the life of the view.
        isStu = ((BaseActivity) getContext()).mAccount.isStu();
        initView();
    }

    /**
     * A non-static inner class, so events can only be created from a row instance. The tag comes
     * from BaseEvent.
     */
    public class TextBookListItemViewEvent extends BaseEvent {

        private TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }

    private void initView() {
        // Attaching to this view makes the inflated layout a child of this RelativeLayout.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_text_book_list_item, this, true);
        cover = mBinding.cover;
        titleTea = mBinding.titleTea;
        titleTea.getPaint().setFakeBoldText(true);
        titleStu = mBinding.titleStu;
        titleStu.getPaint().setFakeBoldText(true);
        limit = mBinding.limit;
        // For teachers the limit badge keeps the visibility set in the layout. setTextBook never
        // updates it for them.
        if (isStu) {
            mBinding.linTea.setVisibility(GONE);
            mBinding.linStu.setVisibility(VISIBLE);
            limit.setVisibility(VISIBLE);
        } else {
            mBinding.linTea.setVisibility(VISIBLE);
            mBinding.linStu.setVisibility(GONE);
        }

        if (!isStu) {
            // Teachers tap separate progress and preview buttons, and the row itself has no
            // listener. Students tap the whole row, which posts the item-click event.
            mBinding.progressScore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextBookListItemViewEvent event = new TextBookListItemViewEvent();
                    event.setTag(TEXT_BOOK_LIST_ON_PROGRESS);
                    event.setTextBookDto(textBookDto);
                    EventBus.getDefault().post(event);
                }
            });

            mBinding.previewTextBook.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextBookListItemViewEvent event = new TextBookListItemViewEvent();
                    event.setTag(TEXT_BOOK_LIST_ON_ITEM_CLICK);
                    event.setTextBookDto(textBookDto);
                    EventBus.getDefault().post(event);
                }
            });
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextBookListItemViewEvent event = new TextBookListItemViewEvent();
                    event.setTag(TEXT_BOOK_LIST_ON_ITEM_CLICK);
                    event.setTextBookDto(textBookDto);
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    protected void setTextBook(TextBookDto textBook) {
        this.textBookDto = textBook;

        String lineText = "";
        if (isStu) {
            // Both branches treat a null or empty name as empty text and differ only in which
            // title view is set.
            lineText = TextUtils.isEmpty(textBook.getName()) ? "" : textBook.getName();
            titleStu.setText(lineText);
        } else {
            lineText = TextUtils.isEmpty(textBook.getName()) ? "" : textBook.getName();
            titleTea.setText(lineText);

        }

        String textBookLimit = "";
        // The badge is set only for a student with a TextBookStuDto. Other textbooks leave the
        // badge as it was.
        if (isStu && textBook instanceof TextBookStuDto) {
            TextBookStuDto textBookStuDto = (TextBookStuDto) textBook;

            // Status 0 shows not activated and -1 shows out of date. Status 1 shows either expired
            // or the expiry date. Any other value hides the badge and sets empty text.
            switch (textBookStuDto.getStatus()) {
                case 0: {
                    // 未激活
                    limit.setBackgroundResource(R.drawable.status_oval_main_alpha_4);
                    textBookLimit = getResources().getString(R.string.text_book_un_activated);
                    limit.setVisibility(View.VISIBLE);
                    break;
                }
                case -1: {
                    limit.setBackgroundResource(R.drawable.status_oval_main_alpha_4);
                    // 过期未激活
                    textBookLimit = getResources().getString(R.string.out_of_date);
                    limit.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    // The limit is turned into a Date. Once it has passed, the badge looks the
                    // same as the inactive states. Otherwise it uses the dark style and fills the
                    // date, as yyyy/MM/dd, into the expiry text.
                    Date date = new Date(textBookStuDto.getLimit());
                    // 有效期
                    if (DateUtil.isExpire(date)) {
                        limit.setBackgroundResource(R.drawable.status_oval_main_alpha_4);

                        limit.setVisibility(View.VISIBLE);
                        textBookLimit = getResources().getString(R.string.out_of_date);
                    } else {
                        limit.setBackgroundResource(R.drawable.status_oval_black_alpha_4);
                        limit.setVisibility(View.VISIBLE);
                        textBookLimit = String.format(getResources().getString(R.string.textbook_out_of_date), DateUtil.parseDateLong(textBookStuDto.getLimit(), "yyyy/MM/dd"));
                    }

                    break;
                }
                default:
                    limit.setVisibility(View.GONE);
                    break;
            }
            limit.setText(textBookLimit);
        }
        // Caches the cover on disk in every form and shows default_cover while loading and when
        // loading fails, with the image fitted inside the view.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .fitCenter();
        Glide.with(getContext()).load(textBook.getCover()).apply(requestOptions).into(cover);
    }
}
