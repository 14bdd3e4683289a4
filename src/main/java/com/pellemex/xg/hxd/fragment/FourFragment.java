/*
 * Builds the settings tab. Three rows open web pages in an external viewer, a permission row
 * appears only on the two brands tested, and two account buttons appear only when RomUtil reports
 * a Vivo device. Both account buttons go through showLoading, which shows a blocking dialog and
 * schedules a main-thread runnable. The handler, runnable and loadingDialog fields keep that
 * call's objects so onDestroyView can cancel the pending callback.
 */
package com.pellemex.xg.hxd.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pellemex.xg.Constant;
import com.pellemex.xg.hxd.utlis.RomUtil;
import com.pellemex.xg.hxd.widget.LoadingDialog;
import com.zkstone.android.zoo.R;

import java.util.List;

public class FourFragment extends Fragment {

    /**
     * These three fields are null until showLoading first runs and are overwritten by each later
     * call.
     */
    private Handler handler;
    private Runnable runnable;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hxd_fragment_four, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> {
            Uri uri = Uri.parse("http://gameweb.example/game/privacy.html");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        view.findViewById(R.id.tv_user_agreement).setOnClickListener(v -> {
            Uri uri = Uri.parse("http://gameweb.example/game/service.html");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        view.findViewById(R.id.tv_help).setOnClickListener(v -> {
            Uri uri = Uri.parse(Constant.GREEN_FEEDBACK_URL);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        // The brand match ignores case, so "XIAOMI" or "redmi" also shows the row.
        if ("xiaomi".equalsIgnoreCase(Build.BRAND)|| "Redmi".equalsIgnoreCase(Build.BRAND)) {
            View permissionTv = view.findViewById(R.id.tv_permission);
            permissionTv.setVisibility(View.VISIBLE);
            permissionTv.setOnClickListener(v -> {
                Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                localIntent.putExtra("extra_pkgname", getActivity().getPackageName());
                // MATCH_DEFAULT_ONLY resolution confirms some activity accepts the MIUI
                // permission-editor action; when none does the tap is ignored instead of throwing
                // ActivityNotFoundException.
                List<ResolveInfo> list = getActivity().getPackageManager().queryIntentActivities(localIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list != null && !list.isEmpty()) {
                    startActivity(localIntent);
                }
            });
        }

        TextView signoutTv = view.findViewById(R.id.btn_signout);
        TextView logoutTv = view.findViewById(R.id.btn_logout);
        // On other devices both buttons keep their layout visibility and get no listeners.
        if (RomUtil.isVivo()) {
            signoutTv.setVisibility(View.VISIBLE);
            logoutTv.setVisibility(View.VISIBLE);

            signoutTv.setOnClickListener( v -> {
                showLoading("退出登录");
            });

            logoutTv.setOnClickListener( v -> {
                showLoading("注销用户");
            });
        }


    }

    /**
     * Builds a new non-cancelable dialog per call; for example text "注销用户" shows "正在注销用户..." and,
     * 1500 ms later, toasts "已注销用户".
     */
    private void showLoading(String text) {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage("正在" + text + "...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        handler = new Handler(Looper.getMainLooper());
        runnable = () -> {
            // The runnable acts only if the dialog is still showing when the delay ends, so it
            // toasts and dismisses at most once.
            if (loadingDialog.isShowing()){
                Toast.makeText(getActivity(), "已" + text, Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        };
        // Runs on the main looper, so the dialog and toast are touched on the UI thread.
        handler.postDelayed(runnable, 1500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // handler stays null until showLoading has run once; removing the callback keeps the toast
        // from running after the view is gone, so the dialog is dismissed here instead.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            loadingDialog.dismiss();
        }
    }
}
