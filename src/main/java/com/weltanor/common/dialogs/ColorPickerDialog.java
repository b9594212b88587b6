package com.weltanor.common.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.weltanor.R;

/**
 * <u>Color picker dialog</u>
 * <P>
 * Shows the colour field, the starting colour and the colour picked so far. OK hands the picked
 * colour on to the listener as an Integer response; Cancel hands nothing on.
 * </P>
 */
public class ColorPickerDialog extends AlertDialog implements ICustomInputDialog, ColorPickerView.OnColorChangedListener {

	View newColorPanel;
	int pickedColor;

	public ColorPickerDialog(Context ct, int iconId, String title, String message,
			DialogInterface.OnClickListener listener, View sender, int initialColor) {
		super(ct);

		setIcon(iconId);
		setTitle(title);
		setMessage(message);

		View layout = LayoutInflater.from(ct).inflate(R.layout.common_layout_dialog_color_picker, null);
		newColorPanel = layout.findViewById(R.id.new_color_panel);
		layout.findViewById(R.id.old_color_panel).setBackgroundColor(initialColor);
		onColorChanged(initialColor);
		((ColorPickerView)layout.findViewById(R.id.color_picker_view)).setOnColorChangedListener(this);
		setView(layout);

		// The dialog itself reaches the listener, which reads the colour through getResponse.
		setButton(BUTTON_POSITIVE, "OK", listener);
		setButton(BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener)null);
	}

	public void onColorChanged(int color) {
		pickedColor = color;
		newColorPanel.setBackgroundColor(color);
	}

	public Object getResponse() {
		return pickedColor;
	}
}
