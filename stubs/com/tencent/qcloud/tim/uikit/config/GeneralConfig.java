// Stand-in for Tencent's TUIKit chat UI kit: general settings (defaults only).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
