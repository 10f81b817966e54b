package model;

/** Base of everything a paragraph holds: characters, images and embedded plugins. */
public abstract class ContentElement {
}
