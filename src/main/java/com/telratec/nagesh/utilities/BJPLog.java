/*
 * Logging and toast helpers: m writes msg to the debug log under the "BJPAPP" tag, t shows a short
 * toast and T shows a long one.
 */
package com.telratec.nagesh.utilities;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class BJPLog {
    public static void m(String msg) {
        // Concatenating with an empty string turns a null msg into the text "null".
        Log.d("BJPAPP", "" + msg);
    }

    public static void t(Context context, String msg) {
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }

    public static void T(Context context, String msg) {
        Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show();
    }
}
