// Stand-in for the screen-casting sender SDK's receiver record (com.ixtavik.project.sender): one discovered receiving device.
package com.ixtavik.project.sender;

public class BJCastRender {

    private final String productId;
    private final String displayName;
    private final String ip;
    private final int port;
    private final String serviceType;
    private final int mask;

    public BJCastRender(String productId, String displayName, String ip, int port, String serviceType) {
        this(productId, displayName, ip, port, serviceType, 0);
    }

    public BJCastRender(String productId, String displayName, String ip, int port, String serviceType, int mask) {
        this.productId = productId;
        this.displayName = displayName;
        this.ip = ip;
        this.port = port;
        this.serviceType = serviceType;
        this.mask = mask;
    }

    /** A receiver is known by its product id. */
    public String getDeviceId() {
        return productId;
    }

    /** Capability bits the receiver announced; 0 when it announced none. */
    public int getMask() {
        return mask;
    }
}
