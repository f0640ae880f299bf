package com.evriza.www.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evriza.yy.R;

import java.util.ArrayList;

/**
 * 类描述：popupwindow菜单步骤：1.创建对象，需要提供菜单使用的上下文 2.通过方法addItem添加菜单选项
 * 3.给这个菜单对象设置监听器 4.设置目标 用【showAsDropDown】 设置菜单要依附的view
 */
public final class ListPopupMenu {
    private ListView listView;
    private PopupWindow popupWindow;
    private int mode;
    Context context;
    ArrayList<String> items;

    /**
     * halfWidth is only stored in mode. The width comes from the popmenu_width dimension; the height
     * wraps the content.
     */
    public ListPopupMenu(Context context, int halfWidth) {
        this.context = context;
        mode = halfWidth;
        items = new ArrayList<String>(5);
        View view = LayoutInflater.from(context).inflate(R.layout.popmenu, null);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new PopupMenuAdapter(this));
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        popupWindow = new PopupWindow(view, 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow = new PopupWindow(view, context.getResources().getDimensionPixelSize(R.dimen.popmenu_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets outside touches dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Items are shown in the order they were added. The adapter reads this same list.
     */
    public void addItem(String data) {
        items.add(data);
    }

    /**
     * A null array throws.
     */
    public void addItems(String[] data) {
        for (String str : data) {
            items.add(str);
        }
        // The popup is closed while its items change, and its list, off the window, hears no
        // notifyDataSetChanged: it is measured again for its new rows when shown.
        listView.requestLayout();
    }

    public void clearItem() {
        items.clear();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void showAsDropDown(View view) {
        popupWindow.showAsDropDown(view, 0, context.getResources().getDimensionPixelSize(R.dimen.popmenu_yoff));
        // These flags are set after showing, so update() is needed to apply them.
        popupWindow.setFocusable(true);// 使其聚集 ;
        popupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        popupWindow.update();
    }
}
