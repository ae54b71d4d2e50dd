/*
 * Fixed set of payload key names, each enum constant carrying the lowercase string used as its
 * key.
 */
package com.tortavik.lens.helpers

enum class ApiKey(val value: String) {
    SOURCE("source"),
    VERSION("version"),
    TYPE("type"),
    DOCUMENT_QUEUE("document_queue"),
    ACTION("action"),
    DOCUMENT_TYPE("document_type"),
    STATUS("status"),
    ERROR("error"),
    INDEX("index"),
    VALUE("value"),
}
