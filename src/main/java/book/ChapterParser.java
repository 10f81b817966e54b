package book;

import java.io.InputStream;

/** Turns a chapter's byte stream into a Book. */
public abstract class ChapterParser {
    public abstract Book parse(InputStream stream, String encoding);
}
