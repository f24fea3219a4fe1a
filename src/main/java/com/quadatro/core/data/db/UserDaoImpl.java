/*
 * Stores and reads user records and their pending change records through Room, pairing each user
 * row with the change row whose key matches the user's id. Writes go through statement adapters
 * built once in the constructor, which bind entity fields to numbered parameters and use the
 * converter fields to turn names, phone lists, location lists and roles into strings. insertUser
 * and insertChanges try an update first and insert only when no row was touched, all inside one
 * transaction. Reads gather every row's id into a LongSparseArray, let loadUserChanges fill in the
 * matching change rows, and then build UserExt objects from the same cursor. getUserExt keeps only
 * the first row, while observeAll and observeAllFlow re-run that mapping whenever Room reports a
 * change to the tables they watch.
 */
package com.quadatro.core.data.db;

import androidx.room.util.StringUtil;

import static strings.StringDecoder.decode;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.helpers.AppUtils;

import com.quadatro.core.data.model.Name;
import com.quadatro.core.data.model.User;
import com.quadatro.core.data.model.UserChanges;
import com.quadatro.core.data.model.UserExt;
import com.quadatro.core.data.model.UserRole;
import com.quadatro.core.system.dialogs.DialogHelpersKt;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

/**
 * Each overriding method that runs its statements directly first calls
 * assertNotSuspendingTransaction. Each write method wraps its work in
 * beginTransaction/endTransaction, so a failed step leaves the database as it was before the call.
 */
@SuppressWarnings("unchecked")
public final class UserDaoImpl implements UserDao {

    /**
     * The one database every adapter and query here runs against. The adapters receive it in the
     * constructor, so their compiled statements belong to this same database.
     */
    public final RoomDatabase database;

    /**
     * Writes a User as a new row with sixteen parameters. insertUser uses it only after the update
     * touched no row, while insertUserAndGetId uses it directly.
     */
    public final EntityInsertionAdapter<User> userInsertionAdapter;

    /**
     * The converters are shared by the write adapters and by the cursor readers. A string written
     * by toJson must therefore be one that fromJson turns back into an equal Name, or a stored
     * record changes when read back.
     */
    public final NameConverter nameConverter = new NameConverter();

    /**
     * Turns the phone list into the single string bound at position 11 through serialize, and
     * turns it back through deserialize when rows are read.
     */
    public final StringListConverter phoneListConverter = new StringListConverter();

    /**
     * Handles the list of Long locations in the same way at bind position 13. The readers pass the
     * stored string, or null for a NULL column, to deserialize.
     */
    public final LongListConverter locationListConverter = new LongListConverter();

    /**
     * Writes the role with userRoleToJson and reads it back with parseUserRole. The two methods
     * must stay inverses of each other for a role to survive a save and load.
     */
    public final UserRoleConverter userRoleConverter = new UserRoleConverter();

    /**
     * Inserts a UserChanges row with the same sixteen-parameter order as the User insert. The one
     * difference is that userId may be bound as NULL.
     */
    public final EntityInsertionAdapter<UserChanges> userChangesInsertionAdapter;

    /**
     * Binds only the id of a UserChanges, so its statement takes exactly one parameter.
     */
    public final EntityDeletionOrUpdateAdapter<UserChanges> userChangesDeletionAdapter;

    /**
     * Updates a User by binding the sixteen column values and then the id a second time as
     * parameter 17. insertUser relies on its returned row count to decide whether an insert is
     * needed.
     */
    public final EntityDeletionOrUpdateAdapter<User> userUpdateAdapter;

    /**
     * Has the same seventeen-parameter layout as userUpdateAdapter, applied to UserChanges. Both
     * insertChanges and updateChanges go through it.
     */
    public final EntityDeletionOrUpdateAdapter<UserChanges> userChangesUpdateAdapter;

