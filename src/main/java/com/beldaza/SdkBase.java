/*
 * Abstract root of the plugin classes that holds shared nested types; LoginCode is what
 * getLoginCode returns.
 */
package com.beldaza;

// 插件的根类，放公共的类型
public abstract class SdkBase {

	public enum LoginCode {
		Success, Fail
	}
}
