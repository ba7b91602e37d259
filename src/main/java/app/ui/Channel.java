package app.ui;

// The kind of request; method is the HTTP method it is sent with (each kind carries a body).
public enum Channel {
    DEFAULT("POST"), POST("POST"), UPLOAD("POST");
    public final String method;
    Channel(String method) { this.method = method; }
}
