/*
 * Lists message strings in item_message rows, writing each string only into the info view. The
 * type, type-info and time views keep their layout text. A click listener, if set before binding,
 * gets the clicked row view and its bound position. Rows stop any running animation when they
 * leave the window.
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

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.MyViewHolder> {
    private List<String> msgList;


    public MsgListAdapter(List<String> list) {

        this.msgList = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; its views are
     * injected by ButterKnife in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_type)
        TextView tvMsgType;
        @BindView(R.id.tv_msg_type_info)
        TextView tvMsgTypeInfo;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.tv_msg_info)
        TextView tvMsgInfo;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvMsgInfo.setText(msgList.get(position));

        //设置监听事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    /**
     * Read when a handler runs, so replacing it also affects rows that are already wired.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the animation on detach stops an item animation from carrying over onto a
        // holder that goes back to the pool and is reused.
        holder.itemView.clearAnimation();
    }
}
