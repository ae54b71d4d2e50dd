/*
 * Maps a protocol string to a constant by comparing it case-insensitively with toString, which
 * gives "http" or "https". For example, "HTTP" gives HTTP_PUBLIC, while null or "ftp" gives
 * HTTPS_PRIVATE.
 */
package app.protocol;

import androidx.annotation.NonNull;

public enum Protocol {
    HTTP_PUBLIC, HTTPS_PRIVATE;

    @NonNull
    public static Protocol fromString(String protocol) {
        if (protocol != null) {
            for (Protocol item : Protocol.values()) {
                if (item.toString().equalsIgnoreCase(protocol)) {
                    return item;
                }
            }
        }

        return HTTPS_PRIVATE;
    }

    @Override
    public String toString() {
        switch (this) {
            case HTTP_PUBLIC:
                return "http";
            case HTTPS_PRIVATE:
            default:
                return "https";
        }
    }
}
