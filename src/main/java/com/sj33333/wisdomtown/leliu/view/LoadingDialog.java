/*
 * Progress dialog with a fixed message that back cannot cancel, so the code that shows it must
 * also dismiss it.
 */
package com.sj33333.wisdomtown.leliu.view;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }
}
