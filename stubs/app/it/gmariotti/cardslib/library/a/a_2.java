// Stand-in for the cards library's card (obfuscated name): a card gives its view and may have a click listener.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A card of a card list; a subclass gives its view.
 */
public abstract class a_2 {

	/**
	 * Called when the card is tapped.
	 */
	public interface a {
		void a();
	}

	protected final Context mContext;

	private a clickListener;

	public a_2(Context context) {
		mContext = context;
	}

	public void setClickListener(a listener) {
		clickListener = listener;
	}

	public a getClickListener() {
		return clickListener;
	}

	/** Returns the view of this card. */
	public abstract View getView(ViewGroup parent);
}
