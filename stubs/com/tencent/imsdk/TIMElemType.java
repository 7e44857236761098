// Stand-in for the Tencent IM SDK (in-memory, one process): kinds of message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, File, Video, Face, Location, GroupTips, GroupSystem, SNSTips, ProfileTips
}
