package app.ui;

// The HTTP method a request is sent with.
public enum Channel {
    DEFAULT, POST, UPLOAD
}
