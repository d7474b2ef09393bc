/*
 * Singleton that stands in for a channel SDK. Each public operation maps to a type code and opens
 * a DialogTask. The task shows a non-cancelable spinner, waits one second on a worker thread, and
 * then calls the callback's finished on the UI thread. The dialog's extra buttons let a tester
 * trigger the fail or cancel path instead. Login and account switching instead open
 * SimulateLoginActivity, whose button starts a type 2 task that sends the credentials to
 * UserManager and closes the page when done.
 */
package com.landeza.achive;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.Toast;

import com.landeza.achive.simulateactivity.SimulateLoginActivity;
import com.landeza.achive.simulateactivity.SimulateLoginCallBack;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.BindZoneParams;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.helper.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SimulateSDK {

	/**
	 * Cleared in onPreExecute at the start of every dialog; otherwise it changes only through the
	 * public setter.
	 */
	private boolean loginFailOrCancel;
	private static SimulateSDK instance;

	/**
	 * Params of the most recent pay call, overwritten by each call.
	 */
	private PayParams payParams;

	private SimulateSDK() {
	}

	/**
	 * One simulated operation, started through showDialog. The type decides whether credentials
	 * are sent and whether the launching activity is finished afterwards.
	 */
	final class DialogTask extends AsyncTask {

		Activity activity;
		String message;
		String content;
		int type;
		SimulateLoginCallBack callBack;
		String userName;
		String password;
		ProgressDialog progressDialog;
		/**
		 * Starts true and is not changed here, so onPostExecute calls finished for every type, not
		 * only the login types.
		 */
		boolean alwaysFinish = true;

		public DialogTask(Activity activity, String message, String content,
				int type, String userName, String password,
				SimulateLoginCallBack callBack) {
			this.activity = activity;
			this.progressDialog = new ProgressDialog(activity);
			this.message = message;
			this.content = content;
			this.type = type;
			this.callBack = callBack;
			this.userName = userName;
			this.password = password;
		}

		// 异步方法，需耗时的代码在此异步执行
		private String doLogin() {
			// Runs on the AsyncTask worker thread, so this one-second delay does not block the UI
			// while the spinner shows.
			SystemClock.sleep(1000);
			// Only the login types send credentials; for example, user "player01" with password
			// "secret1" becomes a JSON string with uid player01 and pwd secret1, passed to
			// UserManager.login.
			if (type == 1 || type == 2) {
				// task登陆操作
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("uid", userName);
					jsonObject.put("pwd", password);
					String login = jsonObject.toString();
					// 登陆走这里
					UserManager.getInstance().login(activity, login);
				} catch (JSONException e) {
				}
			}
			// 耗时任务执行完毕，返回结果
			return null;
		}

		@Override
		protected final Object doInBackground(Object... params) {
			return doLogin();
		}

		// 此方法在异步执行finish后由UI线程调用，第一个参数是doinbackground（）执行完成后的返回值
		@Override
		protected final void onPostExecute(Object result) {
			// The dialog is dismissed before the callback runs and before a type 2 login activity
			// is finished below.
			progressDialog.dismiss();
			// 默认总是回调完成，登录类型也总是回调
			if (alwaysFinish || type == 1 || type == 2) {
				// For type 2 the dispatcher's finished matches no case, so the visible effects of
				// a login are the UserManager call and closing the page.
				callBack.finished();
			}
			// 登录页面发起的登录完成后关闭页面
			if (type == 2) {
				activity.finish();
			}
			super.onPostExecute(result);
		}

		// 开始异步处理前执行
		@Override
		protected final void onPreExecute() {
			// Runs on the UI thread before the background step, so the flag is false while the
			// dialog is showing.
			SimulateSDK.this.setLoginFailOrCancel(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(message);
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false); // 设置是否可以通过点击Back键取消
			// These buttons let a tester force the fail or cancel outcome; each listener is given
			// this task.
			progressDialog.setButton("失败的回调", new FailCallbackListener(this));
			progressDialog.setButton2("取消的回调", new CancelCallbackListener(this));
			progressDialog.show();
			super.onPreExecute();
		}
	}

	/**
	 * Creates the instance on the first call; no locking is used, and the callers shown here run
	 * on the UI thread.
	 */
	public static SimulateSDK getInstance() {
		if (instance == null) {
			instance = new SimulateSDK();
		}
		return instance;
	}

	public boolean isLoginFailOrCancel() {
		return loginFailOrCancel;
	}

	public void setLoginFailOrCancel(boolean loginFailOrCancel) {
		this.loginFailOrCancel = loginFailOrCancel;
	}

	/**
	 * 绑定区服
	 * 
	 * @param activity
	 */
	public void bindZone(Activity activity, BindZoneParams bindZoneParams) {
		// Type 7; a null bindZoneParams throws at toString before any dialog appears.
		showDialog(activity, "正在绑定区服", "绑定区服的数据：" + bindZoneParams.toString(),
				7, null, null);
	}

	/**
	 * 创建程序监听，创建后可获取到生命周期
	 */
	public void createActivityListener(Activity activity) {
		// Each call registers a new listener bound to the given activity.
		SDKZY.getInstance().setActivityCallback(new SimulateActivityListener(
				this, activity));
	}

	/**
	 * 退出游戏
	 */
	public void exit(Activity activity) {
		// Type 8: completion calls the exit callback held by SDKZY, while fail or cancel reports
		// exitFail.
		showDialog(activity, "正在退出", "", 8, null, null);
	}

	/**
	 * 初始化SDK
	 */
	public void initSDK(Activity activity) {
		// This overload only registers the lifecycle listener and opens no dialog.
		createActivityListener(activity);
	}

	public void initSDK(Activity activity, SDKConfigData configData) {
		// The init dialog runs asynchronously, so the listener is registered at once and
		// initSuccess arrives about one second later.
		parseSDKParams(activity, configData);
		initSDK(activity);
	}

	/**
	 * 模拟邀请好友
	 * 
	 * @param activity
	 */
	public void invite(Activity activity, InviteParams inviteParams) {
		showDialog(activity, "模拟邀请好友",
				"邀请好友的数据：" + inviteParams.toString(), 6, null, null);
	}

	/**
	 * 登录接口，打开模拟登录页面
	 * 
	 * @param activity
	 */
	public void login(Activity activity) {
		// Login opens a page instead of a dialog; the page's button starts a type 2 task.
		activity.startActivity(new Intent(activity, SimulateLoginActivity.class));
	}

	/**
	 * 模拟点赞
	 * 
	 * @param activity
	 */
	public void parise(Activity activity, PariseParams pariseParams) {
		showDialog(activity, "正在点赞", "点赞的数据为：" + pariseParams.toString(),
				5, null, null);
	}

	/**
	 * 解析SDK参数，模拟初始化
	 */
	public void parseSDKParams(Activity activity, SDKConfigData configData) {
		showDialog(activity, "正在初始化", configData.toString(), 0, null, null);
	}

	/**
	 * 支付接口
	 */
	public void pay(final Activity activity, final PayParams payParams) {
		// Stored before the dialog starts.
		this.payParams = payParams;
		showDialog(activity, "正在支付", payParams.toString(), 3, null, null);
	}

	/**
	 * 隐藏或者显示浮动按钮
	 */
	public void setFloatVisible(Activity activity, boolean visibility) {
		// Only shows a toast; no floating button is created or hidden.
		Toast.makeText(activity, "setFloatVisible == > " + visibility,
				Toast.LENGTH_SHORT).show();
	}

	// ~ 游戏特定数据

	public void setData(Activity activity, SubmitExtraDataParams submitExtraDataParams) {
		// Type 10, unlike submitExtraData's type 9, so success goes to setDataSuccess.
		showDialog(activity, "提交额外数据",
				"提交的数据为：" + submitExtraDataParams.toString(), 10, null, null);
	}

	/**
	 * 模拟分享特定内容
	 * 
	 * @param activity
	 */
	public void share(Activity activity, ShareParams shareParams) {
		showDialog(activity, "正在分享", "分享的数据为：" + shareParams.toString(), 4,
				null, null);
	}

	/**
	 * 模拟显示一个AsyncDialog，回调为SimulateLoginCallBack
	 */
	public void showDialog(Activity activity, String message, String content,
			int type, String userName, String password) {
		// The task and its dispatcher get the same type, so the outcome is reported for the
		// operation that opened the dialog. The string passed to execute is ignored by
		// doInBackground.
		new DialogTask(activity, message, content, type, userName, password,
				new SimulateCallbackDispatcher(this, type))
				.execute(new String[] { "" });
	}

	/**
	 * 提交额外数据
	 */
	public void submitExtraData(Activity activity,
			SubmitExtraDataParams submitExtraDataParams) {
		// Type 9, reported the same way as bindZone's type 7.
		showDialog(activity, "向渠道服务器提交数据",
				"提交的数据为：" + submitExtraDataParams.toString(), 9, null, null);
	}

	/**
	 * 切换用户接口
	 * 
	 * @param activity
	 */
	public void switchAccount(Activity activity) {
		// Opens the same page as login, so switching runs the full simulated login again.
		activity.startActivity(new Intent(activity, SimulateLoginActivity.class));
	}

}
