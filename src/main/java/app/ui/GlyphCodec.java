package app.ui;

public abstract class GlyphCodec extends CharDecoder {
}
