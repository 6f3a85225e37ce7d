package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * Replacement for the permission library's settings dialog: explains the missing permission and
 * leads to this app's settings screen, for a result with the request code.
 */
public class AppSettingsDialog {
    private final Object host;
    private final Context context;
    private final String title;
    private final String rationale;
    private final String positiveButton;
    private final int requestCode;

    private AppSettingsDialog(Builder builder) {
        host = builder.host;
        context = host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
        title = builder.title;
        rationale = builder.rationale;
        positiveButton = builder.positiveButton;
        requestCode = builder.requestCode;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    if (host instanceof Fragment) {
                        ((Fragment) host).startActivityForResult(intent, requestCode);
                    } else {
                        ((Activity) host).startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        private final Object host;
        /**
         * Title and rationale stay null unless set, where the permission library supplies default
         * texts.
         */
        private String title;
        private String rationale;
        private String positiveButton = "确定";
        /**
         * Defaults to 0 here; the permission library's default is 16061.
         */
        private int requestCode;

        /** host is the Activity or support Fragment that gets the settings screen's result. */
        public Builder(Object host) {
            this.host = host;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positiveButton = text;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
