/*
 * Checks once, at class load, whether the data binding ObservableList class can be loaded, and
 * keeps the result as a constant.
 */
package uilib.adapter.util;

public class DataBindingJudgement {
    public static final boolean SUPPORT_DATABINDING = judgeSupportDataBinding();

    private static boolean judgeSupportDataBinding() {
        try {
            Class.forName("android.databinding.ObservableList");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
