package com.brivarix.View;

import android.content.DialogInterface;

/**
 * Cancels the dialog on click, dismissing it and triggering any cancel listener.
 */
class EquipViewCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
