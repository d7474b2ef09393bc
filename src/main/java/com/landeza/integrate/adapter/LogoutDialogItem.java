/*
 * Implements ChooseListener for a single item: when asked to modify it, it looks up the title,
 * message and two button views inside the given view, sets their backgrounds and texts from
 * resources looked up by name, and attaches ConfigTouchListener to the config button and
 * CancelTouchListener to the cancel button, each given this item.
 */
package com.landeza.integrate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.integrate.choose.ChooseListener;
import com.landeza.integrate.util.ResourceUtil;

/**
 * 注销按钮图片设置
 */
final class LogoutDialogItem implements ChooseListener {
	/**
	 * Package-visible, so objects handed this item, such as the touch listeners created in
	 * onModifyItem, can reach the adapter.
	 */
	final ActivityListenerAdapter adapter;
	
    LogoutDialogItem(ActivityListenerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final String onCreateItem(Context context) {
        return "pack_view";
    }
    

    @Override
    public final int onItemCount() {
        return 1;
    }
    
    @Override
    public final void onModifyItem(Context context, View view, int index) {
        // Every lookup is used without a null check, so the view passed in must contain all six
        // named views, or the setters below throw NullPointerException.
        LinearLayout logout_back_config = (LinearLayout)view.findViewById(ResourceUtil.getId(context, "logout_back_config"));
        LinearLayout logout_back_cancel = (LinearLayout)view.findViewById(ResourceUtil.getId(context, "logout_back_cancel"));
        TextView logout_tips_config = (TextView) view.findViewById(ResourceUtil.getId(context, "logout_tips_config"));
        TextView logout_tips_cancel = (TextView) view.findViewById(ResourceUtil.getId(context, "logout_tips_cancel"));
        TextView logout_txt = (TextView) view.findViewById(ResourceUtil.getId(context, "logout_txt"));
        TextView logout_title = (TextView) view.findViewById(ResourceUtil.getId(context, "logout_title"));
        
        logout_back_config.setBackgroundResource(ResourceUtil.getDrawableId(context,"weixin_btn"));
        logout_tips_config.setText(ResourceUtil.getStringId(context, "back_config"));
        
        logout_back_cancel.setBackgroundResource(ResourceUtil.getDrawableId(context,"qq_btn"));
        logout_tips_cancel.setText(ResourceUtil.getStringId(context, "back_cancel"));
        
        logout_txt.setText(ResourceUtil.getStringId(context, "back_content"));
        logout_title.setText(ResourceUtil.getStringId(context, "back_title"));
		
		logout_back_config.setOnTouchListener(new ConfigTouchListener(this));
		logout_back_cancel.setOnTouchListener(new CancelTouchListener(this));
    }

    /**
     * Clicks do nothing here; the two buttons respond only through the touch listeners attached in
     * onModifyItem.
     */
    @Override
    public final void onItemClick(Context context, int index) {
    }
}
