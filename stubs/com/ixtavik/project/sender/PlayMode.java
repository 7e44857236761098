// Stand-in for the screen-casting sender SDK's player mode (com.ixtavik.project.sender); the value goes to its absent native library.
package com.ixtavik.project.sender;

public enum PlayMode {
    MEDIA(0);

    private final int value;

    PlayMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
