package app.ui;

// The URL scheme of a server.
public enum ServerProtocol {
    HTTP, HTTPS
}
