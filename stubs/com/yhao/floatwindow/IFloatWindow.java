// Stand-in for yhao FloatWindow: the floating view once built.
package com.yhao.floatwindow;

public interface IFloatWindow {
    void show();

    void hide();

    void updateX(int x);

    void updateY(int y);
}
