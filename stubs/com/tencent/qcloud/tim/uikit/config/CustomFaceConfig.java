// Stand-in for Tencent's TUIKit chat UI kit: custom emoji settings (none).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
