/*
 * Purchase SDK callback that reports results back to the game. The initialisation result goes to
 * IAPHandler as message 10000, with the SDK's reason text as its object. Billing results call the
 * game canvas's NotifyWMAResult, passing true for codes 102 and 104 and false otherwise. The
 * billing, query and unsubscribe callbacks each close the activity's progress dialog and print a
 * summary, and the before/after download and apply hooks do nothing.
 */
package com.galvelor.iap;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import game.GameMidlet;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import zhi.yuan.Yerendao4sijishenqiActivity;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	private Yerendao4sijishenqiActivity context;
 
	public IAPListener(Context paramContext, IAPHandler paramIAPHandler) {
		// The context must be the game's activity; any other Context makes this cast throw
		// ClassCastException.
		this.context = ((Yerendao4sijishenqiActivity) paramContext);
		this.iapHandler = paramIAPHandler;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	public void onInitFinish(int code) {
		Log.d(this.TAG, "Init finish, status code = " + code);
		Message localMessage = this.iapHandler.obtainMessage(10000);
		String str1 = "初始化结果：" + Purchase.getReason(code);
		localMessage.obj = str1;
		localMessage.sendToTarget();
	}

	public void onBillingFinish(int code, HashMap info) {
		Log.d(this.TAG, "billing finish, status code = " + code);
		String str1 = "订购结果：订购成功";
		this.iapHandler.obtainMessage(10001);
		// Only codes 102 and 104 take the success branch with optional details; every other code
		// gets the SDK's reason text.
		if ((code != 102) && (code != 104)) {
			str1 = "订购结果：" + Purchase.getReason(code);
			GameMidlet.canvas.NotifyWMAResult("", "", "", false);
		} else {
			String str2;
			// Each detail is appended only when it is present and not blank.
			if (info != null) {
				str2 = (String) info.get("LeftDay");
				if ((str2 != null) && (str2.trim().length() != 0))
					str1 = str1 + ",剩余时间 ： " + str2;
				str2 = (String) info.get("OrderId");
				if ((str2 != null) && (str2.trim().length() != 0))
					str1 = str1 + ",OrderID ： " + str2;
				str2 = (String) info.get("Paycode");
				if ((str2 != null) && (str2.trim().length() != 0))
					str1 = str1 + ",Paycode:" + str2;
				String str3 = (String) info.get("TradeID");
				if ((str3 != null) && (str3.trim().length() != 0))
					str1 = str1 + ",tradeID:" + str3;
				String str4 = (String) info.get("OrderType");
				if ((str4 != null) && (str4.trim().length() != 0))
					str1 = str1 + ",ORDERTYPE:" + str4;
			}
			GameMidlet.canvas.NotifyWMAResult("", "", "", true);
		}
		// Runs after both branches, so the dialog closes whatever the outcome.
		this.context.dismissProgressDialog();
		System.out.println(str1);
	}

	public void onQueryFinish(int code, HashMap info) {
		Log.d(this.TAG, "license finish, status code = " + code);
		String str1 = null;
		this.iapHandler.obtainMessage(10002);
		String str2 = "查询成功,该商品已购买";
		// Only code 101 takes the detailed branch, where info is read directly, so for that code
		// info is expected to be non-null.
		if (code != 101) {
			str2 = "查询结果：" + Purchase.getReason(code);
		} else {
			str1 = (String) info.get("LeftDay");
			if ((str1 != null) && (str1.trim().length() != 0))
				str2 = str2 + ",剩余时间 ： " + str1;
			str1 = (String) info.get("OrderId");
			if ((str1 != null) && (str1.trim().length() != 0))
				str2 = str2 + ",OrderID ： " + str1;
			str1 = (String) info.get("Paycode");
			if ((str1 != null) && (str1.trim().length() != 0))
				str2 = str2 + ",Paycode:" + str1;
			
		}
		System.out.println(str2);
		this.context.dismissProgressDialog();
	}

	public void onUnsubscribeFinish(int code) {
		String str = "退订结果：" + Purchase.getReason(code);
		System.out.println(str);
		this.context.dismissProgressDialog();
	}
}
