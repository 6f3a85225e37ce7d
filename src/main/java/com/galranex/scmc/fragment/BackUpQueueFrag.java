/*
 * Shows the TU code and a message picked by the process code. getInstance stores both strings as
 * arguments, and onCreate copies them into fields. onViewCreated uses those fields after
 * ButterKnife has bound the views in onCreateView, and a tap on the code text opens the TU detail
 * activity.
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
import com.galranex.scmc.utils.LogUtil;

/**
 * 排队等候界面
 */
public class BackUpQueueFrag extends BaseFragment {
    private String tuCode;
    @BindView(R.id.tv_tu_code) TextView tvTuCode;
    @BindView(R.id.tv_meno) TextView tv_meno;
    Unbinder unbinder;
    private String process;

    /**
     * Both values travel in the arguments bundle, so they are restored when the fragment is
     * recreated.
     */
    public static BackUpQueueFrag getInstance(String tuCode, String process) {
        BackUpQueueFrag frag = new BackUpQueueFrag();
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        bundle.putString("process", process);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tuCode = bundle.getString("tuCode");
        process = bundle.getString("process");
    }

    /**
     * Only tv_tu_code is bound to this handler, so the default branch just logs an unexpected id.
     */
    @OnClick({R.id.tv_tu_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
            default:
                LogUtil.d("id=" + view.getId());
                break;
        }
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_back_up_queue, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTuCode.setText("TU:" + tuCode);
        // Codes 114, 164 and 123 each select a string resource. Any other code leaves tv_meno with
        // its layout text, and a null process throws because equals is called on it.
        if(process.equals("114")){
            tv_meno.setText(R.string.back_up_queue);
        }else if(process.equals("164")){
            tv_meno.setText(R.string.back_up_queue_delivey);
        }else if(process.equals("123")){
            tv_meno.setText(R.string.back_up_queue1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the fields stop pointing at the destroyed
        // view.
        unbinder.unbind();
    }

}
