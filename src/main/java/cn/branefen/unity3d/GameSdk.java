/*
 * Bridges a Unity game to HuosdkManager. Unity calls these static methods, which switch to the UI
 * thread of the activity stored by init and drive SDK setup, login, logout and payment. Results
 * arrive later through SDK listeners. Those listeners store the member id and token in static
 * fields and send JSON strings to the Unity object "GameManager" through its OnUCGameSdkCallback
 * method. init must run before any method that touches sActivity, and initSDK must have reported
 * success before login goes ahead. Most other entry points only print their name and return fixed
 * values.
 */
package cn.branefen.unity3d;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;
import com.game.sdk.log.T;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Although this extends UnityPlayerActivity, all state is static. The methods work through the
 * activity handed to init, not through this instance.
 */
public class GameSdk extends UnityPlayerActivity {

	/**
	 * Assigned on the UI thread inside initSDK, so it stays null until that posted runnable has
	 * run.
	 */
	public static HuosdkManager sdkManager = null;
	static final String TAG = GameSdk.class.getSimpleName();

	private static AssetManager sAssetManager = null;
	/**
	 * Only the first init call captures an activity; later calls keep the first one.
	 */
	private static boolean isInit = false;
	static Activity sActivity = null;
	
	public static String	user_token = "";
	public static String	mem_id = "";
	/**
	 * Written by the SDK init callbacks and read by login. It stays false until initSuccess fires,
	 * so a login that runs before that point only shows a toast.
	 */
	public static boolean bSDKInitSuccess = false;
	public String szDeviceId = null; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);     
	}

	/**
	 * Takes Object so Unity can pass its activity. The cast throws ClassCastException for anything
	 * that is not an Activity. The returned value is the device API level held in
	 * currentapiVersion.
	 */
	public static int init(Object activity){
		if(!isInit){
			sActivity = (Activity)activity;
			sAssetManager = sActivity.getAssets();
			isInit = true;			
		}
		System.out.println("currentapiVersion ="+currentapiVersion);
		return currentapiVersion;
	}     


	/**
	 * None of the parameters are read; only the activity stored by init is used. The SDK setup is
	 * posted to the UI thread, so this returns before the init result is known.
	 */
	public  static void initSDK(boolean isTestServer, int iClientVersion, int iResVersion, int iDn, int  iConsoleId, String szSignKey, boolean bFullScreen,boolean bSwitchLogin) 
	{
				sActivity.runOnUiThread(new Runnable() {
				public void run() {
						
					sdkManager = HuosdkManager.getInstance();
					// Direct login is turned off before initSdk, so the login screen appears only
					// when showLogin is called.
					sdkManager.setDirectLogin(false);// 自动登陆优先设置
					sdkManager.setFloatInitXY(500, 200);
					sdkManager.initSdk(sActivity, new OnInitSdkListener() {

								@Override
								public void initSuccess(String code, String msg) {
					                Log.e(TAG, "initSdk=" + msg);
					                bSDKInitSuccess = true;
								}
								
								@Override
								public void initError(String code, String msg) {
									T.s(sActivity, msg);
									bSDKInitSuccess = false;
								}
					});	
				}
			});
			
		System.out.println("initSDK");
	}
	
	/**
	 * Logs only; it makes no SDK call, like the other print-only entry points below.
	 */
	public static void setOrientation( final int orien)
	{
		System.out.println("setOrientation");
	}
	
	public static void submitExtendData( final String type,final String data) 
	{
		System.out.println("submitExtendData");
	}
		
	/**
	 * Both parameters are ignored. On success the listeners are registered first and showLogin is
	 * called last, so the login and logout results always have a handler.
	 */
	public static void login(boolean isTestServer,String szGameServerZoneId)
	{
		if(!bSDKInitSuccess)
		{
			// Unity calls from its own thread, which has no Looper: the toast is made on the UI thread.
			sActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(sActivity, "初始化失败，请重启游戏", Toast.LENGTH_SHORT).show();
				}
			});
			return;
		}
		sActivity.runOnUiThread(new Runnable() {
		    public void run() {
		    	
					sdkManager.addLoginListener(new OnLoginListener() {
						@Override
		            public void loginSuccess(LogincallBack loginCallBack) {
			                // Saves the credentials so that getToken and getSid can return them
			                // later.
			                sdkManager.showFloatView();
			                mem_id =  loginCallBack.mem_id;
			                user_token =  loginCallBack.user_token;
			                
			        		// The message shape is
			        		// {"callbackType":"Login","code":"0","data":{"mem_id":…,"user_token":…}}.
			        		JSONObject jsonData = new JSONObject();
			        		JSONObject jsonAll = new JSONObject();
			        		try {
			        			jsonData.put("mem_id",loginCallBack.mem_id);
			        			jsonData.put("user_token",loginCallBack.user_token);
			        			jsonAll.put("callbackType","Login");
			        			jsonAll.put("code","0");
			        			jsonAll.put("data",jsonData);
			        		} catch (JSONException e) {
			        			e.printStackTrace();
			        		}
			        		UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback",jsonAll.toString());
			            }

			            @Override
			            public void loginError(LoginErrorMsg loginErrorMsg) {
			                Log.e(TAG, " code=" + loginErrorMsg.code + "  msg=" + loginErrorMsg.msg);
			            }

					});
					sdkManager.addLogoutListener(new OnLogoutListener() {

			            @Override
			            public void logoutSuccess(int judge ,String code, String msg) {

							Log.e(TAG, "登出成功，类型type=" + judge + " code=" + code + " msg=" + msg);
							// For judge 3 the login screen reopens at once; for any other judge
							// Unity is only notified.
							if(judge==3){
								sdkManager.showLogin(true);
							}
							
			        		// Unlike the login message, this one is flat: code, data (the SDK msg)
			        		// and callbackType all sit at the top level.
			        		JSONObject jsonData = new JSONObject();
			        		try {
			        			
			    				jsonData.put("code", "0");
			    				jsonData.put("data", msg);
			    				jsonData.put("callbackType", "Logout");

			    			} catch (JSONException e) {
			    				e.printStackTrace();
			    			}
			        		
			    			UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonData.toString());
			    }

			            @Override
			            public void logoutError(int judge ,String code, String msg) {
			                Log.e(TAG, "登出失败，类型type=" + judge + " code=" + code + " msg=" + msg);
			            }
			   });
					
					System.out.println("showLogin(true)");
			        sdkManager.showLogin(true);
		    }
		});
	}
	
	/**
	 * The outcome reaches Unity through the logout listener that login registers, so nothing is
	 * reported if login never ran.
	 */
	public static void logout() {
		sActivity.runOnUiThread(new Runnable() {	
		@Override
		public void run(){
				sdkManager.logout();
		    }
		});
		System.out.println("logout");
	}
	
	/**
	 * Produces 14 digits in local time on a 24-hour clock: year, month, day, hour, minute, second.
	 */
	public static String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = formatter.format(currentTime);
        System.out.println("TIME:::"+dateString);
        
		return dateString;
    }
	
	/**
	 * Builds a 17-character order id from the 14-digit timestamp followed by three digits.
	 * Math.random() is in [0,1), so times 900 gives 0..899, and adding 100 makes 100..999.
	 */
	public static String Getnum() 
	{
		String strtime = getStringDate();
		
		 //产生100-999的随机数
		int num = (int) (Math.random() * 900.0) + 100;
		String szOrderNumber = strtime + num;
		System.out.println("Getnum serial ="+szOrderNumber);
		return szOrderNumber;
	}
	
	/**
	 * The parameter object is built on the calling thread, so a non-numeric count throws
	 * NumberFormatException before any UI work starts. The amount is parsed later, on the UI
	 * thread. isTestServer, invertToken, szProductName, szSignType, notifyUrl and grade are only
	 * logged or not used.
	 */
	public  static void pay(boolean isTestServer,final String amount, final String productID, final String unitName, final String count, final String roleId, String invertToken,
			final String serverID, final String serverName, final String grade, final String customInfo, final String notifyUrl, String szProductName, String szSignType)
	{
		System.out.println("amount ="+amount+" productID ="+productID+ " unitName ="+unitName+ " count ="+count+ " roleId ="+roleId+
				" serverID ="+serverID.toString()+ " serverName ="+serverName+ " grade ="+grade+ " customInfo ="+customInfo+ " notifyUrl ="+notifyUrl+" payType ="+szProductName+" sign ="+szSignType);
		
        final CustomPayParam payParam = new CustomPayParam();

        
        payParam.setCp_order_id(Getnum());
        payParam.setProduct_count(Integer.parseInt(count));
        payParam.setProduct_id(productID);
        payParam.setProduct_name(unitName);
        payParam.setProduct_desc(unitName);
        // The same parsed count sets both the product quantity and the exchange rate.
        payParam.setExchange_rate(Integer.parseInt(count));
        payParam.setCurrency_name("金币");
        payParam.setExt(customInfo);
        
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The amount is in hundredths: for example "650" gives the string "6.50" and then a
                // price of 6.5.
                String money_str = BigDecimal.valueOf(Integer.parseInt(amount), 2).toPlainString();
                initTestParam(payParam,money_str);
                // Only roleId, serverID and serverName come from the caller; every other role
                // field is fixed in initTestRoleInfo.
                payParam.setRoleinfo(initTestRoleInfo(roleId,serverID,serverName));
                sdkManager.showPay(payParam, new OnPaymentListener() {
                    @Override
                    public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {

                        double money = paymentCallbackInfo.money; // SDK充值金额
                        String msg = paymentCallbackInfo.msg; // 一些备注信息
                        JSONObject jsonData = new JSONObject();
                        JSONObject jsonAll = new JSONObject();
                    		try {                    		
                    			// money and msg come from the SDK result, while orderId, payWayId,
                    			// payWayName and orderAmount are always 0.
                    			jsonData.put("money",paymentCallbackInfo.money);
                    			jsonData.put("msg",paymentCallbackInfo.msg);
                    			jsonData.put("orderId",0);
                    			jsonData.put("payWayId",0);
                    			jsonData.put("payWayName",0);
                    			jsonData.put("orderAmount",0);
                    			jsonAll.put("callbackType","Pay");
                    			jsonAll.put("code","0");
                    			jsonAll.put("data",jsonData);
	                    			} catch (JSONException e) {
	                    			e.printStackTrace();
	                    		}                   		
                    	UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback",jsonAll.toString());
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                        int code = paymentErrorMsg.code;
                        double money = paymentErrorMsg.money;
                        String msgpayerr = paymentErrorMsg.msg;
                        // Unity is told of the failure with code "-500", as the zqb bridge reports an unpaid order.
                        JSONObject jsonData = new JSONObject();
                        JSONObject jsonAll = new JSONObject();
                        try {
                            jsonData.put("money", money);
                            jsonData.put("msg", msgpayerr);
                            jsonAll.put("callbackType", "Pay");
                            jsonAll.put("code", "-500");
                            jsonAll.put("data", jsonData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonAll.toString());
                    }
                });
            }
        });
		
		System.out.println("pay");
	}
	
	public static void setGameUserLoginResult(final int result, final String userInfo){
		System.out.println("setGameUserLoginResult");
	}
	
	/**
	 * The creation and modification times are both the current epoch seconds as strings. The name,
	 * level, VIP level, balance and party fields are constants.
	 */
	static RoleInfo initTestRoleInfo(String roleId,String serverID,String serverName) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRolelevel_ctime((System.currentTimeMillis() / 1000) + "");
        roleInfo.setRolelevel_mtime((System.currentTimeMillis() / 1000) + "");
        // 用户所在帮派
        roleInfo.setParty_name("");
        // 用户当前余额
        roleInfo.setRole_balence(Float.valueOf("1"));
        // 角色ID
        roleInfo.setRole_id(roleId);
        // 等级
        roleInfo.setRole_level(0);
        // 角色名称
        roleInfo.setRole_name("roleName");
        // vip等级
        roleInfo.setRole_vip(0);
        // 所在服务器ID
        roleInfo.setServer_id(serverID);
        // 服务器名称
        roleInfo.setServer_name(serverName);
        return roleInfo;
    }

    /**
     * When called from pay, money_str is the amount in whole units with two decimals.
     */
    static void initTestParam(CustomPayParam payParam,String money_str) {
        payParam.setProduct_price(Float.parseFloat(money_str));
    }
    
	public static void notifyZone(String serverID, String szServerInfo,String gameServeID){
		System.out.println("notifyZone");
	}
		
	public static void enterUserCenter(){
		System.out.println("enterUserCenter");
	}
	
	/**
	 * Returns the token stored by the last loginSuccess, or "" before any login. The posted
	 * runnable has an empty body.
	 */
	public static String getToken(){
		System.out.println("getToken");
		sActivity.runOnUiThread(new Runnable() {
			    public void run() {
				    }
						});
		return user_token;
	}
	
	public static String getPlatformID(){
		return "0";
	}
	
	/**
	 * Returns the mem_id stored at login, or "" before it; getNicename returns the same value.
	 */
	public static String getSid (){
		sActivity.runOnUiThread(new Runnable() {
		    public void run() {
		    	}
				});
		System.out.println("getSid");
		return mem_id;
	}
	
	public static String getNicename(){
		System.out.println("getNicename");
		return mem_id;
	}
	
	public static String getExtend()
	{
		System.out.println("getExtend");
		sActivity.runOnUiThread(new Runnable() {
		    public void run() {
		    	}
				});
		return "";
	}
	
	public static void exitSDK(  ){
		System.out.println("exitSDK");

	}
	
	public static void setLoginUISwitch( int ntype){
		System.out.println("setLoginUISwitch");

	}
	
	public static void setLogLevel( int aLogLevel){
		System.out.println("setLogLevel");
	}
	
    public static void   enterUI(String enumUI){
    	System.out.println("enterUI");
    }
    
    public static void   uPointCharge(){
    	System.out.println("uPointCharge");
    }
    
    public static void    joinQQGroup(String  aKey){
    	System.out.println("joinQQGroup");
	}
	
	public static void isUCVip(){
		System.out.println("isUCVip");
	}
	
	public static void getUCVipInfo(){
		System.out.println("getUCVipInfo");
	}
	
	public static void destroyFloatButton(){
		System.out.println("destroyFloatButton");

	}
	
	public static void createFloatButton(){
		System.out.println("createFloatButton");

	}
	
	public static void	setEvent(String  aName){
		System.out.println("setEvent");

	}
	
	public static void showFloatButton(float x, float y, boolean visible){
		System.out.println("showFloatButton");
	}
	
	/**
	 * Static initializers run when the class loads, before any static method is called, so init
	 * can return this field even though it is declared further down. GetCurrentapiVersion reads
	 * the same Build value directly.
	 */
	public static int   currentapiVersion = android.os.Build.VERSION.SDK_INT;
	
	public static  int GetCurrentapiVersion ()
	{
		return android.os.Build.VERSION.SDK_INT;
	}
	
	/**
	 * These device and extension getters always return "".
	 */
	public static String getExd() 
	{
		System.out.println("getExd");
		return "";
	}
	
	public static String getDeviceID() 
	{
		System.out.println("getDeviceID");
		return "";
	}	
	
	public static String getDeviceIDFV() 
	{
		System.out.println("getDeviceIDFV");
		return "";
	}
	
}
