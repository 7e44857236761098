/*
 * Draws trace overlays on a map view and turns trace-animation messages into listener callbacks. A
 * constructor attaches one layer to either a MapSurfaceView or a MapTextureView and records the
 * view kind in c_3, which every later removal branches on. a(TraceOptions) queues the overlay on a
 * background executor, and c(TraceOverlay) converts its points and builds the line and animation
 * options for the layer. a() registers the inner handler for messages 65302 and 65303; c()
 * unregisters it, detaches the layer and drops the listener.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.af;
import com.baidu.platform.comapi.map.ao;
import com.baidu.platform.comapi.map.aq;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {

  /**
   * Set only by a() and attached as mListener to each overlay returned by a(TraceOptions), so it
   * is null until a() runs.
   */
  private b f;
  /**
   * Receives progress, position and finish callbacks; set by a(listener) and cleared by c().
   */
  private TraceAnimationListener d;
  /**
   * Created eagerly and never reassigned, so c() unregisters the same instance that a()
   * registered.
   */
  private a e = new a();
  private MapSurfaceView g;
  private MapTextureView h;
  com.baidu.mapsdkplatform.comapi.map.c b;
  /**
   * Stays null when the constructor got a null view, which turns most methods below into no-ops.
   */
  com.baidu.mapsdkplatform.comapi.map.a.a a;
  // 1: MapSurfaceView, 2: MapTextureView
  private int c_3 = 1;

  /**
   * A null view leaves every field at its default, and c_3 keeps its initial value of 1.
   */
  public c(MapSurfaceView mapView) {

    if (mapView == null) {
      return;
    }

    a = new com.baidu.mapsdkplatform.comapi.map.a.a();
    this.g = mapView;
    this.b = g.getBaseMap();

    // 将图层添加到底图上
    g.addOverlay(a);
    a.SetOverlayShow(true);
    c_3 = 1;
  }

  /**
   * Same steps as the surface-view constructor, but c_3 becomes 2 so that removal goes through h.
   */
  public c(MapTextureView mapView) {

    if (mapView == null) {
      return;
    }

    a = new com.baidu.mapsdkplatform.comapi.map.a.a();
    this.h = mapView;
    this.b = h.getBaseMap();

    // 将图层添加到底图上
    h.addOverlay(a);
    a.SetOverlayShow(true);
    c_3 = 2;
  }

  private class a extends h {

    a() {
      super(Looper.getMainLooper());
    }

    @Override
    public void a(Message message) {

      // Message 65302 carries animation state: arg2 == 1 means finished; otherwise arg1 is
      // progress from 1 to 1000, and values outside that range are ignored.
      if (message.what == 65302) {
        if (message.arg2 == 1) {
          //播放动画结束
          if (c.this.d != null) {
            c.this.d.onTraceAnimationFinish();
          }
        } else if (message.arg1 > 0 && message.arg1 <= 1000) {
          //播放中,更新播放进度
          if (c.this.d != null) {
            // Integer division scales per-mille to percent: arg1 500 gives 50, and arg1 5 gives 0.
            c.this.d.onTraceAnimationUpdate(message.arg1 * 100 / 1000);
          }
        }
      } else if (message.what == 65303) {
        if (c.this.d != null) {

          // Message 65303 carries the current position as two ints, with arg2 passed first and
          // arg1 second, converted with CoordUtil.mc2ll.
          LatLng point = CoordUtil.mc2ll(new GeoPoint(message.arg2, message.arg1));
          //播放中,获取当前点的坐标,转换为LatLng
          c.this.d.onTraceUpdatePosition(point);
        }
      }

    }
  }

  /**
   * Returns false when the overlay or layer is null or the view matching c_3 is missing.
   */
  private boolean a(TraceOverlay overlay) {

    if (overlay == null || a == null) {
      return false;
    }

    if (c_3 == 1 && g != null) {
      return g.removeOverlay(a);
    }

    if (c_3 == 2 && h != null) {
      return h.removeOverlay(a);
    }
    return false;
  }

  /**
   * 清除当前绘制的轨迹，并在后台线程执行后续处理
   *
   * @param overlay overlay
   */
  final void b(TraceOverlay overlay) {

    // The layer is cleared on the calling thread, before the background task is queued.
    if (overlay != null && a != null) {
      //将当前的绘制图形清除
      a.clear();
      //在后台线程执行
      i.b().execute(new f(this, overlay));
    }

  }

  /**
   * 根据轨迹点及样式绘制轨迹，并按动画时长设置动画
   *
   * @param overlay overlay
   */
  final void c(TraceOverlay overlay) {

    if (a == null || overlay == null) {
      return;
    }

    boolean animation = false;
    // Any nonzero time turns animation on; zero draws the trace without animation.
    if (overlay.getAnimationTime() != 0) {
      // 有动画
      animation = true;
    }

    // 设置动画开关及时长
    a.a(animation, overlay.getAnimationTime());
    // The text style is fixed; only the line color and width below come from the overlay.
    ao textOp = new ao().a(-15794282).b(14);
    // 轨迹图层
    af overlayOptions = new af(textOp);
    // 设置配置参数
    overlayOptions.a(d(overlay));
    aq lineOptions =
        new aq().d(1032).a(overlay.getColor()).b(overlay.getWidth());

    overlayOptions.a(lineOptions);
    // 控制动画播放
    overlayOptions.c = animation;
    a.a(overlayOptions);

  }

  /**
   * Converts each point with CoordUtil.ll2mc, keeping list order. Returns null for a null overlay
   * or point list, and an empty list for no points.
   */
  private List<GeoPoint> d(TraceOverlay overlay) {

    if (overlay == null || overlay.getPoints() == null) {
      return null;
    }

    LatLngBounds.Builder b = new LatLngBounds.Builder();
    List<GeoPoint> geoPoints = new ArrayList<>();
    for (LatLng point : overlay.getPoints()) {
      GeoPoint geoPoint = CoordUtil.ll2mc(point);
      geoPoints.add(geoPoint);
      b.include(point);
    }

    return geoPoints;

  }

  /**
   * Returns the first point in converted form; an empty point list makes get(0) throw
   * IndexOutOfBoundsException.
   */
  final GeoPoint e(TraceOverlay overlay) {

    if (overlay == null || overlay.getPoints() == null) {
      return null;
    }

    GeoPoint geoPoint = CoordUtil.ll2mc(overlay.getPoints().get(0));

    return geoPoint;
  }

  /**
   * 根据轨迹参数获取轨迹对象，并在后台线程添加轨迹
   *
   * @param options 线参数对象
   */
  public TraceOverlay a(TraceOptions options) {

    if (options == null) {
      return null;
    }

    // Before a() runs, f is null and so is mListener. The drawing is queued and the overlay is
    // returned right away.
    TraceOverlay tmp = options.getOverlay();
    tmp.mListener = f;
    i.b().execute(new e(this, tmp));
    return tmp;

  }

  public void a() {
    this.f = new d(this);
    // Both message types go to handler e, which tells them apart by message.what.
    MessageProxy.registerMessageHandler(65302, e);

    MessageProxy.registerMessageHandler(65303, e);
  }

  public void a(TraceAnimationListener listener) {
    this.d = listener;
  }

  public void b() {
    if (a == null) {
      return;
    }
    // Empties the layer but leaves it attached and the handlers registered.
    a.clear();
  }

  public void c() {
    // Fields f and a are left untouched, so a later a() re-registers handler e.
    MessageProxy.unRegisterMessageHandler(65302, e);
    MessageProxy.unRegisterMessageHandler(65303, e);

    if (c_3 == 1 && g != null) {
      g.removeOverlay(a);
    } else if (c_3 == 2 && h != null) {
      h.removeOverlay(a);
    }

    if (d != null) {
      d = null;
    }
  }
}
