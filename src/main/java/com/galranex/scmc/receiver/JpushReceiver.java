/*
 * Handles JPush broadcasts. Registration, notification-received and notification-opened events are
 * only logged. Custom messages are parsed: the "params" field of the extras JSON becomes a
 * JpushInfo, and its fields are copied into an app-internal "toNext" broadcast. One specific
 * message text also asks Bugly to check for an app upgrade.
 */
package com.galranex.scmc.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galranex.scmc.module.JpushInfo;
import com.galranex.scmc.utils.FastJsonUtils;
import com.galranex.scmc.utils.LogUtil;
import com.tencent.bugly.beta.Beta;

import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

public class JpushReceiver extends BroadcastReceiver {

	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Fetched lazily, because a Context is only available inside onReceive.
		if (nm == null) {
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			LogUtil.d("JPush用户注册成功");
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
			LogUtil.d("接受到推送下来的自定义消息,message=" + message
					+ ",extraJson=" + extraJson
					+ ",title="+bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));

			try {
				// Suppose extraJson is null, is not valid JSON, or lacks "params". Then this
				// throws and the outer catch logs it, so neither the broadcast nor the upgrade
				// check happens.
				JSONObject jsonObject = new JSONObject(extraJson);
				String params = jsonObject.getString("params");
				JpushInfo jpushInfo = FastJsonUtils.toBean(params, JpushInfo.class);

				Intent tonextIntent = new Intent();
				tonextIntent.setAction("toNext");
				// Limits delivery to receivers in this app's own package.
				tonextIntent.setPackage(context.getPackageName());
				// The whole object and its separate fields are both attached, so a receiver can
				// read either form.
				tonextIntent.putExtra("jpushInfo",jpushInfo);
				tonextIntent.putExtra("intoFacotryTime",jpushInfo.getIntoFacotryTime());
				tonextIntent.putExtra("frontLineUpCount",jpushInfo.getFrontLineUpCount());
				tonextIntent.putExtra("wharfName",jpushInfo.getWharfName());
				tonextIntent.putExtra("orderCount",jpushInfo.getOrderCount());
				tonextIntent.putExtra("sourceCode",jpushInfo.getSourceCode());
				tonextIntent.putExtra("lat",jpushInfo.getLat());
				tonextIntent.putExtra("lng",jpushInfo.getLng());
				tonextIntent.putExtra("tuCode",jpushInfo.getTuCode());
				tonextIntent.putExtra("sourceName",jpushInfo.getSourceName());
				tonextIntent.putExtra("dcName",jpushInfo.getDcName());
				tonextIntent.putExtra("dcInfo",jpushInfo.getDcInfo());
				tonextIntent.putExtra("sourceInfo",jpushInfo.getSourceInfo());
				tonextIntent.putExtra("dcCode",jpushInfo.getDcCode());

				// If any of these four fields fails, the error is only printed and the broadcast
				// still goes out without the rest.
				try {
					tonextIntent.putExtra("unloadApplointFlag",jpushInfo.getUnloadApplointFlag());
					tonextIntent.putExtra("qrCodeForWhUnloading",jpushInfo.getQrCodeForWhUnloading());
					tonextIntent.putExtra("showBarCodeOnUnloadSign",jpushInfo.getShowBarCodeOnUnloadSign());
					tonextIntent.putExtra("showBarCodeOnLoadSign",jpushInfo.getShowBarCodeOnLoadSign());
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Sent before the upgrade check, which runs only if parsing succeeded.
				context.sendBroadcast(tonextIntent);

				// The constant is compared first, so a null message does not throw.
				if ("请更新App".equals(message)){
					Beta.checkUpgrade();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			LogUtil.d("接受到推送下来的通知");
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			LogUtil.d("用户点击打开了通知");
		} else {
			LogUtil.d("Unhandled intent - " + intent.getAction());
		}
	}
}
