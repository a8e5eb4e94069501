/*
 * Keeps at most one RadioButton checked among the buttons nested in the table's rows. Each added
 * view is walked for buttons, which get an id and the click listener. A click or check(id) clears
 * every other checked button in the whole tree, then checks the chosen one.
 */
package vd.samsung.mobilecalibration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;

/**
 * A TableLayout whose RadioButtons, spread over its rows, form one group: clicking a button
 * checks it and unchecks the one checked before.
 */
public class RadioGridGroup extends TableLayout {

	/**
	 * A RadioButton click only ever checks it, so a checked button here is the newly chosen one.
	 */
	private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			RadioButton button = (RadioButton) v;
			if (button.isChecked()) {
				check(button.getId());
			}
		}
	};

	public RadioGridGroup(Context context) {
		super(context);
	}

	public RadioGridGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Buttons inside an added row are found by walking the row.
		super.addView(child, index, params);
		attachButtons(child);
	}

	/** Checks the button with this id and unchecks every other button of the grid. */
	public void check(int id) {
		uncheckOthers(this, id);
		// NO_ID leaves every button unchecked.
		if (id != View.NO_ID) {
			View view = findViewById(id);
			if (view instanceof RadioButton && !((RadioButton) view).isChecked()) {
				((RadioButton) view).setChecked(true);
			}
		}
	}

	private void attachButtons(View view) {
		if (view instanceof RadioButton) {
			RadioButton button = (RadioButton) view;
			// A button needs an id for check and findViewById to reach it.
			if (button.getId() == View.NO_ID) {
				button.setId(View.generateViewId());
			}
			button.setOnClickListener(buttonClickListener);
			// A button added checked becomes the one checked button, so the last checked button
			// added wins.
			if (button.isChecked()) {
				check(button.getId());
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				attachButtons(group.getChildAt(i));
			}
		}
	}

	private static void uncheckOthers(View view, int keepId) {
		if (view instanceof RadioButton) {
			RadioButton button = (RadioButton) view;
			if (button.getId() != keepId && button.isChecked()) {
				button.setChecked(false);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				uncheckOthers(group.getChildAt(i), keepId);
			}
		}
	}
}
