/*
 * Shows a TU code and lets the user either skip review, which finishes the host activity, or open
 * a web review page for that TU and source code, after which coming back here also finishes it.
 * getInstance stores both codes in the arguments, onCreate reads them back, onCreateView binds the
 * views and onViewCreated shows the code. Two flags read in onResume, initState and reviewOpened,
 * tell the return from the review page apart from the first resume.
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

import com.google.gson.Gson;
import com.galranex.scmc.R;
import com.galranex.scmc.activity.webview.HtmlWebView;
import com.galranex.scmc.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class ReviewOfflineFrag extends BaseFragment {
    public static final String TAG = "ReviewOfflineFrag";


    @BindView(R.id.tv_tu_code)
    TextView tvTuNum;


    @BindView(R.id.tv_review_offline)
    TextView tvReviewOffline;
    @BindView(R.id.tv_skip_review)
    TextView tvSkipReview;


    private String tuCode;
    /**
     * Sent to the review page under the key factoryCode.
     */
    private String sourceCode;

    /**
     * True only until the first onResume, so that one is not taken for a return from the review
     * page.
     */
    private boolean initState = true;

    /** Set when the review page is opened, so only the return from it closes the screen. */
    private boolean reviewOpened;

    Unbinder unbinder;

    /**
     * Keeping the codes in the arguments Bundle lets the system restore them if it recreates the
     * fragment.
     */
    public static ReviewOfflineFrag getInstance(String tuCode, String sourceCode){
        ReviewOfflineFrag reviewOfflineFrag = new ReviewOfflineFrag();
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        bundle.putString("sourceCode", sourceCode);
        reviewOfflineFrag.setArguments(bundle);
        return reviewOfflineFrag;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a fragment made by getInstance, since the arguments are read without a null
        // check.
        Bundle args = getArguments();
        tuCode = args.getString("tuCode");
        sourceCode = args.getString("sourceCode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_review_offline, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tuCode of A12 shows as TU:A12.
        tvTuNum.setText("TU:" + tuCode);
    }

    @OnClick({R.id.tv_skip_review, R.id.tv_review_offline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip_review:
                closeFragment();
                break;
            case R.id.tv_review_offline:
                // The three entries go into the params extra as one JSON object, with key order
                // left to the HashMap.
                Gson gson = new Gson();
                Map<String, String> params = new HashMap<>();
                Intent intent = new Intent(context, HtmlWebView.class);
                params.put("url","http://portal.example/web_plugin/#/review");
                params.put("tuCode",tuCode);
                params.put("factoryCode",sourceCode);
                intent.putExtra("params",gson.toJson(params));
                // Set before the intent is handed to rightIn so that the next onResume, on coming
                // back, closes the screen.
                reviewOpened = true;
                rightIn(intent);
                break;
        }
    }

    /**
     * A resume for any other reason before review was opened, such as the screen turning back on,
     * leaves the screen open.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The first resume follows creation; a later one after the review page was opened means
        // the user came back from it.
        if (initState) {
            initState = false;
        } else if (reviewOpened) closeFragment();

    }

    private void closeFragment(){
        // Ends the whole host activity rather than only this fragment, so the fragment must still
        // be attached.
        getActivity().finish();
    }
}
