/*
 * Shows one row per OrderInfo from the list given to the constructor. getView inflates
 * item_order_info only when no row is offered for reuse, and caches the row's TextViews in a
 * ViewHolder stored as the view's tag. On later calls it reads the holder back from the tag, so
 * each bind only sets text. Each row shows the order code, the preformatted appointment load time,
 * the load-side name and address, the unload-side name and address, and the status name.
 */
package com.galranex.scmc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galranex.scmc.R;
import com.galranex.scmc.module.OrderInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 装运单列表
 */
public class OrderInfoListAdapter extends BaseAdapter {

    /**
     * The caller's own list is stored, not a copy, and it is read on every call. A change the
     * caller makes to it changes what getCount and getView return.
     */
    private List<OrderInfo> orders;


    public OrderInfoListAdapter(List<OrderInfo> orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // If the constructor was given null, this throws NullPointerException.
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift when items are inserted or removed ahead of a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderInfoListAdapter.ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false, so the parent's layout params apply but the view is not added
            // to the parent here; the list adds it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info, parent, false);
            holder = new OrderInfoListAdapter.ViewHolder();
            holder.tv_order_num = convertView.findViewById(R.id.tv_order_num);
            holder.tv_status_name = convertView.findViewById(R.id.tv_status_name);
            holder.tv_order_load_date = convertView.findViewById(R.id.tv_order_load_date);
            holder.tv_order_yue_date = convertView.findViewById(R.id.tv_order_yue_date);
            holder.tv_load_factory_name = convertView.findViewById(R.id.tv_load_factory_name);
            holder.tv_load_factory_address = convertView.findViewById(R.id.tv_load_factory_address);

            holder.tv_unload_factory_name = convertView.findViewById(R.id.tv_unload_factory_name);
            holder.tv_unload_factory_address = convertView.findViewById(R.id.tv_unload_factory_address);
            // The holder is kept on the view so a recycled row can skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            // The cast works only because every recycled row was inflated above and tagged with
            // this holder type.
            holder = (OrderInfoListAdapter.ViewHolder) convertView.getTag();
        }

        // position runs from 0 to getCount() - 1, so it is always a valid index into the list.
        OrderInfo orderBean = orders.get(position);

        // For an order code of A1 the row reads 装运单号：A1. A null code is concatenated as the text
        // "null".
        holder.tv_order_num.setText("装运单号：" + orderBean.getOrderCode());

        Date date = new Date(orderBean.getPlanLoadDate());

        Date date2 = null;
        if (orderBean.getAppoinStartTime() != null){
            date2 = new Date(Long.parseLong(orderBean.getAppoinStartTime()));
        }
        Date date3 = null;
        if (orderBean.getAppointEndTime() != null){
            date3 = new Date(Long.parseLong(orderBean.getAppointEndTime()));
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
        String reserveTime = format.format(date);
        if (date2 != null){
            reserveTime += " " + format2.format(date2);
        }
        if (date3 != null){
            reserveTime += "~" + format2.format(date3);
        }
        // The label uses the string the model supplies, not a date formatted here.
        holder.tv_order_load_date.setText("预约装货时间：" + orderBean.getAppointLoadDateTimeStr());

        holder.tv_load_factory_name.setText(orderBean.getSourceName());
        holder.tv_load_factory_address.setText(orderBean.getWarehouseAddr());
        holder.tv_unload_factory_name.setText(orderBean.getDcName());
        holder.tv_unload_factory_address.setText(orderBean.getDcAddr());
        holder.tv_status_name.setText(orderBean.getStatusName());

        return convertView;


    }

    /**
     * Being static, the holder keeps no reference to the adapter. Its fields are package-private
     * and getView fills them.
     */
    public static class ViewHolder {
        TextView tv_order_num;
        TextView tv_status_name;
        TextView tv_order_load_date;
        TextView tv_order_yue_date;
        TextView tv_load_factory_name;
        TextView tv_load_factory_address;
        TextView tv_unload_factory_name;
        TextView tv_unload_factory_address;
    }
}
