/*
 * Room database implementation that creates each DAO object lazily, at most once per instance, and
 * tells Room how to create, drop, open, check and empty the SQLite schema. Each DAO getter reads a
 * volatile field without a lock, then re-checks it inside a block synchronized on this. So the
 * first caller builds the implementation, passing this database to its constructor, and later
 * callers reuse it. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate at schema version
 * 135; its callbacks run fixed lists of SQL statements from StringDecoder.decode and compare 39
 * expected tables against the file. createInvalidationTracker registers those 39 table names,
 * clearAllTables runs its statements inside one transaction, and the remaining overrides report no
 * auto-migrations and an empty converter list for every DAO type.
 */
package com.quadatro.core.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.helpers.ViewHelpers;
import app.data.requests.AppServiceLocator;
import app.data.requests.BaseDispatcher;
import requests.BaseDispatcherImpl;
import app.data.requests.CategoryDao;
import app.data.requests.CategoryDaoImpl;
import app.data.requests.ChangesHistoryDatabase;
import app.data.requests.ChangesHistoryDatabaseImpl;
import app.data.requests.MenuDaoImpl;
import app.data.requests.RequestDao;
import app.data.requests.RequestDaoImpl;
import app.data.requests.RequestStepDao;
import app.data.requests.RequestStepDao2;
import strings.StringDecoder;
import app.analytics.functions.PathUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase that supplies the open helper, the invalidation tracker,
 * clearAllTables and the twenty abstract DAO accessors. Every DAO it builds gets this object as
 * its constructor argument, so all DAOs share this instance's open helper, transaction state and
 * callback list. The DAO caches below are only ever assigned inside their getters, and nothing in
 * this class resets them, so one DAO object serves the whole life of the database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public static final int ZERO;
    /**
     * Cache for the MenuDaoImpl returned by getGeoPointDao. It is volatile so that the unlocked
     * read at the top of that getter sees a fully constructed object once another thread has
     * assigned it inside the synchronized block; without volatile, a reader could see a non-null
     * reference before the constructor's writes are visible.
     */
    public volatile AppServiceLocator appServiceLocator;
    /**
     * Holds the BaseDispatcherImpl built by getFileAttachmentDao. It stays null until the first
     * call and is never reassigned afterwards by any code in this class.
     */
    public volatile BaseDispatcher baseDispatcher;
    /**
     * Set once by getLocationDao to a CategoryDaoImpl. A null value only means that getter has not
     * yet run on this database instance.
     */
    public volatile CategoryDao categoryDao;
    /**
     * Filled lazily by getChangesDao with a ChangesHistoryDatabaseImpl, using the same
     * lock-and-recheck pattern as the other DAO caches.
     */
    public volatile ChangesHistoryDatabase changesHistoryDatabase;
    /**
     * ContentDaoImpl cache behind getAnswerDao. The unlocked read in that getter relies on this
     * field being volatile.
     */
    public volatile ContentDao contentDao;
    /**
     * TaskDaoImpl built on demand by getResultDao and kept for later calls.
     */
    public volatile TaskDao taskDao;
    /**
     * Filled by getColumnDao with a CallbackHolder, which is the FullTaskDao implementation this
     * class constructs.
     */
    public volatile FullTaskDao fullTaskDao;
    /**
     * Filled by getVoterDao with a FlatRoomDao. getFlatDao fills voterDao instead, so match
     * getters to fields by their types, not their names.
     */
    public volatile FlatDao flatDao;
    /**
     * Filled by getFlatDao with a VoterDaoImpl.
     */
    public volatile VoterDao voterDao;
    /**
     * Filled by getRequestDao with an OtherDaoImpl.
     */
    public volatile OtherPollDao otherPollDao;
    /**
     * Filled by getStatusDao with a LocationNodeDaoImpl.
     */
    public volatile LocationNodeDao locationNodeDao;
    /**
     * Filled by getSurveyDao with a UserDaoImpl. getUserDao returns a GeoCategoryDao from a
     * different field.
     */
    public volatile UserDao userDao;
    /**
     * Filled by getCreatorDao with a GeoPointDaoImpl. getGeoPointDao never reads or writes this
     * field.
     */
    public volatile GeoPointDao geoPointDao;
    /**
     * Filled by getSettingsDao with a GeoPointPollDaoImpl.
     */
    public volatile GeoPointPollDao geoPointPollDao;
    /**
     * Filled by getGeoCategoryDao with an OrganizationDaoImpl.
     */
    public volatile OrganizationDao organizationDao;
    /**
     * Filled by getUserDao with a GeoCategoryDaoImpl.
     */
    public volatile GeoCategoryDao geoCategoryDao;
    /**
     * Filled by getOfflineTaskDao with a LocationInfoDaoImpl.
     */
    public volatile LocationInfoDao locationInfoDao;
    /**
     * Filled by getFilterDao with a LocationDaoImpl.
     */
    public volatile LocationDao locationDao;
    /**
     * Filled by getCommentDao with a RequestDaoImpl.
     */
    public volatile RequestDao requestDao;
    /**
     * Filled by getRequesterDao with a RequestStepDao2 instance. That class is declared as a
     * RequestStepDao, which is the type this field and the getter expose.
     */
    public volatile RequestStepDao requestStepDao;

    static {
        ZERO = 0;
    }

    /**
     * Returns the RequestDao, creating a RequestDaoImpl bound to this database on the first call.
     * Every DAO getter below repeats the same double-checked pattern: an unlocked read for the
     * common case, then a locked re-check so that two threads racing on first use still share one
     * instance. The result is never null, because a constructor cannot return null. If the
     * constructor throws, the field stays null, the lock is released as the exception leaves, and
     * the next call tries again.
     */
    @Override
    public RequestDao getCommentDao() {
        RequestDao requestDao;
        // Fast path: once the field is set, callers return without taking the monitor. This keeps
        // repeated DAO lookups from contending with each other.
        if (this.requestDao != null) {
            return this.requestDao;
        }
        // Locking on this means all twenty DAO getters share one monitor. So the first creation of
        // one DAO briefly blocks the first-time creation of any other, and so does any unshown
        // code that synchronizes on this database object.
        synchronized (this) {
            // Re-check under the lock. Another thread may have created and stored the instance
            // between the unlocked test and this thread getting the monitor. Without this test, a
            // second RequestDaoImpl would overwrite the first, and callers could end up holding
            // different objects.
            if (this.requestDao == null) {
                this.requestDao = new RequestDaoImpl(this);
            }
            // Copies the field into the local while still holding the lock. The method then
            // returns the value this thread saw, without a second volatile read.
            requestDao = this.requestDao;
        }
        return requestDao;
    }

    /**
     * Returns the RequestStepDao. It is built once as a RequestStepDao2, cached in requestStepDao,
     * and later calls from any thread get the same object back.
     */
    @Override
    public RequestStepDao getRequesterDao() {
        RequestStepDao requestStepDao;
        if (this.requestStepDao != null) {
            return this.requestStepDao;
        }
        synchronized (this) {
            // Only the first thread to hold the monitor while the field is still null gets here.
            // The new object is given this database as its only constructor argument, so it
            // depends on this instance already being constructed, which is always the case inside
            // an instance method.
            if (this.requestStepDao == null) {
                this.requestStepDao = new RequestStepDao2(this);
            }
            requestStepDao = this.requestStepDao;
        }
        return requestStepDao;
    }

    /**
     * Returns the BaseDispatcher, implemented by BaseDispatcherImpl. It is created on the first
     * request and kept in baseDispatcher for the life of this database object.
     */
    @Override
    public BaseDispatcher getFileAttachmentDao() {
        BaseDispatcher baseDispatcher;
        if (this.baseDispatcher != null) {
            return this.baseDispatcher;
        }
        synchronized (this) {
            if (this.baseDispatcher == null) {
                this.baseDispatcher = new BaseDispatcherImpl(this);
            }
            baseDispatcher = this.baseDispatcher;
        }
        return baseDispatcher;
    }

    /**
     * Returns the GeoPointDao backed by GeoPointDaoImpl and cached in geoPointDao. This method,
     * not getGeoPointDao, is the only place that fills that field.
     */
    @Override
    public GeoPointDao getCreatorDao() {
        GeoPointDao geoPointDao;
        if (this.geoPointDao != null) {
            return this.geoPointDao;
        }
        synchronized (this) {
            if (this.geoPointDao == null) {
                this.geoPointDao = new GeoPointDaoImpl(this);
            }
            geoPointDao = this.geoPointDao;
        }
        return geoPointDao;
    }

    /**
     * Returns the AppServiceLocator type, built as a MenuDaoImpl and cached in appServiceLocator.
     * A caller that needs the GeoPointDao type must use getCreatorDao.
     */
    @Override
    public AppServiceLocator getGeoPointDao() {
        AppServiceLocator appServiceLocator;
        if (this.appServiceLocator != null) {
            return this.appServiceLocator;
        }
        synchronized (this) {
            if (this.appServiceLocator == null) {
                this.appServiceLocator = new MenuDaoImpl(this);
            }
            appServiceLocator = this.appServiceLocator;
        }
        return appServiceLocator;
    }

    /**
     * Returns the ContentDao as a ContentDaoImpl. The first caller pays the construction cost
     * inside the lock; later callers return from the unlocked check.
     */
    @Override
    public ContentDao getAnswerDao() {
        ContentDao contentDao;
        if (this.contentDao != null) {
            return this.contentDao;
        }
        synchronized (this) {
            if (this.contentDao == null) {
                this.contentDao = new ContentDaoImpl(this);
            }
            contentDao = this.contentDao;
        }
        return contentDao;
    }

    /**
     * Returns the LocationInfoDao as a LocationInfoDaoImpl, cached in locationInfoDao and shared
     * by every caller of this instance.
     */
    @Override
    public LocationInfoDao getOfflineTaskDao() {
        LocationInfoDao locationInfoDao;
        if (this.locationInfoDao != null) {
            return this.locationInfoDao;
        }
        synchronized (this) {
            if (this.locationInfoDao == null) {
                this.locationInfoDao = new LocationInfoDaoImpl(this);
            }
            locationInfoDao = this.locationInfoDao;
        }
        return locationInfoDao;
    }

    /**
     * Returns the FullTaskDao. Its implementation here is CallbackHolder, which must keep a
     * constructor that accepts this database for this line to compile.
     */
    @Override
    public FullTaskDao getColumnDao() {
        FullTaskDao fullTaskDao;
        if (this.fullTaskDao != null) {
            return this.fullTaskDao;
        }
        synchronized (this) {
            if (this.fullTaskDao == null) {
                this.fullTaskDao = new CallbackHolder(this);
            }
            fullTaskDao = this.fullTaskDao;
        }
        return fullTaskDao;
    }

    /**
     * Returns the TaskDao as a TaskDaoImpl, built under the shared monitor on first use.
     */
    @Override
    public TaskDao getResultDao() {
        TaskDao taskDao;
        if (this.taskDao != null) {
            return this.taskDao;
        }
        synchronized (this) {
            if (this.taskDao == null) {
                this.taskDao = new TaskDaoImpl(this);
            }
            taskDao = this.taskDao;
        }
        return taskDao;
    }

    /**
     * Returns a VoterDao, built as VoterDaoImpl and cached in voterDao.
     */
    @Override
    public VoterDao getFlatDao() {
        VoterDao voterDao;
        if (this.voterDao != null) {
            return this.voterDao;
        }
        synchronized (this) {
            if (this.voterDao == null) {
                this.voterDao = new VoterDaoImpl(this);
            }
            voterDao = this.voterDao;
        }
        return voterDao;
    }

    /**
     * Returns a FlatDao, built as FlatRoomDao and cached in flatDao. It is the counterpart of
     * getFlatDao, which hands out the VoterDao.
     */
    @Override
    public FlatDao getVoterDao() {
        FlatDao flatDao;
        if (this.flatDao != null) {
            return this.flatDao;
        }
        synchronized (this) {
            if (this.flatDao == null) {
                this.flatDao = new FlatRoomDao(this);
            }
            flatDao = this.flatDao;
        }
        return flatDao;
    }

    /**
     * Returns the LocationNodeDao, built as LocationNodeDaoImpl on first request.
     */
    @Override
    public LocationNodeDao getStatusDao() {
        LocationNodeDao locationNodeDao;
        if (this.locationNodeDao != null) {
            return this.locationNodeDao;
        }
        synchronized (this) {
            if (this.locationNodeDao == null) {
                this.locationNodeDao = new LocationNodeDaoImpl(this);
            }
            locationNodeDao = this.locationNodeDao;
        }
        return locationNodeDao;
    }

    /**
     * Returns the GeoPointPollDao, built as GeoPointPollDaoImpl on first request.
     */
    @Override
    public GeoPointPollDao getSettingsDao() {
        GeoPointPollDao geoPointPollDao;
        if (this.geoPointPollDao != null) {
            return this.geoPointPollDao;
        }
        synchronized (this) {
            if (this.geoPointPollDao == null) {
                this.geoPointPollDao = new GeoPointPollDaoImpl(this);
            }
            geoPointPollDao = this.geoPointPollDao;
        }
        return geoPointPollDao;
    }

    /**
     * Returns a GeoCategoryDao, built as GeoCategoryDaoImpl and cached in geoCategoryDao. The
     * UserDao type is served by getSurveyDao.
     */
    @Override
    public GeoCategoryDao getUserDao() {
        GeoCategoryDao geoCategoryDao;
        if (this.geoCategoryDao != null) {
            return this.geoCategoryDao;
        }
        synchronized (this) {
            if (this.geoCategoryDao == null) {
                this.geoCategoryDao = new GeoCategoryDaoImpl(this);
            }
            geoCategoryDao = this.geoCategoryDao;
        }
        return geoCategoryDao;
    }

    /**
     * Returns the CategoryDao, built as CategoryDaoImpl and cached in categoryDao.
     */
    @Override
    public CategoryDao getLocationDao() {
        CategoryDao categoryDao;
        if (this.categoryDao != null) {
            return this.categoryDao;
        }
        synchronized (this) {
            if (this.categoryDao == null) {
                this.categoryDao = new CategoryDaoImpl(this);
            }
            categoryDao = this.categoryDao;
        }
        return categoryDao;
    }

    /**
     * Returns the LocationDao, built as LocationDaoImpl and cached in locationDao.
     */
    @Override
    public LocationDao getFilterDao() {
        LocationDao locationDao;
        if (this.locationDao != null) {
            return this.locationDao;
        }
        synchronized (this) {
            if (this.locationDao == null) {
                this.locationDao = new LocationDaoImpl(this);
            }
            locationDao = this.locationDao;
        }
        return locationDao;
    }

    /**
     * Returns an OrganizationDao, built as OrganizationDaoImpl and cached in organizationDao.
     */
    @Override
    public OrganizationDao getGeoCategoryDao() {
        OrganizationDao organizationDao;
        if (this.organizationDao != null) {
            return this.organizationDao;
        }
        synchronized (this) {
            if (this.organizationDao == null) {
                this.organizationDao = new OrganizationDaoImpl(this);
            }
            organizationDao = this.organizationDao;
        }
        return organizationDao;
    }

    /**
     * Returns an OtherPollDao, built as OtherDaoImpl. The RequestDao type comes from
     * getCommentDao.
     */
    @Override
    public OtherPollDao getRequestDao() {
        OtherPollDao otherPollDao;
        if (this.otherPollDao != null) {
            return this.otherPollDao;
        }
        synchronized (this) {
            if (this.otherPollDao == null) {
                this.otherPollDao = new OtherDaoImpl(this);
            }
            otherPollDao = this.otherPollDao;
        }
        return otherPollDao;
    }

    /**
     * Returns the ChangesHistoryDatabase, built as ChangesHistoryDatabaseImpl. Like every other
     * accessor here, it hands the implementation this database and caches it after the locked
     * re-check.
     */
    @Override
    public ChangesHistoryDatabase getChangesDao() {
        ChangesHistoryDatabase changesHistoryDatabase;
        if (this.changesHistoryDatabase != null) {
            return this.changesHistoryDatabase;
        }
        synchronized (this) {
            if (this.changesHistoryDatabase == null) {
                this.changesHistoryDatabase = new ChangesHistoryDatabaseImpl(this);
            }
            changesHistoryDatabase = this.changesHistoryDatabase;
        }
        return changesHistoryDatabase;
    }

    /**
     * Returns a UserDao, built as UserDaoImpl and cached in userDao; last of the twenty lazily
     * created DAO objects.
     */
    @Override
    public UserDao getSurveyDao() {
        UserDao userDao;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            userDao = this.userDao;
        }
        return userDao;
    }

    /**
     * Builds the SupportSQLiteOpenHelper that Room uses to reach the file. The anonymous delegate
     * supplies the schema callbacks. RoomOpenHelper wraps it with the configuration's migrations
     * and hash checks. The factory in the configuration then produces the final helper, with the
     * RoomOpenHelper as its callback. Room calls this while initialising the database.
     */
    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configVar) {
        // Delegate(135) declares schema version 135, which is compared with the version stored in
        // the file to choose between create, upgrade and open. The two decoded strings after the
        // delegate are RoomOpenHelper's identity hash and legacy hash. These are checked against
        // the hash recorded in the file, and RoomOpenHelper rejects a file whose stored hash
        // matches neither.
        RoomOpenHelper openHelper = new RoomOpenHelper(configVar, new RoomOpenHelper.Delegate(135) {
            // Called when the file has no schema yet. It executes 44 statements in sequence, more
            // than the 39 tables that onValidateSchema later checks.
            @Override
            public void createAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                // Each statement's text comes from StringDecoder.decode at run time. execSQL
                // throws on a failing statement, so the statements after it do not run and
                // creation stops.
                sQLiteDatabase.execSQL(StringDecoder.decode(-334224445336527L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-335323956964303L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-338768520735695L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-339704823606223L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-340396313340879L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-341495824968655L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-342311868754895L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-343501574695887L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-347873851403215L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-352761524186063L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-354213223132111L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-356042879200207L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-356472375929807L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-357292714683343L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-358018564156367L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-359122370751439L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-359676421532623L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-360651379108815L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-361437358123983L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-362631359032271L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-364181842226127L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-366041563065295L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-367660765735887L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-368279241026511L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-368588478671823L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-368906306251727L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-369232723766223L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-371655085321167L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-374502648638415L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-375138303798223L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-376362369477583L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-377990162082767L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-378741781359567L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-379884242660303L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-380515602852815L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-382547122383823L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-384737555704783L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-385373210864591L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-385751167986639L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-386219319421903L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-387808457321423L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-389595163716559L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-390776279722959L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-391158531812303L));
            }

            // Run when Room rebuilds the schema destructively. First 39 statements execute; that
            // count equals the number of tables onValidateSchema checks. Only after all of them
            // succeed are the registered callbacks told through onDestructiveMigration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                sQLiteDatabase.execSQL(StringDecoder.decode(-391618093312975L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-391738352397263L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-391875791350735L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-392073359846351L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-392193618930639L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-392369712589775L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-392507151543247L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-392678950235087L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-392803504286671L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-392962418076623L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-393104151997391L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-393280245656527L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-393404799708111L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-393563713498063L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-393705447418831L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-393881541077967L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-394036159900623L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-394225138461647L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-394396937153487L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-394603095583695L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-394723354667983L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-394877973490639L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-395011117476815L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-395148556430287L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-395307470220239L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-395500743748559L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-395655362571215L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-395792801524687L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-395964600216527L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-396119219039183L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-396308197600207L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-396458521455567L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-396591665441743L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-396759169166287L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-396926672890831L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-397081291713487L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-397227320601551L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-397377644456911L));
                sQLiteDatabase.execSQL(StringDecoder.decode(-397562328050639L));
                // mCallbacks is the RoomDatabase callback list; the guard lets this step do
                // nothing when the list is null.
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    // The size is read once, but each iteration reads the field again. If the list
                    // shrank while callbacks ran, get(i) would go past its end.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback receives the same connection after the drop statements. An
                        // exception from one callback stops the loop and propagates out of
                        // dropAllTables.
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(sQLiteDatabase);
                    }
                }
            }

            // Called after the schema is created on a new file. The loop only passes each
            // registered callback to Objects.requireNonNull: a null entry throws
            // NullPointerException, and no method is invoked on the callbacks here.
            @Override
            public void onCreate(SupportSQLiteDatabase sQLiteDatabase) {
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Called every time a connection is opened, whether the file was just created, just
            // migrated or already current. The order is: publish the connection to mDatabase, run
            // one decoded statement, start the invalidation tracker, and only then notify
            // callbacks. So a callback's onOpen already sees a working tracker.
            @Override
            public void onOpen(SupportSQLiteDatabase sQLiteDatabase) {
                // Stored before anything else, so the rest of this method, and any RoomDatabase
                // code reached through the tracker or the callbacks, finds this connection on the
                // database object.
                AppDatabase_Impl.this.mDatabase = sQLiteDatabase;
                // Executed on every open, not only on first creation, and before the tracker
                // starts.
                sQLiteDatabase.execSQL(StringDecoder.decode(-397729831775183L));
                // Hands this connection to the InvalidationTracker from createInvalidationTracker,
                // so it can start following changes to the 39 registered tables. Observers depend
                // on this having run.
                AppDatabase_Impl.this.internalInitInvalidationTracker(sQLiteDatabase);
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks run in list order on the same connection. An exception from
                        // one stops the rest and escapes onOpen.
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(sQLiteDatabase);
                    }
                }
            }

            // Called before any migration runs. DBUtil.dropFtsSyncTriggers removes Room's
            // full-text-search sync triggers from the file before the migration steps touch the
            // tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase sQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(sQLiteDatabase);
            }

            // Intentionally empty: nothing is needed after migrations. The migrated schema is
            // checked by onValidateSchema, which RoomOpenHelper calls before this hook.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase sQLiteDatabase) {
            }

            // Compares 39 expected table descriptions with what TableInfo.read finds in the file,
            // in a fixed order. The checks stop at the first mismatch and return a failed
            // ValidationResult whose message is built from the expected and found descriptions. A
            // successful result comes only when every table matches. RoomOpenHelper calls this
            // after creation and after migrations, and throws when it gets a failed result.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sQLiteDatabase) {
                // First table. The capacity of 8 is one more than the 7 columns put here, which
                // matches the further Column handed to PathUtils.createSet. All eight Column
                // objects are declared not-null. Only the first has primary-key position 1;
                // position 0 marks a column outside the key.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(8);
                // TableInfo.Column takes the column name, declared type, notNull flag, primary-key
                // position, default value and creation origin; the map key is a separately decoded
                // string. The trailing 1 is Room's marker for a column declared by an entity. The
                // null default means no default value is expected.
                hashMap.put(StringDecoder.decode(-397837205957583L), new TableInfo.Column(StringDecoder.decode(-397850090859471L), StringDecoder.decode(-397862975761359L), true, 1, null, 1));
                hashMap.put(StringDecoder.decode(-397897335499727L), new TableInfo.Column(StringDecoder.decode(-397918810336207L), StringDecoder.decode(-397940285172687L), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(-397961760009167L), new TableInfo.Column(StringDecoder.decode(-397996119747535L), StringDecoder.decode(-398030479485903L), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(-398051954322383L), new TableInfo.Column(StringDecoder.decode(-398094903995343L), StringDecoder.decode(-398137853668303L), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(-398172213406671L), new TableInfo.Column(StringDecoder.decode(-398210868112335L), StringDecoder.decode(-398249522817999L), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(-398283882556367L), new TableInfo.Column(StringDecoder.decode(-398313947327439L), StringDecoder.decode(-398344012098511L), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(-398365486934991L), new TableInfo.Column(StringDecoder.decode(-398386961771471L), StringDecoder.decode(-398408436607951L), true, 0, null, 1));
                // PathUtils.createSet receives the column map, a decoded string, one more Column
                // and a count. The set it returns becomes the foreign-key set of the TableInfo
                // below. Throughout this method the count matches the number of ForeignKey objects
                // added right after: here it is 0 and none follows.
                HashSet createSet = PathUtils.createSet(hashMap, StringDecoder.decode(-398429911444431L), new TableInfo.Column(StringDecoder.decode(-398459976215503L), StringDecoder.decode(-398490040986575L), true, 0, null, 1), 0);
                // An empty index set: the expected table declares no indices.
                HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
                // The expected description: table name, columns, foreign keys and indices,
                // compared as one value against the file.
                TableInfo tableSpec = new TableInfo(StringDecoder.decode(-398524400724943L), hashMap, createSet, hashSet);
                // TableInfo.read inspects the live table on this connection. The name passed here
                // is decoded separately from the name given to the expected TableInfo.
                TableInfo read = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-398545875561423L));
                // TableInfo.equals compares name, columns, foreign keys and indices. Any
                // difference, such as a changed notNull flag or primary-key position, counts as a
                // mismatch.
                if (!tableSpec.equals(read)) {
                    // Returns at the first mismatching table, so later tables are never read and
                    // the message covers only this one. ViewHelpers.buildSeparated assembles the
                    // text from two long constants plus the expected and found descriptions. Every
                    // later table repeats this step with its own constants.
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-398567350397903L, new StringBuilder(), tableSpec, -398777803795407L, read));
                }
                // Second table: 27 columns are put here plus one through createSet, matching
                // capacity 28. Nine put columns are not-null: the key column, the seven after it,
                // and one near the end. The other eighteen allow null, and the createSet column is
                // not-null. createSet's count of 1 is followed by exactly one ForeignKey.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(28);
                hashMap2.put(StringDecoder.decode(-398820753468367L), new TableInfo.Column(StringDecoder.decode(-398833638370255L), StringDecoder.decode(-398846523272143L), true, 1, null, 1));
                hashMap2.put(StringDecoder.decode(-398880883010511L), new TableInfo.Column(StringDecoder.decode(-398902357846991L), StringDecoder.decode(-398923832683471L), true, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-398945307519951L), new TableInfo.Column(StringDecoder.decode(-398966782356431L), StringDecoder.decode(-398988257192911L), true, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-399009732029391L), new TableInfo.Column(StringDecoder.decode(-399052681702351L), StringDecoder.decode(-399095631375311L), true, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-399129991113679L), new TableInfo.Column(StringDecoder.decode(-399168645819343L), StringDecoder.decode(-399207300525007L), true, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-399241660263375L), new TableInfo.Column(StringDecoder.decode(-399276020001743L), StringDecoder.decode(-399310379740111L), true, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-399331854576591L), new TableInfo.Column(StringDecoder.decode(-399361919347663L), StringDecoder.decode(-399391984118735L), true, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-399413458955215L), new TableInfo.Column(StringDecoder.decode(-399452113660879L), StringDecoder.decode(-399490768366543L), true, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-399512243203023L), new TableInfo.Column(StringDecoder.decode(-399563782810575L), StringDecoder.decode(-399615322418127L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-399636797254607L), new TableInfo.Column(StringDecoder.decode(-399696926796751L), StringDecoder.decode(-399757056338895L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-399778531175375L), new TableInfo.Column(StringDecoder.decode(-399817185881039L), StringDecoder.decode(-399855840586703L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-399877315423183L), new TableInfo.Column(StringDecoder.decode(-399941739932623L), StringDecoder.decode(-400006164442063L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-400027639278543L), new TableInfo.Column(StringDecoder.decode(-400079178886095L), StringDecoder.decode(-400130718493647L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-400152193330127L), new TableInfo.Column(StringDecoder.decode(-400195143003087L), StringDecoder.decode(-400238092676047L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-400259567512527L), new TableInfo.Column(StringDecoder.decode(-400306812152783L), StringDecoder.decode(-400354056793039L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-400375531629519L), new TableInfo.Column(StringDecoder.decode(-400457136008143L), StringDecoder.decode(-400538740386767L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-400560215223247L), new TableInfo.Column(StringDecoder.decode(-400680474307535L), StringDecoder.decode(-400800733391823L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-400822208228303L), new TableInfo.Column(StringDecoder.decode(-400925287443407L), StringDecoder.decode(-401028366658511L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-401049841494991L), new TableInfo.Column(StringDecoder.decode(-401122855939023L), StringDecoder.decode(-401195870383055L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-401217345219535L), new TableInfo.Column(StringDecoder.decode(-401277474761679L), StringDecoder.decode(-401337604303823L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-401359079140303L), new TableInfo.Column(StringDecoder.decode(-401384848944079L), StringDecoder.decode(-401410618747855L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-401432093584335L), new TableInfo.Column(StringDecoder.decode(-401457863388111L), StringDecoder.decode(-401483633191887L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-401505108028367L), new TableInfo.Column(StringDecoder.decode(-401569532537807L), StringDecoder.decode(-401633957047247L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-401655431883727L), new TableInfo.Column(StringDecoder.decode(-401737036262351L), StringDecoder.decode(-401818640640975L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-401840115477455L), new TableInfo.Column(StringDecoder.decode(-401921719856079L), StringDecoder.decode(-402003324234703L), true, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-402037683973071L), new TableInfo.Column(StringDecoder.decode(-402072043711439L), StringDecoder.decode(-402106403449807L), false, 0, null, 1));
                hashMap2.put(StringDecoder.decode(-402127878286287L), new TableInfo.Column(StringDecoder.decode(-402157943057359L), StringDecoder.decode(-402188007828431L), false, 0, null, 1));
                HashSet createSet2 = PathUtils.createSet(hashMap2, StringDecoder.decode(-402209482664911L), new TableInfo.Column(StringDecoder.decode(-402261022272463L), StringDecoder.decode(-402312561880015L), true, 0, null, 1), 1);
                // TableInfo.ForeignKey takes the referenced table, the on-delete action, the
                // on-update action, the local column list and the referenced column list. Each
                // list holds one entry, so this is a single-column link. Every later ForeignKey in
                // this method has the same one-column shape, and the file must declare the same
                // actions for equals to succeed.
                createSet2.add(new TableInfo.ForeignKey(StringDecoder.decode(-402346921618383L), StringDecoder.decode(-402368396454863L), StringDecoder.decode(-402402756193231L), Arrays.asList(StringDecoder.decode(-402445705866191L)), Arrays.asList(StringDecoder.decode(-402458590768079L))));
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableSpec2 = new TableInfo(StringDecoder.decode(-402471475669967L), hashMap2, createSet2, hashSet2);
                TableInfo read2 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-402510130375631L));
                if (!tableSpec2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-402548785081295L, new StringBuilder(), tableSpec2, -402793598217167L, read2));
                }
                // Third table: two put columns plus one through createSet, capacity 3. The key
                // column is not-null; the second put column and the createSet column allow null.
                // One single-column foreign key is added.
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);
                hashMap3.put(StringDecoder.decode(-402836547890127L), new TableInfo.Column(StringDecoder.decode(-402849432792015L), StringDecoder.decode(-402862317693903L), true, 1, null, 1));
                hashMap3.put(StringDecoder.decode(-402896677432271L), new TableInfo.Column(StringDecoder.decode(-402926742203343L), StringDecoder.decode(-402956806974415L), false, 0, null, 1));
                HashSet createSet3 = PathUtils.createSet(hashMap3, StringDecoder.decode(-402978281810895L), new TableInfo.Column(StringDecoder.decode(-403038411353039L), StringDecoder.decode(-403098540895183L), false, 0, null, 1), 1);
                createSet3.add(new TableInfo.ForeignKey(StringDecoder.decode(-403120015731663L), StringDecoder.decode(-403158670437327L), StringDecoder.decode(-403193030175695L), Arrays.asList(StringDecoder.decode(-403235979848655L)), Arrays.asList(StringDecoder.decode(-403248864750543L))));
                HashSet<TableInfo.Index> hashSet3 = new HashSet<>(0);
                TableInfo tableSpec3 = new TableInfo(StringDecoder.decode(-403261749652431L), hashMap3, createSet3, hashSet3);
                TableInfo read3 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-403360533900239L));
                if (!tableSpec3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-403459318148047L, new StringBuilder(), tableSpec3, -403794325597135L, read3));
                }
                // Fourth table: four put columns plus one through createSet, capacity 5. The key
                // and the next column are not-null; the two remaining put columns and the
                // createSet column allow null. No foreign keys.
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(5);
                hashMap4.put(StringDecoder.decode(-403837275270095L), new TableInfo.Column(StringDecoder.decode(-403850160171983L), StringDecoder.decode(-403863045073871L), true, 1, null, 1));
                hashMap4.put(StringDecoder.decode(-403897404812239L), new TableInfo.Column(StringDecoder.decode(-403931764550607L), StringDecoder.decode(-403966124288975L), true, 0, null, 1));
                hashMap4.put(StringDecoder.decode(-403987599125455L), new TableInfo.Column(StringDecoder.decode(-404034843765711L), StringDecoder.decode(-404082088405967L), false, 0, null, 1));
                hashMap4.put(StringDecoder.decode(-404116448144335L), new TableInfo.Column(StringDecoder.decode(-404146512915407L), StringDecoder.decode(-404176577686479L), false, 0, null, 1));
                HashSet createSet4 = PathUtils.createSet(hashMap4, StringDecoder.decode(-404198052522959L), new TableInfo.Column(StringDecoder.decode(-404245297163215L), StringDecoder.decode(-404292541803471L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
                TableInfo tableSpec4 = new TableInfo(StringDecoder.decode(-404326901541839L), hashMap4, createSet4, hashSet4);
                TableInfo read4 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-404348376378319L));
                if (!tableSpec4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-404369851214799L, new StringBuilder(), tableSpec4, -404644729121743L, read4));
                }
                // Fifth table: the same sequence of notNull and key flags as the fourth, column
                // for column, with one foreign key added after createSet.
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(5);
                hashMap5.put(StringDecoder.decode(-404687678794703L), new TableInfo.Column(StringDecoder.decode(-404700563696591L), StringDecoder.decode(-404713448598479L), true, 1, null, 1));
                hashMap5.put(StringDecoder.decode(-404747808336847L), new TableInfo.Column(StringDecoder.decode(-404782168075215L), StringDecoder.decode(-404816527813583L), true, 0, null, 1));
                hashMap5.put(StringDecoder.decode(-404838002650063L), new TableInfo.Column(StringDecoder.decode(-404885247290319L), StringDecoder.decode(-404932491930575L), false, 0, null, 1));
                hashMap5.put(StringDecoder.decode(-404966851668943L), new TableInfo.Column(StringDecoder.decode(-404996916440015L), StringDecoder.decode(-405026981211087L), false, 0, null, 1));
                HashSet createSet5 = PathUtils.createSet(hashMap5, StringDecoder.decode(-405048456047567L), new TableInfo.Column(StringDecoder.decode(-405095700687823L), StringDecoder.decode(-405142945328079L), false, 0, null, 1), 1);
                createSet5.add(new TableInfo.ForeignKey(StringDecoder.decode(-405177305066447L), StringDecoder.decode(-405198779902927L), StringDecoder.decode(-405233139641295L), Arrays.asList(StringDecoder.decode(-405276089314255L)), Arrays.asList(StringDecoder.decode(-405288974216143L))));
                HashSet<TableInfo.Index> hashSet5 = new HashSet<>(0);
                TableInfo tableSpec5 = new TableInfo(StringDecoder.decode(-405301859118031L), hashMap5, createSet5, hashSet5);
                TableInfo read5 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-405379168529359L));
                if (!tableSpec5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-405456477940687L, new StringBuilder(), tableSpec5, -405817255193551L, read5));
                }
                // Sixth table: the key and two further put columns are not-null, the fourth put
                // column allows null, and the createSet column is not-null. The count is 0, so
                // there are no foreign keys.
                HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(5);
                hashMap6.put(StringDecoder.decode(-405860204866511L), new TableInfo.Column(StringDecoder.decode(-405873089768399L), StringDecoder.decode(-405885974670287L), true, 1, null, 1));
                hashMap6.put(StringDecoder.decode(-405920334408655L), new TableInfo.Column(StringDecoder.decode(-405950399179727L), StringDecoder.decode(-405980463950799L), true, 0, null, 1));
                hashMap6.put(StringDecoder.decode(-406014823689167L), new TableInfo.Column(StringDecoder.decode(-406044888460239L), StringDecoder.decode(-406074953231311L), true, 0, null, 1));
                hashMap6.put(StringDecoder.decode(-406109312969679L), new TableInfo.Column(StringDecoder.decode(-406160852577231L), StringDecoder.decode(-406212392184783L), false, 0, null, 1));
                HashSet createSet6 = PathUtils.createSet(hashMap6, StringDecoder.decode(-406246751923151L), new TableInfo.Column(StringDecoder.decode(-406281111661519L), StringDecoder.decode(-406315471399887L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet6 = new HashSet<>(0);
                TableInfo tableSpec6 = new TableInfo(StringDecoder.decode(-406336946236367L), hashMap6, createSet6, hashSet6);
                TableInfo read6 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-406375600942031L));
                if (!tableSpec6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-406414255647695L, new StringBuilder(), tableSpec6, -406723493293007L, read6));
                }
                // Seventh table: the same flag sequence as the sixth, plus one foreign key.
                HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(5);
                hashMap7.put(StringDecoder.decode(-406766442965967L), new TableInfo.Column(StringDecoder.decode(-406779327867855L), StringDecoder.decode(-406792212769743L), true, 1, null, 1));
                hashMap7.put(StringDecoder.decode(-406826572508111L), new TableInfo.Column(StringDecoder.decode(-406856637279183L), StringDecoder.decode(-406886702050255L), true, 0, null, 1));
                hashMap7.put(StringDecoder.decode(-406921061788623L), new TableInfo.Column(StringDecoder.decode(-406951126559695L), StringDecoder.decode(-406981191330767L), true, 0, null, 1));
                hashMap7.put(StringDecoder.decode(-407015551069135L), new TableInfo.Column(StringDecoder.decode(-407067090676687L), StringDecoder.decode(-407118630284239L), false, 0, null, 1));
                HashSet createSet7 = PathUtils.createSet(hashMap7, StringDecoder.decode(-407152990022607L), new TableInfo.Column(StringDecoder.decode(-407187349760975L), StringDecoder.decode(-407221709499343L), true, 0, null, 1), 1);
                createSet7.add(new TableInfo.ForeignKey(StringDecoder.decode(-407243184335823L), StringDecoder.decode(-407281839041487L), StringDecoder.decode(-407316198779855L), Arrays.asList(StringDecoder.decode(-407359148452815L)), Arrays.asList(StringDecoder.decode(-407372033354703L))));
                HashSet<TableInfo.Index> hashSet7 = new HashSet<>(0);
                TableInfo tableSpec7 = new TableInfo(StringDecoder.decode(-407384918256591L), hashMap7, createSet7, hashSet7);
                TableInfo read7 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-407457932700623L));
                if (!tableSpec7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-407530947144655L, new StringBuilder(), tableSpec7, -407904609299407L, read7));
                }
                // Eighth table, the second widest: 45 put columns plus one through createSet gives
                // capacity 46. Only five are not-null: the key column, the one after it, and a run
                // of three later on. The other forty put columns and the createSet column allow
                // null. No foreign keys.
                HashMap<String, TableInfo.Column> hashMap8 = new HashMap<>(46);
                hashMap8.put(StringDecoder.decode(-407947558972367L), new TableInfo.Column(StringDecoder.decode(-407960443874255L), StringDecoder.decode(-407973328776143L), true, 1, null, 1));
                hashMap8.put(StringDecoder.decode(-408007688514511L), new TableInfo.Column(StringDecoder.decode(-408042048252879L), StringDecoder.decode(-408076407991247L), true, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-408097882827727L), new TableInfo.Column(StringDecoder.decode(-408149422435279L), StringDecoder.decode(-408200962042831L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-408235321781199L), new TableInfo.Column(StringDecoder.decode(-408273976486863L), StringDecoder.decode(-408312631192527L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-408334106029007L), new TableInfo.Column(StringDecoder.decode(-408368465767375L), StringDecoder.decode(-408402825505743L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-408424300342223L), new TableInfo.Column(StringDecoder.decode(-408450070145999L), StringDecoder.decode(-408475839949775L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-408510199688143L), new TableInfo.Column(StringDecoder.decode(-408548854393807L), StringDecoder.decode(-408587509099471L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-408608983935951L), new TableInfo.Column(StringDecoder.decode(-408651933608911L), StringDecoder.decode(-408694883281871L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-408716358118351L), new TableInfo.Column(StringDecoder.decode(-408763602758607L), StringDecoder.decode(-408810847398863L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-408832322235343L), new TableInfo.Column(StringDecoder.decode(-408862387006415L), StringDecoder.decode(-408892451777487L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-408913926613967L), new TableInfo.Column(StringDecoder.decode(-408952581319631L), StringDecoder.decode(-408991236025295L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409012710861775L), new TableInfo.Column(StringDecoder.decode(-409029890730959L), StringDecoder.decode(-409047070600143L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409081430338511L), new TableInfo.Column(StringDecoder.decode(-409163034717135L), StringDecoder.decode(-409244639095759L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409266113932239L), new TableInfo.Column(StringDecoder.decode(-409352013278159L), StringDecoder.decode(-409437912624079L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409459387460559L), new TableInfo.Column(StringDecoder.decode(-409489452231631L), StringDecoder.decode(-409519517002703L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409540991839183L), new TableInfo.Column(StringDecoder.decode(-409596826414031L), StringDecoder.decode(-409652660988879L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409674135825359L), new TableInfo.Column(StringDecoder.decode(-409712790531023L), StringDecoder.decode(-409751445236687L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409772920073167L), new TableInfo.Column(StringDecoder.decode(-409802984844239L), StringDecoder.decode(-409833049615311L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409854524451791L), new TableInfo.Column(StringDecoder.decode(-409880294255567L), StringDecoder.decode(-409906064059343L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409927538895823L), new TableInfo.Column(StringDecoder.decode(-409949013732303L), StringDecoder.decode(-409970488568783L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-409991963405263L), new TableInfo.Column(StringDecoder.decode(-410034913078223L), StringDecoder.decode(-410077862751183L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-410099337587663L), new TableInfo.Column(StringDecoder.decode(-410176646998991L), StringDecoder.decode(-410253956410319L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-410275431246799L), new TableInfo.Column(StringDecoder.decode(-410301201050575L), StringDecoder.decode(-410326970854351L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-410348445690831L), new TableInfo.Column(StringDecoder.decode(-410374215494607L), StringDecoder.decode(-410399985298383L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-410421460134863L), new TableInfo.Column(StringDecoder.decode(-410464409807823L), StringDecoder.decode(-410507359480783L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-410541719219151L), new TableInfo.Column(StringDecoder.decode(-410588963859407L), StringDecoder.decode(-410636208499663L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-410670568238031L), new TableInfo.Column(StringDecoder.decode(-410812302158799L), StringDecoder.decode(-410954036079567L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-410975510916047L), new TableInfo.Column(StringDecoder.decode(-411074295163855L), StringDecoder.decode(-411173079411663L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-411194554248143L), new TableInfo.Column(StringDecoder.decode(-411241798888399L), StringDecoder.decode(-411289043528655L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-411310518365135L), new TableInfo.Column(StringDecoder.decode(-411357763005391L), StringDecoder.decode(-411405007645647L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-411439367384015L), new TableInfo.Column(StringDecoder.decode(-411490906991567L), StringDecoder.decode(-411542446599119L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-411576806337487L), new TableInfo.Column(StringDecoder.decode(-411602576141263L), StringDecoder.decode(-411628345945039L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-411662705683407L), new TableInfo.Column(StringDecoder.decode(-411701360389071L), StringDecoder.decode(-411740015094735L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-411761489931215L), new TableInfo.Column(StringDecoder.decode(-411808734571471L), StringDecoder.decode(-411855979211727L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-411890338950095L), new TableInfo.Column(StringDecoder.decode(-411946173524943L), StringDecoder.decode(-412002008099791L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-412023482936271L), new TableInfo.Column(StringDecoder.decode(-412083612478415L), StringDecoder.decode(-412143742020559L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-412165216857039L), new TableInfo.Column(StringDecoder.decode(-412208166529999L), StringDecoder.decode(-412251116202959L), true, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-412285475941327L), new TableInfo.Column(StringDecoder.decode(-412306950777807L), StringDecoder.decode(-412328425614287L), true, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-412362785352655L), new TableInfo.Column(StringDecoder.decode(-412392850123727L), StringDecoder.decode(-412422914894799L), true, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-412444389731279L), new TableInfo.Column(StringDecoder.decode(-412504519273423L), StringDecoder.decode(-412564648815567L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-412586123652047L), new TableInfo.Column(StringDecoder.decode(-412637663259599L), StringDecoder.decode(-412689202867151L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-412710677703631L), new TableInfo.Column(StringDecoder.decode(-412775102213071L), StringDecoder.decode(-412839526722511L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-412861001558991L), new TableInfo.Column(StringDecoder.decode(-412968375741391L), StringDecoder.decode(-413075749923791L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-413097224760271L), new TableInfo.Column(StringDecoder.decode(-413140174433231L), StringDecoder.decode(-413183124106191L), false, 0, null, 1));
                hashMap8.put(StringDecoder.decode(-413217483844559L), new TableInfo.Column(StringDecoder.decode(-413273318419407L), StringDecoder.decode(-413329152994255L), false, 0, null, 1));
                HashSet createSet8 = PathUtils.createSet(hashMap8, StringDecoder.decode(-413350627830735L), new TableInfo.Column(StringDecoder.decode(-413397872470991L), StringDecoder.decode(-413445117111247L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet8 = new HashSet<>(0);
                TableInfo tableSpec8 = new TableInfo(StringDecoder.decode(-413479476849615L), hashMap8, createSet8, hashSet8);
                TableInfo read8 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-413505246653391L));
                if (!tableSpec8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-413531016457167L, new StringBuilder(), tableSpec8, -413814484298703L, read8));
                }
                // Ninth table and the widest: 46 put columns plus a not-null createSet column,
                // capacity 47. Its first 45 put columns carry the same flags as the eighth
                // table's, and a 46th nullable column follows. It adds one foreign key.
                HashMap<String, TableInfo.Column> hashMap9 = new HashMap<>(47);
                hashMap9.put(StringDecoder.decode(-413857433971663L), new TableInfo.Column(StringDecoder.decode(-413870318873551L), StringDecoder.decode(-413883203775439L), true, 1, null, 1));
                hashMap9.put(StringDecoder.decode(-413917563513807L), new TableInfo.Column(StringDecoder.decode(-413951923252175L), StringDecoder.decode(-413986282990543L), true, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414007757827023L), new TableInfo.Column(StringDecoder.decode(-414059297434575L), StringDecoder.decode(-414110837042127L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414145196780495L), new TableInfo.Column(StringDecoder.decode(-414183851486159L), StringDecoder.decode(-414222506191823L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414243981028303L), new TableInfo.Column(StringDecoder.decode(-414278340766671L), StringDecoder.decode(-414312700505039L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414334175341519L), new TableInfo.Column(StringDecoder.decode(-414359945145295L), StringDecoder.decode(-414385714949071L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414420074687439L), new TableInfo.Column(StringDecoder.decode(-414458729393103L), StringDecoder.decode(-414497384098767L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414518858935247L), new TableInfo.Column(StringDecoder.decode(-414561808608207L), StringDecoder.decode(-414604758281167L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414626233117647L), new TableInfo.Column(StringDecoder.decode(-414673477757903L), StringDecoder.decode(-414720722398159L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414742197234639L), new TableInfo.Column(StringDecoder.decode(-414772262005711L), StringDecoder.decode(-414802326776783L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414823801613263L), new TableInfo.Column(StringDecoder.decode(-414862456318927L), StringDecoder.decode(-414901111024591L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414922585861071L), new TableInfo.Column(StringDecoder.decode(-414939765730255L), StringDecoder.decode(-414956945599439L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-414991305337807L), new TableInfo.Column(StringDecoder.decode(-415072909716431L), StringDecoder.decode(-415154514095055L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-415175988931535L), new TableInfo.Column(StringDecoder.decode(-415261888277455L), StringDecoder.decode(-415347787623375L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-415369262459855L), new TableInfo.Column(StringDecoder.decode(-415399327230927L), StringDecoder.decode(-415429392001999L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-415450866838479L), new TableInfo.Column(StringDecoder.decode(-415506701413327L), StringDecoder.decode(-415562535988175L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-415584010824655L), new TableInfo.Column(StringDecoder.decode(-415622665530319L), StringDecoder.decode(-415661320235983L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-415682795072463L), new TableInfo.Column(StringDecoder.decode(-415712859843535L), StringDecoder.decode(-415742924614607L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-415764399451087L), new TableInfo.Column(StringDecoder.decode(-415790169254863L), StringDecoder.decode(-415815939058639L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-415837413895119L), new TableInfo.Column(StringDecoder.decode(-415858888731599L), StringDecoder.decode(-415880363568079L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-415901838404559L), new TableInfo.Column(StringDecoder.decode(-415944788077519L), StringDecoder.decode(-415987737750479L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-416009212586959L), new TableInfo.Column(StringDecoder.decode(-416086521998287L), StringDecoder.decode(-416163831409615L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-416185306246095L), new TableInfo.Column(StringDecoder.decode(-416211076049871L), StringDecoder.decode(-416236845853647L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-416258320690127L), new TableInfo.Column(StringDecoder.decode(-416284090493903L), StringDecoder.decode(-416309860297679L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-416331335134159L), new TableInfo.Column(StringDecoder.decode(-416374284807119L), StringDecoder.decode(-416417234480079L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-416451594218447L), new TableInfo.Column(StringDecoder.decode(-416498838858703L), StringDecoder.decode(-416546083498959L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-416580443237327L), new TableInfo.Column(StringDecoder.decode(-416722177158095L), StringDecoder.decode(-416863911078863L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-416885385915343L), new TableInfo.Column(StringDecoder.decode(-416984170163151L), StringDecoder.decode(-417082954410959L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-417104429247439L), new TableInfo.Column(StringDecoder.decode(-417151673887695L), StringDecoder.decode(-417198918527951L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-417220393364431L), new TableInfo.Column(StringDecoder.decode(-417267638004687L), StringDecoder.decode(-417314882644943L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-417349242383311L), new TableInfo.Column(StringDecoder.decode(-417400781990863L), StringDecoder.decode(-417452321598415L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-417486681336783L), new TableInfo.Column(StringDecoder.decode(-417512451140559L), StringDecoder.decode(-417538220944335L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-417572580682703L), new TableInfo.Column(StringDecoder.decode(-417611235388367L), StringDecoder.decode(-417649890094031L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-417671364930511L), new TableInfo.Column(StringDecoder.decode(-417718609570767L), StringDecoder.decode(-417765854211023L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-417800213949391L), new TableInfo.Column(StringDecoder.decode(-417856048524239L), StringDecoder.decode(-417911883099087L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-417933357935567L), new TableInfo.Column(StringDecoder.decode(-417993487477711L), StringDecoder.decode(-418053617019855L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-418075091856335L), new TableInfo.Column(StringDecoder.decode(-418118041529295L), StringDecoder.decode(-418160991202255L), true, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-418195350940623L), new TableInfo.Column(StringDecoder.decode(-418216825777103L), StringDecoder.decode(-418238300613583L), true, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-418272660351951L), new TableInfo.Column(StringDecoder.decode(-418302725123023L), StringDecoder.decode(-418332789894095L), true, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-418354264730575L), new TableInfo.Column(StringDecoder.decode(-418414394272719L), StringDecoder.decode(-418474523814863L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-418495998651343L), new TableInfo.Column(StringDecoder.decode(-418547538258895L), StringDecoder.decode(-418599077866447L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-418620552702927L), new TableInfo.Column(StringDecoder.decode(-418684977212367L), StringDecoder.decode(-418749401721807L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-418770876558287L), new TableInfo.Column(StringDecoder.decode(-418878250740687L), StringDecoder.decode(-418985624923087L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-419007099759567L), new TableInfo.Column(StringDecoder.decode(-419050049432527L), StringDecoder.decode(-419092999105487L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-419127358843855L), new TableInfo.Column(StringDecoder.decode(-419183193418703L), StringDecoder.decode(-419239027993551L), false, 0, null, 1));
                hashMap9.put(StringDecoder.decode(-419260502830031L), new TableInfo.Column(StringDecoder.decode(-419307747470287L), StringDecoder.decode(-419354992110543L), false, 0, null, 1));
                HashSet createSet9 = PathUtils.createSet(hashMap9, StringDecoder.decode(-419389351848911L), new TableInfo.Column(StringDecoder.decode(-419440891456463L), StringDecoder.decode(-419492431064015L), true, 0, null, 1), 1);
                createSet9.add(new TableInfo.ForeignKey(StringDecoder.decode(-419513905900495L), StringDecoder.decode(-419539675704271L), StringDecoder.decode(-419574035442639L), Arrays.asList(StringDecoder.decode(-419616985115599L)), Arrays.asList(StringDecoder.decode(-419629870017487L))));
                HashSet<TableInfo.Index> hashSet9 = new HashSet<>(0);
                TableInfo tableSpec9 = new TableInfo(StringDecoder.decode(-419642754919375L), hashMap9, createSet9, hashSet9);
                TableInfo read9 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-419702884461519L));
                if (!tableSpec9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-419763014003663L, new StringBuilder(), tableSpec9, -420110906354639L, read9));
                }
                // Tenth table: ten put columns, four not-null (key first) and six nullable, plus a
                // nullable createSet column; capacity 11 = 10 + 1. No foreign keys.
                HashMap<String, TableInfo.Column> hashMap10 = new HashMap<>(11);
                hashMap10.put(StringDecoder.decode(-420153856027599L), new TableInfo.Column(StringDecoder.decode(-420166740929487L), StringDecoder.decode(-420179625831375L), true, 1, null, 1));
                hashMap10.put(StringDecoder.decode(-420213985569743L), new TableInfo.Column(StringDecoder.decode(-420248345308111L), StringDecoder.decode(-420282705046479L), true, 0, null, 1));
                hashMap10.put(StringDecoder.decode(-420317064784847L), new TableInfo.Column(StringDecoder.decode(-420347129555919L), StringDecoder.decode(-420377194326991L), true, 0, null, 1));
                hashMap10.put(StringDecoder.decode(-420411554065359L), new TableInfo.Column(StringDecoder.decode(-420445913803727L), StringDecoder.decode(-420480273542095L), true, 0, null, 1));
                hashMap10.put(StringDecoder.decode(-420501748378575L), new TableInfo.Column(StringDecoder.decode(-420527518182351L), StringDecoder.decode(-420553287986127L), false, 0, null, 1));
                hashMap10.put(StringDecoder.decode(-420587647724495L), new TableInfo.Column(StringDecoder.decode(-420729381645263L), StringDecoder.decode(-420871115566031L), false, 0, null, 1));
                hashMap10.put(StringDecoder.decode(-420892590402511L), new TableInfo.Column(StringDecoder.decode(-420991374650319L), StringDecoder.decode(-421090158898127L), false, 0, null, 1));
                hashMap10.put(StringDecoder.decode(-421111633734607L), new TableInfo.Column(StringDecoder.decode(-421145993472975L), StringDecoder.decode(-421180353211343L), false, 0, null, 1));
                hashMap10.put(StringDecoder.decode(-421201828047823L), new TableInfo.Column(StringDecoder.decode(-421240482753487L), StringDecoder.decode(-421279137459151L), false, 0, null, 1));
                hashMap10.put(StringDecoder.decode(-421300612295631L), new TableInfo.Column(StringDecoder.decode(-421347856935887L), StringDecoder.decode(-421395101576143L), false, 0, null, 1));
                HashSet createSet10 = PathUtils.createSet(hashMap10, StringDecoder.decode(-421416576412623L), new TableInfo.Column(StringDecoder.decode(-421502475758543L), StringDecoder.decode(-421588375104463L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet10 = new HashSet<>(0);
                TableInfo tableSpec10 = new TableInfo(StringDecoder.decode(-421609849940943L), hashMap10, createSet10, hashSet10);
                TableInfo read10 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-421652799613903L));
                if (!tableSpec10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-421695749286863L, new StringBuilder(), tableSpec10, -422013576866767L, read10));
                }
                // Eleventh table: the same flags as the tenth, with one foreign key.
                HashMap<String, TableInfo.Column> hashMap11 = new HashMap<>(11);
                hashMap11.put(StringDecoder.decode(-422056526539727L), new TableInfo.Column(StringDecoder.decode(-422069411441615L), StringDecoder.decode(-422082296343503L), true, 1, null, 1));
                hashMap11.put(StringDecoder.decode(-422116656081871L), new TableInfo.Column(StringDecoder.decode(-422151015820239L), StringDecoder.decode(-422185375558607L), true, 0, null, 1));
                hashMap11.put(StringDecoder.decode(-422219735296975L), new TableInfo.Column(StringDecoder.decode(-422249800068047L), StringDecoder.decode(-422279864839119L), true, 0, null, 1));
                hashMap11.put(StringDecoder.decode(-422314224577487L), new TableInfo.Column(StringDecoder.decode(-422348584315855L), StringDecoder.decode(-422382944054223L), true, 0, null, 1));
                hashMap11.put(StringDecoder.decode(-422404418890703L), new TableInfo.Column(StringDecoder.decode(-422430188694479L), StringDecoder.decode(-422455958498255L), false, 0, null, 1));
                hashMap11.put(StringDecoder.decode(-422490318236623L), new TableInfo.Column(StringDecoder.decode(-422632052157391L), StringDecoder.decode(-422773786078159L), false, 0, null, 1));
                hashMap11.put(StringDecoder.decode(-422795260914639L), new TableInfo.Column(StringDecoder.decode(-422894045162447L), StringDecoder.decode(-422992829410255L), false, 0, null, 1));
                hashMap11.put(StringDecoder.decode(-423014304246735L), new TableInfo.Column(StringDecoder.decode(-423048663985103L), StringDecoder.decode(-423083023723471L), false, 0, null, 1));
                hashMap11.put(StringDecoder.decode(-423104498559951L), new TableInfo.Column(StringDecoder.decode(-423143153265615L), StringDecoder.decode(-423181807971279L), false, 0, null, 1));
                hashMap11.put(StringDecoder.decode(-423203282807759L), new TableInfo.Column(StringDecoder.decode(-423250527448015L), StringDecoder.decode(-423297772088271L), false, 0, null, 1));
                HashSet createSet11 = PathUtils.createSet(hashMap11, StringDecoder.decode(-423319246924751L), new TableInfo.Column(StringDecoder.decode(-423405146270671L), StringDecoder.decode(-423491045616591L), false, 0, null, 1), 1);
                createSet11.add(new TableInfo.ForeignKey(StringDecoder.decode(-423512520453071L), StringDecoder.decode(-423555470126031L), StringDecoder.decode(-423589829864399L), Arrays.asList(StringDecoder.decode(-423632779537359L)), Arrays.asList(StringDecoder.decode(-423645664439247L))));
                HashSet<TableInfo.Index> hashSet11 = new HashSet<>(0);
                TableInfo tableSpec11 = new TableInfo(StringDecoder.decode(-423658549341135L), hashMap11, createSet11, hashSet11);
                TableInfo read11 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-423735858752463L));
                if (!tableSpec11.equals(read11)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-423813168163791L, new StringBuilder(), tableSpec11, -424195420253135L, read11));
                }
                // Twelfth table: only the not-null key column is put into the map, and a nullable
                // column comes through createSet. Capacity 2 covers both.
                HashMap<String, TableInfo.Column> hashMap12 = new HashMap<>(2);
                hashMap12.put(StringDecoder.decode(-424238369926095L), new TableInfo.Column(StringDecoder.decode(-424251254827983L), StringDecoder.decode(-424264139729871L), true, 1, null, 1));
                HashSet createSet12 = PathUtils.createSet(hashMap12, StringDecoder.decode(-424298499468239L), new TableInfo.Column(StringDecoder.decode(-424345744108495L), StringDecoder.decode(-424392988748751L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet12 = new HashSet<>(0);
                TableInfo tableSpec12 = new TableInfo(StringDecoder.decode(-424427348487119L), hashMap12, createSet12, hashSet12);
                TableInfo read12 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-424453118290895L));
                if (!tableSpec12.equals(read12)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-424478888094671L, new StringBuilder(), tableSpec12, -424762355936207L, read12));
                }
                // Thirteenth table: the same two-column shape as the twelfth, plus a single
                // foreign key.
                HashMap<String, TableInfo.Column> hashMap13 = new HashMap<>(2);
                hashMap13.put(StringDecoder.decode(-424805305609167L), new TableInfo.Column(StringDecoder.decode(-424818190511055L), StringDecoder.decode(-424831075412943L), true, 1, null, 1));
                HashSet createSet13 = PathUtils.createSet(hashMap13, StringDecoder.decode(-424865435151311L), new TableInfo.Column(StringDecoder.decode(-424912679791567L), StringDecoder.decode(-424959924431823L), false, 0, null, 1), 1);
                createSet13.add(new TableInfo.ForeignKey(StringDecoder.decode(-424994284170191L), StringDecoder.decode(-425020053973967L), StringDecoder.decode(-425054413712335L), Arrays.asList(StringDecoder.decode(-425097363385295L)), Arrays.asList(StringDecoder.decode(-425110248287183L))));
                HashSet<TableInfo.Index> hashSet13 = new HashSet<>(0);
                TableInfo tableSpec13 = new TableInfo(StringDecoder.decode(-425123133189071L), hashMap13, createSet13, hashSet13);
                TableInfo read13 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-425183262731215L));
                if (!tableSpec13.equals(read13)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-425243392273359L, new StringBuilder(), tableSpec13, -425591284624335L, read13));
                }
                // Fourteenth table: three not-null put columns, the first being the key, and a
                // not-null createSet column; capacity 4, no foreign keys.
                HashMap<String, TableInfo.Column> hashMap14 = new HashMap<>(4);
                hashMap14.put(StringDecoder.decode(-425634234297295L), new TableInfo.Column(StringDecoder.decode(-425647119199183L), StringDecoder.decode(-425660004101071L), true, 1, null, 1));
                hashMap14.put(StringDecoder.decode(-425694363839439L), new TableInfo.Column(StringDecoder.decode(-425728723577807L), StringDecoder.decode(-425763083316175L), true, 0, null, 1));
                hashMap14.put(StringDecoder.decode(-425797443054543L), new TableInfo.Column(StringDecoder.decode(-425827507825615L), StringDecoder.decode(-425857572596687L), true, 0, null, 1));
                HashSet createSet14 = PathUtils.createSet(hashMap14, StringDecoder.decode(-425891932335055L), new TableInfo.Column(StringDecoder.decode(-425926292073423L), StringDecoder.decode(-425960651811791L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet14 = new HashSet<>(0);
                TableInfo tableSpec14 = new TableInfo(StringDecoder.decode(-425982126648271L), hashMap14, createSet14, hashSet14);
                TableInfo read14 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-426025076321231L));
                if (!tableSpec14.equals(read14)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-426068025994191L, new StringBuilder(), tableSpec14, -426385853574095L, read14));
                }
                // Fifteenth table: the same flags as the fourteenth, plus one foreign key.
                HashMap<String, TableInfo.Column> hashMap15 = new HashMap<>(4);
                hashMap15.put(StringDecoder.decode(-426428803247055L), new TableInfo.Column(StringDecoder.decode(-426441688148943L), StringDecoder.decode(-426454573050831L), true, 1, null, 1));
                hashMap15.put(StringDecoder.decode(-426488932789199L), new TableInfo.Column(StringDecoder.decode(-426523292527567L), StringDecoder.decode(-426557652265935L), true, 0, null, 1));
                hashMap15.put(StringDecoder.decode(-426592012004303L), new TableInfo.Column(StringDecoder.decode(-426622076775375L), StringDecoder.decode(-426652141546447L), true, 0, null, 1));
                HashSet createSet15 = PathUtils.createSet(hashMap15, StringDecoder.decode(-426686501284815L), new TableInfo.Column(StringDecoder.decode(-426720861023183L), StringDecoder.decode(-426755220761551L), true, 0, null, 1), 1);
                createSet15.add(new TableInfo.ForeignKey(StringDecoder.decode(-426776695598031L), StringDecoder.decode(-426819645270991L), StringDecoder.decode(-426854005009359L), Arrays.asList(StringDecoder.decode(-426896954682319L)), Arrays.asList(StringDecoder.decode(-426909839584207L))));
                HashSet<TableInfo.Index> hashSet15 = new HashSet<>(0);
                TableInfo tableSpec15 = new TableInfo(StringDecoder.decode(-426922724486095L), hashMap15, createSet15, hashSet15);
                TableInfo read15 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-427000033897423L));
                if (!tableSpec15.equals(read15)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-427077343308751L, new StringBuilder(), tableSpec15, -427459595398095L, read15));
                }
                // Sixteenth table: a not-null key, one nullable put column and a not-null
                // createSet column; capacity 3.
                HashMap<String, TableInfo.Column> hashMap16 = new HashMap<>(3);
                hashMap16.put(StringDecoder.decode(-427502545071055L), new TableInfo.Column(StringDecoder.decode(-427515429972943L), StringDecoder.decode(-427528314874831L), true, 1, null, 1));
                hashMap16.put(StringDecoder.decode(-427562674613199L), new TableInfo.Column(StringDecoder.decode(-427609919253455L), StringDecoder.decode(-427657163893711L), false, 0, null, 1));
                HashSet createSet16 = PathUtils.createSet(hashMap16, StringDecoder.decode(-427691523632079L), new TableInfo.Column(StringDecoder.decode(-427712998468559L), StringDecoder.decode(-427734473305039L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet16 = new HashSet<>(0);
                TableInfo tableSpec16 = new TableInfo(StringDecoder.decode(-427755948141519L), hashMap16, createSet16, hashSet16);
                TableInfo read16 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-427811782716367L));
                if (!tableSpec16.equals(read16)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-427867617291215L, new StringBuilder(), tableSpec16, -428211214674895L, read16));
                }
                // Seventeenth table: the sixteenth's layout with one foreign key.
                HashMap<String, TableInfo.Column> hashMap17 = new HashMap<>(3);
                hashMap17.put(StringDecoder.decode(-428254164347855L), new TableInfo.Column(StringDecoder.decode(-428267049249743L), StringDecoder.decode(-428279934151631L), true, 1, null, 1));
                hashMap17.put(StringDecoder.decode(-428314293889999L), new TableInfo.Column(StringDecoder.decode(-428361538530255L), StringDecoder.decode(-428408783170511L), false, 0, null, 1));
                HashSet createSet17 = PathUtils.createSet(hashMap17, StringDecoder.decode(-428443142908879L), new TableInfo.Column(StringDecoder.decode(-428464617745359L), StringDecoder.decode(-428486092581839L), true, 0, null, 1), 1);
                createSet17.add(new TableInfo.ForeignKey(StringDecoder.decode(-428507567418319L), StringDecoder.decode(-428563401993167L), StringDecoder.decode(-428597761731535L), Arrays.asList(StringDecoder.decode(-428640711404495L)), Arrays.asList(StringDecoder.decode(-428653596306383L))));
                HashSet<TableInfo.Index> hashSet17 = new HashSet<>(0);
                TableInfo tableSpec17 = new TableInfo(StringDecoder.decode(-428666481208271L), hashMap17, createSet17, hashSet17);
                TableInfo read17 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-428756675521487L));
                if (!tableSpec17.equals(read17)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-428846869834703L, new StringBuilder(), tableSpec17, -429254891727823L, read17));
                }
                // Eighteenth table: three not-null put columns and a not-null createSet column,
                // the same flags as the fourteenth.
                HashMap<String, TableInfo.Column> hashMap18 = new HashMap<>(4);
                hashMap18.put(StringDecoder.decode(-429297841400783L), new TableInfo.Column(StringDecoder.decode(-429310726302671L), StringDecoder.decode(-429323611204559L), true, 1, null, 1));
                hashMap18.put(StringDecoder.decode(-429357970942927L), new TableInfo.Column(StringDecoder.decode(-429422395452367L), StringDecoder.decode(-429486819961807L), true, 0, null, 1));
                hashMap18.put(StringDecoder.decode(-429521179700175L), new TableInfo.Column(StringDecoder.decode(-429551244471247L), StringDecoder.decode(-429581309242319L), true, 0, null, 1));
                HashSet createSet18 = PathUtils.createSet(hashMap18, StringDecoder.decode(-429615668980687L), new TableInfo.Column(StringDecoder.decode(-429650028719055L), StringDecoder.decode(-429684388457423L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet18 = new HashSet<>(0);
                TableInfo tableSpec18 = new TableInfo(StringDecoder.decode(-429705863293903L), hashMap18, createSet18, hashSet18);
                TableInfo read18 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-429778877737935L));
                if (!tableSpec18.equals(read18)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-429851892181967L, new StringBuilder(), tableSpec18, -430229849304015L, read18));
                }
                // Nineteenth table: the eighteenth's layout plus a foreign key.
                HashMap<String, TableInfo.Column> hashMap19 = new HashMap<>(4);
                hashMap19.put(StringDecoder.decode(-430272798976975L), new TableInfo.Column(StringDecoder.decode(-430285683878863L), StringDecoder.decode(-430298568780751L), true, 1, null, 1));
                hashMap19.put(StringDecoder.decode(-430332928519119L), new TableInfo.Column(StringDecoder.decode(-430397353028559L), StringDecoder.decode(-430461777537999L), true, 0, null, 1));
                hashMap19.put(StringDecoder.decode(-430496137276367L), new TableInfo.Column(StringDecoder.decode(-430526202047439L), StringDecoder.decode(-430556266818511L), true, 0, null, 1));
                HashSet createSet19 = PathUtils.createSet(hashMap19, StringDecoder.decode(-430590626556879L), new TableInfo.Column(StringDecoder.decode(-430624986295247L), StringDecoder.decode(-430659346033615L), true, 0, null, 1), 1);
                createSet19.add(new TableInfo.ForeignKey(StringDecoder.decode(-430680820870095L), StringDecoder.decode(-430753835314127L), StringDecoder.decode(-430788195052495L), Arrays.asList(StringDecoder.decode(-430831144725455L)), Arrays.asList(StringDecoder.decode(-430844029627343L))));
                HashSet<TableInfo.Index> hashSet19 = new HashSet<>(0);
                TableInfo tableSpec19 = new TableInfo(StringDecoder.decode(-430856914529231L), hashMap19, createSet19, hashSet19);
                TableInfo read19 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-430964288711631L));
                if (!tableSpec19.equals(read19)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-431071662894031L, new StringBuilder(), tableSpec19, -431514044525519L, read19));
                }
                // Twentieth table: fifteen put columns plus a nullable createSet column, capacity
                // 16. Not-null are the key, the column after it and a run of three near the end;
                // the other ten put columns allow null.
                HashMap<String, TableInfo.Column> hashMap20 = new HashMap<>(16);
                hashMap20.put(StringDecoder.decode(-431556994198479L), new TableInfo.Column(StringDecoder.decode(-431569879100367L), StringDecoder.decode(-431582764002255L), true, 1, null, 1));
                hashMap20.put(StringDecoder.decode(-431617123740623L), new TableInfo.Column(StringDecoder.decode(-431638598577103L), StringDecoder.decode(-431660073413583L), true, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-431681548250063L), new TableInfo.Column(StringDecoder.decode(-431737382824911L), StringDecoder.decode(-431793217399759L), false, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-431814692236239L), new TableInfo.Column(StringDecoder.decode(-431853346941903L), StringDecoder.decode(-431892001647567L), false, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-431913476484047L), new TableInfo.Column(StringDecoder.decode(-431943541255119L), StringDecoder.decode(-431973606026191L), false, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-431995080862671L), new TableInfo.Column(StringDecoder.decode(-432020850666447L), StringDecoder.decode(-432046620470223L), false, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-432068095306703L), new TableInfo.Column(StringDecoder.decode(-432089570143183L), StringDecoder.decode(-432111044979663L), false, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-432132519816143L), new TableInfo.Column(StringDecoder.decode(-432162584587215L), StringDecoder.decode(-432192649358287L), false, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-432214124194767L), new TableInfo.Column(StringDecoder.decode(-432252778900431L), StringDecoder.decode(-432291433606095L), false, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-432312908442575L), new TableInfo.Column(StringDecoder.decode(-432338678246351L), StringDecoder.decode(-432364448050127L), false, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-432385922886607L), new TableInfo.Column(StringDecoder.decode(-432415987657679L), StringDecoder.decode(-432446052428751L), false, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-432467527265231L), new TableInfo.Column(StringDecoder.decode(-432497592036303L), StringDecoder.decode(-432527656807375L), true, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-432562016545743L), new TableInfo.Column(StringDecoder.decode(-432604966218703L), StringDecoder.decode(-432647915891663L), true, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-432669390728143L), new TableInfo.Column(StringDecoder.decode(-432690865564623L), StringDecoder.decode(-432712340401103L), true, 0, null, 1));
                hashMap20.put(StringDecoder.decode(-432733815237583L), new TableInfo.Column(StringDecoder.decode(-432806829681615L), StringDecoder.decode(-432879844125647L), false, 0, null, 1));
                HashSet createSet20 = PathUtils.createSet(hashMap20, StringDecoder.decode(-432901318962127L), new TableInfo.Column(StringDecoder.decode(-432952858569679L), StringDecoder.decode(-433004398177231L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet20 = new HashSet<>(0);
                TableInfo tableSpec20 = new TableInfo(StringDecoder.decode(-433025873013711L), hashMap20, createSet20, hashSet20);
                TableInfo read20 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-433047347850191L));
                if (!tableSpec20.equals(read20)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-433068822686671L, new StringBuilder(), tableSpec20, -433279276084175L, read20));
                }
                // Twenty-first table: also sixteen columns, but only three put columns are
                // not-null (the key and two near the end). Twelve allow null, and one foreign key
                // is added.
                HashMap<String, TableInfo.Column> hashMap21 = new HashMap<>(16);
                hashMap21.put(StringDecoder.decode(-433322225757135L), new TableInfo.Column(StringDecoder.decode(-433335110659023L), StringDecoder.decode(-433347995560911L), true, 1, null, 1));
                hashMap21.put(StringDecoder.decode(-433382355299279L), new TableInfo.Column(StringDecoder.decode(-433403830135759L), StringDecoder.decode(-433425304972239L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-433446779808719L), new TableInfo.Column(StringDecoder.decode(-433502614383567L), StringDecoder.decode(-433558448958415L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-433579923794895L), new TableInfo.Column(StringDecoder.decode(-433618578500559L), StringDecoder.decode(-433657233206223L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-433678708042703L), new TableInfo.Column(StringDecoder.decode(-433708772813775L), StringDecoder.decode(-433738837584847L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-433760312421327L), new TableInfo.Column(StringDecoder.decode(-433786082225103L), StringDecoder.decode(-433811852028879L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-433833326865359L), new TableInfo.Column(StringDecoder.decode(-433854801701839L), StringDecoder.decode(-433876276538319L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-433897751374799L), new TableInfo.Column(StringDecoder.decode(-433927816145871L), StringDecoder.decode(-433957880916943L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-433979355753423L), new TableInfo.Column(StringDecoder.decode(-434018010459087L), StringDecoder.decode(-434056665164751L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-434078140001231L), new TableInfo.Column(StringDecoder.decode(-434103909805007L), StringDecoder.decode(-434129679608783L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-434151154445263L), new TableInfo.Column(StringDecoder.decode(-434181219216335L), StringDecoder.decode(-434211283987407L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-434232758823887L), new TableInfo.Column(StringDecoder.decode(-434262823594959L), StringDecoder.decode(-434292888366031L), false, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-434327248104399L), new TableInfo.Column(StringDecoder.decode(-434370197777359L), StringDecoder.decode(-434413147450319L), true, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-434434622286799L), new TableInfo.Column(StringDecoder.decode(-434456097123279L), StringDecoder.decode(-434477571959759L), true, 0, null, 1));
                hashMap21.put(StringDecoder.decode(-434499046796239L), new TableInfo.Column(StringDecoder.decode(-434572061240271L), StringDecoder.decode(-434645075684303L), false, 0, null, 1));
                HashSet createSet21 = PathUtils.createSet(hashMap21, StringDecoder.decode(-434666550520783L), new TableInfo.Column(StringDecoder.decode(-434718090128335L), StringDecoder.decode(-434769629735887L), false, 0, null, 1), 1);
                createSet21.add(new TableInfo.ForeignKey(StringDecoder.decode(-434791104572367L), StringDecoder.decode(-434812579408847L), StringDecoder.decode(-434846939147215L), Arrays.asList(StringDecoder.decode(-434889888820175L)), Arrays.asList(StringDecoder.decode(-434902773722063L))));
                HashSet<TableInfo.Index> hashSet21 = new HashSet<>(0);
                TableInfo tableSpec21 = new TableInfo(StringDecoder.decode(-434915658623951L), hashMap21, createSet21, hashSet21);
                TableInfo read21 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-434971493198799L));
                if (!tableSpec21.equals(read21)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-435027327773647L, new StringBuilder(), tableSpec21, -435302205680591L, read21));
                }
                // Twenty-second table: thirteen put columns plus a not-null createSet column,
                // capacity 14. The flags run: key and six more not-null, three nullable, one
                // not-null, two nullable. No foreign keys.
                HashMap<String, TableInfo.Column> hashMap22 = new HashMap<>(14);
                hashMap22.put(StringDecoder.decode(-435345155353551L), new TableInfo.Column(StringDecoder.decode(-435358040255439L), StringDecoder.decode(-435370925157327L), true, 1, null, 1));
                hashMap22.put(StringDecoder.decode(-435405284895695L), new TableInfo.Column(StringDecoder.decode(-435426759732175L), StringDecoder.decode(-435448234568655L), true, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-435469709405135L), new TableInfo.Column(StringDecoder.decode(-435499774176207L), StringDecoder.decode(-435529838947279L), true, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-435551313783759L), new TableInfo.Column(StringDecoder.decode(-435594263456719L), StringDecoder.decode(-435637213129679L), true, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-435658687966159L), new TableInfo.Column(StringDecoder.decode(-435701637639119L), StringDecoder.decode(-435744587312079L), true, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-435778947050447L), new TableInfo.Column(StringDecoder.decode(-435817601756111L), StringDecoder.decode(-435856256461775L), true, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-435890616200143L), new TableInfo.Column(StringDecoder.decode(-435912091036623L), StringDecoder.decode(-435933565873103L), true, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-435955040709583L), new TableInfo.Column(StringDecoder.decode(-435989400447951L), StringDecoder.decode(-436023760186319L), false, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-436045235022799L), new TableInfo.Column(StringDecoder.decode(-436066709859279L), StringDecoder.decode(-436088184695759L), false, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-436109659532239L), new TableInfo.Column(StringDecoder.decode(-436135429336015L), StringDecoder.decode(-436161199139791L), false, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-436195558878159L), new TableInfo.Column(StringDecoder.decode(-436247098485711L), StringDecoder.decode(-436298638093263L), true, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-436332997831631L), new TableInfo.Column(StringDecoder.decode(-436371652537295L), StringDecoder.decode(-436410307242959L), false, 0, null, 1));
                hashMap22.put(StringDecoder.decode(-436444666981327L), new TableInfo.Column(StringDecoder.decode(-436474731752399L), StringDecoder.decode(-436504796523471L), false, 0, null, 1));
                HashSet createSet22 = PathUtils.createSet(hashMap22, StringDecoder.decode(-436539156261839L), new TableInfo.Column(StringDecoder.decode(-436569221032911L), StringDecoder.decode(-436599285803983L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet22 = new HashSet<>(0);
                TableInfo tableSpec22 = new TableInfo(StringDecoder.decode(-436633645542351L), hashMap22, createSet22, hashSet22);
                TableInfo read22 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-436668005280719L));
                if (!tableSpec22.equals(read22)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-436702365019087L, new StringBuilder(), tableSpec22, -436938588220367L, read22));
                }
                // Twenty-third table: three not-null put columns and a nullable createSet column.
                // It is the only table here whose expected index set is not empty.
                HashMap<String, TableInfo.Column> hashMap23 = new HashMap<>(4);
                hashMap23.put(StringDecoder.decode(-436981537893327L), new TableInfo.Column(StringDecoder.decode(-436994422795215L), StringDecoder.decode(-437007307697103L), true, 1, null, 1));
                hashMap23.put(StringDecoder.decode(-437041667435471L), new TableInfo.Column(StringDecoder.decode(-437063142271951L), StringDecoder.decode(-437084617108431L), true, 0, null, 1));
                hashMap23.put(StringDecoder.decode(-437106091944911L), new TableInfo.Column(StringDecoder.decode(-437131861748687L), StringDecoder.decode(-437157631552463L), true, 0, null, 1));
                HashSet createSet23 = PathUtils.createSet(hashMap23, StringDecoder.decode(-437179106388943L), new TableInfo.Column(StringDecoder.decode(-437209171160015L), StringDecoder.decode(-437239235931087L), false, 0, null, 1), 0);
                // Three indices are expected. Each TableInfo.Index takes a name, a unique flag, a
                // column list and a sort-order list. All three are non-unique (false) and cover
                // one column each. If the file lacked any of them, or marked one unique, equals
                // would fail.
                HashSet<TableInfo.Index> hashSet23 = new HashSet<>(3);
                hashSet23.add(new TableInfo.Index(StringDecoder.decode(-437273595669455L), false, Arrays.asList(StringDecoder.decode(-437359495015375L)), Arrays.asList(StringDecoder.decode(-437380969851855L))));
                hashSet23.add(new TableInfo.Index(StringDecoder.decode(-437398149721039L), false, Arrays.asList(StringDecoder.decode(-437488344034255L)), Arrays.asList(StringDecoder.decode(-437514113838031L))));
                hashSet23.add(new TableInfo.Index(StringDecoder.decode(-437531293707215L), false, Arrays.asList(StringDecoder.decode(-437625782987727L)), Arrays.asList(StringDecoder.decode(-437655847758799L))));
                TableInfo tableSpec23 = new TableInfo(StringDecoder.decode(-437673027627983L), hashMap23, createSet23, hashSet23);
                TableInfo read23 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-437711682333647L));
                if (!tableSpec23.equals(read23)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-437750337039311L, new StringBuilder(), tableSpec23, -437995150175183L, read23));
                }
                // Twenty-fourth table: nineteen put columns and a createSet column, all declared
                // nullable, including the column at primary-key position 1. Because the column
                // comparison includes notNull, the file's key column must be nullable too.
                HashMap<String, TableInfo.Column> hashMap24 = new HashMap<>(20);
                hashMap24.put(StringDecoder.decode(-438038099848143L), new TableInfo.Column(StringDecoder.decode(-438050984750031L), StringDecoder.decode(-438063869651919L), false, 1, null, 1));
                hashMap24.put(StringDecoder.decode(-438098229390287L), new TableInfo.Column(StringDecoder.decode(-438154063965135L), StringDecoder.decode(-438209898539983L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-438231373376463L), new TableInfo.Column(StringDecoder.decode(-438261438147535L), StringDecoder.decode(-438291502918607L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-438325862656975L), new TableInfo.Column(StringDecoder.decode(-438368812329935L), StringDecoder.decode(-438411762002895L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-438446121741263L), new TableInfo.Column(StringDecoder.decode(-438471891545039L), StringDecoder.decode(-438497661348815L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-438532021087183L), new TableInfo.Column(StringDecoder.decode(-438574970760143L), StringDecoder.decode(-438617920433103L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-438639395269583L), new TableInfo.Column(StringDecoder.decode(-438682344942543L), StringDecoder.decode(-438725294615503L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-438746769451983L), new TableInfo.Column(StringDecoder.decode(-438772539255759L), StringDecoder.decode(-438798309059535L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-438819783896015L), new TableInfo.Column(StringDecoder.decode(-438909978209231L), StringDecoder.decode(-439000172522447L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-439021647358927L), new TableInfo.Column(StringDecoder.decode(-439133316508623L), StringDecoder.decode(-439244985658319L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-439266460494799L), new TableInfo.Column(StringDecoder.decode(-439382424611791L), StringDecoder.decode(-439498388728783L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-439519863565263L), new TableInfo.Column(StringDecoder.decode(-439597172976591L), StringDecoder.decode(-439674482387919L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-439708842126287L), new TableInfo.Column(StringDecoder.decode(-439773266635727L), StringDecoder.decode(-439837691145167L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-439859165981647L), new TableInfo.Column(StringDecoder.decode(-439940770360271L), StringDecoder.decode(-440022374738895L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-440056734477263L), new TableInfo.Column(StringDecoder.decode(-440099684150223L), StringDecoder.decode(-440142633823183L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-440176993561551L), new TableInfo.Column(StringDecoder.decode(-440275777809359L), StringDecoder.decode(-440374562057167L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-440408921795535L), new TableInfo.Column(StringDecoder.decode(-440542065781711L), StringDecoder.decode(-440675209767887L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-440696684604367L), new TableInfo.Column(StringDecoder.decode(-440842713492431L), StringDecoder.decode(-440988742380495L), false, 0, null, 1));
                hashMap24.put(StringDecoder.decode(-441010217216975L), new TableInfo.Column(StringDecoder.decode(-441078936693711L), StringDecoder.decode(-441147656170447L), false, 0, null, 1));
                HashSet createSet24 = PathUtils.createSet(hashMap24, StringDecoder.decode(-441169131006927L), new TableInfo.Column(StringDecoder.decode(-441220670614479L), StringDecoder.decode(-441272210222031L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet24 = new HashSet<>(0);
                TableInfo tableSpec24 = new TableInfo(StringDecoder.decode(-441293685058511L), hashMap24, createSet24, hashSet24);
                TableInfo read24 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-441353814600655L));
                if (!tableSpec24.equals(read24)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-441413944142799L, new StringBuilder(), tableSpec24, -441697411984335L, read24));
                }
                // Twenty-fifth table: the same all-nullable twenty-column layout as the
                // twenty-fourth, plus one foreign key.
                HashMap<String, TableInfo.Column> hashMap25 = new HashMap<>(20);
                hashMap25.put(StringDecoder.decode(-441740361657295L), new TableInfo.Column(StringDecoder.decode(-441753246559183L), StringDecoder.decode(-441766131461071L), false, 1, null, 1));
                hashMap25.put(StringDecoder.decode(-441800491199439L), new TableInfo.Column(StringDecoder.decode(-441856325774287L), StringDecoder.decode(-441912160349135L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-441933635185615L), new TableInfo.Column(StringDecoder.decode(-441963699956687L), StringDecoder.decode(-441993764727759L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-442028124466127L), new TableInfo.Column(StringDecoder.decode(-442071074139087L), StringDecoder.decode(-442114023812047L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-442148383550415L), new TableInfo.Column(StringDecoder.decode(-442174153354191L), StringDecoder.decode(-442199923157967L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-442234282896335L), new TableInfo.Column(StringDecoder.decode(-442277232569295L), StringDecoder.decode(-442320182242255L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-442341657078735L), new TableInfo.Column(StringDecoder.decode(-442384606751695L), StringDecoder.decode(-442427556424655L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-442449031261135L), new TableInfo.Column(StringDecoder.decode(-442474801064911L), StringDecoder.decode(-442500570868687L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-442522045705167L), new TableInfo.Column(StringDecoder.decode(-442612240018383L), StringDecoder.decode(-442702434331599L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-442723909168079L), new TableInfo.Column(StringDecoder.decode(-442835578317775L), StringDecoder.decode(-442947247467471L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-442968722303951L), new TableInfo.Column(StringDecoder.decode(-443084686420943L), StringDecoder.decode(-443200650537935L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-443222125374415L), new TableInfo.Column(StringDecoder.decode(-443299434785743L), StringDecoder.decode(-443376744197071L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-443411103935439L), new TableInfo.Column(StringDecoder.decode(-443475528444879L), StringDecoder.decode(-443539952954319L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-443561427790799L), new TableInfo.Column(StringDecoder.decode(-443643032169423L), StringDecoder.decode(-443724636548047L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-443758996286415L), new TableInfo.Column(StringDecoder.decode(-443801945959375L), StringDecoder.decode(-443844895632335L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-443879255370703L), new TableInfo.Column(StringDecoder.decode(-443978039618511L), StringDecoder.decode(-444076823866319L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-444111183604687L), new TableInfo.Column(StringDecoder.decode(-444244327590863L), StringDecoder.decode(-444377471577039L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-444398946413519L), new TableInfo.Column(StringDecoder.decode(-444544975301583L), StringDecoder.decode(-444691004189647L), false, 0, null, 1));
                hashMap25.put(StringDecoder.decode(-444712479026127L), new TableInfo.Column(StringDecoder.decode(-444781198502863L), StringDecoder.decode(-444849917979599L), false, 0, null, 1));
                HashSet createSet25 = PathUtils.createSet(hashMap25, StringDecoder.decode(-444871392816079L), new TableInfo.Column(StringDecoder.decode(-444922932423631L), StringDecoder.decode(-444974472031183L), false, 0, null, 1), 1);
                createSet25.add(new TableInfo.ForeignKey(StringDecoder.decode(-444995946867663L), StringDecoder.decode(-445056076409807L), StringDecoder.decode(-445090436148175L), Arrays.asList(StringDecoder.decode(-445133385821135L)), Arrays.asList(StringDecoder.decode(-445146270723023L))));
                HashSet<TableInfo.Index> hashSet25 = new HashSet<>(0);
                TableInfo tableSpec25 = new TableInfo(StringDecoder.decode(-445159155624911L), hashMap25, createSet25, hashSet25);
                TableInfo read25 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-445253644905423L));
                if (!tableSpec25.equals(read25)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-445348134185935L, new StringBuilder(), tableSpec25, -445696026536911L, read25));
                }
                // Twenty-sixth table: three not-null put columns with the key first, and a
                // nullable createSet column; no foreign keys.
                HashMap<String, TableInfo.Column> hashMap26 = new HashMap<>(4);
                hashMap26.put(StringDecoder.decode(-445738976209871L), new TableInfo.Column(StringDecoder.decode(-445751861111759L), StringDecoder.decode(-445764746013647L), true, 1, null, 1));
                hashMap26.put(StringDecoder.decode(-445799105752015L), new TableInfo.Column(StringDecoder.decode(-445820580588495L), StringDecoder.decode(-445842055424975L), true, 0, null, 1));
                hashMap26.put(StringDecoder.decode(-445863530261455L), new TableInfo.Column(StringDecoder.decode(-445889300065231L), StringDecoder.decode(-445915069869007L), true, 0, null, 1));
                HashSet createSet26 = PathUtils.createSet(hashMap26, StringDecoder.decode(-445936544705487L), new TableInfo.Column(StringDecoder.decode(-445966609476559L), StringDecoder.decode(-445996674247631L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet26 = new HashSet<>(0);
                TableInfo tableSpec26 = new TableInfo(StringDecoder.decode(-446031033985999L), hashMap26, createSet26, hashSet26);
                TableInfo read26 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-446086868560847L));
                if (!tableSpec26.equals(read26)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-446142703135695L, new StringBuilder(), tableSpec26, -446421876009935L, read26));
                }
                // Twenty-seventh table: eleven put columns, three not-null (the key plus the next
                // two) and eight nullable, with a nullable createSet column; capacity 12 = 11 + 1.
                HashMap<String, TableInfo.Column> hashMap27 = new HashMap<>(12);
                hashMap27.put(StringDecoder.decode(-446464825682895L), new TableInfo.Column(StringDecoder.decode(-446477710584783L), StringDecoder.decode(-446490595486671L), true, 1, null, 1));
                hashMap27.put(StringDecoder.decode(-446524955225039L), new TableInfo.Column(StringDecoder.decode(-446572199865295L), StringDecoder.decode(-446619444505551L), true, 0, null, 1));
                hashMap27.put(StringDecoder.decode(-446653804243919L), new TableInfo.Column(StringDecoder.decode(-446726818687951L), StringDecoder.decode(-446799833131983L), true, 0, null, 1));
                hashMap27.put(StringDecoder.decode(-446821307968463L), new TableInfo.Column(StringDecoder.decode(-446842782804943L), StringDecoder.decode(-446864257641423L), false, 0, null, 1));
                hashMap27.put(StringDecoder.decode(-446885732477903L), new TableInfo.Column(StringDecoder.decode(-446907207314383L), StringDecoder.decode(-446928682150863L), false, 0, null, 1));
                hashMap27.put(StringDecoder.decode(-446950156987343L), new TableInfo.Column(StringDecoder.decode(-446975926791119L), StringDecoder.decode(-447001696594895L), false, 0, null, 1));
                hashMap27.put(StringDecoder.decode(-447023171431375L), new TableInfo.Column(StringDecoder.decode(-447053236202447L), StringDecoder.decode(-447083300973519L), false, 0, null, 1));
                hashMap27.put(StringDecoder.decode(-447104775809999L), new TableInfo.Column(StringDecoder.decode(-447134840581071L), StringDecoder.decode(-447164905352143L), false, 0, null, 1));
                hashMap27.put(StringDecoder.decode(-447199265090511L), new TableInfo.Column(StringDecoder.decode(-447250804698063L), StringDecoder.decode(-447302344305615L), false, 0, null, 1));
                hashMap27.put(StringDecoder.decode(-447323819142095L), new TableInfo.Column(StringDecoder.decode(-447353883913167L), StringDecoder.decode(-447383948684239L), false, 0, null, 1));
                hashMap27.put(StringDecoder.decode(-447405423520719L), new TableInfo.Column(StringDecoder.decode(-447431193324495L), StringDecoder.decode(-447456963128271L), false, 0, null, 1));
                HashSet createSet27 = PathUtils.createSet(hashMap27, StringDecoder.decode(-447478437964751L), new TableInfo.Column(StringDecoder.decode(-447517092670415L), StringDecoder.decode(-447555747376079L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet27 = new HashSet<>(0);
                TableInfo tableSpec27 = new TableInfo(StringDecoder.decode(-447577222212559L), hashMap27, createSet27, hashSet27);
                TableInfo read27 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-447615876918223L));
                if (!tableSpec27.equals(read27)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-447654531623887L, new StringBuilder(), tableSpec27, -447899344759759L, read27));
                }
                // Twenty-eighth table: the twenty-seventh's layout with one foreign key.
                HashMap<String, TableInfo.Column> hashMap28 = new HashMap<>(12);
                hashMap28.put(StringDecoder.decode(-447942294432719L), new TableInfo.Column(StringDecoder.decode(-447955179334607L), StringDecoder.decode(-447968064236495L), true, 1, null, 1));
                hashMap28.put(StringDecoder.decode(-448002423974863L), new TableInfo.Column(StringDecoder.decode(-448049668615119L), StringDecoder.decode(-448096913255375L), true, 0, null, 1));
                hashMap28.put(StringDecoder.decode(-448131272993743L), new TableInfo.Column(StringDecoder.decode(-448204287437775L), StringDecoder.decode(-448277301881807L), true, 0, null, 1));
                hashMap28.put(StringDecoder.decode(-448298776718287L), new TableInfo.Column(StringDecoder.decode(-448320251554767L), StringDecoder.decode(-448341726391247L), false, 0, null, 1));
                hashMap28.put(StringDecoder.decode(-448363201227727L), new TableInfo.Column(StringDecoder.decode(-448384676064207L), StringDecoder.decode(-448406150900687L), false, 0, null, 1));
                hashMap28.put(StringDecoder.decode(-448427625737167L), new TableInfo.Column(StringDecoder.decode(-448453395540943L), StringDecoder.decode(-448479165344719L), false, 0, null, 1));
                hashMap28.put(StringDecoder.decode(-448500640181199L), new TableInfo.Column(StringDecoder.decode(-448530704952271L), StringDecoder.decode(-448560769723343L), false, 0, null, 1));
                hashMap28.put(StringDecoder.decode(-448582244559823L), new TableInfo.Column(StringDecoder.decode(-448612309330895L), StringDecoder.decode(-448642374101967L), false, 0, null, 1));
                hashMap28.put(StringDecoder.decode(-448676733840335L), new TableInfo.Column(StringDecoder.decode(-448728273447887L), StringDecoder.decode(-448779813055439L), false, 0, null, 1));
                hashMap28.put(StringDecoder.decode(-448801287891919L), new TableInfo.Column(StringDecoder.decode(-448831352662991L), StringDecoder.decode(-448861417434063L), false, 0, null, 1));
                hashMap28.put(StringDecoder.decode(-448882892270543L), new TableInfo.Column(StringDecoder.decode(-448908662074319L), StringDecoder.decode(-448934431878095L), false, 0, null, 1));
                HashSet createSet28 = PathUtils.createSet(hashMap28, StringDecoder.decode(-448955906714575L), new TableInfo.Column(StringDecoder.decode(-448994561420239L), StringDecoder.decode(-449033216125903L), false, 0, null, 1), 1);
                createSet28.add(new TableInfo.ForeignKey(StringDecoder.decode(-449054690962383L), StringDecoder.decode(-449093345668047L), StringDecoder.decode(-449127705406415L), Arrays.asList(StringDecoder.decode(-449170655079375L)), Arrays.asList(StringDecoder.decode(-449183539981263L))));
                HashSet<TableInfo.Index> hashSet28 = new HashSet<>(0);
                TableInfo tableSpec28 = new TableInfo(StringDecoder.decode(-449196424883151L), hashMap28, createSet28, hashSet28);
                TableInfo read28 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-449269439327183L));
                if (!tableSpec28.equals(read28)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-449342453771215L, new StringBuilder(), tableSpec28, -449651691416527L, read28));
                }
                // Twenty-ninth table: three not-null put columns and a not-null createSet column;
                // capacity 4.
                HashMap<String, TableInfo.Column> hashMap29 = new HashMap<>(4);
                hashMap29.put(StringDecoder.decode(-449694641089487L), new TableInfo.Column(StringDecoder.decode(-449707525991375L), StringDecoder.decode(-449720410893263L), true, 1, null, 1));
                hashMap29.put(StringDecoder.decode(-449754770631631L), new TableInfo.Column(StringDecoder.decode(-449802015271887L), StringDecoder.decode(-449849259912143L), true, 0, null, 1));
                hashMap29.put(StringDecoder.decode(-449883619650511L), new TableInfo.Column(StringDecoder.decode(-449913684421583L), StringDecoder.decode(-449943749192655L), true, 0, null, 1));
                HashSet createSet29 = PathUtils.createSet(hashMap29, StringDecoder.decode(-449978108931023L), new TableInfo.Column(StringDecoder.decode(-450012468669391L), StringDecoder.decode(-450046828407759L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet29 = new HashSet<>(0);
                TableInfo tableSpec29 = new TableInfo(StringDecoder.decode(-450068303244239L), hashMap29, createSet29, hashSet29);
                TableInfo read29 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-450124137819087L));
                if (!tableSpec29.equals(read29)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-450179972393935L, new StringBuilder(), tableSpec29, -450523569777615L, read29));
                }
                // Thirtieth table: the twenty-ninth's layout with one foreign key.
                HashMap<String, TableInfo.Column> hashMap30 = new HashMap<>(4);
                hashMap30.put(StringDecoder.decode(-450566519450575L), new TableInfo.Column(StringDecoder.decode(-450579404352463L), StringDecoder.decode(-450592289254351L), true, 1, null, 1));
                hashMap30.put(StringDecoder.decode(-450626648992719L), new TableInfo.Column(StringDecoder.decode(-450673893632975L), StringDecoder.decode(-450721138273231L), true, 0, null, 1));
                hashMap30.put(StringDecoder.decode(-450755498011599L), new TableInfo.Column(StringDecoder.decode(-450785562782671L), StringDecoder.decode(-450815627553743L), true, 0, null, 1));
                HashSet createSet30 = PathUtils.createSet(hashMap30, StringDecoder.decode(-450849987292111L), new TableInfo.Column(StringDecoder.decode(-450884347030479L), StringDecoder.decode(-450918706768847L), true, 0, null, 1), 1);
                createSet30.add(new TableInfo.ForeignKey(StringDecoder.decode(-450940181605327L), StringDecoder.decode(-450996016180175L), StringDecoder.decode(-451030375918543L), Arrays.asList(StringDecoder.decode(-451073325591503L)), Arrays.asList(StringDecoder.decode(-451086210493391L))));
                HashSet<TableInfo.Index> hashSet30 = new HashSet<>(0);
                TableInfo tableSpec30 = new TableInfo(StringDecoder.decode(-451099095395279L), hashMap30, createSet30, hashSet30);
                TableInfo read30 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-451189289708495L));
                if (!tableSpec30.equals(read30)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-451279484021711L, new StringBuilder(), tableSpec30, -451687505914831L, read30));
                }
                // Thirty-first table: three not-null put columns and a nullable createSet column,
                // with no foreign keys.
                HashMap<String, TableInfo.Column> hashMap31 = new HashMap<>(4);
                hashMap31.put(StringDecoder.decode(-451730455587791L), new TableInfo.Column(StringDecoder.decode(-451743340489679L), StringDecoder.decode(-451756225391567L), true, 1, null, 1));
                hashMap31.put(StringDecoder.decode(-451790585129935L), new TableInfo.Column(StringDecoder.decode(-451812059966415L), StringDecoder.decode(-451833534802895L), true, 0, null, 1));
                hashMap31.put(StringDecoder.decode(-451855009639375L), new TableInfo.Column(StringDecoder.decode(-451880779443151L), StringDecoder.decode(-451906549246927L), true, 0, null, 1));
                HashSet createSet31 = PathUtils.createSet(hashMap31, StringDecoder.decode(-451928024083407L), new TableInfo.Column(StringDecoder.decode(-451958088854479L), StringDecoder.decode(-451988153625551L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet31 = new HashSet<>(0);
                TableInfo tableSpec31 = new TableInfo(StringDecoder.decode(-452022513363919L), hashMap31, createSet31, hashSet31);
                TableInfo read31 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-452074052971471L));
                if (!tableSpec31.equals(read31)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-452125592579023L, new StringBuilder(), tableSpec31, -452396175518671L, read31));
                }
                // Thirty-second table: nineteen put columns plus a not-null createSet column,
                // capacity 20. Not-null are the key, the column after it and the last put column;
                // the sixteen in between allow null.
                HashMap<String, TableInfo.Column> hashMap32 = new HashMap<>(20);
                hashMap32.put(StringDecoder.decode(-452439125191631L), new TableInfo.Column(StringDecoder.decode(-452452010093519L), StringDecoder.decode(-452464894995407L), true, 1, null, 1));
                hashMap32.put(StringDecoder.decode(-452499254733775L), new TableInfo.Column(StringDecoder.decode(-452533614472143L), StringDecoder.decode(-452567974210511L), true, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-452589449046991L), new TableInfo.Column(StringDecoder.decode(-452615218850767L), StringDecoder.decode(-452640988654543L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-452662463491023L), new TableInfo.Column(StringDecoder.decode(-452683938327503L), StringDecoder.decode(-452705413163983L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-452726888000463L), new TableInfo.Column(StringDecoder.decode(-452761247738831L), StringDecoder.decode(-452795607477199L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-452817082313679L), new TableInfo.Column(StringDecoder.decode(-452877211855823L), StringDecoder.decode(-452937341397967L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-452958816234447L), new TableInfo.Column(StringDecoder.decode(-452988881005519L), StringDecoder.decode(-453018945776591L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-453040420613071L), new TableInfo.Column(StringDecoder.decode(-453083370286031L), StringDecoder.decode(-453126319958991L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-453160679697359L), new TableInfo.Column(StringDecoder.decode(-453199334403023L), StringDecoder.decode(-453237989108687L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-453272348847055L), new TableInfo.Column(StringDecoder.decode(-453323888454607L), StringDecoder.decode(-453375428062159L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-453396902898639L), new TableInfo.Column(StringDecoder.decode(-453448442506191L), StringDecoder.decode(-453499982113743L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-453534341852111L), new TableInfo.Column(StringDecoder.decode(-453572996557775L), StringDecoder.decode(-453611651263439L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-453633126099919L), new TableInfo.Column(StringDecoder.decode(-453680370740175L), StringDecoder.decode(-453727615380431L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-453749090216911L), new TableInfo.Column(StringDecoder.decode(-453839284530127L), StringDecoder.decode(-453929478843343L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-453963838581711L), new TableInfo.Column(StringDecoder.decode(-453989608385487L), StringDecoder.decode(-454015378189263L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-454036853025743L), new TableInfo.Column(StringDecoder.decode(-454058327862223L), StringDecoder.decode(-454079802698703L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-454101277535183L), new TableInfo.Column(StringDecoder.decode(-454187176881103L), StringDecoder.decode(-454273076227023L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-454307435965391L), new TableInfo.Column(StringDecoder.decode(-454337500736463L), StringDecoder.decode(-454367565507535L), false, 0, null, 1));
                hashMap32.put(StringDecoder.decode(-454401925245903L), new TableInfo.Column(StringDecoder.decode(-454444874918863L), StringDecoder.decode(-454487824591823L), true, 0, null, 1));
                HashSet createSet32 = PathUtils.createSet(hashMap32, StringDecoder.decode(-454522184330191L), new TableInfo.Column(StringDecoder.decode(-454565134003151L), StringDecoder.decode(-454608083676111L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet32 = new HashSet<>(0);
                TableInfo tableSpec32 = new TableInfo(StringDecoder.decode(-454642443414479L), hashMap32, createSet32, hashSet32);
                TableInfo read32 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-454676803152847L));
                if (!tableSpec32.equals(read32)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-454711162891215L, new StringBuilder(), tableSpec32, -454947386092495L, read32));
                }
                // Thirty-third table: twenty put columns plus a not-null createSet column,
                // capacity 21. Not-null are the key, the next column and the last two put columns;
                // sixteen allow null.
                HashMap<String, TableInfo.Column> hashMap33 = new HashMap<>(21);
                hashMap33.put(StringDecoder.decode(-454990335765455L), new TableInfo.Column(StringDecoder.decode(-455003220667343L), StringDecoder.decode(-455016105569231L), true, 1, null, 1));
                hashMap33.put(StringDecoder.decode(-455050465307599L), new TableInfo.Column(StringDecoder.decode(-455084825045967L), StringDecoder.decode(-455119184784335L), true, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-455140659620815L), new TableInfo.Column(StringDecoder.decode(-455166429424591L), StringDecoder.decode(-455192199228367L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-455213674064847L), new TableInfo.Column(StringDecoder.decode(-455235148901327L), StringDecoder.decode(-455256623737807L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-455278098574287L), new TableInfo.Column(StringDecoder.decode(-455312458312655L), StringDecoder.decode(-455346818051023L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-455368292887503L), new TableInfo.Column(StringDecoder.decode(-455428422429647L), StringDecoder.decode(-455488551971791L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-455510026808271L), new TableInfo.Column(StringDecoder.decode(-455540091579343L), StringDecoder.decode(-455570156350415L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-455591631186895L), new TableInfo.Column(StringDecoder.decode(-455634580859855L), StringDecoder.decode(-455677530532815L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-455711890271183L), new TableInfo.Column(StringDecoder.decode(-455750544976847L), StringDecoder.decode(-455789199682511L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-455823559420879L), new TableInfo.Column(StringDecoder.decode(-455875099028431L), StringDecoder.decode(-455926638635983L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-455948113472463L), new TableInfo.Column(StringDecoder.decode(-455999653080015L), StringDecoder.decode(-456051192687567L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-456085552425935L), new TableInfo.Column(StringDecoder.decode(-456124207131599L), StringDecoder.decode(-456162861837263L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-456184336673743L), new TableInfo.Column(StringDecoder.decode(-456231581313999L), StringDecoder.decode(-456278825954255L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-456300300790735L), new TableInfo.Column(StringDecoder.decode(-456390495103951L), StringDecoder.decode(-456480689417167L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-456515049155535L), new TableInfo.Column(StringDecoder.decode(-456540818959311L), StringDecoder.decode(-456566588763087L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-456588063599567L), new TableInfo.Column(StringDecoder.decode(-456609538436047L), StringDecoder.decode(-456631013272527L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-456652488109007L), new TableInfo.Column(StringDecoder.decode(-456738387454927L), StringDecoder.decode(-456824286800847L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-456858646539215L), new TableInfo.Column(StringDecoder.decode(-456888711310287L), StringDecoder.decode(-456918776081359L), false, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-456953135819727L), new TableInfo.Column(StringDecoder.decode(-456996085492687L), StringDecoder.decode(-457039035165647L), true, 0, null, 1));
                hashMap33.put(StringDecoder.decode(-457073394904015L), new TableInfo.Column(StringDecoder.decode(-457116344576975L), StringDecoder.decode(-457159294249935L), true, 0, null, 1));
                HashSet createSet33 = PathUtils.createSet(hashMap33, StringDecoder.decode(-457193653988303L), new TableInfo.Column(StringDecoder.decode(-457245193595855L), StringDecoder.decode(-457296733203407L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet33 = new HashSet<>(0);
                TableInfo tableSpec33 = new TableInfo(StringDecoder.decode(-457318208039887L), hashMap33, createSet33, hashSet33);
                TableInfo read33 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-457386927516623L));
                if (!tableSpec33.equals(read33)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-457455646993359L, new StringBuilder(), tableSpec33, -457756294704079L, read33));
                }
                // Thirty-fourth table: a not-null key, a nullable second column, a not-null third
                // column and a not-null createSet column.
                HashMap<String, TableInfo.Column> hashMap34 = new HashMap<>(4);
                hashMap34.put(StringDecoder.decode(-457799244377039L), new TableInfo.Column(StringDecoder.decode(-457812129278927L), StringDecoder.decode(-457825014180815L), true, 1, null, 1));
                hashMap34.put(StringDecoder.decode(-457846489017295L), new TableInfo.Column(StringDecoder.decode(-457885143722959L), StringDecoder.decode(-457923798428623L), false, 0, null, 1));
                hashMap34.put(StringDecoder.decode(-457945273265103L), new TableInfo.Column(StringDecoder.decode(-457971043068879L), StringDecoder.decode(-457996812872655L), true, 0, null, 1));
                HashSet createSet34 = PathUtils.createSet(hashMap34, StringDecoder.decode(-458018287709135L), new TableInfo.Column(StringDecoder.decode(-458044057512911L), StringDecoder.decode(-458069827316687L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet34 = new HashSet<>(0);
                TableInfo tableSpec34 = new TableInfo(StringDecoder.decode(-458091302153167L), hashMap34, createSet34, hashSet34);
                TableInfo read34 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-458160021629903L));
                if (!tableSpec34.equals(read34)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-458228741106639L, new StringBuilder(), tableSpec34, -458533683784655L, read34));
                }
                // Thirty-fifth table: nothing is put into the map, so the only Column in this
                // description is the one handed to createSet. It carries primary-key position 1,
                // and the map's capacity is 1.
                HashMap<String, TableInfo.Column> hashMap35 = new HashMap<>(1);
                HashSet createSet35 = PathUtils.createSet(hashMap35, StringDecoder.decode(-458576633457615L), new TableInfo.Column(StringDecoder.decode(-458602403261391L), StringDecoder.decode(-458628173065167L), true, 1, null, 1), 0);
                HashSet<TableInfo.Index> hashSet35 = new HashSet<>(0);
                TableInfo tableSpec35 = new TableInfo(StringDecoder.decode(-458649647901647L), hashMap35, createSet35, hashSet35);
                TableInfo read35 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-458705482476495L));
                if (!tableSpec35.equals(read35)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-458761317051343L, new StringBuilder(), tableSpec35, -459040489925583L, read35));
                }
                // Thirty-sixth table: a not-null key put into the map and a not-null createSet
                // column, with no foreign keys.
                HashMap<String, TableInfo.Column> hashMap36 = new HashMap<>(2);
                hashMap36.put(StringDecoder.decode(-459083439598543L), new TableInfo.Column(StringDecoder.decode(-459096324500431L), StringDecoder.decode(-459109209402319L), true, 1, null, 1));
                HashSet createSet36 = PathUtils.createSet(hashMap36, StringDecoder.decode(-459130684238799L), new TableInfo.Column(StringDecoder.decode(-459182223846351L), StringDecoder.decode(-459233763453903L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet36 = new HashSet<>(0);
                TableInfo tableSpec36 = new TableInfo(StringDecoder.decode(-459255238290383L), hashMap36, createSet36, hashSet36);
                TableInfo read36 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-459302482930639L));
                if (!tableSpec36.equals(read36)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-459349727570895L, new StringBuilder(), tableSpec36, -459611720575951L, read36));
                }
                // Thirty-seventh table: twelve put columns plus a nullable createSet column,
                // capacity 13. Seven put columns are not-null, in three runs: the first four, the
                // sixth, and the tenth and eleventh. The other five allow null.
                HashMap<String, TableInfo.Column> hashMap37 = new HashMap<>(13);
                hashMap37.put(StringDecoder.decode(-459654670248911L), new TableInfo.Column(StringDecoder.decode(-459689029987279L), StringDecoder.decode(-459723389725647L), true, 1, null, 1));
                hashMap37.put(StringDecoder.decode(-459744864562127L), new TableInfo.Column(StringDecoder.decode(-459809289071567L), StringDecoder.decode(-459873713581007L), true, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-459895188417487L), new TableInfo.Column(StringDecoder.decode(-459908073319375L), StringDecoder.decode(-459920958221263L), true, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-459942433057743L), new TableInfo.Column(StringDecoder.decode(-459972497828815L), StringDecoder.decode(-460002562599887L), true, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-460036922338255L), new TableInfo.Column(StringDecoder.decode(-460058397174735L), StringDecoder.decode(-460079872011215L), false, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-460101346847695L), new TableInfo.Column(StringDecoder.decode(-460122821684175L), StringDecoder.decode(-460144296520655L), true, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-460165771357135L), new TableInfo.Column(StringDecoder.decode(-460247375735759L), StringDecoder.decode(-460328980114383L), false, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-460350454950863L), new TableInfo.Column(StringDecoder.decode(-460436354296783L), StringDecoder.decode(-460522253642703L), false, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-460543728479183L), new TableInfo.Column(StringDecoder.decode(-460608152988623L), StringDecoder.decode(-460672577498063L), false, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-460694052334543L), new TableInfo.Column(StringDecoder.decode(-460728412072911L), StringDecoder.decode(-460762771811279L), true, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-460797131549647L), new TableInfo.Column(StringDecoder.decode(-460835786255311L), StringDecoder.decode(-460874440960975L), true, 0, null, 1));
                hashMap37.put(StringDecoder.decode(-460908800699343L), new TableInfo.Column(StringDecoder.decode(-460943160437711L), StringDecoder.decode(-460977520176079L), false, 0, null, 1));
                HashSet createSet37 = PathUtils.createSet(hashMap37, StringDecoder.decode(-460998995012559L), new TableInfo.Column(StringDecoder.decode(-461024764816335L), StringDecoder.decode(-461050534620111L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet37 = new HashSet<>(0);
                TableInfo tableSpec37 = new TableInfo(StringDecoder.decode(-461072009456591L), hashMap37, createSet37, hashSet37);
                TableInfo read37 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-461123549064143L));
                if (!tableSpec37.equals(read37)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-461175088671695L, new StringBuilder(), tableSpec37, -461445671611343L, read37));
                }
                // Thirty-eighth table: thirteen put columns plus a not-null createSet column,
                // capacity 14. Not-null are the first six and the tenth and eleventh; the
                // remaining five allow null.
                HashMap<String, TableInfo.Column> hashMap38 = new HashMap<>(14);
                hashMap38.put(StringDecoder.decode(-461488621284303L), new TableInfo.Column(StringDecoder.decode(-461522981022671L), StringDecoder.decode(-461557340761039L), true, 1, null, 1));
                hashMap38.put(StringDecoder.decode(-461578815597519L), new TableInfo.Column(StringDecoder.decode(-461643240106959L), StringDecoder.decode(-461707664616399L), true, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-461729139452879L), new TableInfo.Column(StringDecoder.decode(-461742024354767L), StringDecoder.decode(-461754909256655L), true, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-461776384093135L), new TableInfo.Column(StringDecoder.decode(-461806448864207L), StringDecoder.decode(-461836513635279L), true, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-461870873373647L), new TableInfo.Column(StringDecoder.decode(-461892348210127L), StringDecoder.decode(-461913823046607L), true, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-461935297883087L), new TableInfo.Column(StringDecoder.decode(-461956772719567L), StringDecoder.decode(-461978247556047L), true, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-461999722392527L), new TableInfo.Column(StringDecoder.decode(-462081326771151L), StringDecoder.decode(-462162931149775L), false, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-462184405986255L), new TableInfo.Column(StringDecoder.decode(-462270305332175L), StringDecoder.decode(-462356204678095L), false, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-462377679514575L), new TableInfo.Column(StringDecoder.decode(-462442104024015L), StringDecoder.decode(-462506528533455L), false, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-462528003369935L), new TableInfo.Column(StringDecoder.decode(-462562363108303L), StringDecoder.decode(-462596722846671L), true, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-462631082585039L), new TableInfo.Column(StringDecoder.decode(-462669737290703L), StringDecoder.decode(-462708391996367L), true, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-462742751734735L), new TableInfo.Column(StringDecoder.decode(-462777111473103L), StringDecoder.decode(-462811471211471L), false, 0, null, 1));
                hashMap38.put(StringDecoder.decode(-462832946047951L), new TableInfo.Column(StringDecoder.decode(-462858715851727L), StringDecoder.decode(-462884485655503L), false, 0, null, 1));
                HashSet createSet38 = PathUtils.createSet(hashMap38, StringDecoder.decode(-462905960491983L), new TableInfo.Column(StringDecoder.decode(-462957500099535L), StringDecoder.decode(-463009039707087L), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet38 = new HashSet<>(0);
                TableInfo tableSpec38 = new TableInfo(StringDecoder.decode(-463030514543567L), hashMap38, createSet38, hashSet38);
                TableInfo read38 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-463116413889487L));
                if (!tableSpec38.equals(read38)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-463202313235407L, new StringBuilder(), tableSpec38, -463537320684495L, read38));
                }
                // Thirty-ninth and last table, the only composite primary key here: the first
                // three put columns hold positions 1, 2 and 3. Those and the next two are
                // not-null, while the sixth put column and the createSet column allow null.
                // Capacity 7 = 6 + 1.
                HashMap<String, TableInfo.Column> hashMap39 = new HashMap<>(7);
                hashMap39.put(StringDecoder.decode(-463580270357455L), new TableInfo.Column(StringDecoder.decode(-463618925063119L), StringDecoder.decode(-463657579768783L), true, 1, null, 1));
                // Position 2 of the key. TableInfo compares these positions, so declaring the key
                // columns in a different order in the file makes validation fail.
                hashMap39.put(StringDecoder.decode(-463679054605263L), new TableInfo.Column(StringDecoder.decode(-463739184147407L), StringDecoder.decode(-463799313689551L), true, 2, null, 1));
                hashMap39.put(StringDecoder.decode(-463820788526031L), new TableInfo.Column(StringDecoder.decode(-463842263362511L), StringDecoder.decode(-463863738198991L), true, 3, null, 1));
                hashMap39.put(StringDecoder.decode(-463885213035471L), new TableInfo.Column(StringDecoder.decode(-463919572773839L), StringDecoder.decode(-463953932512207L), true, 0, null, 1));
                hashMap39.put(StringDecoder.decode(-463975407348687L), new TableInfo.Column(StringDecoder.decode(-464018357021647L), StringDecoder.decode(-464061306694607L), true, 0, null, 1));
                hashMap39.put(StringDecoder.decode(-464095666432975L), new TableInfo.Column(StringDecoder.decode(-464142911073231L), StringDecoder.decode(-464190155713487L), false, 0, null, 1));
                HashSet createSet39 = PathUtils.createSet(hashMap39, StringDecoder.decode(-464224515451855L), new TableInfo.Column(StringDecoder.decode(-464288939961295L), StringDecoder.decode(-464353364470735L), false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet39 = new HashSet<>(0);
                TableInfo tableSpec39 = new TableInfo(StringDecoder.decode(-464374839307215L), hashMap39, createSet39, hashSet39);
                TableInfo read39 = TableInfo.read(sQLiteDatabase, StringDecoder.decode(-464443558783951L));
                if (!tableSpec39.equals(read39)) {
                    return new RoomOpenHelper.ValidationResult(false, ViewHelpers.buildSeparated(-464512278260687L, new StringBuilder(), tableSpec39, -464812925971407L, read39));
                }
                // Reached only when all 39 comparisons matched. The message is null because a
                // valid result has nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(-464855875644367L), StringDecoder.decode(-464997609565135L));
        // A null name gives an in-memory database, per SupportSQLiteOpenHelper.Configuration;
        // otherwise it names the database file.
        Context context = configVar.context;
        String str = configVar.name;
        // The configuration builder needs a context, so a missing one is reported here as
        // IllegalArgumentException instead of failing inside the factory.
        if (context != null) {
            // The factory from the Room configuration creates the helper, with openHelper as its
            // callback, so the delegate above handles create, upgrade and open.
            // noBackupDirectory(false) leaves the file in the normal databases location rather
            // than the no-backup directory.
            return configVar.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelper).noBackupDirectory(false).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Builds the tracker Room uses to tell observers that data changed. Both maps are empty: no
     * shadow tables are mapped and no views are tied to tables. The 39 decoded names that follow
     * are the tracked tables, the same count that onValidateSchema checks. A table missing from
     * this list would not raise invalidations for observers.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, hashMap, StringDecoder.decode(-465139343485903L), StringDecoder.decode(-465160818322383L), StringDecoder.decode(-465199473028047L), StringDecoder.decode(-465298257275855L), StringDecoder.decode(-465319732112335L), StringDecoder.decode(-465397041523663L), StringDecoder.decode(-465435696229327L), StringDecoder.decode(-465508710673359L), StringDecoder.decode(-465534480477135L), StringDecoder.decode(-465594610019279L), StringDecoder.decode(-465637559692239L), StringDecoder.decode(-465714869103567L), StringDecoder.decode(-465740638907343L), StringDecoder.decode(-465800768449487L), StringDecoder.decode(-465843718122447L), StringDecoder.decode(-465921027533775L), StringDecoder.decode(-465976862108623L), StringDecoder.decode(-466067056421839L), StringDecoder.decode(-466140070865871L), StringDecoder.decode(-466247445048271L), StringDecoder.decode(-466268919884751L), StringDecoder.decode(-466324754459599L), StringDecoder.decode(-466359114197967L), StringDecoder.decode(-466397768903631L), StringDecoder.decode(-466457898445775L), StringDecoder.decode(-466552387726287L), StringDecoder.decode(-466608222301135L), StringDecoder.decode(-466646877006799L), StringDecoder.decode(-466719891450831L), StringDecoder.decode(-466775726025679L), StringDecoder.decode(-466865920338895L), StringDecoder.decode(-466917459946447L), StringDecoder.decode(-466951819684815L), StringDecoder.decode(-467020539161551L), StringDecoder.decode(-467089258638287L), StringDecoder.decode(-467145093213135L), StringDecoder.decode(-467192337853391L), StringDecoder.decode(-467243877460943L), StringDecoder.decode(-467329776806863L));
    }

    /**
     * Lists no auto-migrations, so only migrations supplied through the database configuration can
     * move the file from older versions to 135. The spec map argument is not read.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // new Migration[0] gives a fixed-size empty list; adding to it throws
        // UnsupportedOperationException.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Returns a new empty set on each call: no AutoMigrationSpec classes are required, matching
     * the empty list from getAutoMigrations.
     */
    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Runs 40 decoded statements inside one transaction, then, after ending it, one query and,
     * when no transaction is still open, one more statement. The success path and the failure path
     * both end the transaction and run a trailing query and statement of the same shape. On
     * failure the transaction ends without being marked successful, so partial changes are rolled
     * back before the exception is rethrown.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because the work below blocks on disk access.
        assertNotMainThread();
        // Getting the writable database may itself trigger creation, migration and onOpen through
        // the delegate above before any statement here runs.
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // Begins the transaction through RoomDatabase, so it applies to the same writable
            // connection used by the statements that follow.
            beginTransaction();
            writableDatabase.execSQL(StringDecoder.decode(-467518755367887L));
            writableDatabase.execSQL(StringDecoder.decode(-467660489288655L));
            writableDatabase.execSQL(StringDecoder.decode(-467742093667279L));
            writableDatabase.execSQL(StringDecoder.decode(-467840877915087L));
            writableDatabase.execSQL(StringDecoder.decode(-467999791705039L));
            writableDatabase.execSQL(StringDecoder.decode(-468081396083663L));
            writableDatabase.execSQL(StringDecoder.decode(-468218835037135L));
            writableDatabase.execSQL(StringDecoder.decode(-468317619284943L));
            writableDatabase.execSQL(StringDecoder.decode(-468450763271119L));
            writableDatabase.execSQL(StringDecoder.decode(-468536662617039L));
            writableDatabase.execSQL(StringDecoder.decode(-468656921701327L));
            writableDatabase.execSQL(StringDecoder.decode(-468760000916431L));
            writableDatabase.execSQL(StringDecoder.decode(-468897439869903L));
            writableDatabase.execSQL(StringDecoder.decode(-468983339215823L));
            writableDatabase.execSQL(StringDecoder.decode(-469103598300111L));
            writableDatabase.execSQL(StringDecoder.decode(-469206677515215L));
            writableDatabase.execSQL(StringDecoder.decode(-469344116468687L));
            writableDatabase.execSQL(StringDecoder.decode(-469460080585679L));
            writableDatabase.execSQL(StringDecoder.decode(-469610404441039L));
            writableDatabase.execSQL(StringDecoder.decode(-469743548427215L));
            writableDatabase.execSQL(StringDecoder.decode(-469911052151759L));
            writableDatabase.execSQL(StringDecoder.decode(-469992656530383L));
            writableDatabase.execSQL(StringDecoder.decode(-470108620647375L));
            writableDatabase.execSQL(StringDecoder.decode(-470203109927887L));
            writableDatabase.execSQL(StringDecoder.decode(-470301894175695L));
            writableDatabase.execSQL(StringDecoder.decode(-470422153259983L));
            writableDatabase.execSQL(StringDecoder.decode(-470576772082639L));
            writableDatabase.execSQL(StringDecoder.decode(-470692736199631L));
            writableDatabase.execSQL(StringDecoder.decode(-470791520447439L));
            writableDatabase.execSQL(StringDecoder.decode(-470924664433615L));
            writableDatabase.execSQL(StringDecoder.decode(-471040628550607L));
            writableDatabase.execSQL(StringDecoder.decode(-471190952405967L));
            writableDatabase.execSQL(StringDecoder.decode(-471302621555663L));
            writableDatabase.execSQL(StringDecoder.decode(-471397110836175L));
            writableDatabase.execSQL(StringDecoder.decode(-471525959855055L));
            writableDatabase.execSQL(StringDecoder.decode(-471654808873935L));
            writableDatabase.execSQL(StringDecoder.decode(-471770772990927L));
            writableDatabase.execSQL(StringDecoder.decode(-471878147173327L));
            writableDatabase.execSQL(StringDecoder.decode(-471989816323023L));
            writableDatabase.execSQL(StringDecoder.decode(-472135845211087L));
            // Marks success only after all 40 statements ran; the endTransaction call after the
            // try block then commits them.
            setTransactionSuccessful();
        } catch (Throwable e) {
            // With no success mark, ending the transaction rolls back whichever of the 40
            // statements had already run.
            endTransaction();
            // The cursor is closed at once: only running the query matters, not its rows.
            writableDatabase.query(StringDecoder.decode(-472646946319311L)).close();
            // Skipped while the connection is still inside a transaction, for instance when
            // clearAllTables was called inside an outer transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringDecoder.decode(-472767205403599L));
            }
            // Because e is never reassigned, Java's precise rethrow only passes on the unchecked
            // exceptions the try block can raise. That is why the method needs no throws clause.
            throw e;
        }
        // Commits, because setTransactionSuccessful was reached.
        endTransaction();
        // As on the failure path, the cursor is closed immediately and its rows are ignored.
        writableDatabase.query(StringDecoder.decode(-472380658346959L)).close();
        // Guarded the same way as on the failure path: nothing runs here while an enclosing
        // transaction is still open on the connection.
        if (!writableDatabase.inTransaction()) {
            writableDatabase.execSQL(StringDecoder.decode(-472500917431247L));
        }
    }

    /**
     * Maps each of the twenty DAO types this class caches to an empty list, telling Room that none
     * of them requires a type converter. The keys are the interface types, matching the declared
     * types of the DAO fields, not the implementation classes.
     */
    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(TaskDao.class, Collections.emptyList());
        hashMap.put(FullTaskDao.class, Collections.emptyList());
        hashMap.put(FlatDao.class, Collections.emptyList());
        hashMap.put(VoterDao.class, Collections.emptyList());
        hashMap.put(OtherPollDao.class, Collections.emptyList());
        hashMap.put(LocationNodeDao.class, Collections.emptyList());
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(ContentDao.class, Collections.emptyList());
        hashMap.put(LocationDao.class, Collections.emptyList());
        hashMap.put(LocationInfoDao.class, Collections.emptyList());
        hashMap.put(GeoPointDao.class, Collections.emptyList());
        hashMap.put(GeoPointPollDao.class, Collections.emptyList());
        hashMap.put(OrganizationDao.class, Collections.emptyList());
        hashMap.put(GeoCategoryDao.class, Collections.emptyList());
        hashMap.put(RequestDao.class, Collections.emptyList());
        hashMap.put(CategoryDao.class, Collections.emptyList());
        hashMap.put(BaseDispatcher.class, Collections.emptyList());
        hashMap.put(AppServiceLocator.class, Collections.emptyList());
        hashMap.put(RequestStepDao.class, Collections.emptyList());
        hashMap.put(ChangesHistoryDatabase.class, Collections.emptyList());
        return hashMap;
    }

}
