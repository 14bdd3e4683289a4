/*
 * Builds a modal loading dialog. Builder collects the message and the two cancel flags. create
 * makes the dialog with the LoadingDialog style and the hxd_dialog_loading layout, then applies
 * those values. create does not show it; the caller must call show().
 */
package com.pellemex.xg.hxd.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zkstone.android.zoo.R;

/**
 * A dialog with a progress spinner and a message, built through Builder.
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so Builder.create is the only way to get an instance. The content view is set here
     * so that findViewById works in create.
     */
    private LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.hxd_dialog_loading);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Both flags default to true, so a Builder used without setters gives a dialog that a back
         * press or an outside touch can dismiss.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            // The layout must contain tv_message, otherwise the cast line throws a
            // NullPointerException. A null message shows as empty text.
            LoadingDialog dialog = new LoadingDialog(context);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            // setCanceledOnTouchOutside(true) also turns cancelable on, so it goes first.
            dialog.setCanceledOnTouchOutside(cancelOutside);
            // With cancelable false, the dialog ignores both back presses and outside touches,
            // whatever cancelOutside was set to.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
