// Stand-in for the cards library's card: a card gives its view and may have a click listener.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A card of a card list; a subclass gives its view.
 */
public abstract class Card {

	/**
	 * Called when the card is tapped.
	 */
	public interface OnCardClickListener {
		void onClick();
	}

	protected final Context mContext;

	private OnCardClickListener clickListener;

	public Card(Context context) {
		mContext = context;
	}

	public void setClickListener(OnCardClickListener listener) {
		clickListener = listener;
	}

	public OnCardClickListener getClickListener() {
		return clickListener;
	}

	/** Returns the view of this card. */
	public abstract View getView(ViewGroup parent);
}
