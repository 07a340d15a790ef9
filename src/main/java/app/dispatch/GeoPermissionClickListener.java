/*
 * Dialog button listener that holds a geolocation permission callback and a string. On a click it
 * passes both, with the dialog and the pressed button, to wa.a for opcode 0 or to wa.b for any
 * other opcode.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.wa;

public final class GeoPermissionClickListener implements DialogInterface.OnClickListener {
    public final int opcode;
    public final GeolocationPermissions.Callback target;
    public final String message;

    public GeoPermissionClickListener(GeolocationPermissions.Callback t, String s, int op) {
        this.opcode = op;
        this.target = t;
        this.message = s;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (opcode) {
            case 0:
                wa.a(target, message, dialogInterface, which);
                return;
            default:
                wa.b(target, message, dialogInterface, which);
                return;
        }
    }
}
