package app.ui;

public abstract class CharMapper extends GlyphMapper {
}
