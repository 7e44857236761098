/*
 * A clickable text span that opens its URL in WebActivity. addContentLink linkifies a TextView's
 * web URLs and swaps each resulting URLSpan for one of these over the same character range.
 * onClick decodes the URL, checks it against a pattern, and starts the activity with the URL and
 * display extras.
 */
package cn.ralrobex.mooc.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.core.LinkMovementClickMethod;
import cn.ralrobex.mooc.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyURLSpan extends ClickableSpan {
	private String mUrl;

	private Context mContext;

	public MyURLSpan(Context mContext, String url) {
		this.mContext = mContext;
		this.mUrl = url;
	}

	/**
	 * Returns true only if the whole input matches the pattern, because matches is used rather
	 * than find.
	 */
	private boolean valide(String pInput){
		Pattern patternUrl = Pattern.compile( "(?:(http|https)\\:\\/\\/)?(?:([-A-Za-z0-9$_.+!*'(),;?&=]+(?:\\:[-A-Za-z0-9$_.+!*'(),;?&=]+)?)@)?([a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef%_-][a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef%_\\.-]*|\\[[0-9a-fA-F:\\.]+\\])?(?:\\:([0-9]*))?(\\/?[^#]*)?.*", Pattern.CASE_INSENSITIVE);
		Matcher matcher = patternUrl.matcher(pInput);
		if (matcher.matches())return true;
		else return false;
	}

	/**
	 * 处理链接点击事件
	 */
	@Override
	public void onClick(View textView) {
		Intent intent = new Intent(mContext, WebActivity.class);
		// Starts as the raw URL. If decoding reports an unsupported charset, this raw value is
		// opened without the pattern check.
		String url = mUrl;
		try {
			// The decoded form of mUrl is opened. A URL that fails the pattern or cannot be decoded opens nothing.
			url = URLDecoder.decode(mUrl, "utf-8");
			if(!valide(url)) return;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return;
		}

		intent.putExtra("weburl",url);
		intent.putExtra("header", true);
		intent.putExtra("splashscreen", R.drawable.splash);
		// Needed because mContext may not be an Activity, and starting an activity from a
		// non-Activity context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}


	public static void addContentLink(TextView ctv_main_txt,Context context) {

		// Linkify turns web URLs in the text into URLSpans. If none are found the text may not be
		// Spannable, and the method then does nothing more.
		Linkify.addLinks(ctv_main_txt,Linkify.WEB_URLS);
		CharSequence text = ctv_main_txt.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) ctv_main_txt.getText();
			URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
			if (urlSpans != null && urlSpans.length > 0) {
				// The custom movement method is installed only when at least one URL span exists,
				// so plain text keeps its current behaviour.
				LinkMovementClickMethod movementMethod = LinkMovementClickMethod.getInstance();
				ctv_main_txt.setMovementMethod(movementMethod);
			}
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// clearSpans drops every span on the copy, not just URL spans, so other styling in the
			// text is lost too. Positions are still read from sp, which keeps the originals.
			style.clearSpans();// should clear old spans

			for (URLSpan urlSpan : urlSpans) {
				MyURLSpan mURLSpan = new MyURLSpan(context, urlSpan
						.getURL());
				style.setSpan(mURLSpan, sp.getSpanStart(urlSpan), sp
								.getSpanEnd(urlSpan),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// The text is replaced even when no URLs were found, leaving an unstyled copy.
			ctv_main_txt.setText(style);
		}
	}
}
