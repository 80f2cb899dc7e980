// Stand-in for the cards library's list view: a ListView of cards whose taps go to each card's listener.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;

/**
 * List of cards.
 */
public class CardListView extends ListView {

	public CardListView(Context context) {
		super(context);
	}

	public CardListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the cards of the adapter; a tapped card calls its click listener. */
	public void setAdapter(CardArrayAdapter adapter) {
		super.setAdapter(adapter);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Card.OnCardClickListener listener = ((Card) parent.getItemAtPosition(position))
						.getClickListener();
				if (listener != null) {
					listener.onClick();
				}
			}
		});
	}
}
