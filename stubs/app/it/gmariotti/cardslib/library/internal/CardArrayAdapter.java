// Stand-in for the cards library's card adapter: shows each card's own view.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list of cards.
 */
public class CardArrayAdapter extends BaseAdapter {

	private final List<Card> cards;

	public CardArrayAdapter(Context context, List<Card> cards) {
		this.cards = cards;
	}

	public int getCount() {
		return cards.size();
	}

	public Object getItem(int position) {
		return cards.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return cards.get(position).getView(parent);
	}
}
