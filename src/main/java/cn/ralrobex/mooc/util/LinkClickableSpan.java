/*
 * A clickable span drawn in the paint's link color but without the usual underline. Subclasses
 * supply onClick.
 */
package cn.ralrobex.mooc.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class LinkClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

}
