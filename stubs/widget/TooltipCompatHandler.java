// Stand-in for the support library's tooltip before Android 8: a toast on long click or hover.
package widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Long click and hover enter both show the text at once, unlike the support library, which shows
 * an anchored popup window, for hover only after a delay.
 */
public final class TooltipCompatHandler implements View.OnLongClickListener, View.OnHoverListener {
  public static TooltipCompatHandler sPendingHandler;
  public static TooltipCompatHandler sActiveHandler;
  public final View mAnchor;
  private final CharSequence text;
  private Toast toast;

  public TooltipCompatHandler(View anchor, CharSequence text) {
    mAnchor = anchor;
    this.text = text;
    anchor.setOnLongClickListener(this);
    anchor.setOnHoverListener(this);
  }

  public static void setPendingHandler(TooltipCompatHandler handler) {
    sPendingHandler = handler;
  }

  public void hide() {
    if (sActiveHandler == this) {
      sActiveHandler = null;
      toast.cancel();
    }
  }

  @Override
  public boolean onLongClick(View v) {
    if (sActiveHandler != null) {
      sActiveHandler.hide();
    }
    sActiveHandler = this;
    toast = Toast.makeText(v.getContext(), text, Toast.LENGTH_SHORT);
    toast.show();
    return true;
  }

  @Override
  public boolean onHover(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
      onLongClick(v);
    } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
      hide();
    }
    return false;
  }
}
