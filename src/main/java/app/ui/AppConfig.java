package app.ui;

// The configuration AuthRequests reads: the server settings.
public class AppConfig extends ServerConfig {
    public static Object dispatchConfig(int eventId, Object... data) { return manage(eventId, data); }
}
