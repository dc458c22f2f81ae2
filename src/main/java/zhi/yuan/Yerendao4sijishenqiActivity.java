/*
 * Hosts the game in an Android activity that sets up an in-app purchase SDK and turns handler
 * messages into orders. The constructor stores the first instance in yrd4 and makes each instance
 * UiManager.act. onCreate calls Chinamolie_init, which gives the shared Purchase its app info,
 * timeouts and listener. It then shows the wait dialog and installs chinamobile_mm_Handler. The
 * what value of each message posted to that handler picks a pay code. The handler orders that code
 * through the same listener and shows the dialog again, and dismissProgressDialog hides it.
 */
package zhi.yuan;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvelor.iap.IAPHandler;
import com.galvelor.iap.IAPListener;

import game.UiManager;

import javax.microedition.lcdui.CwaActivity;

import mm.purchasesdk.Purchase;

public class Yerendao4sijishenqiActivity extends CwaActivity {
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
   public static Purchase purchase;
   public static Yerendao4sijishenqiActivity yrd4;
   private static String JIFEI = "";
   public static Handler chinamobile_mm_Handler;
   public ProgressDialog mProgressDialog;


   @Override  
   public void onCreate(Bundle savedInstanceState) {   
       super.onCreate(savedInstanceState);   
      	Chinamolie_init();
   } 

	public Yerendao4sijishenqiActivity(){
			// Only the first instance is kept in yrd4, and getContext returns it.
			if(yrd4 ==null){
				yrd4=this;
		       }
			   UiManager.act = this;		
			}
    public IAPListener listener;
    public void Chinamolie_init()
    {
    	
		IAPHandler iapHandler = new IAPHandler(this);
		listener = new IAPListener(this, iapHandler); 
		purchase=Purchase.getInstance();
		try {
				purchase.setAppInfo(APPID,APPKEY);
				purchase.setTimeout(10000, 10000);
				purchase.init(this, listener);
			} catch (Exception e) {
			e.printStackTrace();
		}
		showProgressDialog();
		chinamoblie_mm();
    }
    public Context getContext()
    { 
    	return yrd4;
    }
    public void chinamoblie_mm()
    {    	
    	// A Handler built with no arguments binds to the looper of the current thread, which is
    	// the main thread when reached from onCreate, so handleMessage can touch the dialog.
    	chinamobile_mm_Handler=new Handler(){
			
			@Override
			public void handleMessage(Message msg)
			{
				// map the message to the pay code of the item to order
				switch(msg.what)
				{	
				   case 1:
					   {
					   JIFEI="YOUR_PAYCODE_01"; 						 
					   }break;
				   case 2:
					   {
						   JIFEI="YOUR_PAYCODE_02";			   						  					     
					   }break;
				   case 3:
				   {
					   JIFEI="YOUR_PAYCODE_03";				 					 					
					}break;

				   case 4:
				   {
					   JIFEI="YOUR_PAYCODE_04";				 
					   
					}break;

				   case 5:
				   {
					   JIFEI="YOUR_PAYCODE_05";				 
					   
					}break;

				   case 6:
				   {
					   JIFEI="YOUR_PAYCODE_06";				 
					   
					}break;
				   case 7:
				   {
					   JIFEI="YOUR_PAYCODE_07";		 
				        
					}break;
				   case 8:
				   {
					   JIFEI="YOUR_PAYCODE_08";					 
					}break;
				   default:{
				    }break;
					
				}
						// JIFEI is static and keeps the last pay code chosen.
						purchase.order(Yerendao4sijishenqiActivity.yrd4.getContext(),JIFEI, listener);
					showProgressDialog();
				
			}
		};		   
		}
    private void showProgressDialog() {
		// The dialog is built once and reused, and it is shown only when hidden, so repeated calls
		// never stack dialogs.
		if (mProgressDialog == null) {
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
		}
		if(!mProgressDialog.isShowing())
		{
		mProgressDialog.show();
		}
		}
   public ProgressDialog getProgressDialog() {
		return mProgressDialog;
		}
		 
public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
		mProgressDialog.dismiss();
		}
		}
		
}
