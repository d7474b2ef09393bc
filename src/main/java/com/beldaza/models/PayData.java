/*
 * Mutable order holder with prices in fen. Only the order id, product id, real price and ex have
 * getters; the other fields are read only through toJSON, which writes each field under its own
 * name and nests ex as an object. SdkCommonObject.onPaidRequest reads only ex from it.
 */
package com.beldaza.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// 支付订单数据（价格单位：分）
public class PayData {
	private String submitTime;
	private String myOrderId;
	private String description;
	/**
	 * Int fields default to 0 when their setter is never called, and toJSON then writes 0, not a
	 * missing key.
	 */
	private int productCount;
	private String productId;
	/**
	 * Ideal and real price are separate values; only the real price can be read back directly.
	 */
	private int productIdealPrice;
	private int productRealPrice;
	private String productName;
	/**
	 * Starts empty; setEx stores the caller's map itself rather than a copy.
	 */
	private Map<String, String> ex = new HashMap<String, String>();

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public String getMyOrderId() {
		return myOrderId;
	}

	public void setMyOrderId(String myOrderId) {
		this.myOrderId = myOrderId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductIdealPrice(int productIdealPrice) {
		this.productIdealPrice = productIdealPrice;
	}

	public int getProductRealPrice() {
		return productRealPrice;
	}

	public void setProductRealPrice(int productRealPrice) {
		this.productRealPrice = productRealPrice;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Map<String, String> getEx() {
		return ex;
	}

	public void setEx(Map<String, String> ex) {
		this.ex = ex;
	}

	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		try {
			// Null string fields are dropped from the JSON, since putting null removes the key.
			json.put("submitTime", submitTime);
			json.put("myOrderId", myOrderId);
			json.put("description", description);
			json.put("productCount", productCount);
			json.put("productId", productId);
			json.put("productIdealPrice", productIdealPrice);
			json.put("productRealPrice", productRealPrice);
			json.put("productName", productName);
			json.put("ex", new JSONObject(ex));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
