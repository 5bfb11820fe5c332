// Stands in for Toasty (es.dmoral.toasty, a JitPack-only library no registry here serves): the two
// factories the app calls, each giving an Android Toast with the text.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {

    private Toasty() { }

    /** A short toast for a failed action or a form error. */
    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** A short toast for a finished action. */
    public static Toast success(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
