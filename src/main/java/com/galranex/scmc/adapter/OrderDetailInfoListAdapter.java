/*
 * List adapter that shows OrderDetailInfo rows with a product image, name, unit, delivery count
 * and a maximum weight shown in tons. getView reuses a row and its ViewHolder through the view
 * tag, finding the views once per inflated row. It then fills them from the order at that
 * position. The two view overloads split the work: one finds the views, the other writes the data.
 */
package com.galranex.scmc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.galranex.scmc.R;
import com.galranex.scmc.module.OrderDetailInfo;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailInfoListAdapter extends BaseAdapter {
    /*获取适配器需要的数据结合*/
    private List<OrderDetailInfo> orders;

    public OrderDetailInfoListAdapter(List<OrderDetailInfo> orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids do not stay with an order when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row finds its views once and keeps the holder in its tag; a recycled row takes the
        // holder back from the tag and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_info, parent, false);
            //实例
            holder = new ViewHolder();
            view(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderDetailInfo order = orders.get(position);
        //初始化数据
        view(holder, order);
        return convertView;
    }

    public static class ViewHolder {
        ImageView iv_product_image;
        TextView tv_product_name;
        TextView tv_delivery_num;
        TextView tv_weight_num;

        TextView delivery_unit;
        LinearLayout l_weight;

    }

    private void view(View convertView, ViewHolder holder) {
        holder.iv_product_image = convertView.findViewById(R.id.iv_product_image);
        holder.tv_product_name = convertView.findViewById(R.id.tv_product_name);
        holder.tv_delivery_num = convertView.findViewById(R.id.delivery_num);
        holder.l_weight = convertView.findViewById(R.id.l_weight);
        holder.tv_weight_num = convertView.findViewById(R.id.delivery_weight);
        holder.delivery_unit = convertView.findViewById(R.id.delivery_unit);
    }

    private void view(ViewHolder holder, OrderDetailInfo order) {
        String imagePath = order.getProductImagePath();
        // An exception while setting the image is caught and ignored, so the text fields below are
        // still filled.
        try {
            /*设置背景图片*/
            if (StringUtils.isEmpty(imagePath)) {
                holder.iv_product_image.setImageResource(R.mipmap.product);
            } else {
                Picasso.get().load(imagePath).into(holder.iv_product_image);
            }
        } catch (Exception e) {
        }


        holder.tv_product_name.setText(order.getProductName());
        holder.delivery_unit.setText(order.getUnitMeasurement());
        // Concatenating with "" turns the count into text whatever its numeric type.
        holder.tv_delivery_num.setText(order.getDeliveryNums() + "");
        /*把单位公斤换算成吨*/
        BigDecimal big = BigDecimal.valueOf(1000.0);
        // String.valueOf of a null reference gives "null", so the weight row shows unless the
        // weight is null or prints exactly "0"; a weight of 0.00 prints "0.00" and still shows the
        // row.
        if(!String.valueOf(order.getMaxWeight()).equals("null")&&!String.valueOf(order.getMaxWeight()).equals("0")){
            holder.l_weight.setVisibility(View.VISIBLE);
        }else{
            holder.l_weight.setVisibility(View.GONE);
        }
        // Kilograms become tons at two decimals, rounding half down: 12345 gives 12.345, then
        // 12.34, while 12346 gives 12.35. A null weight leaves the text empty.
        holder.tv_weight_num.setText(order.getMaxWeight() != null ? "" + order.getMaxWeight().divide(big, 2, BigDecimal.ROUND_HALF_DOWN) : "");
    }
}
