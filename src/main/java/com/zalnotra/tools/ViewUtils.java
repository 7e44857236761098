/*
 * Captures a view as an image, optionally crops it to a size carried in the view's tag, writes it
 * as a PNG and then announces the file. For saveWebView, the WebView's full content is drawn first
 * and the view's bitmap is laid over it. Each save runs on a new worker thread. The steps that
 * draw views are passed to the main thread through onUiThread, which blocks the worker until the
 * bitmap comes back. After writing, onRefreshMedia sends a media-scan broadcast and calls the
 * listener.
 */
package com.zalnotra.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.zalnotra.ui.activity.TKBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ViewUtils
{

	private static final String TAG = "ViewUtils";

	public static void saveView(final Activity activity, final View view, final String savePathName, final onRefreshMediaLisitener lisitener)
	{
		new Thread(new Runnable()
		{// 开启一个线程异步保存

			@Override
			public void run()
			{

				int viewWidth = 0;
				int viewHeight = 0;
				// The tag is read as "width_height". For example, "1000_1500" gives 1000 and 1500.
				// With no tag or no underscore both stay 0 and the whole bitmap is saved. A
				// non-numeric part makes parseInt throw on the worker thread.
				String tag = (String) view.getTag();
				if (tag != null && tag.contains("_"))
				{
					viewWidth = Integer.parseInt(tag.split("_")[0]);
					viewHeight = Integer.parseInt(tag.split("_")[1]);

				}
				// Drawing must happen on the main thread, so this worker waits here until the
				// capture is returned.
				final Bitmap cacheBitmap = onUiThread(new Callable<Bitmap>()
				{
					@Override
					public Bitmap call()
					{
						view.setDrawingCacheEnabled(true);
						view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
						view.setDrawingCacheBackgroundColor(Color.WHITE);
						return viewConversionBitmap(view);// 复制图层
					}
				});

				File _file = new File(savePathName);
				// The parent folders are created only when the target file is missing. An existing
				// file is overwritten by FileOutputStream.
				if (!_file.exists())
					_file.getParentFile().mkdirs();// 判断文件夹是否存在，不存在就新建一个

				FileOutputStream fos;
				try
				{
					fos = new FileOutputStream(_file);
					// 获取适配实际窗口的X值
					int startX = (view.getWidth() - viewWidth) / 2 > 0 ? (view.getWidth() - viewWidth) / 2 : 0;
					// 获取适配实际窗口的Y值
					int startY = (view.getHeight() - viewHeight) / 2 > 0 ? (view.getHeight() - viewHeight) / 2 : 0;
					// 裁剪时去掉四周的边距
					Bitmap _BitmapCut = viewWidth <= 0 || viewHeight <= 0 ? cacheBitmap : Bitmap.createBitmap(cacheBitmap, (view.getWidth() + ((TKBaseActivity) view.getContext()).allMargin * 4 - viewWidth) / 2,
							(view.getHeight() + ((TKBaseActivity) view.getContext()).allMargin * 4 - viewHeight) / 2, viewWidth - ((TKBaseActivity) view.getContext()).allMargin * 4,
							viewHeight - ((TKBaseActivity) view.getContext()).allMargin * 4);
					_BitmapCut.compress(Bitmap.CompressFormat.PNG, 100, fos);// 把位图的压缩信息写入到一个指定的输出流中
					fos.flush();
					fos.close();
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				view.destroyDrawingCache();
				// This runs even if writing failed, because both IO exceptions are caught above.
				onRefreshMedia(_file, activity, view, lisitener, viewWidth, viewHeight);
			}
		}).start();

	}

	public static void saveWebView(final Activity activity, final WebView webView, final View view, final String savePathName, final onRefreshMediaLisitener lisitener)
	{
		new Thread(new Runnable()
		{// 开启一个线程异步保存

			@Override
			public void run()
			{

				int viewWidth = 0;
				int viewHeight = 0;
				String tag = (String) view.getTag();
				if (tag != null && tag.contains("_"))
				{
					viewWidth = Integer.parseInt(tag.split("_")[0]);
					viewHeight = Integer.parseInt(tag.split("_")[1]);

				}
				final Bitmap cacheBitmap = onUiThread(new Callable<Bitmap>()
				{
					@Override
					public Bitmap call()
					{
						view.setDrawingCacheEnabled(true);
						view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
						view.setDrawingCacheBackgroundColor(Color.WHITE);

						// 复制图层
						Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Config.ARGB_8888);
						view.draw(new Canvas(bitmap));
						return bitmap;
					}
				});
				view.post(new Runnable()
				{
					@Override
					public void run()
					{

					}
				});

				final Bitmap webBitmap = onUiThread(new Callable<Bitmap>()
				{
					@Override
					public Bitmap call()
					{
						return webviewConversionBitmap(activity, webView);
					}
				});

				// 把网页图层和视图图层叠加到一张位图上
				Bitmap bmOverlay = Bitmap.createBitmap(cacheBitmap.getWidth(), cacheBitmap.getHeight(), Config.ARGB_8888);
				Canvas canvas = new Canvas(bmOverlay);
				canvas.drawColor(Color.WHITE);
				canvas.drawBitmap(webBitmap, 0, 0, null);
				canvas.drawBitmap(cacheBitmap, 0, 0, null);
				canvas.save();

				// Both source bitmaps have already been drawn into bmOverlay and are not used
				// after this.
				cacheBitmap.recycle();
				webBitmap.recycle();

				File _file = new File(savePathName);
				if (!_file.exists())
					_file.getParentFile().mkdirs();// 判断文件夹是否存在，不存在就新建一个

				FileOutputStream fos;
				try
				{
					fos = new FileOutputStream(_file);
					// 获取适配实际窗口的X值
					int startX = Math.max((view.getWidth() - viewWidth) / 2, 0);
					// 获取适配实际窗口的Y值
					int startY = Math.max((view.getHeight() - viewHeight) / 2, 0);
					// The crop is centred and clamped to the overlay. For example, a 1080-wide
					// view with tag width 1000 gives startX=40 and width 1000.
					Bitmap _BitmapCut = viewWidth <= 0 || viewHeight <= 0 ? bmOverlay
							: Bitmap.createBitmap(bmOverlay, startX, startY, Math.min(viewWidth, bmOverlay.getWidth()), Math.min(viewHeight, bmOverlay.getHeight()));
					_BitmapCut.compress(Bitmap.CompressFormat.PNG, 100, fos);// 把位图的压缩信息写入到一个指定的输出流中
					fos.flush();
					fos.close();
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				view.destroyDrawingCache();

				onRefreshMedia(_file, activity, view, lisitener, viewWidth, viewHeight);
			}
		}).start();

	}

	/**
	 * Called from the worker thread, so the listener also runs there and not on the main thread.
	 */
	private static void onRefreshMedia(File file, final Activity activity, View view, onRefreshMediaLisitener lisitener, final int vWidth, final int vHeight){
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(file));
		if (activity != null)
			activity.sendBroadcast(intent);// 刷新媒体库将截图插入到图库
		if (lisitener != null)
			lisitener.onAnimScreenshots(file.getPath(), vWidth, vHeight);
	}

	public interface onRefreshMediaLisitener
	{
		/**
		 * viewWidth and viewHeight are the sizes parsed from the tag, or 0 when the tag gave none.
		 */
		void onAnimScreenshots(String filePath, int viewWidth, int viewHeight);

	}

	public static Bitmap viewConversionBitmap(View v)
	{
		Bitmap screenshot;
		screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888); // 根据ViewGroup的大小创建一个位图格式
		Canvas c = new Canvas(screenshot);// 创建一个画布，用于存入截图

		// Filling with white first makes transparent areas of the view come out white in the saved
		// PNG.
		c.drawColor(Color.WHITE);

		v.draw(c);// 绘制ViewGroup到画布

		return screenshot;
	}

	private static Bitmap webviewConversionBitmap(Activity activity, WebView webView)
	{
		// UNSPECIFIED specs let the WebView report its full content size. Laying it out at that
		// size means the draw below covers the whole page, not just the visible part.
		webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
		webView.setDrawingCacheEnabled(true);
		webView.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		webView.draw(canvas);
		Canvas bigcanvas = new Canvas(bitmap);
		Paint paint = new Paint();
		int iHeight = webView.getMeasuredHeight();
		canvas.drawBitmap(bitmap, 0, iHeight, paint);

		float scale = activity.getResources().getDisplayMetrics().density;
		// 获得实际显示的视图的高和宽
		int width = webView.getWidth();
		int height = webView.getHeight();
		Bitmap mBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		// 为画布绑定位图
		Canvas cv = new Canvas(mBitmap);
		// 清除画布
		cv.drawColor(Color.TRANSPARENT);

		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		bigcanvas.drawBitmap(mBitmap, matrix, paint);
		return bitmap;
	}

	/**
	 * The FutureTask is posted to the main looper and get() blocks until it has run. Calling this
	 * from the main thread would therefore wait forever. Any failure in the capture, or an
	 * interrupt, is rethrown as a RuntimeException that ends the worker thread.
	 */
	private static Bitmap onUiThread(Callable<Bitmap> capture)
	{
		FutureTask<Bitmap> task = new FutureTask<Bitmap>(capture);
		new Handler(Looper.getMainLooper()).post(task);
		try
		{
			return task.get();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

}
