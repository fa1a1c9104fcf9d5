package com.brivarix.View;

import android.content.DialogInterface;

/**
 * Ignores the click; neither the dialog nor which button was pressed is used.
 */
class EquipViewNoOpListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
