/*
 * Shows toasts through one shared Toast object, which is replaced on each call that has a context.
 * When no toast is available, it logs the message instead.
 */
package tai.mengzhu.circle.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 单例Toast
 */
public final class TToast {
  private static Toast sToast;

  @SuppressLint("ShowToast")
  private static Toast getToast(final Context context) {
    if (context == null) {
      return sToast;
    }
    sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    return sToast;
  }

  public static void reset() {
    sToast = null;
  }


  public static void show(Context context, String msg) {
    TToast.show(context, msg,  Toast.LENGTH_SHORT);
  }


  public static void show(Context context, String msg, int duration) {
    Toast toast = TToast.getToast(context);
    if (toast != null) {
      toast.setDuration(duration);
      // String.valueOf turns a null msg into the text "null".
      toast.setText(String.valueOf(msg));
      toast.show();
    }  else {
      Log.i("TToast", "toast msg: " + msg);
    }
  }
}
