// Stand-in for the cards library's list view: a ListView of cards whose taps go to each card's listener.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import it.gmariotti.cardslib.library.a.a_2;
import it.gmariotti.cardslib.library.a.b;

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
	public void a(b adapter) {
		setAdapter(adapter);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				a_2.a listener = ((a_2) parent.getItemAtPosition(position))
						.getClickListener();
				if (listener != null) {
					listener.a();
				}
			}
		});
	}
}
