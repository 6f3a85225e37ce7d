/*
 * Shows a TU waiting to enter the plant: its code, the number of vehicles queued ahead and the
 * expected entry time. Tapping the TU code opens its detail screen. getInstance stores the three
 * strings as arguments, onViewCreated reads them into the bound views and caches tuCode, and
 * onViewClicked uses that cached value. LoadInto2Frag reuses this class by passing a null count.
 */
package com.galranex.scmc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galranex.scmc.R;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.base.BaseFragment;

/**
 * 等候进厂：前方排队车辆数与预计进厂时间
 */
public class LoadInto1Frag extends BaseFragment {
    @BindView(R.id.tv_tu_code)
    TextView tvTuCode;
    @BindView(R.id.tv_line_up)
    TextView tvLineUp;
    @BindView(R.id.tv_into_time)
    TextView tvIntoTime;
    Unbinder unbinder;
    private String tuCode;

    public static LoadInto1Frag getInstance(String tuCode, String frontLineUpCount, String time) {
        LoadInto1Frag frag = new LoadInto1Frag();
        frag.setArguments(arguments(tuCode, frontLineUpCount, time));
        return frag;
    }

    /**
     * Protected so subclasses build the same keys. The count and the time stay strings and are
     * shown as received, with no parsing.
     */
    protected static Bundle arguments(String tuCode, String frontLineUpCount, String time) {
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        bundle.putString("frontLineUpCount", frontLineUpCount);
        bundle.putString("time", time);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_load_into, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        tuCode = bundle.getString("tuCode");
        tvTuCode.setText("TU:" + tuCode);
        String count = bundle.getString("frontLineUpCount");
        // Only null hides the queue row. An empty string still shows it, as "前方排队车辆：辆".
        if (count == null) {
            tvLineUp.setVisibility(View.GONE);
        } else {
            tvLineUp.setText("前方排队车辆：" + count + "辆");
        }
        // The time is concatenated without a check, so the server's format appears exactly as
        // sent.
        tvIntoTime.setText("预计进厂时间：" + bundle.getString("time"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. The unbinder throws if it is called twice for
        // the same bind.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_tu_code)
    public void onViewClicked() {
        Intent intent = new Intent(context, TuAcceptActivity.class);
        intent.putExtra("tuCode", tuCode);
        rightIn(intent);
    }
}
