package com.weltanor.common.dialogs;

/**
 * A dialog that hands the user's input on to its DialogInterface.OnClickListener, which casts the
 * dialog to this type and reads the input from getResponse.
 */
public interface ICustomInputDialog {

	public Object getResponse();
}
