/*
 * Serves location requests from the web layer as a Cordova plugin: execute dispatches on the
 * action name, either starting a location fix or opening the system location settings or this
 * app's details page. A fix needs fine-location permission first; when it is missing a dialog is
 * shown, and the later permission callback either resumes startLocation or reports the denial
 * code. startLocation lazily builds a single LocationClient whose listener turns a result into a
 * JSON object sent through the stored callbackContext and then stops the client. Because
 * callbackContext is overwritten on every execute, results and errors reach the most recent
 * caller.
 */
package cn.ralrobex.cordova.plugins;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.util.DialogUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import cordova.CallbackContext;
import cordova.PluginResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationPlugin extends BaseCordovaListener {
    /**
     * Replaced on each execute call and read later by the permission callback and by the location
     * listener, so a request still pending when a new action arrives no longer receives its
     * result.
     */
    private CallbackContext callbackContext = null;
    /**
     * Action names compared against the action argument in execute; the string values must match
     * what the JavaScript side sends, spelling included.
     */
    private static final String GET_CURRENT_POSITION = "getCurrentPosition"; //获取百度定位
    private static final String OPEN_LOCATION_SETTING = "openLocationSetting";//跳转应用详情
    private static final String OPEN_LOCATION_INFO = "openLoactionInfo";//打开位置信息
    private LocationClient mLocationClient = null;
    /**
     * Holds the last result object that was built successfully; it is overwritten on each fix.
     */
    private JSONObject locationJson;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "baidu location execute action=" + action + ",args=" + args);
        this.callbackContext = callbackContext;
        switch (action) {
            case GET_CURRENT_POSITION:

                // Without fine-location permission no fix starts here: the flag is set before the
                // dialog and cleared in onRequestPermissionResult, which then decides whether to
                // start locating or send the denied code.
                boolean canGetLoc = PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission
                        .ACCESS_FINE_LOCATION);
                if (canGetLoc) {
                    startLocation();
                } else {
                    isCurrentGetPermission = true;
                    DialogUtil.showLocationApplyDialog(cordova.getActivity(), 11);
                }
                break;
            case OPEN_LOCATION_INFO:
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                cordova.getActivity().startActivity(intent);
                break;
            case OPEN_LOCATION_SETTING:
                getAppDetailSettingIntent(cordova.getActivity());
                break;
        }
        // Returns true for every action, including names that match no case, which then produce no
        // callback at all.
        return true;
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // The outcome comes from re-querying the current permission, not from grantResults or
        // requestCode, so any permission result delivered here leads to this same check.
        if (PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else {
            // Sends the bare integer 3 as the error payload to the JavaScript caller.
            callbackContext.error(BaiduLocationErrorTypeDenied);
        }
        isCurrentGetPermission = false;
    }

    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The new-task flag lets the settings screen start from a Context that is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A package URI built from this app's own package name makes the settings screen open on
        // this app's detail page.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    //错误类型
    private static final int BaiduLocationErrorTypeDenied = 3; //用户拒绝应用程序使用位置服务
    private static final int BaiduLocationErrorTypeInfo = 5;
    /**
     * These numeric codes are passed to callbackContext.error: a permission denial sends 3 and a
     * failed fix in the listener sends 6.
     */
    private static final int BaiduLocationErrorTypeServerError = 6; //服务端网络定位失败 或者 网络不通（定位终止）
    private static final int BaiduLocationErrorTypeOK = 7;


    private void startLocation() {
        //获取位置
        if (mLocationClient == null) {
            // The client, its listener and its options are created only on the first call; later
            // calls reuse the same client and simply start it again.
            mLocationClient = new LocationClient(cordova.getActivity());
            //声明LocationClient类
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    //定位的相关操作
                    try {
                        // A null result or any of these three failure types ends with code 6 and
                        // no JSON; any other type, such as a GPS or network fix, falls through to
                        // build the result.
                        if (location == null || location.getLocType() == BDLocation.TypeServerError || location.getLocType() == BDLocation.TypeNetWorkException || location.getLocType() == BDLocation.TypeCriteriaException) {
                            //服务端网络定位失败、网络不通 或者 无法获取有效定位依据（定位终止）
                            callbackContext.error(BaiduLocationErrorTypeServerError);
                            return;
                        }
                        JSONObject callbackJSON = new JSONObject();
                        //获取定位时间
                        callbackJSON.put("time", location.getTime());
                        //获取定位类型
                        callbackJSON.put("locType", location.getLocType());
                        //获取纬度信息
                        callbackJSON.put("latitude", location.getLatitude());
                        //获取经度信息
                        callbackJSON.put("longitude", location.getLongitude());
                        //获取定位精准度，m为单位
                        callbackJSON.put("radius", location.getRadius());
                        //获取速度，仅在gps定位结果时有效
                        callbackJSON.put("speed", location.getSpeed());
                        //获取GPS定位的卫星数
                        callbackJSON.put("satellite", location.getSatelliteNumber());

                        callbackJSON.put("direction", location.getDirection());
                        //获取地址描述
                        callbackJSON.put("addr", location.getAddrStr());
                        //城市编码
                        callbackJSON.put("cityCode", location.getCityCode());
                        //获取省信息
                        callbackJSON.put("province", location.getProvince());
                        //获取市信息
                        callbackJSON.put("city", location.getCity());
                        //获取区信息
                        callbackJSON.put("district", location.getDistrict());
                        //获取街道信息
                        callbackJSON.put("street", location.getStreet());

                        // The poiList key is added only when the SDK supplies a list, and each
                        // entry keeps just its address string, so two nearby points give an array
                        // of two addresses.
                        if (location.getPoiList() != null) {
                            List<String> poiAddrs = new ArrayList<>();
                            for (Poi poi : location.getPoiList()) {
                                poiAddrs.add(poi.getAddr());
                            }
                            callbackJSON.put("poiList", new JSONArray(poiAddrs));
                        }
                        locationJson = callbackJSON;
                        Log.d("zb", callbackJSON.toString());

                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, callbackJSON);
                        // Keep-callback leaves the JavaScript callback open, so a later fix
                        // delivered to this listener can still reach it.
                        pluginResult.setKeepCallback(true);
                        callbackContext.sendPluginResult(pluginResult);
                        // Stopping right after the first delivered fix makes each start call yield
                        // one result.
                        mLocationClient.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while building or sending the result reports a localized
                        // text message instead of a numeric code.
                        String error = cordova.getActivity().getResources().getString(R.string.warning_location_permission_fail);
                        callbackContext.error(error);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // These options are applied once, when the client is created; changing them takes
            // effect only for a fresh plugin instance.
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；

            option.setCoorType("bd09ll");
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

            option.setScanSpan(1000);
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效

            option.setIsNeedAddress(true);
            //可选，设置是否需要地址信息

            option.setOpenGps(true);
            //可选，设置是否使用gps
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true

            option.setLocationNotify(true);
            //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

            option.setIsNeedLocationDescribe(true);
            //可选，设置是否需要位置描述信息

            option.setIsNeedLocationPoiList(true);
            //可选，设置是否需要周边POI信息

            option.setIgnoreKillProcess(false);
            //可选，定位SDK内部是一个service，并放到了独立进程
            //设置stop的时候是否保留这个进程，false表示不保留

            option.setOnceLocation(true);
            //可选，设置是否只定位一次

            mLocationClient.setLocOption(option);
        }
        // start runs on every call, including reuse of an existing client; results arrive
        // asynchronously in the listener above.
        mLocationClient.start();
        //调用LocationClient的start()方法，便可发起定位请求
    }


    /**
     * 输出百度定位返回的结果
     *
     * @param location 定位结果
     */
    private void getResultString(BDLocation location) {
        // Builds a readable summary of a result for the debug log and returns silently when given
        // null.
        if (location == null) {
            return;
        }
        StringBuilder locationBuilder = new StringBuilder();
        locationBuilder.append("定位时间: " + location.getTime());
        locationBuilder.append("\n定位结果类型 : " + location.getLocType());
        locationBuilder.append("\n纬度 : " + location.getLatitude());
        locationBuilder.append("\n经度 : " + location.getLongitude());
        locationBuilder.append("\n精度 : " + location.getRadius());
        locationBuilder.append("\n坐标系 : " + location.getCoorType());
        locationBuilder.append("\n防作弊策略识别码 : " + location.getMockGpsStrategy());
        locationBuilder.append("\n作弊概率 : " + location.getMockGpsProbability());


        BDLocation realLocation = location.getReallLocation();
        // The mock-location section is appended only when the strategy code is positive and a real
        // location exists; within it, the network type and real accuracy lines appear only when
        // the real position is a network fix.
        if (location.getMockGpsStrategy() > 0 && null != realLocation) {
            locationBuilder.append("\n虚假位置和真实位置之间的距离 : " + location.getDisToRealLocation());
            locationBuilder.append("\n真实定位结果类型 : " + realLocation.getLocType());
            if (realLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                locationBuilder.append("\n网络定位结果类型 : " + realLocation.getNetworkLocationType());
                locationBuilder.append("\n真实定位精度 : " + realLocation.getRadius());
            }
            locationBuilder.append("\n真实纬度 : " + realLocation.getLatitude());
            locationBuilder.append("\n真实经度 : " + realLocation.getLongitude());
            locationBuilder.append("\n真实位置坐标系 : " + realLocation.getCoorType());
        }
        String jsonStr = locationBuilder.toString();
        // The summary is only written to the debug log, not returned or sent to any caller.
        Log.d("zb", "输出定位结果" + jsonStr);
    }

}
