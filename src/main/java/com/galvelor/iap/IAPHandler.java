package com.galvelor.iap;

import android.os.Handler;
import android.os.Message;

import zhi.yuan.Yerendao4sijishenqiActivity;

/**
 * Receives the billing listener's messages on the activity's thread.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	private Yerendao4sijishenqiActivity context;

	public IAPHandler(Yerendao4sijishenqiActivity paramActivity) {
		this.context = paramActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 10000: billing init has ended, so the 请稍候 dialog closes.
		if (msg.what == INIT_FINISH) {
			this.context.dismissProgressDialog();
		}
	}
}
