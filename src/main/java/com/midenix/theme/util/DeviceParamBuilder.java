package com.midenix.theme.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.common.util.CampaignHelper;

/**
 * Builds a query string of device parameters, each as "&key=value" with a URI-encoded value; build
 * once per instance, since repeated calls append to the same buffer.
 */
public final class DeviceParamBuilder {

	private StringBuilder params;
	private long siteId;
	private long appId;
	private TelephonyManager telephonyManager;
	private ConnectivityManager connectivityManager;
	private Context context;
	public DeviceParamBuilder(final Context context) {
		super();
		this.context = context;
		telephonyManager = (TelephonyManager) this.context
			.getSystemService(Context.TELEPHONY_SERVICE);
		connectivityManager = (ConnectivityManager) this.context
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		params = new StringBuilder();
		// ad service site and app ids
		siteId = 0L;
		appId = 0L;
	}

	public final String buildParams() {
		appendParam("sid", String.valueOf(siteId));
		appendParam("aid", String.valueOf(appId));
		// 操作系统类型 1:android
		appendParam("os", "1");
		// 操作系统版本
		appendParam("osv", String.valueOf(CampaignHelper.getOsVersion()));
		// 制造商 如：HTC
		appendParam("dmf", Build.MANUFACTURER);
		// 手机型号 如：HTC-WIZARD
		appendParam("dml", Build.MODEL);
		// 产品名 如：morrison
		appendParam("dpd", Build.PRODUCT);
		// 屏幕方向，1为竖向，2为横向
		appendParam("so", String.valueOf(this.context.getResources().getConfiguration().orientation));
		// pixel density 屏幕密度 0.75/1/1.5/1.8 如：0.75
		appendParam("ds", String.valueOf(this.context.getResources()
			.getDisplayMetrics().density));
		
		// For a CDMA phone with a ready SIM, the SIM operator replaces the network operator code.
		String operator = telephonyManager.getNetworkOperator();
		if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA
			&& telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
			operator = telephonyManager.getSimOperator();
		}
		// The first three digits are the country code and the rest the network code, for example
		// "46001" gives mcc "460" and mnc "01".
		int mccLength = (operator == null) ? 0 : Math.min(3, operator.length());
		// Mobile Country Code 移动国家号 中国：460
		appendParam("mcc", (operator == null) ? "" : operator.substring(0, mccLength));
		// Moblie Network Code 移动网络号 中国联通：01 中国移动：00 中国电信：11
		appendParam("mnc", (operator == null) ? "" : operator.substring(mccLength));
		appendParam("udid", CampaignHelper.getDeviceId(this.context));
		appendParam("icc", CampaignHelper.getIcc(this.context));
		// Carrier Name 运营商名称 
		appendParam("cn", telephonyManager.getNetworkOperatorName());

		// 8 is sent when the network state permission is missing or there is no active network.
		int networkType = 8;
		if (this.context
			.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
			== PackageManager.PERMISSION_GRANTED) {
			NetworkInfo network = connectivityManager.getActiveNetworkInfo();
			networkType = network == null ? networkType : network.getType();
		}
		// Network Type 网络类型，取 NetworkInfo.getType()，无法获取时为 8
		appendParam("nt", String.valueOf(networkType));
		
		appendParam("adnum", "200");

		return params.toString();
	}
	
	/**
	 * Add parameters to the builder.
	 * 
	 * @param key
	 *            parameter name
	 * @param value
	 *            parameter value
	 */
	private void appendParam(final String key, final String value) {
		// Null or empty keys and values are skipped entirely, so a parameter may be absent from
		// the result rather than sent empty.
		if (key == null || key.length() == 0 || value == null || value.length() == 0) {
			return;
		}
		params.append("&");
		params.append(key);
		params.append("=");
		params.append(Uri.encode(value));
	}

}
