/*
 * Lists the warehouses a driver can choose for loading or unloading one TU, then reports the
 * choice to the server. getInstance stores the TU code, process code and warehouse list as
 * arguments, and onCreate reads them back. StorehouseAdapter renders the list, and each row's
 * button calls postLoading with that row's factory code and warehouse code. A server reply goes to
 * toNext, and a failure shows its message as a toast. Labels depend on the process code: "105" is
 * for loading and "156" for unloading.
 */
package com.galranex.scmc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galranex.scmc.R;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.IntransitionInfo;
import com.galranex.scmc.module.SourceInfoBean;
import com.galranex.scmc.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择装货/卸货仓库
 */
public class LoadPoitFrag extends BaseFragment {

    @BindView(R.id.tv_tu_code)
    TextView tvTuNum;
    @BindView(R.id.listView)
    ListView listview;

    @BindView(R.id.tv_meno)
    TextView tv_meno;

    Unbinder unbinder;
    StorehouseAdapter storehouseAdapter;
    private String tuCode,process;
    /**
     * Replaced in onCreate by the list from the arguments. The empty list here only serves before
     * that.
     */
    List<SourceInfoBean> list = new ArrayList<>();

    /**
     * The list passed in must really be Serializable (an ArrayList is), or the cast throws
     * ClassCastException.
     */
    public static LoadPoitFrag getInstance(String tuCode,String process,List<SourceInfoBean> entity) {
        LoadPoitFrag instance = new LoadPoitFrag();
        Bundle args = new Bundle();
        args.putString("tuCode", tuCode);
        args.putString("process", process);
        args.putSerializable("list", (Serializable) entity);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tuCode = bundle.getString("tuCode");
        process = bundle.getString("process");
        // The cast back is unchecked and returns whatever getInstance stored.
        list = (List<SourceInfoBean>) bundle.getSerializable("list");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_load_poit, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter lives as long as the fragment, not its view, so it is built once and
        // afterwards only told to refresh from the current list.
        if (storehouseAdapter == null) {
            storehouseAdapter = new StorehouseAdapter();
        } else storehouseAdapter.notifyDataSetChanged();
        // A view made again (back from the back stack) is a new list that needs the adapter too.
        listview.setAdapter(storehouseAdapter);
        tvTuNum.setText("TU:" + tuCode);

        // Codes other than "105" and "156" leave the prompt text from the layout.
        if(process.equals("105")){
            tv_meno.setText("请选择装货仓库：");
        }else if(process.equals("156")){
            tv_meno.setText("请选择卸货仓库：");
        }


        return view;
    }





    /**
     * Sends the driver's phone, the TU and process codes, and the chosen source and warehouse
     * codes in one request. For example, tapping the row at position 2 sends sourceCode =
     * list.get(2).getFactroyCode() and code = list.get(2).getCode().
     */
    private void postLoading(String fabId, String wareHouseId){
        Map<String, String> loadMap = new HashMap<>();
        loadMap.put("driverTel",phone);
        loadMap.put("tuCode",tuCode);
        loadMap.put("process",process);
        loadMap.put("sourceCode",fabId);
        loadMap.put("code",wareHouseId);
        // Replies are parsed into IntransitionInfo objects, and the whole list is passed on to
        // toNext.
        HttpUtil.getData(context, "driverVehicleService", "driverProcessOperation", loadMap, IntransitionInfo.class, false, new HttpCallBack<IntransitionInfo>() {
            @Override
            public void onSuccess(List<IntransitionInfo> l) {
               toNext(l);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }



    @OnClick(R.id.tv_tu_code)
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

    class StorehouseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count reads list directly, so changing its entries without
            // notifyDataSetChanged leaves the ListView showing old rows.
            return list.size();
        }

        @Override
        public Object getItem(final int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(final int position) {
            // The position serves as the id, so ids do not follow an entry if the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A row is inflated and its views cached in a ViewHolder tag only
            // when convertView is null; otherwise the cached holder is reused, so every field
            // below must be set again.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_storehouse, null);
                holder = new LoadPoitFrag.ViewHolder();
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_sumbit = convertView.findViewById(R.id.tv_sumbit);
                convertView.setTag(holder);
            } else {
                holder = (LoadPoitFrag.ViewHolder) convertView.getTag();
            }
            if(process.equals("105")){
                holder.tv_sumbit.setText("装货");
            }else if(process.equals("156")){
                holder.tv_sumbit.setText("卸货");
            }

            holder.tv_name.setText(list.get(position).getName());
            // A new listener replaces the recycled row's old one on each call, so a tap always
            // posts the warehouse at the row's current position.
            holder.tv_sumbit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postLoading(list.get(position).getFactroyCode(), list.get(position).getCode());
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the two row views so findViewById runs once per inflated row.
     */
    public class ViewHolder {
        TextView tv_name;
        TextView tv_sumbit;
    }

}
