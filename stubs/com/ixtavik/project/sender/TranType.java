// Stand-in for the screen-casting sender SDK's transport choice (com.ixtavik.project.sender); the value goes to its absent native library.
package com.ixtavik.project.sender;

public enum TranType {
    TCP(0, "TCP"),
    UDP(1, "UDP");

    private final int value;
    private final String desc;

    TranType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
