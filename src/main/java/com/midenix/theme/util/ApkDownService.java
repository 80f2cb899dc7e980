/*
 * Downloads APK files in the background and hands each finished file to the package installer.
 * onStartCommand registers a download under an id, posts a progress notification and queues the
 * transfer on a shared thread pool. The worker writes the file and reports progress, completion or
 * failure as messages to DownloadHandler, which runs on the looper of the thread that called
 * onStartCommand. The two maps are the shared state: progressMap marks which ids are in flight and
 * holds their last reported percent, and startIdMap lets the handler stop the service for the
 * start request that began a given download.
 */
package com.midenix.theme.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.elbelix.com.launcher.theme.iwacth.MainActivity;
import com.elbelix.com.launcher.theme.iwacth.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ApkDownService extends Service {

	// 记录下当前的下载进度
	// 下载线程也读写它，所以用线程安全的Map
	ConcurrentHashMap<Integer, Integer> progressMap = new ConcurrentHashMap<Integer, Integer>();
	// 下载id对应的startId
	private HashMap<Integer, Integer> startIdMap = new HashMap<Integer, Integer>();
	private NotificationManager notificationManager;
	private Notification notification;
	DownloadHandler handler;
	// 配置线程池，固定5个线程
	private static ExecutorService executor = Executors.newFixedThreadPool(5);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Recreated on every start. Worker-thread messages are handled on this looper, so the
		// handler's notifications, toasts and map removals run here.
		handler = new DownloadHandler(Looper.myLooper(), this);
		if (intent == null) {
			// A null intent carries no download, so nothing is started.
			return START_STICKY_COMPATIBILITY;
		}

		// 有传进notifyid参数，表示要取消
		if (intent.getIntExtra("notifyid", 0) != 0) {
			Message message = handler.obtainMessage(5,
					getString(R.string.download_canceled));
			message.arg1 = intent.getIntExtra("notifyid", 0);
			handler.sendMessage(message);
			return START_STICKY_COMPATIBILITY;
		}
		// Without an id extra a random int is used, which may be negative.
		final int id = intent.getIntExtra("id", new Random().nextInt());
		if (progressMap.containsKey(id)) {
			Toast.makeText(this, R.string.download_already_started,
					Toast.LENGTH_SHORT).show();
			return START_STICKY_COMPATIBILITY;
		}

		// 设置状态栏中的图片，提示文字。还有显示时间
		notification = new Notification();
		notification.icon = android.R.drawable.stat_sys_download;
		notification.tickerText = getString(R.string.download_title, intent.getStringExtra("name"));
		notification.when = System.currentTimeMillis();
		notification.defaults = Notification.DEFAULT_LIGHTS;
		// The download id is the request code, so each download gets its own PendingIntent instead
		// of sharing another download's extras.
		notification.deleteIntent = PendingIntent.getService(this, id, new Intent(this, getClass()).putExtra("notifyid", id), 0);
		PendingIntent contentIntent = PendingIntent.getActivity(this,id, new Intent(this, MainActivity.class), 0);
		notification.setLatestEventInfo(this, intent.getStringExtra("name"), "0%",contentIntent);

		// 记录当前进度.
		progressMap.put(id, 0);
		startIdMap.put(id, startId);
		// 将下载任务添加到任务栏中
		notificationManager.notify(id, notification);

		// 获取传来的参数
		final String url = intent.getStringExtra("url");
		final String name = intent.getStringExtra("name");

		// 线程去下载任务
		executor.execute(new Runnable() {

			@Override
			public void run() {
				File file = null;
				InputStream is = null;
				BufferedOutputStream bos = null;
				try {
					HttpResponse response = new DefaultHttpClient()
							.execute(new HttpGet(url));
					HttpEntity entity = response.getEntity();
					long length = entity.getContentLength();
					is = entity.getContent();
					if (is != null) {
						File dir = new File(DeviceUtils.downloadDir);
						if (!dir.exists()) {
							if (!dir.isDirectory())
								dir.mkdirs();
						}

						// For example, name "My App" and id 7 give downloadDir + "/MyApp_7.apk";
						// only spaces are removed from the name.
						String downloadPath = DeviceUtils.downloadDir
								+ "/"
								+ name.replaceAll(" ", "")
								+ "_"
								+ id
								+ ".apk";

						File target = new File(downloadPath);
						// Rejects any name whose canonical path leaves the download directory,
						// such as one containing "../". The IOException takes the failure path
						// below.
						if (!target.getCanonicalPath().startsWith(
								dir.getCanonicalPath() + File.separator)) {
							throw new IOException("Invalid file name: " + name);
						}
						file = target;
						// A leftover file from an earlier run with the same name and id is
						// replaced.
						if (file.exists()) {
							file.delete();
						}
						file.createNewFile();
						// 已读出流作为参数创建一个带有缓冲的输入流
						BufferedInputStream bis = new BufferedInputStream(is);
						// 创建一个新的写入流，讲读取到的数据写入到文件中
						FileOutputStream fos = new FileOutputStream(file);
						// 已写入流作为参数创建一个带有缓冲的写入流
						bos = new BufferedOutputStream(fos);
						int read;
						long count = 0;
						int precent = 0;// 当前进度
						// 声明以字节为单位的数组，缓冲区
						byte[] buffer = new byte[1024];
						while ((read = bis.read(buffer)) != -1) {
							bos.write(buffer, 0, read);
							count += read;
							// 计算下载百分比
							precent = (int) (((double) count / length) * 100);
							// 每下载完成5%就发送一次进度消息
							if (precent - progressMap.get(id) >= 5) {
								progressMap.put(id, precent);// 改变进度，重新更新设置
								// 用消息的方式通知主线程下载进度
								Message message = handler.obtainMessage(3,precent);
								Bundle bundle = new Bundle();
								bundle.putString("name", name);
								message.setData(bundle);
								message.arg1 = id;
								handler.sendMessage(message);
							}
						}
						bos.flush();
						bos.close();
						fos.flush();
						fos.close();
						is.close();
						bis.close();
					}
					// Completion is sent as what 2 with the File. If the entity had no content
					// stream, file is still null here.
					Message message = handler.obtainMessage(2, file);
					message.arg1 = id;
					Bundle bundle = new Bundle();
					bundle.putString("name", name);
					message.setData(bundle);
					handler.sendMessage(message);

				} catch (ClientProtocolException e) {
					// Each failure branch removes the partial file and sends what 4 with a failure
					// text. The handler then clears the id and stops this start.
					if (file != null && file.exists())
						file.delete();
					Message message = handler.obtainMessage(4, getString(R.string.download_failed_, name));
					message.arg1 = id;
					handler.sendMessage(message);
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					if (file != null && file.exists())
						file.delete();
					Message message = handler.obtainMessage(4, getString(R.string.download_failed_, name));
					message.arg1 = id;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
					if (file != null && file.exists())
						file.delete();
					Message message = handler.obtainMessage(4, getString(R.string.download_failed_, name));
					message.arg1 = id;
					handler.sendMessage(message);
				} finally {
					// 出错时也关闭流
					try {
						if (bos != null)
							bos.close();
						if (is != null)
							is.close();
					} catch (IOException e) {
					}
				}
			}
		});
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	final class DownloadHandler extends Handler {
		private Context context;// 此处的Context是service传下来的
		private ApkDownService service;

		public DownloadHandler(Looper looper, Context context) {
			super(looper);
			service = ApkDownService.this;
			this.context = context;
		}

		@Override
		public final void handleMessage(Message message) {
			super.handleMessage(message);
			if (message != null) {
				// Message codes are 3 for progress, 2 for finished, 4 for failed and 5 for
				// cancelled. Case 0 shows a toast and clears both maps without touching the
				// notification.
				switch (message.what) {
				case 0:
					Toast.makeText(context, message.obj.toString(), Toast.LENGTH_SHORT).show();
					service.progressMap.remove(message.arg1);
					service.startIdMap.remove(message.arg1);
					break;
				case 3:
					// 更新进度
					service.notification.setLatestEventInfo(context, message.getData()
							.getString("name"), message.obj + "%", service.notification.contentIntent);
					service.notificationManager.notify(message.arg1, service.notification);
					break;
				case 2:
					// 下载完成，打开安装
					if (!service.startIdMap.containsKey(message.arg1))
						return;

					try {

						service.progressMap.remove(message.arg1);
						service.notificationManager.cancel(message.arg1);

						// stopSelf(startId) stops the service only when this was the most recent
						// start request, so downloads started later keep it running.
						service.stopSelf(service.startIdMap.get(message.arg1));
						service.startIdMap.remove(message.arg1);
						// The package-archive MIME type makes ACTION_VIEW open the installer.
						// NEW_TASK is required because the context is a service, not an activity.
						Intent install = new Intent(Intent.ACTION_VIEW);
						install.setDataAndType(Uri.fromFile((File) message.obj),
								"application/vnd.android.package-archive");
						install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(install);
					} catch (NullPointerException e) {
					}
					break;
				case 4:
					// 关闭进度提示
					if (!service.startIdMap.containsKey(message.arg1))
						return;

					try {

						service.progressMap.remove(message.arg1);
						service.notificationManager.cancel(message.arg1);

						service.stopSelf(service.startIdMap.get(message.arg1));
						service.startIdMap.remove(message.arg1);
						Toast.makeText(context, message.obj.toString(), Toast.LENGTH_SHORT).show();
					} catch (NullPointerException e) {
					}
					break;
				case 5:
					// 关闭进度提示
					if (!service.startIdMap.containsKey(message.arg1))
						return;

					try {

						service.progressMap.remove(message.arg1);
						service.notificationManager.cancel(message.arg1);

						service.stopSelf(service.startIdMap.get(message.arg1));
						service.startIdMap.remove(message.arg1);
						Toast.makeText(context, message.obj.toString(), Toast.LENGTH_SHORT).show();
					} catch (NullPointerException e) {
					}
					break;

				}
			}
		}
	}

}
