// Stand-in for the Baidu location SDK: a point of interest near a location.
package com.baidu.location;

public class Poi {
    private final String addr;

    public Poi(String addr) {
        this.addr = addr;
    }

    public String getAddr() {
        return addr;
    }
}
