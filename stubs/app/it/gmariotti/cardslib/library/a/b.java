// Stand-in for the cards library's card adapter (obfuscated name): shows each card's own view.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list of cards.
 */
public class b extends BaseAdapter {

	private final List<a_2> cards;

	public b(Context context, List<a_2> cards) {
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
