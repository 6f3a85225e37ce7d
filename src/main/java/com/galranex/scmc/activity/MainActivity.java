/*
 * Hosts two tab fragments in one container. Switching hides one and shows the other instead of
 * replacing it, so each fragment keeps its views and state. The two tab labels trigger the switch,
 * and their selected state and colour follow the visible tab. The activity also receives the album
 * pick result and turns the picked image's URI into a file path for an in-package broadcast.
 */
package com.galranex.scmc.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.fragment.Tab1Frag;
import com.galranex.scmc.fragment.history.History3Frag;

/**
 * 主界面：首页与历史运单两个标签
 */
public class MainActivity extends BaseActivity {

    /** OtherUtil.doPickPhotoFromGallery's request code, as History3Frag uses it. */
    private static final int PHOTO_PICKED_WITH_DATA = 1111;

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_history)
    TextView tvTabHistory;

    private Tab1Frag tab1Frag;
    private History3Frag history3Frag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Both fragments are created and added once here, and every later switch reuses these
        // instances. History3Frag is hidden in the same transaction, so only the home tab appears
        // at first.
        tab1Frag = new Tab1Frag();
        history3Frag = History3Frag.getInstance(0);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, tab1Frag)
                .add(R.id.fl_content, history3Frag)
                .hide(history3Frag)
                .commit();
        // Runs after ButterKnife.bind, so both label fields are already set.
        select(tvTabHome);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_history})
    public void onViewClicked(View view) {
        // An id other than the two tabs falls through with no effect.
        switch (view.getId()) {
            case R.id.tv_tab_home:
                showTab(tab1Frag, history3Frag);
                select(tvTabHome);
                break;
            case R.id.tv_tab_history:
                showTab(history3Frag, tab1Frag);
                select(tvTabHistory);
                break;
        }
    }

    /**
     * Hide and show happen in one transaction, so the two tabs are never visible together. The
     * shown fragment is also given a user-visible hint of true. The hidden fragment's hint is left
     * unchanged.
     */
    private void showTab(Fragment show, Fragment hide) {
        getSupportFragmentManager().beginTransaction().hide(hide).show(show).commit();
        show.setUserVisibleHint(true);
    }

    /**
     * Exactly one label is selected and coloured colorPrimary, and the other gets textColor66.
     * Passing any other view deselects both labels.
     */
    private void select(TextView tab) {
        tvTabHome.setSelected(tab == tvTabHome);
        tvTabHistory.setSelected(tab == tvTabHistory);
        tvTabHome.setTextColor(getResources().getColor(tab == tvTabHome ? R.color.colorPrimary : R.color.textColor66));
        tvTabHistory.setTextColor(getResources().getColor(tab == tvTabHistory ? R.color.colorPrimary : R.color.textColor66));
    }

    /**
     * A picture picked from the album for a receipt goes to History3Frag as the "topoto1" broadcast
     * with its file path in "paths".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this request code and a non-null URI is forwarded. A
        // cancelled pick or an empty result sends nothing.
        if (requestCode == PHOTO_PICKED_WITH_DATA && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent("topoto1");
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            // The path can be null if the provider returns no row for the URI, and the broadcast
            // is still sent with that null.
            intent.putExtra("paths", filePath(data.getData()));
            sendBroadcast(intent);
        }
    }

    /**
     * A file: URI already carries the path. Any other URI, such as a content: one, is resolved by
     * querying MediaStore's DATA column and taking the first row's value. The result is null when
     * the query returns no cursor or no rows.
     */
    private String filePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
