package app.main.core.contentful.annotation;

/** Marks a model field that is read from a content entry field of the same name. */
public @interface ContentfulField {
}
