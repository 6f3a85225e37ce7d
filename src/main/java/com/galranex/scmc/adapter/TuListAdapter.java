/*
 * Shows one row per TuInfo from the list passed to the constructor. A row is inflated from
 * item_tu_info only when no recycled view is offered, and its four TextViews are cached in a
 * ViewHolder kept as the view's tag. Each bind writes the TU code, status name, order count and
 * appointed load time string. The list is stored as given and read again on every count and bind.
 */
package com.galranex.scmc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galranex.scmc.R;
import com.galranex.scmc.module.TuInfo;

import java.util.List;

/**
 * tu列表
 */
public class TuListAdapter extends BaseAdapter {

    private List<TuInfo> tuList;


    public TuListAdapter(List<TuInfo> tuList) {
        this.tuList = tuList;
    }

    @Override
    public int getCount() {
        // If the constructor was given null, this throws NullPointerException.
        return tuList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes if rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TuListAdapter.ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false so the parent's layout params are used, while the list itself
            // attaches the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tu_info, parent, false);
            holder = new TuListAdapter.ViewHolder();
            // The holder field tv_tu_num is bound to the view id tv_tu_code.
            holder.tv_tu_num = convertView.findViewById(R.id.tv_tu_code);
            holder.tv_order_num = convertView.findViewById(R.id.tv_order_num);
            holder.tv_tu_date = convertView.findViewById(R.id.tv_tu_date);
            holder.tv_is_accept = convertView.findViewById(R.id.tv_is_accept);
            convertView.setTag(holder);
        } else {
            holder = (TuListAdapter.ViewHolder) convertView.getTag();
        }

        TuInfo tuBean = tuList.get(position);

        holder.tv_tu_num.setText("TU:" + tuBean.getTuCode());
        holder.tv_is_accept.setText(tuBean.getStatusName());
        // The count is string-concatenated, so an order count of 3 shows 装运单数量:3.
        holder.tv_order_num.setText("装运单数量:" + tuBean.getOrderCount());
        // The time text comes preformatted from TuInfo.
        holder.tv_tu_date.setText("预约装货时间:" + tuBean.getAppointLoadDateTimeStr());

        return convertView;


    }

    public static class ViewHolder {
        TextView tv_tu_num;
        TextView tv_order_num;
        TextView tv_tu_date;
        TextView tv_is_accept;
    }
}
