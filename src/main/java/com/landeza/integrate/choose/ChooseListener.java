/*
 * ActivityListenerAdapter treats onCreateItem's result as a layout name and calls onModifyItem
 * with index 0.
 */
package com.landeza.integrate.choose;

import android.content.Context;
import android.view.View;

/**
 * 选择框内容提供者：布局名、条目数、填充条目、条目点击
 */
public interface ChooseListener {

	String onCreateItem(Context context);

	int onItemCount();

	void onModifyItem(Context context, View view, int index);

	void onItemClick(Context context, int index);
}
