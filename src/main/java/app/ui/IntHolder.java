package app.ui;

/**
 * Holder class for a static integer field.
 */
public class IntHolder {

	/** Static integer value. */
	public static int value = 0;

}
