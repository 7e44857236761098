package uilib.pulltorefreshlib;

import android.view.View;

/**
 * Says when a pull may start and is told when refreshing begins.
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
