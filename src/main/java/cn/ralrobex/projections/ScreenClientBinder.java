/*
 * Binder holding the Context passed to its constructor in a public field.
 */
package cn.ralrobex.projections;

import android.content.Context;
import android.os.Binder;

public class ScreenClientBinder extends Binder {
    public Context context;
    public ScreenClientBinder(Context context) {
        this.context = context;
    }
}
