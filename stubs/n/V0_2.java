// Stand-in for the support library's tooltip before Android 8: a toast on long click or hover.
package n;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class V0_2 implements View.OnLongClickListener, View.OnHoverListener {
  public static V0_2 t;
  public static V0_2 u;
  public final View j;
  private final CharSequence text;
  private Toast toast;

  public V0_2(View anchor, CharSequence text) {
    j = anchor;
    this.text = text;
    anchor.setOnLongClickListener(this);
    anchor.setOnHoverListener(this);
  }

  public static void b(V0_2 handler) {
    t = handler;
  }

  public void a() {
    if (u == this) {
      u = null;
      toast.cancel();
    }
  }

  @Override
  public boolean onLongClick(View v) {
    if (u != null) {
      u.a();
    }
    u = this;
    toast = Toast.makeText(v.getContext(), text, Toast.LENGTH_SHORT);
    toast.show();
    return true;
  }

  @Override
  public boolean onHover(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
      onLongClick(v);
    } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
      a();
    }
    return false;
  }
}
