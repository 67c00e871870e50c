/*
 * Dialog button listener that dismisses the dialog it is attached to, whichever button index is
 * passed in.
 */
package app.badges2;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] kPropertyArr = ViewInflaterKt.PROPERTIES;
        dialogInterface.dismiss();
    }
}
