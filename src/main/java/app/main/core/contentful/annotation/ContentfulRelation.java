package app.main.core.contentful.annotation;

/** Marks a model field that holds a linked content entry. */
public @interface ContentfulRelation {
}
