/*
 * Shows OrderInfo records as history rows and turns each row's buttons into navigation. Binding
 * fills codes, names, addresses and the appointment date from the record. It shows the receipt and
 * review buttons only when their flags equal "Y", and picks the receipt button's look and action
 * by whether a receipt photo path is present. Clicks open a track screen, an image viewer, a popup
 * on the History3Frag given to the constructor, or a web view built from JSON parameters. The row
 * click reaches the listener only if one was set before the row was bound.
 */
package com.galranex.scmc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galranex.scmc.R;
import com.galranex.scmc.activity.LookImageActivity;
import com.galranex.scmc.activity.baidumap.PathOfParticleActivity;
import com.galranex.scmc.activity.webview.HtmlWebView;
import com.galranex.scmc.fragment.history.History3Frag;
import com.galranex.scmc.module.OrderInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class History1Adapter extends RecyclerView.Adapter {
    /*接收从fragment传过来的数据*/
    private List<OrderInfo> list;

    /**
     * Used to build and start every Intent launched from a row.
     */
    private Context context;
    /**
     * Fragment that shows the receipt upload popup and whose hasEntryReview flag is set before the
     * review page opens.
     */
    History3Frag history3Frag;

    public History1Adapter(List<OrderInfo> list, Context context,History3Frag history3Frag) {
        this.list = list;
        this.context = context;
        this.history3Frag = history3Frag;
    }

    /**
     * Row click callback; while it is null, rows bound get no click handler.
     */
    private OnItemClickListener mOnItemClickListener;
    //创建一个回调接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position captured when the row was bound.
         */
        void onClick(int position);
    }

    //在activity里面adapter就是调用的这个方法,将点击事件监听传递过来,并赋值给全局的监听
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Rows bound while this was null get no handler until bound again; rows already wired read
        // the field at click time, so they use the new listener.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Final so that the click handlers below capture this row's record.
        final  OrderInfo showBean = list.get(position);
        /*赋值主要信息到条目*/
        viewHolder.tvDeliveryCode.setText("装运单号："+showBean.getOrderCode());
        viewHolder.tvStatusName.setText(showBean.getStatusName());
        viewHolder.tvDeliveryDate.setText("预约装货时间："+showBean.getAppointLoadDateTimeStr());
        viewHolder.tvLoadFactoryName.setText(showBean.getSourceName());
        viewHolder.tvLoadFactoryAddress.setText(showBean.getWarehouseAddr());
        viewHolder.tvUnloadFactoryName.setText(showBean.getDcName());
        viewHolder.tvUnloadFactoryAddress.setText(showBean.getDcAddr());

        // Visibility is set in both branches because holders are reused; a holder last bound to a
        // "Y" row would otherwise keep its button visible. The flag is compared case-sensitively,
        // so any value other than "Y" hides the button.
        if(showBean.getCanUploadReceiptFlag().equals("Y")){;
            viewHolder.tv_rceipt.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_rceipt.setVisibility(View.GONE);
        }
        if(showBean.getCanReviewOfflineOrder().equals("Y")){;
            viewHolder.tv_reviews.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_reviews.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike. A photo path makes the button a view action
        // labelled for viewing the receipt; no path makes it an upload action with the other
        // corner drawable. Background, text colour and label are reset in both branches for the
        // same reuse reason as above.
        if(!TextUtils.isEmpty(showBean.getReceiptPhoto())){
            viewHolder.tv_rceipt.setBackgroundResource(R.drawable.grad__corner_border);
            viewHolder.tv_rceipt.setTextColor(Color.parseColor("#666666"));
            viewHolder.tv_rceipt.setText("查看签收单");
        }else{
            viewHolder.tv_rceipt.setBackgroundResource(R.drawable.red__corner_border);
            viewHolder.tv_rceipt.setText("上传签收单");
            viewHolder.tv_rceipt.setTextColor(Color.parseColor("#ffcc0000"));
        }
        /*设置监听事件*/
        if (mOnItemClickListener != null) {
            // Forwards the position captured at bind time to the listener set through
            // setOnItemClickListener.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }

        viewHolder.tv_look_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The track screen gets the order code and the status name as the "orderCode" and
                // "status" extras.
                Intent intent=new Intent(context, PathOfParticleActivity.class);
                intent.putExtra("orderCode",showBean.getOrderCode());
                intent.putExtra("status",showBean.getStatusName());
                context.startActivity(intent);
            }
        });
        viewHolder.tv_rceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same photo test as the button's label is repeated at click time, so the
                // label and the action agree for this record.
                if(!TextUtils.isEmpty(showBean.getReceiptPhoto())){
                    Intent intent=new Intent(context,LookImageActivity.class);
                    intent.putExtra("title","查看签收单");
                    intent.putExtra("url",showBean.getReceiptPhoto());
                    context.startActivity(intent);
                }else{
                    // Upload path: the fragment gets the clicked view, the TU code and the order
                    // code, and shows its popup there.
                    history3Frag.ShowPop(view,showBean.getTuCode(),showBean.getOrderCode());
                }
            }


        });

       viewHolder.tv_reviews.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Set before startActivity, so the fragment already sees the flag as true when the
                // review page takes over.
                history3Frag.hasEntryReview = true;
                // The review page's "tuCode" parameter takes the TU code, not the order code,
                // despite the local variable's name.
                String orderCode = showBean.getTuCode();
                String sourceCode = showBean.getSourceCode();
                Gson gson = new Gson();
                Map<String, String> params = new HashMap<String, String>();
                Intent intent = new Intent(context, HtmlWebView.class);
                //h5的页面地址
                params.put("url","http://app.example/plugin/#/review");
                //订单编号
                params.put("tuCode", orderCode);
                //工厂的代码
                params.put("factoryCode", sourceCode);
                // HtmlWebView receives one "params" extra: a JSON object of the three string
                // entries url, tuCode and factoryCode, in HashMap iteration order.
                intent.putExtra("params", gson.toJson(params));
                context.startActivity(intent);
            }
        });
    }

    /*设置空控件*/
    private void setViewHidden(TextView textView) {
        // The cast requires the TextView's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException. Zero width, height and margins collapse the view so that it takes no
        // space, while its visibility stays unchanged.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        lp.height = 0;
        lp.width = 0;
        lp.setMargins(0,0,0,0);
        textView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delivery_code)
        TextView tvDeliveryCode;
        @BindView(R.id.tv_status_name)
        TextView tvStatusName;
        @BindView(R.id.tv_delivery_date)
        TextView tvDeliveryDate;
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
        @BindView(R.id.iv_loc_navi)
        ImageView iv_loc_navi;
        @BindView(R.id.tv__look_track)
        TextView tv_look_track;
        @BindView(R.id.tv_rceipt)
        TextView tv_rceipt;
        @BindView(R.id.tv_review)
        TextView tv_reviews;

        MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the History1Adapter view-binding class.
            ButterKnife.bind(this, view);

        }
    }
}
