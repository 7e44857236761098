// Stand-in for the Baidu location SDK: a location result, made from an Android Location (or "no fix").
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private String time = "";
    private String coorType;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private float speed;
    private int satellites;
    private float direction = -1f;

    public BDLocation() {
    }

    BDLocation(int locType, String coorType, long time) {
        this.locType = locType;
        this.coorType = coorType;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /** A fix of the device: GPS gives TypeGpsLocation, any other provider TypeNetWorkLocation. */
    BDLocation(Location fix) {
        // Coordinates stay as the device reports them, tagged wgs84; the SDK converts them to the
        // requested coordinate type.
        this(LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation, "wgs84", fix.getTime());
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        radius = fix.getAccuracy();
        // The SDK gives km/h; Android gives m/s.
        speed = fix.getSpeed() * 3.6f;
        satellites = fix.getExtras() == null ? 0 : fix.getExtras().getInt("satellites");
        direction = fix.hasBearing() ? fix.getBearing() : -1f;
    }

    public int getLocType() {
        return locType;
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satellites;
    }

    public float getDirection() {
        return direction;
    }

    /**
     * This getter, the city, province, district and street getters and getPoiList always give
     * null, even when an address was asked for; the SDK fills them when asked.
     */
    public String getAddrStr() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getMockGpsStrategy() {
        return 0;
    }

    public int getMockGpsProbability() {
        return 0;
    }

    public BDLocation getReallLocation() {
        return null;
    }

    public double getDisToRealLocation() {
        return 0;
    }

    public String getNetworkLocationType() {
        return null;
    }
}