    /**
     * Creates every adapter a single time. Each anonymous adapter captures this instance and reads
     * the converter fields when bind runs. Java runs field initialisers before this constructor
     * body, so the converters already exist by then.
     */
    public UserDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        // Parameters 1 to 16 follow the order id, name, municipality, township, street, house,
        // flat, gender, birthday, email, phones, userId, locations, role, organizerVersion and
        // organizerOs. The statement from createQuery must list its columns in that same order.
        this.userInsertionAdapter = new EntityInsertionAdapter<User>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Room asks for the statement text when it first compiles the shared statement.
                // Each later insert reuses the compiled form and only calls bind again.
                return decode(-700576565750735L);
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final User entity) {
                // The id has no null branch because it is read as a primitive long, so whatever
                // value the entity holds is what gets bound.
                statement.bindLong(1, entity.getId());
                // The converted name goes to bindString with no null branch, so this column relies
                // on toJson always returning a string.
                final String _tmp = nameConverter.toJson(entity.getName());
                statement.bindString(2, _tmp);
                // Optional text fields are bound as SQL NULL when absent, not as an empty string.
                // The readers then see isNull as true and rebuild the field as null.
                if (entity.getMunicipality() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFlat());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGender());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getBirthday());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEmail());
                }
                // Phones, locations and role, like name, pass through their converters and are
                // bound with no null check. Their columns rely on the converters always producing
                // a string.
                final String _tmp_1 = phoneListConverter.serialize(entity.getPhones());
                statement.bindString(11, _tmp_1);
                // On User, userId is bound straight as a long, while both UserChanges adapters
                // first check it for null.
                statement.bindLong(12, entity.getUserId());
                final String _tmp_2 = locationListConverter.serialize(entity.getLocations());
                statement.bindString(13, _tmp_2);
                final String _tmp_3 = userRoleConverter.userRoleToJson(entity.getRole());
                statement.bindString(14, _tmp_3);
                if (entity.getOrganizerVersion() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getOrganizerVersion());
                }
                if (entity.getOrganizerOs() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getOrganizerOs());
                }
            }
        };
        // Binds a UserChanges with the same sixteen-parameter order as the User insert adapter, so
        // one column layout serves both entities.
        this.userChangesInsertionAdapter = new EntityInsertionAdapter<UserChanges>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return decode(-701568703196111L);
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final UserChanges entity) {
                statement.bindLong(1, entity.getId());
                // Uses the same Name converter as the User adapters, so names are stored in one
                // format in both tables.
                final String _tmp = nameConverter.toJson(entity.getName());
                statement.bindString(2, _tmp);
                if (entity.getMunicipality() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFlat());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGender());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getBirthday());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEmail());
                }
                final String _tmp_1 = phoneListConverter.serialize(entity.getPhones());
                statement.bindString(11, _tmp_1);
                // UserChanges exposes userId as a nullable Long, so a missing value becomes SQL
                // NULL here. The User adapters never bind NULL at this position.
                if (entity.getUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getUserId());
                }
                final String _tmp_2 = locationListConverter.serialize(entity.getLocations());
                statement.bindString(13, _tmp_2);
                final String _tmp_3 = userRoleConverter.userRoleToJson(entity.getRole());
                statement.bindString(14, _tmp_3);
                if (entity.getOrganizerVersion() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getOrganizerVersion());
                }
                if (entity.getOrganizerOs() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getOrganizerOs());
                }
            }
        };
        new AtomicBoolean(false);
        // Only parameter 1 is bound, so its statement must refer to exactly one parameter, the id.
        this.userChangesDeletionAdapter = new EntityDeletionOrUpdateAdapter<UserChanges>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return decode(-702741229267919L);
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final UserChanges entity) {
                // The id alone is enough for this adapter, and none of the other fields of the
                // entity are read.
                statement.bindLong(1, entity.getId());
            }
        };
        // Binds the full User row and then the id once more, which gives seventeen parameters in
        // all.
        this.userUpdateAdapter = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return decode(-702921617894351L);
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final User entity) {
                statement.bindLong(1, entity.getId());
                final String _tmp = nameConverter.toJson(entity.getName());
                statement.bindString(2, _tmp);
                if (entity.getMunicipality() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFlat());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGender());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getBirthday());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEmail());
                }
                final String _tmp_1 = phoneListConverter.serialize(entity.getPhones());
                statement.bindString(11, _tmp_1);
                // Binds userId without a null check, as in the User insert adapter, because User
                // holds it as a primitive.
                statement.bindLong(12, entity.getUserId());
                final String _tmp_2 = locationListConverter.serialize(entity.getLocations());
                statement.bindString(13, _tmp_2);
                final String _tmp_3 = userRoleConverter.userRoleToJson(entity.getRole());
                statement.bindString(14, _tmp_3);
                if (entity.getOrganizerVersion() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getOrganizerVersion());
                }
                if (entity.getOrganizerOs() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getOrganizerOs());
                }
                // The id is bound both at 1 and at 17. With sixteen column values, the trailing id
                // falls at 16 + 1 = 17, so adding or removing a column means moving this index as
                // well.
                statement.bindLong(17, entity.getId());
            }
        };
        // Mirrors userUpdateAdapter for UserChanges. insertChanges reads the row count it returns,
        // while updateChanges ignores that count.
        this.userChangesUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserChanges>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return decode(-704064079195087L);
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final UserChanges entity) {
                statement.bindLong(1, entity.getId());
                final String _tmp = nameConverter.toJson(entity.getName());
                statement.bindString(2, _tmp);
                if (entity.getMunicipality() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFlat());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGender());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getBirthday());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEmail());
                }
                final String _tmp_1 = phoneListConverter.serialize(entity.getPhones());
                statement.bindString(11, _tmp_1);
                // Keeps the same null handling for userId as the UserChanges insert adapter, so an
                // update can clear the column to NULL.
                if (entity.getUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getUserId());
                }
                final String _tmp_2 = locationListConverter.serialize(entity.getLocations());
                statement.bindString(13, _tmp_2);
                final String _tmp_3 = userRoleConverter.userRoleToJson(entity.getRole());
                statement.bindString(14, _tmp_3);
                if (entity.getOrganizerVersion() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getOrganizerVersion());
                }
                if (entity.getOrganizerOs() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getOrganizerOs());
                }
                // The id again closes the parameter list at position 17, after the sixteen column
                // values.
                statement.bindLong(17, entity.getId());
            }
        };
    }

    /**
     * Maps at most one row into a UserExt, built from the statement returned by
     * AppUtils.createQuery. Returns null when the cursor has no rows, and otherwise the first row
     * with its matching changes attached.
     */
    @Override
    public UserExt getUserExt() {
        final RoomSQLiteQuery _statement = AppUtils.createQuery(-707044786498511L, -707182225451983L, 0);
        // Room rejects this blocking read when it is called from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The query runs with no cancellation signal, so once started it always reads to
        // completion.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // Looks up column positions by name and throws when a column is missing. The query
            // must therefore return all sixteen columns under the names that decode gives.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707319664405455L));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707332549307343L));
            final int _cursorIndexOfMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707354024143823L));
            final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707409858718671L));
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707448513424335L));
            final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707478578195407L));
            final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707504347999183L));
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707525822835663L));
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707555887606735L));
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707594542312399L));
            final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707620312116175L));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707650376887247L));
            final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707680441658319L));
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707723391331279L));
            final int _cursorIndexOfOrganizerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707744866167759L));
            final int _cursorIndexOfOrganizerOs = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-707817880611791L));
            // In the first pass, every row's id becomes a key with a null value, and duplicate ids
            // collapse into one key. The initial capacity of 10 only sizes the array and grows as
            // needed.
            final LongSparseArray<UserChanges> _collectionChanges = new LongSparseArray<UserChanges>(10);
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionChanges.put(_tmpKey, null);
            }
            // Moves the cursor back to before the first row, after the key pass has left it at the
            // end.
            _cursor.moveToPosition(-1);
            // Replaces each key's null with the UserChanges whose key column matches it. Keys with
            // no matching row keep null, which later shows up as UserExt changes being null.
            loadUserChanges(_collectionChanges);
            final UserExt _result;
            // Only the first row becomes the result. Ids from the other rows were collected above,
            // but only this row's id is looked up below.
            if (_cursor.moveToFirst()) {
                final User _tmpUser;
                // User is null only when all sixteen columns are NULL. A row with even one
                // non-null column builds a User, with any missing fields set to null.
                final Boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMunicipality) && _cursor.isNull(_cursorIndexOfTownship) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhones) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfOrganizerVersion) && _cursor.isNull(_cursorIndexOfOrganizerOs);
                if (_tmpIsNull) {
                    _tmpUser = null;
                } else {
                    final long _tmpId;
                    // Reads id and userId with getLong and no null check, because User holds both
                    // as primitive longs.
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final Name _tmpName;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfName);
                    }
                    // Passes null to fromJson when the column is NULL, so the converter decides
                    // what Name an absent value becomes.
                    _tmpName = nameConverter.fromJson(_tmp);
                    final String _tmpMunicipality;
                    if (_cursor.isNull(_cursorIndexOfMunicipality)) {
                        _tmpMunicipality = null;
                    } else {
                        _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
                    }
                    final String _tmpTownship;
                    if (_cursor.isNull(_cursorIndexOfTownship)) {
                        _tmpTownship = null;
                    } else {
                        _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
                    }
                    final String _tmpStreet;
                    if (_cursor.isNull(_cursorIndexOfStreet)) {
                        _tmpStreet = null;
                    } else {
                        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                    }
                    final String _tmpHouse;
                    if (_cursor.isNull(_cursorIndexOfHouse)) {
                        _tmpHouse = null;
                    } else {
                        _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
                    }
                    final String _tmpFlat;
                    if (_cursor.isNull(_cursorIndexOfFlat)) {
                        _tmpFlat = null;
                    } else {
                        _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                    }
                    final String _tmpGender;
                    if (_cursor.isNull(_cursorIndexOfGender)) {
                        _tmpGender = null;
                    } else {
                        _tmpGender = _cursor.getString(_cursorIndexOfGender);
                    }
                    final String _tmpBirthday;
                    if (_cursor.isNull(_cursorIndexOfBirthday)) {
                        _tmpBirthday = null;
                    } else {
                        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                    }
                    final String _tmpEmail;
                    if (_cursor.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                    }
                    final List<String> _tmpPhones;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfPhones)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfPhones);
                    }
                    // Gives deserialize null for a NULL column, in the same way as the name
                    // column.
                    _tmpPhones = phoneListConverter.deserialize(_tmp_1);
                    final long _tmpUserId;
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    final List<Long> _tmpLocations;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfLocations)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfLocations);
                    }
                    // Also gives deserialize null for a NULL location column, and the converter
                    // decides the resulting list.
                    _tmpLocations = locationListConverter.deserialize(_tmp_2);
                    final UserRole _tmpRole;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfRole)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfRole);
                    }
                    // Gives parseUserRole null for a NULL role column, so the resulting role is up
                    // to the converter.
                    _tmpRole = userRoleConverter.parseUserRole(_tmp_3);
                    final String _tmpOrganizerVersion;
                    if (_cursor.isNull(_cursorIndexOfOrganizerVersion)) {
                        _tmpOrganizerVersion = null;
                    } else {
                        _tmpOrganizerVersion = _cursor.getString(_cursorIndexOfOrganizerVersion);
                    }
                    final String _tmpOrganizerOs;
                    if (_cursor.isNull(_cursorIndexOfOrganizerOs)) {
                        _tmpOrganizerOs = null;
                    } else {
                        _tmpOrganizerOs = _cursor.getString(_cursorIndexOfOrganizerOs);
                    }
                    // The constructor arguments follow the same order as the adapters' bind
                    // positions 1 to 16.
                    _tmpUser = new User(_tmpId, _tmpName, _tmpMunicipality, _tmpTownship, _tmpStreet, _tmpHouse, _tmpFlat, _tmpGender, _tmpBirthday, _tmpEmail, _tmpPhones, _tmpUserId, _tmpLocations, _tmpRole, _tmpOrganizerVersion, _tmpOrganizerOs);
                }
                final UserChanges _tmpChanges;
                final long _tmpKey_1;
                // Reads the id again for the lookup. Even a row whose User came out null is looked
                // up by this column.
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpChanges = _collectionChanges.get(_tmpKey_1);
                _result = new UserExt();
                _result.user = _tmpUser;
                // Leaves changes null when loadUserChanges found no row for this id.
                _result.setChanges(_tmpChanges);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releases the query object back to Room's pool, only after the cursor is closed and
            // every read is done.
            _statement.release();
        }
    }

    /**
     * Upserts a User. It first tries the update adapter, and only when that changes no row does it
     * insert the User.
     */
    @Override
    public void insertUser(final User user) {
        database.assertNotSuspendingTransaction();
        // The update and any follow-up insert share one transaction, so both take effect together
        // or, when an exception escapes, neither does.
        database.beginTransaction();
        try {
            // handle returns the number of affected rows. When it matches no row, the user is
            // inserted instead.
            if (userUpdateAdapter.handle(user) == 0) {
                userInsertionAdapter.insert(user);
            }
            // Without this mark, endTransaction rolls back everything done since beginTransaction.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Upserts a UserChanges. For example, an id that already has a row makes handle return 1 and
     * the insert is skipped, while a new id returns 0 and the row is inserted.
     */
    @Override
    public void insertChanges(@NonNull final UserChanges changes) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Checks the row count from handle: 0 means no existing row matched, so the insert on
            // the next line runs.
            if (userChangesUpdateAdapter.handle(changes) == 0) {
                userChangesInsertionAdapter.insert(changes);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills each key of _map with the UserChanges row whose key column equals that key. Keys with
     * no match keep their current value, which is null for every caller here.
     */
    public final void loadUserChanges(@NonNull
                                 final LongSparseArray<UserChanges> _map) {
        // An empty map needs no query, and returning early avoids building a statement with no
        // placeholders at all.
        if (_map.isEmpty()) {
            return;
        }
        // SQLite limits bound parameters to 999 by default, so larger maps are split into chunks
        // of at most 999 keys. Each chunk is loaded by a recursive call that takes the direct path
        // below. For example, 2100 keys become chunks of 999, 999 and 102.
        if (_map.size() > 999) {
            LongSparseArray<UserChanges> _tmpInnerMap = new LongSparseArray<UserChanges>(999);
            int _tmpInnerIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Copies keys in keyAt order with a null value, so the recursive call sees the
                // same placeholders the callers use.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpInnerIndex++;
                // Once the counter reaches 999, the chunk is full and is flushed before more keys
                // are added.
                if (_tmpInnerIndex == 999) {
                    loadUserChanges(_tmpInnerMap);
                    // putAll copies the values loaded for this chunk back into the caller's map
                    // under the same keys.
                    _map.putAll(_tmpInnerMap);
                    // Starts a fresh map for the next chunk, since reusing the old one would query
                    // the already loaded keys again.
                    _tmpInnerMap = new LongSparseArray<UserChanges>(999);
                    _tmpInnerIndex = 0;
                }
            }
            // Flushes the last partial chunk. With exactly 1998 keys the counter is back at 0
            // here, so this step is skipped.
            if (_tmpInnerIndex > 0) {
                loadUserChanges(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        // Builds the statement from the decoded text, then one placeholder per key.
        // DialogHelpersKt.appendAndBuild then produces the final SQL from the builder.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append(decode(-707869420219343L));
        final int _inputSize = _map.size();
        // Writes n question marks separated by commas, so three keys give ?,?,?.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final String _sql = DialogHelpersKt.appendAndBuild(-708741298580431L, _stringBuilder);
        // The argument count equals the key count, and the + 0 means no other arguments are bound.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        // Parameters are 1-based and bound in keyAt order, so the key at index i goes to
        // placeholder i + 1.
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Reads the rows for this batch into one cursor, which is closed in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Finds the key column by name with getColumnIndex, which returns -1 instead of
            // throwing when the column is absent.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, decode(-708749888515023L));
            // Without a key column the rows cannot be matched to keys, so the map is left as it
            // was.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Reads the data columns by fixed positions 0 to 15 in the order of the UserChanges
            // constructor. The query must return these sixteen columns first and in that order.
            final int _cursorIndexOfTempId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfMunicipality = 2;
            final int _cursorIndexOfTownship = 3;
            final int _cursorIndexOfStreet = 4;
            final int _cursorIndexOfHouse = 5;
            final int _cursorIndexOfFlat = 6;
            final int _cursorIndexOfGender = 7;
            final int _cursorIndexOfBirthday = 8;
            final int _cursorIndexOfEmail = 9;
            final int _cursorIndexOfPhones = 10;
            final int _cursorIndexOfUserId = 11;
            final int _cursorIndexOfLocations = 12;
            final int _cursorIndexOfRole = 13;
            final int _cursorIndexOfOrganizerVersion = 14;
            final int _cursorIndexOfOrganizerOs = 15;
            // Skips rows whose key is not in the map. When several rows share a key, the later row
            // overwrites the earlier one.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final UserChanges _item_1;
                    final long _tmpId;
                    // Reads the first column as the UserChanges id with getLong, and this id does
                    // not have to equal the key used for matching.
                    _tmpId = _cursor.getLong(_cursorIndexOfTempId);
                    final Name _tmpName;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfName);
                    }
                    _tmpName = nameConverter.fromJson(_tmp);
                    final String _tmpMunicipality;
                    if (_cursor.isNull(_cursorIndexOfMunicipality)) {
                        _tmpMunicipality = null;
                    } else {
                        _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
                    }
                    final String _tmpTownship;
                    if (_cursor.isNull(_cursorIndexOfTownship)) {
                        _tmpTownship = null;
                    } else {
                        _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
                    }
                    final String _tmpStreet;
                    if (_cursor.isNull(_cursorIndexOfStreet)) {
                        _tmpStreet = null;
                    } else {
                        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                    }
                    final String _tmpHouse;
                    if (_cursor.isNull(_cursorIndexOfHouse)) {
                        _tmpHouse = null;
                    } else {
                        _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
                    }
                    final String _tmpFlat;
                    if (_cursor.isNull(_cursorIndexOfFlat)) {
                        _tmpFlat = null;
                    } else {
                        _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                    }
                    final String _tmpGender;
                    if (_cursor.isNull(_cursorIndexOfGender)) {
                        _tmpGender = null;
                    } else {
                        _tmpGender = _cursor.getString(_cursorIndexOfGender);
                    }
                    final String _tmpBirthday;
                    if (_cursor.isNull(_cursorIndexOfBirthday)) {
                        _tmpBirthday = null;
                    } else {
                        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                    }
                    final String _tmpEmail;
                    if (_cursor.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                    }
                    final List<String> _tmpPhones;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfPhones)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfPhones);
                    }
                    _tmpPhones = phoneListConverter.deserialize(_tmp_1);
                    // UserChanges keeps userId nullable, so a NULL column stays null here instead
                    // of becoming a number.
                    final Long _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    }
                    final List<Long> _tmpLocations;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfLocations)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfLocations);
                    }
                    _tmpLocations = locationListConverter.deserialize(_tmp_2);
                    final UserRole _tmpRole;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfRole)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfRole);
                    }
                    _tmpRole = userRoleConverter.parseUserRole(_tmp_3);
                    final String _tmpOrganizerVersion;
                    if (_cursor.isNull(_cursorIndexOfOrganizerVersion)) {
                        _tmpOrganizerVersion = null;
                    } else {
                        _tmpOrganizerVersion = _cursor.getString(_cursorIndexOfOrganizerVersion);
                    }
                    final String _tmpOrganizerOs;
                    if (_cursor.isNull(_cursorIndexOfOrganizerOs)) {
                        _tmpOrganizerOs = null;
                    } else {
                        _tmpOrganizerOs = _cursor.getString(_cursorIndexOfOrganizerOs);
                    }
                    // The constructor arguments follow the same sixteen-field order as the
                    // UserChanges bind adapters.
                    _item_1 = new UserChanges(_tmpId, _tmpName, _tmpMunicipality, _tmpTownship, _tmpStreet, _tmpHouse, _tmpFlat, _tmpGender, _tmpBirthday, _tmpEmail, _tmpPhones, _tmpUserId, _tmpLocations, _tmpRole, _tmpOrganizerVersion, _tmpOrganizerOs);
                    // Replaces the null placeholder stored for this key with the loaded
                    // UserChanges.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns an RxJava Flowable that runs call() on subscription and again whenever Room
     * invalidates either of the two tables named in the array. Each run emits the full mapped
     * list.
     */
    @Override
    @NonNull
    public io.reactivex.Flowable<List<UserExt>> observeAll() {
        // Creates the statement once and reuses it on every re-run of call(). It is released only
        // when the garbage collector finalizes the Callable.
        final RoomSQLiteQuery _statement = AppUtils.createQuery(-706340411861967L, -706477850815439L, 0);
        // The false argument means call() does not run inside a transaction.
        return androidx.room.RxRoom.createFlowable(database, false, new String[]{decode(-706615289768911L), decode(-706671124343759L)}, new Callable<List<UserExt>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<UserExt> call() throws Exception {
                // Each run opens a new cursor on the shared statement and closes it in finally, so
                // cursors never carry over between emissions.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705240900234191L));
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705253785136079L));
                    final int _cursorIndexOfMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705275259972559L));
                    final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705331094547407L));
                    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705369749253071L));
                    final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705399814024143L));
                    final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705425583827919L));
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705447058664399L));
                    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705477123435471L));
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705515778141135L));
                    final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705541547944911L));
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705571612715983L));
                    final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705601677487055L));
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705644627160015L));
                    final int _cursorIndexOfOrganizerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705666101996495L));
                    final int _cursorIndexOfOrganizerOs = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705739116440527L));
                    // Uses the same two-pass approach as getUserExt. First every id becomes a key,
                    // then loadUserChanges fills the keys before any UserExt is built.
                    final LongSparseArray<UserChanges> _collectionChanges = new LongSparseArray<UserChanges>(10);
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionChanges.put(_tmpKey, null);
                    }
                    _cursor.moveToPosition(-1);
                    loadUserChanges(_collectionChanges);
                    // Pre-sized to the row count, with one UserExt per row in cursor order,
                    // including rows whose User is null.
                    final List<UserExt> _result = new ArrayList<UserExt>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserExt _item;
                        final User _tmpUser;
                        // Applies the same all-columns-NULL rule as getUserExt to decide whether
                        // this row gets a null User.
                        final Boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMunicipality) && _cursor.isNull(_cursorIndexOfTownship) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhones) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfOrganizerVersion) && _cursor.isNull(_cursorIndexOfOrganizerOs);
                        if (_tmpIsNull) {
                            _tmpUser = null;
                        } else {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final Name _tmpName;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfName);
                            }
                            _tmpName = nameConverter.fromJson(_tmp);
                            final String _tmpMunicipality;
                            if (_cursor.isNull(_cursorIndexOfMunicipality)) {
                                _tmpMunicipality = null;
                            } else {
                                _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
                            }
                            final String _tmpTownship;
                            if (_cursor.isNull(_cursorIndexOfTownship)) {
                                _tmpTownship = null;
                            } else {
                                _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
                            }
                            final String _tmpStreet;
                            if (_cursor.isNull(_cursorIndexOfStreet)) {
                                _tmpStreet = null;
                            } else {
                                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                            }
                            final String _tmpHouse;
                            if (_cursor.isNull(_cursorIndexOfHouse)) {
                                _tmpHouse = null;
                            } else {
                                _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
                            }
                            final String _tmpFlat;
                            if (_cursor.isNull(_cursorIndexOfFlat)) {
                                _tmpFlat = null;
                            } else {
                                _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                            }
                            final String _tmpGender;
                            if (_cursor.isNull(_cursorIndexOfGender)) {
                                _tmpGender = null;
                            } else {
                                _tmpGender = _cursor.getString(_cursorIndexOfGender);
                            }
                            final String _tmpBirthday;
                            if (_cursor.isNull(_cursorIndexOfBirthday)) {
                                _tmpBirthday = null;
                            } else {
                                _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                            }
                            final String _tmpEmail;
                            if (_cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            }
                            final List<String> _tmpPhones;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPhones)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfPhones);
                            }
                            _tmpPhones = phoneListConverter.deserialize(_tmp_1);
                            final long _tmpUserId;
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                            final List<Long> _tmpLocations;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfLocations)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfLocations);
                            }
                            _tmpLocations = locationListConverter.deserialize(_tmp_2);
                            final UserRole _tmpRole;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfRole)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfRole);
                            }
                            _tmpRole = userRoleConverter.parseUserRole(_tmp_3);
                            final String _tmpOrganizerVersion;
                            if (_cursor.isNull(_cursorIndexOfOrganizerVersion)) {
                                _tmpOrganizerVersion = null;
                            } else {
                                _tmpOrganizerVersion = _cursor.getString(_cursorIndexOfOrganizerVersion);
                            }
                            final String _tmpOrganizerOs;
                            if (_cursor.isNull(_cursorIndexOfOrganizerOs)) {
                                _tmpOrganizerOs = null;
                            } else {
                                _tmpOrganizerOs = _cursor.getString(_cursorIndexOfOrganizerOs);
                            }
                            _tmpUser = new User(_tmpId, _tmpName, _tmpMunicipality, _tmpTownship, _tmpStreet, _tmpHouse, _tmpFlat, _tmpGender, _tmpBirthday, _tmpEmail, _tmpPhones, _tmpUserId, _tmpLocations, _tmpRole, _tmpOrganizerVersion, _tmpOrganizerOs);
                        }
                        final UserChanges _tmpChanges;
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        // The lookup uses this row's id, so rows sharing an id receive the same
                        // UserChanges instance.
                        _tmpChanges = _collectionChanges.get(_tmpKey_1);
                        _item = new UserExt();
                        _item.user = _tmpUser;
                        _item.setChanges(_tmpChanges);
                        _result.add(_item);
                    }
                    // An empty result yields an empty list, never null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Inserts a UserChanges without the update-first check and returns the row id given by
     * insertAndReturnId. The insert is committed before the method returns that id.
     */
    @Override
    public long insertChangesAndGetId(@NonNull final UserChanges changes) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = userChangesInsertionAdapter.insertAndReturnId(changes);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Only updates, and the row count is ignored. A UserChanges whose id has no row therefore
     * changes nothing and creates nothing, unlike insertChanges.
     */
    @Override
    public void updateChanges(@NonNull final UserChanges changes) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            userChangesUpdateAdapter.handle(changes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kotlin Flow counterpart of observeAll. CoroutinesRoom.createFlow emits once when collected
     * and again after each invalidation of the two named tables, using the same mapping.
     */
    @Override
    @NonNull
    public Flow<List<UserExt>> observeAllFlow() {
        // As in observeAll, this statement lives as long as the Callable and is released when the
        // Callable is finalized.
        final RoomSQLiteQuery _statement = AppUtils.createQuery(-706692599180239L, -706830038133711L, 0);
        // The false argument again keeps each run outside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{decode(-706967477087183L), decode(-707023311662031L)}, new Callable<List<UserExt>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<UserExt> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705790656048079L));
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705803540949967L));
                    final int _cursorIndexOfMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705825015786447L));
                    final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705880850361295L));
                    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705919505066959L));
                    final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705949569838031L));
                    final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705975339641807L));
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-705996814478287L));
                    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-706026879249359L));
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-706065533955023L));
                    final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-706091303758799L));
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-706121368529871L));
                    final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-706151433300943L));
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-706194382973903L));
                    final int _cursorIndexOfOrganizerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-706215857810383L));
                    final int _cursorIndexOfOrganizerOs = CursorUtil.getColumnIndexOrThrow(_cursor, decode(-706288872254415L));
                    final LongSparseArray<UserChanges> _collectionChanges = new LongSparseArray<UserChanges>(10);
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionChanges.put(_tmpKey, null);
                    }
                    _cursor.moveToPosition(-1);
                    // Fills the change records before the second pass, so each UserExt receives
                    // its changes at the moment it is built.
                    loadUserChanges(_collectionChanges);
                    final List<UserExt> _result = new ArrayList<UserExt>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserExt _item;
                        final User _tmpUser;
                        // A row whose sixteen columns are all NULL gives a UserExt with a null
                        // User but still carries its changes lookup.
                        final Boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMunicipality) && _cursor.isNull(_cursorIndexOfTownship) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhones) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfOrganizerVersion) && _cursor.isNull(_cursorIndexOfOrganizerOs);
                        if (_tmpIsNull) {
                            _tmpUser = null;
                        } else {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final Name _tmpName;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfName);
                            }
                            _tmpName = nameConverter.fromJson(_tmp);
                            final String _tmpMunicipality;
                            if (_cursor.isNull(_cursorIndexOfMunicipality)) {
                                _tmpMunicipality = null;
                            } else {
                                _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
                            }
                            final String _tmpTownship;
                            if (_cursor.isNull(_cursorIndexOfTownship)) {
                                _tmpTownship = null;
                            } else {
                                _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
                            }
                            final String _tmpStreet;
                            if (_cursor.isNull(_cursorIndexOfStreet)) {
                                _tmpStreet = null;
                            } else {
                                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                            }
                            final String _tmpHouse;
                            if (_cursor.isNull(_cursorIndexOfHouse)) {
                                _tmpHouse = null;
                            } else {
                                _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
                            }
                            final String _tmpFlat;
                            if (_cursor.isNull(_cursorIndexOfFlat)) {
                                _tmpFlat = null;
                            } else {
                                _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                            }
                            final String _tmpGender;
                            if (_cursor.isNull(_cursorIndexOfGender)) {
                                _tmpGender = null;
                            } else {
                                _tmpGender = _cursor.getString(_cursorIndexOfGender);
                            }
                            final String _tmpBirthday;
                            if (_cursor.isNull(_cursorIndexOfBirthday)) {
                                _tmpBirthday = null;
                            } else {
                                _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                            }
                            final String _tmpEmail;
                            if (_cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            }
                            final List<String> _tmpPhones;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPhones)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfPhones);
                            }
                            _tmpPhones = phoneListConverter.deserialize(_tmp_1);
                            final long _tmpUserId;
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                            final List<Long> _tmpLocations;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfLocations)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfLocations);
                            }
                            _tmpLocations = locationListConverter.deserialize(_tmp_2);
                            final UserRole _tmpRole;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfRole)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfRole);
                            }
                            _tmpRole = userRoleConverter.parseUserRole(_tmp_3);
                            final String _tmpOrganizerVersion;
                            if (_cursor.isNull(_cursorIndexOfOrganizerVersion)) {
                                _tmpOrganizerVersion = null;
                            } else {
                                _tmpOrganizerVersion = _cursor.getString(_cursorIndexOfOrganizerVersion);
                            }
                            final String _tmpOrganizerOs;
                            if (_cursor.isNull(_cursorIndexOfOrganizerOs)) {
                                _tmpOrganizerOs = null;
                            } else {
                                _tmpOrganizerOs = _cursor.getString(_cursorIndexOfOrganizerOs);
                            }
                            _tmpUser = new User(_tmpId, _tmpName, _tmpMunicipality, _tmpTownship, _tmpStreet, _tmpHouse, _tmpFlat, _tmpGender, _tmpBirthday, _tmpEmail, _tmpPhones, _tmpUserId, _tmpLocations, _tmpRole, _tmpOrganizerVersion, _tmpOrganizerOs);
                        }
                        final UserChanges _tmpChanges;
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        // A missing match yields null, which setChanges stores on the item
                        // unchanged.
                        _tmpChanges = _collectionChanges.get(_tmpKey_1);
                        _item = new UserExt();
                        _item.user = _tmpUser;
                        _item.setChanges(_tmpChanges);
                        _result.add(_item);
                    }
                    // Returns one list per run, holding every row the query produced.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Inserts the User directly, skipping the update attempt that insertUser makes, and returns
     * the row id from insertAndReturnId. That row id comes back only after the transaction is
     * marked successful.
     */
    @Override
    public long insertUserAndGetId(final User user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = userInsertionAdapter.insertAndReturnId(user);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
