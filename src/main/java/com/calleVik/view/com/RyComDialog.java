/*
 * Plain Dialog subclass adding nothing beyond the context constructor.
 */
package com.calleVik.view.com;

import android.app.Dialog;
import android.content.Context;

public class RyComDialog extends Dialog {

    public RyComDialog(Context context) {
        super(context);
    }
}
