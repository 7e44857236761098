/*
 * Holds the player's unpack directory, computed once when the class is first loaded.
 */
package cn.ralrobex.core;

import cn.ralrobex.mooc.MainApplication;

public class Constant {
    //课程播放器解压目录
    public static final String PLAYER_PATH = MainApplication.getInstance().fileDir + "coursePlayer" + java.io.File.separator;
}
