/*
 * Turns the outcome of one simulated SDK operation into the matching SDKHelper report, based on
 * the integer type code fixed at construction. SimulateSDK.showDialog creates one dispatcher per
 * dialog with the same type as the DialogTask. The dialog's completion calls finished, and its
 * buttons lead to the fail and cancel paths. Codes used: 0 init, 1 and 2 login, 3 pay, 4 share, 5
 * like, 6 invite, 7 and 9 submit data, 8 exit, 10 set data.
 */
package com.landeza.achive;

import com.landeza.achive.simulateactivity.SimulateLoginCallBack;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.helper.SDKHelper;

final class SimulateCallbackDispatcher implements SimulateLoginCallBack {

	/**
	 * Any code outside 0–10 falls to default in all three methods, so nothing is reported.
	 */
	private final int actionType;
	final SimulateSDK simulateSdk;

	SimulateCallbackDispatcher(final SimulateSDK simuSDK, final int actionType) {
		simulateSdk = simuSDK;
		this.actionType = actionType;
	}

	/**
	 * Cancel path; for example, type 3 reports payCancel. Exit (8) has no cancel report of its own
	 * and reports exitFail instead.
	 */
	public final void cancel() {
		switch (actionType) {
		case 0:
			SDKHelper.initCancel();
			break;
		case 1:
			SDKHelper.loginCancel();
			break;
		case 2:
			SDKHelper.loginCancel();
			break;
		case 3:
			SDKHelper.payCancel();
			break;
		case 4:
			SDKHelper.shareCancel();
			break;
		case 5:
			SDKHelper.likeCancel();
			break;
		case 6:
			SDKHelper.inviteCancel();
			break;
		case 7:
			SDKHelper.submitDataCancel();
			break;
		case 9:
			SDKHelper.submitDataCancel();
			break;
		case 8:
			SDKHelper.exitFail();
			break;
		case 10:
			SDKHelper.setDatFail(new SubmitExtraDataParams());
			break;
		default:
			break;
		}
	}

	/**
	 * Fail path, mirroring cancel; types 7 and 9 both report submitDataFail, and type 10 reports
	 * setDatFail with an empty params object.
	 */
	public final void finishFail() {
		switch (actionType) {
		case 0:
			SDKHelper.initFail();
			break;
		case 1:
			SDKHelper.loginFail();
			break;
		case 2:
			SDKHelper.loginFail();
			break;
		case 3:
			SDKHelper.payFail();
			break;
		case 4:
			SDKHelper.shareFail();
			break;
		case 5:
			SDKHelper.likeFail();
			break;
		case 6:
			SDKHelper.inviteFail();
			break;
		case 7:
			SDKHelper.submitDataFail();
			break;
		case 9:
			SDKHelper.submitDataFail();
			break;
		case 8:
			SDKHelper.exitFail();
			break;
		case 10:
			SDKHelper.setDatFail(new SubmitExtraDataParams());
			break;
		default:
			break;
		}
	}

	/**
	 * Success path, reached from DialogTask.onPostExecute. Types 1 and 2 match no case, so a login
	 * reports nothing from here; login work happens through UserManager.login in the task.
	 */
	public final void finished() {
		switch (actionType) {
		case 0:
			SDKHelper.initSuccess();
			break;
		case 3:
			SDKHelper.paySuccess(new PayParams());
			break;
		case 4:
			SDKHelper.shareSuccess();
			break;
		case 5:
			SDKHelper.likeSuccess();
			break;
		case 6:
			SDKHelper.inviteSuccess();
			break;
		case 7:
			SDKHelper.submitDataSuccess(new SubmitExtraDataParams());
			break;
		case 9:
			SDKHelper.submitDataSuccess(new SubmitExtraDataParams());
			break;
		case 8:
			// Exit success goes to the exit callback held by SDKZY rather than through SDKHelper.
			SDKZY.getInstance().getExitCallBack().didExit();
			break;
		case 10:
			SDKHelper.setDataSuccess(new SubmitExtraDataParams());
			break;
		default:
			break;
		}
	}

}
