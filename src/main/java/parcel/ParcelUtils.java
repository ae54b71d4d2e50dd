/*
 * Each write has a matching read, and the pairs must run in the same order on both sides because a
 * Parcel is read sequentially. For dates and enums, -1 marks null.
 */
package parcel;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Parcel read/write pairs for values Parcel has no direct form for; a null date or enum survives its pair.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static void writeBoolean(Parcel out, boolean value) {
        // Written as one byte, 1 or 0; the read treats any non-zero byte as true.
        out.writeByte((byte) (value ? 1 : 0));
    }

    public static boolean readBoolean(Parcel in) {
        return in.readByte() != 0;
    }

    public static void writeDate(Parcel out, Date date) {
        // A Date at exactly -1 ms also reads back as null.
        out.writeLong(date == null ? -1 : date.getTime());
    }

    public static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1 ? null : new Date(time);
    }

    public static void writeEnum(Parcel out, Enum<?> value) {
        // Stores the ordinal, so the reading side must have the enum constants in the same order.
        out.writeInt(value == null ? -1 : value.ordinal());
    }

    public static <T extends Enum<T>> T readEnum(Parcel in, Class<T> enumClass) {
        int ordinal = in.readInt();
        // The ordinal indexes the constants, e.g. 2 gives the third constant.
        return ordinal == -1 ? null : enumClass.getEnumConstants()[ordinal];
    }

    public static void writeList(Parcel out, List<?> list) {
        out.writeList(list);
    }

    public static <T> ArrayList<T> readList(Parcel in, Class<T> itemClass) {
        ArrayList<T> list = new ArrayList<>();
        // The item class's loader is used to unmarshal the list items.
        in.readList(list, itemClass.getClassLoader());
        return list;
    }
}
