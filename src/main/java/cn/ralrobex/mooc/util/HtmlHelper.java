/*
 * Converts HTML strings to Spanned text. It supplies an image getter that loads inline images
 * through ImageUtil and a tag handler that turns strike and s tags into strikethrough spans. Both
 * are public static fields, so any other Html.fromHtml call can reuse them.
 */
package cn.ralrobex.mooc.util;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

public class HtmlHelper {

    /**
     * It returns null, and so shows no sized image, when ImageUtil throws or yields nothing.
     */
    public static Html.ImageGetter imageGetter = new Html.ImageGetter() {
        public Drawable getDrawable(String source) {
            Drawable drawable;
            try {
                drawable = ImageUtil.getImageDrawable(source);
            } catch (Exception e) {
                return null;
            }

            if (drawable == null) {
                return null;
            }

            // A drawable's bounds start out empty, so without this line it would draw nothing.
            // Here it is laid out at its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    public static Html.TagHandler tagHandler = new Html.TagHandler() {
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // "strike" matches in any letter case, but "s" matches only in lower case.
            if (tag.equalsIgnoreCase("strike") || tag.equals("s")) {
                processStrike(opening, output);
            }
        }

        private void processStrike(boolean opening, Editable output) {
            int len = output.length();
            if (opening) {
                // The opening tag leaves a zero-length SPAN_MARK_MARK marker at the current end of
                // the text, which records where the struck text starts.
                output.setSpan(new StrikethroughSpan(), len, len, Spannable.SPAN_MARK_MARK);
            } else {
                // The closing tag finds the marker, removes it and strikes from the marker to the
                // current end. For "a<s>bc</s>" that is 1 to 3. An empty element such as "<s></s>"
                // gets no span.
                Object obj = getLast(output, StrikethroughSpan.class);
                int where = output.getSpanStart(obj);
                output.removeSpan(obj);
                if (where != len) {
                    output.setSpan(new StrikethroughSpan(), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private Object getLast(Editable text, Class kind) {
            Object[] objs = text.getSpans(0, text.length(), kind);
            if (objs.length == 0) {
                return null;
            } else {
                // The scan runs from the last span backwards, so a closing tag pairs with the most
                // recently opened marker.
                for (int i = objs.length; i > 0; i--) {
                    if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                        return objs[i - 1];
                    }
                }
                return null;
            }
        }
    };

    public static Spanned fromHtml(String source) {
        // An empty source is replaced with "" before parsing.
        if (StringUtil.isEmpty(source)) {
            source = "";
        }

        return Html.fromHtml(source, imageGetter, tagHandler);
    }
}
