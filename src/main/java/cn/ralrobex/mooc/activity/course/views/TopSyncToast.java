/*
 * Builds a banner toast placed near the top of the screen and styled as error, success or loading.
 * makeText keeps one static Toast and cancels the previous one before making a new one, so only
 * the latest message stays up. The banner is a 32dp-high row as wide as the default display,
 * holding a text pill whose color, background and width depend on the type. Reflection on the
 * Toast's internal fields then tries to set the Animtop window animation style.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrobex.mooc.R;

import java.lang.reflect.Field;

import uilib.utils.DipPxUtils;

public class TopSyncToast extends Toast {
	/**
	 * Latest toast from makeText, kept so the next call can cancel it.
	 */
	private static Toast mToast;

	/**
	 * Values for the duration argument of makeText, which passes it unchanged to setDuration.
	 */
	public static final int LENGTH_LOADING = 10000;
	public static final int LENGTH_ERROR = 2000;
	public static final int LENGTH_SUCCESS = 2000;

	/**
	 * Type codes that choose the styling in makeText; any other value keeps the layout's text
	 * colors and a 90dp pill.
	 */
	public static final int TYPE_ERROR = 0;
	public static final int TYPE_SUCCESS = 1;
	public static final int TYPE_LOADING = 2;

	public TopSyncToast(Context context) {
		super(context);
	}

	public static Toast makeText(final Context context, final CharSequence msg,
			final int duration, final int type) {
		if (mToast == null) {
			mToast = new Toast(context);
		} else {
			// Cancelling first hides the old banner before it is replaced.
			mToast.cancel();
			mToast = new Toast(context);
		}
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Width in pixels of the default display, used so the banner row spans the screen.
		int width = manager.getDefaultDisplay().getWidth();

		final View view = inflater.inflate(R.layout.view_sync_record, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
				DipPxUtils.dip2px(context, 32));
		RelativeLayout rela = (RelativeLayout) view.findViewById(R.id.rela);
		rela.setLayoutParams(params);
		final TextView text = (TextView) view.findViewById(R.id.text);
		rela.setLayoutParams(params);
		
		//msg为空， 则显示空
		if(msg ==  null){
			text.setText("");
		}else{
			text.setText(msg);
		}
	
		ViewGroup.LayoutParams textP = text.getLayoutParams();
		// Pill width in dp: 90 for loading and success, 170 for error, converted to pixels after
		// the switch.
		int width2 = 90;
		switch (type) {
		case TYPE_ERROR:
			text.setTextColor(context.getResources().getColor(
					R.color.error1));
			text.setBackgroundResource(R.drawable.bg_sync_pop_red);
			width2 = 170;
			break;
		case TYPE_LOADING:
			text.setTextColor(context.getResources().getColor(
					R.color.text1));
			text.setBackgroundResource(R.drawable.bg_sync_pop_white);
			break;
		case TYPE_SUCCESS:
			text.setTextColor(context.getResources().getColor(
					R.color.right1));
			text.setBackgroundResource(R.drawable.bg_sync_pop_white);
			break;
		}
		textP.width = DipPxUtils.dip2px(context, width2);
		text.setLayoutParams(textP);
		mToast.setView(view);
		// Anchored to the top, 52dp down, with no horizontal offset.
		mToast.setGravity(Gravity.TOP, 0, DipPxUtils.dip2px(context, 52));
		mToast.setDuration(duration);

		// Reads the Toast's mTN object and its mParams window parameters; if any field is absent
		// or the lookup fails, the exception is swallowed and the toast keeps its default
		// animation.
		try {
			// 根据反射更改toast动画
			Object mTN = getField(mToast, "mTN");
			if (mTN != null) {
				Object mParams = getField(mTN, "mParams");
				if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
					((WindowManager.LayoutParams) mParams).windowAnimations = R.style.Animtop;
				}
			}
		} catch (Exception e) {
		}

		return mToast;
	}

	/**
	 * getDeclaredField searches only the exact runtime class, not its superclasses, and throws
	 * NoSuchFieldException when the field is absent.
	 */
	private static Object getField(Object object, String field)
			throws NoSuchFieldException, IllegalAccessException {
		Field declaredField = object.getClass().getDeclaredField(field);
		if (declaredField != null) {
			declaredField.setAccessible(true);
			return declaredField.get(object);
		}
		return null;
	}
}
