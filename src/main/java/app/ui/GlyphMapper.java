package app.ui;

public abstract class GlyphMapper extends GlyphShifter {
}
