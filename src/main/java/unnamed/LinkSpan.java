/*
 * Clickable text span that forwards a tap to the OnClickListener held as the pair's second value,
 * passing the tapped widget.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Pair;

/** A link inside a text: the pair holds its title and what a tap on it does. */
public final class LinkSpan extends ClickableSpan {
    public final Pair link;

    public LinkSpan(Pair link) {
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        ((View.OnClickListener) link.getSecond()).onClick(widget);
    }
}
