package app.ui;

public class ListenerMarker {
}
