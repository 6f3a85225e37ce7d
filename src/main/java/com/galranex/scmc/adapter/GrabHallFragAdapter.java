/*
 * RecyclerView adapter that shows a list of strings, one per row of the item_grab_hall layout.
 * Each row's holder gets its views injected by ButterKnife. Binding writes only the waybill number
 * view with the string at that position, so the other eight views keep whatever text the layout
 * supplies.
 */
package com.galranex.scmc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galranex.scmc.R;

import java.util.List;

public class GrabHallFragAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, and getItemCount reads its size directly, so the caller must notify the
     * adapter after changing it.
     */
    private List<String> list;

    public GrabHallFragAdapter(List<String> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the root's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grab_hall, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tvWaybillNum.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /*显示订单的主要信息*/
        @BindView(R.id.tv_waybill_num)
        TextView tvWaybillNum;
        @BindView(R.id.tv_waybill_weight)
        TextView tvWaybillWeight;
        @BindView(R.id.tv_waybill_shipment_time)
        TextView tvWaybillShipmentTime;
        @BindView(R.id.tv_waybill_finish_time)
        TextView tvWaybillFinishTime;
        @BindView(R.id.tv_load_factory_name)
        TextView tvLoadFactoryName;
        @BindView(R.id.tv_load_factory_address)
        TextView tvLoadFactoryAddress;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.tv_unload_factory_name)
        TextView tvUnloadFactoryName;
        @BindView(R.id.tv_unload_factory_address)
        TextView tvUnloadFactoryAddress;

        MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching view-binding class; until this call
            // every field is null.
            ButterKnife.bind(this, view);
        }
    }
}
