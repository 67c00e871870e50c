package h3;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Join to androidx.room.RoomOpenHelper. Its Delegate (a_2) hands the library's calls on to the
 * short members of the generated code: a createAllTables, b dropAllTables, c onCreate, d onOpen,
 * e onPostMigrate, f onPreMigrate, g onValidateSchema.
 */
public class p_2 extends RoomOpenHelper {
    public p_2(e_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    /** Join to RoomOpenHelper.Delegate. */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(n3.a_2 db);

        public abstract void b(n3.a_2 db);

        public abstract void c();

        public abstract void d(n3.a_2 db);

        public abstract void e();

        public abstract void f(n3.a_2 db);

        public abstract b_2 g(n3.a_2 db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(new n3.a_2(db));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            b(new n3.a_2(db));
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            c();
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            d(new n3.a_2(db));
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            f(new n3.a_2(db));
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new n3.a_2(db));
        }
    }

    /** Join to RoomOpenHelper.ValidationResult; the arguments come message first. */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(String expectedFoundMsg, boolean isValid) {
            super(isValid, expectedFoundMsg);
        }
    }
}
