// Replaces androidx.databinding.ViewDataBinding (data binding runtime): base of the generated layout bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final String LAYOUT_TAG_PREFIX = "layout/";

  // The root view keeps its binding as a keyed tag under the app's id "dataBinding" (setRootTag),
  // where DataBindingUtil.bind finds it again. Without that id the bindings are kept here instead.
  private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();
  private static int sDataBindingTagKey = -1;

  private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

  private final View mRoot;
  private final DataBindingComponent mBindingComponent;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  public View getRoot() {
    return mRoot;
  }

  // Runs the pending bindings now, on the calling thread.
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  // Schedules executePendingBindings on the main thread, once however often it is asked for.
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    sMainHandler.post(mRebindRunnable);
  }

  protected void setRootTag(View view) {
    int key = dataBindingTagKey(view);
    if (key != 0) {
      view.setTag(key, this);
      return;
    }
    synchronized (sRootBindings) {
      sRootBindings.put(view, this);
    }
  }

  static ViewDataBinding getBinding(View view) {
    if (view == null) {
      return null;
    }
    int key = dataBindingTagKey(view);
    if (key != 0) {
      Object binding = view.getTag(key);
      return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }
    synchronized (sRootBindings) {
      return sRootBindings.get(view);
    }
  }

  private static synchronized int dataBindingTagKey(View view) {
    if (sDataBindingTagKey == -1) {
      sDataBindingTagKey = view.getResources().getIdentifier("dataBinding", "id",
          view.getContext().getPackageName());
    }
    return sDataBindingTagKey;
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  protected static boolean safeUnbox(Boolean boxed) {
    return boxed == null ? false : boxed;
  }

  protected static int getColorFromResource(View view, int resourceId) {
    return view.getContext().getColor(resourceId);
  }

  /**
   * Walks the tree under root and returns numBindings slots: slot 0 is the root (tagged
   * "layout/<name>_0"), slot N a view tagged "binding_N", and the slot viewsWithIds gives a view's id.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    if (getBinding(view) != null) {
      // Already bound by another binding (a nested layout): not ours.
      return;
    }
    boolean isBound = false;
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
      if (bindings[0] == null) {
        bindings[0] = view;
      }
      isBound = true;
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
      if (index >= 0 && index < bindings.length && bindings[index] == null) {
        bindings[index] = view;
      }
      isBound = true;
    }
    if (!isBound) {
      int id = view.getId();
      if (id > 0 && viewsWithIds != null) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
          bindings[index] = view;
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      int count = viewGroup.getChildCount();
      for (int i = 0; i < count; i++) {
        mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static int parseTagInt(String str, int startIndex) {
    int end = str.length();
    if (startIndex >= end) {
      return -1;
    }
    int val = 0;
    for (int i = startIndex; i < end; i++) {
      char c = str.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      val = val * 10 + (c - '0');
    }
    return val;
  }

  // Layouts included with <include> in a bound layout; no layout here has any, so it is only a type.
  protected static class IncludedLayouts {
  }
}
