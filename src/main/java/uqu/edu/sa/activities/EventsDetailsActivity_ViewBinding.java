package uqu.edu.sa.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class EventsDetailsActivity_ViewBinding implements Unbinder {
  private EventsDetailsActivity target;

  public EventsDetailsActivity_ViewBinding(EventsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventsDetailsActivity_ViewBinding(EventsDetailsActivity target, View source) {
    this.target = target;

    target.newsdesc = Utils.findRequiredViewAsType(source, R.id.newsdesc, "field 'newsdesc'", WebView.class);
    target.newsmainimg = Utils.findRequiredViewAsType(source, R.id.newsmainimg, "field 'newsmainimg'", ImageView.class);
    target.newsmainimglayout = Utils.findRequiredViewAsType(source, R.id.newsmainimglayout, "field 'newsmainimglayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EventsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsdesc = null;
    target.newsmainimg = null;
    target.newsmainimglayout = null;
  }
}
