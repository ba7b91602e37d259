package app.ui;

public abstract class GlyphShifter extends GlyphCodec {
}
