/*
 * Gives a static hook that receives a Room auto-migration spec and the database being migrated.
 */
package app.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RoomMigrations {
  public static void applyAutoMigration(
      AutoMigrationSpec spec, @NonNull SupportSQLiteDatabase database) {}
}
