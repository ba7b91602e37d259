/*
 * Defines a class with no state, whose only constructor just runs Object's constructor.
 */
package app.ui;

public class EmptyMarker {
	public EmptyMarker() {
		super();
	}
}
