package com.quadatro.core.data.db;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectBySync;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectBySync;
import java.util.concurrent.atomic.AtomicBoolean;
import android.database.Cursor;
import androidx.paging.DataSource;
import com.quadatro.core.data.model.VoterExt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import queries.BoundQueries;
import queries.SimpleQueries;
import strings.StringDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.StringUtil;
import com.quadatro.core.data.model.VoterPollExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import queries.NoArgQuery;
import queries.SingleArgQuery;
import androidx.room.RoomSQLiteQuery;
import queries.BoundQueryFactory;
import queries.QueryFactory;
import com.quadatro.core.system.dialogs.DialogHelpersKt;
import app.helpers.ViewHelpers;
import kotlinx.coroutines.flow.Flow;
import app.helpers.AppUtils;
import io.reactivex.Flowable;
import androidx.room.RxRoom;
import dbquery.LongArgQueryFactory;
import io.reactivex.Flowable;
import java.util.Iterator;
import java.util.Set;
import queries.QueryHelper;
import com.quadatro.core.data.model.VoterExtInv;
import com.facebook.appevents.ml.JsonListConverter;
import kotlin.reflect.full.a_2;
import android.os.CancellationSignal;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
/**
 * Implements VoterDao with Room adapters. Each adapter pairs the SQL statement returned by
 * createQuery with a bind method that fills that statement's placeholders by 1-based index. The
 * statement text and the bind order must always change together: Room matches values to
 * placeholders by position, not by column name. A value bound at the wrong index is written to the
 * wrong column without any error, as long as the types are accepted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoterDaoImpl implements VoterDao {
    /**
     * Every adapter below is built on this database. Each one compiles its statement against it
     * and runs its writes on it.
     */
    public final RoomDatabase database;
    /**
     * These converter instances belong to this DAO and are shared by every adapter it builds. They
     * are called from inside bind, so they run once per entity written.
     */
    public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();
    public final com.facebook.appevents.ml.JsonListConverter listConverter = new com.facebook.appevents.ml.JsonListConverter();
    public final AnswerListConverter answerConverter = new AnswerListConverter();
    /**
     * This is a separate instance of the same type as listConverter. In this class it is used only
     * through maskToString, for changesMask. listConverter is used only through listToString, for sourceNames and
     * socialStatuses.
     */
    public final com.facebook.appevents.ml.JsonListConverter maskConverter = new com.facebook.appevents.ml.JsonListConverter();
    
    /**
     * There is one insertion adapter per entity shape. The sync and request-member shapes bind a
     * subset of the Voter fields, so their index numbers differ from the Voter layout. Code copied
     * between adapters must be renumbered.
     */
    public final EntityInsertionAdapter<Voter> voterInsertionAdapter;
    public final EntityInsertionAdapter<VoterInsertObjectBySync> syncInsertionAdapter;
    public final EntityInsertionAdapter<VoterInsertObjectByRequestMember> requestMemberInsertionAdapter;
    public final EntityInsertionAdapter<VoterPoll> pollInsertionAdapter;
    public final EntityInsertionAdapter<VoterChanges> changesInsertAdapter;
    public final EntityInsertionAdapter<VoterPollChanges> pollChangesInsertionAdapter;
    
    /**
     * Two kinds of adapter share this type here. changesUpdateAdapter and pollChangesUpdateAdapter
     * bind only the id. All the others bind every field of their shape and then the id again as
     * the final index.
     */
    public final EntityDeletionOrUpdateAdapter<VoterChanges> changesUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<VoterPollChanges> pollChangesUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<Voter> voterUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<VoterUpdateObjectBySync> syncUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<VoterUpdateObjectByRequestMember> requestMemberUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<VoterPoll> pollUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<VoterChanges> changesUpdateAdapter2;
    public final EntityDeletionOrUpdateAdapter<VoterPollChanges> pollChangesUpdateAdapter2;
    
    public VoterDaoImpl(RoomDatabase database) {
        this.database = database;
        // Writes a full Voter across 46 placeholders, 1 through 46. The id comes first and
        // isEmployee comes last.
        this.voterInsertionAdapter = new EntityInsertionAdapter<Voter>(database) {
            @Override
            public String createQuery() {
                // The returned statement must have exactly the 46 placeholders bound below, in the
                // same order.
                return strings.StringDecoder.decode(-708762773416911L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, Voter entity) {
                // The id is read as a primitive, so it has no null branch and is always bound.
                statement.bindLong(1, entity.getId());
                if (entity.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLocalId());
                }
                if (entity.getApartmentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getApartmentId());
                }
                if (entity.getActivity() == null) {
                    statement.bindNull(4);
                } else {
                    // The activity goes through the activityToString helper, with this DAO passed
                    // in, and is stored as text. A null activity never reaches the helper.
                    statement.bindString(4, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLoyalty());
                }
                // isNew is bound as the number it holds, not mapped through true/false. A null
                // value is stored as NULL.
                if (entity.isNew() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.isNew());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLastName());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFirstName());
                }
                if (entity.getMiddleName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMiddleName());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGender());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getBirthday());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getAge());
                }
                if (entity.getExpectedVotingDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getExpectedVotingDate());
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getExpectedArrivalTime());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getRegion());
                }
                if (entity.getMunicipality() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getFlat());
                }
                if (entity.getWorkplace() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getWorkplace());
                }
                if (entity.getWorkplacePosition() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getWorkplacePosition());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getPhone());
                }
                if (entity.getUikNumber() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getUikNumber());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, entity.getCreatedBy());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindDouble(27, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindDouble(28, entity.getOurCandidateCommitment());
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                if (entity.getLocationId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, entity.getLocationId());
                }
                if (entity.getWorkplaceId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, entity.getWorkplaceId());
                }
                // voted is a nullable Boolean, and the intermediate Integer keeps all three
                // states. For example, null is stored as NULL, true as 1 and false as 0. Code that
                // reads the column must map NULL back to null, not to false.
                Integer _tmp;
                if (entity.getVoted() == null) {
                    _tmp = null;
                } else {
                    // The unboxing here cannot fail, because the null case was handled just above.
                    _tmp = entity.getVoted()  ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _tmp);
                }
                if (entity.getJoinedAt() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getJoinedAt());
                }
                if (entity.getActivistId() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, entity.getActivistId());
                }
                if (entity.getActivistName() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getActivistName());
                }
                if (entity.getActivistPhone() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getActivistPhone());
                }
                // getUnrelated is used as a plain boolean with no null branch, so this column
                // always gets 0 or 1 and never NULL.
                statement.bindLong(37,  entity.getUnrelated()  ? 1L : 0L);
                // getPage has no null branch either, so it is bound as a long on every write.
                statement.bindLong(38, entity.getPage());
                // The status goes through the statusConverter's statusToText straight into bindString, with
                // no null branch. statusToText must return a non-null string, because bindString does not
                // accept null.
                statement.bindString(39, VoterDaoImpl.this.statusConverter.statusToText(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getLotteryNumber());
                }
                // Both lists go through the listConverter's listToString into bindString with no null check.
                // listToString must therefore return a non-null string, even for an empty list.
                statement.bindString(41, VoterDaoImpl.this.listConverter.listToString(entity.getSourceNames()));
                statement.bindString(42, VoterDaoImpl.this.listConverter.listToString(entity.getSocialStatuses()));
                if (entity.getGovServicesAccountStatus() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getGovServicesAccountStatus());
                }
                if (entity.getTaskRowId() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindLong(44, entity.getTaskRowId());
                }
                if (entity.getTaskColumnId() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getTaskColumnId());
                }
                // isEmployee uses the same three-state mapping as voted: null is stored as NULL,
                // true as 1 and false as 0.
                Integer _tmp_1;
                if (entity.isEmployee() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isEmployee()  ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, _tmp_1);
                }
            }
        };
        // Writes the sync shape across 39 placeholders. It has no apartmentId, locationId,
        // workplaceId, socialStatuses, taskRowId, taskColumnId or isEmployee, so no value is bound
        // for those columns. Every field after localId sits one or more indices lower than in the
        // Voter layout.
        this.syncInsertionAdapter = new EntityInsertionAdapter<VoterInsertObjectBySync>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-727231132789711L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterInsertObjectBySync entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLocalId());
                }
                // The activity is at index 3 here, but at 4 in the Voter and VoterChanges layouts.
                // The shift comes from the missing apartmentId.
                if (entity.getActivity() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLoyalty());
                }
                if (entity.isNew() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.isNew());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLastName());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFirstName());
                }
                if (entity.getMiddleName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMiddleName());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getGender());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getBirthday());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getAge());
                }
                if (entity.getExpectedVotingDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getExpectedVotingDate());
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getExpectedArrivalTime());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getRegion());
                }
                if (entity.getMunicipality() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getFlat());
                }
                if (entity.getWorkplace() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getWorkplace());
                }
                if (entity.getWorkplacePosition() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getWorkplacePosition());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getPhone());
                }
                if (entity.getUikNumber() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, entity.getUikNumber());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getCreatedBy());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindDouble(26, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindDouble(27, entity.getOurCandidateCommitment());
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                // The voted field keeps the three-state mapping: null is stored as NULL, true as 1
                // and false as 0. Here it lands at index 29, not 32, because the locationId and
                // workplaceId slots are absent.
                Integer _tmp;
                if (entity.getVoted() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getVoted()  ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, _tmp);
                }
                if (entity.getJoinedAt() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getJoinedAt());
                }
                if (entity.getActivistId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, entity.getActivistId());
                }
                if (entity.getActivistName() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getActivistName());
                }
                if (entity.getActivistPhone() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getActivistPhone());
                }
                // unrelated and page are always bound, as in the full layout, so a sync insert
                // never stores NULL in them.
                statement.bindLong(34,  entity.getUnrelated()  ? 1L : 0L);
                statement.bindLong(35, entity.getPage());
                // As in the full layout, statusToText must return a non-null string for bindString.
                statement.bindString(36, VoterDaoImpl.this.statusConverter.statusToText(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getLotteryNumber());
                }
                // Of the two lists, only sourceNames exists in this shape. The index after it, 39,
                // is the last one, for govServicesAccountStatus.
                statement.bindString(38, VoterDaoImpl.this.listConverter.listToString(entity.getSourceNames()));
                if (entity.getGovServicesAccountStatus() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getGovServicesAccountStatus());
                }
            }
        };
        // Writes the request-member shape across 18 placeholders: identity, name, birthday and
        // age, address, phone, then unrelated, page, status and socialStatuses. Activity, loyalty,
        // contact fields other than phone, and the poll-related fields are not bound at all.
        this.requestMemberInsertionAdapter = new EntityInsertionAdapter<VoterInsertObjectByRequestMember>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-748254997703631L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterInsertObjectByRequestMember entity) {
                // The id is always bound, even though this shape carries only a small part of the
                // voter.
                statement.bindLong(1, entity.getId());
                if (entity.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLocalId());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFirstName());
                }
                if (entity.getMiddleName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMiddleName());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBirthday());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getAge());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRegion());
                }
                if (entity.getMunicipality() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getFlat());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPhone());
                }
                // Indices 15 to 18 are bound without null branches. unrelated becomes 0 or 1, page
                // is a long, and the status and socialStatuses converters must each return a
                // non-null string.
                statement.bindLong(15,  entity.getUnrelated()  ? 1L : 0L);
                statement.bindLong(16, entity.getPage());
                statement.bindString(17, VoterDaoImpl.this.statusConverter.statusToText(entity.getStatus()));
                // This shape carries socialStatuses but no sourceNames, the opposite of the sync
                // shape.
                statement.bindString(18, VoterDaoImpl.this.listConverter.listToString(entity.getSocialStatuses()));
            }
        };
        // Writes a VoterPoll across 11 placeholders.
        this.pollInsertionAdapter = new EntityInsertionAdapter<VoterPoll>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-768467113798607L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterPoll entity) {
                // id, voterId and taskId are read as primitives and always bound, so a poll row
                // never has a NULL voterId or taskId.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getVoterId());
                statement.bindLong(3, entity.getTaskId());
                // The answers go through answersToString into bindString with no null branch. The
                // converter must return a non-null string, even when there are no answers.
                statement.bindString(4, VoterDaoImpl.this.answerConverter.serialize(entity.getAnswers()));
                // As in the voter layouts, isNew is bound as the number it holds, and null is
                // stored as NULL.
                if (entity.isNew() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.isNew());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity.getOurCandidateCommitment());
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLoyalty());
                }
                // The poll's copy of activity and voting mode uses the same helpers as the voter
                // layouts, so both tables hold the same text form for equal values.
                if (entity.getActivity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getExpectedArrivalTime());
                }
            }
        };
        // Writes a VoterChanges across 47 placeholders. Indices 1 to 46 follow the Voter insert
        // exactly, and index 47 holds changesMask. Any column added to the Voter layout must be
        // added here too, at the same index and before 47.
        this.changesInsertAdapter = new EntityInsertionAdapter<VoterChanges>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-774514427751375L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterChanges entity) {
                // The id is always bound as a primitive, the same as for Voter.
                statement.bindLong(1, entity.getId());
                if (entity.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLocalId());
                }
                if (entity.getApartmentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getApartmentId());
                }
                if (entity.getActivity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLoyalty());
                }
                if (entity.isNew() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.isNew());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLastName());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFirstName());
                }
                if (entity.getMiddleName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMiddleName());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGender());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getBirthday());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getAge());
                }
                if (entity.getExpectedVotingDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getExpectedVotingDate());
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getExpectedArrivalTime());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getRegion());
                }
                if (entity.getMunicipality() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getFlat());
                }
                if (entity.getWorkplace() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getWorkplace());
                }
                if (entity.getWorkplacePosition() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getWorkplacePosition());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getPhone());
                }
                if (entity.getUikNumber() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getUikNumber());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, entity.getCreatedBy());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindDouble(27, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindDouble(28, entity.getOurCandidateCommitment());
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                if (entity.getLocationId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, entity.getLocationId());
                }
                if (entity.getWorkplaceId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, entity.getWorkplaceId());
                }
                // The voted and isEmployee fields keep the three-state mapping: null is stored as
                // NULL, true as 1 and false as 0.
                Integer _tmp;
                if (entity.getVoted() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getVoted()  ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _tmp);
                }
                if (entity.getJoinedAt() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getJoinedAt());
                }
                if (entity.getActivistId() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, entity.getActivistId());
                }
                if (entity.getActivistName() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getActivistName());
                }
                if (entity.getActivistPhone() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getActivistPhone());
                }
                statement.bindLong(37,  entity.getUnrelated()  ? 1L : 0L);
                statement.bindLong(38, entity.getPage());
                statement.bindString(39, VoterDaoImpl.this.statusConverter.statusToText(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getLotteryNumber());
                }
                statement.bindString(41, VoterDaoImpl.this.listConverter.listToString(entity.getSourceNames()));
                statement.bindString(42, VoterDaoImpl.this.listConverter.listToString(entity.getSocialStatuses()));
                if (entity.getGovServicesAccountStatus() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getGovServicesAccountStatus());
                }
                if (entity.getTaskRowId() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindLong(44, entity.getTaskRowId());
                }
                if (entity.getTaskColumnId() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getTaskColumnId());
                }
                Integer _tmp_1;
                if (entity.isEmployee() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isEmployee()  ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, _tmp_1);
                }
                // The changesMask goes through the maskConverter's maskToString into bindString with no null
                // branch. maskToString must return a non-null string.
                statement.bindString(47, VoterDaoImpl.this.maskConverter.maskToString(entity.getChangesMask()));
            }
        };
        // Writes a VoterPollChanges with the same 11-placeholder layout as VoterPoll. The two bind
        // methods must stay index-for-index identical.
        this.pollChangesInsertionAdapter = new EntityInsertionAdapter<VoterPollChanges>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-777765717994447L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterPollChanges entity) {
                // id, voterId and taskId are primitives and always bound.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getVoterId());
                statement.bindLong(3, entity.getTaskId());
                // As for VoterPoll, answersToString must return a non-null string.
                statement.bindString(4, VoterDaoImpl.this.answerConverter.serialize(entity.getAnswers()));
                if (entity.isNew() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.isNew());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity.getOurCandidateCommitment());
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLoyalty());
                }
                if (entity.getActivity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getExpectedArrivalTime());
                }
            }
        };
        new AtomicBoolean(false);
        // Only the id is bound, at index 1. The statement can therefore use no other field of the
        // entity, and it must contain exactly one placeholder.
        this.changesUpdateAdapter = new EntityDeletionOrUpdateAdapter<VoterChanges>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-778916769229775L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterChanges entity) {
                // The id is a primitive, so every entity passed in has a key bound, including one
                // whose id is 0.
                statement.bindLong(1, entity.getId());
            }
        };
        // This adapter follows the same one-placeholder rule for VoterPollChanges: only the id is
        // bound.
        this.pollChangesUpdateAdapter = new EntityDeletionOrUpdateAdapter<VoterPollChanges>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-779101452823503L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterPollChanges entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Binds 47 values: the 46-column Voter layout at 1 to 46, then the id again at 47. Room
        // update statements put the key match after the SET values, so the last placeholder
        // selects the row and the first 46 are written to it.
        this.voterUpdateAdapter = new EntityDeletionOrUpdateAdapter<Voter>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-711910984444879L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, Voter entity) {
                // Index 1 writes the id column. Index 47 below uses the same id to find the row,
                // so an update never moves a voter to a different id.
                statement.bindLong(1, entity.getId());
                if (entity.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLocalId());
                }
                if (entity.getApartmentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getApartmentId());
                }
                if (entity.getActivity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLoyalty());
                }
                if (entity.isNew() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.isNew());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLastName());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFirstName());
                }
                if (entity.getMiddleName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMiddleName());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGender());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getBirthday());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getAge());
                }
                if (entity.getExpectedVotingDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getExpectedVotingDate());
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getExpectedArrivalTime());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getRegion());
                }
                if (entity.getMunicipality() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getFlat());
                }
                if (entity.getWorkplace() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getWorkplace());
                }
                if (entity.getWorkplacePosition() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getWorkplacePosition());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getPhone());
                }
                if (entity.getUikNumber() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getUikNumber());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, entity.getCreatedBy());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindDouble(27, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindDouble(28, entity.getOurCandidateCommitment());
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                if (entity.getLocationId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, entity.getLocationId());
                }
                if (entity.getWorkplaceId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, entity.getWorkplaceId());
                }
                // The voted and isEmployee fields keep the three-state mapping. An update with
                // null stores NULL, so a null here clears any earlier true or false.
                Integer _tmp;
                if (entity.getVoted() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getVoted()  ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _tmp);
                }
                if (entity.getJoinedAt() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getJoinedAt());
                }
                if (entity.getActivistId() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, entity.getActivistId());
                }
                if (entity.getActivistName() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getActivistName());
                }
                if (entity.getActivistPhone() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getActivistPhone());
                }
                // unrelated, page, status and both lists are always bound, so an update always
                // overwrites them. A caller holding a partly filled Voter will replace these
                // columns with whatever the object holds.
                statement.bindLong(37,  entity.getUnrelated()  ? 1L : 0L);
                statement.bindLong(38, entity.getPage());
                statement.bindString(39, VoterDaoImpl.this.statusConverter.statusToText(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getLotteryNumber());
                }
                statement.bindString(41, VoterDaoImpl.this.listConverter.listToString(entity.getSourceNames()));
                statement.bindString(42, VoterDaoImpl.this.listConverter.listToString(entity.getSocialStatuses()));
                if (entity.getGovServicesAccountStatus() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getGovServicesAccountStatus());
                }
                if (entity.getTaskRowId() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindLong(44, entity.getTaskRowId());
                }
                if (entity.getTaskColumnId() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getTaskColumnId());
                }
                Integer _tmp_1;
                if (entity.isEmployee() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isEmployee()  ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, _tmp_1);
                }
                // The row-matching key must stay the last index, one past the column count. Adding
                // a column means moving this to 48.
                statement.bindLong(47, entity.getId());
            }
        };
        // Binds 39 values: 38 sync-shape fields, then the id again at 39. This shape has no
        // localId, apartmentId, locationId, workplaceId, socialStatuses, taskRowId, taskColumnId
        // or isEmployee, so no value for them is bound.
        this.syncUpdateAdapter = new EntityDeletionOrUpdateAdapter<VoterUpdateObjectBySync>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-715467217365967L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterUpdateObjectBySync entity) {
                // The id written at 1 and the id matched at 39 come from the same getter, so the
                // key cannot change in a sync update.
                statement.bindLong(1, entity.getId());
                // The activity is at index 2 here. This is one lower than in the sync insert,
                // because localId is absent from this shape.
                if (entity.getActivity() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLoyalty());
                }
                if (entity.isNew() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.isNew());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLastName());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFirstName());
                }
                if (entity.getMiddleName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getMiddleName());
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
                if (entity.getAge() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getAge());
                }
                if (entity.getExpectedVotingDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getExpectedVotingDate());
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getExpectedArrivalTime());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getRegion());
                }
                if (entity.getMunicipality() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getFlat());
                }
                if (entity.getWorkplace() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getWorkplace());
                }
                if (entity.getWorkplacePosition() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getWorkplacePosition());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getPhone());
                }
                if (entity.getUikNumber() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity.getUikNumber());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, entity.getCreatedBy());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindDouble(25, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindDouble(26, entity.getOurCandidateCommitment());
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                // The voted field keeps the three-state mapping: null is stored as NULL, true as 1
                // and false as 0.
                Integer _tmp;
                if (entity.getVoted() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getVoted()  ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp);
                }
                if (entity.getJoinedAt() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getJoinedAt());
                }
                if (entity.getActivistId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, entity.getActivistId());
                }
                if (entity.getActivistName() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getActivistName());
                }
                if (entity.getActivistPhone() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getActivistPhone());
                }
                // These are always bound with no null branch. unrelated becomes 0 or 1, page is a
                // long, and statusToText and listToString must return non-null strings.
                statement.bindLong(33,  entity.getUnrelated()  ? 1L : 0L);
                statement.bindLong(34, entity.getPage());
                statement.bindString(35, VoterDaoImpl.this.statusConverter.statusToText(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getLotteryNumber());
                }
                statement.bindString(37, VoterDaoImpl.this.listConverter.listToString(entity.getSourceNames()));
                if (entity.getGovServicesAccountStatus() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getGovServicesAccountStatus());
                }
                // The key match comes last. If a field is added to the sync shape, this index
                // moves up by one with it.
                statement.bindLong(39, entity.getId());
            }
        };
        // Binds 17 values: 16 request-member fields, then the id again at 17. Unlike the
        // request-member insert, this shape binds no localId and no status. Its socialStatuses sit
        // at 16, not 18.
        this.requestMemberUpdateAdapter = new EntityDeletionOrUpdateAdapter<VoterUpdateObjectByRequestMember>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-718422154865615L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterUpdateObjectByRequestMember entity) {
                // The id at 1 and the id at 17 come from the same getter, so this update cannot
                // change a voter's key.
                statement.bindLong(1, entity.getId());
                if (entity.getLastName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLastName());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFirstName());
                }
                if (entity.getMiddleName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMiddleName());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBirthday());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getAge());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRegion());
                }
                if (entity.getMunicipality() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getFlat());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getPhone());
                }
                // unrelated and page are always bound, so a request-member update always
                // overwrites them.
                statement.bindLong(14,  entity.getUnrelated()  ? 1L : 0L);
                statement.bindLong(15, entity.getPage());
                // As elsewhere, listToString must return a non-null string for bindString.
                statement.bindString(16, VoterDaoImpl.this.listConverter.listToString(entity.getSocialStatuses()));
                // The last placeholder matches the row by id.
                statement.bindLong(17, entity.getId());
            }
        };
        // Binds 12 values: the 11-field VoterPoll layout, then the id again at 12 to match the
        // row.
        this.pollUpdateAdapter = new EntityDeletionOrUpdateAdapter<VoterPoll>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-719577501068239L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterPoll entity) {
                // voterId and taskId are bound from primitives on every update. An update
                // therefore always rewrites them and can move a poll to another voter or task.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getVoterId());
                statement.bindLong(3, entity.getTaskId());
                // As in the poll insert, answersToString must return a non-null string.
                statement.bindString(4, VoterDaoImpl.this.answerConverter.serialize(entity.getAnswers()));
                if (entity.isNew() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.isNew());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity.getOurCandidateCommitment());
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLoyalty());
                }
                if (entity.getActivity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getExpectedArrivalTime());
                }
                // The row is matched by the poll's own id, not by voterId or taskId.
                statement.bindLong(12, entity.getId());
            }
        };
        // Binds 48 values: the 47-column VoterChanges layout, then the id again at 48. The first
        // 46 indices must stay aligned with voterUpdateAdapter. changesMask then takes 47 and the
        // key takes 48.
        this.changesUpdateAdapter2 = new EntityDeletionOrUpdateAdapter<VoterChanges>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-720651242892239L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterChanges entity) {
                // The id is bound at 1 as a column value, and again at 48 to find the row.
                statement.bindLong(1, entity.getId());
                if (entity.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLocalId());
                }
                if (entity.getApartmentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getApartmentId());
                }
                if (entity.getActivity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLoyalty());
                }
                if (entity.isNew() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.isNew());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLastName());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFirstName());
                }
                if (entity.getMiddleName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMiddleName());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGender());
                }
                if (entity.getBirthday() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getBirthday());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getAge());
                }
                if (entity.getExpectedVotingDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getExpectedVotingDate());
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getExpectedArrivalTime());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getRegion());
                }
                if (entity.getMunicipality() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getMunicipality());
                }
                if (entity.getTownship() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTownship());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getStreet());
                }
                if (entity.getHouse() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getHouse());
                }
                if (entity.getFlat() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getFlat());
                }
                if (entity.getWorkplace() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getWorkplace());
                }
                if (entity.getWorkplacePosition() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getWorkplacePosition());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getPhone());
                }
                if (entity.getUikNumber() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getUikNumber());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, entity.getCreatedBy());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindDouble(27, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindDouble(28, entity.getOurCandidateCommitment());
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                if (entity.getLocationId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, entity.getLocationId());
                }
                if (entity.getWorkplaceId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, entity.getWorkplaceId());
                }
                // The voted and isEmployee fields keep the three-state mapping: null is stored as
                // NULL, true as 1 and false as 0.
                Integer _tmp;
                if (entity.getVoted() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getVoted()  ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _tmp);
                }
                if (entity.getJoinedAt() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getJoinedAt());
                }
                if (entity.getActivistId() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, entity.getActivistId());
                }
                if (entity.getActivistName() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getActivistName());
                }
                if (entity.getActivistPhone() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getActivistPhone());
                }
                statement.bindLong(37,  entity.getUnrelated()  ? 1L : 0L);
                statement.bindLong(38, entity.getPage());
                statement.bindString(39, VoterDaoImpl.this.statusConverter.statusToText(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getLotteryNumber());
                }
                statement.bindString(41, VoterDaoImpl.this.listConverter.listToString(entity.getSourceNames()));
                statement.bindString(42, VoterDaoImpl.this.listConverter.listToString(entity.getSocialStatuses()));
                if (entity.getGovServicesAccountStatus() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getGovServicesAccountStatus());
                }
                if (entity.getTaskRowId() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindLong(44, entity.getTaskRowId());
                }
                if (entity.getTaskColumnId() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getTaskColumnId());
                }
                Integer _tmp_1;
                if (entity.isEmployee() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isEmployee()  ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, _tmp_1);
                }
                // changesMask is rewritten on every full update. maskToString must return a non-null string.
                statement.bindString(47, VoterDaoImpl.this.maskConverter.maskToString(entity.getChangesMask()));
                // The key match is last, one past the 47 columns.
                statement.bindLong(48, entity.getId());
            }
        };
        // Binds 12 values: the 11-field VoterPollChanges layout, then the id again at 12. The
        // layout must stay identical to pollUpdateAdapter, index for index.
        this.pollChangesUpdateAdapter2 = new EntityDeletionOrUpdateAdapter<VoterPollChanges>(database) {
            @Override
            public String createQuery() {
                return strings.StringDecoder.decode(-724319144963023L);
            }
            
            @Override
            public void bind(SupportSQLiteStatement statement, VoterPollChanges entity) {
                // voterId and taskId are primitives, always bound and always overwritten.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getVoterId());
                statement.bindLong(3, entity.getTaskId());
                // As in the other poll adapters, answersToString must return a non-null string.
                statement.bindString(4, VoterDaoImpl.this.answerConverter.serialize(entity.getAnswers()));
                if (entity.isNew() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.isNew());
                }
                if (entity.getElectionParticipationProbability() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity.getElectionParticipationProbability());
                }
                if (entity.getOurCandidateCommitment() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity.getOurCandidateCommitment());
                }
                if (entity.getLoyalty() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLoyalty());
                }
                if (entity.getActivity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, VoterDaoImpl.activityToString(VoterDaoImpl.this, entity.getActivity()));
                }
                if (entity.getVotingMode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, VoterDaoImpl.votingModeToString(VoterDaoImpl.this, entity.getVotingMode()));
                }
                if (entity.getExpectedArrivalTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getExpectedArrivalTime());
                }
                // The row is matched by the change record's own id.
                statement.bindLong(12, entity.getId());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Deletes a VoterPoll by its id (deleteVoterPoll): only the key is bound, at index 1.
        // The pieces' names for the database and adapters above.
        this.__db = database;
        this.__insertionAdapterOfVoterInsertObjectByRequestMember = requestMemberInsertionAdapter;
        this.insertionAdapterOfVoter = voterInsertionAdapter;
        this.insertionAdapterOfVoterChanges = changesInsertAdapter;
        this.__insertionAdapterOfVoterPoll = pollInsertionAdapter;
        this.__insertionAdapterOfVoterPollChanges = pollChangesInsertionAdapter;
        this.updateAdapterOfVoter = voterUpdateAdapter;
        this.__updateAdapterOfVoter = voterUpdateAdapter;
        this.__updateAdapterOfVoterUpdateObjectBySync = syncUpdateAdapter;
        this.voterChangesUpdateAdapter = changesUpdateAdapter2;
        this.__updateAdapterOfVoterChanges = changesUpdateAdapter2;
        this.__updateAdapterOfVoterPollChanges = pollChangesUpdateAdapter2;
        this.voterPollDeletionAdapter = new EntityDeletionOrUpdateAdapter<VoterPoll>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `VoterPoll` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VoterPoll entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /*
     * Reads voters from the Room database with their related changes attached, and maps the voter
     * enums to the strings stored in the database.
     */
    public final RoomDatabase __db;
    public final kotlin.reflect.full.a_2 __statusConverter = new kotlin.reflect.full.a_2();
    public final com.facebook.appevents.ml.JsonListConverter __listStringConverter = new com.facebook.appevents.ml.JsonListConverter();
    public final com.facebook.appevents.ml.JsonListConverter __listIntConverter = new com.facebook.appevents.ml.JsonListConverter();
    public final androidx.room.EntityInsertionAdapter<VoterInsertObjectByRequestMember> __insertionAdapterOfVoterInsertObjectByRequestMember;

    @Override
    public kotlinx.coroutines.flow.Flow<List<VoterExt>> streamVotersByGroup(final long groupId) {
        // groupId is bound once, when the flow is created. Every later run of call() uses this
        // same value.
        RoomSQLiteQuery __query = BoundQueries.acquire(-820543592262607L, -820719685921743L, 1, 1, groupId);
        // The callable below is the body that runs for each result of the stream. Each run opens
        // its own cursor and builds a fresh list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{StringDecoder.decode(-820895779580879L), StringDecoder.decode(-820955909123023L)}, new Callable<List<com.quadatro.core.data.model.VoterExt>>() {
            @Override
            public List<com.quadatro.core.data.model.VoterExt> call() throws Exception {
                final Cursor __cursor = DBUtil.query(__db, __query, true, null);
                try {
                    // All column indexes are resolved once per call, before any row is read. A
                    // column absent from the result fails here instead of partway through the
                    // rows.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769480726080463L));
                    final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769493610982351L));
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769527970720719L));
                    final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769579510328271L));
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769618165033935L));
                    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769652524772303L));
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769678294576079L));
                    final int _cursorIndexOfMidName = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769716949281743L));
                    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769759898954703L));
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769807143594959L));
                    final int _cursorIndexOfHomeNumber = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769837208366031L));
                    final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769875863071695L));
                    final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769893042940879L));
                    final int _cursorIndexOfFirstNameRodch = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769974647319503L));
                    final int _cursorIndexOfFirstNameDativ = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770060546665423L));
                    final int _cursorIndexOfLastNameRodch = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770090611436495L));
                    final int _cursorIndexOfLastNameDativ = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770146446011343L));
                    final int _cursorIndexOfMidNameRodch = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770185100717007L));
                    final int _cursorIndexOfMidNameDativ = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770215165488079L));
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770240935291855L));
                    final int _cursorIndexOfViber = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770262410128335L));
                    final int _cursorIndexOfViberSubscribe = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770305359801295L));
                    final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770382669212623L));
                    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770408439016399L));
                    final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770434208820175L));
                    final int _cursorIndexOfBirthPlaceId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770477158493135L));
                    final int _cursorIndexOfRegistryLatitude = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770524403133391L));
                    final int _cursorIndexOfRegistryLongitude = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770666137054159L));
                    final int _cursorIndexOfVotingMode = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770764921301967L));
                    final int _cursorIndexOfVotingUIK = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770812165942223L));
                    final int _cursorIndexOfVotingModeLinkedToId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770859410582479L));
                    final int _cursorIndexOfVotingModeHasNotLinkedByChange = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770910950190031L));
                    final int _cursorIndexOfInformation = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770936719993807L));
                    final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770975374699471L));
                    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771022619339727L));
                    final int _cursorIndexOfExternalOrigin = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771078453914575L));
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771138583456719L));
                    final int _cursorIndexOfDeletedTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771181533129679L));
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771203007966159L));
                    final int _cursorIndexOfSecondNames = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771233072737231L));
                    final int _cursorIndexOfCems = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771293202279375L));
                    final int _cursorIndexOfRegions = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771344741886927L));
                    final int _cursorIndexOfVotingDate = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771409166396367L));
                    final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771516540578767L));
                    final int _cursorIndexOfFamilymemberId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771559490251727L));
                    final int _cursorIndexOfIsFamilyHead = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771615324826575L));
                    // Collect the keys first so the related changes can be loaded in one pass.
                    final ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<String, VoterChanges>();
                    // First pass: only the vote id of each row is read here. Every row adds its
                    // key, so rows sharing a vote id end up as one entry in the map.
                    while (__cursor.moveToNext()) {
                        _collectionChanges.put(__cursor.getString(_cursorIndexOfVoteId),null);
                    }
                    // Rewinds to before the first row so the second loop starts again at row 0.
                    // Without it the second while loop would find no more rows and the method
                    // would return an empty list.
                    __cursor.moveToPosition(-1);
                    // Must run between the two passes. The lookups in the second pass read from
                    // this map, so it has to be filled before any row is turned into a VoterExt.
                    loadVoterChanges(_collectionChanges);
                    // The capacity is the row count. An empty cursor gives an empty list, never
                    // null.
                    final List<com.quadatro.core.data.model.VoterExt> _result = new ArrayList<com.quadatro.core.data.model.VoterExt>(__cursor.getCount());
                    while (__cursor.moveToNext()) {
                        final Voter _item;
                        // The Voter is null only when every column of the row is null. A single
                        // non-null column, even an unrelated one, is enough to build a full Voter
                        // from the row.
                        if (__cursor.isNull(_cursorIndexOfId) && __cursor.isNull(_cursorIndexOfVoteId) && __cursor.isNull(_cursorIndexOfCategoryId) && __cursor.isNull(_cursorIndexOfActivity) && __cursor.isNull(_cursorIndexOfFirstName) && __cursor.isNull(_cursorIndexOfSex) && __cursor.isNull(_cursorIndexOfLastName) && __cursor.isNull(_cursorIndexOfMidName) && __cursor.isNull(_cursorIndexOfBirthDate) && __cursor.isNull(_cursorIndexOfAddress) && __cursor.isNull(_cursorIndexOfHomeNumber) && __cursor.isNull(_cursorIndexOfDocumentType) && __cursor.isNull(_cursorIndexOfDocumentNumber) && __cursor.isNull(_cursorIndexOfFirstNameRodch) && __cursor.isNull(_cursorIndexOfFirstNameDativ) && __cursor.isNull(_cursorIndexOfLastNameRodch) && __cursor.isNull(_cursorIndexOfLastNameDativ) && __cursor.isNull(_cursorIndexOfMidNameRodch) && __cursor.isNull(_cursorIndexOfMidNameDativ) && __cursor.isNull(_cursorIndexOfEmail) && __cursor.isNull(_cursorIndexOfViber) && __cursor.isNull(_cursorIndexOfViberSubscribe) && __cursor.isNull(_cursorIndexOfWhatsapp) && __cursor.isNull(_cursorIndexOfFacebook) && __cursor.isNull(_cursorIndexOfNationalityId) && __cursor.isNull(_cursorIndexOfBirthPlaceId) && __cursor.isNull(_cursorIndexOfRegistryLatitude) && __cursor.isNull(_cursorIndexOfRegistryLongitude) && __cursor.isNull(_cursorIndexOfVotingMode) && __cursor.isNull(_cursorIndexOfVotingUIK) && __cursor.isNull(_cursorIndexOfVotingModeLinkedToId) && __cursor.isNull(_cursorIndexOfVotingModeHasNotLinkedByChange) && __cursor.isNull(_cursorIndexOfInformation) && __cursor.isNull(_cursorIndexOfQuestionnaireId) && __cursor.isNull(_cursorIndexOfExternalId) && __cursor.isNull(_cursorIndexOfExternalOrigin) && __cursor.isNull(_cursorIndexOfDeleted) && __cursor.isNull(_cursorIndexOfDeletedTimestamp) && __cursor.isNull(_cursorIndexOfStatus) && __cursor.isNull(_cursorIndexOfSecondNames) && __cursor.isNull(_cursorIndexOfCems) && __cursor.isNull(_cursorIndexOfRegions) && __cursor.isNull(_cursorIndexOfVotingDate) && __cursor.isNull(_cursorIndexOfFamilyId) && __cursor.isNull(_cursorIndexOfFamilymemberId) && __cursor.isNull(_cursorIndexOfIsFamilyHead)) {
                            _item = null;
                        } else {
                            final long _tmpId;
                            // Unlike most other columns, the id is read with no null check.
                            _tmpId = __cursor.getLong(_cursorIndexOfId);
                            final String _tmpVoteId;
                            if (__cursor.isNull(_cursorIndexOfVoteId)) {
                                _tmpVoteId = null;
                            } else {
                                _tmpVoteId = __cursor.getString(_cursorIndexOfVoteId);
                            }
                            final Long _tmpCategoryId;
                            if (__cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = __cursor.getLong(_cursorIndexOfCategoryId);
                            }
                            final Voter.VoterActivity _tmpActivity;
                            final String _tmpActivityString;
                            // The activity string is read with no null check and handed straight
                            // to __VoterActivity_stringToEnum.
                            _tmpActivityString = __cursor.getString(_cursorIndexOfActivity);
                            _tmpActivity = __VoterActivity_stringToEnum(_tmpActivityString);
                            final String _tmpFirstName;
                            if (__cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = __cursor.getString(_cursorIndexOfFirstName);
                            }
                            final Integer _tmpSex;
                            if (__cursor.isNull(_cursorIndexOfSex)) {
                                _tmpSex = null;
                            } else {
                                _tmpSex = __cursor.getInt(_cursorIndexOfSex);
                            }
                            final String _tmpLastName;
                            if (__cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = __cursor.getString(_cursorIndexOfLastName);
                            }
                            final String _tmpMidName;
                            if (__cursor.isNull(_cursorIndexOfMidName)) {
                                _tmpMidName = null;
                            } else {
                                _tmpMidName = __cursor.getString(_cursorIndexOfMidName);
                            }
                            final String _tmpBirthDate;
                            if (__cursor.isNull(_cursorIndexOfBirthDate)) {
                                _tmpBirthDate = null;
                            } else {
                                _tmpBirthDate = __cursor.getString(_cursorIndexOfBirthDate);
                            }
                            final String _tmpAddress;
                            if (__cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = __cursor.getString(_cursorIndexOfAddress);
                            }
                            final String _tmpHomeNumber;
                            if (__cursor.isNull(_cursorIndexOfHomeNumber)) {
                                _tmpHomeNumber = null;
                            } else {
                                _tmpHomeNumber = __cursor.getString(_cursorIndexOfHomeNumber);
                            }
                            final Integer _tmpDocumentType;
                            if (__cursor.isNull(_cursorIndexOfDocumentType)) {
                                _tmpDocumentType = null;
                            } else {
                                _tmpDocumentType = __cursor.getInt(_cursorIndexOfDocumentType);
                            }
                            final String _tmpDocumentNumber;
                            if (__cursor.isNull(_cursorIndexOfDocumentNumber)) {
                                _tmpDocumentNumber = null;
                            } else {
                                _tmpDocumentNumber = __cursor.getString(_cursorIndexOfDocumentNumber);
                            }
                            final String _tmpFirstNameRodch;
                            if (__cursor.isNull(_cursorIndexOfFirstNameRodch)) {
                                _tmpFirstNameRodch = null;
                            } else {
                                _tmpFirstNameRodch = __cursor.getString(_cursorIndexOfFirstNameRodch);
                            }
                            final String _tmpFirstNameDativ;
                            if (__cursor.isNull(_cursorIndexOfFirstNameDativ)) {
                                _tmpFirstNameDativ = null;
                            } else {
                                _tmpFirstNameDativ = __cursor.getString(_cursorIndexOfFirstNameDativ);
                            }
                            final String _tmpLastNameRodch;
                            if (__cursor.isNull(_cursorIndexOfLastNameRodch)) {
                                _tmpLastNameRodch = null;
                            } else {
                                _tmpLastNameRodch = __cursor.getString(_cursorIndexOfLastNameRodch);
                            }
                            final String _tmpLastNameDativ;
                            if (__cursor.isNull(_cursorIndexOfLastNameDativ)) {
                                _tmpLastNameDativ = null;
                            } else {
                                _tmpLastNameDativ = __cursor.getString(_cursorIndexOfLastNameDativ);
                            }
                            final String _tmpMidNameRodch;
                            if (__cursor.isNull(_cursorIndexOfMidNameRodch)) {
                                _tmpMidNameRodch = null;
                            } else {
                                _tmpMidNameRodch = __cursor.getString(_cursorIndexOfMidNameRodch);
                            }
                            final String _tmpMidNameDativ;
                            if (__cursor.isNull(_cursorIndexOfMidNameDativ)) {
                                _tmpMidNameDativ = null;
                            } else {
                                _tmpMidNameDativ = __cursor.getString(_cursorIndexOfMidNameDativ);
                            }
                            final String _tmpEmail;
                            if (__cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = __cursor.getString(_cursorIndexOfEmail);
                            }
                            final String _tmpViber;
                            if (__cursor.isNull(_cursorIndexOfViber)) {
                                _tmpViber = null;
                            } else {
                                _tmpViber = __cursor.getString(_cursorIndexOfViber);
                            }
                            final String _tmpViberSubscribe;
                            if (__cursor.isNull(_cursorIndexOfViberSubscribe)) {
                                _tmpViberSubscribe = null;
                            } else {
                                _tmpViberSubscribe = __cursor.getString(_cursorIndexOfViberSubscribe);
                            }
                            final String _tmpWhatsapp;
                            if (__cursor.isNull(_cursorIndexOfWhatsapp)) {
                                _tmpWhatsapp = null;
                            } else {
                                _tmpWhatsapp = __cursor.getString(_cursorIndexOfWhatsapp);
                            }
                            final String _tmpFacebook;
                            if (__cursor.isNull(_cursorIndexOfFacebook)) {
                                _tmpFacebook = null;
                            } else {
                                _tmpFacebook = __cursor.getString(_cursorIndexOfFacebook);
                            }
                            final Integer _tmpNationalityId;
                            if (__cursor.isNull(_cursorIndexOfNationalityId)) {
                                _tmpNationalityId = null;
                            } else {
                                _tmpNationalityId = __cursor.getInt(_cursorIndexOfNationalityId);
                            }
                            final Long _tmpBirthPlaceId;
                            if (__cursor.isNull(_cursorIndexOfBirthPlaceId)) {
                                _tmpBirthPlaceId = null;
                            } else {
                                _tmpBirthPlaceId = __cursor.getLong(_cursorIndexOfBirthPlaceId);
                            }
                            final Float _tmpRegistryLatitude;
                            if (__cursor.isNull(_cursorIndexOfRegistryLatitude)) {
                                _tmpRegistryLatitude = null;
                            } else {
                                _tmpRegistryLatitude = __cursor.getFloat(_cursorIndexOfRegistryLatitude);
                            }
                            final Float _tmpRegistryLongitude;
                            if (__cursor.isNull(_cursorIndexOfRegistryLongitude)) {
                                _tmpRegistryLongitude = null;
                            } else {
                                _tmpRegistryLongitude = __cursor.getFloat(_cursorIndexOfRegistryLongitude);
                            }
                            final Voter.VotingMode _tmpVotingMode;
                            final String _tmpVotingModeString;
                            // The voting mode is read the same way, with no null check, before
                            // __VotingMode_stringToEnum converts it.
                            _tmpVotingModeString = __cursor.getString(_cursorIndexOfVotingMode);
                            _tmpVotingMode = __VotingMode_stringToEnum(_tmpVotingModeString);
                            final Long _tmpVotingUIK;
                            if (__cursor.isNull(_cursorIndexOfVotingUIK)) {
                                _tmpVotingUIK = null;
                            } else {
                                _tmpVotingUIK = __cursor.getLong(_cursorIndexOfVotingUIK);
                            }
                            final Long _tmpVotingModeLinkedToId;
                            if (__cursor.isNull(_cursorIndexOfVotingModeLinkedToId)) {
                                _tmpVotingModeLinkedToId = null;
                            } else {
                                _tmpVotingModeLinkedToId = __cursor.getLong(_cursorIndexOfVotingModeLinkedToId);
                            }
                            final Integer _tmpVotingModeHasNotLinkedByChange;
                            if (__cursor.isNull(_cursorIndexOfVotingModeHasNotLinkedByChange)) {
                                _tmpVotingModeHasNotLinkedByChange = null;
                            } else {
                                _tmpVotingModeHasNotLinkedByChange = __cursor.getInt(_cursorIndexOfVotingModeHasNotLinkedByChange);
                            }
                            final Boolean _tmpVotingModeHasNotLinkedByChangeFlag;
                            // This is a three-state flag. A null column stays null, 0 becomes
                            // false and any other value becomes true, so 1 and 2 both read as
                            // true.
                            if (_tmpVotingModeHasNotLinkedByChange == null) {
                                _tmpVotingModeHasNotLinkedByChangeFlag = null;
                            } else {
                                _tmpVotingModeHasNotLinkedByChangeFlag = _tmpVotingModeHasNotLinkedByChange != 0;
                            }
                            final String _tmpInformation;
                            if (__cursor.isNull(_cursorIndexOfInformation)) {
                                _tmpInformation = null;
                            } else {
                                _tmpInformation = __cursor.getString(_cursorIndexOfInformation);
                            }
                            final Long _tmpQuestionnaireId;
                            if (__cursor.isNull(_cursorIndexOfQuestionnaireId)) {
                                _tmpQuestionnaireId = null;
                            } else {
                                _tmpQuestionnaireId = __cursor.getLong(_cursorIndexOfQuestionnaireId);
                            }
                            final String _tmpExternalId;
                            if (__cursor.isNull(_cursorIndexOfExternalId)) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = __cursor.getString(_cursorIndexOfExternalId);
                            }
                            final String _tmpExternalOrigin;
                            if (__cursor.isNull(_cursorIndexOfExternalOrigin)) {
                                _tmpExternalOrigin = null;
                            } else {
                                _tmpExternalOrigin = __cursor.getString(_cursorIndexOfExternalOrigin);
                            }
                            final boolean _tmpDeleted;
                            final int _tmpDeletedInt;
                            // The deleted flag is a primitive. A stored 0 is false and any
                            // non-zero value, for example 5, is true.
                            _tmpDeletedInt = __cursor.getInt(_cursorIndexOfDeleted);
                            _tmpDeleted = _tmpDeletedInt != 0;
                            final long _tmpDeletedTimestamp;
                            // The deleted timestamp is read as a primitive long with no null
                            // check.
                            _tmpDeletedTimestamp = __cursor.getLong(_cursorIndexOfDeletedTimestamp);
                            final Voter.VoterStatus _tmpStatus;
                            final String _tmpStatusString;
                            if (__cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatusString = null;
                            } else {
                                _tmpStatusString = __cursor.getString(_cursorIndexOfStatus);
                            }
                            // The status string can be null here, and it goes to the converter
                            // either way.
                            _tmpStatus = __statusConverter.textToStatus(_tmpStatusString);
                            final String _tmpSecondNames;
                            if (__cursor.isNull(_cursorIndexOfSecondNames)) {
                                _tmpSecondNames = null;
                            } else {
                                _tmpSecondNames = __cursor.getString(_cursorIndexOfSecondNames);
                            }
                            final List<String> _tmpCems;
                            final String _tmpCemsString;
                            if (__cursor.isNull(_cursorIndexOfCems)) {
                                _tmpCemsString = null;
                            } else {
                                _tmpCemsString = __cursor.getString(_cursorIndexOfCems);
                            }
                            // A null cems column passes null to the converter, and the converter
                            // decides the resulting list.
                            _tmpCems = __listStringConverter.stringToList(_tmpCemsString);
                            final List _tmpRegions;
                            final String _tmpRegionsString;
                            if (__cursor.isNull(_cursorIndexOfRegions)) {
                                _tmpRegionsString = null;
                            } else {
                                _tmpRegionsString = __cursor.getString(_cursorIndexOfRegions);
                            }
                            // The regions column goes through the same string-list converter as
                            // cems.
                            _tmpRegions = __listStringConverter.stringToList(_tmpRegionsString);
                            final String _tmpVotingDate;
                            if (__cursor.isNull(_cursorIndexOfVotingDate)) {
                                _tmpVotingDate = null;
                            } else {
                                _tmpVotingDate = __cursor.getString(_cursorIndexOfVotingDate);
                            }
                            final Long _tmpFamilyId;
                            if (__cursor.isNull(_cursorIndexOfFamilyId)) {
                                _tmpFamilyId = null;
                            } else {
                                _tmpFamilyId = __cursor.getLong(_cursorIndexOfFamilyId);
                            }
                            final String _tmpFamilymemberId;
                            if (__cursor.isNull(_cursorIndexOfFamilymemberId)) {
                                _tmpFamilymemberId = null;
                            } else {
                                _tmpFamilymemberId = __cursor.getString(_cursorIndexOfFamilymemberId);
                            }
                            final Integer _tmpIsFamilyHead;
                            if (__cursor.isNull(_cursorIndexOfIsFamilyHead)) {
                                _tmpIsFamilyHead = null;
                            } else {
                                _tmpIsFamilyHead = __cursor.getInt(_cursorIndexOfIsFamilyHead);
                            }
                            final Boolean _tmpIsFamilyHeadFlag;
                            // Same three-state mapping as the voting mode flag: null stays null, 0
                            // is false, anything else is true.
                            if (_tmpIsFamilyHead == null) {
                                _tmpIsFamilyHeadFlag = null;
                            } else {
                                _tmpIsFamilyHeadFlag = _tmpIsFamilyHead != 0;
                            }
                            // The arguments follow the order of the Voter constructor. Adding or
                            // reordering a column means changing this call in step with the
                            // constructor.
                            _item = new Voter(_tmpId,_tmpVoteId,_tmpCategoryId,_tmpActivity,_tmpFirstName,_tmpSex,_tmpLastName,_tmpMidName,_tmpBirthDate,_tmpAddress,_tmpHomeNumber,_tmpDocumentType,_tmpDocumentNumber,_tmpFirstNameRodch,_tmpFirstNameDativ,_tmpLastNameRodch,_tmpLastNameDativ,_tmpMidNameRodch,_tmpMidNameDativ,_tmpEmail,_tmpViber,_tmpViberSubscribe,_tmpWhatsapp,_tmpFacebook,_tmpNationalityId,_tmpBirthPlaceId,_tmpRegistryLatitude,_tmpRegistryLongitude,_tmpVotingMode,_tmpVotingUIK,_tmpVotingModeLinkedToId,_tmpVotingModeHasNotLinkedByChangeFlag,_tmpInformation,_tmpQuestionnaireId,_tmpExternalId,_tmpExternalOrigin,_tmpDeleted,_tmpDeletedTimestamp,_tmpStatus,_tmpSecondNames,_tmpCems,_tmpRegions,_tmpVotingDate,_tmpFamilyId,_tmpFamilymemberId,_tmpIsFamilyHeadFlag);
                        }
                        final com.quadatro.core.data.model.surveySubjects.VoterChanges _tmpChanges;
                        // The lookup runs even when _item is null, keyed by whatever the vote id
                        // column holds. Rows with the same vote id get whatever the map holds for
                        // that id.
                        _tmpChanges = _collectionChanges.get(__cursor.getString(_cursorIndexOfVoteId));
                        final com.quadatro.core.data.model.VoterExt _item_1;
                        // One VoterExt is added for every row, including rows whose Voter is null.
                        // The result always has exactly as many entries as the cursor has rows.
                        _item_1 = new com.quadatro.core.data.model.VoterExt();
                        _item_1.voter = _item;
                        _item_1.setChanges(_tmpChanges);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path out of the block, including when a column
                    // lookup or a conversion throws.
                    __cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The bound query is released only here, not at the end of call(). call() can
                // therefore run again against the same query, and release happens whenever the
                // callable is garbage collected.
                __query.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, VoterExt> getVoterPagingSource() {
        // The paging query is acquired once per call of getVoterPagingSource and is shared by
        // every source the factory creates.
        final RoomSQLiteQuery __sql = AppUtils.createQuery(-779775762688975L, -779861662034895L, 0);
        return new VoterRowsOwner(this) {
            @Override
            public DataSource create() {
                // Each call of create() creates a new paging source over the same query.
                return new VoterExtPagingSource(this, __db, __sql, true, true, StringDecoder.decode(-734261994253263L), StringDecoder.decode(-734322123795407L));
            }
        };
    }

    // Maps the activity to the string stored in the database.
    public static String __VoterActivity_enumToString(VoterDaoImpl dao, final Voter.VoterActivity _enumVal) {
        // A null activity is stored as null, not as the UNDEFINED string.
        if (_enumVal == null) {
            return null;
        } else {
            switch (_enumVal) {
                // These strings are what the database holds. Rows already written with them are
                // read back through __VoterActivity_stringToEnum, so a string changed here no
                // longer matches rows stored earlier.
                case UNDEFINED:
                    return StringDecoder.decode(-822596586630095L);
                case WILL_VOTE:
                    return StringDecoder.decode(-822639536303055L);
                case WONT_VOTE:
                    return StringDecoder.decode(-822682485976015L);
                case HAVE_NOT_DECIDED:
                    return StringDecoder.decode(-822725435648975L);
                case LIKELY_TO_VOTE:
                    return StringDecoder.decode(-822798450093007L);
                case LIKELY_NOT_TO_VOTE:
                    return StringDecoder.decode(-822862874602447L);
                case DID_NOT_SAY:
                    return StringDecoder.decode(-822944478981071L);
                default:
                    // Reached only by an activity constant that has no case above. Adding a
                    // constant to the enum without a case here makes writing it throw.
                    throw new IllegalArgumentException(StringDecoder.decode(-822996018588623L) + _enumVal);
            }
        }
    }

    // Maps the voting mode to the string stored in the database.
    public static String __VotingMode_enumToString(VoterDaoImpl dao, final Voter.VotingMode _enumVal) {
        // A null voting mode is stored as null, not as the UNDEFINED string.
        if (_enumVal == null) {
            return null;
        } else {
            switch (_enumVal) {
                // Rows already stored with these strings are read back through
                // __VotingMode_stringToEnum, so these strings must stay stable.
                case UNDEFINED:
                    return StringDecoder.decode(-823215061920719L);
                case VOTES_AT_HOME:
                    return StringDecoder.decode(-823258011593679L);
                case PARTICIPATES_IN_REMOTE_VOTING:
                    return StringDecoder.decode(-823318141135823L);
                case MOBILE_VOTER:
                    return StringDecoder.decode(-823446990154703L);
                case VOTES_AT_UIK:
                    return StringDecoder.decode(-823502824729551L);
                case HAVE_NOT_DECIDED:
                    return StringDecoder.decode(-823558659304399L);
                case DID_NOT_SAY:
                    return StringDecoder.decode(-823631673748431L);
                default:
                    // Reached only by a voting mode constant that has no case above. Writing such
                    // a value throws instead of storing an unknown string.
                    throw new IllegalArgumentException(StringDecoder.decode(-823683213355983L) + _enumVal);
            }
        }
    }


    /*
     * Implements VoterDao directly over a RoomDatabase. Every method that touches the database uses
     * the same bracket: __db.assertNotSuspendingTransaction(), __db.assertNotMainThread() and __db.beginTransaction() before the work, __db.setTransactionSuccessful() only after the work
     * completes without throwing, and __db.endTransaction() in a finally block so it runs on every path. A new
     * method should keep that order.
     */
    /**
   * Used by columns 41 and 42 in getVoterById. Each call gets the raw column text, null included,
   * and returns the List that is passed to Voter.
   */

    /**
   * Turns stored answer text into a List<Answer>. In getAllVoterPolls it is also called on the
   * text of column 15, and that result is dropped.
   */


  /**
   * Receives the whole varargs array in updateVotersFromRequest.
   */


  /**
   * Returns the voter matching voterId with its VoterChanges attached, or null when the query
   * yields no row. Only the first row is turned into a result, but the key pass below still visits
   * every row.
   */
  @Override
  public VoterExt getVoterById(final long voterId) {
    final RoomSQLiteQuery _statement = SingleArgQuery.acquire(-794627759598543L, -794769493519311L, 1, 1, voterId);
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The cursor is opened inside the outer try, so __db.endTransaction() still runs if the query itself
      // throws.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each index is looked up once, before any row is read, and the row code below reads by
        // position only. A column added to or removed from the query needs its index, its read and
        // its constructor argument changed together.
        final int _cursorIndex1 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794911227440079L));
        final int _cursorIndex2 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794924112341967L));
        final int _cursorIndex3 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794958472080335L));
        final int _cursorIndex4 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795010011687887L));
        final int _cursorIndex5 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795048666393551L));
        final int _cursorIndex6 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795083026131919L));
        final int _cursorIndex7 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795108795935695L));
        final int _cursorIndex8 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795147450641359L));
        final int _cursorIndex9 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795190400314319L));
        final int _cursorIndex10 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795237644954575L));
        final int _cursorIndex11 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795267709725647L));
        final int _cursorIndex12 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795306364431311L));
        final int _cursorIndex13 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795323544300495L));
        final int _cursorIndex14 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795405148679119L));
        final int _cursorIndex15 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795491048025039L));
        final int _cursorIndex16 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795521112796111L));
        final int _cursorIndex17 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795576947370959L));
        final int _cursorIndex18 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795615602076623L));
        final int _cursorIndex19 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795645666847695L));
        final int _cursorIndex20 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795671436651471L));
        final int _cursorIndex21 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795692911487951L));
        final int _cursorIndex22 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795735861160911L));
        final int _cursorIndex23 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795813170572239L));
        final int _cursorIndex24 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795838940376015L));
        final int _cursorIndex25 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795864710179791L));
        final int _cursorIndex26 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795907659852751L));
        final int _cursorIndex27 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795954904493007L));
        final int _cursorIndex28 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796096638413775L));
        final int _cursorIndex29 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796195422661583L));
        final int _cursorIndex30 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796242667301839L));
        final int _cursorIndex31 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796289911942095L));
        final int _cursorIndex32 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796341451549647L));
        final int _cursorIndex33 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796367221353423L));
        final int _cursorIndex34 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796405876059087L));
        final int _cursorIndex35 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796453120699343L));
        final int _cursorIndex36 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796508955274191L));
        final int _cursorIndex37 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796569084816335L));
        final int _cursorIndex38 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796612034489295L));
        final int _cursorIndex39 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796633509325775L));
        final int _cursorIndex40 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796663574096847L));
        final int _cursorIndex41 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796723703638991L));
        final int _cursorIndex42 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796775243246543L));
        final int _cursorIndex43 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796839667755983L));
        final int _cursorIndex44 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796947041938383L));
        final int _cursorIndex45 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796989991611343L));
        final int _cursorIndex46 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-797045826186191L));
        // First pass: collect the key in column 2 of every row, each mapped to null, so
        // loadVoterChanges can fill every match in one call rather than once per row. Rows that
        // share a key collapse into one entry.
        final ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<String, VoterChanges>();
        while (_cursor.moveToNext()) {
          final String _key;
          _key = _cursor.getString(_cursorIndex2);
          _collectionChanges.put(_key, null);
        }
        // Rewinds after the key pass. The read below uses moveToFirst, so it starts at the first
        // row either way.
        _cursor.moveToPosition(-1);
        // This must run before the read below, which only looks keys up in the map and never loads
        // anything itself. Whatever loadVoterChanges leaves under a key, null included, is what
        // setChanges receives.
        loadVoterChanges(_collectionChanges);
        final VoterExt _result;
        // No row gives a null result, not an empty VoterExt.
        if (_cursor.moveToFirst()) {
          final Voter _tmpVoter;
          // A row whose columns are all null yields no Voter.
          if (!(_cursor.isNull(_cursorIndex1) && _cursor.isNull(_cursorIndex2) && _cursor.isNull(_cursorIndex3) && _cursor.isNull(_cursorIndex4) && _cursor.isNull(_cursorIndex5) && _cursor.isNull(_cursorIndex6) && _cursor.isNull(_cursorIndex7) && _cursor.isNull(_cursorIndex8) && _cursor.isNull(_cursorIndex9) && _cursor.isNull(_cursorIndex10) && _cursor.isNull(_cursorIndex11) && _cursor.isNull(_cursorIndex12) && _cursor.isNull(_cursorIndex13) && _cursor.isNull(_cursorIndex14) && _cursor.isNull(_cursorIndex15) && _cursor.isNull(_cursorIndex16) && _cursor.isNull(_cursorIndex17) && _cursor.isNull(_cursorIndex18) && _cursor.isNull(_cursorIndex19) && _cursor.isNull(_cursorIndex20) && _cursor.isNull(_cursorIndex21) && _cursor.isNull(_cursorIndex22) && _cursor.isNull(_cursorIndex23) && _cursor.isNull(_cursorIndex24) && _cursor.isNull(_cursorIndex25) && _cursor.isNull(_cursorIndex26) && _cursor.isNull(_cursorIndex27) && _cursor.isNull(_cursorIndex28) && _cursor.isNull(_cursorIndex29) && _cursor.isNull(_cursorIndex30) && _cursor.isNull(_cursorIndex31) && _cursor.isNull(_cursorIndex32) && _cursor.isNull(_cursorIndex33) && _cursor.isNull(_cursorIndex34) && _cursor.isNull(_cursorIndex35) && _cursor.isNull(_cursorIndex36) && _cursor.isNull(_cursorIndex37) && _cursor.isNull(_cursorIndex38) && _cursor.isNull(_cursorIndex39) && _cursor.isNull(_cursorIndex40) && _cursor.isNull(_cursorIndex41) && _cursor.isNull(_cursorIndex42) && _cursor.isNull(_cursorIndex43) && _cursor.isNull(_cursorIndex44) && _cursor.isNull(_cursorIndex45) && _cursor.isNull(_cursorIndex46))) {
            // Column 1 is read as a primitive long with no null check, unlike most columns below.
            final long _tmpValue1;
            _tmpValue1 = _cursor.getLong(_cursorIndex1);
            final String _tmpValue2;
            if (_cursor.isNull(_cursorIndex2)) {
              _tmpValue2 = null;
            } else {
              _tmpValue2 = _cursor.getString(_cursorIndex2);
            }
            final Long _tmpValue3;
            if (_cursor.isNull(_cursorIndex3)) {
              _tmpValue3 = null;
            } else {
              _tmpValue3 = _cursor.getLong(_cursorIndex3);
            }
            final Voter.VoterActivity _tmpActivity;
            // Columns 4 and 29 go straight to their parsers without an isNull check, so those
            // parsers decide what a NULL column becomes.
            _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndex4));
            final String _tmpValue5;
            if (_cursor.isNull(_cursorIndex5)) {
              _tmpValue5 = null;
            } else {
              _tmpValue5 = _cursor.getString(_cursorIndex5);
            }
            final Integer _tmpValue6;
            if (_cursor.isNull(_cursorIndex6)) {
              _tmpValue6 = null;
            } else {
              _tmpValue6 = _cursor.getInt(_cursorIndex6);
            }
            final String _tmpValue7;
            if (_cursor.isNull(_cursorIndex7)) {
              _tmpValue7 = null;
            } else {
              _tmpValue7 = _cursor.getString(_cursorIndex7);
            }
            final String _tmpValue8;
            if (_cursor.isNull(_cursorIndex8)) {
              _tmpValue8 = null;
            } else {
              _tmpValue8 = _cursor.getString(_cursorIndex8);
            }
            final String _tmpValue9;
            if (_cursor.isNull(_cursorIndex9)) {
              _tmpValue9 = null;
            } else {
              _tmpValue9 = _cursor.getString(_cursorIndex9);
            }
            final String _tmpValue10;
            if (_cursor.isNull(_cursorIndex10)) {
              _tmpValue10 = null;
            } else {
              _tmpValue10 = _cursor.getString(_cursorIndex10);
            }
            final String _tmpValue11;
            if (_cursor.isNull(_cursorIndex11)) {
              _tmpValue11 = null;
            } else {
              _tmpValue11 = _cursor.getString(_cursorIndex11);
            }
            final Integer _tmpValue12;
            if (_cursor.isNull(_cursorIndex12)) {
              _tmpValue12 = null;
            } else {
              _tmpValue12 = _cursor.getInt(_cursorIndex12);
            }
            final String _tmpValue13;
            if (_cursor.isNull(_cursorIndex13)) {
              _tmpValue13 = null;
            } else {
              _tmpValue13 = _cursor.getString(_cursorIndex13);
            }
            final String _tmpValue14;
            if (_cursor.isNull(_cursorIndex14)) {
              _tmpValue14 = null;
            } else {
              _tmpValue14 = _cursor.getString(_cursorIndex14);
            }
            final String _tmpValue15;
            if (_cursor.isNull(_cursorIndex15)) {
              _tmpValue15 = null;
            } else {
              _tmpValue15 = _cursor.getString(_cursorIndex15);
            }
            final String _tmpValue16;
            if (_cursor.isNull(_cursorIndex16)) {
              _tmpValue16 = null;
            } else {
              _tmpValue16 = _cursor.getString(_cursorIndex16);
            }
            final String _tmpValue17;
            if (_cursor.isNull(_cursorIndex17)) {
              _tmpValue17 = null;
            } else {
              _tmpValue17 = _cursor.getString(_cursorIndex17);
            }
            final String _tmpValue18;
            if (_cursor.isNull(_cursorIndex18)) {
              _tmpValue18 = null;
            } else {
              _tmpValue18 = _cursor.getString(_cursorIndex18);
            }
            final String _tmpValue19;
            if (_cursor.isNull(_cursorIndex19)) {
              _tmpValue19 = null;
            } else {
              _tmpValue19 = _cursor.getString(_cursorIndex19);
            }
            final String _tmpValue20;
            if (_cursor.isNull(_cursorIndex20)) {
              _tmpValue20 = null;
            } else {
              _tmpValue20 = _cursor.getString(_cursorIndex20);
            }
            final String _tmpValue21;
            if (_cursor.isNull(_cursorIndex21)) {
              _tmpValue21 = null;
            } else {
              _tmpValue21 = _cursor.getString(_cursorIndex21);
            }
            final String _tmpValue22;
            if (_cursor.isNull(_cursorIndex22)) {
              _tmpValue22 = null;
            } else {
              _tmpValue22 = _cursor.getString(_cursorIndex22);
            }
            final String _tmpValue23;
            if (_cursor.isNull(_cursorIndex23)) {
              _tmpValue23 = null;
            } else {
              _tmpValue23 = _cursor.getString(_cursorIndex23);
            }
            final String _tmpValue24;
            if (_cursor.isNull(_cursorIndex24)) {
              _tmpValue24 = null;
            } else {
              _tmpValue24 = _cursor.getString(_cursorIndex24);
            }
            final Integer _tmpValue25;
            if (_cursor.isNull(_cursorIndex25)) {
              _tmpValue25 = null;
            } else {
              _tmpValue25 = _cursor.getInt(_cursorIndex25);
            }
            final Long _tmpValue26;
            if (_cursor.isNull(_cursorIndex26)) {
              _tmpValue26 = null;
            } else {
              _tmpValue26 = _cursor.getLong(_cursorIndex26);
            }
            final Float _tmpValue27;
            if (_cursor.isNull(_cursorIndex27)) {
              _tmpValue27 = null;
            } else {
              _tmpValue27 = _cursor.getFloat(_cursorIndex27);
            }
            final Float _tmpValue28;
            if (_cursor.isNull(_cursorIndex28)) {
              _tmpValue28 = null;
            } else {
              _tmpValue28 = _cursor.getFloat(_cursorIndex28);
            }
            final Voter.VotingMode _tmpVotingMode;
            _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndex29));
            final Long _tmpValue30;
            if (_cursor.isNull(_cursorIndex30)) {
              _tmpValue30 = null;
            } else {
              _tmpValue30 = _cursor.getLong(_cursorIndex30);
            }
            final Long _tmpValue31;
            if (_cursor.isNull(_cursorIndex31)) {
              _tmpValue31 = null;
            } else {
              _tmpValue31 = _cursor.getLong(_cursorIndex31);
            }
            final Integer _tmpValue32;
            if (_cursor.isNull(_cursorIndex32)) {
              _tmpValue32 = null;
            } else {
              _tmpValue32 = _cursor.getInt(_cursorIndex32);
            }
            // Integer flag columns map three ways: NULL stays null, 0 becomes false, and any other
            // value becomes true, so 2 gives true.
            final Boolean _tmpBoolean32;
            if (_tmpValue32 == null) {
              _tmpBoolean32 = null;
            } else {
              _tmpBoolean32 = _tmpValue32 != 0;
            }
            final String _tmpValue33;
            if (_cursor.isNull(_cursorIndex33)) {
              _tmpValue33 = null;
            } else {
              _tmpValue33 = _cursor.getString(_cursorIndex33);
            }
            final Long _tmpValue34;
            if (_cursor.isNull(_cursorIndex34)) {
              _tmpValue34 = null;
            } else {
              _tmpValue34 = _cursor.getLong(_cursorIndex34);
            }
            final String _tmpValue35;
            if (_cursor.isNull(_cursorIndex35)) {
              _tmpValue35 = null;
            } else {
              _tmpValue35 = _cursor.getString(_cursorIndex35);
            }
            final String _tmpValue36;
            if (_cursor.isNull(_cursorIndex36)) {
              _tmpValue36 = null;
            } else {
              _tmpValue36 = _cursor.getString(_cursorIndex36);
            }
            // Column 37 is a non-nullable flag read with no null check. Any nonzero value, such as
            // -1, gives true.
            final boolean _tmpValue37;
            _tmpValue37 = _cursor.getInt(_cursorIndex37) != 0;
            // Column 38 is a primitive long with no null check.
            final long _tmpValue38;
            _tmpValue38 = _cursor.getLong(_cursorIndex38);
            final String _tmpValue39;
            if (_cursor.isNull(_cursorIndex39)) {
              _tmpValue39 = null;
            } else {
              _tmpValue39 = _cursor.getString(_cursorIndex39);
            }
            final Voter.VoterStatus _tmpStatus;
            // The converter receives null when column 39 is NULL.
            _tmpStatus = statusConverter.textToStatus(_tmpValue39);
            final String _tmpValue40;
            if (_cursor.isNull(_cursorIndex40)) {
              _tmpValue40 = null;
            } else {
              _tmpValue40 = _cursor.getString(_cursorIndex40);
            }
            final String _tmpValue41;
            if (_cursor.isNull(_cursorIndex41)) {
              _tmpValue41 = null;
            } else {
              _tmpValue41 = _cursor.getString(_cursorIndex41);
            }
            final List _tmpList41;
            _tmpList41 = listConverter.stringToList(_tmpValue41);
            final String _tmpValue42;
            if (_cursor.isNull(_cursorIndex42)) {
              _tmpValue42 = null;
            } else {
              _tmpValue42 = _cursor.getString(_cursorIndex42);
            }
            final List _tmpList42;
            _tmpList42 = listConverter.stringToList(_tmpValue42);
            final String _tmpValue43;
            if (_cursor.isNull(_cursorIndex43)) {
              _tmpValue43 = null;
            } else {
              _tmpValue43 = _cursor.getString(_cursorIndex43);
            }
            final Long _tmpValue44;
            if (_cursor.isNull(_cursorIndex44)) {
              _tmpValue44 = null;
            } else {
              _tmpValue44 = _cursor.getLong(_cursorIndex44);
            }
            final String _tmpValue45;
            if (_cursor.isNull(_cursorIndex45)) {
              _tmpValue45 = null;
            } else {
              _tmpValue45 = _cursor.getString(_cursorIndex45);
            }
            final Integer _tmpValue46;
            if (_cursor.isNull(_cursorIndex46)) {
              _tmpValue46 = null;
            } else {
              _tmpValue46 = _cursor.getInt(_cursorIndex46);
            }
            final Boolean _tmpBoolean46;
            if (_tmpValue46 == null) {
              _tmpBoolean46 = null;
            } else {
              _tmpBoolean46 = _tmpValue46 != 0;
            }
            // Argument order must match the Voter constructor exactly. Many neighbouring arguments
            // share a type, so swapping two String or Long columns would still compile and store
            // values in the wrong fields.
            _tmpVoter = new Voter(_tmpValue1,_tmpValue2,_tmpValue3,_tmpActivity,_tmpValue5,_tmpValue6,_tmpValue7,_tmpValue8,_tmpValue9,_tmpValue10,_tmpValue11,_tmpValue12,_tmpValue13,_tmpValue14,_tmpValue15,_tmpValue16,_tmpValue17,_tmpValue18,_tmpValue19,_tmpValue20,_tmpValue21,_tmpValue22,_tmpValue23,_tmpValue24,_tmpValue25,_tmpValue26,_tmpValue27,_tmpValue28,_tmpVotingMode,_tmpValue30,_tmpValue31,_tmpBoolean32,_tmpValue33,_tmpValue34,_tmpValue35,_tmpValue36,_tmpValue37,_tmpValue38,_tmpStatus,_tmpValue40,_tmpList41,_tmpList42,_tmpValue43,_tmpValue44,_tmpValue45,_tmpBoolean46);
          } else {
            _tmpVoter = null;
          }
          final VoterChanges _tmpChanges_2;
          final String _tmpKey_1;
          // The key is read again from the current row. It must come from the same column 2 used
          // to fill the map, or the lookup misses.
          _tmpKey_1 = _cursor.getString(_cursorIndex2);
          _tmpChanges_2 = _collectionChanges.get(_tmpKey_1);
          // A VoterExt is built even when _tmpVoter is null, so an all-NULL row still yields a
          // result carrying only its changes.
          _result = new VoterExt();
          _result.voter = _tmpVoter;
          _result.setChanges(_tmpChanges_2);
        } else {
          _result = null;
        }
        // This is reached only when reading and mapping finished without an exception.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement is released, on success and failure alike.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the voters whose ids are in the list, using one statement. A null list throws at
   * ids.size() before anything is compiled. Null elements are bound as SQL NULL.
   */
  @Override
  public void deleteVotersByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-822270169115599L));
    // One placeholder is added per element, so the SQL text depends on the list size and is
    // compiled on every call. For example, 3 ids give 3 placeholders, bound at indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decode(-822407608069071L));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indexes are 1-based.
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Compiling and binding happen before the bracket opens, so a failure there throws before
    // __db.assertNotMainThread() and never reaches the finally below.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one VoterPollExt per row, each with its VoterPollChanges attached. An empty result
   * gives an empty list, never null.
   */
  @Override
  public List<VoterPollExt> getAllVoterPolls() {
    final RoomSQLiteQuery _statement = NoArgQuery.acquire(-791810261052367L, -792205398043599L, 0);
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndex1 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792600535034831L));
        final int _cursorIndex2 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792613419936719L));
        final int _cursorIndex3 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792647779675087L));
        final int _cursorIndex4 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792677844446159L));
        final int _cursorIndex5 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792712204184527L));
        final int _cursorIndex6 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792737973988303L));
        final int _cursorIndex7 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792879707909071L));
        final int _cursorIndex8 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792978492156879L));
        final int _cursorIndex9 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793012851895247L));
        final int _cursorIndex10 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793051506600911L));
        final int _cursorIndex11 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793098751241167L));
        final int _cursorIndex12 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793184650587087L));
        final int _cursorIndex13 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793197535488975L));
        final int _cursorIndex14 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793231895227343L));
        final int _cursorIndex15 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793261959998415L));
        final int _cursorIndex16 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793296319736783L));
        final int _cursorIndex17 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793322089540559L));
        final int _cursorIndex18 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793463823461327L));
        final int _cursorIndex19 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793562607709135L));
        final int _cursorIndex20 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793596967447503L));
        final int _cursorIndex21 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793635622153167L));
        final int _cursorIndex22 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793682866793423L));
        // First pass: key every row by the long in column 1, each mapped to null, so
        // loadVoterPollChanges fills all of them in one call.
        final LongSparseArray<VoterPollChanges> _collectionChanges = new LongSparseArray<VoterPollChanges>(10);
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndex1);
          _collectionChanges.put(_tmpKey, null);
        }
        // This rewind is required here. The loop below uses moveToNext, which would return false
        // at once if the cursor were left past the last row, and the list would come back empty.
        _cursor.moveToPosition(-1);
        // Must run before the second loop, which only looks keys up and never loads anything.
        loadVoterPollChanges(_collectionChanges);
        // Sized from getCount, the number of rows the query returned.
        final List<VoterPollExt> _result = new ArrayList<VoterPollExt>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final VoterPollExt _item;
          final VoterPoll _tmpVoterPoll;
          // A row whose 22 columns are all NULL still produces an item, with voterPoll set to
          // null.
          if (!(_cursor.isNull(_cursorIndex1) && _cursor.isNull(_cursorIndex2) && _cursor.isNull(_cursorIndex3) && _cursor.isNull(_cursorIndex4) && _cursor.isNull(_cursorIndex5) && _cursor.isNull(_cursorIndex6) && _cursor.isNull(_cursorIndex7) && _cursor.isNull(_cursorIndex8) && _cursor.isNull(_cursorIndex9) && _cursor.isNull(_cursorIndex10) && _cursor.isNull(_cursorIndex11) && _cursor.isNull(_cursorIndex12) && _cursor.isNull(_cursorIndex13) && _cursor.isNull(_cursorIndex14) && _cursor.isNull(_cursorIndex15) && _cursor.isNull(_cursorIndex16) && _cursor.isNull(_cursorIndex17) && _cursor.isNull(_cursorIndex18) && _cursor.isNull(_cursorIndex19) && _cursor.isNull(_cursorIndex20) && _cursor.isNull(_cursorIndex21) && _cursor.isNull(_cursorIndex22))) {
            final long _tmpValue1;
            // Columns 1 to 3 are primitive longs read with no null check.
            _tmpValue1 = _cursor.getLong(_cursorIndex1);
            final long _tmpValue2;
            _tmpValue2 = _cursor.getLong(_cursorIndex2);
            final long _tmpValue3;
            _tmpValue3 = _cursor.getLong(_cursorIndex3);
            final List<Answer> _tmpAnswers;
            final String _tmpValue4;
            if (_cursor.isNull(_cursorIndex4)) {
              _tmpValue4 = null;
            } else {
              _tmpValue4 = _cursor.getString(_cursorIndex4);
            }
            // The converter receives null when column 4 is NULL.
            _tmpAnswers = answerConverter.deserialize(_tmpValue4);
            final Integer _tmpValue5;
            if (_cursor.isNull(_cursorIndex5)) {
              _tmpValue5 = null;
            } else {
              _tmpValue5 = _cursor.getInt(_cursorIndex5);
            }
            final Float _tmpValue6;
            if (_cursor.isNull(_cursorIndex6)) {
              _tmpValue6 = null;
            } else {
              _tmpValue6 = _cursor.getFloat(_cursorIndex6);
            }
            final Float _tmpValue7;
            if (_cursor.isNull(_cursorIndex7)) {
              _tmpValue7 = null;
            } else {
              _tmpValue7 = _cursor.getFloat(_cursorIndex7);
            }
            final String _tmpValue8;
            if (_cursor.isNull(_cursorIndex8)) {
              _tmpValue8 = null;
            } else {
              _tmpValue8 = _cursor.getString(_cursorIndex8);
            }
            final Voter.VoterActivity _tmpActivity;
            // As in getVoterById, columns 9 and 10 go to their parsers without an isNull check.
            _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndex9));
            final Voter.VotingMode _tmpVotingMode;
            _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndex10));
            final String _tmpValue11;
            if (_cursor.isNull(_cursorIndex11)) {
              _tmpValue11 = null;
            } else {
              _tmpValue11 = _cursor.getString(_cursorIndex11);
            }
            // The remaining columns are read and converted but not passed to the VoterPoll constructor.
            _cursor.getLong(_cursorIndex12);
            _cursor.getLong(_cursorIndex13);
            _cursor.getLong(_cursorIndex14);
            final String _tmpValue15;
            if (_cursor.isNull(_cursorIndex15)) {
              _tmpValue15 = null;
            } else {
              _tmpValue15 = _cursor.getString(_cursorIndex15);
            }
            answerConverter.deserialize(_tmpValue15);
            if (!_cursor.isNull(_cursorIndex16)) {
              _cursor.getInt(_cursorIndex16);
            }
            if (!_cursor.isNull(_cursorIndex17)) {
              _cursor.getFloat(_cursorIndex17);
            }
            if (!_cursor.isNull(_cursorIndex18)) {
              _cursor.getFloat(_cursorIndex18);
            }
            if (!_cursor.isNull(_cursorIndex19)) {
              _cursor.getString(_cursorIndex19);
            }
            parseVoterActivity(_cursor.getString(_cursorIndex20));
            parseVotingMode(_cursor.getString(_cursorIndex21));
            if (!_cursor.isNull(_cursorIndex22)) {
              _cursor.getString(_cursorIndex22);
            }
            // Argument order must match the VoterPoll constructor. Neighbouring Long and Float
            // arguments would still compile if swapped.
            _tmpVoterPoll = new VoterPoll(_tmpValue1,_tmpValue2,_tmpValue3,_tmpAnswers,_tmpValue5,_tmpValue6,_tmpValue7,_tmpValue8,_tmpActivity,_tmpVotingMode,_tmpValue11);
          } else {
            _tmpVoterPoll = null;
          }
          final long _tmpKey_1;
          // Uses the same column 1 as the first pass. Rows that share an id get the same
          // VoterPollChanges reference.
          _tmpKey_1 = _cursor.getLong(_cursorIndex1);
          final VoterPollChanges _tmpChanges_2;
          _tmpChanges_2 = _collectionChanges.get(_tmpKey_1);
          _item = new VoterPollExt();
          _item.voterPoll = _tmpVoterPoll;
          _item.setChanges(_tmpChanges_2);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Passes every element of voterData to requestMemberUpdateAdapter inside one bracket. If the
   * call throws, __db.setTransactionSuccessful() is skipped and only __db.endTransaction() runs.
   */
  @Override
  public void updateVotersFromRequest(final VoterUpdateObjectByRequestMember... voterData) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      requestMemberUpdateAdapter.handleMultiple(voterData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


    /*
     * Every method here follows one pattern: database.assertNotMainThread() and database.beginTransaction() before the work,
     * database.setTransactionSuccessful() only after the work succeeds, and database.endTransaction() in a finally block. Reads load
     * related changes in a separate pass keyed by a column value.
     */
    /**
     * The status column (column39) of a voter is converted through this field.
     */

    /**
     * Both list columns of a voter (41 and 42) are converted through this field.
     */

    /**
     * The answers column of a voter poll is converted from its string form here.
     */

    public final androidx.room.EntityDeletionOrUpdateAdapter<VoterPoll> voterPollDeletionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<VoterChanges> voterChangesUpdateAdapter;

    @Override
    public List<VoterPollExt> getVoterPollsByVoterId(long id) {
        // The single argument slot is bound to the voter id. This query is created per call and is
        // released in the finally below.
        RoomSQLiteQuery query = BoundQueryFactory.acquireBound(-817193517771727L, -817373906398159L, 1, 1, id);
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        ArrayList<VoterPollExt> list;
        try {
            Cursor cursor = DBUtil.query(database, query, true, null);
            try {
                int column1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817554295024591L));
                int column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817567179926479L));
                int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817601539664847L));
                int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817631604435919L));
                int column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817665964174287L));
                int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817691733978063L));
                int column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817833467898831L));
                int column8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817932252146639L));
                int column9 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817966611885007L));
                int column10 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-818005266590671L));
                int column11 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-818052511230927L));
                // Collect the keys first so the related changes can be loaded in one pass
                LongSparseArray<VoterPollChanges> pollChanges = new LongSparseArray<>(10);
                while (cursor.moveToNext()) {
                    // Each key is stored with a null value, so duplicate column1 values collapse
                    // into a single entry. The map then goes to fetchVoterPollChanges before the
                    // second pass reads it.
                    pollChanges.put(cursor.getLong(column1), null);
                }
                // Rewinding to before the first row is required because the key pass left the
                // cursor past the last row. Without it the second loop would build nothing and the
                // method would return an empty list.
                cursor.moveToPosition(-1);
                fetchVoterPollChanges(pollChanges);
                // The capacity is the row count, because every row adds exactly one VoterPollExt,
                // including rows whose poll is null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    VoterPoll poll;
                    // A poll is set to null only when all eleven mapped columns are null in the
                    // row. Such a row still yields a VoterPollExt, with a null voterPoll and
                    // whatever changes are stored under its column1 key.
                    if (cursor.isNull(column1) && cursor.isNull(column2) && cursor.isNull(column3) && cursor.isNull(column4)
                            && cursor.isNull(column5) && cursor.isNull(column6) && cursor.isNull(column7) && cursor.isNull(column8)
                            && cursor.isNull(column9) && (cursor.isNull(column10) && cursor.isNull(column11))) {
                        poll = null;
                    } else {
                        // The first three columns are read as primitive longs with no null check.
                        // Only the later columns keep null as null.
                        long l3 = cursor.getLong(column1);
                        long l4 = cursor.getLong(column2);
                        long l5 = cursor.getLong(column3);
                        String s1;
                        if (cursor.isNull(column4)) {
                            s1 = null;
                        } else {
                            s1 = cursor.getString(column4);
                        }
                        // A null answers column is handed to the converter as null. It is not
                        // skipped here.
                        List<Answer> answers = answerConverter.deserialize(s1);
                        Integer integer = cursor.isNull(column5) ? null : Integer.valueOf(cursor.getInt(column5));
                        Float f1 = cursor.isNull(column6) ? null : Float.valueOf(cursor.getFloat(column6));
                        Float f2 = cursor.isNull(column7) ? null : Float.valueOf(cursor.getFloat(column7));
                        String s2 = cursor.isNull(column8) ? null : cursor.getString(column8);
                        // Columns nine and ten are passed straight from getString with no null
                        // check. The converters decide what a null column becomes.
                        Voter.VoterActivity activity = stringToVoterActivity(cursor.getString(column9));
                        Voter.VotingMode mode = stringToVotingMode(cursor.getString(column10));
                        String s3 = cursor.isNull(column11) ? null : cursor.getString(column11);
                        // The arguments are matched to the constructor by position only. Swapping
                        // two values of the same type, such as f1 and f2, would still compile.
                        poll = new VoterPoll(l3, l4, l5, answers, integer, f1, f2, s2, activity, mode, s3);
                    }
                    // The lookup key is the column1 value, the same one stored in the first pass.
                    // So every row finds its key in the map, though the value there may still be
                    // null.
                    VoterPollChanges changes = pollChanges.get(cursor.getLong(column1));
                    VoterPollExt ext = new VoterPollExt();
                    ext.voterPoll = poll;
                    // The changes may be null, either for a key with no stored value or for an
                    // all-null row. setChanges receives it as it is.
                    ext.setChanges(changes);
                    list.add(ext);
                }
                // This call is reached only if every row was read without an exception.
                // database.endTransaction() in the outer finally runs on every exit path, including a thrown
                // one.
                database.setTransactionSuccessful();
            } finally {
                // The cursor is closed and the query released in the inner finally, before the
                // outer database.endTransaction(). This one-shot query is not used again after the method
                // returns.
                cursor.close();
                query.release();
            }
        } finally {
            database.endTransaction();
        }
        return list;
    }

    /**
     * The update goes through the same assertNotMainThread(), beginTransaction(), try, endTransaction() sequence as the reads. database.setTransactionSuccessful() is
     * skipped if the adapter throws, while endTransaction() still runs.
     */
    public void updateVoterChanges(VoterChanges changes) {
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            voterChangesUpdateAdapter.handle(changes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public io.reactivex.Flowable<List<VoterExt>> observeAllVoters() {
        // The query takes no arguments and is acquired once, outside the Callable. Every call() of
        // the callable reads through this same instance.
        RoomSQLiteQuery query = QueryFactory.acquire(-779518064651215L, -779603963997135L, 0);
        return androidx.room.RxRoom.createFlowable(database, true, new String[]{StringDecoder.decode(-779689863343055L), StringDecoder.decode(-779749992885199L)},
                new Callable() {
            @Override
            public Object call() throws Exception {
                // Each call() follows the same assertNotMainThread(), beginTransaction(), try, endTransaction() sequence as the one-shot
                // methods. Each emission therefore reads its rows inside its own pair of calls.
                RoomDatabase db = VoterDaoImpl.this.database;
                db.assertNotMainThread();
                db.beginTransaction();
                ArrayList list;
                try {
                    Cursor cursor = DBUtil.query(VoterDaoImpl.this.database, query, true, null);
                    try {
                        int column1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-729898307480527L));
                        int column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-729911192382415L));
                        int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-729945552120783L));
                        int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-729997091728335L));
                        int column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730035746433999L));
                        int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730070106172367L));
                        int column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730095875976143L));
                        int column8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730134530681807L));
                        int column9 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730177480354767L));
                        int column10 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730224724995023L));
                        int column11 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730254789766095L));
                        int column12 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730293444471759L));
                        int column13 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730310624340943L));
                        int column14 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730392228719567L));
                        int column15 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730478128065487L));
                        int column16 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730508192836559L));
                        int column17 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730564027411407L));
                        int column18 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730602682117071L));
                        int column19 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730632746888143L));
                        int column20 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730658516691919L));
                        int column21 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730679991528399L));
                        int column22 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730722941201359L));
                        int column23 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730800250612687L));
                        int column24 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730826020416463L));
                        int column25 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730851790220239L));
                        int column26 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730894739893199L));
                        int column27 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730941984533455L));
                        int column28 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731083718454223L));
                        int column29 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731182502702031L));
                        int column30 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731229747342287L));
                        int column31 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731276991982543L));
                        int column32 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731328531590095L));
                        int column33 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731354301393871L));
                        int column34 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731392956099535L));
                        int column35 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731440200739791L));
                        int column36 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731496035314639L));
                        int column37 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731556164856783L));
                        int column38 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731599114529743L));
                        int column39 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731620589366223L));
                        int column40 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731650654137295L));
                        int column41 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731710783679439L));
                        int column42 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731762323286991L));
                        int column43 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731826747796431L));
                        int column44 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731934121978831L));
                        int column45 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731977071651791L));
                        int column46 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-732032906226639L));
                        // Collect the keys first so the related changes can be loaded in one pass
                        ArrayMap<String, VoterChanges> voterChanges = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            // Each key is stored with a null value, so duplicate column2 values
                            // collapse into a single entry. A null column2 is also stored as a
                            // key.
                            voterChanges.put(cursor.getString(column2), null);
                        }
                        // Rewinding to before the first row is required because the key pass left
                        // the cursor past the last row. Without it every emission would be an
                        // empty list.
                        cursor.moveToPosition(-1);
                        VoterDaoImpl.this.fetchVoterChanges(voterChanges);
                        // The capacity is the row count, because every row adds exactly one
                        // VoterExt, including rows whose voter is null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Voter voter;
                            // A voter is set to null only when all forty-six mapped columns are
                            // null. The row still adds a VoterExt with a null voter, so the list
                            // keeps one entry per cursor row.
                            if (cursor.isNull(column1) && cursor.isNull(column2) && cursor.isNull(column3) && cursor.isNull(column4)
                                    && cursor.isNull(column5) && cursor.isNull(column6) && cursor.isNull(column7) && cursor.isNull(column8)
                                    && cursor.isNull(column9) && cursor.isNull(column10) && cursor.isNull(column11)
                                    && (cursor.isNull(column12) && (cursor.isNull(column13) && (cursor.isNull(column14)
                                    && (cursor.isNull(column15) && (cursor.isNull(column16) && (cursor.isNull(column17)
                                    && (cursor.isNull(column18) && (cursor.isNull(column19) && (cursor.isNull(column20)
                                    && (cursor.isNull(column21) && (cursor.isNull(column22) && (cursor.isNull(column23)
                                    && (cursor.isNull(column24) && (cursor.isNull(column25) && (cursor.isNull(column26)
                                    && (cursor.isNull(column27) && (cursor.isNull(column28) && (cursor.isNull(column29)
                                    && (cursor.isNull(column30) && (cursor.isNull(column31) && (cursor.isNull(column32)
                                    && (cursor.isNull(column33) && (cursor.isNull(column34) && (cursor.isNull(column35)
                                    && (cursor.isNull(column36) && (cursor.isNull(column37) && (cursor.isNull(column38)
                                    && (cursor.isNull(column39) && (cursor.isNull(column40) && (cursor.isNull(column41)
                                    && (cursor.isNull(column42) && (cursor.isNull(column43)
                                    && (cursor.isNull(column44) && (cursor.isNull(column45) && cursor.isNull(column46)))))))))))))))))))))))))))))))))))) {
                                voter = null;
                            } else {
                                long l2 = cursor.getLong(column1);
                                String s1 = cursor.isNull(column2) ? null : cursor.getString(column2);
                                Long l3;
                                if (cursor.isNull(column3)) {
                                    l3 = null;
                                } else {
                                    l3 = cursor.getLong(column3);
                                }
                                // The activity and mode columns are passed straight from getString
                                // with no null check. The converter methods receive whatever the
                                // cursor returns.
                                Voter.VoterActivity activity = VoterDaoImpl.this.stringToVoterActivity(cursor.getString(column4));
                                String s2 = cursor.isNull(column5) ? null : cursor.getString(column5);
                                Integer integer = cursor.isNull(column6) ? null : Integer.valueOf(cursor.getInt(column6));
                                String s3 = cursor.isNull(column7) ? null : cursor.getString(column7);
                                String s4 = cursor.isNull(column8) ? null : cursor.getString(column8);
                                String s5 = cursor.isNull(column9) ? null : cursor.getString(column9);
                                String s6 = cursor.isNull(column10) ? null : cursor.getString(column10);
                                String s7 = cursor.isNull(column11) ? null : cursor.getString(column11);
                                Integer integer1 = cursor.isNull(column12) ? null : Integer.valueOf(cursor.getInt(column12));
                                String s8;
                                if (cursor.isNull(column13)) {
                                    s8 = null;
                                } else {
                                    s8 = cursor.getString(column13);
                                }
                                String s9;
                                if (cursor.isNull(column14)) {
                                    s9 = null;
                                } else {
                                    s9 = cursor.getString(column14);
                                }
                                String s10;
                                if (cursor.isNull(column15)) {
                                    s10 = null;
                                } else {
                                    s10 = cursor.getString(column15);
                                }
                                String s11;
                                if (cursor.isNull(column16)) {
                                    s11 = null;
                                } else {
                                    s11 = cursor.getString(column16);
                                }
                                String s12;
                                if (cursor.isNull(column17)) {
                                    s12 = null;
                                } else {
                                    s12 = cursor.getString(column17);
                                }
                                String s13;
                                if (cursor.isNull(column18)) {
                                    s13 = null;
                                } else {
                                    s13 = cursor.getString(column18);
                                }
                                String s14;
                                if (cursor.isNull(column19)) {
                                    s14 = null;
                                } else {
                                    s14 = cursor.getString(column19);
                                }
                                String s15;
                                if (cursor.isNull(column20)) {
                                    s15 = null;
                                } else {
                                    s15 = cursor.getString(column20);
                                }
                                String s16;
                                if (cursor.isNull(column21)) {
                                    s16 = null;
                                } else {
                                    s16 = cursor.getString(column21);
                                }
                                String s17;
                                if (cursor.isNull(column22)) {
                                    s17 = null;
                                } else {
                                    s17 = cursor.getString(column22);
                                }
                                String s18;
                                if (cursor.isNull(column23)) {
                                    s18 = null;
                                } else {
                                    s18 = cursor.getString(column23);
                                }
                                String s19;
                                if (cursor.isNull(column24)) {
                                    s19 = null;
                                } else {
                                    s19 = cursor.getString(column24);
                                }
                                Integer integer2;
                                if (cursor.isNull(column25)) {
                                    integer2 = null;
                                } else {
                                    integer2 = cursor.getInt(column25);
                                }
                                Long l4;
                                if (cursor.isNull(column26)) {
                                    l4 = null;
                                } else {
                                    l4 = cursor.getLong(column26);
                                }
                                Float f1;
                                if (cursor.isNull(column27)) {
                                    f1 = null;
                                } else {
                                    f1 = cursor.getFloat(column27);
                                }
                                Float f2;
                                if (cursor.isNull(column28)) {
                                    f2 = null;
                                } else {
                                    f2 = cursor.getFloat(column28);
                                }
                                Voter.VotingMode mode = VoterDaoImpl.this.stringToVotingMode(cursor.getString(column29));
                                Long l5;
                                if (cursor.isNull(column30)) {
                                    l5 = null;
                                } else {
                                    l5 = cursor.getLong(column30);
                                }
                                Long l6;
                                if (cursor.isNull(column31)) {
                                    l6 = null;
                                } else {
                                    l6 = cursor.getLong(column31);
                                }
                                Integer integer3;
                                if (cursor.isNull(column32)) {
                                    integer3 = null;
                                } else {
                                    integer3 = cursor.getInt(column32);
                                }
                                // nonZero is declared inside the per-row branch, so it starts
                                // false for every voter. It only feeds optionalFlag2 and is not
                                // linked to optionalFlag.
                                boolean nonZero = false;
                                Boolean optionalFlag;
                                if (integer3 == null) {
                                    optionalFlag = null;
                                } else {
                                    // A nullable integer column maps to a three-state Boolean:
                                    // null stays null, 0 becomes false, and any other value, such
                                    // as 1, 2 or -1, becomes true.
                                    optionalFlag = integer3.intValue() != 0;
                                }
                                String s20;
                                if (cursor.isNull(column33)) {
                                    s20 = null;
                                } else {
                                    s20 = cursor.getString(column33);
                                }
                                Long l7;
                                if (cursor.isNull(column34)) {
                                    l7 = null;
                                } else {
                                    l7 = cursor.getLong(column34);
                                }
                                String s21;
                                if (cursor.isNull(column35)) {
                                    s21 = null;
                                } else {
                                    s21 = cursor.getString(column35);
                                }
                                String s22;
                                if (cursor.isNull(column36)) {
                                    s22 = null;
                                } else {
                                    s22 = cursor.getString(column36);
                                }
                                boolean flag;
                                // Column37 is read with no null check, so the flag is a primitive.
                                // Any non-zero value gives true.
                                if (cursor.getInt(column37) != 0) {
                                    flag = true;
                                } else {
                                    flag = false;
                                }
                                // Column38 is read as a primitive long with no null check, unlike
                                // the nullable Long columns around it.
                                long l8 = cursor.getLong(column38);
                                String s23;
                                if (cursor.isNull(column39)) {
                                    s23 = null;
                                } else {
                                    s23 = cursor.getString(column39);
                                }
                                // A null column39 reaches the status converter as null. It is not
                                // skipped here.
                                Voter.VoterStatus status = VoterDaoImpl.this.statusConverter.textToStatus(s23);
                                String s24;
                                if (cursor.isNull(column40)) {
                                    s24 = null;
                                } else {
                                    s24 = cursor.getString(column40);
                                }
                                String s25;
                                if (cursor.isNull(column41)) {
                                    s25 = null;
                                } else {
                                    s25 = cursor.getString(column41);
                                }
                                // Both list columns, 41 and 42, go through the same listConverter.
                                // A null column is handed over as null rather than treated as an
                                // empty string.
                                List list1 = VoterDaoImpl.this.listConverter.stringToList(s25);
                                String s26;
                                if (cursor.isNull(column42)) {
                                    s26 = null;
                                } else {
                                    s26 = cursor.getString(column42);
                                }
                                List list2 = VoterDaoImpl.this.listConverter.stringToList(s26);
                                String s27;
                                if (cursor.isNull(column43)) {
                                    s27 = null;
                                } else {
                                    s27 = cursor.getString(column43);
                                }
                                Long l9;
                                if (cursor.isNull(column44)) {
                                    l9 = null;
                                } else {
                                    l9 = cursor.getLong(column44);
                                }
                                String s28 = cursor.isNull(column45) ? null : cursor.getString(column45);
                                Integer integer4;
                                if (cursor.isNull(column46)) {
                                    integer4 = null;
                                } else {
                                    integer4 = cursor.getInt(column46);
                                }
                                Boolean optionalFlag2;
                                if (integer4 == null) {
                                    optionalFlag2 = null;
                                } else {
                                    // The same three-state mapping as optionalFlag applies here:
                                    // null, then 0 to false, then any other value to true.
                                    if (integer4.intValue() != 0) {
                                        nonZero = true;
                                    }
                                    optionalFlag2 = nonZero;
                                }
                                // The arguments are matched to the constructor by position only.
                                // Many of them share a type (String, Long, Integer), so swapping
                                // two locals would still compile but store values in the wrong
                                // fields.
                                voter = new Voter(l2, s1, l3, activity, s2, integer, s3, s4, s5, s6, s7, integer1, s8,
                                        s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, integer2, l4, f1, f2,
                                        mode, l5, l6, optionalFlag, s20, l7, s21, s22, flag, l8, status, s24, list1, list2, s27,
                                        l9, s28, optionalFlag2);
                            }
                            // The lookup key is the column2 string, the same one stored in the
                            // first pass, so every row finds its key in the map. Rows that share a
                            // column2 value share one VoterChanges instance.
                            VoterChanges changes = voterChanges.get(cursor.getString(column2));
                            VoterExt ext = new VoterExt();
                            ext.voter = voter;
                            // The changes may be null when nothing is stored under the row's
                            // column2 key. setChanges receives it as it is.
                            ext.setChanges(changes);
                            list.add(ext);
                        }
                        // This call is reached only if every row was read without an exception.
                        // database.endTransaction() in the outer finally still runs on every exit from call().
                        VoterDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        // Only the cursor is closed here. The query object is kept for later calls
                        // of this callable.
                        cursor.close();
                    }
                } finally {
                    VoterDaoImpl.this.database.endTransaction();
                }
                return list;
            }

            // The query is reused on every emission, so it is released only with the callable
            @Override
            public void finalize() {
                query.release();
            }
        });
    }


    // Queries for voter polls and voters together with their pending changes.
    /**
     * Both callables reach the database through VoterDaoImpl.this, so every statement built in
     * this class runs against this one instance.
     */

    /**
     * Turns the voter text in column 39 into a VoterStatus. When that column is NULL, it is handed
     * null.
     */

    /**
     * Used for voter columns 41 and 42. Each column is passed as null when it is NULL.
     */

    /**
     * Turns poll column 4 text into the answers list. When that column is NULL, it is handed null.
     */








    /**
     * Observes poll rows selected with surveyId and the given ids. Each row is paired with the
     * VoterPollChanges registered under its column 1 value.
     */
    @Override
    public io.reactivex.Flowable<List<VoterPollExt>> observeVoterPollsByIds(long surveyId,
            List<Long> ids) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(-805631465810895L));
        stringBuilder.append(StringDecoder.decode(-805803264502735L));
        stringBuilder.append(StringDecoder.decode(-805811854437327L));
        // The id count is read once. It shapes the SQL text through StringUtil.appendPlaceholders and also sizes the
        // argument list below. If the list changed size before binding, the bound count would no
        // longer match the statement.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        final String _sql = DialogHelpersKt.appendAndBuild(-805889163848655L, stringBuilder);
        // Position 1 holds surveyId and the ids take positions 2 onward. For ids [7, 9] that gives
        // 3 arguments: surveyId at 1, 7 at 2 and 9 at 3. An empty list gives 1 argument, and the
        // loop binds nothing.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, surveyId);
        _argIndex = 2;
        // Ids are bound in list order, and a duplicate id takes its own position like any other. A
        // null element goes through X instead of D, so the list may hold nulls.
        for (final Long surveyId_1 : ids) {
            if (surveyId_1 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, surveyId_1);
            }
            _argIndex++;
        }
        // The statement is built once per observeVoterPollsByIds call, but all reading happens
        // inside call(). Each run therefore opens a fresh cursor on the same _stmt.
        return androidx.room.RxRoom.createFlowable(this.database, true, new String[]{StringDecoder.decode(-805897753783247L),StringDecoder.decode(-805975063194575L)},new Callable<List<VoterPollExt>>() {
            @Override
            public List<VoterPollExt> call() throws Exception {
                VoterDaoImpl.this.database.assertNotMainThread();
                // assertNotMainThread() and beginTransaction() run before the cursor is opened. Their counterpart endTransaction() sits in the
                // outer finally, so it runs on every exit, including an exception thrown by a
                // converter or by loadVoterPollChanges.
                VoterDaoImpl.this.database.beginTransaction();
                try {
                    // The cursor is closed in the inner finally, which always runs before endTransaction() in
                    // the outer one.
                    final Cursor _cursor = DBUtil.query(VoterDaoImpl.this.database, _stmt, true, null);
                    try {
                        // Column indices are looked up by name once per run, before any row is
                        // read. Indices 1 to 11 follow the argument order of the VoterPoll
                        // constructor.
                        final int _cursorIndexOfColumn1 = h1.b_2.b(_cursor, StringDecoder.decode(-747670882151375L));
                        final int _cursorIndexOfColumn2 = h1.b_2.b(_cursor, StringDecoder.decode(-747683767053263L));
                        final int _cursorIndexOfColumn3 = h1.b_2.b(_cursor, StringDecoder.decode(-747718126791631L));
                        final int _cursorIndexOfColumn4 = h1.b_2.b(_cursor, StringDecoder.decode(-747748191562703L));
                        final int _cursorIndexOfColumn5 = h1.b_2.b(_cursor, StringDecoder.decode(-747782551301071L));
                        final int _cursorIndexOfColumn6 = h1.b_2.b(_cursor, StringDecoder.decode(-747808321104847L));
                        final int _cursorIndexOfColumn7 = h1.b_2.b(_cursor, StringDecoder.decode(-747950055025615L));
                        final int _cursorIndexOfColumn8 = h1.b_2.b(_cursor, StringDecoder.decode(-748048839273423L));
                        final int _cursorIndexOfColumn9 = h1.b_2.b(_cursor, StringDecoder.decode(-748083199011791L));
                        final int _cursorIndexOfColumn10 = h1.b_2.b(_cursor, StringDecoder.decode(-748121853717455L));
                        final int _cursorIndexOfColumn11 = h1.b_2.b(_cursor, StringDecoder.decode(-748169098357711L));
                        // First pass: each row's column 1 value is stored as a key with a null
                        // value. Repeated keys collapse to one entry, so loadVoterPollChanges sees
                        // each key only once.
                        final LongSparseArray<VoterPollChanges> _collectionChanges = new LongSparseArray<VoterPollChanges>(10);
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfColumn1);
                            _collectionChanges.put(_tmpKey, null);
                        }
                        // Rewinds to before the first row. Without it the second loop would start
                        // past the end and the result would always be empty.
                        _cursor.moveToPosition(-1);
                        // The map is handed over before any VoterPollExt is built, so every item
                        // below reads from the map as it stands after this call.
                        VoterDaoImpl.this.loadVoterPollChanges(_collectionChanges);
                        // The list is sized by the row count. There is exactly one item per row,
                        // including rows whose poll columns are all NULL.
                        final List<VoterPollExt> _result = new ArrayList<VoterPollExt>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final VoterPoll voterPoll;
                            // A VoterPoll is built only when at least one of the 11 columns is
                            // non-NULL. An all-NULL row still yields an item, with voterPoll null
                            // and its changes looked up as usual.
                            if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfColumn4) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11))) {
                                final long _tmpColumn1;
                                // Columns 1 to 3 are read as primitive longs with no null branch,
                                // unlike the nullable columns after them.
                                _tmpColumn1 = _cursor.getLong(_cursorIndexOfColumn1);
                                final long _tmpColumn2;
                                _tmpColumn2 = _cursor.getLong(_cursorIndexOfColumn2);
                                final long _tmpColumn3;
                                _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
                                final List<Answer> _tmpAnswers;
                                final String _tmp_1;
                                // Column 4 text reaches answerConverter even when it is NULL, as
                                // null. The converter decides what a missing answer list becomes.
                                if (_cursor.isNull(_cursorIndexOfColumn4)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfColumn4);
                                }
                                _tmpAnswers = answerConverter.deserialize(_tmp_1);
                                final Integer _tmpColumn5;
                                // Nullable numeric columns keep NULL as a Java null rather than 0,
                                // so a stored 0 and a missing value stay distinct.
                                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                                    _tmpColumn5 = null;
                                } else {
                                    _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5);
                                }
                                final Float _tmpColumn6;
                                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                                    _tmpColumn6 = null;
                                } else {
                                    _tmpColumn6 = _cursor.getFloat(_cursorIndexOfColumn6);
                                }
                                final Float _tmpColumn7;
                                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                                    _tmpColumn7 = null;
                                } else {
                                    _tmpColumn7 = _cursor.getFloat(_cursorIndexOfColumn7);
                                }
                                final String _tmpColumn8;
                                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                                    _tmpColumn8 = null;
                                } else {
                                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                                }
                                final Voter.VoterActivity _tmpActivity;
                                final String _tmp_2;
                                // Columns 9 and 10 are read with no isNull check and passed
                                // straight to parseVoterActivity and parseVotingMode.
                                _tmp_2 = _cursor.getString(_cursorIndexOfColumn9);
                                _tmpActivity = VoterDaoImpl.this.parseVoterActivity(_tmp_2);
                                final Voter.VotingMode _tmpVotingMode;
                                final String _tmp_3;
                                _tmp_3 = _cursor.getString(_cursorIndexOfColumn10);
                                _tmpVotingMode = VoterDaoImpl.this.parseVotingMode(_tmp_3);
                                final String _tmpColumn11;
                                if (_cursor.isNull(_cursorIndexOfColumn11)) {
                                    _tmpColumn11 = null;
                                } else {
                                    _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
                                }
                                voterPoll = new VoterPoll(_tmpColumn1, _tmpColumn2, _tmpColumn3, _tmpAnswers, _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpColumn8, _tmpActivity, _tmpVotingMode, _tmpColumn11);
                            } else  {
                                voterPoll = null;
                            }
                            final VoterPollChanges _tmpVoterChangesCollection;
                            final long _tmpKey_1;
                            // The lookup key is read again from column 1, the same column used in
                            // the first pass, so each row finds the entry it registered. This read
                            // happens even when voterPoll is null.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfColumn1);
                            _tmpVoterChangesCollection = _collectionChanges.get(_tmpKey_1);
                            final VoterPollExt _item = new VoterPollExt();
                            _item.voterPoll = voterPoll;
                            _item.setChanges(_tmpVoterChangesCollection);
                            _result.add(_item);
                        }
                        // setTransactionSuccessful() is reached only after the last row has been added. An exception in
                        // any row skips it and goes straight to the finally blocks.
                        VoterDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    VoterDaoImpl.this.database.endTransaction();
                }
            }

            // _stmt is captured once and reused by every run of call(). For that reason release() is
            // tied to finalize of this Callable rather than placed in call().
            @Override
            public void finalize() {
                _stmt.release();
            }
        });
    }

    /**
     * Streams the voters selected by surveyId. Each voter is paired with the VoterChanges
     * registered under its column 2 text.
     */
    @Override
    public Flow<List<VoterExt>> streamVotersBySurvey(long surveyId) {
        // surveyId is the only value given to the statement.
        final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-813147658578895L, -813328047205327L, 1, 1, surveyId);
        // Same shape as observeVoterPollsByIds, but built with CoroutinesRoom.createFlow instead of RxRoom.createFlowable and returned as
        // a Flow.
        return CoroutinesRoom.createFlow(database, true, new String[]{StringDecoder.decode(-813508435831759L),StringDecoder.decode(-813568565373903L)},new Callable<List<VoterExt>>() {
            @Override
            public List<VoterExt> call() throws Exception {
                VoterDaoImpl.this.database.assertNotMainThread();
                // As in the poll query, endTransaction() in the outer finally pairs with these calls and runs
                // on every exit.
                VoterDaoImpl.this.database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(VoterDaoImpl.this.database, _statement, true, null);
                    try {
                        // The 46 indices are looked up by name once per run, in the order the
                        // Voter constructor takes its arguments.
                        final int _cursorIndexOfColumn1 = h1.b_2.b(_cursor, StringDecoder.decode(-756488450010063L));
                        final int _cursorIndexOfColumn2 = h1.b_2.b(_cursor, StringDecoder.decode(-756501334911951L));
                        final int _cursorIndexOfColumn3 = h1.b_2.b(_cursor, StringDecoder.decode(-756535694650319L));
                        final int _cursorIndexOfColumn4 = h1.b_2.b(_cursor, StringDecoder.decode(-756587234257871L));
                        final int _cursorIndexOfColumn5 = h1.b_2.b(_cursor, StringDecoder.decode(-756625888963535L));
                        final int _cursorIndexOfColumn6 = h1.b_2.b(_cursor, StringDecoder.decode(-756660248701903L));
                        final int _cursorIndexOfColumn7 = h1.b_2.b(_cursor, StringDecoder.decode(-756686018505679L));
                        final int _cursorIndexOfColumn8 = h1.b_2.b(_cursor, StringDecoder.decode(-756724673211343L));
                        final int _cursorIndexOfColumn9 = h1.b_2.b(_cursor, StringDecoder.decode(-756767622884303L));
                        final int _cursorIndexOfColumn10 = h1.b_2.b(_cursor, StringDecoder.decode(-756814867524559L));
                        final int _cursorIndexOfColumn11 = h1.b_2.b(_cursor, StringDecoder.decode(-756844932295631L));
                        final int _cursorIndexOfColumn12 = h1.b_2.b(_cursor, StringDecoder.decode(-756883587001295L));
                        final int _cursorIndexOfColumn13 = h1.b_2.b(_cursor, StringDecoder.decode(-756900766870479L));
                        final int _cursorIndexOfColumn14 = h1.b_2.b(_cursor, StringDecoder.decode(-756982371249103L));
                        final int _cursorIndexOfColumn15 = h1.b_2.b(_cursor, StringDecoder.decode(-757068270595023L));
                        final int _cursorIndexOfColumn16 = h1.b_2.b(_cursor, StringDecoder.decode(-757098335366095L));
                        final int _cursorIndexOfColumn17 = h1.b_2.b(_cursor, StringDecoder.decode(-757154169940943L));
                        final int _cursorIndexOfColumn18 = h1.b_2.b(_cursor, StringDecoder.decode(-757192824646607L));
                        final int _cursorIndexOfColumn19 = h1.b_2.b(_cursor, StringDecoder.decode(-757222889417679L));
                        final int _cursorIndexOfColumn20 = h1.b_2.b(_cursor, StringDecoder.decode(-757248659221455L));
                        final int _cursorIndexOfColumn21 = h1.b_2.b(_cursor, StringDecoder.decode(-757270134057935L));
                        final int _cursorIndexOfColumn22 = h1.b_2.b(_cursor, StringDecoder.decode(-757313083730895L));
                        final int _cursorIndexOfColumn23 = h1.b_2.b(_cursor, StringDecoder.decode(-757390393142223L));
                        final int _cursorIndexOfColumn24 = h1.b_2.b(_cursor, StringDecoder.decode(-757416162945999L));
                        final int _cursorIndexOfColumn25 = h1.b_2.b(_cursor, StringDecoder.decode(-757441932749775L));
                        final int _cursorIndexOfColumn26 = h1.b_2.b(_cursor, StringDecoder.decode(-757484882422735L));
                        final int _cursorIndexOfColumn27 = h1.b_2.b(_cursor, StringDecoder.decode(-757532127062991L));
                        final int _cursorIndexOfColumn28 = h1.b_2.b(_cursor, StringDecoder.decode(-757673860983759L));
                        final int _cursorIndexOfColumn29 = h1.b_2.b(_cursor, StringDecoder.decode(-757772645231567L));
                        final int _cursorIndexOfColumn30 = h1.b_2.b(_cursor, StringDecoder.decode(-757819889871823L));
                        final int _cursorIndexOfColumn31 = h1.b_2.b(_cursor, StringDecoder.decode(-757867134512079L));
                        final int _cursorIndexOfColumn32 = h1.b_2.b(_cursor, StringDecoder.decode(-757918674119631L));
                        final int _cursorIndexOfColumn33 = h1.b_2.b(_cursor, StringDecoder.decode(-757944443923407L));
                        final int _cursorIndexOfColumn34 = h1.b_2.b(_cursor, StringDecoder.decode(-757983098629071L));
                        final int _cursorIndexOfColumn35 = h1.b_2.b(_cursor, StringDecoder.decode(-758030343269327L));
                        final int _cursorIndexOfColumn36 = h1.b_2.b(_cursor, StringDecoder.decode(-758086177844175L));
                        final int _cursorIndexOfColumn37 = h1.b_2.b(_cursor, StringDecoder.decode(-758146307386319L));
                        final int _cursorIndexOfColumn38 = h1.b_2.b(_cursor, StringDecoder.decode(-758189257059279L));
                        final int _cursorIndexOfColumn39 = h1.b_2.b(_cursor, StringDecoder.decode(-758210731895759L));
                        final int _cursorIndexOfColumn40 = h1.b_2.b(_cursor, StringDecoder.decode(-758240796666831L));
                        final int _cursorIndexOfColumn41 = h1.b_2.b(_cursor, StringDecoder.decode(-758300926208975L));
                        final int _cursorIndexOfColumn42 = h1.b_2.b(_cursor, StringDecoder.decode(-758352465816527L));
                        final int _cursorIndexOfColumn43 = h1.b_2.b(_cursor, StringDecoder.decode(-758416890325967L));
                        final int _cursorIndexOfColumn44 = h1.b_2.b(_cursor, StringDecoder.decode(-758524264508367L));
                        final int _cursorIndexOfColumn45 = h1.b_2.b(_cursor, StringDecoder.decode(-758567214181327L));
                        final int _cursorIndexOfColumn46 = h1.b_2.b(_cursor, StringDecoder.decode(-758623048756175L));
                        // Voter changes are keyed by the column 2 string, not by the column 1 long
                        // that poll changes use. Duplicate keys collapse to one map entry.
                        final ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<String, VoterChanges>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfColumn2);
                            _collectionChanges.put(_tmpKey, null);
                        }
                        // Rewind before the second pass. Removing it would make every emitted list
                        // empty.
                        _cursor.moveToPosition(-1);
                        // The keys are handed to loadVoterChanges before any VoterExt is built.
                        VoterDaoImpl.this.loadVoterChanges(_collectionChanges);
                        // One VoterExt per row, including rows where every voter column is NULL.
                        final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Voter voter;
                            final int _tmp;
                            // A Voter is built only if at least one of the 46 columns is non-NULL.
                            // Otherwise voter is null, but the item is still added with its
                            // changes lookup.
                            if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfColumn4) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11) && _cursor.isNull(_cursorIndexOfColumn12) && _cursor.isNull(_cursorIndexOfColumn13) && _cursor.isNull(_cursorIndexOfColumn14) && _cursor.isNull(_cursorIndexOfColumn15) && _cursor.isNull(_cursorIndexOfColumn16) && _cursor.isNull(_cursorIndexOfColumn17) && _cursor.isNull(_cursorIndexOfColumn18) && _cursor.isNull(_cursorIndexOfColumn19) && _cursor.isNull(_cursorIndexOfColumn20) && _cursor.isNull(_cursorIndexOfColumn21) && _cursor.isNull(_cursorIndexOfColumn22) && _cursor.isNull(_cursorIndexOfColumn23) && _cursor.isNull(_cursorIndexOfColumn24) && _cursor.isNull(_cursorIndexOfColumn25) && _cursor.isNull(_cursorIndexOfColumn26) && _cursor.isNull(_cursorIndexOfColumn27) && _cursor.isNull(_cursorIndexOfColumn28) && _cursor.isNull(_cursorIndexOfColumn29) && _cursor.isNull(_cursorIndexOfColumn30) && _cursor.isNull(_cursorIndexOfColumn31) && _cursor.isNull(_cursorIndexOfColumn32) && _cursor.isNull(_cursorIndexOfColumn33) && _cursor.isNull(_cursorIndexOfColumn34) && _cursor.isNull(_cursorIndexOfColumn35) && _cursor.isNull(_cursorIndexOfColumn36) && _cursor.isNull(_cursorIndexOfColumn37) && _cursor.isNull(_cursorIndexOfColumn38) && _cursor.isNull(_cursorIndexOfColumn39) && _cursor.isNull(_cursorIndexOfColumn40) && _cursor.isNull(_cursorIndexOfColumn41) && _cursor.isNull(_cursorIndexOfColumn42) && _cursor.isNull(_cursorIndexOfColumn43) && _cursor.isNull(_cursorIndexOfColumn44) && _cursor.isNull(_cursorIndexOfColumn45) && _cursor.isNull(_cursorIndexOfColumn46))) {
                                final long _tmpColumn1;
                                // Column 1 is the only leading column read as a primitive, with no
                                // null branch.
                                _tmpColumn1 = _cursor.getLong(_cursorIndexOfColumn1);
                                final String _tmpColumn2;
                                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                                    _tmpColumn2 = null;
                                } else {
                                    _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
                                }
                                final Long _tmpColumn3;
                                if (_cursor.isNull(_cursorIndexOfColumn3)) {
                                    _tmpColumn3 = null;
                                } else {
                                    _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
                                }
                                final Voter.VoterActivity _tmpActivity;
                                final String _tmp_1;
                                // Columns 4 and 29 have no isNull check and go straight to
                                // parseVoterActivity and parseVotingMode.
                                _tmp_1 = _cursor.getString(_cursorIndexOfColumn4);
                                _tmpActivity = VoterDaoImpl.this.parseVoterActivity(_tmp_1);
                                final String _tmpColumn5;
                                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                                    _tmpColumn5 = null;
                                } else {
                                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                                }
                                final Integer _tmpColumn6;
                                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                                    _tmpColumn6 = null;
                                } else {
                                    _tmpColumn6 = _cursor.getInt(_cursorIndexOfColumn6);
                                }
                                final String _tmpColumn7;
                                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                                    _tmpColumn7 = null;
                                } else {
                                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                                }
                                final String _tmpColumn8;
                                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                                    _tmpColumn8 = null;
                                } else {
                                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                                }
                                final String _tmpColumn9;
                                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                                    _tmpColumn9 = null;
                                } else {
                                    _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                                }
                                final String _tmpColumn10;
                                if (_cursor.isNull(_cursorIndexOfColumn10)) {
                                    _tmpColumn10 = null;
                                } else {
                                    _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
                                }
                                final String _tmpColumn11;
                                if (_cursor.isNull(_cursorIndexOfColumn11)) {
                                    _tmpColumn11 = null;
                                } else {
                                    _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
                                }
                                final Integer _tmpColumn12;
                                if (_cursor.isNull(_cursorIndexOfColumn12)) {
                                    _tmpColumn12 = null;
                                } else {
                                    _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
                                }
                                final String _tmpColumn13;
                                if (_cursor.isNull(_cursorIndexOfColumn13)) {
                                    _tmpColumn13 = null;
                                } else {
                                    _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
                                }
                                final String _tmpColumn14;
                                if (_cursor.isNull(_cursorIndexOfColumn14)) {
                                    _tmpColumn14 = null;
                                } else {
                                    _tmpColumn14 = _cursor.getString(_cursorIndexOfColumn14);
                                }
                                final String _tmpColumn15;
                                if (_cursor.isNull(_cursorIndexOfColumn15)) {
                                    _tmpColumn15 = null;
                                } else {
                                    _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
                                }
                                final String _tmpColumn16;
                                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                                    _tmpColumn16 = null;
                                } else {
                                    _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                                }
                                final String _tmpColumn17;
                                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                                    _tmpColumn17 = null;
                                } else {
                                    _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                                }
                                final String _tmpColumn18;
                                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                                    _tmpColumn18 = null;
                                } else {
                                    _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                                }
                                final String _tmpColumn19;
                                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                                    _tmpColumn19 = null;
                                } else {
                                    _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                                }
                                final String _tmpColumn20;
                                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                                    _tmpColumn20 = null;
                                } else {
                                    _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                                }
                                final String _tmpColumn21;
                                if (_cursor.isNull(_cursorIndexOfColumn21)) {
                                    _tmpColumn21 = null;
                                } else {
                                    _tmpColumn21 = _cursor.getString(_cursorIndexOfColumn21);
                                }
                                final String _tmpColumn22;
                                if (_cursor.isNull(_cursorIndexOfColumn22)) {
                                    _tmpColumn22 = null;
                                } else {
                                    _tmpColumn22 = _cursor.getString(_cursorIndexOfColumn22);
                                }
                                final String _tmpColumn23;
                                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                                    _tmpColumn23 = null;
                                } else {
                                    _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                                }
                                final String _tmpColumn24;
                                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                                    _tmpColumn24 = null;
                                } else {
                                    _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                                }
                                final Integer _tmpColumn25;
                                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                                    _tmpColumn25 = null;
                                } else {
                                    _tmpColumn25 = _cursor.getInt(_cursorIndexOfColumn25);
                                }
                                // Nullable long and float columns keep NULL as null, so 0 and a
                                // missing value stay distinct.
                                final Long _tmpColumn26;
                                if (_cursor.isNull(_cursorIndexOfColumn26)) {
                                    _tmpColumn26 = null;
                                } else {
                                    _tmpColumn26 = _cursor.getLong(_cursorIndexOfColumn26);
                                }
                                final Float _tmpColumn27;
                                if (_cursor.isNull(_cursorIndexOfColumn27)) {
                                    _tmpColumn27 = null;
                                } else {
                                    _tmpColumn27 = _cursor.getFloat(_cursorIndexOfColumn27);
                                }
                                final Float _tmpColumn28;
                                if (_cursor.isNull(_cursorIndexOfColumn28)) {
                                    _tmpColumn28 = null;
                                } else {
                                    _tmpColumn28 = _cursor.getFloat(_cursorIndexOfColumn28);
                                }
                                final Voter.VotingMode _tmpVotingMode;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfColumn29);
                                _tmpVotingMode = VoterDaoImpl.this.parseVotingMode(_tmp_2);
                                final Long _tmpColumn30;
                                if (_cursor.isNull(_cursorIndexOfColumn30)) {
                                    _tmpColumn30 = null;
                                } else {
                                    _tmpColumn30 = _cursor.getLong(_cursorIndexOfColumn30);
                                }
                                final Long _tmpColumn31;
                                if (_cursor.isNull(_cursorIndexOfColumn31)) {
                                    _tmpColumn31 = null;
                                } else {
                                    _tmpColumn31 = _cursor.getLong(_cursorIndexOfColumn31);
                                }
                                final Integer _tmpColumn32;
                                if (_cursor.isNull(_cursorIndexOfColumn32)) {
                                    _tmpColumn32 = null;
                                } else {
                                    _tmpColumn32 = _cursor.getInt(_cursorIndexOfColumn32);
                                }
                                // Three-state flag: NULL stays null, 0 becomes false and any other
                                // value becomes true. For example, 2 or -1 both read as true.
                                final Boolean _tmpColumn32Flag;
                                if (_tmpColumn32 == null) {
                                    _tmpColumn32Flag = null;
                                } else {
                                    _tmpColumn32Flag = _tmpColumn32 != 0;
                                }
                                final String _tmpColumn33;
                                if (_cursor.isNull(_cursorIndexOfColumn33)) {
                                    _tmpColumn33 = null;
                                } else {
                                    _tmpColumn33 = _cursor.getString(_cursorIndexOfColumn33);
                                }
                                final Long _tmpColumn34;
                                if (_cursor.isNull(_cursorIndexOfColumn34)) {
                                    _tmpColumn34 = null;
                                } else {
                                    _tmpColumn34 = _cursor.getLong(_cursorIndexOfColumn34);
                                }
                                final String _tmpColumn35;
                                if (_cursor.isNull(_cursorIndexOfColumn35)) {
                                    _tmpColumn35 = null;
                                } else {
                                    _tmpColumn35 = _cursor.getString(_cursorIndexOfColumn35);
                                }
                                final String _tmpColumn36;
                                if (_cursor.isNull(_cursorIndexOfColumn36)) {
                                    _tmpColumn36 = null;
                                } else {
                                    _tmpColumn36 = _cursor.getString(_cursorIndexOfColumn36);
                                }
                                // Column 37 has no null branch and becomes a plain boolean, 0 for
                                // false and anything else for true. _tmp is declared outside the
                                // if only for this read.
                                final boolean _tmpColumn37;
                                _tmp = _cursor.getInt(_cursorIndexOfColumn37);
                                _tmpColumn37 = _tmp != 0;
                                final long _tmpColumn38;
                                // Column 38 is a primitive long with no null branch.
                                _tmpColumn38 = _cursor.getLong(_cursorIndexOfColumn38);
                                final Voter.VoterStatus _tmpStatus;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfColumn39)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfColumn39);
                                }
                                // Column 39 text goes to statusConverter.O, null included.
                                _tmpStatus = statusConverter.textToStatus(_tmp_3);
                                final String _tmpColumn40;
                                if (_cursor.isNull(_cursorIndexOfColumn40)) {
                                    _tmpColumn40 = null;
                                } else {
                                    _tmpColumn40 = _cursor.getString(_cursorIndexOfColumn40);
                                }
                                final List _tmpColumn41List;
                                final String _tmpColumn41;
                                if (_cursor.isNull(_cursorIndexOfColumn41)) {
                                    _tmpColumn41 = null;
                                } else {
                                    _tmpColumn41 = _cursor.getString(_cursorIndexOfColumn41);
                                }
                                // Columns 41 and 42 both go through the same listConverter.stringToList, each
                                // passing null when its column is NULL.
                                _tmpColumn41List = listConverter.stringToList(_tmpColumn41);
                                final List _tmpColumn42List;
                                final String _tmpColumn42;
                                if (_cursor.isNull(_cursorIndexOfColumn42)) {
                                    _tmpColumn42 = null;
                                } else {
                                    _tmpColumn42 = _cursor.getString(_cursorIndexOfColumn42);
                                }
                                _tmpColumn42List = listConverter.stringToList(_tmpColumn42);
                                final String _tmpColumn43;
                                if (_cursor.isNull(_cursorIndexOfColumn43)) {
                                    _tmpColumn43 = null;
                                } else {
                                    _tmpColumn43 = _cursor.getString(_cursorIndexOfColumn43);
                                }
                                final Long _tmpColumn44;
                                if (_cursor.isNull(_cursorIndexOfColumn44)) {
                                    _tmpColumn44 = null;
                                } else {
                                    _tmpColumn44 = _cursor.getLong(_cursorIndexOfColumn44);
                                }
                                final String _tmpColumn45;
                                if (_cursor.isNull(_cursorIndexOfColumn45)) {
                                    _tmpColumn45 = null;
                                } else {
                                    _tmpColumn45 = _cursor.getString(_cursorIndexOfColumn45);
                                }
                                final Integer _tmpColumn46;
                                if (_cursor.isNull(_cursorIndexOfColumn46)) {
                                    _tmpColumn46 = null;
                                } else {
                                    _tmpColumn46 = _cursor.getInt(_cursorIndexOfColumn46);
                                }
                                // Same three-state mapping as column 32: null, false for 0, true
                                // otherwise.
                                final Boolean _tmpColumn46Flag;
                                if (_tmpColumn46 == null) {
                                    _tmpColumn46Flag = null;
                                } else {
                                    _tmpColumn46Flag = _tmpColumn46 != 0;
                                }
                                // The argument order must match the 46 index lookups above.
                                // Positions 4 and 29 carry parsed enums, 32 and 46 the Boolean
                                // flags, and 41 and 42 the converted lists.
                                voter = new Voter(_tmpColumn1, _tmpColumn2, _tmpColumn3, _tmpActivity, _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpColumn8, _tmpColumn9, _tmpColumn10, _tmpColumn11, _tmpColumn12, _tmpColumn13, _tmpColumn14, _tmpColumn15, _tmpColumn16, _tmpColumn17, _tmpColumn18, _tmpColumn19, _tmpColumn20, _tmpColumn21, _tmpColumn22, _tmpColumn23, _tmpColumn24, _tmpColumn25, _tmpColumn26, _tmpColumn27, _tmpColumn28, _tmpVotingMode, _tmpColumn30, _tmpColumn31, _tmpColumn32Flag, _tmpColumn33, _tmpColumn34, _tmpColumn35, _tmpColumn36, _tmpColumn37, _tmpColumn38, _tmpStatus, _tmpColumn40, _tmpColumn41List, _tmpColumn42List, _tmpColumn43, _tmpColumn44, _tmpColumn45, _tmpColumn46Flag);
                            } else  {
                                voter = null;
                            }
                            final VoterChanges _tmpVoterChangesCollection;
                            final String _tmpKey_1;
                            // The key is read again from column 2, so each row finds the entry it
                            // added in the first pass. A row whose voter is null still gets this
                            // lookup.
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfColumn2);
                            _tmpVoterChangesCollection = _collectionChanges.get(_tmpKey_1);
                            final VoterExt _item = new VoterExt();
                            _item.voter = voter;
                            _item.setChanges(_tmpVoterChangesCollection);
                            _result.add(_item);
                        }
                        // Reached only after every row has been built. Any exception skips it and
                        // falls through to close() and endTransaction().
                        VoterDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    VoterDaoImpl.this.database.endTransaction();
                }
            }

            // _statement is captured once and reused by every run of call(), so release() is left to
            // finalize of this Callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }


    /*
     * Voter DAO backed by a RoomDatabase. It maps cursor rows into Voter, VoterExt and
     * VoterPollChanges and writes VoterInsertObjectBySync rows through syncInsertionAdapter. Every
     * method follows the same order of database calls. The final setTransactionSuccessful() comes only after all the work
     * succeeds, and endTransaction() sits in a finally block so it runs on every path.
     */


  /**
   * Returns a stream of VoterExt lists for one survey subject. Each list pairs a Voter row with
   * the VoterChanges that share its batch code.
   */
  @Override
  public Flowable<List<VoterExt>> observeVotersBySurvey(final long surveySubjectId) {
    // surveySubjectId is the only caller value bound into the query. The other arguments are fixed
    // for this method.
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-812700981980111L,
        -812881370606543L, 1, 1, surveySubjectId);
    // The string array is passed alongside the callable, and the callable returns a complete,
    // freshly built list on every run. A run never patches an earlier list.
    return androidx.room.RxRoom.createFlowable(database, true, new String[]{StringDecoder.decode(-813061759232975L),StringDecoder.decode(-813121888775119L)}, new Callable<List<VoterExt>>() {
      @Override
      public List<VoterExt> call() throws Exception {
        // This is the same call order as the other methods: assertNotMainThread(), then beginTransaction(), then the body, with setTransactionSuccessful()
        // just before return and endTransaction() in the finally block.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // Column indexes are looked up by name below, not by position. Reordering the SELECT
          // therefore does not break the mapping, but renaming a column does.
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754306606623695L));
            final int _cursorIndexOfVoterBatchCode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754319491525583L));
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754353851263951L));
            final int _cursorIndexOfVoterActivity = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754405390871503L));
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754444045577167L));
            final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754478405315535L));
            final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754504175119311L));
            final int _cursorIndexOfLanguageIso = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754542829824975L));
            final int _cursorIndexOfRelationName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754585779497935L));
            final int _cursorIndexOfRelationAge = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754633024138191L));
            final int _cursorIndexOfRelationGender = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754663088909263L));
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754701743614927L));
            final int _cursorIndexOfStatusName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754718923484111L));
            final int _cursorIndexOfStatusNameEn = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754800527862735L));
            final int _cursorIndexOfStatusNameKh = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754886427208655L));
            final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754916491979727L));
            final int _cursorIndexOfIconNameEn = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754972326554575L));
            final int _cursorIndexOfIconNameKh = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755010981260239L));
            final int _cursorIndexOfIconPathEn = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755041046031311L));
            final int _cursorIndexOfIconPathKh = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755066815835087L));
            final int _cursorIndexOfIconPath = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755088290671567L));
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755131240344527L));
            final int _cursorIndexOfStatusDescriptionEn = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755208549755855L));
            final int _cursorIndexOfStatusDescriptionKh = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755234319559631L));
            final int _cursorIndexOfStatusDrawable = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755260089363407L));
            final int _cursorIndexOfDiffMinutes = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755303039036367L));
            final int _cursorIndexOfTaBalanced = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755350283676623L));
            final int _cursorIndexOfTaReference = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755492017597391L));
            final int _cursorIndexOfVotingMode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755590801845199L));
            final int _cursorIndexOfSubStartDate = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755638046485455L));
            final int _cursorIndexOfSubEndDate = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755685291125711L));
            final int _cursorIndexOfIsChargeData = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755736830733263L));
            final int _cursorIndexOfEffectiveVoterPollHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755762600537039L));
            final int _cursorIndexOfEffectiveModifyDate = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755801255242703L));
            final int _cursorIndexOfEffectiveModifyBy = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755848499882959L));
            final int _cursorIndexOfSurveyBatchCode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755904334457807L));
            final int _cursorIndexOfIsModified = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755964463999951L));
            final int _cursorIndexOfSurveySubjectId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756007413672911L));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756028888509391L));
            final int _cursorIndexOfVoterSegmentHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756058953280463L));
            final int _cursorIndexOfSegments = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756119082822607L));
            final int _cursorIndexOfSegmentHashForSurvey = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756170622430159L));
            final int _cursorIndexOfSurveyChangeHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756235046939599L));
            final int _cursorIndexOfSendLogId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756342421121999L));
            final int _cursorIndexOfVoterPollHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756385370794959L));
            final int _cursorIndexOfBoothId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756441205369807L));
            // Collect the batch codes first so the related changes can be loaded in one pass
            final ArrayMap<String, VoterChanges> _collectionVoterChanges = new ArrayMap<String, VoterChanges>();
            // First pass: only the batch codes are gathered, as keys with null values. A code that
            // repeats across rows collapses into one key, so each code is fetched once.
            while(_cursor.moveToNext()) {
              _collectionVoterChanges.put(_cursor.getString(_cursorIndexOfVoterBatchCode), null);
            }
            // Rewind to before the first row. Without this the second loop would start past the
            // end, and the result would always be empty even when rows exist.
            _cursor.moveToPosition(-1);
            // This fills the map's values in place before any VoterExt is built. It must run
            // between the two passes, so that the lookups at the end of the second loop see loaded
            // changes.
            VoterDaoImpl.this.__fetchRelationshipVoterChangesAsVoterChanges(_collectionVoterChanges);
            // The list is pre-sized to the row count. Every row adds exactly one VoterExt,
            // including rows whose voter is null.
            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Voter _tmpVoter;
              final boolean _tmp;
              // A row yields a null voter only when every mapped column is null. If even one
              // column holds a value, a full Voter is built, and the remaining null columns become
              // null fields.
              _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVoterBatchCode) && _cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfVoterActivity) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfLanguageName) && _cursor.isNull(_cursorIndexOfLanguageIso) && _cursor.isNull(_cursorIndexOfRelationName) && _cursor.isNull(_cursorIndexOfRelationAge) && _cursor.isNull(_cursorIndexOfRelationGender) && _cursor.isNull(_cursorIndexOfStatusId) && _cursor.isNull(_cursorIndexOfStatusName) && _cursor.isNull(_cursorIndexOfStatusNameEn) && _cursor.isNull(_cursorIndexOfStatusNameKh) && _cursor.isNull(_cursorIndexOfIconName) && _cursor.isNull(_cursorIndexOfIconNameEn) && _cursor.isNull(_cursorIndexOfIconNameKh) && _cursor.isNull(_cursorIndexOfIconPathEn) && _cursor.isNull(_cursorIndexOfIconPathKh) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfStatusColor) && _cursor.isNull(_cursorIndexOfStatusDescriptionEn) && _cursor.isNull(_cursorIndexOfStatusDescriptionKh) && _cursor.isNull(_cursorIndexOfStatusDrawable) && _cursor.isNull(_cursorIndexOfDiffMinutes) && _cursor.isNull(_cursorIndexOfTaBalanced) && _cursor.isNull(_cursorIndexOfTaReference) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfSubStartDate) && _cursor.isNull(_cursorIndexOfSubEndDate) && _cursor.isNull(_cursorIndexOfIsChargeData) && _cursor.isNull(_cursorIndexOfEffectiveVoterPollHash) && _cursor.isNull(_cursorIndexOfEffectiveModifyDate) && _cursor.isNull(_cursorIndexOfEffectiveModifyBy) && _cursor.isNull(_cursorIndexOfSurveyBatchCode) && _cursor.isNull(_cursorIndexOfIsModified) && _cursor.isNull(_cursorIndexOfSurveySubjectId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfVoterSegmentHash) && _cursor.isNull(_cursorIndexOfSegments) && _cursor.isNull(_cursorIndexOfSegmentHashForSurvey) && _cursor.isNull(_cursorIndexOfSurveyChangeHash) && _cursor.isNull(_cursorIndexOfSendLogId) && _cursor.isNull(_cursorIndexOfVoterPollHash) && _cursor.isNull(_cursorIndexOfBoothId);
              if (_tmp) {
                _tmpVoter = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpVoterBatchCode;
                if (_cursor.isNull(_cursorIndexOfVoterBatchCode)) {
                  _tmpVoterBatchCode = null;
                } else {
                  _tmpVoterBatchCode = _cursor.getString(_cursorIndexOfVoterBatchCode);
                }
                final Long _tmpContactId;
                if (_cursor.isNull(_cursorIndexOfContactId)) {
                  _tmpContactId = null;
                } else {
                  _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
                }
                // The activity string is passed to __Voter_VoterActivity_stringToEnum without an
                // isNull check. Handling of a null value is left to that method.
                final Voter.VoterActivity _tmpVoterActivity;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfVoterActivity);
                _tmpVoterActivity = VoterDaoImpl.this.__Voter_VoterActivity_stringToEnum(_tmp_1);
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                  _tmpFullName = null;
                } else {
                  _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final Integer _tmpAge;
                if (_cursor.isNull(_cursorIndexOfAge)) {
                  _tmpAge = null;
                } else {
                  _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                }
                final String _tmpLanguageName;
                if (_cursor.isNull(_cursorIndexOfLanguageName)) {
                  _tmpLanguageName = null;
                } else {
                  _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
                }
                final String _tmpLanguageIso;
                if (_cursor.isNull(_cursorIndexOfLanguageIso)) {
                  _tmpLanguageIso = null;
                } else {
                  _tmpLanguageIso = _cursor.getString(_cursorIndexOfLanguageIso);
                }
                final String _tmpRelationName;
                if (_cursor.isNull(_cursorIndexOfRelationName)) {
                  _tmpRelationName = null;
                } else {
                  _tmpRelationName = _cursor.getString(_cursorIndexOfRelationName);
                }
                final String _tmpRelationAge;
                if (_cursor.isNull(_cursorIndexOfRelationAge)) {
                  _tmpRelationAge = null;
                } else {
                  _tmpRelationAge = _cursor.getString(_cursorIndexOfRelationAge);
                }
                final String _tmpRelationGender;
                if (_cursor.isNull(_cursorIndexOfRelationGender)) {
                  _tmpRelationGender = null;
                } else {
                  _tmpRelationGender = _cursor.getString(_cursorIndexOfRelationGender);
                }
                final Integer _tmpStatusId;
                if (_cursor.isNull(_cursorIndexOfStatusId)) {
                  _tmpStatusId = null;
                } else {
                  _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
                }
                final String _tmpStatusName;
                if (_cursor.isNull(_cursorIndexOfStatusName)) {
                  _tmpStatusName = null;
                } else {
                  _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                }
                final String _tmpStatusNameEn;
                if (_cursor.isNull(_cursorIndexOfStatusNameEn)) {
                  _tmpStatusNameEn = null;
                } else {
                  _tmpStatusNameEn = _cursor.getString(_cursorIndexOfStatusNameEn);
                }
                final String _tmpStatusNameKh;
                if (_cursor.isNull(_cursorIndexOfStatusNameKh)) {
                  _tmpStatusNameKh = null;
                } else {
                  _tmpStatusNameKh = _cursor.getString(_cursorIndexOfStatusNameKh);
                }
                final String _tmpIconName;
                if (_cursor.isNull(_cursorIndexOfIconName)) {
                  _tmpIconName = null;
                } else {
                  _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                }
                final String _tmpIconNameEn;
                if (_cursor.isNull(_cursorIndexOfIconNameEn)) {
                  _tmpIconNameEn = null;
                } else {
                  _tmpIconNameEn = _cursor.getString(_cursorIndexOfIconNameEn);
                }
                final String _tmpIconNameKh;
                if (_cursor.isNull(_cursorIndexOfIconNameKh)) {
                  _tmpIconNameKh = null;
                } else {
                  _tmpIconNameKh = _cursor.getString(_cursorIndexOfIconNameKh);
                }
                final String _tmpIconPathEn;
                if (_cursor.isNull(_cursorIndexOfIconPathEn)) {
                  _tmpIconPathEn = null;
                } else {
                  _tmpIconPathEn = _cursor.getString(_cursorIndexOfIconPathEn);
                }
                final String _tmpIconPathKh;
                if (_cursor.isNull(_cursorIndexOfIconPathKh)) {
                  _tmpIconPathKh = null;
                } else {
                  _tmpIconPathKh = _cursor.getString(_cursorIndexOfIconPathKh);
                }
                final String _tmpIconPath;
                if (_cursor.isNull(_cursorIndexOfIconPath)) {
                  _tmpIconPath = null;
                } else {
                  _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                }
                final String _tmpStatusColor;
                if (_cursor.isNull(_cursorIndexOfStatusColor)) {
                  _tmpStatusColor = null;
                } else {
                  _tmpStatusColor = _cursor.getString(_cursorIndexOfStatusColor);
                }
                final String _tmpStatusDescriptionEn;
                if (_cursor.isNull(_cursorIndexOfStatusDescriptionEn)) {
                  _tmpStatusDescriptionEn = null;
                } else {
                  _tmpStatusDescriptionEn = _cursor.getString(_cursorIndexOfStatusDescriptionEn);
                }
                final String _tmpStatusDescriptionKh;
                if (_cursor.isNull(_cursorIndexOfStatusDescriptionKh)) {
                  _tmpStatusDescriptionKh = null;
                } else {
                  _tmpStatusDescriptionKh = _cursor.getString(_cursorIndexOfStatusDescriptionKh);
                }
                final Integer _tmpStatusDrawable;
                if (_cursor.isNull(_cursorIndexOfStatusDrawable)) {
                  _tmpStatusDrawable = null;
                } else {
                  _tmpStatusDrawable = _cursor.getInt(_cursorIndexOfStatusDrawable);
                }
                final Long _tmpDiffMinutes;
                if (_cursor.isNull(_cursorIndexOfDiffMinutes)) {
                  _tmpDiffMinutes = null;
                } else {
                  _tmpDiffMinutes = _cursor.getLong(_cursorIndexOfDiffMinutes);
                }
                final Float _tmpTaBalanced;
                if (_cursor.isNull(_cursorIndexOfTaBalanced)) {
                  _tmpTaBalanced = null;
                } else {
                  _tmpTaBalanced = _cursor.getFloat(_cursorIndexOfTaBalanced);
                }
                final Float _tmpTaReference;
                if (_cursor.isNull(_cursorIndexOfTaReference)) {
                  _tmpTaReference = null;
                } else {
                  _tmpTaReference = _cursor.getFloat(_cursorIndexOfTaReference);
                }
                // The voting mode is read the same way as the activity, with no isNull check
                // before __Voter_VotingMode_stringToEnum.
                final Voter.VotingMode _tmpVotingMode;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfVotingMode);
                _tmpVotingMode = VoterDaoImpl.this.__Voter_VotingMode_stringToEnum(_tmp_2);
                final Long _tmpSubStartDate;
                if (_cursor.isNull(_cursorIndexOfSubStartDate)) {
                  _tmpSubStartDate = null;
                } else {
                  _tmpSubStartDate = _cursor.getLong(_cursorIndexOfSubStartDate);
                }
                final Long _tmpSubEndDate;
                if (_cursor.isNull(_cursorIndexOfSubEndDate)) {
                  _tmpSubEndDate = null;
                } else {
                  _tmpSubEndDate = _cursor.getLong(_cursorIndexOfSubEndDate);
                }
                // Three-state flag. A NULL column gives null, 0 gives false, and any other integer
                // gives true. For example, 2 maps to true.
                final Boolean _tmpIsChargeData;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsChargeData)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsChargeData);
                }
                if (_tmp_3 == null) {
                  _tmpIsChargeData = null;
                } else {
                  _tmpIsChargeData = _tmp_3 != 0;
                }
                final String _tmpEffectiveVoterPollHash;
                if (_cursor.isNull(_cursorIndexOfEffectiveVoterPollHash)) {
                  _tmpEffectiveVoterPollHash = null;
                } else {
                  _tmpEffectiveVoterPollHash = _cursor.getString(_cursorIndexOfEffectiveVoterPollHash);
                }
                final Long _tmpEffectiveModifyDate;
                if (_cursor.isNull(_cursorIndexOfEffectiveModifyDate)) {
                  _tmpEffectiveModifyDate = null;
                } else {
                  _tmpEffectiveModifyDate = _cursor.getLong(_cursorIndexOfEffectiveModifyDate);
                }
                final String _tmpEffectiveModifyBy;
                if (_cursor.isNull(_cursorIndexOfEffectiveModifyBy)) {
                  _tmpEffectiveModifyBy = null;
                } else {
                  _tmpEffectiveModifyBy = _cursor.getString(_cursorIndexOfEffectiveModifyBy);
                }
                final String _tmpSurveyBatchCode;
                if (_cursor.isNull(_cursorIndexOfSurveyBatchCode)) {
                  _tmpSurveyBatchCode = null;
                } else {
                  _tmpSurveyBatchCode = _cursor.getString(_cursorIndexOfSurveyBatchCode);
                }
                // This flag has no null branch. Any nonzero value, such as 1 or -1, is true, and 0
                // is false.
                final boolean _tmpIsModified;
                if (_cursor.getInt(_cursorIndexOfIsModified) != 0) {
                  _tmpIsModified = true;
                } else {
                  _tmpIsModified = false;
                }
                final long _tmpSurveySubjectId;
                _tmpSurveySubjectId = _cursor.getLong(_cursorIndexOfSurveySubjectId);
                // A NULL status column reaches statusConverter.O as null. The converter decides
                // what a null becomes.
                final Voter.VoterStatus _tmpStatus;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = VoterDaoImpl.this.statusConverter.textToStatus(_tmp_4);
                final String _tmpVoterSegmentHash;
                if (_cursor.isNull(_cursorIndexOfVoterSegmentHash)) {
                  _tmpVoterSegmentHash = null;
                } else {
                  _tmpVoterSegmentHash = _cursor.getString(_cursorIndexOfVoterSegmentHash);
                }
                // Segments and segment hashes for the survey both go through listConverter.stringToList. Any
                // change to that converter affects both fields at once.
                final List<String> _tmpSegments;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSegments)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfSegments);
                }
                _tmpSegments = VoterDaoImpl.this.listConverter.stringToList(_tmp_5);
                final List<String> _tmpSegmentHashForSurvey;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfSegmentHashForSurvey)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfSegmentHashForSurvey);
                }
                _tmpSegmentHashForSurvey = VoterDaoImpl.this.listConverter.stringToList(_tmp_6);
                final String _tmpSurveyChangeHash;
                if (_cursor.isNull(_cursorIndexOfSurveyChangeHash)) {
                  _tmpSurveyChangeHash = null;
                } else {
                  _tmpSurveyChangeHash = _cursor.getString(_cursorIndexOfSurveyChangeHash);
                }
                final Long _tmpSendLogId;
                if (_cursor.isNull(_cursorIndexOfSendLogId)) {
                  _tmpSendLogId = null;
                } else {
                  _tmpSendLogId = _cursor.getLong(_cursorIndexOfSendLogId);
                }
                final String _tmpVoterPollHash;
                if (_cursor.isNull(_cursorIndexOfVoterPollHash)) {
                  _tmpVoterPollHash = null;
                } else {
                  _tmpVoterPollHash = _cursor.getString(_cursorIndexOfVoterPollHash);
                }
                // Same three-state rule as the charge flag: NULL stays null, 0 is false, anything
                // else is true.
                final Boolean _tmpBoothId;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBoothId)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getInt(_cursorIndexOfBoothId);
                }
                if (_tmp_7 == null) {
                  _tmpBoothId = null;
                } else {
                  _tmpBoothId = _tmp_7 != 0;
                }
                _tmpVoter = new Voter(_tmpId,_tmpVoterBatchCode,_tmpContactId,_tmpVoterActivity,_tmpFullName,_tmpAge,_tmpLanguageName,_tmpLanguageIso,_tmpRelationName,_tmpRelationAge,_tmpRelationGender,_tmpStatusId,_tmpStatusName,_tmpStatusNameEn,_tmpStatusNameKh,_tmpIconName,_tmpIconNameEn,_tmpIconNameKh,_tmpIconPathEn,_tmpIconPathKh,_tmpIconPath,_tmpStatusColor,_tmpStatusDescriptionEn,_tmpStatusDescriptionKh,_tmpStatusDrawable,_tmpDiffMinutes,_tmpTaBalanced,_tmpTaReference,_tmpVotingMode,_tmpSubStartDate,_tmpSubEndDate,_tmpIsChargeData,_tmpEffectiveVoterPollHash,_tmpEffectiveModifyDate,_tmpEffectiveModifyBy,_tmpSurveyBatchCode,_tmpIsModified,_tmpSurveySubjectId,_tmpStatus,_tmpVoterSegmentHash,_tmpSegments,_tmpSegmentHashForSurvey,_tmpSurveyChangeHash,_tmpSendLogId,_tmpVoterPollHash,_tmpBoothId);
              }
              // The lookup key comes from the cursor again, not from the built voter. Rows that
              // share a batch code get the same VoterChanges object from the map.
              final VoterChanges _tmpChanges;
              _tmpChanges = _collectionVoterChanges.get(_cursor.getString(_cursorIndexOfVoterBatchCode));
              final VoterExt _item;
              // A VoterExt is added for every row, even when _tmpVoter is null, so list positions
              // line up with cursor rows.
              _item = new VoterExt();
              _item.voter = _tmpVoter;
              _item.setChanges(_tmpChanges);
              _result.add(_item);
            }
            // Reached only after every row has mapped without throwing. Any exception skips setTransactionSuccessful()
            // but still closes the cursor first and then runs endTransaction().
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // _statement is captured once and reused by every run of this callable. That is why release()
      // waits for finalize instead of running after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes every sync object passed in with a single insert() call. setTransactionSuccessful() is reached only if that call
   * returns normally. If it throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
   */
  @Override
  public void insertVotersFromSync(final VoterInsertObjectBySync... sync) {
    // assertNotSuspendingTransaction() runs before assertNotMainThread() and beginTransaction() here, as in getPendingVoterPollChanges. The observing query
    // omits assertNotSuspendingTransaction() and starts at assertNotMainThread().
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.syncInsertionAdapter.insert(sync);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Reads all rows returned by the query into VoterPollChanges objects, in cursor order. An empty
   * cursor gives an empty list, not null.
   */
  @Override
  public List<VoterPollChanges> getPendingVoterPollChanges() {
    // No caller value is bound here. The statement serves exactly this one call and is handed to
    // release() after the cursor closes.
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-793768766139343L, -793906205092815L, 0);
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // Unlike the observing query, this runs directly on the caller's thread and returns a plain
      // list.
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        final int _cursorIndexOfSurveySubjectId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794043644046287L));
        final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794056528948175L));
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794090888686543L));
        final int _cursorIndexOfAnswers = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794120953457615L));
        final int _cursorIndexOfTaBalance = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794155313195983L));
        final int _cursorIndexOfTaReceived = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794181082999759L));
        final int _cursorIndexOfTaAdjusted = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794322816920527L));
        final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794421601168335L));
        final int _cursorIndexOfVoterActivity = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794455960906703L));
        final int _cursorIndexOfVotingMode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794494615612367L));
        final int _cursorIndexOfVoterPollHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794541860252623L));
        final List<VoterPollChanges> _result = new ArrayList<VoterPollChanges>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final VoterPollChanges _item;
          // Survey subject id, survey id and contact id are read as primitive longs with no isNull
          // check, unlike the nullable columns that follow.
          final long _tmpSurveySubjectId;
          _tmpSurveySubjectId = _cursor.getLong(_cursorIndexOfSurveySubjectId);
          final long _tmpSurveyId;
          _tmpSurveyId = _cursor.getLong(_cursorIndexOfSurveyId);
          final long _tmpContactId;
          _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
          // A NULL answers column reaches answerConverter.toAnswers as null. What comes back for
          // null is decided by that converter.
          final List<Answer> _tmpAnswers;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAnswers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAnswers);
          }
          _tmpAnswers = this.answerConverter.deserialize(_tmp);
          // TA balance is read as an integer here. In the voter query, TA balanced is read as a
          // float.
          final Integer _tmpTaBalance;
          if (_cursor.isNull(_cursorIndexOfTaBalance)) {
            _tmpTaBalance = null;
          } else {
            _tmpTaBalance = _cursor.getInt(_cursorIndexOfTaBalance);
          }
          // Received and adjusted keep NULL as null rather than turning it into 0f. This lets a
          // missing value stay distinct from a real zero.
          final Float _tmpTaReceived;
          if (_cursor.isNull(_cursorIndexOfTaReceived)) {
            _tmpTaReceived = null;
          } else {
            _tmpTaReceived = _cursor.getFloat(_cursorIndexOfTaReceived);
          }
          final Float _tmpTaAdjusted;
          if (_cursor.isNull(_cursorIndexOfTaAdjusted)) {
            _tmpTaAdjusted = null;
          } else {
            _tmpTaAdjusted = _cursor.getFloat(_cursorIndexOfTaAdjusted);
          }
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          // Activity and voting mode go through the same enum helpers as in the voter query, with
          // no isNull check here either.
          final Voter.VoterActivity _tmpVoterActivity;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfVoterActivity);
          _tmpVoterActivity = this.__Voter_VoterActivity_stringToEnum(_tmp_1);
          final Voter.VotingMode _tmpVotingMode;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfVotingMode);
          _tmpVotingMode = this.__Voter_VotingMode_stringToEnum(_tmp_2);
          final String _tmpVoterPollHash;
          if (_cursor.isNull(_cursorIndexOfVoterPollHash)) {
            _tmpVoterPollHash = null;
          } else {
            _tmpVoterPollHash = _cursor.getString(_cursorIndexOfVoterPollHash);
          }
          _item = new VoterPollChanges(_tmpSurveySubjectId,_tmpSurveyId,_tmpContactId,_tmpAnswers,_tmpTaBalance,_tmpTaReceived,_tmpTaAdjusted,_tmpComment,_tmpVoterActivity,_tmpVotingMode,_tmpVoterPollHash);
          _result.add(_item);
        }
        // setTransactionSuccessful() comes only after every row is mapped. A throw in a converter or constructor skips
        // it, closes the cursor, calls release() and then endTransaction().
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor closes before release(), and both happen before endTransaction() in the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }


    /*
     * Implements VoterDao on one RoomDatabase. Each write refuses the main thread and marks success
     * only after its statements return, so endTransaction in the finally block commits all of the work
     * or none of it.
     */
    public final kotlin.reflect.full.a_2 voterStatusConverter = new kotlin.reflect.full.a_2();
    public final com.facebook.appevents.ml.JsonListConverter otherListConverter = new com.facebook.appevents.ml.JsonListConverter();
    public final EntityInsertionAdapter<Voter> insertionAdapterOfVoter;
    public final EntityInsertionAdapter<VoterChanges> insertionAdapterOfVoterChanges;
    public final EntityDeletionOrUpdateAdapter<Voter> updateAdapterOfVoter;

    @Override
    public Flowable<List<Voter>> observeVoterEntities(long surveyId) {
        // The query is acquired once per returned Flowable rather than once per emission. The
        // callable below re-runs it every time the watched tables change, so it must outlive any
        // single call; it goes back to the pool only in finalize.
        RoomSQLiteQuery query = LongArgQueryFactory.acquire(-818138410576847L, -818524957633487L, 1, 1, surveyId);
        // Passing false means the read runs outside a transaction. A change to either named table
        // re-runs the callable and emits a whole new list, not a diff.
        return RxRoom.createFlowable(database, false,
                new String[]{StringDecoder.decode(-818911504690127L), StringDecoder.decode(-818937274493903L)},
                new Callable<List<Voter>>() {
            @Override
            public List<Voter> call() throws Exception {
                // The cursor is closed in the finally block, so each re-run frees it even when a
                // column read or converter throws partway through the rows.
                Cursor cursor = DBUtil.query(VoterDaoImpl.this.database, query, false, null);
                ArrayList<Voter> list;
                try {
                    // Every index is resolved with getColumnIndexOrThrow before any row is read. A
                    // renamed or missing column surfaces as an error on the stream instead of as
                    // values read from the wrong column.
                    int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763033980169167L));
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763046865071055L));
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763081224809423L));
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763132764416975L));
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763171419122639L));
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763205778861007L));
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763231548664783L));
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763270203370447L));
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763313153043407L));
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763360397683663L));
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763390462454735L));
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763429117160399L));
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763446297029583L));
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763527901408207L));
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763613800754127L));
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763643865525199L));
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763699700100047L));
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763738354805711L));
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763768419576783L));
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763794189380559L));
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763815664217039L));
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763858613889999L));
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763935923301327L));
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763961693105103L));
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763987462908879L));
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764030412581839L));
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764077657222095L));
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764219391142863L));
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764318175390671L));
                    int columnIndex30 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764365420030927L));
                    int columnIndex31 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764412664671183L));
                    int columnIndex32 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764464204278735L));
                    int columnIndex33 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764489974082511L));
                    int columnIndex34 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764528628788175L));
                    int columnIndex35 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764575873428431L));
                    int columnIndex36 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764631708003279L));
                    int columnIndex37 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764691837545423L));
                    int columnIndex38 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764734787218383L));
                    int columnIndex39 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764756262054863L));
                    int columnIndex40 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764786326825935L));
                    int columnIndex41 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764846456368079L));
                    int columnIndex42 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764897995975631L));
                    int columnIndex43 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764962420485071L));
                    int columnIndex44 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765069794667471L));
                    int columnIndex45 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765112744340431L));
                    int columnIndex46 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765168578915279L));
                    int columnIndex47 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765215823555535L));
                    int columnIndex48 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765228708457423L));
                    int columnIndex49 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765254478261199L));
                    int columnIndex50 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765396212181967L));
                    int columnIndex51 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765494996429775L));
                    int columnIndex52 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765529356168143L));
                    int columnIndex53 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765568010873807L));
                    int columnIndex54 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765615255514063L));
                    // getCount only presizes the list. An empty result emits an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Read as a primitive with no isNull check, so this column is treated as
                        // always present; the same holds for value38 and value37.
                        long value1 = cursor.getLong(columnIndex1);
                        String value2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        Long value3 = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                        // No isNull check here. The converter receives whatever getString returns
                        // for this column, including for a NULL; the same applies to the voting
                        // mode at value29.
                        Voter.VoterActivity activity = VoterDaoImpl.this.voterActivityFromString(cursor.getString(columnIndex4));
                        String value5 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        Integer value6 = cursor.isNull(columnIndex6) ? null : Integer.valueOf(cursor.getInt(columnIndex6));
                        String value7 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                        String value8 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                        String value9 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                        String value10 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                        String value11 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                        Integer value12;
                        if (cursor.isNull(columnIndex12)) {
                            value12 = null;
                        } else {
                            value12 = cursor.getInt(columnIndex12);
                        }
                        String value13;
                        if (cursor.isNull(columnIndex13)) {
                            value13 = null;
                        } else {
                            value13 = cursor.getString(columnIndex13);
                        }
                        String value14;
                        if (cursor.isNull(columnIndex14)) {
                            value14 = null;
                        } else {
                            value14 = cursor.getString(columnIndex14);
                        }
                        String value15;
                        if (cursor.isNull(columnIndex15)) {
                            value15 = null;
                        } else {
                            value15 = cursor.getString(columnIndex15);
                        }
                        String value16;
                        if (cursor.isNull(columnIndex16)) {
                            value16 = null;
                        } else {
                            value16 = cursor.getString(columnIndex16);
                        }
                        String value17;
                        if (cursor.isNull(columnIndex17)) {
                            value17 = null;
                        } else {
                            value17 = cursor.getString(columnIndex17);
                        }
                        String value18;
                        if (cursor.isNull(columnIndex18)) {
                            value18 = null;
                        } else {
                            value18 = cursor.getString(columnIndex18);
                        }
                        String value19;
                        if (cursor.isNull(columnIndex19)) {
                            value19 = null;
                        } else {
                            value19 = cursor.getString(columnIndex19);
                        }
                        String value20;
                        if (cursor.isNull(columnIndex20)) {
                            value20 = null;
                        } else {
                            value20 = cursor.getString(columnIndex20);
                        }
                        String value21;
                        if (cursor.isNull(columnIndex21)) {
                            value21 = null;
                        } else {
                            value21 = cursor.getString(columnIndex21);
                        }
                        String value22;
                        if (cursor.isNull(columnIndex22)) {
                            value22 = null;
                        } else {
                            value22 = cursor.getString(columnIndex22);
                        }
                        String value23;
                        if (cursor.isNull(columnIndex23)) {
                            value23 = null;
                        } else {
                            value23 = cursor.getString(columnIndex23);
                        }
                        String value24;
                        if (cursor.isNull(columnIndex24)) {
                            value24 = null;
                        } else {
                            value24 = cursor.getString(columnIndex24);
                        }
                        Integer value25;
                        if (cursor.isNull(columnIndex25)) {
                            value25 = null;
                        } else {
                            value25 = cursor.getInt(columnIndex25);
                        }
                        Long value26;
                        if (cursor.isNull(columnIndex26)) {
                            value26 = null;
                        } else {
                            value26 = cursor.getLong(columnIndex26);
                        }
                        Float value27;
                        if (cursor.isNull(columnIndex27)) {
                            value27 = null;
                        } else {
                            value27 = cursor.getFloat(columnIndex27);
                        }
                        Float value28;
                        if (cursor.isNull(columnIndex28)) {
                            value28 = null;
                        } else {
                            value28 = cursor.getFloat(columnIndex28);
                        }
                        Voter.VotingMode mode = VoterDaoImpl.this.votingModeFromString(cursor.getString(columnIndex29));
                        Long value30;
                        if (cursor.isNull(columnIndex30)) {
                            value30 = null;
                        } else {
                            value30 = cursor.getLong(columnIndex30);
                        }
                        Long value31;
                        if (cursor.isNull(columnIndex31)) {
                            value31 = null;
                        } else {
                            value31 = cursor.getLong(columnIndex31);
                        }
                        Integer value32;
                        if (cursor.isNull(columnIndex32)) {
                            value32 = null;
                        } else {
                            value32 = cursor.getInt(columnIndex32);
                        }
                        // flagValue is only consulted for flag46 and is reset to true for every
                        // row. For example, value46 = 5 gives true, 0 gives false and NULL gives
                        // null.
                        boolean flagValue = true;
                        Boolean flag32;
                        if (value32 == null) {
                            flag32 = null;
                        } else {
                            // Any non-zero int counts as true, so 2 and 1 both give true. A NULL
                            // column stays null, which keeps "unknown" apart from false.
                            flag32 = value32.intValue() != 0;
                        }
                        String value33;
                        if (cursor.isNull(columnIndex33)) {
                            value33 = null;
                        } else {
                            value33 = cursor.getString(columnIndex33);
                        }
                        Long value34;
                        if (cursor.isNull(columnIndex34)) {
                            value34 = null;
                        } else {
                            value34 = cursor.getLong(columnIndex34);
                        }
                        String value35;
                        if (cursor.isNull(columnIndex35)) {
                            value35 = null;
                        } else {
                            value35 = cursor.getString(columnIndex35);
                        }
                        String value36;
                        if (cursor.isNull(columnIndex36)) {
                            value36 = null;
                        } else {
                            value36 = cursor.getString(columnIndex36);
                        }
                        boolean value37;
                        // Unlike the nullable flags around it, this flag is never null. Zero gives
                        // false and any other value gives true.
                        if (cursor.getInt(columnIndex37) != 0) {
                            value37 = true;
                        } else {
                            value37 = false;
                        }
                        long value38 = cursor.getLong(columnIndex38);
                        String value39;
                        if (cursor.isNull(columnIndex39)) {
                            value39 = null;
                        } else {
                            value39 = cursor.getString(columnIndex39);
                        }
                        // value39 may be null here, so the converter must accept a null input.
                        Voter.VoterStatus status = VoterDaoImpl.this.voterStatusConverter.textToStatus(value39);
                        String value40;
                        if (cursor.isNull(columnIndex40)) {
                            value40 = null;
                        } else {
                            value40 = cursor.getString(columnIndex40);
                        }
                        String value41;
                        if (cursor.isNull(columnIndex41)) {
                            value41 = null;
                        } else {
                            value41 = cursor.getString(columnIndex41);
                        }
                        // Both list columns go through the same converter instance, and a NULL
                        // column reaches it as a null string.
                        List firstList = VoterDaoImpl.this.listConverter.stringToList(value41);
                        String value42;
                        if (cursor.isNull(columnIndex42)) {
                            value42 = null;
                        } else {
                            value42 = cursor.getString(columnIndex42);
                        }
                        List secondList = VoterDaoImpl.this.listConverter.stringToList(value42);
                        String value43;
                        if (cursor.isNull(columnIndex43)) {
                            value43 = null;
                        } else {
                            value43 = cursor.getString(columnIndex43);
                        }
                        Long value44;
                        if (cursor.isNull(columnIndex44)) {
                            value44 = null;
                        } else {
                            value44 = cursor.getLong(columnIndex44);
                        }
                        String value45;
                        if (cursor.isNull(columnIndex45)) {
                            value45 = null;
                        } else {
                            value45 = cursor.getString(columnIndex45);
                        }
                        Integer value46;
                        if (cursor.isNull(columnIndex46)) {
                            value46 = null;
                        } else {
                            value46 = cursor.getInt(columnIndex46);
                        }
                        Boolean flag46;
                        if (value46 == null) {
                            flag46 = null;
                        } else {
                            if (value46.intValue() == 0) {
                                flagValue = false;
                            }
                            flag46 = flagValue;
                        }
                        // The remaining columns are read but not passed to the Voter
                        cursor.getLong(columnIndex47);
                        if (!cursor.isNull(columnIndex48)) {
                            cursor.getInt(columnIndex48);
                        }
                        if (!cursor.isNull(columnIndex49)) {
                            cursor.getFloat(columnIndex49);
                        }
                        if (!cursor.isNull(columnIndex50)) {
                            cursor.getFloat(columnIndex50);
                        }
                        if (!cursor.isNull(columnIndex51)) {
                            cursor.getString(columnIndex51);
                        }
                        VoterDaoImpl.this.voterActivityFromString(cursor.getString(columnIndex52));
                        VoterDaoImpl.this.votingModeFromString(cursor.getString(columnIndex53));
                        if (!cursor.isNull(columnIndex54)) {
                            cursor.getString(columnIndex54);
                        }
                        // Argument order must match the Voter constructor exactly. Columns 47 to
                        // 54 have no slot in it, and positions 32 and 46 take the nullable Boolean
                        // flags rather than the raw ints.
                        list.add(new Voter(value1, value2, value3, activity, value5, value6, value7, value8, value9,
                                value10, value11, value12, value13, value14, value15, value16, value17, value18,
                                value19, value20, value21, value22, value23, value24, value25, value26, value27,
                                value28, mode, value30, value31, flag32, value33, value34, value35, value36, value37,
                                value38, status, value40, firstList, secondList, value43, value44, value45, flag46));
                    }
                } finally {
                    cursor.close();
                }
                // Every Voter is fully built before the cursor closes, so the returned list does
                // not depend on the cursor.
                return list;
            }

            @Override
            public void finalize() {
                // This runs when the callable is finalized, which in turn depends on the
                // Flowable's lifetime, so the query remains acquired for as long as the stream can
                // still re-run.
                query.release();
            }
        });
    }

    @Override
    public long insertVoter(Voter voter) {
        // Room throws here if the call comes from inside a suspending transaction, and also on the
        // main thread unless main-thread queries were allowed when the database was built.
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        long insertedId;
        try {
            // Returns the rowid that the insertion adapter reports for the new row.
            insertedId = insertionAdapterOfVoter.insertAndReturnId(voter);
            // This line is reached only if the insert returned normally. If the insert throws,
            // endTransaction runs without the mark and nothing is kept.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertedId;
    }

    /** Deletes and re-inserts the poll inside one transaction. */
    public void replaceVoterPoll(VoterPoll poll) {
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            StringDecoder.decode(-169894701624271L);
            StringDecoder.decode(-169916176460751L);
            // If insertVoterPoll throws after this delete, the success mark is never set. The
            // delete is then undone as well, so the poll is never left deleted without its
            // replacement.
            deleteVoterPoll(poll);
            insertVoterPoll(poll);
            // Placed after both calls, so a partial replace is never committed.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateVoter(Voter voter) {
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // handle returns the count of changed rows, which is ignored here. Updating a voter
            // that has no stored row completes without an error and changes nothing.
            updateAdapterOfVoter.handle(voter);
            // Reached only if the update returned normally; an exception skips the mark and leaves
            // the row as it was.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertVoterChange(VoterChanges changes) {
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        long insertedId;
        try {
            // Returns the rowid of the inserted change record. Each call adds a record and never
            // overwrites an earlier one unless the adapter's conflict rule says otherwise.
            insertedId = insertionAdapterOfVoterChanges.insertAndReturnId(changes);
            // Marked only after the insert returns, so a failed insert leaves no partial record.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertedId;
    }

    @Override
    public DataSource.Factory<Integer, VoterExt> getVoterPagingSourceAll() {
        // Takes no bind arguments. It is acquired once when the factory is built, not once per
        // DataSource.
        RoomSQLiteQuery query = dbquery.QueryFactory.acquire(-779947561380815L, -780123655039951L, 0);
        // A paged list asks the factory for a fresh DataSource each time the previous one is
        // invalidated.
        return new VoterRowsOwner(this) {
            @Override
            public DataSource create() {
                // Every DataSource this factory creates is handed the same query instance and the
                // same database.
                return new VoterExtDataSource(this, VoterDaoImpl.this.database, query, true, true,
                        StringDecoder.decode(-736529736985551L), StringDecoder.decode(-736589866527695L));
            }
        };
    }


    /*
     * Room DAO that builds Voter and VoterExt objects by hand from cursor rows. Each column is located
     * by name before any row is read, so the order of columns in the query does not matter.
     */



  /**
   * Emits the voters for pollId together with each one's pending VoterChanges. pollId is bound
   * into _statement once, when the statement is created, and every later run of call() reuses that
   * same binding.
   */
  @Override
  public io.reactivex.Flowable<List<VoterExt>> observeVotersForPoll(final long pollId) {
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-780299748699087L, -780475842358223L, 1, 1, pollId);
    // The stream is keyed on the two decoded table names, and call() below rebuilds the whole list
    // on every run.
    return androidx.room.RxRoom.createFlowable(database, true, new String[] {StringDecoder.decode(-780651936017359L),StringDecoder.decode(-780712065559503L)}, new Callable<List<VoterExt>>() {
      @Override
      public List<VoterExt> call() throws Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // The cursor is opened only after the three database calls above, and everything from
          // here to the return happens before database.endTransaction() in the outer finally.
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // Columns are looked up by name once per run, and every row below reads through these
            // indexes.
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-736615636331471L));
            final int _cursorIndexOfCode = h1.b_2.b(_cursor, StringDecoder.decode(-736628521233359L));
            final int _cursorIndexOfBooking = h1.b_2.b(_cursor, StringDecoder.decode(-736662880971727L));
            final int _cursorIndexOfVoterActivity = h1.b_2.b(_cursor, StringDecoder.decode(-736714420579279L));
            final int _cursorIndexOfCustomBitmask = h1.b_2.b(_cursor, StringDecoder.decode(-736753075284943L));
            final int _cursorIndexOfFirstName = h1.b_2.b(_cursor, StringDecoder.decode(-736787435023311L));
            final int _cursorIndexOfSecondName = h1.b_2.b(_cursor, StringDecoder.decode(-736813204827087L));
            final int _cursorIndexOfThirdName = h1.b_2.b(_cursor, StringDecoder.decode(-736851859532751L));
            final int _cursorIndexOfCom = h1.b_2.b(_cursor, StringDecoder.decode(-736894809205711L));
            final int _cursorIndexOfAddl = h1.b_2.b(_cursor, StringDecoder.decode(-736942053845967L));
            final int _cursorIndexOfMobile = h1.b_2.b(_cursor, StringDecoder.decode(-736972118617039L));
            final int _cursorIndexOfPollingPlace = h1.b_2.b(_cursor, StringDecoder.decode(-737010773322703L));
            final int _cursorIndexOfPollingPlaceImp = h1.b_2.b(_cursor, StringDecoder.decode(-737027953191887L));
            final int _cursorIndexOfPollingPlaceObjects = h1.b_2.b(_cursor, StringDecoder.decode(-737109557570511L));
            final int _cursorIndexOfPollingPlaceDirectorsOffice = h1.b_2.b(_cursor, StringDecoder.decode(-737195456916431L));
            final int _cursorIndexOfCityServices = h1.b_2.b(_cursor, StringDecoder.decode(-737225521687503L));
            final int _cursorIndexOfEmail = h1.b_2.b(_cursor, StringDecoder.decode(-737281356262351L));
            final int _cursorIndexOfGroup = h1.b_2.b(_cursor, StringDecoder.decode(-737320010968015L));
            final int _cursorIndexOfWorkAddress = h1.b_2.b(_cursor, StringDecoder.decode(-737350075739087L));
            final int _cursorIndexOfWorkPhone = h1.b_2.b(_cursor, StringDecoder.decode(-737375845542863L));
            final int _cursorIndexOfAddress = h1.b_2.b(_cursor, StringDecoder.decode(-737397320379343L));
            final int _cursorIndexOfNeighbor = h1.b_2.b(_cursor, StringDecoder.decode(-737440270052303L));
            final int _cursorIndexOfRelationship = h1.b_2.b(_cursor, StringDecoder.decode(-737517579463631L));
            final int _cursorIndexOfCity = h1.b_2.b(_cursor, StringDecoder.decode(-737543349267407L));
            final int _cursorIndexOfProfession = h1.b_2.b(_cursor, StringDecoder.decode(-737569119071183L));
            final int _cursorIndexOfPrecinctId = h1.b_2.b(_cursor, StringDecoder.decode(-737612068744143L));
            final int _cursorIS2FocusPoint = h1.b_2.b(_cursor, StringDecoder.decode(-737659313384399L));
            final int _cursorOldS2FocusPoint = h1.b_2.b(_cursor, StringDecoder.decode(-737801047305167L));
            final int _cursorIndexOfPollingMode = h1.b_2.b(_cursor, StringDecoder.decode(-737899831552975L));
            final int _cursorIndexOfUikId = h1.b_2.b(_cursor, StringDecoder.decode(-737947076193231L));
            final int _cursorIndexOfAreaId = h1.b_2.b(_cursor, StringDecoder.decode(-737994320833487L));
            final int _cursorIndexOfHasSupportPoint = h1.b_2.b(_cursor, StringDecoder.decode(-738045860441039L));
            final int _cursorIndexOfSupportPoint = h1.b_2.b(_cursor, StringDecoder.decode(-738071630244815L));
            final int _cursorIndexOfS2PressurePoint = h1.b_2.b(_cursor, StringDecoder.decode(-738110284950479L));
            final int _cursorIndexOfUnverified = h1.b_2.b(_cursor, StringDecoder.decode(-738157529590735L));
            final int _cursorIndexOfPassword = h1.b_2.b(_cursor, StringDecoder.decode(-738213364165583L));
            final int _cursorIndexOfIsDeleted = h1.b_2.b(_cursor, StringDecoder.decode(-738273493707727L));
            final int _cursorIndexOfUtcUpdatedServer = h1.b_2.b(_cursor, StringDecoder.decode(-738316443380687L));
            final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-738337918217167L));
            final int _cursorIndexOfExtras = h1.b_2.b(_cursor, StringDecoder.decode(-738367982988239L));
            final int _cursorIndexOfSubscriptions = h1.b_2.b(_cursor, StringDecoder.decode(-738428112530383L));
            final int _cursorIndexOfUnSubscriptions = h1.b_2.b(_cursor, StringDecoder.decode(-738479652137935L));
            final int _cursorIndexOfServerId = h1.b_2.b(_cursor, StringDecoder.decode(-738544076647375L));
            final int _cursorIndexOfIsTrainee = h1.b_2.b(_cursor, StringDecoder.decode(-738651450829775L));
            final int _cursorIndexOfVerifiedS2FocusPoint = h1.b_2.b(_cursor, StringDecoder.decode(-738694400502735L));
            final int _cursorIndexOfServerIsTrainee = h1.b_2.b(_cursor, StringDecoder.decode(-738750235077583L));
            // First pass: collect each row's code as a map key with a null value. Rows that share
            // a code collapse into one key, so they all share one VoterChanges.
            final ArrayMap<String, VoterChanges> _collectionMap = new ArrayMap<String, VoterChanges>();
            while (_cursor.moveToNext()) {
              _collectionMap.put(_cursor.getString(_cursorIndexOfCode), null);
            }
            // Rewinds to before the first row, so the second loop starts again from row one.
            // Without this, that loop would find the cursor exhausted and return an empty list.
            _cursor.moveToPosition(-1);
            // This is called once for the whole result, between the two passes. The second loop
            // then reads back whatever this call leaves in _collectionMap.
            __fetchRelationshipVoterChanges(_collectionMap);
            // Sized from the row count, because every row adds exactly one VoterExt, including
            // rows with no voter.
            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              Voter _item;
              // A row whose voter columns are all null carries no voter.
              final boolean _tmp;
              _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfBooking) && _cursor.isNull(_cursorIndexOfVoterActivity) && _cursor.isNull(_cursorIndexOfCustomBitmask) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfSecondName) && _cursor.isNull(_cursorIndexOfThirdName) && _cursor.isNull(_cursorIndexOfCom) && _cursor.isNull(_cursorIndexOfAddl) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfPollingPlace) && _cursor.isNull(_cursorIndexOfPollingPlaceImp) && _cursor.isNull(_cursorIndexOfPollingPlaceObjects) && _cursor.isNull(_cursorIndexOfPollingPlaceDirectorsOffice) && _cursor.isNull(_cursorIndexOfCityServices) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfGroup) && _cursor.isNull(_cursorIndexOfWorkAddress) && _cursor.isNull(_cursorIndexOfWorkPhone) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfNeighbor) && _cursor.isNull(_cursorIndexOfRelationship) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfProfession) && _cursor.isNull(_cursorIndexOfPrecinctId) && _cursor.isNull(_cursorIS2FocusPoint) && _cursor.isNull(_cursorOldS2FocusPoint) && _cursor.isNull(_cursorIndexOfPollingMode) && _cursor.isNull(_cursorIndexOfUikId) && _cursor.isNull(_cursorIndexOfAreaId) && _cursor.isNull(_cursorIndexOfHasSupportPoint) && _cursor.isNull(_cursorIndexOfSupportPoint) && _cursor.isNull(_cursorIndexOfS2PressurePoint) && _cursor.isNull(_cursorIndexOfUnverified) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfUtcUpdatedServer) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExtras) && _cursor.isNull(_cursorIndexOfSubscriptions) && _cursor.isNull(_cursorIndexOfUnSubscriptions) && _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfIsTrainee) && _cursor.isNull(_cursorIndexOfVerifiedS2FocusPoint) && _cursor.isNull(_cursorIndexOfServerIsTrainee);
              // Such a row still yields a VoterExt, but its voter is null. Its changes are looked
              // up with a null code.
              if (_tmp) {
                _item = null;
              } else {
                final long _tmpId;
                // This read has no null check. It is reached only when at least one voter column
                // is non-null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final Long _tmpBooking;
                if (_cursor.isNull(_cursorIndexOfBooking)) {
                  _tmpBooking = null;
                } else {
                  _tmpBooking = _cursor.getLong(_cursorIndexOfBooking);
                }
                final Voter.VoterActivity _tmpVoterActivity;
                // No isNull check here. If getString yields null, the helper returns null. Any
                // other text must match a known value, or the whole run throws.
                _tmpVoterActivity = __VoterActivity_stringToEnum(_cursor.getString(_cursorIndexOfVoterActivity));
                final String _tmpCustomBitmask;
                if (_cursor.isNull(_cursorIndexOfCustomBitmask)) {
                  _tmpCustomBitmask = null;
                } else {
                  _tmpCustomBitmask = _cursor.getString(_cursorIndexOfCustomBitmask);
                }
                final Integer _tmpAssubLevel;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpAssubLevel = null;
                } else {
                  _tmpAssubLevel = _cursor.getInt(_cursorIndexOfFirstName);
                }
                final String _tmpSecondName;
                if (_cursor.isNull(_cursorIndexOfSecondName)) {
                  _tmpSecondName = null;
                } else {
                  _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
                }
                final String _tmpThirdName;
                if (_cursor.isNull(_cursorIndexOfThirdName)) {
                  _tmpThirdName = null;
                } else {
                  _tmpThirdName = _cursor.getString(_cursorIndexOfThirdName);
                }
                final String _tmpCom;
                if (_cursor.isNull(_cursorIndexOfCom)) {
                  _tmpCom = null;
                } else {
                  _tmpCom = _cursor.getString(_cursorIndexOfCom);
                }
                final String _tmpAddl;
                if (_cursor.isNull(_cursorIndexOfAddl)) {
                  _tmpAddl = null;
                } else {
                  _tmpAddl = _cursor.getString(_cursorIndexOfAddl);
                }
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                  _tmpMobile = null;
                } else {
                  _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                final Integer _tmpPollingPlace;
                if (_cursor.isNull(_cursorIndexOfPollingPlace)) {
                  _tmpPollingPlace = null;
                } else {
                  _tmpPollingPlace = _cursor.getInt(_cursorIndexOfPollingPlace);
                }
                final String _tmpPollingPlaceImp;
                if (_cursor.isNull(_cursorIndexOfPollingPlaceImp)) {
                  _tmpPollingPlaceImp = null;
                } else {
                  _tmpPollingPlaceImp = _cursor.getString(_cursorIndexOfPollingPlaceImp);
                }
                final String _tmpPollingPlaceObjects;
                if (_cursor.isNull(_cursorIndexOfPollingPlaceObjects)) {
                  _tmpPollingPlaceObjects = null;
                } else {
                  _tmpPollingPlaceObjects = _cursor.getString(_cursorIndexOfPollingPlaceObjects);
                }
                final String _tmpPollingPlaceDirectorsOffice;
                if (_cursor.isNull(_cursorIndexOfPollingPlaceDirectorsOffice)) {
                  _tmpPollingPlaceDirectorsOffice = null;
                } else {
                  _tmpPollingPlaceDirectorsOffice = _cursor.getString(_cursorIndexOfPollingPlaceDirectorsOffice);
                }
                final String _tmpCityServices;
                if (_cursor.isNull(_cursorIndexOfCityServices)) {
                  _tmpCityServices = null;
                } else {
                  _tmpCityServices = _cursor.getString(_cursorIndexOfCityServices);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpGroup;
                if (_cursor.isNull(_cursorIndexOfGroup)) {
                  _tmpGroup = null;
                } else {
                  _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                }
                final String _tmpWorkAddress;
                if (_cursor.isNull(_cursorIndexOfWorkAddress)) {
                  _tmpWorkAddress = null;
                } else {
                  _tmpWorkAddress = _cursor.getString(_cursorIndexOfWorkAddress);
                }
                final String _tmpWorkPhone;
                if (_cursor.isNull(_cursorIndexOfWorkPhone)) {
                  _tmpWorkPhone = null;
                } else {
                  _tmpWorkPhone = _cursor.getString(_cursorIndexOfWorkPhone);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpNeighbor;
                if (_cursor.isNull(_cursorIndexOfNeighbor)) {
                  _tmpNeighbor = null;
                } else {
                  _tmpNeighbor = _cursor.getString(_cursorIndexOfNeighbor);
                }
                final String _tmpRelationship;
                if (_cursor.isNull(_cursorIndexOfRelationship)) {
                  _tmpRelationship = null;
                } else {
                  _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final Integer _tmpProfession;
                if (_cursor.isNull(_cursorIndexOfProfession)) {
                  _tmpProfession = null;
                } else {
                  _tmpProfession = _cursor.getInt(_cursorIndexOfProfession);
                }
                final Long _tmpPrecinctId;
                if (_cursor.isNull(_cursorIndexOfPrecinctId)) {
                  _tmpPrecinctId = null;
                } else {
                  _tmpPrecinctId = _cursor.getLong(_cursorIndexOfPrecinctId);
                }
                final Float _tmpS2FocusPoint;
                if (_cursor.isNull(_cursorIS2FocusPoint)) {
                  _tmpS2FocusPoint = null;
                } else {
                  _tmpS2FocusPoint = _cursor.getFloat(_cursorIS2FocusPoint);
                }
                final Float _tmpOldS2FocusPoint;
                if (_cursor.isNull(_cursorOldS2FocusPoint)) {
                  _tmpOldS2FocusPoint = null;
                } else {
                  _tmpOldS2FocusPoint = _cursor.getFloat(_cursorOldS2FocusPoint);
                }
                final Voter.VotingMode _tmpVotingMode;
                // Same rule as the activity column: a null string gives a null mode, and an
                // unknown string throws IllegalArgumentException.
                _tmpVotingMode = __VotingMode_stringToEnum(_cursor.getString(_cursorIndexOfPollingMode));
                final Long _tmpUikId;
                if (_cursor.isNull(_cursorIndexOfUikId)) {
                  _tmpUikId = null;
                } else {
                  _tmpUikId = _cursor.getLong(_cursorIndexOfUikId);
                }
                final Long _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                  _tmpAreaId = null;
                } else {
                  _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHasSupportPoint)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfHasSupportPoint);
                }
                final Boolean _tmpHasSupportPoint;
                // SQLite has no boolean type. A null column stays null, 0 becomes false, and any
                // other integer, for example 2, becomes true.
                if (_tmp_1 == null) {
                  _tmpHasSupportPoint = null;
                } else {
                  _tmpHasSupportPoint = _tmp_1 != 0;
                }
                final String _tmpSupportPoint;
                if (_cursor.isNull(_cursorIndexOfSupportPoint)) {
                  _tmpSupportPoint = null;
                } else {
                  _tmpSupportPoint = _cursor.getString(_cursorIndexOfSupportPoint);
                }
                final Long _tmpS2PressurePoint;
                if (_cursor.isNull(_cursorIndexOfS2PressurePoint)) {
                  _tmpS2PressurePoint = null;
                } else {
                  _tmpS2PressurePoint = _cursor.getLong(_cursorIndexOfS2PressurePoint);
                }
                final String _tmpUnverified;
                if (_cursor.isNull(_cursorIndexOfUnverified)) {
                  _tmpUnverified = null;
                } else {
                  _tmpUnverified = _cursor.getString(_cursorIndexOfUnverified);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final boolean _tmpIsDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_2 != 0;
                final long _tmpUtcUpdatedServer;
                _tmpUtcUpdatedServer = _cursor.getLong(_cursorIndexOfUtcUpdatedServer);
                final Voter.VoterStatus _tmpType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfType);
                }
                // The type text goes through statusConverter even when it is null, so a null
                // column is handled by the converter rather than here.
                _tmpType = statusConverter.textToStatus(_tmp_3);
                final String _tmpExtras;
                if (_cursor.isNull(_cursorIndexOfExtras)) {
                  _tmpExtras = null;
                } else {
                  _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                }
                final List _tmpSubscriptions;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfSubscriptions);
                }
                // Both subscription columns go through the same listConverter instance, with null
                // passed through unchanged.
                _tmpSubscriptions = listConverter.stringToList(_tmp_4);
                final List _tmpUnSubscriptions;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfUnSubscriptions)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfUnSubscriptions);
                }
                _tmpUnSubscriptions = listConverter.stringToList(_tmp_5);
                final String _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                  _tmpServerId = null;
                } else {
                  _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
                }
                final Long _tmpIsTrainee;
                if (_cursor.isNull(_cursorIndexOfIsTrainee)) {
                  _tmpIsTrainee = null;
                } else {
                  _tmpIsTrainee = _cursor.getLong(_cursorIndexOfIsTrainee);
                }
                final String _tmpVerifiedS2FocusPoint;
                if (_cursor.isNull(_cursorIndexOfVerifiedS2FocusPoint)) {
                  _tmpVerifiedS2FocusPoint = null;
                } else {
                  _tmpVerifiedS2FocusPoint = _cursor.getString(_cursorIndexOfVerifiedS2FocusPoint);
                }
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfServerIsTrainee)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfServerIsTrainee);
                }
                final Boolean _tmpServerIsTrainee;
                if (_tmp_6 == null) {
                  _tmpServerIsTrainee = null;
                } else {
                  _tmpServerIsTrainee = _tmp_6 != 0;
                }
                // The constructor arguments are positional, so their order must match Voter's
                // constructor exactly. A swapped pair of same-typed values would compile without
                // error.
                _item = new Voter(_tmpId,_tmpCode,_tmpBooking,_tmpVoterActivity,_tmpCustomBitmask,_tmpAssubLevel,_tmpSecondName,_tmpThirdName,_tmpCom,_tmpAddl,_tmpMobile,_tmpPollingPlace,_tmpPollingPlaceImp,_tmpPollingPlaceObjects,_tmpPollingPlaceDirectorsOffice,_tmpCityServices,_tmpEmail,_tmpGroup,_tmpWorkAddress,_tmpWorkPhone,_tmpAddress,_tmpNeighbor,_tmpRelationship,_tmpCity,_tmpProfession,_tmpPrecinctId,_tmpS2FocusPoint,_tmpOldS2FocusPoint,_tmpVotingMode,_tmpUikId,_tmpAreaId,_tmpHasSupportPoint,_tmpSupportPoint,_tmpS2PressurePoint,_tmpUnverified,_tmpPassword,_tmpIsDeleted,_tmpUtcUpdatedServer,_tmpType,_tmpExtras,_tmpSubscriptions,_tmpUnSubscriptions,_tmpServerId,_tmpIsTrainee,_tmpVerifiedS2FocusPoint,_tmpServerIsTrainee);
              }
              final VoterChanges _tmpChanges;
              final String _tmpStoredKey;
              // The code is read again here without an isNull check, so it matches the keys stored
              // in the first pass. A null code finds only a null entry.
              _tmpStoredKey = _cursor.getString(_cursorIndexOfCode);
              _tmpChanges = _collectionMap.get(_tmpStoredKey);
              // setChanges receives null when the map holds nothing for this code.
              final VoterExt _pojozQueryResult = new VoterExt();
              _pojozQueryResult.voter = _item;
              _pojozQueryResult.setChanges(_tmpChanges);
              _result.add(_pojozQueryResult);
            }
            // Reached only after every row has been built. Any exception while reading skips this
            // call, but database.endTransaction() still runs.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs on every exit, whether normal or exceptional, so the database.assertNotMainThread()/beginTransaction() pair above
          // is always followed by this call.
          database.endTransaction();
        }
      }

      // call() may run many times for one _statement. _statement.release() is reached only from here, so
      // it runs once for the life of the callable, not once per query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Passes voterPoll to pollChangesUpdateAdapter between the same opening and closing calls used
   * by the query above.
   */
  @Override
  public void deleteVoterPollChange(final VoterPollChanges voterPoll) {
    database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      pollChangesUpdateAdapter.handle(voterPoll);
      // Reached only if the adapter call returns without throwing.
      database.setTransactionSuccessful();
    } finally {
      // Always runs, even when the adapter call throws, so the calls before try are always closed
      // off here.
      database.endTransaction();
    }
  }

  // Matches on the hash first, then confirms with the decoded value.
  public final Voter.VoterActivity __VoterActivity_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      // Switching on hashCode avoids comparing against every constant in turn. A string that
      // collides with one of these hashes but differs in content fails the equals check and falls
      // through to the throw.
      switch (_value.hashCode()) {
        case -1064293383: {
          if (_value.equals(StringDecoder.decode(-824031105706959L))) {
            return Voter.VoterActivity.HAVE_NOT_DECIDED;
          }
          break;
        }
        case 1038380855: {
          if (_value.equals(StringDecoder.decode(-823945206361039L))) {
            return Voter.VoterActivity.WILL_VOTE;
          }
          break;
        }
        case 614381547: {
          if (_value.equals(StringDecoder.decode(-823988156033999L))) {
            return Voter.VoterActivity.WONT_VOTE;
          }
          break;
        }
        case -104236973: {
          if (_value.equals(StringDecoder.decode(-824104120150991L))) {
            return Voter.VoterActivity.LIKELY_TO_VOTE;
          }
          break;
        }
        case 1493848135: {
          if (_value.equals(StringDecoder.decode(-824168544660431L))) {
            return Voter.VoterActivity.LIKELY_NOT_TO_VOTE;
          }
          break;
        }
        case -835785633: {
          if (_value.equals(StringDecoder.decode(-824250149039055L))) {
            return Voter.VoterActivity.DID_NOT_SAY;
          }
          break;
        }
        case 1748463920: {
          if (_value.equals(StringDecoder.decode(-823902256688079L))) {
            return Voter.VoterActivity.UNDEFINED;
          }
          break;
        }
        default: {
          break;
        }
      }
      // Every non-null value that matches none of the seven constants ends here, and the unmatched
      // text is appended to the message.
      throw new IllegalArgumentException(StringDecoder.decode(-824301688646607L) + _value);
    }
  }

  // Matches on the hash first, then confirms with the decoded value.
  public final Voter.VotingMode __VotingMode_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      // Three of these hashes also appear in __VoterActivity_stringToEnum. Each method still
      // confirms the match against its own decoded constant.
      switch (_value.hashCode()) {
        case 1748463920: {
          if (_value.equals(StringDecoder.decode(-824494962174927L))) {
            return Voter.VotingMode.UNDEFINED;
          }
          break;
        }
        case -728447531: {
          if (_value.equals(StringDecoder.decode(-824537911847887L))) {
            return Voter.VotingMode.VOTES_AT_HOME;
          }
          break;
        }
        case 847618128: {
          if (_value.equals(StringDecoder.decode(-824598041390031L))) {
            return Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING;
          }
          break;
        }
        case 1163491531: {
          if (_value.equals(StringDecoder.decode(-824726890408911L))) {
            return Voter.VotingMode.MOBILE_VOTER;
          }
          break;
        }
        case 1777629313: {
          if (_value.equals(StringDecoder.decode(-824782724983759L))) {
            return Voter.VotingMode.VOTES_AT_UIK;
          }
          break;
        }
        case -1064293383: {
          if (_value.equals(StringDecoder.decode(-824838559558607L))) {
            return Voter.VotingMode.HAVE_NOT_DECIDED;
          }
          break;
        }
        case -835785633: {
          if (_value.equals(StringDecoder.decode(-824911574002639L))) {
            return Voter.VotingMode.DID_NOT_SAY;
          }
          break;
        }
        default: {
          break;
        }
      }
      // As in the activity mapping, an unknown non-null value fails the whole query run instead of
      // producing a null mode.
      throw new IllegalArgumentException(StringDecoder.decode(-824963113610191L) + _value);
    }
  }

  // The pieces' names for the stored-text conversions above.
  public static String activityToString(VoterDaoImpl dao, Voter.VoterActivity value) { return __VoterActivity_enumToString(dao, value); }
  public static String votingModeToString(VoterDaoImpl dao, Voter.VotingMode value) { return __VotingMode_enumToString(dao, value); }
  public final Voter.VoterActivity parseVoterActivity(String value) { return __VoterActivity_stringToEnum(value); }
  public final Voter.VoterActivity stringToVoterActivity(String value) { return __VoterActivity_stringToEnum(value); }
  public final Voter.VoterActivity voterActivityFromString(String value) { return __VoterActivity_stringToEnum(value); }
  public final Voter.VoterActivity toVoterActivity(String value) { return __VoterActivity_stringToEnum(value); }
  public final Voter.VoterActivity __Voter_VoterActivity_stringToEnum(String value) { return __VoterActivity_stringToEnum(value); }
  public final Voter.VotingMode parseVotingMode(String value) { return __VotingMode_stringToEnum(value); }
  public final Voter.VotingMode stringToVotingMode(String value) { return __VotingMode_stringToEnum(value); }
  public final Voter.VotingMode votingModeFromString(String value) { return __VotingMode_stringToEnum(value); }
  public final Voter.VotingMode toVotingMode(String value) { return __VotingMode_stringToEnum(value); }
  public final Voter.VotingMode __Voter_VotingMode_stringToEnum(String value) { return __VotingMode_stringToEnum(value); }

  // The pieces' names for the relation loads (loadVoterChanges / loadVoterPollChanges below).
  public final void fetchVoterChanges(ArrayMap<String, VoterChanges> map) { loadVoterChanges(map); }
  public final void __fetchRelationshipVoterChanges(ArrayMap<String, VoterChanges> map) { loadVoterChanges(map); }
  public final void __fetchRelationshipVoterChangesAsVoterChanges(ArrayMap<String, VoterChanges> map) { loadVoterChanges(map); }
  public final void __fetchRelationshipVoterChangesAsPollvotersdbmodelsVoterChanges(ArrayMap<String, VoterChanges> map) { loadVoterChanges(map); }
  public final void __fetchRelationshipVoterChangesAscomPbswCoreDataModelSurveySubjectsVoterChanges(ArrayMap<String, VoterChanges> map) { loadVoterChanges(map); }
  public final void __fetchRelationshipchangesAscomPbswCoreDataModelSurveySubjectsVoterChangesAscomPbswCoreDataModelSurveySubjectsVoter(ArrayMap<String, VoterChanges> map) { loadVoterChanges(map); }
  public final void fetchVoterPollChanges(LongSparseArray<VoterPollChanges> map) { loadVoterPollChanges(map); }
  public final void __fetchRelationshipVoterPollChanges(LongSparseArray<VoterPollChanges> map) { loadVoterPollChanges(map); }
  public final void prefetchChanges(ArrayMap<String, VoterChanges> map) { loadVoterChanges(map); }
  public final Voter.VoterActivity parseActivity(String value) { return __VoterActivity_stringToEnum(value); }
  public final Voter.VotingMode parseMode(String value) { return __VotingMode_stringToEnum(value); }


    /*
     * Room data access for voters. The load methods fill a map supplied by the caller, in place. Its
     * keys are the lookup ids, and the value for each key is replaced with the row found for it.
     */

  public final kotlin.reflect.full.a_2 __voterStatusConverter = new kotlin.reflect.full.a_2();

  public final com.facebook.appevents.ml.JsonListConverter __listConverter = new com.facebook.appevents.ml.JsonListConverter();

  public final AnswerListConverter __answerListConverter = new AnswerListConverter();

  public final com.facebook.appevents.ml.JsonListConverter __changesMaskConverter = new com.facebook.appevents.ml.JsonListConverter();

  /**
   * The map must not be empty for a query to run. An empty key set returns at once without
   * touching the database.
   */
  public final void loadVoters(final ArrayMap<String, Voter> map) {
    final Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks to stay within SQLite's bind-parameter limit.
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunk keys start with null values. A key with no matching row is still copied back as null
      // by putAll, which overwrites any value it held before.
      ArrayMap<String, Voter> tmpInnerMap = new ArrayMap<String, Voter>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = map.size();
      while (mapIndex < limit) {
        tmpInnerMap.put(map.keyAt(mapIndex), null);
        mapIndex++;
        tmpIndex++;
        // When a chunk fills, it is loaded by a recursive call and its results are copied back
        // into the caller's map. With a limit of 999, 2,000 keys would go out as chunks of 999,
        // 999 and 2.
        if (tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadVoters(tmpInnerMap);
          // Every key copied back came from map, so map.mSize stays equal to limit and keyAt
          // indexes stay valid for the rest of the loop.
          map.putAll((androidx.collection.SimpleArrayMap<String, Voter>) tmpInnerMap);
          tmpInnerMap = new ArrayMap<String, Voter>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          tmpIndex = 0;
        }
      }
      // This flushes the last partial chunk. Without it, keys after the last full chunk would
      // never be loaded.
      if (tmpIndex > 0) {
        loadVoters(tmpInnerMap);
        map.putAll((androidx.collection.SimpleArrayMap<String, Voter>) tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(strings.StringDecoder.decode(-828046900128719L));
    final int _inputSize = keySet.size();
    // One placeholder is added per key, so the number of bound arguments always equals _inputSize.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.appendConstant(-830799974165455L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes are 1-based.
    int _argIndex = 1;
    final Iterator<String> sqlPlaceholders$iterator = keySet.iterator();
    while (sqlPlaceholders$iterator.hasNext()) {
      final String _item = sqlPlaceholders$iterator.next();
      // A null key is bound as NULL rather than skipped, so later keys stay aligned with their
      // placeholders.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, strings.StringDecoder.decode(-830808564100047L));
      // If the key column is absent, the map is left unchanged. The finally block still closes the
      // cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_itemKeyIndex);
        // Rows whose key is not among the requested keys are skipped. If several rows share a key,
        // the last one read wins.
        if (map.containsKey(_key)) {
          // Constructor arguments are read by column position 0 to 45, so they must follow the
          // column order of the query's SELECT list.
          final Voter _item = new Voter(
              _cursor.getLong(0),
              _cursor.isNull(1) ? null : _cursor.getString(1),
              _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2)),
              parseVoterActivity(_cursor.getString(3)),
              _cursor.isNull(4) ? null : _cursor.getString(4),
              _cursor.isNull(5) ? null : Integer.valueOf(_cursor.getInt(5)),
              _cursor.isNull(6) ? null : _cursor.getString(6),
              _cursor.isNull(7) ? null : _cursor.getString(7),
              _cursor.isNull(8) ? null : _cursor.getString(8),
              _cursor.isNull(9) ? null : _cursor.getString(9),
              _cursor.isNull(10) ? null : _cursor.getString(10),
              _cursor.isNull(11) ? null : Integer.valueOf(_cursor.getInt(11)),
              _cursor.isNull(12) ? null : _cursor.getString(12),
              _cursor.isNull(13) ? null : _cursor.getString(13),
              _cursor.isNull(14) ? null : _cursor.getString(14),
              _cursor.isNull(15) ? null : _cursor.getString(15),
              _cursor.isNull(16) ? null : _cursor.getString(16),
              _cursor.isNull(17) ? null : _cursor.getString(17),
              _cursor.isNull(18) ? null : _cursor.getString(18),
              _cursor.isNull(19) ? null : _cursor.getString(19),
              _cursor.isNull(20) ? null : _cursor.getString(20),
              _cursor.isNull(21) ? null : _cursor.getString(21),
              _cursor.isNull(22) ? null : _cursor.getString(22),
              _cursor.isNull(23) ? null : _cursor.getString(23),
              _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24)),
              _cursor.isNull(25) ? null : Long.valueOf(_cursor.getLong(25)),
              _cursor.isNull(26) ? null : Float.valueOf(_cursor.getFloat(26)),
              _cursor.isNull(27) ? null : Float.valueOf(_cursor.getFloat(27)),
              parseVotingMode(_cursor.getString(28)),
              _cursor.isNull(29) ? null : Long.valueOf(_cursor.getLong(29)),
              _cursor.isNull(30) ? null : Long.valueOf(_cursor.getLong(30)),
              _cursor.isNull(31) ? null : Boolean.valueOf(_cursor.getInt(31) != 0),
              _cursor.isNull(32) ? null : _cursor.getString(32),
              _cursor.isNull(33) ? null : Long.valueOf(_cursor.getLong(33)),
              _cursor.isNull(34) ? null : _cursor.getString(34),
              _cursor.isNull(35) ? null : _cursor.getString(35),
              _cursor.getInt(36) != 0,
              _cursor.getLong(37),
              __voterStatusConverter.textToStatus(_cursor.isNull(38) ? null : _cursor.getString(38)),
              _cursor.isNull(39) ? null : _cursor.getString(39),
              __listConverter.stringToList(_cursor.isNull(40) ? null : _cursor.getString(40)),
              __listConverter.stringToList(_cursor.isNull(41) ? null : _cursor.getString(41)),
              _cursor.isNull(42) ? null : _cursor.getString(42),
              _cursor.isNull(43) ? null : Long.valueOf(_cursor.getLong(43)),
              _cursor.isNull(44) ? null : _cursor.getString(44),
              _cursor.isNull(45) ? null : Boolean.valueOf(_cursor.getInt(45) != 0));
          map.put(_key, _item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This follows the same chunking and fill rules as loadVoters, building VoterChanges rows.
   */
  public final void loadVoterChanges(final ArrayMap<String, VoterChanges> map) {
    final Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks to stay within SQLite's bind-parameter limit.
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, VoterChanges> tmpInnerMap = new ArrayMap<String, VoterChanges>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = map.size();
      while (mapIndex < limit) {
        tmpInnerMap.put(map.keyAt(mapIndex), null);
        mapIndex++;
        tmpIndex++;
        if (tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadVoterChanges(tmpInnerMap);
          map.putAll((androidx.collection.SimpleArrayMap<String, VoterChanges>) tmpInnerMap);
          tmpInnerMap = new ArrayMap<String, VoterChanges>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          tmpIndex = 0;
        }
      }
      if (tmpIndex > 0) {
        loadVoterChanges(tmpInnerMap);
        map.putAll((androidx.collection.SimpleArrayMap<String, VoterChanges>) tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(strings.StringDecoder.decode(-825156387138511L));
    final int _inputSize = keySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.appendConstant(-828003950455759L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final Iterator<String> sqlPlaceholders$iterator = keySet.iterator();
    while (sqlPlaceholders$iterator.hasNext()) {
      final String _item = sqlPlaceholders$iterator.next();
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, strings.StringDecoder.decode(-828012540390351L));
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_itemKeyIndex);
        if (map.containsKey(_key)) {
          final VoterChanges _item = new VoterChanges(
              _cursor.getLong(0),
              _cursor.isNull(1) ? null : _cursor.getString(1),
              _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2)),
              parseVoterActivity(_cursor.getString(3)),
              _cursor.isNull(4) ? null : _cursor.getString(4),
              _cursor.isNull(5) ? null : Integer.valueOf(_cursor.getInt(5)),
              _cursor.isNull(6) ? null : _cursor.getString(6),
              _cursor.isNull(7) ? null : _cursor.getString(7),
              _cursor.isNull(8) ? null : _cursor.getString(8),
              _cursor.isNull(9) ? null : _cursor.getString(9),
              _cursor.isNull(10) ? null : _cursor.getString(10),
              _cursor.isNull(11) ? null : Integer.valueOf(_cursor.getInt(11)),
              _cursor.isNull(12) ? null : _cursor.getString(12),
              _cursor.isNull(13) ? null : _cursor.getString(13),
              _cursor.isNull(14) ? null : _cursor.getString(14),
              _cursor.isNull(15) ? null : _cursor.getString(15),
              _cursor.isNull(16) ? null : _cursor.getString(16),
              _cursor.isNull(17) ? null : _cursor.getString(17),
              _cursor.isNull(18) ? null : _cursor.getString(18),
              _cursor.isNull(19) ? null : _cursor.getString(19),
              _cursor.isNull(20) ? null : _cursor.getString(20),
              _cursor.isNull(21) ? null : _cursor.getString(21),
              _cursor.isNull(22) ? null : _cursor.getString(22),
              _cursor.isNull(23) ? null : _cursor.getString(23),
              _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24)),
              _cursor.isNull(25) ? null : Long.valueOf(_cursor.getLong(25)),
              _cursor.isNull(26) ? null : Float.valueOf(_cursor.getFloat(26)),
              _cursor.isNull(27) ? null : Float.valueOf(_cursor.getFloat(27)),
              parseVotingMode(_cursor.getString(28)),
              _cursor.isNull(29) ? null : Long.valueOf(_cursor.getLong(29)),
              _cursor.isNull(30) ? null : Long.valueOf(_cursor.getLong(30)),
              _cursor.isNull(31) ? null : Boolean.valueOf(_cursor.getInt(31) != 0),
              _cursor.isNull(32) ? null : _cursor.getString(32),
              _cursor.isNull(33) ? null : Long.valueOf(_cursor.getLong(33)),
              _cursor.isNull(34) ? null : _cursor.getString(34),
              _cursor.isNull(35) ? null : _cursor.getString(35),
              _cursor.getInt(36) != 0,
              _cursor.getLong(37),
              __voterStatusConverter.textToStatus(_cursor.isNull(38) ? null : _cursor.getString(38)),
              _cursor.isNull(39) ? null : _cursor.getString(39),
              __listConverter.stringToList(_cursor.isNull(40) ? null : _cursor.getString(40)),
              __listConverter.stringToList(_cursor.isNull(41) ? null : _cursor.getString(41)),
              _cursor.isNull(42) ? null : _cursor.getString(42),
              _cursor.isNull(43) ? null : Long.valueOf(_cursor.getLong(43)),
              _cursor.isNull(44) ? null : _cursor.getString(44),
              _cursor.isNull(45) ? null : Boolean.valueOf(_cursor.getInt(45) != 0));
          // The changes mask comes from column 46, past the columns shared with Voter, so this
          // query must return one column more than the one in loadVoters.
          _item.setChangesMask(__changesMaskConverter.stringToMask(_cursor.isNull(46) ? null : _cursor.getString(46)));
          map.put(_key, _item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Long> getAllVoterIds() {
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-779303316286415L, -779410690468815L, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count. NULL ids are kept as null entries, so the
      // list size always equals the row count.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This follows the same chunking and fill rules as loadVoters. Keys are primitive longs, so
   * every key is bound with bindLong and none is bound as NULL.
   */
  public final void loadVoterPollChanges(final LongSparseArray<VoterPollChanges> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks to stay within SQLite's bind-parameter limit.
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<VoterPollChanges> tmpInnerMap = new LongSparseArray<VoterPollChanges>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = map.size();
      while (mapIndex < limit) {
        tmpInnerMap.put(map.keyAt(mapIndex), null);
        mapIndex++;
        tmpIndex++;
        if (tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadVoterPollChanges(tmpInnerMap);
          map.putAll(tmpInnerMap);
          tmpInnerMap = new LongSparseArray<VoterPollChanges>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          tmpIndex = 0;
        }
      }
      if (tmpIndex > 0) {
        loadVoterPollChanges(tmpInnerMap);
        map.putAll(tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(strings.StringDecoder.decode(-830842923838415L));
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.appendConstant(-831727687101391L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      _statement.bindLong(_argIndex, map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, strings.StringDecoder.decode(-831736277035983L));
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // The key is read as a long to match the LongSparseArray keys. A string key would never be
        // found by containsKey.
        final long _key = _cursor.getLong(_itemKeyIndex);
        if (map.containsKey(_key)) {
          // Columns 0 to 2 are read without a null check, so the query must return non-null values
          // in them.
          final VoterPollChanges _item = new VoterPollChanges(
              _cursor.getLong(0),
              _cursor.getLong(1),
              _cursor.getLong(2),
              __answerListConverter.deserialize(_cursor.isNull(3) ? null : _cursor.getString(3)),
              _cursor.isNull(4) ? null : Integer.valueOf(_cursor.getInt(4)),
              _cursor.isNull(5) ? null : Float.valueOf(_cursor.getFloat(5)),
              _cursor.isNull(6) ? null : Float.valueOf(_cursor.getFloat(6)),
              _cursor.isNull(7) ? null : _cursor.getString(7),
              parseVoterActivity(_cursor.getString(8)),
              parseVotingMode(_cursor.getString(9)),
              _cursor.isNull(10) ? null : _cursor.getString(10));
          map.put(_key, _item);
        }
      }
    } finally {
      _cursor.close();
    }
  }


    /*
     * Maps voter, poll and change rows between cursors and model objects. Every read finds its column
     * indices by name once per cursor and then reads each row through those indices, so each lookup
     * and the read that uses it must stay paired.
     */

    /**
     * Poll answers become a list of Answer objects only through this converter, and both poll
     * reads share this one instance.
     */

    public final com.facebook.appevents.ml.JsonListConverter secondListConverter = new com.facebook.appevents.ml.JsonListConverter();


    public final androidx.room.EntityInsertionAdapter<VoterPoll> __insertionAdapterOfVoterPoll;


    public final androidx.room.EntityInsertionAdapter<VoterPollChanges> __insertionAdapterOfVoterPollChanges;


    public final androidx.room.EntityDeletionOrUpdateAdapter<VoterUpdateObjectBySync> __updateAdapterOfVoterUpdateObjectBySync;


    public final androidx.room.EntityDeletionOrUpdateAdapter<VoterChanges> __updateAdapterOfVoterChanges;
    /**
     * Returns the voter matched by the single bound id, or null when the query yields no row. Only
     * the first row is read, so any further matching rows are ignored.
     */
    @Override
    public Voter getVoterEntityById(final long id) {
        final RoomSQLiteQuery _statement = ViewHelpers.acquireQuery(-797093070826447L, -797234804747215L, 1, 1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved before the cursor moves. The reads below use them by position,
            // so a lookup and its read must change together.
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-797376538667983L));
            final int _cursorIndexOfBackendId = h1.b_2.b(_cursor, StringDecoder.decode(-797389423569871L));
            final int _cursorIndexOfGroupId = h1.b_2.b(_cursor, StringDecoder.decode(-797423783308239L));
            final int _cursorIndexOfActivity = h1.b_2.b(_cursor, StringDecoder.decode(-797475322915791L));
            final int _cursorIndexOfSignature = h1.b_2.b(_cursor, StringDecoder.decode(-797513977621455L));
            final int _cursorIndexOfDen = h1.b_2.b(_cursor, StringDecoder.decode(-797548337359823L));
            final int _cursorIndexOfFirstName = h1.b_2.b(_cursor, StringDecoder.decode(-797574107163599L));
            final int _cursorIndexOfMidleName = h1.b_2.b(_cursor, StringDecoder.decode(-797612761869263L));
            final int _cursorIndexOfLastName = h1.b_2.b(_cursor, StringDecoder.decode(-797655711542223L));
            final int _cursorIndexOfMobile = h1.b_2.b(_cursor, StringDecoder.decode(-797702956182479L));
            final int _cursorIndexOfEmail = h1.b_2.b(_cursor, StringDecoder.decode(-797733020953551L));
            final int _cursorIndexOfIdCard = h1.b_2.b(_cursor, StringDecoder.decode(-797771675659215L));
            final int _cursorIndexOfCommunity = h1.b_2.b(_cursor, StringDecoder.decode(-797788855528399L));
            final int _cursorIndexOfDistrict = h1.b_2.b(_cursor, StringDecoder.decode(-797870459907023L));
            final int _cursorIndexOfMunicipality = h1.b_2.b(_cursor, StringDecoder.decode(-797956359252943L));
            final int _cursorIndexOfLevel1Name = h1.b_2.b(_cursor, StringDecoder.decode(-797986424024015L));
            final int _cursorIndexOfLevel2Name = h1.b_2.b(_cursor, StringDecoder.decode(-798042258598863L));
            final int _cursorIndexOfLevel3Name = h1.b_2.b(_cursor, StringDecoder.decode(-798080913304527L));
            final int _cursorIndexOfCircuit = h1.b_2.b(_cursor, StringDecoder.decode(-798110978075599L));
            final int _cursorIndexOfElectionCircuits = h1.b_2.b(_cursor, StringDecoder.decode(-798136747879375L));
            final int _cursorIndexOfFamily = h1.b_2.b(_cursor, StringDecoder.decode(-798158222715855L));
            final int _cursorIndexOfAddress = h1.b_2.b(_cursor, StringDecoder.decode(-798201172388815L));
            final int _cursorIndexOfBuilding = h1.b_2.b(_cursor, StringDecoder.decode(-798278481800143L));
            final int _cursorIndexOfEntrance = h1.b_2.b(_cursor, StringDecoder.decode(-798304251603919L));
            final int _cursorIndexOfFloor = h1.b_2.b(_cursor, StringDecoder.decode(-798330021407695L));
            final int _cursorIndexOfApartment = h1.b_2.b(_cursor, StringDecoder.decode(-798372971080655L));
            final int _cursorIndexOfLAT = h1.b_2.b(_cursor, StringDecoder.decode(-798420215720911L));
            final int _cursorIndexOfLNG = h1.b_2.b(_cursor, StringDecoder.decode(-798561949641679L));
            final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-798660733889487L));
            final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-798707978529743L));
            final int _cursorIndexOfPageNumber = h1.b_2.b(_cursor, StringDecoder.decode(-798755223169999L));
            final int _cursorIndexOfCanVote = h1.b_2.b(_cursor, StringDecoder.decode(-798806762777551L));
            final int _cursorIndexOfLastVoterChangeAnswer = h1.b_2.b(_cursor, StringDecoder.decode(-798832532581327L));
            final int _cursorIndexOfAgendaId = h1.b_2.b(_cursor, StringDecoder.decode(-798871187286991L));
            final int _cursorIndexOfAgendaDescription = h1.b_2.b(_cursor, StringDecoder.decode(-798918431927247L));
            final int _cursorIndexOfAgendaShortDesc = h1.b_2.b(_cursor, StringDecoder.decode(-798974266502095L));
            final int _cursorIndexOfAgendaShould = h1.b_2.b(_cursor, StringDecoder.decode(-799034396044239L));
            final int _cursorIndexOfTransactionID = h1.b_2.b(_cursor, StringDecoder.decode(-799077345717199L));
            final int _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-799098820553679L));
            final int _cursorIndexOfSurveyId = h1.b_2.b(_cursor, StringDecoder.decode(-799128885324751L));
            final int _cursorIndexOfMembersQuestions = h1.b_2.b(_cursor, StringDecoder.decode(-799189014866895L));
            final int _cursorIndexOfMemberAnswer = h1.b_2.b(_cursor, StringDecoder.decode(-799240554474447L));
            final int _cursorIndexOfMemberEmail = h1.b_2.b(_cursor, StringDecoder.decode(-799304978983887L));
            final int _cursorIndexOfCanVoteWithoutCall = h1.b_2.b(_cursor, StringDecoder.decode(-799412353166287L));
            final int _cursorIndexOfDrivingRequest = h1.b_2.b(_cursor, StringDecoder.decode(-799455302839247L));
            final int _cursorIndexOfBusyVoter = h1.b_2.b(_cursor, StringDecoder.decode(-799511137414095L));
            final Voter _result;
            // moveToFirst is false on an empty result, and that is the only path that returns
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // Id is read with no null check into a primitive, unlike the nullable columns
                // below, so every row is expected to hold a value here. AgendaShould and
                // transactionID follow the same rule.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpBackendId;
                if (_cursor.isNull(_cursorIndexOfBackendId)) {
                    _tmpBackendId = null;
                } else {
                    _tmpBackendId = _cursor.getString(_cursorIndexOfBackendId);
                }
                final Long _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                }
                final Voter.VoterActivity _tmpActivity;
                // Activity has no isNull check, so parseVoterActivity gets the column value
                // exactly as the cursor returns it. VotingMode is handled the same way.
                _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndexOfActivity));
                final String _tmpSignature;
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                final Integer _tmpDen;
                if (_cursor.isNull(_cursorIndexOfDen)) {
                    _tmpDen = null;
                } else {
                    _tmpDen = _cursor.getInt(_cursorIndexOfDen);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpMidleName;
                if (_cursor.isNull(_cursorIndexOfMidleName)) {
                    _tmpMidleName = null;
                } else {
                    _tmpMidleName = _cursor.getString(_cursorIndexOfMidleName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final Integer _tmpIdCard;
                if (_cursor.isNull(_cursorIndexOfIdCard)) {
                    _tmpIdCard = null;
                } else {
                    _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
                }
                final String _tmpCommunity;
                if (_cursor.isNull(_cursorIndexOfCommunity)) {
                    _tmpCommunity = null;
                } else {
                    _tmpCommunity = _cursor.getString(_cursorIndexOfCommunity);
                }
                final String _tmpDistrict;
                if (_cursor.isNull(_cursorIndexOfDistrict)) {
                    _tmpDistrict = null;
                } else {
                    _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                }
                final String _tmpMunicipality;
                if (_cursor.isNull(_cursorIndexOfMunicipality)) {
                    _tmpMunicipality = null;
                } else {
                    _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
                }
                final String _tmpLevel1Name;
                if (_cursor.isNull(_cursorIndexOfLevel1Name)) {
                    _tmpLevel1Name = null;
                } else {
                    _tmpLevel1Name = _cursor.getString(_cursorIndexOfLevel1Name);
                }
                final String _tmpLevel2Name;
                if (_cursor.isNull(_cursorIndexOfLevel2Name)) {
                    _tmpLevel2Name = null;
                } else {
                    _tmpLevel2Name = _cursor.getString(_cursorIndexOfLevel2Name);
                }
                final String _tmpLevel3Name;
                if (_cursor.isNull(_cursorIndexOfLevel3Name)) {
                    _tmpLevel3Name = null;
                } else {
                    _tmpLevel3Name = _cursor.getString(_cursorIndexOfLevel3Name);
                }
                final String _tmpCircuit;
                if (_cursor.isNull(_cursorIndexOfCircuit)) {
                    _tmpCircuit = null;
                } else {
                    _tmpCircuit = _cursor.getString(_cursorIndexOfCircuit);
                }
                final String _tmpElectionCircuits;
                if (_cursor.isNull(_cursorIndexOfElectionCircuits)) {
                    _tmpElectionCircuits = null;
                } else {
                    _tmpElectionCircuits = _cursor.getString(_cursorIndexOfElectionCircuits);
                }
                final String _tmpFamily;
                if (_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpBuilding;
                if (_cursor.isNull(_cursorIndexOfBuilding)) {
                    _tmpBuilding = null;
                } else {
                    _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
                }
                final String _tmpEntrance;
                if (_cursor.isNull(_cursorIndexOfEntrance)) {
                    _tmpEntrance = null;
                } else {
                    _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
                }
                final Integer _tmpFloor;
                if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmpFloor = null;
                } else {
                    _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
                }
                final Long _tmpApartment;
                if (_cursor.isNull(_cursorIndexOfApartment)) {
                    _tmpApartment = null;
                } else {
                    _tmpApartment = _cursor.getLong(_cursorIndexOfApartment);
                }
                final Float _tmpLAT;
                if (_cursor.isNull(_cursorIndexOfLAT)) {
                    _tmpLAT = null;
                } else {
                    _tmpLAT = _cursor.getFloat(_cursorIndexOfLAT);
                }
                final Float _tmpLNG;
                if (_cursor.isNull(_cursorIndexOfLNG)) {
                    _tmpLNG = null;
                } else {
                    _tmpLNG = _cursor.getFloat(_cursorIndexOfLNG);
                }
                final Voter.VotingMode _tmpVotingMode;
                _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndexOfVotingMode));
                final Long _tmpPollId;
                if (_cursor.isNull(_cursorIndexOfPollId)) {
                    _tmpPollId = null;
                } else {
                    _tmpPollId = _cursor.getLong(_cursorIndexOfPollId);
                }
                final Long _tmpPageNumber;
                if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                    _tmpPageNumber = null;
                } else {
                    _tmpPageNumber = _cursor.getLong(_cursorIndexOfPageNumber);
                }
                // CanVote has three states. NULL stays null, 0 gives false, and any other integer
                // gives true, so a stored 2 or -1 also reads as true.
                final Boolean _tmpCanVote;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfCanVote)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfCanVote);
                }
                _tmpCanVote = _tmp == null ? null : _tmp != 0;
                final String _tmpLastVoterChangeAnswer;
                if (_cursor.isNull(_cursorIndexOfLastVoterChangeAnswer)) {
                    _tmpLastVoterChangeAnswer = null;
                } else {
                    _tmpLastVoterChangeAnswer = _cursor.getString(_cursorIndexOfLastVoterChangeAnswer);
                }
                final Long _tmpAgendaId;
                if (_cursor.isNull(_cursorIndexOfAgendaId)) {
                    _tmpAgendaId = null;
                } else {
                    _tmpAgendaId = _cursor.getLong(_cursorIndexOfAgendaId);
                }
                final String _tmpAgendaDescription;
                if (_cursor.isNull(_cursorIndexOfAgendaDescription)) {
                    _tmpAgendaDescription = null;
                } else {
                    _tmpAgendaDescription = _cursor.getString(_cursorIndexOfAgendaDescription);
                }
                final String _tmpAgendaShortDesc;
                if (_cursor.isNull(_cursorIndexOfAgendaShortDesc)) {
                    _tmpAgendaShortDesc = null;
                } else {
                    _tmpAgendaShortDesc = _cursor.getString(_cursorIndexOfAgendaShortDesc);
                }
                // AgendaShould is a primitive flag, so any non-zero integer is true and it can
                // never be null.
                final boolean _tmpAgendaShould;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAgendaShould);
                _tmpAgendaShould = _tmp_1 != 0;
                final long _tmpTransactionID;
                _tmpTransactionID = _cursor.getLong(_cursorIndexOfTransactionID);
                final Voter.VoterStatus _tmpStatus;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                }
                // The status text is handed to statusConverter even when it is null. No default is
                // chosen here.
                _tmpStatus = statusConverter.textToStatus(_tmp_2);
                final String _tmpSurveyId;
                if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                    _tmpSurveyId = null;
                } else {
                    _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
                }
                final List _tmpMembersQuestions;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMembersQuestions)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMembersQuestions);
                }
                // Both list columns go through listConverter, so that converter must understand
                // the stored text of both columns.
                _tmpMembersQuestions = listConverter.stringToList(_tmp_3);
                final List _tmpMemberAnswer;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMemberAnswer)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfMemberAnswer);
                }
                _tmpMemberAnswer = listConverter.stringToList(_tmp_4);
                final String _tmpMemberEmail;
                if (_cursor.isNull(_cursorIndexOfMemberEmail)) {
                    _tmpMemberEmail = null;
                } else {
                    _tmpMemberEmail = _cursor.getString(_cursorIndexOfMemberEmail);
                }
                final Long _tmpCanVoteWithoutCall;
                if (_cursor.isNull(_cursorIndexOfCanVoteWithoutCall)) {
                    _tmpCanVoteWithoutCall = null;
                } else {
                    _tmpCanVoteWithoutCall = _cursor.getLong(_cursorIndexOfCanVoteWithoutCall);
                }
                final String _tmpDrivingRequest;
                if (_cursor.isNull(_cursorIndexOfDrivingRequest)) {
                    _tmpDrivingRequest = null;
                } else {
                    _tmpDrivingRequest = _cursor.getString(_cursorIndexOfDrivingRequest);
                }
                final Boolean _tmpBusyVoter;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfBusyVoter)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfBusyVoter);
                }
                // BusyVoter follows the same three-state rule as CanVote.
                _tmpBusyVoter = _tmp_5 == null ? null : _tmp_5 != 0;
                // Arguments are positional and must follow the Voter constructor order exactly.
                // Many neighbours share a type (String, Long, Integer), so a swap still compiles
                // and puts data in the wrong field.
                _result = new Voter(_tmpId,_tmpBackendId,_tmpGroupId,_tmpActivity,_tmpSignature,_tmpDen,_tmpFirstName,_tmpMidleName,_tmpLastName,_tmpMobile,_tmpEmail,_tmpIdCard,_tmpCommunity,_tmpDistrict,_tmpMunicipality,_tmpLevel1Name,_tmpLevel2Name,_tmpLevel3Name,_tmpCircuit,_tmpElectionCircuits,_tmpFamily,_tmpAddress,_tmpBuilding,_tmpEntrance,_tmpFloor,_tmpApartment,_tmpLAT,_tmpLNG,_tmpVotingMode,_tmpPollId,_tmpPageNumber,_tmpCanVote,_tmpLastVoterChangeAnswer,_tmpAgendaId,_tmpAgendaDescription,_tmpAgendaShortDesc,_tmpAgendaShould,_tmpTransactionID,_tmpStatus,_tmpSurveyId,_tmpMembersQuestions,_tmpMemberAnswer,_tmpMemberEmail,_tmpCanVoteWithoutCall,_tmpDrivingRequest,_tmpBusyVoter);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Both steps run on a found
            // row, on a null result and when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void addVoterPoll(final VoterPoll pollVoter) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVoterPoll.insert(pollVoter);
            // Reached only when the adapter call returned without throwing. The finally call runs
            // on both paths.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertVotersFromRequest(final VoterInsertObjectByRequestMember... voters) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVoterInsertObjectByRequestMember.insert(voters);
            // Reached only when the adapter call returned. The finally call still runs if it
            // threw.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the poll row for the voter and poll with its change record attached, or null when no
     * row matches. voterId binds at slot 1 and pollId at slot 2.
     */
    @Override
    public VoterPollExt getVoterPoll(final long voterId, final long pollId) {
        final RoomSQLiteQuery _statement = ViewHelpers.acquireQuery(-803466802293711L, -803707320462287L, 2, 1, voterId);
        _statement.bindLong(2, pollId);
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The cursor is opened after the three calls above the try and closed before the outer
            // finally, so the key pass, the change load and the row read all happen inside that
            // bracket.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfPollVoterId = h1.b_2.b(_cursor, StringDecoder.decode(-803947838630863L));
                final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-803960723532751L));
                final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-803995083271119L));
                final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-804025148042191L));
                final int _cursorIndexOfImei = h1.b_2.b(_cursor, StringDecoder.decode(-804059507780559L));
                final int _cursorIndexOfLAT = h1.b_2.b(_cursor, StringDecoder.decode(-804085277584335L));
                final int _cursorIndexOfLNG = h1.b_2.b(_cursor, StringDecoder.decode(-804227011505103L));
                final int _cursorIndexOfSignature = h1.b_2.b(_cursor, StringDecoder.decode(-804325795752911L));
                final int _cursorIndexOfActivity = h1.b_2.b(_cursor, StringDecoder.decode(-804360155491279L));
                final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-804398810196943L));
                final int _cursorIndexOfStartVotingDate = h1.b_2.b(_cursor, StringDecoder.decode(-804446054837199L));
                final LongSparseArray<VoterPollChanges> _collectionChanges = new LongSparseArray<VoterPollChanges>(10);
                // First pass: every row's pollVoterId is stored as a key with a null value, before
                // any row is turned into an object.
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfPollVoterId);
                    _collectionChanges.put(_tmpKey, null);
                }
                // Rewinds to before the first row so the reads below start again from row 0.
                _cursor.moveToPosition(-1);
                // loadVoterPollChanges receives the full key set before any row is built, so the
                // lookup after the row is built sees whatever it stored for each key.
                loadVoterPollChanges(_collectionChanges);
                final VoterPollExt _result;
                // Only the first row becomes the result, even though keys were gathered from every
                // row.
                if (_cursor.moveToFirst()) {
                    VoterPoll _tmpVoterPoll_1 = null;
                    // The poll part stays null when every one of its columns is null.
                    if (!(_cursor.isNull(_cursorIndexOfPollVoterId) && _cursor.isNull(_cursorIndexOfPollId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAnswers) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfLAT) && _cursor.isNull(_cursorIndexOfLNG) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfStartVotingDate))) {
                        final long _tmpVoterId;
                        _tmpVoterId = _cursor.getLong(_cursorIndexOfPollVoterId);
                        final long _tmpPollId;
                        _tmpPollId = _cursor.getLong(_cursorIndexOfPollId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAnswers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAnswers);
                        }
                        final List<Answer> _tmpAnswers;
                        _tmpAnswers = answerConverter.deserialize(_tmp);
                        final Integer _tmpImei;
                        if (_cursor.isNull(_cursorIndexOfImei)) {
                            _tmpImei = null;
                        } else {
                            _tmpImei = _cursor.getInt(_cursorIndexOfImei);
                        }
                        final Float _tmpLAT;
                        if (_cursor.isNull(_cursorIndexOfLAT)) {
                            _tmpLAT = null;
                        } else {
                            _tmpLAT = _cursor.getFloat(_cursorIndexOfLAT);
                        }
                        final Float _tmpLNG;
                        if (_cursor.isNull(_cursorIndexOfLNG)) {
                            _tmpLNG = null;
                        } else {
                            _tmpLNG = _cursor.getFloat(_cursorIndexOfLNG);
                        }
                        final String _tmpSignature;
                        if (_cursor.isNull(_cursorIndexOfSignature)) {
                            _tmpSignature = null;
                        } else {
                            _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                        }
                        final Voter.VoterActivity _tmpActivity;
                        _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndexOfActivity));
                        final Voter.VotingMode _tmpVotingMode;
                        _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndexOfVotingMode));
                        final String _tmpStartVotingDate;
                        if (_cursor.isNull(_cursorIndexOfStartVotingDate)) {
                            _tmpStartVotingDate = null;
                        } else {
                            _tmpStartVotingDate = _cursor.getString(_cursorIndexOfStartVotingDate);
                        }
                        _tmpVoterPoll_1 = new VoterPoll(_tmpVoterId,_tmpPollId,_tmpId,_tmpAnswers,_tmpImei,_tmpLAT,_tmpLNG,_tmpSignature,_tmpActivity,_tmpVotingMode,_tmpStartVotingDate);
                    }
                    // The change lookup runs even when the poll part stayed null. In that case the
                    // key comes from getLong on a pollVoterId column that holds NULL.
                    final VoterPollChanges _tmpChanges = _collectionChanges.get(_cursor.getLong(_cursorIndexOfPollVoterId));
                    _result = new VoterPollExt();
                    _result.voterPoll = _tmpVoterPoll_1;
                    _result.setChanges(_tmpChanges);
                } else {
                    _result = null;
                }
                // Reached only when the row was read without throwing. The cursor and statement
                // are released in the inner finally and the outer finally still runs on failure.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateVotersFromSync(final VoterUpdateObjectBySync... voters) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __updateAdapterOfVoterUpdateObjectBySync.handleMultiple(voters);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertVoterPollChange(final VoterPollChanges voterPollChange) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfVoterPollChanges.insertAndReturnId(voterPollChange);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteVoterChangesByIds(List<Long> voterChangeIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        // The SQL text is built on each call. The list part must hold exactly _inputSize argument
        // slots, because the loop below binds one value per element.
        _stringBuilder.append(StringDecoder.decode(-822106960358351L));
        final int _inputSize = voterChangeIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(-822261579181007L));
        final String _sql = _stringBuilder.toString();
        // Compiled on each call, because the number of slots depends on the list size.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Argument slots are 1-based. Ids [5, null, 9] bind 5 at slot 1, NULL at slot 2 and 9 at
        // slot 3.
        int _argIndex = 1;
        for (Long _item : voterChangeIds) {
            // A null element is bound as SQL NULL instead of being skipped, so slot numbers keep
            // matching list positions.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // All binding finishes before the bracket starts, so a failing bind throws before the
        // bracket is entered and before its finally exists.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Reached only after every argument is bound. The finally call runs even if execution
            // throws.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Streams the list of poll rows for the voter and poll. The bind order is the reverse of
     * getVoterPoll: pollId goes to slot 1 and voterId to slot 2. Swapping these two lines swaps
     * the filters.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<VoterPollExt>> streamVoterPoll(final long voterId, final long pollId) {
        final RoomSQLiteQuery _statement = ViewHelpers.acquireQuery(-820981678926799L, -821471305198543L, 2, 1, pollId);
        _statement.bindLong(2, voterId);
        return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(-821960931470287L),StringDecoder.decode(-822038240881615L),StringDecoder.decode(-822081190554575L)}, new Callable<List<VoterPollExt>>() {
            @Override
            public List<VoterPollExt> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfPollVoterId = h1.b_2.b(_cursor, StringDecoder.decode(-771662569466831L));
                    final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-771675454368719L));
                    final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-771709814107087L));
                    final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-771739878878159L));
                    final int _cursorIndexOfImei = h1.b_2.b(_cursor, StringDecoder.decode(-771774238616527L));
                    final int _cursorIndexOfLAT = h1.b_2.b(_cursor, StringDecoder.decode(-771800008420303L));
                    final int _cursorIndexOfLNG = h1.b_2.b(_cursor, StringDecoder.decode(-771941742341071L));
                    final int _cursorIndexOfSignature = h1.b_2.b(_cursor, StringDecoder.decode(-772040526588879L));
                    final int _cursorIndexOfActivity = h1.b_2.b(_cursor, StringDecoder.decode(-772074886327247L));
                    final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-772113541032911L));
                    final int _cursorIndexOfStartVotingDate = h1.b_2.b(_cursor, StringDecoder.decode(-772160785673167L));
                    final LongSparseArray<VoterPollChanges> _collectionChanges = new LongSparseArray<VoterPollChanges>(10);
                    // Same two-pass scheme as getVoterPoll: keys from every row first, then the
                    // change load, then the rows.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfPollVoterId);
                        _collectionChanges.put(_tmpKey, null);
                    }
                    // The rewind matters here. Without it, the moveToNext loop below would start
                    // past the last row and return an empty list.
                    _cursor.moveToPosition(-1);
                    loadVoterPollChanges(_collectionChanges);
                    // Sized to the row count. Each row yields one VoterPollExt, including rows
                    // whose poll part stays null.
                    final List<VoterPollExt> _result = new ArrayList<VoterPollExt>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        VoterPoll _tmpVoterPoll_1 = null;
                        // As in getVoterPoll, the poll part stays null only when every one of its
                        // columns is null.
                        if (!(_cursor.isNull(_cursorIndexOfPollVoterId) && _cursor.isNull(_cursorIndexOfPollId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAnswers) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfLAT) && _cursor.isNull(_cursorIndexOfLNG) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfStartVotingDate))) {
                            final long _tmpVoterId_1;
                            _tmpVoterId_1 = _cursor.getLong(_cursorIndexOfPollVoterId);
                            final long _tmpPollId_1;
                            _tmpPollId_1 = _cursor.getLong(_cursorIndexOfPollId);
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfAnswers)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfAnswers);
                            }
                            final List<Answer> _tmpAnswers;
                            _tmpAnswers = answerConverter.deserialize(_tmp);
                            final Integer _tmpImei;
                            if (_cursor.isNull(_cursorIndexOfImei)) {
                                _tmpImei = null;
                            } else {
                                _tmpImei = _cursor.getInt(_cursorIndexOfImei);
                            }
                            final Float _tmpLAT;
                            if (_cursor.isNull(_cursorIndexOfLAT)) {
                                _tmpLAT = null;
                            } else {
                                _tmpLAT = _cursor.getFloat(_cursorIndexOfLAT);
                            }
                            final Float _tmpLNG;
                            if (_cursor.isNull(_cursorIndexOfLNG)) {
                                _tmpLNG = null;
                            } else {
                                _tmpLNG = _cursor.getFloat(_cursorIndexOfLNG);
                            }
                            final String _tmpSignature;
                            if (_cursor.isNull(_cursorIndexOfSignature)) {
                                _tmpSignature = null;
                            } else {
                                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                            }
                            final Voter.VoterActivity _tmpActivity;
                            _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndexOfActivity));
                            final Voter.VotingMode _tmpVotingMode;
                            _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndexOfVotingMode));
                            final String _tmpStartVotingDate;
                            if (_cursor.isNull(_cursorIndexOfStartVotingDate)) {
                                _tmpStartVotingDate = null;
                            } else {
                                _tmpStartVotingDate = _cursor.getString(_cursorIndexOfStartVotingDate);
                            }
                            _tmpVoterPoll_1 = new VoterPoll(_tmpVoterId_1,_tmpPollId_1,_tmpId,_tmpAnswers,_tmpImei,_tmpLAT,_tmpLNG,_tmpSignature,_tmpActivity,_tmpVotingMode,_tmpStartVotingDate);
                        }
                        // The change object is attached whether or not the poll part was built.
                        final VoterPollChanges _tmpChanges = _collectionChanges.get(_cursor.getLong(_cursorIndexOfPollVoterId));
                        final VoterPollExt _item = new VoterPollExt();
                        _item.voterPoll = _tmpVoterPoll_1;
                        _item.setChanges(_tmpChanges);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every run of call shares this statement, so it is released here rather than in
            // call's finally. Releasing it after one run would leave later emissions without their
            // bound arguments.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Each call of create() builds a new VoterPagingSource over the captured query and __db, so every
     * source from this factory uses the same query object.
     */
    @Override
    public DataSource.Factory<Integer, VoterExt> getVoterPagingSourceByQuery(final androidx.sqlite.db.SupportSQLiteQuery query) {
        return new VoterRowsOwner(this) {
            @Override
            public DataSource create() {
                return new VoterPagingSource(this, __db, query, true, true, StringDecoder.decode(-774428528405455L), StringDecoder.decode(-774488657947599L));
            }
        };
    }


    /*
     * Room-backed VoterDao. The converter fields turn stored strings into model types while rows are
     * read.
     */
    /**
     * Turns the status column string, which may be null, into a Voter.VoterStatus.
     */

    /**
     * Turns a nullable column string into a List; it is used for two separate columns.
     */


    @Override
    public io.reactivex.Flowable<List<VoterExt>> observeVotersByChannel(final long queryValue) {
        // The same statement object serves every run of call() below, so its bound value is fixed
        // to queryValue for the life of the returned stream.
        final RoomSQLiteQuery _statement = QueryFactory.createQueryWithValues(-813594335177679L, -813774723804111L, 1, 1, queryValue);
        return androidx.room.RxRoom.createFlowable(this.__db, true, new String[]{StringDecoder.decode(-813955112430543L), StringDecoder.decode(-814015241972687L)}, new Callable<List<VoterExt>>() {
            @Override
            public List<VoterExt> call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                // Everything from here to return runs between __db.beginTransaction() and the __db.endTransaction() in the
                // finally block below.
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Column positions are looked up once by name before any row is read, so
                        // the loops do not repeat the lookup for each row.
                        final int _cursorIndexOfArg1 = h1.b_2.b(_cursor, StringDecoder.decode(-758670293396431L));
                        final int _cursorIndexOfKey = h1.b_2.b(_cursor, StringDecoder.decode(-758683178298319L));
                        final int _cursorIndexOfArg3 = h1.b_2.b(_cursor, StringDecoder.decode(-758717538036687L));
                        final int _cursorIndexOfActivity = h1.b_2.b(_cursor, StringDecoder.decode(-758769077644239L));
                        final int _cursorIndexOfArg5 = h1.b_2.b(_cursor, StringDecoder.decode(-758807732349903L));
                        final int _cursorIndexOfArg6 = h1.b_2.b(_cursor, StringDecoder.decode(-758842092088271L));
                        final int _cursorIndexOfArg7 = h1.b_2.b(_cursor, StringDecoder.decode(-758867861892047L));
                        final int _cursorIndexOfArg8 = h1.b_2.b(_cursor, StringDecoder.decode(-758906516597711L));
                        final int _cursorIndexOfArg9 = h1.b_2.b(_cursor, StringDecoder.decode(-758949466270671L));
                        final int _cursorIndexOfArg10 = h1.b_2.b(_cursor, StringDecoder.decode(-758996710910927L));
                        final int _cursorIndexOfArg11 = h1.b_2.b(_cursor, StringDecoder.decode(-759026775681999L));
                        final int _cursorIndexOfArg12 = h1.b_2.b(_cursor, StringDecoder.decode(-759065430387663L));
                        final int _cursorIndexOfArg13 = h1.b_2.b(_cursor, StringDecoder.decode(-759082610256847L));
                        final int _cursorIndexOfArg14 = h1.b_2.b(_cursor, StringDecoder.decode(-759164214635471L));
                        final int _cursorIndexOfArg15 = h1.b_2.b(_cursor, StringDecoder.decode(-759250113981391L));
                        final int _cursorIndexOfArg16 = h1.b_2.b(_cursor, StringDecoder.decode(-759280178752463L));
                        final int _cursorIndexOfArg17 = h1.b_2.b(_cursor, StringDecoder.decode(-759336013327311L));
                        final int _cursorIndexOfArg18 = h1.b_2.b(_cursor, StringDecoder.decode(-759374668032975L));
                        final int _cursorIndexOfArg19 = h1.b_2.b(_cursor, StringDecoder.decode(-759404732804047L));
                        final int _cursorIndexOfArg20 = h1.b_2.b(_cursor, StringDecoder.decode(-759430502607823L));
                        final int _cursorIndexOfArg21 = h1.b_2.b(_cursor, StringDecoder.decode(-759451977444303L));
                        final int _cursorIndexOfArg22 = h1.b_2.b(_cursor, StringDecoder.decode(-759494927117263L));
                        final int _cursorIndexOfArg23 = h1.b_2.b(_cursor, StringDecoder.decode(-759572236528591L));
                        final int _cursorIndexOfArg24 = h1.b_2.b(_cursor, StringDecoder.decode(-759598006332367L));
                        final int _cursorIndexOfArg25 = h1.b_2.b(_cursor, StringDecoder.decode(-759623776136143L));
                        final int _cursorIndexOfArg26 = h1.b_2.b(_cursor, StringDecoder.decode(-759666725809103L));
                        final int _cursorIndexOfArg27 = h1.b_2.b(_cursor, StringDecoder.decode(-759713970449359L));
                        final int _cursorIndexOfArg28 = h1.b_2.b(_cursor, StringDecoder.decode(-759855704370127L));
                        final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-759954488617935L));
                        final int _cursorIndexOfArg30 = h1.b_2.b(_cursor, StringDecoder.decode(-760001733258191L));
                        final int _cursorIndexOfArg31 = h1.b_2.b(_cursor, StringDecoder.decode(-760048977898447L));
                        final int _cursorIndexOfArg32 = h1.b_2.b(_cursor, StringDecoder.decode(-760100517505999L));
                        final int _cursorIndexOfArg33 = h1.b_2.b(_cursor, StringDecoder.decode(-760126287309775L));
                        final int _cursorIndexOfArg34 = h1.b_2.b(_cursor, StringDecoder.decode(-760164942015439L));
                        final int _cursorIndexOfArg35 = h1.b_2.b(_cursor, StringDecoder.decode(-760212186655695L));
                        final int _cursorIndexOfArg36 = h1.b_2.b(_cursor, StringDecoder.decode(-760268021230543L));
                        final int _cursorIndexOfArg37 = h1.b_2.b(_cursor, StringDecoder.decode(-760328150772687L));
                        final int _cursorIndexOfArg38 = h1.b_2.b(_cursor, StringDecoder.decode(-760371100445647L));
                        final int _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-760392575282127L));
                        final int _cursorIndexOfArg40 = h1.b_2.b(_cursor, StringDecoder.decode(-760422640053199L));
                        final int _cursorIndexOfArg41 = h1.b_2.b(_cursor, StringDecoder.decode(-760482769595343L));
                        final int _cursorIndexOfArg42 = h1.b_2.b(_cursor, StringDecoder.decode(-760534309202895L));
                        final int _cursorIndexOfArg43 = h1.b_2.b(_cursor, StringDecoder.decode(-760598733712335L));
                        final int _cursorIndexOfArg44 = h1.b_2.b(_cursor, StringDecoder.decode(-760706107894735L));
                        final int _cursorIndexOfArg45 = h1.b_2.b(_cursor, StringDecoder.decode(-760749057567695L));
                        final int _cursorIndexOfArg46 = h1.b_2.b(_cursor, StringDecoder.decode(-760804892142543L));
                        // Collect every key first so the related changes are loaded in one pass.
                        final ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<String, VoterChanges>();
                        // First pass: read only the key column of every row. A key that occurs on
                        // several rows is stored once, so each distinct key is handed over a
                        // single time.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                            _collectionChanges.put(_tmpKey, null);
                        }
                        // The first loop leaves the cursor past its last row. Rewinding to -1 lets
                        // the second loop's moveToNext() start again at row 0; without it the
                        // result would always be empty.
                        _cursor.moveToPosition(-1);
                        // This runs after every key has been collected and before any VoterExt is
                        // built, because the second loop reads each row's changes back from this
                        // map by key. Moving it after the second loop would leave every VoterExt
                        // without the changes this map is meant to supply.
                        __fetchRelationshipchangesAscomPbswCoreDataModelSurveySubjectsVoterChangesAscomPbswCoreDataModelSurveySubjectsVoter(_collectionChanges);
                        // The capacity equals the row count, matching the one-entry-per-row rule
                        // below.
                        final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Voter _item;
                            final boolean _tmp_16;
                            // A row whose voter columns are all null carries no voter.
                            if (!(_cursor.isNull(_cursorIndexOfArg1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfArg3) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfArg5) && _cursor.isNull(_cursorIndexOfArg6) && _cursor.isNull(_cursorIndexOfArg7) && _cursor.isNull(_cursorIndexOfArg8) && _cursor.isNull(_cursorIndexOfArg9) && _cursor.isNull(_cursorIndexOfArg10) && _cursor.isNull(_cursorIndexOfArg11) && _cursor.isNull(_cursorIndexOfArg12) && _cursor.isNull(_cursorIndexOfArg13) && _cursor.isNull(_cursorIndexOfArg14) && _cursor.isNull(_cursorIndexOfArg15) && _cursor.isNull(_cursorIndexOfArg16) && _cursor.isNull(_cursorIndexOfArg17) && _cursor.isNull(_cursorIndexOfArg18) && _cursor.isNull(_cursorIndexOfArg19) && _cursor.isNull(_cursorIndexOfArg20) && _cursor.isNull(_cursorIndexOfArg21) && _cursor.isNull(_cursorIndexOfArg22) && _cursor.isNull(_cursorIndexOfArg23) && _cursor.isNull(_cursorIndexOfArg24) && _cursor.isNull(_cursorIndexOfArg25) && _cursor.isNull(_cursorIndexOfArg26) && _cursor.isNull(_cursorIndexOfArg27) && _cursor.isNull(_cursorIndexOfArg28) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfArg30) && _cursor.isNull(_cursorIndexOfArg31) && _cursor.isNull(_cursorIndexOfArg32) && _cursor.isNull(_cursorIndexOfArg33) && _cursor.isNull(_cursorIndexOfArg34) && _cursor.isNull(_cursorIndexOfArg35) && _cursor.isNull(_cursorIndexOfArg36) && _cursor.isNull(_cursorIndexOfArg37) && _cursor.isNull(_cursorIndexOfArg38) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfArg40) && _cursor.isNull(_cursorIndexOfArg41) && _cursor.isNull(_cursorIndexOfArg42) && _cursor.isNull(_cursorIndexOfArg43) && _cursor.isNull(_cursorIndexOfArg44) && _cursor.isNull(_cursorIndexOfArg45) && _cursor.isNull(_cursorIndexOfArg46))) {
                                final long _tmpArg1;
                                // The value is stored as a primitive long. Unlike most columns
                                // here, it has no null branch.
                                _tmpArg1 = _cursor.getLong(_cursorIndexOfArg1);
                                final String _tmpArg2;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmpArg2 = null;
                                } else {
                                    _tmpArg2 = _cursor.getString(_cursorIndexOfKey);
                                }
                                final Long _tmpArg3;
                                if (_cursor.isNull(_cursorIndexOfArg3)) {
                                    _tmpArg3 = null;
                                } else {
                                    _tmpArg3 = _cursor.getLong(_cursorIndexOfArg3);
                                }
                                // The activity column is passed to the enum converter as read,
                                // with no null branch of its own.
                                final Voter.VoterActivity _tmpActivity;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfActivity);
                                _tmpActivity = __VoterActivity_stringToEnum(_tmp_1);
                                final String _tmpArg5;
                                if (_cursor.isNull(_cursorIndexOfArg5)) {
                                    _tmpArg5 = null;
                                } else {
                                    _tmpArg5 = _cursor.getString(_cursorIndexOfArg5);
                                }
                                final Integer _tmpArg6;
                                if (_cursor.isNull(_cursorIndexOfArg6)) {
                                    _tmpArg6 = null;
                                } else {
                                    _tmpArg6 = _cursor.getInt(_cursorIndexOfArg6);
                                }
                                final String _tmpArg7;
                                if (_cursor.isNull(_cursorIndexOfArg7)) {
                                    _tmpArg7 = null;
                                } else {
                                    _tmpArg7 = _cursor.getString(_cursorIndexOfArg7);
                                }
                                final String _tmpArg8;
                                if (_cursor.isNull(_cursorIndexOfArg8)) {
                                    _tmpArg8 = null;
                                } else {
                                    _tmpArg8 = _cursor.getString(_cursorIndexOfArg8);
                                }
                                final String _tmpArg9;
                                if (_cursor.isNull(_cursorIndexOfArg9)) {
                                    _tmpArg9 = null;
                                } else {
                                    _tmpArg9 = _cursor.getString(_cursorIndexOfArg9);
                                }
                                final String _tmpArg10;
                                if (_cursor.isNull(_cursorIndexOfArg10)) {
                                    _tmpArg10 = null;
                                } else {
                                    _tmpArg10 = _cursor.getString(_cursorIndexOfArg10);
                                }
                                final String _tmpArg11;
                                if (_cursor.isNull(_cursorIndexOfArg11)) {
                                    _tmpArg11 = null;
                                } else {
                                    _tmpArg11 = _cursor.getString(_cursorIndexOfArg11);
                                }
                                final Integer _tmpArg12;
                                if (_cursor.isNull(_cursorIndexOfArg12)) {
                                    _tmpArg12 = null;
                                } else {
                                    _tmpArg12 = _cursor.getInt(_cursorIndexOfArg12);
                                }
                                final String _tmpArg13;
                                if (_cursor.isNull(_cursorIndexOfArg13)) {
                                    _tmpArg13 = null;
                                } else {
                                    _tmpArg13 = _cursor.getString(_cursorIndexOfArg13);
                                }
                                final String _tmpArg14;
                                if (_cursor.isNull(_cursorIndexOfArg14)) {
                                    _tmpArg14 = null;
                                } else {
                                    _tmpArg14 = _cursor.getString(_cursorIndexOfArg14);
                                }
                                final String _tmpArg15;
                                if (_cursor.isNull(_cursorIndexOfArg15)) {
                                    _tmpArg15 = null;
                                } else {
                                    _tmpArg15 = _cursor.getString(_cursorIndexOfArg15);
                                }
                                final String _tmpArg16;
                                if (_cursor.isNull(_cursorIndexOfArg16)) {
                                    _tmpArg16 = null;
                                } else {
                                    _tmpArg16 = _cursor.getString(_cursorIndexOfArg16);
                                }
                                final String _tmpArg17;
                                if (_cursor.isNull(_cursorIndexOfArg17)) {
                                    _tmpArg17 = null;
                                } else {
                                    _tmpArg17 = _cursor.getString(_cursorIndexOfArg17);
                                }
                                final String _tmpArg18;
                                if (_cursor.isNull(_cursorIndexOfArg18)) {
                                    _tmpArg18 = null;
                                } else {
                                    _tmpArg18 = _cursor.getString(_cursorIndexOfArg18);
                                }
                                final String _tmpArg19;
                                if (_cursor.isNull(_cursorIndexOfArg19)) {
                                    _tmpArg19 = null;
                                } else {
                                    _tmpArg19 = _cursor.getString(_cursorIndexOfArg19);
                                }
                                final String _tmpArg20;
                                if (_cursor.isNull(_cursorIndexOfArg20)) {
                                    _tmpArg20 = null;
                                } else {
                                    _tmpArg20 = _cursor.getString(_cursorIndexOfArg20);
                                }
                                final String _tmpArg21;
                                if (_cursor.isNull(_cursorIndexOfArg21)) {
                                    _tmpArg21 = null;
                                } else {
                                    _tmpArg21 = _cursor.getString(_cursorIndexOfArg21);
                                }
                                final String _tmpArg22;
                                if (_cursor.isNull(_cursorIndexOfArg22)) {
                                    _tmpArg22 = null;
                                } else {
                                    _tmpArg22 = _cursor.getString(_cursorIndexOfArg22);
                                }
                                final String _tmpArg23;
                                if (_cursor.isNull(_cursorIndexOfArg23)) {
                                    _tmpArg23 = null;
                                } else {
                                    _tmpArg23 = _cursor.getString(_cursorIndexOfArg23);
                                }
                                final String _tmpArg24;
                                if (_cursor.isNull(_cursorIndexOfArg24)) {
                                    _tmpArg24 = null;
                                } else {
                                    _tmpArg24 = _cursor.getString(_cursorIndexOfArg24);
                                }
                                final Integer _tmpArg25;
                                if (_cursor.isNull(_cursorIndexOfArg25)) {
                                    _tmpArg25 = null;
                                } else {
                                    _tmpArg25 = _cursor.getInt(_cursorIndexOfArg25);
                                }
                                final Long _tmpArg26;
                                if (_cursor.isNull(_cursorIndexOfArg26)) {
                                    _tmpArg26 = null;
                                } else {
                                    _tmpArg26 = _cursor.getLong(_cursorIndexOfArg26);
                                }
                                final Float _tmpArg27;
                                if (_cursor.isNull(_cursorIndexOfArg27)) {
                                    _tmpArg27 = null;
                                } else {
                                    _tmpArg27 = _cursor.getFloat(_cursorIndexOfArg27);
                                }
                                final Float _tmpArg28;
                                if (_cursor.isNull(_cursorIndexOfArg28)) {
                                    _tmpArg28 = null;
                                } else {
                                    _tmpArg28 = _cursor.getFloat(_cursorIndexOfArg28);
                                }
                                // The voting-mode column is handed to __VotingMode_stringToEnum
                                // without a null branch, the same way as activity.
                                final Voter.VotingMode _tmpVotingMode;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfVotingMode);
                                _tmpVotingMode = __VotingMode_stringToEnum(_tmp_2);
                                final Long _tmpArg30;
                                if (_cursor.isNull(_cursorIndexOfArg30)) {
                                    _tmpArg30 = null;
                                } else {
                                    _tmpArg30 = _cursor.getLong(_cursorIndexOfArg30);
                                }
                                final Long _tmpArg31;
                                if (_cursor.isNull(_cursorIndexOfArg31)) {
                                    _tmpArg31 = null;
                                } else {
                                    _tmpArg31 = _cursor.getLong(_cursorIndexOfArg31);
                                }
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfArg32)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfArg32);
                                }
                                // The stored integer becomes a three-state flag: a null column
                                // stays null, 0 becomes false, and any other value is true (1 and
                                // 2 both give true).
                                final Boolean _tmpArg32;
                                if (_tmp_3 == null) {
                                    _tmpArg32 = null;
                                } else {
                                    _tmpArg32 = _tmp_3 != 0;
                                }
                                final String _tmpArg33;
                                if (_cursor.isNull(_cursorIndexOfArg33)) {
                                    _tmpArg33 = null;
                                } else {
                                    _tmpArg33 = _cursor.getString(_cursorIndexOfArg33);
                                }
                                final Long _tmpArg34;
                                if (_cursor.isNull(_cursorIndexOfArg34)) {
                                    _tmpArg34 = null;
                                } else {
                                    _tmpArg34 = _cursor.getLong(_cursorIndexOfArg34);
                                }
                                final String _tmpArg35;
                                if (_cursor.isNull(_cursorIndexOfArg35)) {
                                    _tmpArg35 = null;
                                } else {
                                    _tmpArg35 = _cursor.getString(_cursorIndexOfArg35);
                                }
                                final String _tmpArg36;
                                if (_cursor.isNull(_cursorIndexOfArg36)) {
                                    _tmpArg36 = null;
                                } else {
                                    _tmpArg36 = _cursor.getString(_cursorIndexOfArg36);
                                }
                                // This flag has no null branch and lands in a primitive boolean. A
                                // non-zero value is true and 0 is false.
                                _tmp_16 = _cursor.getInt(_cursorIndexOfArg37) != 0;
                                final long _tmpArg38;
                                _tmpArg38 = _cursor.getLong(_cursorIndexOfArg38);
                                final Voter.VoterStatus _tmpStatus;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                                }
                                // A null status column reaches the converter as null. Whatever
                                // VoterStatus a null maps to is decided by statusConverter.O, not
                                // here.
                                _tmpStatus = statusConverter.textToStatus(_tmp_4);
                                final String _tmpArg40;
                                if (_cursor.isNull(_cursorIndexOfArg40)) {
                                    _tmpArg40 = null;
                                } else {
                                    _tmpArg40 = _cursor.getString(_cursorIndexOfArg40);
                                }
                                final List _tmpArg41;
                                final String _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfArg41)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfArg41);
                                }
                                // Both list columns go through the same listConverter, and a null
                                // column string is passed on to it unchanged.
                                _tmpArg41 = listConverter.stringToList(_tmp_5);
                                final List _tmpArg42;
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfArg42)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfArg42);
                                }
                                _tmpArg42 = listConverter.stringToList(_tmp_6);
                                // The last four columns go straight into constructor arguments
                                // under temporary names; they have no matching _tmpArg variables.
                                final String _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfArg43)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getString(_cursorIndexOfArg43);
                                }
                                final Long _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfArg44)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getLong(_cursorIndexOfArg44);
                                }
                                final String _tmp_9;
                                if (_cursor.isNull(_cursorIndexOfArg45)) {
                                    _tmp_9 = null;
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfArg45);
                                }
                                final Integer _tmp_10;
                                if (_cursor.isNull(_cursorIndexOfArg46)) {
                                    _tmp_10 = null;
                                } else {
                                    _tmp_10 = _cursor.getInt(_cursorIndexOfArg46);
                                }
                                // Same mapping as above: null stays null, 0 is false, and any
                                // non-zero value is true.
                                final Boolean _tmp_11;
                                if (_tmp_10 == null) {
                                    _tmp_11 = null;
                                } else {
                                    _tmp_11 = _tmp_10 != 0;
                                }
                                // Arguments are positional and many neighbours share a type, such
                                // as the long run of String columns. Swapping two of them compiles
                                // and silently stores values in the wrong fields. The order here
                                // must track the Voter constructor exactly; the flag read into
                                // _tmp_16 sits in the 37th position.
                                _item = new Voter(_tmpArg1,_tmpArg2,_tmpArg3,_tmpActivity,_tmpArg5,_tmpArg6,_tmpArg7,_tmpArg8,_tmpArg9,_tmpArg10,_tmpArg11,_tmpArg12,_tmpArg13,_tmpArg14,_tmpArg15,_tmpArg16,_tmpArg17,_tmpArg18,_tmpArg19,_tmpArg20,_tmpArg21,_tmpArg22,_tmpArg23,_tmpArg24,_tmpArg25,_tmpArg26,_tmpArg27,_tmpArg28,_tmpVotingMode,_tmpArg30,_tmpArg31,_tmpArg32,_tmpArg33,_tmpArg34,_tmpArg35,_tmpArg36,_tmp_16,_tmpArg38,_tmpStatus,_tmpArg40,_tmpArg41,_tmpArg42,_tmp_7,_tmp_8,_tmp_9,_tmp_11);
                            } else {
                                // The row still produces a VoterExt with a null voter; it is not
                                // skipped. The result therefore always has exactly one entry per
                                // cursor row.
                                _item = null;
                            }
                            final VoterChanges _tmpChanges;
                            final String _tmpChangesKey;
                            // The key is read again here rather than reused from the voter,
                            // because _item may be null. The lookup uses the same column that
                            // filled the map in the first pass, so the two passes agree on which
                            // changes belong to which row.
                            _tmpChangesKey = _cursor.getString(_cursorIndexOfKey);
                            _tmpChanges = _collectionChanges.get(_tmpChangesKey);
                            final VoterExt _item_1 = new VoterExt();
                            _item_1.voter = _item;
                            _item_1.setChanges(_tmpChanges);
                            _result.add(_item_1);
                        }
                        // Reached only after every row has been converted. If any conversion
                        // throws, this call is skipped and control goes straight to the finally
                        // blocks.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed in the inner finally, so it is always closed before
                        // __db.endTransaction() runs in the outer one.
                        _cursor.close();
                    }
                } finally {
                    // Runs on every exit from call(), whether by a normal return or by an
                    // exception thrown anywhere after __db.beginTransaction().
                    __db.endTransaction();
                }
            }

            // Release is tied to garbage collection of this callable, not to the end of call().
            // Repeated runs can therefore keep reusing _statement, while release() runs at most once.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateVoterChange(final VoterChanges voterChanges) {
        // These three calls run in this order before the update, and the finally block pairs
        // __db.endTransaction() with the __db.beginTransaction() call.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            changesUpdateAdapter2.handle(voterChanges);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }


    /*
     * Room DAO that reads voters and voter polls, pairing each row with its change record through a
     * separate relationship fetch keyed on a column of the main query.
     */

  public final kotlin.reflect.full.a_2 __status_converter = new kotlin.reflect.full.a_2();

  public final com.facebook.appevents.ml.JsonListConverter __list_converter = new com.facebook.appevents.ml.JsonListConverter();

  public final AnswerListConverter __answer_converter = new AnswerListConverter();

  public final com.facebook.appevents.ml.JsonListConverter __masks_converter = new com.facebook.appevents.ml.JsonListConverter();







  @Override
  public io.reactivex.Flowable<List<VoterExt>> observeVotersByIssue(final long bindValue) {
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-811704549567439L, -811880643226575L, 1, 1, bindValue);
    return androidx.room.RxRoom.createFlowable(__db, true, new String[]{StringDecoder.decode(-812056736885711L), StringDecoder.decode(-812116866427855L)}, new Callable<List<VoterExt>>() {
      @Override
      public List<VoterExt> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfColumn1 = h1.b_2.b(_cursor, StringDecoder.decode(-749942919850959L));
            final int _cursorIndexOfColumn2 = h1.b_2.b(_cursor, StringDecoder.decode(-749955804752847L));
            final int _cursorIndexOfColumn3 = h1.b_2.b(_cursor, StringDecoder.decode(-749990164491215L));
            final int _cursorIndexOfColumn4 = h1.b_2.b(_cursor, StringDecoder.decode(-750041704098767L));
            final int _cursorIndexOfColumn5 = h1.b_2.b(_cursor, StringDecoder.decode(-750080358804431L));
            final int _cursorIndexOfColumn6 = h1.b_2.b(_cursor, StringDecoder.decode(-750114718542799L));
            final int _cursorIndexOfColumn7 = h1.b_2.b(_cursor, StringDecoder.decode(-750140488346575L));
            final int _cursorIndexOfColumn8 = h1.b_2.b(_cursor, StringDecoder.decode(-750179143052239L));
            final int _cursorIndexOfColumn9 = h1.b_2.b(_cursor, StringDecoder.decode(-750222092725199L));
            final int _cursorIndexOfColumn10 = h1.b_2.b(_cursor, StringDecoder.decode(-750269337365455L));
            final int _cursorIndexOfColumn11 = h1.b_2.b(_cursor, StringDecoder.decode(-750299402136527L));
            final int _cursorIndexOfColumn12 = h1.b_2.b(_cursor, StringDecoder.decode(-750338056842191L));
            final int _cursorIndexOfColumn13 = h1.b_2.b(_cursor, StringDecoder.decode(-750355236711375L));
            final int _cursorIndexOfColumn14 = h1.b_2.b(_cursor, StringDecoder.decode(-750436841089999L));
            final int _cursorIndexOfColumn15 = h1.b_2.b(_cursor, StringDecoder.decode(-750522740435919L));
            final int _cursorIndexOfColumn16 = h1.b_2.b(_cursor, StringDecoder.decode(-750552805206991L));
            final int _cursorIndexOfColumn17 = h1.b_2.b(_cursor, StringDecoder.decode(-750608639781839L));
            final int _cursorIndexOfColumn18 = h1.b_2.b(_cursor, StringDecoder.decode(-750647294487503L));
            final int _cursorIndexOfColumn19 = h1.b_2.b(_cursor, StringDecoder.decode(-750677359258575L));
            final int _cursorIndexOfColumn20 = h1.b_2.b(_cursor, StringDecoder.decode(-750703129062351L));
            final int _cursorIndexOfColumn21 = h1.b_2.b(_cursor, StringDecoder.decode(-750724603898831L));
            final int _cursorIndexOfColumn22 = h1.b_2.b(_cursor, StringDecoder.decode(-750767553571791L));
            final int _cursorIndexOfColumn23 = h1.b_2.b(_cursor, StringDecoder.decode(-750844862983119L));
            final int _cursorIndexOfColumn24 = h1.b_2.b(_cursor, StringDecoder.decode(-750870632786895L));
            final int _cursorIndexOfColumn25 = h1.b_2.b(_cursor, StringDecoder.decode(-750896402590671L));
            final int _cursorIndexOfColumn26 = h1.b_2.b(_cursor, StringDecoder.decode(-750939352263631L));
            final int _cursorIndexOfColumn27 = h1.b_2.b(_cursor, StringDecoder.decode(-750986596903887L));
            final int _cursorIndexOfColumn28 = h1.b_2.b(_cursor, StringDecoder.decode(-751128330824655L));
            final int _cursorIndexOfColumn29 = h1.b_2.b(_cursor, StringDecoder.decode(-751227115072463L));
            final int _cursorIndexOfColumn30 = h1.b_2.b(_cursor, StringDecoder.decode(-751274359712719L));
            final int _cursorIndexOfColumn31 = h1.b_2.b(_cursor, StringDecoder.decode(-751321604352975L));
            final int _cursorIndexOfColumn32 = h1.b_2.b(_cursor, StringDecoder.decode(-751373143960527L));
            final int _cursorIndexOfColumn33 = h1.b_2.b(_cursor, StringDecoder.decode(-751398913764303L));
            final int _cursorIndexOfColumn34 = h1.b_2.b(_cursor, StringDecoder.decode(-751437568469967L));
            final int _cursorIndexOfColumn35 = h1.b_2.b(_cursor, StringDecoder.decode(-751484813110223L));
            final int _cursorIndexOfColumn36 = h1.b_2.b(_cursor, StringDecoder.decode(-751540647685071L));
            final int _cursorIndexOfColumn37 = h1.b_2.b(_cursor, StringDecoder.decode(-751600777227215L));
            final int _cursorIndexOfColumn38 = h1.b_2.b(_cursor, StringDecoder.decode(-751643726900175L));
            final int _cursorIndexOfColumn39 = h1.b_2.b(_cursor, StringDecoder.decode(-751665201736655L));
            final int _cursorIndexOfColumn40 = h1.b_2.b(_cursor, StringDecoder.decode(-751695266507727L));
            final int _cursorIndexOfColumn41 = h1.b_2.b(_cursor, StringDecoder.decode(-751755396049871L));
            final int _cursorIndexOfColumn42 = h1.b_2.b(_cursor, StringDecoder.decode(-751806935657423L));
            final int _cursorIndexOfColumn43 = h1.b_2.b(_cursor, StringDecoder.decode(-751871360166863L));
            final int _cursorIndexOfColumn44 = h1.b_2.b(_cursor, StringDecoder.decode(-751978734349263L));
            final int _cursorIndexOfColumn45 = h1.b_2.b(_cursor, StringDecoder.decode(-752021684022223L));
            final int _cursorIndexOfColumn46 = h1.b_2.b(_cursor, StringDecoder.decode(-752077518597071L));
            // Gather the keys first so all related changes are loaded in one call.
            final ArrayMap<String, VoterChanges> _collectionVoterChanges = new ArrayMap<String, VoterChanges>();
            while (_cursor.moveToNext()) {
              // Duplicate keys collapse into one map entry, so each distinct key is fetched only
              // once. Every row that shares a key later gets the same VoterChanges instance.
              _collectionVoterChanges.put(_cursor.getString(_cursorIndexOfColumn2), null);
            }
            // Rewind to before the first row so the second loop's moveToNext starts at row 0
            // again. Without it, the conversion loop would see no rows and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipVoterChanges(_collectionVoterChanges);
            // The capacity is the row count, since exactly one VoterExt is added per row.
            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Voter _item;
              // A Voter is built unless all 46 columns are null. An all-null row still produces a
              // VoterExt, with a null voter, so the list always has one entry per cursor row.
              if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfColumn4) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11) && _cursor.isNull(_cursorIndexOfColumn12) && _cursor.isNull(_cursorIndexOfColumn13) && _cursor.isNull(_cursorIndexOfColumn14) && _cursor.isNull(_cursorIndexOfColumn15) && _cursor.isNull(_cursorIndexOfColumn16) && _cursor.isNull(_cursorIndexOfColumn17) && _cursor.isNull(_cursorIndexOfColumn18) && _cursor.isNull(_cursorIndexOfColumn19) && _cursor.isNull(_cursorIndexOfColumn20) && _cursor.isNull(_cursorIndexOfColumn21) && _cursor.isNull(_cursorIndexOfColumn22) && _cursor.isNull(_cursorIndexOfColumn23) && _cursor.isNull(_cursorIndexOfColumn24) && _cursor.isNull(_cursorIndexOfColumn25) && _cursor.isNull(_cursorIndexOfColumn26) && _cursor.isNull(_cursorIndexOfColumn27) && _cursor.isNull(_cursorIndexOfColumn28) && _cursor.isNull(_cursorIndexOfColumn29) && _cursor.isNull(_cursorIndexOfColumn30) && _cursor.isNull(_cursorIndexOfColumn31) && _cursor.isNull(_cursorIndexOfColumn32) && _cursor.isNull(_cursorIndexOfColumn33) && _cursor.isNull(_cursorIndexOfColumn34) && _cursor.isNull(_cursorIndexOfColumn35) && _cursor.isNull(_cursorIndexOfColumn36) && _cursor.isNull(_cursorIndexOfColumn37) && _cursor.isNull(_cursorIndexOfColumn38) && _cursor.isNull(_cursorIndexOfColumn39) && _cursor.isNull(_cursorIndexOfColumn40) && _cursor.isNull(_cursorIndexOfColumn41) && _cursor.isNull(_cursorIndexOfColumn42) && _cursor.isNull(_cursorIndexOfColumn43) && _cursor.isNull(_cursorIndexOfColumn44) && _cursor.isNull(_cursorIndexOfColumn45) && _cursor.isNull(_cursorIndexOfColumn46))) {
                final long _tmpColumn1;
                // Column 1 goes into a primitive long with no isNull check, unlike the nullable
                // columns below.
                _tmpColumn1 = _cursor.getLong(_cursorIndexOfColumn1);
                final String _tmpColumn2;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                  _tmpColumn2 = null;
                } else {
                  _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
                }
                final Long _tmpColumn3;
                if (_cursor.isNull(_cursorIndexOfColumn3)) {
                  _tmpColumn3 = null;
                } else {
                  _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
                }
                final Voter.VoterActivity _tmpVoterActivity;
                // No isNull guard here: a null column value passes straight to
                // __VoterActivity_stringToEnum.
                _tmpVoterActivity = __VoterActivity_stringToEnum(_cursor.getString(_cursorIndexOfColumn4));
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                  _tmpColumn5 = null;
                } else {
                  _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                final Integer _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                  _tmpColumn6 = null;
                } else {
                  _tmpColumn6 = _cursor.getInt(_cursorIndexOfColumn6);
                }
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                  _tmpColumn7 = null;
                } else {
                  _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                  _tmpColumn8 = null;
                } else {
                  _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                final String _tmpColumn9;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                  _tmpColumn9 = null;
                } else {
                  _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                }
                final String _tmpColumn10;
                if (_cursor.isNull(_cursorIndexOfColumn10)) {
                  _tmpColumn10 = null;
                } else {
                  _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
                }
                final String _tmpColumn11;
                if (_cursor.isNull(_cursorIndexOfColumn11)) {
                  _tmpColumn11 = null;
                } else {
                  _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
                }
                final Integer _tmpColumn12;
                if (_cursor.isNull(_cursorIndexOfColumn12)) {
                  _tmpColumn12 = null;
                } else {
                  _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
                }
                final String _tmpColumn13;
                if (_cursor.isNull(_cursorIndexOfColumn13)) {
                  _tmpColumn13 = null;
                } else {
                  _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
                }
                final String _tmpColumn14;
                if (_cursor.isNull(_cursorIndexOfColumn14)) {
                  _tmpColumn14 = null;
                } else {
                  _tmpColumn14 = _cursor.getString(_cursorIndexOfColumn14);
                }
                final String _tmpColumn15;
                if (_cursor.isNull(_cursorIndexOfColumn15)) {
                  _tmpColumn15 = null;
                } else {
                  _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
                }
                final String _tmpColumn16;
                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                  _tmpColumn16 = null;
                } else {
                  _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                }
                final String _tmpColumn17;
                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                  _tmpColumn17 = null;
                } else {
                  _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                }
                final String _tmpColumn18;
                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                  _tmpColumn18 = null;
                } else {
                  _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                }
                final String _tmpColumn19;
                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                  _tmpColumn19 = null;
                } else {
                  _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                }
                final String _tmpColumn20;
                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                  _tmpColumn20 = null;
                } else {
                  _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                }
                final String _tmpColumn21;
                if (_cursor.isNull(_cursorIndexOfColumn21)) {
                  _tmpColumn21 = null;
                } else {
                  _tmpColumn21 = _cursor.getString(_cursorIndexOfColumn21);
                }
                final String _tmpColumn22;
                if (_cursor.isNull(_cursorIndexOfColumn22)) {
                  _tmpColumn22 = null;
                } else {
                  _tmpColumn22 = _cursor.getString(_cursorIndexOfColumn22);
                }
                final String _tmpColumn23;
                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                  _tmpColumn23 = null;
                } else {
                  _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                }
                final String _tmpColumn24;
                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                  _tmpColumn24 = null;
                } else {
                  _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                }
                final Integer _tmpColumn25;
                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                  _tmpColumn25 = null;
                } else {
                  _tmpColumn25 = _cursor.getInt(_cursorIndexOfColumn25);
                }
                final Long _tmpColumn26;
                if (_cursor.isNull(_cursorIndexOfColumn26)) {
                  _tmpColumn26 = null;
                } else {
                  _tmpColumn26 = _cursor.getLong(_cursorIndexOfColumn26);
                }
                final Float _tmpColumn27;
                if (_cursor.isNull(_cursorIndexOfColumn27)) {
                  _tmpColumn27 = null;
                } else {
                  _tmpColumn27 = _cursor.getFloat(_cursorIndexOfColumn27);
                }
                final Float _tmpColumn28;
                if (_cursor.isNull(_cursorIndexOfColumn28)) {
                  _tmpColumn28 = null;
                } else {
                  _tmpColumn28 = _cursor.getFloat(_cursorIndexOfColumn28);
                }
                final Voter.VotingMode _tmpVotingMode;
                // As with activity, the raw string goes to __VotingMode_stringToEnum without a
                // null check.
                _tmpVotingMode = __VotingMode_stringToEnum(_cursor.getString(_cursorIndexOfColumn29));
                final Long _tmpColumn30;
                if (_cursor.isNull(_cursorIndexOfColumn30)) {
                  _tmpColumn30 = null;
                } else {
                  _tmpColumn30 = _cursor.getLong(_cursorIndexOfColumn30);
                }
                final Long _tmpColumn31;
                if (_cursor.isNull(_cursorIndexOfColumn31)) {
                  _tmpColumn31 = null;
                } else {
                  _tmpColumn31 = _cursor.getLong(_cursorIndexOfColumn31);
                }
                // A nullable integer becomes a nullable Boolean. Null stays null, 0 gives false
                // and any other value gives true, so 2 reads as true.
                final Boolean _tmpColumn32;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfColumn32)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfColumn32);
                }
                if (_tmp == null) {
                  _tmpColumn32 = null;
                } else {
                  _tmpColumn32 = _tmp != 0;
                }
                final String _tmpColumn33;
                if (_cursor.isNull(_cursorIndexOfColumn33)) {
                  _tmpColumn33 = null;
                } else {
                  _tmpColumn33 = _cursor.getString(_cursorIndexOfColumn33);
                }
                final Long _tmpColumn34;
                if (_cursor.isNull(_cursorIndexOfColumn34)) {
                  _tmpColumn34 = null;
                } else {
                  _tmpColumn34 = _cursor.getLong(_cursorIndexOfColumn34);
                }
                final String _tmpColumn35;
                if (_cursor.isNull(_cursorIndexOfColumn35)) {
                  _tmpColumn35 = null;
                } else {
                  _tmpColumn35 = _cursor.getString(_cursorIndexOfColumn35);
                }
                final String _tmpColumn36;
                if (_cursor.isNull(_cursorIndexOfColumn36)) {
                  _tmpColumn36 = null;
                } else {
                  _tmpColumn36 = _cursor.getString(_cursorIndexOfColumn36);
                }
                // Column 37 is a primitive boolean with no null check. Any non-zero integer reads
                // as true.
                final boolean _tmpColumn37;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfColumn37);
                _tmpColumn37 = _tmp_1 != 0;
                final long _tmpColumn38;
                // Column 38 is a primitive long with no isNull check.
                _tmpColumn38 = _cursor.getLong(_cursorIndexOfColumn38);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfColumn39)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfColumn39);
                }
                final Voter.VoterStatus _tmpVoterStatus;
                // A possibly-null string goes to the status converter, so that converter decides
                // what a null status becomes.
                _tmpVoterStatus = __status_converter.textToStatus(_tmp_2);
                final String _tmpColumn40;
                if (_cursor.isNull(_cursorIndexOfColumn40)) {
                  _tmpColumn40 = null;
                } else {
                  _tmpColumn40 = _cursor.getString(_cursorIndexOfColumn40);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfColumn41)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfColumn41);
                }
                final List<String> _tmpColumn41;
                // Columns 41 and 42 share the one __list_converter instance. Each receives its own
                // nullable string.
                _tmpColumn41 = __list_converter.stringToList(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfColumn42)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfColumn42);
                }
                final List<String> _tmpColumn42;
                _tmpColumn42 = __list_converter.stringToList(_tmp_4);
                final String _tmpColumn43;
                if (_cursor.isNull(_cursorIndexOfColumn43)) {
                  _tmpColumn43 = null;
                } else {
                  _tmpColumn43 = _cursor.getString(_cursorIndexOfColumn43);
                }
                final Long _tmpColumn44;
                if (_cursor.isNull(_cursorIndexOfColumn44)) {
                  _tmpColumn44 = null;
                } else {
                  _tmpColumn44 = _cursor.getLong(_cursorIndexOfColumn44);
                }
                final String _tmpColumn45;
                if (_cursor.isNull(_cursorIndexOfColumn45)) {
                  _tmpColumn45 = null;
                } else {
                  _tmpColumn45 = _cursor.getString(_cursorIndexOfColumn45);
                }
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfColumn46)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfColumn46);
                }
                // This repeats the column 32 mapping: null stays null, 0 gives false and anything
                // else gives true.
                final Boolean _tmpColumn46;
                if (_tmp_5 == null) {
                  _tmpColumn46 = null;
                } else {
                  _tmpColumn46 = _tmp_5 != 0;
                }
                // The argument order must match the Voter constructor exactly. Many neighbouring
                // arguments share a type, so a swap would still compile.
                _item = new Voter(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpVoterActivity,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn13,_tmpColumn14,_tmpColumn15,_tmpColumn16,_tmpColumn17,_tmpColumn18,_tmpColumn19,_tmpColumn20,_tmpColumn21,_tmpColumn22,_tmpColumn23,_tmpColumn24,_tmpColumn25,_tmpColumn26,_tmpColumn27,_tmpColumn28,_tmpVotingMode,_tmpColumn30,_tmpColumn31,_tmpColumn32,_tmpColumn33,_tmpColumn34,_tmpColumn35,_tmpColumn36,_tmpColumn37,_tmpColumn38,_tmpVoterStatus,_tmpColumn40,_tmpColumn41,_tmpColumn42,_tmpColumn43,_tmpColumn44,_tmpColumn45,_tmpColumn46);
              } else  {
                _item = null;
              }
              final VoterChanges _tmpVoterChanges;
              final String _tmpKey;
              // The key is re-read with getString and no isNull check. It must match exactly what
              // the first pass put in the map, or the lookup misses.
              _tmpKey = _cursor.getString(_cursorIndexOfColumn2);
              // This holds the null placed in the first pass unless the relationship fetch
              // replaced it. A voter without changes therefore gets setChanges(null).
              _tmpVoterChanges = _collectionVoterChanges.get(_tmpKey);
              final VoterExt _item_1;
              _item_1 = new VoterExt();
              _item_1.voter = _item;
              _item_1.setChanges(_tmpVoterChanges);
              _result.add(_item_1);
            }
            // setTransactionSuccessful() is reached only when every row converted without throwing. If anything throws,
            // control skips straight to the finally blocks.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in the inner finally. This runs before endTransaction() in the outer
            // finally, on both the success and the exception paths.
            _cursor.close();
          }
        } finally {
          // endTransaction() sits in a finally, so it runs on every exit from call(), including exceptions
          // raised while reading rows.
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Flowable<VoterPollExt> observeVoterPoll(final long firstBindValue, final long secondBindValue) {
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-806018012867535L, -806262826003407L, 2, 1, firstBindValue);
    _statement.bindLong(2, secondBindValue);
    return androidx.room.RxRoom.createFlowable(__db, true, new String[]{StringDecoder.decode(-806507639139279L), StringDecoder.decode(-806584948550607L)}, new Callable<VoterPollExt>() {
      @Override
      public VoterPollExt call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfColumn1 = h1.b_2.b(_cursor, StringDecoder.decode(-749358804298703L));
            final int _cursorIndexOfColumn2 = h1.b_2.b(_cursor, StringDecoder.decode(-749371689200591L));
            final int _cursorIndexOfColumn3 = h1.b_2.b(_cursor, StringDecoder.decode(-749406048938959L));
            final int _cursorIndexOfColumn4 = h1.b_2.b(_cursor, StringDecoder.decode(-749436113710031L));
            final int _cursorIndexOfColumn5 = h1.b_2.b(_cursor, StringDecoder.decode(-749470473448399L));
            final int _cursorIndexOfColumn6 = h1.b_2.b(_cursor, StringDecoder.decode(-749496243252175L));
            final int _cursorIndexOfColumn7 = h1.b_2.b(_cursor, StringDecoder.decode(-749637977172943L));
            final int _cursorIndexOfColumn8 = h1.b_2.b(_cursor, StringDecoder.decode(-749736761420751L));
            final int _cursorIndexOfColumn9 = h1.b_2.b(_cursor, StringDecoder.decode(-749771121159119L));
            final int _cursorIndexOfColumn10 = h1.b_2.b(_cursor, StringDecoder.decode(-749809775864783L));
            final int _cursorIndexOfColumn11 = h1.b_2.b(_cursor, StringDecoder.decode(-749857020505039L));
            // Gather the keys first so all related changes are loaded in one call.
            final LongSparseArray<VoterPollChanges> _collectionVoterPollChanges = new LongSparseArray<VoterPollChanges>(10);
            while (_cursor.moveToNext()) {
              // Keys are collected from every row, though only the first row is converted below.
              // Extra rows still widen the relationship fetch.
              _collectionVoterPollChanges.put(_cursor.getLong(_cursorIndexOfColumn1), null);
            }
            // The rewind keeps the cursor state consistent after the key pass. moveToFirst below
            // repositions it anyway.
            _cursor.moveToPosition(-1);
            __fetchRelationshipVoterPollChanges(_collectionVoterPollChanges);
            final VoterPollExt _result;
            // Only the first row is used and later rows are ignored. With no rows the result is
            // null and no VoterPollExt is created.
            if (_cursor.moveToFirst()) {
              final VoterPoll _item;
              // The VoterPoll is null only when all 11 columns are null. A VoterPollExt is still
              // returned, holding a null voterPoll.
              if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfColumn4) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11))) {
                final long _tmpColumn1;
                // The first three columns go into primitive longs with no null checks.
                _tmpColumn1 = _cursor.getLong(_cursorIndexOfColumn1);
                final long _tmpColumn2;
                _tmpColumn2 = _cursor.getLong(_cursorIndexOfColumn2);
                final long _tmpColumn3;
                _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfColumn4)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfColumn4);
                }
                final List<Answer> _tmpAnswers;
                // A possibly-null string goes to the answer deserializer, so that deserializer
                // decides what a null column becomes.
                _tmpAnswers = __answer_converter.deserialize(_tmp);
                final Integer _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                  _tmpColumn5 = null;
                } else {
                  _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5);
                }
                final Float _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                  _tmpColumn6 = null;
                } else {
                  _tmpColumn6 = _cursor.getFloat(_cursorIndexOfColumn6);
                }
                final Float _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                  _tmpColumn7 = null;
                } else {
                  _tmpColumn7 = _cursor.getFloat(_cursorIndexOfColumn7);
                }
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                  _tmpColumn8 = null;
                } else {
                  _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                final Voter.VoterActivity _tmpVoterActivity;
                // Activity and voting mode are read without isNull guards, so a null column passes
                // null to the enum converters.
                _tmpVoterActivity = __VoterActivity_stringToEnum(_cursor.getString(_cursorIndexOfColumn9));
                final Voter.VotingMode _tmpVotingMode;
                _tmpVotingMode = __VotingMode_stringToEnum(_cursor.getString(_cursorIndexOfColumn10));
                final String _tmpColumn11;
                if (_cursor.isNull(_cursorIndexOfColumn11)) {
                  _tmpColumn11 = null;
                } else {
                  _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
                }
                // The argument order must match the VoterPoll constructor. Columns 1 to 3 are all
                // long and could be swapped unnoticed.
                _item = new VoterPoll(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpAnswers,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpVoterActivity,_tmpVotingMode,_tmpColumn11);
              } else  {
                _item = null;
              }
              final VoterPollChanges _tmpChanges;
              final long _tmpKey;
              // The key is re-read as a primitive long, the same way the first pass read it. The
              // lookup therefore uses the same value that was stored.
              _tmpKey = _cursor.getLong(_cursorIndexOfColumn1);
              // This holds the null placed in the first pass unless the relationship fetch
              // replaced it, in which case the poll's changes are set to null.
              _tmpChanges = _collectionVoterPollChanges.get(_tmpKey);
              _result = new VoterPollExt();
              _result.voterPoll = _item;
              _result.setChanges(_tmpChanges);
            } else {
              _result = null;
            }
            // setTransactionSuccessful() is reached only after the single row, if any, converted without throwing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // endTransaction() runs in a finally, on both normal and exceptional exits.
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }


    /*
     * Reads voter rows with their related changes, and deletes changes by id, all through the one
     * RoomDatabase held in database.
     */



  @Override
  public List<VoterExt> getVotersBySurvey(final long id) {
    final RoomSQLiteQuery _statement = QueryHelper.acquire(-806627898223567L, -806808286849999L, 1, 1, id);
    database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Opened inside the outer try, so the outer finally runs even if the query itself throws.
      final Cursor _cursor = DBUtil.query(database, _statement, true, null);
      try {
        // Every column index is resolved once here, by name, before any row is read. Both loops
        // reuse these values.
        final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-806988675476431L));
        final int _cursorIndexOfGuid = h1.b_2.b(_cursor, StringDecoder.decode(-807001560378319L));
        final int _cursorIndexOfCardId = h1.b_2.b(_cursor, StringDecoder.decode(-807035920116687L));
        final int _cursorIndexOfFirstName = h1.b_2.b(_cursor, StringDecoder.decode(-807087459724239L));
        final int _cursorIndexOfMiddleName = h1.b_2.b(_cursor, StringDecoder.decode(-807126114429903L));
        final int _cursorIndexOfLastName = h1.b_2.b(_cursor, StringDecoder.decode(-807160474168271L));
        final int _cursorIndexOfGroupName = h1.b_2.b(_cursor, StringDecoder.decode(-807186243972047L));
        final int _cursorIndexOfMoreInformation = h1.b_2.b(_cursor, StringDecoder.decode(-807224898677711L));
        final int _cursorIndexOfImagePath = h1.b_2.b(_cursor, StringDecoder.decode(-807267848350671L));
        final int _cursorIndexOfCardName = h1.b_2.b(_cursor, StringDecoder.decode(-807315092990927L));
        final int _cursorIndexOfCourtDate = h1.b_2.b(_cursor, StringDecoder.decode(-807345157761999L));
        final int _cursorIndexOfPlaceTypeId = h1.b_2.b(_cursor, StringDecoder.decode(-807383812467663L));
        final int _cursorIndexOfCountry = h1.b_2.b(_cursor, StringDecoder.decode(-807400992336847L));
        final int _cursorIndexOfCity = h1.b_2.b(_cursor, StringDecoder.decode(-807482596715471L));
        final int _cursorIndexOfCounty = h1.b_2.b(_cursor, StringDecoder.decode(-807568496061391L));
        final int _cursorIndexOfTownship = h1.b_2.b(_cursor, StringDecoder.decode(-807598560832463L));
        final int _cursorIndexOfStreet = h1.b_2.b(_cursor, StringDecoder.decode(-807654395407311L));
        final int _cursorIndexOfHouseNo = h1.b_2.b(_cursor, StringDecoder.decode(-807693050112975L));
        final int _cursorIndexOfFloor = h1.b_2.b(_cursor, StringDecoder.decode(-807723114884047L));
        final int _cursorIndexOfApartment = h1.b_2.b(_cursor, StringDecoder.decode(-807748884687823L));
        final int _cursorIndexOfEntry = h1.b_2.b(_cursor, StringDecoder.decode(-807770359524303L));
        final int _cursorIndexOfCivilId = h1.b_2.b(_cursor, StringDecoder.decode(-807813309197263L));
        final int _cursorIndexOfAddress = h1.b_2.b(_cursor, StringDecoder.decode(-807890618608591L));
        final int _cursorIndexOfCountryCode = h1.b_2.b(_cursor, StringDecoder.decode(-807916388412367L));
        final int _cursorIndexOfZip = h1.b_2.b(_cursor, StringDecoder.decode(-807942158216143L));
        final int _cursorIndexOfLatitude = h1.b_2.b(_cursor, StringDecoder.decode(-807985107889103L));
        final int _cursorIndexOfLongitude = h1.b_2.b(_cursor, StringDecoder.decode(-808032352529359L));
        final int _cursorIndexOfVoterActivity = h1.b_2.b(_cursor, StringDecoder.decode(-808174086450127L));
        final int _cursorIndexOfMobile = h1.b_2.b(_cursor, StringDecoder.decode(-808272870697935L));
        final int _cursorIndexOfLandlinePhone = h1.b_2.b(_cursor, StringDecoder.decode(-808320115338191L));
        final int _cursorIndexOfAge = h1.b_2.b(_cursor, StringDecoder.decode(-808367359978447L));
        final int _cursorIndexOfVoice = h1.b_2.b(_cursor, StringDecoder.decode(-808418899585999L));
        final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-808444669389775L));
        final int _cursorIndexOfVotingTime = h1.b_2.b(_cursor, StringDecoder.decode(-808483324095439L));
        final int _cursorIndexOfVotingDeviceSyncTime = h1.b_2.b(_cursor, StringDecoder.decode(-808530568735695L));
        final int _cursorIndexOfVotingServerSyncTime = h1.b_2.b(_cursor, StringDecoder.decode(-808586403310543L));
        final int _cursorIndexOfLanguage = h1.b_2.b(_cursor, StringDecoder.decode(-808646532852687L));
        final int _cursorIndexOfBackRequestDate = h1.b_2.b(_cursor, StringDecoder.decode(-808689482525647L));
        final int _cursorIndexOfLanguageId = h1.b_2.b(_cursor, StringDecoder.decode(-808710957362127L));
        final int _cursorIndexOfPeriod = h1.b_2.b(_cursor, StringDecoder.decode(-808741022133199L));
        final int _cursorIndexOfUserTag = h1.b_2.b(_cursor, StringDecoder.decode(-808801151675343L));
        final int _cursorIndexOfFlaggedForRequestId = h1.b_2.b(_cursor, StringDecoder.decode(-808852691282895L));
        final int _cursorIndexOfQuotedVotes = h1.b_2.b(_cursor, StringDecoder.decode(-808917115792335L));
        final int _cursorIndexOfLastLoadServer = h1.b_2.b(_cursor, StringDecoder.decode(-809024489974735L));
        final int _cursorIndexOfRevision = h1.b_2.b(_cursor, StringDecoder.decode(-809067439647695L));
        final int _cursorIndexOfIsTableStructureObsolete = h1.b_2.b(_cursor, StringDecoder.decode(-809123274222543L));
        // Keys are guids and every value starts as null. The map is handed to loadVoterChanges
        // before any VoterExt is built, so the second pass reads whatever that call left for each
        // key.
        final ArrayMap<String, VoterChanges> _collectionVoterPollChanges = new ArrayMap<String, VoterChanges>();
        // Collect the guids first so that the related changes are loaded in one pass.
        while (_cursor.moveToNext()) {
          final String _key;
          // Read without a null check, the same way as the lookup key in the second pass, so both
          // passes produce the same key for a row. A guid repeated across rows is stored only once
          // in the map.
          _key = _cursor.getString(_cursorIndexOfGuid);
          _collectionVoterPollChanges.put(_key, null);
        }
        // Rewinds to before the first row. Without this the second loop would start past the end
        // and return an empty list even when rows exist.
        _cursor.moveToPosition(-1);
        loadVoterChanges(_collectionVoterPollChanges);
        // Sized to the row count because exactly one item is added per row.
        final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Voter _tmpVoter;
          // A row whose columns are all null yields no voter.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfGroupName) && _cursor.isNull(_cursorIndexOfMoreInformation) && _cursor.isNull(_cursorIndexOfImagePath) && _cursor.isNull(_cursorIndexOfCardName) && _cursor.isNull(_cursorIndexOfCourtDate) && _cursor.isNull(_cursorIndexOfPlaceTypeId) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfTownship) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouseNo) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfEntry) && _cursor.isNull(_cursorIndexOfCivilId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfVoterActivity) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfLandlinePhone) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfVoice) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfVotingTime) && _cursor.isNull(_cursorIndexOfVotingDeviceSyncTime) && _cursor.isNull(_cursorIndexOfVotingServerSyncTime) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfBackRequestDate) && _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfUserTag) && _cursor.isNull(_cursorIndexOfFlaggedForRequestId) && _cursor.isNull(_cursorIndexOfQuotedVotes) && _cursor.isNull(_cursorIndexOfLastLoadServer) && _cursor.isNull(_cursorIndexOfRevision) && _cursor.isNull(_cursorIndexOfIsTableStructureObsolete))) {
            // Id, the two parsed enum fields, language and back-request date are read without
            // isNull checks. Every other column turns SQL NULL into a Java null.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final Long _tmpCardId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpCardId = null;
            } else {
              _tmpCardId = _cursor.getLong(_cursorIndexOfCardId);
            }
            final Voter.VoterActivity _tmpActivity;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFirstName);
            // parseVoterActivity receives the raw getString result with no null check. The same
            // holds for parseVotingMode below.
            _tmpActivity = parseVoterActivity(_tmp);
            final String _tmpMiddleName;
            if (_cursor.isNull(_cursorIndexOfMiddleName)) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            final Integer _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getInt(_cursorIndexOfLastName);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpMoreInformation;
            if (_cursor.isNull(_cursorIndexOfMoreInformation)) {
              _tmpMoreInformation = null;
            } else {
              _tmpMoreInformation = _cursor.getString(_cursorIndexOfMoreInformation);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            final String _tmpCourtDate;
            if (_cursor.isNull(_cursorIndexOfCourtDate)) {
              _tmpCourtDate = null;
            } else {
              _tmpCourtDate = _cursor.getString(_cursorIndexOfCourtDate);
            }
            final Integer _tmpPlaceTypeId;
            if (_cursor.isNull(_cursorIndexOfPlaceTypeId)) {
              _tmpPlaceTypeId = null;
            } else {
              _tmpPlaceTypeId = _cursor.getInt(_cursorIndexOfPlaceTypeId);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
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
            final String _tmpHouseNo;
            if (_cursor.isNull(_cursorIndexOfHouseNo)) {
              _tmpHouseNo = null;
            } else {
              _tmpHouseNo = _cursor.getString(_cursorIndexOfHouseNo);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpApartment;
            if (_cursor.isNull(_cursorIndexOfApartment)) {
              _tmpApartment = null;
            } else {
              _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
            }
            final String _tmpEntry;
            if (_cursor.isNull(_cursorIndexOfEntry)) {
              _tmpEntry = null;
            } else {
              _tmpEntry = _cursor.getString(_cursorIndexOfEntry);
            }
            final String _tmpCivilId;
            if (_cursor.isNull(_cursorIndexOfCivilId)) {
              _tmpCivilId = null;
            } else {
              _tmpCivilId = _cursor.getString(_cursorIndexOfCivilId);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Integer _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getInt(_cursorIndexOfZip);
            }
            final Long _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getLong(_cursorIndexOfLatitude);
            }
            final Float _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            final Float _tmpVoterActivity;
            if (_cursor.isNull(_cursorIndexOfVoterActivity)) {
              _tmpVoterActivity = null;
            } else {
              _tmpVoterActivity = _cursor.getFloat(_cursorIndexOfVoterActivity);
            }
            final Voter.VotingMode _tmpMode;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMobile);
            _tmpMode = parseVotingMode(_tmp_1);
            final Long _tmpLandlinePhone;
            if (_cursor.isNull(_cursorIndexOfLandlinePhone)) {
              _tmpLandlinePhone = null;
            } else {
              _tmpLandlinePhone = _cursor.getLong(_cursorIndexOfLandlinePhone);
            }
            final Long _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getLong(_cursorIndexOfAge);
            }
            final Boolean _tmpVoice;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVoice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVoice);
            }
            // Stored as an integer. Null stays null, 0 becomes false, and any other value, such as
            // 2, becomes true.
            if (_tmp_2 == null) {
              _tmpVoice = null;
            } else {
              _tmpVoice = _tmp_2 != 0;
            }
            final String _tmpVotingMode;
            if (_cursor.isNull(_cursorIndexOfVotingMode)) {
              _tmpVotingMode = null;
            } else {
              _tmpVotingMode = _cursor.getString(_cursorIndexOfVotingMode);
            }
            final Long _tmpVotingTime;
            if (_cursor.isNull(_cursorIndexOfVotingTime)) {
              _tmpVotingTime = null;
            } else {
              _tmpVotingTime = _cursor.getLong(_cursorIndexOfVotingTime);
            }
            final String _tmpVotingDeviceSyncTime;
            if (_cursor.isNull(_cursorIndexOfVotingDeviceSyncTime)) {
              _tmpVotingDeviceSyncTime = null;
            } else {
              _tmpVotingDeviceSyncTime = _cursor.getString(_cursorIndexOfVotingDeviceSyncTime);
            }
            final String _tmpVotingServerSyncTime;
            if (_cursor.isNull(_cursorIndexOfVotingServerSyncTime)) {
              _tmpVotingServerSyncTime = null;
            } else {
              _tmpVotingServerSyncTime = _cursor.getString(_cursorIndexOfVotingServerSyncTime);
            }
            final boolean _tmpLanguage;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLanguage);
            // Non-nullable, so there is no null branch. Any non-zero value is true.
            _tmpLanguage = _tmp_3 != 0;
            final long _tmpBackRequestDate;
            _tmpBackRequestDate = _cursor.getLong(_cursorIndexOfBackRequestDate);
            final Voter.VoterStatus _tmpStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLanguageId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLanguageId);
            }
            // The string may be null here, and statusConverter receives it unchanged.
            _tmpStatus = statusConverter.textToStatus(_tmp_4);
            final String _tmpPeriod;
            if (_cursor.isNull(_cursorIndexOfPeriod)) {
              _tmpPeriod = null;
            } else {
              _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            }
            final List _tmpUserTag;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUserTag)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUserTag);
            }
            // Both list columns go through the same listConverter, and a null column reaches it as
            // null.
            _tmpUserTag = listConverter.stringToList(_tmp_5);
            final List _tmpFlaggedForRequestId;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFlaggedForRequestId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFlaggedForRequestId);
            }
            _tmpFlaggedForRequestId = listConverter.stringToList(_tmp_6);
            final String _tmpQuotedVotes;
            if (_cursor.isNull(_cursorIndexOfQuotedVotes)) {
              _tmpQuotedVotes = null;
            } else {
              _tmpQuotedVotes = _cursor.getString(_cursorIndexOfQuotedVotes);
            }
            final Long _tmpLastLoadServer;
            if (_cursor.isNull(_cursorIndexOfLastLoadServer)) {
              _tmpLastLoadServer = null;
            } else {
              _tmpLastLoadServer = _cursor.getLong(_cursorIndexOfLastLoadServer);
            }
            final String _tmpRevision;
            if (_cursor.isNull(_cursorIndexOfRevision)) {
              _tmpRevision = null;
            } else {
              _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
            }
            final Boolean _tmpIsTableStructureObsolete;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsTableStructureObsolete)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsTableStructureObsolete);
            }
            if (_tmp_7 == null) {
              _tmpIsTableStructureObsolete = null;
            } else {
              _tmpIsTableStructureObsolete = _tmp_7 != 0;
            }
            // Arguments are positional and must match the Voter constructor order exactly, so a
            // column added here needs the same slot in that constructor.
            _tmpVoter = new Voter(_tmpId,_tmpGuid,_tmpCardId,_tmpActivity,_tmpMiddleName,_tmpLastName,_tmpGroupName,_tmpMoreInformation,_tmpImagePath,_tmpCardName,_tmpCourtDate,_tmpPlaceTypeId,_tmpCountry,_tmpCity,_tmpCounty,_tmpTownship,_tmpStreet,_tmpHouseNo,_tmpFloor,_tmpApartment,_tmpEntry,_tmpCivilId,_tmpAddress,_tmpCountryCode,_tmpZip,_tmpLatitude,_tmpLongitude,_tmpVoterActivity,_tmpMode,_tmpLandlinePhone,_tmpAge,_tmpVoice,_tmpVotingMode,_tmpVotingTime,_tmpVotingDeviceSyncTime,_tmpVotingServerSyncTime,_tmpLanguage,_tmpBackRequestDate,_tmpStatus,_tmpPeriod,_tmpUserTag,_tmpFlaggedForRequestId,_tmpQuotedVotes,_tmpLastLoadServer,_tmpRevision,_tmpIsTableStructureObsolete);
          } else {
            _tmpVoter = null;
          }
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfGuid);
          final VoterChanges _tmpBackRequestDate_1;
          _tmpBackRequestDate_1 = _collectionVoterPollChanges.get(_tmpKey);
          final VoterExt _item = new VoterExt();
          _item.voter = _tmpVoter;
          // Added even when the voter is null, so the result length always equals the cursor's row
          // count.
          _item.setChanges(_tmpBackRequestDate_1);
          _result.add(_item);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // On every path the cursor is closed and the statement released before the outer finally
        // runs.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs whether the read returned normally or threw.
      database.endTransaction();
    }
  }

  @Override
  public void deleteVoterPollChangesByIds(final List<Long> voterPollChangesIds) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt;
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder;
    _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-822416198003663L));
    final int _inputSize;
    _inputSize = voterPollChangesIds.size();
    // The statement text depends on the list length, so a new SQL string is built and prepared on
    // every call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(-822587996695503L));
    final String _sql;
    _sql = _stringBuilder.toString();
    // Preparing and binding happen before database.assertNotMainThread() and beginTransaction(), so a failure there never reaches
    // the try or its finally.
    _stmt = database.compileStatement(_sql);
    // Bind positions start at 1 and follow the list's iteration order, one position per element,
    // so the count matches the size passed above.
    int _argIndex = 1;
    for (Long _item : voterPollChangesIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful() is skipped and the finally still calls endTransaction().
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }


    /*
     * Each instance holds its own converter objects. statusConverter and listConverter are used when
     * rows are mapped in observeVotersByPoll, and each update method runs its adapter between q-less
     * setup calls and a closing endTransaction() in a finally.
     */

  public final androidx.room.EntityDeletionOrUpdateAdapter<VoterPollChanges> __updateAdapterOfVoterPollChanges;

  public final androidx.room.EntityDeletionOrUpdateAdapter<Voter> __updateAdapterOfVoter;



  @Override
  public io.reactivex.Flowable<List<VoterExt>> observeVotersByPoll(final long pollId) {
    // Built once per call of observeVotersByPoll, with pollId bound, and captured by the
    // Callable below. Every run of call() reuses this same statement, and release() is called on it only
    // from finalize.
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-780737835363279L, -780913929022415L, 1, 1, pollId);
    // The query and row mapping run inside call() below, not here. This method only builds the
    // statement and passes it on together with the Callable.
    return androidx.room.RxRoom.createFlowable(__db, true, new String[]{StringDecoder.decode(-781090022681551L),StringDecoder.decode(-781150152223695L)}, new Callable<List<VoterExt>>() {
      @Override
      public List<VoterExt> call() throws Exception {
        // These calls come before the try, so the finally with endTransaction() only covers what follows beginTransaction().
        // If assertNotMainThread() or beginTransaction() throws, endTransaction() is not called.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are resolved by name once, before any row is read, so both row
            // loops index by int. Every lookup name is decoded at runtime through StringDecoder.
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-738797479717839L));
            final int _cursorIndexOfVoterCode = h1.b_2.b(_cursor, StringDecoder.decode(-738810364619727L));
            final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-738844724358095L));
            final int _cursorIndexOfVoterActivity = h1.b_2.b(_cursor, StringDecoder.decode(-738896263965647L));
            final int _cursorIndexOfAssignedTo = h1.b_2.b(_cursor, StringDecoder.decode(-738934918671311L));
            final int _cursorIndexOfAssignedType = h1.b_2.b(_cursor, StringDecoder.decode(-738969278409679L));
            final int _cursorIndexOfFirstName = h1.b_2.b(_cursor, StringDecoder.decode(-738995048213455L));
            final int _cursorIndexOfLastName = h1.b_2.b(_cursor, StringDecoder.decode(-739033702919119L));
            final int _cursorIndexOfMiddleName = h1.b_2.b(_cursor, StringDecoder.decode(-739076652592079L));
            final int _cursorIndexOfGender = h1.b_2.b(_cursor, StringDecoder.decode(-739123897232335L));
            final int _cursorIndexOfBirthday = h1.b_2.b(_cursor, StringDecoder.decode(-739153962003407L));
            final int _cursorIndexOfRegStatus = h1.b_2.b(_cursor, StringDecoder.decode(-739192616709071L));
            final int _cursorIndexOfRegStatusText = h1.b_2.b(_cursor, StringDecoder.decode(-739209796578255L));
            final int _cursorIndexOfXStatus = h1.b_2.b(_cursor, StringDecoder.decode(-739291400956879L));
            final int _cursorIndexOfZStatus = h1.b_2.b(_cursor, StringDecoder.decode(-739377300302799L));
            final int _cursorIndexOfStatusStatusOnCreate = h1.b_2.b(_cursor, StringDecoder.decode(-739407365073871L));
            final int _cursorIndexOfStatusCreationTime = h1.b_2.b(_cursor, StringDecoder.decode(-739463199648719L));
            final int _cursorIndexOfStatusActivationTime = h1.b_2.b(_cursor, StringDecoder.decode(-739501854354383L));
            final int _cursorIndexOfStatusDeactivationTime = h1.b_2.b(_cursor, StringDecoder.decode(-739531919125455L));
            final int _cursorIndexOfChild1Year = h1.b_2.b(_cursor, StringDecoder.decode(-739557688929231L));
            final int _cursorIndexOfChild2Year = h1.b_2.b(_cursor, StringDecoder.decode(-739579163765711L));
            final int _cursorIndexOfChild1YearText = h1.b_2.b(_cursor, StringDecoder.decode(-739622113438671L));
            final int _cursorIndexOfChild2YearText = h1.b_2.b(_cursor, StringDecoder.decode(-739699422849999L));
            final int _cursorIndexOfStreetCode = h1.b_2.b(_cursor, StringDecoder.decode(-739725192653775L));
            final int _cursorIndexOfStreetType = h1.b_2.b(_cursor, StringDecoder.decode(-739750962457551L));
            final int _cursorIndexOfMaleCount = h1.b_2.b(_cursor, StringDecoder.decode(-739793912130511L));
            final int _cursorIndexOfFemaleCount = h1.b_2.b(_cursor, StringDecoder.decode(-739841156770767L));
            final int _cursorIndexOfPreparedByOffset = h1.b_2.b(_cursor, StringDecoder.decode(-739982890691535L));
            final int _cursorIndexOfPreparedByShelter = h1.b_2.b(_cursor, StringDecoder.decode(-740081674939343L));
            final int _cursorIndexOfPreparedByAssignedTo = h1.b_2.b(_cursor, StringDecoder.decode(-740128919579599L));
            final int _cursorIndexOfProgramId = h1.b_2.b(_cursor, StringDecoder.decode(-740176164219855L));
            final int _cursorIndexOfAtypicalVoter = h1.b_2.b(_cursor, StringDecoder.decode(-740227703827407L));
            final int _cursorIndexOfId2600 = h1.b_2.b(_cursor, StringDecoder.decode(-740253473631183L));
            final int _cursorIndexOfIsTesting = h1.b_2.b(_cursor, StringDecoder.decode(-740292128336847L));
            final int _cursorIndexOfCreatedByMember = h1.b_2.b(_cursor, StringDecoder.decode(-740339372977103L));
            final int _cursorIndexOfIsAbsentee = h1.b_2.b(_cursor, StringDecoder.decode(-740395207551951L));
            final int _cursorIndexOfAbsenteeBarcode = h1.b_2.b(_cursor, StringDecoder.decode(-740455337094095L));
            final int _cursorIndexOfServerUpdateDate = h1.b_2.b(_cursor, StringDecoder.decode(-740498286767055L));
            final int _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-740519761603535L));
            final int _cursorIndexOfNote = h1.b_2.b(_cursor, StringDecoder.decode(-740549826374607L));
            final int _cursorIndexOfLookupByAddressResult = h1.b_2.b(_cursor, StringDecoder.decode(-740609955916751L));
            final int _cursorIndexOfLookupByDataInputResult = h1.b_2.b(_cursor, StringDecoder.decode(-740661495524303L));
            final int _cursorIndexOfParticipationNote = h1.b_2.b(_cursor, StringDecoder.decode(-740725920033743L));
            final int _cursorIndexOfParticipationNoteDate = h1.b_2.b(_cursor, StringDecoder.decode(-740833294216143L));
            final int _cursorIndexOfStateBarcode = h1.b_2.b(_cursor, StringDecoder.decode(-740876243889103L));
            final int _cursorIndexOfSignedStatement = h1.b_2.b(_cursor, StringDecoder.decode(-740932078463951L));
            // Collect all voter codes first so the related changes are loaded in one pass.
            final ArrayMap<String, VoterChanges> _collectionVoterChanges = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfVoterCode);
              _collectionVoterChanges.put(_key, null);
            }
            // Rewinds to before the first row. The first loop leaves the cursor past the last row,
            // so without this the second loop's first moveToNext returns false and the result
            // comes back empty.
            _cursor.moveToPosition(-1);
            // The second pass reads each row's changes back from _collectionVoterChanges, so this
            // call has to come after every key is in place and before that pass starts.
            __fetchRelationshipVoterChangesAsPollvotersdbmodelsVoterChanges(_collectionVoterChanges);
            // Each row yields exactly one VoterExt, including rows whose voter is null, so the
            // list ends with getCount() entries.
            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Voter _item;
              // A row whose voter columns are all null yields no voter.
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfVoterCode)
                  && _cursor.isNull(_cursorIndexOfPollId)
                  && _cursor.isNull(_cursorIndexOfVoterActivity)
                  && _cursor.isNull(_cursorIndexOfAssignedTo)
                  && _cursor.isNull(_cursorIndexOfAssignedType)
                  && _cursor.isNull(_cursorIndexOfFirstName)
                  && _cursor.isNull(_cursorIndexOfLastName)
                  && _cursor.isNull(_cursorIndexOfMiddleName)
                  && _cursor.isNull(_cursorIndexOfGender)
                  && _cursor.isNull(_cursorIndexOfBirthday)
                  && _cursor.isNull(_cursorIndexOfRegStatus)
                  && _cursor.isNull(_cursorIndexOfRegStatusText)
                  && _cursor.isNull(_cursorIndexOfXStatus)
                  && _cursor.isNull(_cursorIndexOfZStatus)
                  && _cursor.isNull(_cursorIndexOfStatusStatusOnCreate)
                  && _cursor.isNull(_cursorIndexOfStatusCreationTime)
                  && _cursor.isNull(_cursorIndexOfStatusActivationTime)
                  && _cursor.isNull(_cursorIndexOfStatusDeactivationTime)
                  && _cursor.isNull(_cursorIndexOfChild1Year)
                  && _cursor.isNull(_cursorIndexOfChild2Year)
                  && _cursor.isNull(_cursorIndexOfChild1YearText)
                  && _cursor.isNull(_cursorIndexOfChild2YearText)
                  && _cursor.isNull(_cursorIndexOfStreetCode)
                  && _cursor.isNull(_cursorIndexOfStreetType)
                  && _cursor.isNull(_cursorIndexOfMaleCount)
                  && _cursor.isNull(_cursorIndexOfFemaleCount)
                  && _cursor.isNull(_cursorIndexOfPreparedByOffset)
                  && _cursor.isNull(_cursorIndexOfPreparedByShelter)
                  && _cursor.isNull(_cursorIndexOfPreparedByAssignedTo)
                  && _cursor.isNull(_cursorIndexOfProgramId)
                  && _cursor.isNull(_cursorIndexOfAtypicalVoter)
                  && _cursor.isNull(_cursorIndexOfId2600)
                  && _cursor.isNull(_cursorIndexOfIsTesting)
                  && _cursor.isNull(_cursorIndexOfCreatedByMember)
                  && _cursor.isNull(_cursorIndexOfIsAbsentee)
                  && _cursor.isNull(_cursorIndexOfAbsenteeBarcode)
                  && _cursor.isNull(_cursorIndexOfServerUpdateDate)
                  && _cursor.isNull(_cursorIndexOfStatus)
                  && _cursor.isNull(_cursorIndexOfNote)
                  && _cursor.isNull(_cursorIndexOfLookupByAddressResult)
                  && _cursor.isNull(_cursorIndexOfLookupByDataInputResult)
                  && _cursor.isNull(_cursorIndexOfParticipationNote)
                  && _cursor.isNull(_cursorIndexOfParticipationNoteDate)
                  && _cursor.isNull(_cursorIndexOfStateBarcode)
                  && _cursor.isNull(_cursorIndexOfSignedStatement)) {
                // Such a row still adds a VoterExt to the result, holding a null voter.
                _item = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpVoterCode;
                if (_cursor.isNull(_cursorIndexOfVoterCode)) {
                  _tmpVoterCode = null;
                } else {
                  _tmpVoterCode = _cursor.getString(_cursorIndexOfVoterCode);
                }
                final Long _tmpPollId;
                if (_cursor.isNull(_cursorIndexOfPollId)) {
                  _tmpPollId = null;
                } else {
                  _tmpPollId = _cursor.getLong(_cursorIndexOfPollId);
                }
                final Voter.VoterActivity _tmpVoterActivity;
                _tmpVoterActivity = __VoterActivity_stringToEnum(_cursor.getString(_cursorIndexOfVoterActivity));
                final String _tmpAssignedTo;
                if (_cursor.isNull(_cursorIndexOfAssignedTo)) {
                  _tmpAssignedTo = null;
                } else {
                  _tmpAssignedTo = _cursor.getString(_cursorIndexOfAssignedTo);
                }
                final Integer _tmpAssignedType;
                if (_cursor.isNull(_cursorIndexOfAssignedType)) {
                  _tmpAssignedType = null;
                } else {
                  _tmpAssignedType = _cursor.getInt(_cursorIndexOfAssignedType);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpMiddleName;
                if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                  _tmpMiddleName = null;
                } else {
                  _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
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
                final Integer _tmpRegStatus;
                if (_cursor.isNull(_cursorIndexOfRegStatus)) {
                  _tmpRegStatus = null;
                } else {
                  _tmpRegStatus = _cursor.getInt(_cursorIndexOfRegStatus);
                }
                final String _tmpRegStatusText;
                if (_cursor.isNull(_cursorIndexOfRegStatusText)) {
                  _tmpRegStatusText = null;
                } else {
                  _tmpRegStatusText = _cursor.getString(_cursorIndexOfRegStatusText);
                }
                final String _tmpXStatus;
                if (_cursor.isNull(_cursorIndexOfXStatus)) {
                  _tmpXStatus = null;
                } else {
                  _tmpXStatus = _cursor.getString(_cursorIndexOfXStatus);
                }
                final String _tmpZStatus;
                if (_cursor.isNull(_cursorIndexOfZStatus)) {
                  _tmpZStatus = null;
                } else {
                  _tmpZStatus = _cursor.getString(_cursorIndexOfZStatus);
                }
                final String _tmpStatusStatusOnCreate;
                if (_cursor.isNull(_cursorIndexOfStatusStatusOnCreate)) {
                  _tmpStatusStatusOnCreate = null;
                } else {
                  _tmpStatusStatusOnCreate = _cursor.getString(_cursorIndexOfStatusStatusOnCreate);
                }
                final String _tmpStatusCreationTime;
                if (_cursor.isNull(_cursorIndexOfStatusCreationTime)) {
                  _tmpStatusCreationTime = null;
                } else {
                  _tmpStatusCreationTime = _cursor.getString(_cursorIndexOfStatusCreationTime);
                }
                final String _tmpStatusActivationTime;
                if (_cursor.isNull(_cursorIndexOfStatusActivationTime)) {
                  _tmpStatusActivationTime = null;
                } else {
                  _tmpStatusActivationTime = _cursor.getString(_cursorIndexOfStatusActivationTime);
                }
                final String _tmpStatusDeactivationTime;
                if (_cursor.isNull(_cursorIndexOfStatusDeactivationTime)) {
                  _tmpStatusDeactivationTime = null;
                } else {
                  _tmpStatusDeactivationTime = _cursor.getString(_cursorIndexOfStatusDeactivationTime);
                }
                final String _tmpChild1Year;
                if (_cursor.isNull(_cursorIndexOfChild1Year)) {
                  _tmpChild1Year = null;
                } else {
                  _tmpChild1Year = _cursor.getString(_cursorIndexOfChild1Year);
                }
                final String _tmpChild2Year;
                if (_cursor.isNull(_cursorIndexOfChild2Year)) {
                  _tmpChild2Year = null;
                } else {
                  _tmpChild2Year = _cursor.getString(_cursorIndexOfChild2Year);
                }
                final String _tmpChild1YearText;
                if (_cursor.isNull(_cursorIndexOfChild1YearText)) {
                  _tmpChild1YearText = null;
                } else {
                  _tmpChild1YearText = _cursor.getString(_cursorIndexOfChild1YearText);
                }
                final String _tmpChild2YearText;
                if (_cursor.isNull(_cursorIndexOfChild2YearText)) {
                  _tmpChild2YearText = null;
                } else {
                  _tmpChild2YearText = _cursor.getString(_cursorIndexOfChild2YearText);
                }
                final String _tmpStreetCode;
                if (_cursor.isNull(_cursorIndexOfStreetCode)) {
                  _tmpStreetCode = null;
                } else {
                  _tmpStreetCode = _cursor.getString(_cursorIndexOfStreetCode);
                }
                final Integer _tmpStreetType;
                if (_cursor.isNull(_cursorIndexOfStreetType)) {
                  _tmpStreetType = null;
                } else {
                  _tmpStreetType = _cursor.getInt(_cursorIndexOfStreetType);
                }
                final Long _tmpMaleCount;
                if (_cursor.isNull(_cursorIndexOfMaleCount)) {
                  _tmpMaleCount = null;
                } else {
                  _tmpMaleCount = _cursor.getLong(_cursorIndexOfMaleCount);
                }
                final Float _tmpFemaleCount;
                if (_cursor.isNull(_cursorIndexOfFemaleCount)) {
                  _tmpFemaleCount = null;
                } else {
                  _tmpFemaleCount = _cursor.getFloat(_cursorIndexOfFemaleCount);
                }
                final Float _tmpPreparedByOffset;
                if (_cursor.isNull(_cursorIndexOfPreparedByOffset)) {
                  _tmpPreparedByOffset = null;
                } else {
                  _tmpPreparedByOffset = _cursor.getFloat(_cursorIndexOfPreparedByOffset);
                }
                final Voter.VotingMode _tmpPreparedByShelter;
                _tmpPreparedByShelter = __VotingMode_stringToEnum(_cursor.getString(_cursorIndexOfPreparedByShelter));
                final Long _tmpPreparedByAssignedTo;
                if (_cursor.isNull(_cursorIndexOfPreparedByAssignedTo)) {
                  _tmpPreparedByAssignedTo = null;
                } else {
                  _tmpPreparedByAssignedTo = _cursor.getLong(_cursorIndexOfPreparedByAssignedTo);
                }
                final Long _tmpProgramId;
                if (_cursor.isNull(_cursorIndexOfProgramId)) {
                  _tmpProgramId = null;
                } else {
                  _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
                }
                // Nullable flag: NULL stays null, 0 maps to false and any other integer to true,
                // so a stored 2 reads as true.
                final Boolean _tmpAtypicalVoter;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAtypicalVoter)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfAtypicalVoter);
                }
                if (_tmp == null) {
                  _tmpAtypicalVoter = null;
                } else {
                  _tmpAtypicalVoter = _tmp != 0;
                }
                final String _tmpId2600;
                if (_cursor.isNull(_cursorIndexOfId2600)) {
                  _tmpId2600 = null;
                } else {
                  _tmpId2600 = _cursor.getString(_cursorIndexOfId2600);
                }
                final Long _tmpIsTesting;
                if (_cursor.isNull(_cursorIndexOfIsTesting)) {
                  _tmpIsTesting = null;
                } else {
                  _tmpIsTesting = _cursor.getLong(_cursorIndexOfIsTesting);
                }
                final String _tmpCreatedByMember;
                if (_cursor.isNull(_cursorIndexOfCreatedByMember)) {
                  _tmpCreatedByMember = null;
                } else {
                  _tmpCreatedByMember = _cursor.getString(_cursorIndexOfCreatedByMember);
                }
                final String _tmpIsAbsentee;
                if (_cursor.isNull(_cursorIndexOfIsAbsentee)) {
                  _tmpIsAbsentee = null;
                } else {
                  _tmpIsAbsentee = _cursor.getString(_cursorIndexOfIsAbsentee);
                }
                // Unlike the nullable flags around it, this column is read as a primitive with no
                // isNull check; any non-zero int gives true.
                final boolean _tmpAbsenteeBarcode;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAbsenteeBarcode);
                _tmpAbsenteeBarcode = _tmp_1 != 0;
                final long _tmpServerUpdateDate;
                _tmpServerUpdateDate = _cursor.getLong(_cursorIndexOfServerUpdateDate);
                final Voter.VoterStatus _tmpStatus;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                }
                // statusConverter.O receives null for a NULL column as well as the stored text, so
                // both cases pass through it.
                _tmpStatus = statusConverter.textToStatus(_tmp_2);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                  _tmpNote = null;
                } else {
                  _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final List _tmpLookupByAddressResult;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLookupByAddressResult)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfLookupByAddressResult);
                }
                // Both list columns go through the same listConverter.stringToList, and a NULL column reaches
                // it as null.
                _tmpLookupByAddressResult = listConverter.stringToList(_tmp_3);
                final List _tmpLookupByDataInputResult;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLookupByDataInputResult)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfLookupByDataInputResult);
                }
                _tmpLookupByDataInputResult = listConverter.stringToList(_tmp_4);
                final String _tmpParticipationNote;
                if (_cursor.isNull(_cursorIndexOfParticipationNote)) {
                  _tmpParticipationNote = null;
                } else {
                  _tmpParticipationNote = _cursor.getString(_cursorIndexOfParticipationNote);
                }
                final Long _tmpParticipationNoteDate;
                if (_cursor.isNull(_cursorIndexOfParticipationNoteDate)) {
                  _tmpParticipationNoteDate = null;
                } else {
                  _tmpParticipationNoteDate = _cursor.getLong(_cursorIndexOfParticipationNoteDate);
                }
                final String _tmpStateBarcode;
                if (_cursor.isNull(_cursorIndexOfStateBarcode)) {
                  _tmpStateBarcode = null;
                } else {
                  _tmpStateBarcode = _cursor.getString(_cursorIndexOfStateBarcode);
                }
                // Same three-way mapping as _tmpAtypicalVoter: NULL to null, 0 to false, anything
                // else to true.
                final Boolean _tmpSignedStatement;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSignedStatement)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfSignedStatement);
                }
                if (_tmp_5 == null) {
                  _tmpSignedStatement = null;
                } else {
                  _tmpSignedStatement = _tmp_5 != 0;
                }
                // Arguments are positional and many neighbours share a type. For example,
                // _tmpFirstName, _tmpLastName and _tmpMiddleName are all String, so a swap here
                // still compiles; the order must match the Voter constructor exactly.
                _item = new Voter(_tmpId,_tmpVoterCode,_tmpPollId,_tmpVoterActivity,_tmpAssignedTo,_tmpAssignedType,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpGender,_tmpBirthday,_tmpRegStatus,_tmpRegStatusText,_tmpXStatus,_tmpZStatus,_tmpStatusStatusOnCreate,_tmpStatusCreationTime,_tmpStatusActivationTime,_tmpStatusDeactivationTime,_tmpChild1Year,_tmpChild2Year,_tmpChild1YearText,_tmpChild2YearText,_tmpStreetCode,_tmpStreetType,_tmpMaleCount,_tmpFemaleCount,_tmpPreparedByOffset,_tmpPreparedByShelter,_tmpPreparedByAssignedTo,_tmpProgramId,_tmpAtypicalVoter,_tmpId2600,_tmpIsTesting,_tmpCreatedByMember,_tmpIsAbsentee,_tmpAbsenteeBarcode,_tmpServerUpdateDate,_tmpStatus,_tmpNote,_tmpLookupByAddressResult,_tmpLookupByDataInputResult,_tmpParticipationNote,_tmpParticipationNoteDate,_tmpStateBarcode,_tmpSignedStatement);
              }
              // The key is read from the same voter-code column used in the first pass, so every
              // row's code was already put into the collection before the fetch above.
              final VoterChanges _tmpVoterChanges = _collectionVoterChanges.get(_cursor.getString(_cursorIndexOfVoterCode));
              final VoterExt _item_1 = new VoterExt();
              _item_1.voter = _item;
              // Changes are attached whether or not _item is null.
              _item_1.setChanges(_tmpVoterChanges);
              _result.add(_item_1);
            }
            // Reached only after every row has been mapped. An exception from the cursor or a
            // converter skips setTransactionSuccessful(), while the outer finally still calls endTransaction().
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // This inner finally runs before the outer one, so the cursor is always closed before
            // endTransaction() is called, on success and on failure alike.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateVoterPollChange(final VoterPollChanges voterpollChanges) {
    // assertNotSuspendingTransaction(), assertNotMainThread() and beginTransaction() sit outside the try. If one of them throws, endTransaction() is not called; once beginTransaction() has
    // returned, the finally always pairs it with endTransaction().
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() follows the adapter call, so it is reached only when the update returns normally. An
      // exception goes straight to endTransaction() without setTransactionSuccessful().
      __updateAdapterOfVoterPollChanges.handle(voterpollChanges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void updateVoterChanges(final VoterChanges... voterChanges) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfVoterChanges.handleMultiple(voterChanges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void updateVoters(final Voter... voter) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfVoter.handleMultiple(voter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


    /*
     * Room data access for invited voters and voter polls. Every query column is mapped by hand, so
     * the column order in the query and in the VoterChanges constructor must stay in step.
     */
    /**
     * Turns the nullable text in the DateOfBirth column into a Voter.VoterStatus. A null column is
     * passed through to it unchanged.
     */

    /**
     * Shared by the PrimaryList and SecondaryList columns, so both lists must be stored in the
     * same text format.
     */
    public final com.facebook.appevents.ml.JsonListConverter __arrayListConverter = new com.facebook.appevents.ml.JsonListConverter();
    /**
     * Applied only to the Mask column, after the VoterChanges object has been built.
     */
    public final com.facebook.appevents.ml.JsonListConverter __changesConverter = new com.facebook.appevents.ml.JsonListConverter();
    /**
     * Used by addVoterPoll. The value it returns is handed straight back to the caller.
     */


    /**
     * Builds one VoterExtInv per result row. The voter is attached by matching the VoterId column
     * against what loadVoters leaves in the key map. The changes are null when every mapped column
     * in the row is null.
     */
    @Override
    public List<VoterExtInv> getInvitedVoters() {
        final RoomSQLiteQuery _statement = AppUtils.createQuery(-788546085907407L, -788666344991695L, 0);
        // addVoterPoll makes the same three calls in the same order before its try block, so the
        // two methods open work on the database the same way.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            final int _cursorIndexOfSurveyKey;
            final int _cursorIndexOfVoterId;
            final int _cursorIndexOfState;
            final int _cursorIndexOfActivity;
            final int _cursorIndexOfHeadVoter;
            final int _cursorIndexOfCodeId;
            final int _cursorIndexOfBirthYear;
            final int _cursorIndexOfComment;
            final int _cursorIndexOfEmail;
            final int _cursorIndexOfFamilyName;
            final int _cursorIndexOfForeName;
            final int _cursorIndexOfHouseNum;
            final int _cursorIndexOfMobilePhone;
            final int _cursorIndexOfPassportNum;
            final int _cursorIndexOfSex;
            final int _cursorIndexOfStreet1;
            final int _cursorIndexOfStreet2;
            final int _cursorIndexOfWardNum;
            final int _cursorIndexOfProxyQuota;
            final int _cursorIndexOfAge;
            final int _cursorIndexOfLat;
            final int _cursorIndexOfLon;
            final int _cursorIndexOfDefMode;
            final int _cursorIndexOfNationalIdNum;
            final int _cursorIndexOfTel;
            final int _cursorIndexOfArea;
            final int _cursorIndexOfLastSeenLat;
            final int _cursorIndexOfLastSeenLon;
            final int _cursorIndexOfDistrict;
            final int _cursorIndexOfZipCode;
            final int _cursorIndexOfLinkedVoterIds;
            final int _cursorIndexOfHint;
            final int _cursorIndexOfDaysTime;
            final int _cursorIndexOfTmModified;
            final int _cursorIndexOfModifierId;
            final int _cursorIndexOfId;
            final int _cursorIndexOfVoterKey;
            final int _cursorIndexOfNationalId;
            final int _cursorIndexOfDateOfBirth;
            final int _cursorIndexOfChangesMask;
            final int _cursorIndexOfPrimaryList;
            final int _cursorIndexOfSecondaryList;
            final int _cursorIndexOfNote;
            final int _cursorIndexOfAddress;
            final int _cursorIndexOfExtraInfo;
            final int _cursorIndexOfLinkedVoterKeys;
            final int _cursorIndexOfMask;
            // The cursor is opened inside the outer try, so __db.endTransaction() still runs if opening it
            // throws.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Each index must name a column in the query's result. A renamed column has to
                // change both here and in the query text.
                _cursorIndexOfSurveyKey = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-788786604075983L));
                _cursorIndexOfVoterId = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-788799488977871L));
                _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-788833848716239L));
                _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-788885388323791L));
                _cursorIndexOfHeadVoter = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-788924043029455L));
                _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-788958402767823L));
                _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-788984172571599L));
                _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789022827277263L));
                _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789065776950223L));
                _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789113021590479L));
                _cursorIndexOfForeName = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789143086361551L));
                _cursorIndexOfHouseNum = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789181741067215L));
                _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789198920936399L));
                _cursorIndexOfPassportNum = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789280525315023L));
                _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789366424660943L));
                _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789396489432015L));
                _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789452324006863L));
                _cursorIndexOfWardNum = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789490978712527L));
                _cursorIndexOfProxyQuota = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789521043483599L));
                _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789546813287375L));
                _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789568288123855L));
                _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789611237796815L));
                _cursorIndexOfDefMode = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789688547208143L));
                _cursorIndexOfNationalIdNum = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789714317011919L));
                _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789740086815695L));
                _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789783036488655L));
                _cursorIndexOfLastSeenLat = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789830281128911L));
                _cursorIndexOfLastSeenLon = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-789972015049679L));
                _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790070799297487L));
                _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790118043937743L));
                _cursorIndexOfLinkedVoterIds = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790165288577999L));
                _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790216828185551L));
                _cursorIndexOfDaysTime = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790242597989327L));
                _cursorIndexOfTmModified = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790281252694991L));
                _cursorIndexOfModifierId = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790328497335247L));
                _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790384331910095L));
                _cursorIndexOfVoterKey = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790444461452239L));
                _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790487411125199L));
                _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790508885961679L));
                _cursorIndexOfChangesMask = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790538950732751L));
                _cursorIndexOfPrimaryList = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790599080274895L));
                _cursorIndexOfSecondaryList = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790650619882447L));
                _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790715044391887L));
                _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790822418574287L));
                _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790865368247247L));
                _cursorIndexOfLinkedVoterKeys = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790921202822095L));
                _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, strings.StringDecoder.decode(-790968447462351L));
                // Collect all voter keys first so the related voters are loaded in one batch.
                final ArrayMap<String, Voter> _collectionVoterKey = new ArrayMap<String, Voter>();
                // First pass over the rows. Duplicate voter ids collapse into one map entry, so
                // rows that share an id are looked up under the same key later.
                while (_cursor.moveToNext()) {
                    final String _key;
                    _key = _cursor.getString(_cursorIndexOfVoterId);
                    // The value starts as null. Only loadVoters puts anything under the key.
                    _collectionVoterKey.put(_key, null);
                }
                // Rewinds to before the first row. Without this the second loop's moveToNext would
                // find no rows, and the result would always be empty.
                _cursor.moveToPosition(-1);
                // This has to run between the two passes. It needs every key from the first pass,
                // and the second pass reads the voters back out of the same map.
                loadVoters(_collectionVoterKey);
                // The list is sized to the row count because every row adds exactly one item,
                // including rows whose changes are null.
                final int _resultCount = _cursor.getCount();
                final List<VoterExtInv> _result = new ArrayList<VoterExtInv>(_resultCount);
                // Second pass: each row is mapped into a VoterExtInv in cursor order.
                while (_cursor.moveToNext()) {
                    final VoterExtInv _item;
                    final VoterChanges _tmpVoterChanges;
                    final long _tmpSurveyKey;
                    // The embedded changes are absent when every one of their columns is null.
                    if (_cursor.isNull(_cursorIndexOfSurveyKey) && _cursor.isNull(_cursorIndexOfVoterId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfHeadVoter) && _cursor.isNull(_cursorIndexOfCodeId) && _cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFamilyName) && _cursor.isNull(_cursorIndexOfForeName) && _cursor.isNull(_cursorIndexOfHouseNum) && _cursor.isNull(_cursorIndexOfMobilePhone) && _cursor.isNull(_cursorIndexOfPassportNum) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfStreet1) && _cursor.isNull(_cursorIndexOfStreet2) && _cursor.isNull(_cursorIndexOfWardNum) && _cursor.isNull(_cursorIndexOfProxyQuota) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfDefMode) && _cursor.isNull(_cursorIndexOfNationalIdNum) && _cursor.isNull(_cursorIndexOfTel) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfLastSeenLat) && _cursor.isNull(_cursorIndexOfLastSeenLon) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfLinkedVoterIds) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfDaysTime) && _cursor.isNull(_cursorIndexOfTmModified) && _cursor.isNull(_cursorIndexOfModifierId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVoterKey) && _cursor.isNull(_cursorIndexOfNationalId) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfChangesMask) && _cursor.isNull(_cursorIndexOfPrimaryList) && _cursor.isNull(_cursorIndexOfSecondaryList) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfLinkedVoterKeys) && _cursor.isNull(_cursorIndexOfMask)) {
                        _tmpVoterChanges = null;
                    } else {
                        // Once any column is non-null, SurveyKey, Activity, District, VoterKey and
                        // NationalId are read with no null check. Every other column keeps null as
                        // null.
                        _tmpSurveyKey = _cursor.getLong(_cursorIndexOfSurveyKey);
                        final String _tmpVoterId;
                        if (_cursor.isNull(_cursorIndexOfVoterId)) {
                            _tmpVoterId = null;
                        } else {
                            _tmpVoterId = _cursor.getString(_cursorIndexOfVoterId);
                        }
                        final Long _tmpState;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _cursor.getLong(_cursorIndexOfState);
                        }
                        final Voter.VoterActivity _tmpActivity;
                        final String _tmp_1;
                        // The raw text goes to toVoterActivity as read, with no isNull guard
                        // before it.
                        _tmp_1 = _cursor.getString(_cursorIndexOfActivity);
                        _tmpActivity = toVoterActivity(_tmp_1);
                        final String _tmpHeadVoter;
                        if (_cursor.isNull(_cursorIndexOfHeadVoter)) {
                            _tmpHeadVoter = null;
                        } else {
                            _tmpHeadVoter = _cursor.getString(_cursorIndexOfHeadVoter);
                        }
                        final Integer _tmpCodeId;
                        if (_cursor.isNull(_cursorIndexOfCodeId)) {
                            _tmpCodeId = null;
                        } else {
                            _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
                        }
                        final String _tmpBirthYear;
                        if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                            _tmpBirthYear = null;
                        } else {
                            _tmpBirthYear = _cursor.getString(_cursorIndexOfBirthYear);
                        }
                        final String _tmpComment;
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpFamilyName;
                        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
                            _tmpFamilyName = null;
                        } else {
                            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
                        }
                        final String _tmpForeName;
                        if (_cursor.isNull(_cursorIndexOfForeName)) {
                            _tmpForeName = null;
                        } else {
                            _tmpForeName = _cursor.getString(_cursorIndexOfForeName);
                        }
                        final Integer _tmpHouseNum;
                        if (_cursor.isNull(_cursorIndexOfHouseNum)) {
                            _tmpHouseNum = null;
                        } else {
                            _tmpHouseNum = _cursor.getInt(_cursorIndexOfHouseNum);
                        }
                        final String _tmpMobilePhone;
                        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
                            _tmpMobilePhone = null;
                        } else {
                            _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
                        }
                        final String _tmpPassportNum;
                        if (_cursor.isNull(_cursorIndexOfPassportNum)) {
                            _tmpPassportNum = null;
                        } else {
                            _tmpPassportNum = _cursor.getString(_cursorIndexOfPassportNum);
                        }
                        final String _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        }
                        final String _tmpStreet1;
                        if (_cursor.isNull(_cursorIndexOfStreet1)) {
                            _tmpStreet1 = null;
                        } else {
                            _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1);
                        }
                        final String _tmpStreet2;
                        if (_cursor.isNull(_cursorIndexOfStreet2)) {
                            _tmpStreet2 = null;
                        } else {
                            _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
                        }
                        final String _tmpWardNum;
                        if (_cursor.isNull(_cursorIndexOfWardNum)) {
                            _tmpWardNum = null;
                        } else {
                            _tmpWardNum = _cursor.getString(_cursorIndexOfWardNum);
                        }
                        final String _tmpProxyQuota;
                        if (_cursor.isNull(_cursorIndexOfProxyQuota)) {
                            _tmpProxyQuota = null;
                        } else {
                            _tmpProxyQuota = _cursor.getString(_cursorIndexOfProxyQuota);
                        }
                        final String _tmpAge;
                        if (_cursor.isNull(_cursorIndexOfAge)) {
                            _tmpAge = null;
                        } else {
                            _tmpAge = _cursor.getString(_cursorIndexOfAge);
                        }
                        final String _tmpLat;
                        if (_cursor.isNull(_cursorIndexOfLat)) {
                            _tmpLat = null;
                        } else {
                            _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        }
                        final String _tmpLon;
                        if (_cursor.isNull(_cursorIndexOfLon)) {
                            _tmpLon = null;
                        } else {
                            _tmpLon = _cursor.getString(_cursorIndexOfLon);
                        }
                        final String _tmpDefMode;
                        if (_cursor.isNull(_cursorIndexOfDefMode)) {
                            _tmpDefMode = null;
                        } else {
                            _tmpDefMode = _cursor.getString(_cursorIndexOfDefMode);
                        }
                        final String _tmpNationalIdNum;
                        if (_cursor.isNull(_cursorIndexOfNationalIdNum)) {
                            _tmpNationalIdNum = null;
                        } else {
                            _tmpNationalIdNum = _cursor.getString(_cursorIndexOfNationalIdNum);
                        }
                        final Integer _tmpTel;
                        if (_cursor.isNull(_cursorIndexOfTel)) {
                            _tmpTel = null;
                        } else {
                            _tmpTel = _cursor.getInt(_cursorIndexOfTel);
                        }
                        final Long _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getLong(_cursorIndexOfArea);
                        }
                        final Float _tmpLastSeenLat;
                        if (_cursor.isNull(_cursorIndexOfLastSeenLat)) {
                            _tmpLastSeenLat = null;
                        } else {
                            _tmpLastSeenLat = _cursor.getFloat(_cursorIndexOfLastSeenLat);
                        }
                        final Float _tmpLastSeenLon;
                        if (_cursor.isNull(_cursorIndexOfLastSeenLon)) {
                            _tmpLastSeenLon = null;
                        } else {
                            _tmpLastSeenLon = _cursor.getFloat(_cursorIndexOfLastSeenLon);
                        }
                        final Voter.VotingMode _tmpDistrict;
                        final String _tmp_2;
                        // The District column is read as text and converted with toVotingMode, so
                        // its stored values must be ones that method accepts.
                        _tmp_2 = _cursor.getString(_cursorIndexOfDistrict);
                        _tmpDistrict = toVotingMode(_tmp_2);
                        final Long _tmpZipCode;
                        if (_cursor.isNull(_cursorIndexOfZipCode)) {
                            _tmpZipCode = null;
                        } else {
                            _tmpZipCode = _cursor.getLong(_cursorIndexOfZipCode);
                        }
                        final Long _tmpLinkedVoterIds;
                        if (_cursor.isNull(_cursorIndexOfLinkedVoterIds)) {
                            _tmpLinkedVoterIds = null;
                        } else {
                            _tmpLinkedVoterIds = _cursor.getLong(_cursorIndexOfLinkedVoterIds);
                        }
                        // Stored as an integer. Null stays null, 0 becomes false, and any other
                        // value becomes true; for example 2 gives true.
                        final Boolean _tmpHint;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfHint)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHint);
                        }
                        if (_tmp_3 == null) {
                            _tmpHint = null;
                        } else {
                            _tmpHint = _tmp_3 != 0;
                        }
                        final String _tmpDaysTime;
                        if (_cursor.isNull(_cursorIndexOfDaysTime)) {
                            _tmpDaysTime = null;
                        } else {
                            _tmpDaysTime = _cursor.getString(_cursorIndexOfDaysTime);
                        }
                        final Long _tmpTmModified;
                        if (_cursor.isNull(_cursorIndexOfTmModified)) {
                            _tmpTmModified = null;
                        } else {
                            _tmpTmModified = _cursor.getLong(_cursorIndexOfTmModified);
                        }
                        final String _tmpModifierId;
                        if (_cursor.isNull(_cursorIndexOfModifierId)) {
                            _tmpModifierId = null;
                        } else {
                            _tmpModifierId = _cursor.getString(_cursorIndexOfModifierId);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // Unlike Hint and LinkedVoterKeys this is a primitive boolean, so there is
                        // no null case. Any non-zero integer reads as true.
                        final boolean _tmpVoterKey;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVoterKey);
                        _tmpVoterKey = _tmp_4 != 0;
                        final long _tmpNationalId;
                        _tmpNationalId = _cursor.getLong(_cursorIndexOfNationalId);
                        final Voter.VoterStatus _tmpDateOfBirth;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfDateOfBirth);
                        }
                        // The converter runs even when the column is null, so it receives null in
                        // that case.
                        _tmpDateOfBirth = __voterStatusConverter.textToStatus(_tmp_5);
                        final String _tmpChangesMask;
                        if (_cursor.isNull(_cursorIndexOfChangesMask)) {
                            _tmpChangesMask = null;
                        } else {
                            _tmpChangesMask = _cursor.getString(_cursorIndexOfChangesMask);
                        }
                        final List<String> _tmpPrimaryList;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfPrimaryList)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfPrimaryList);
                        }
                        // As with the status converter, F is called even when the column is null.
                        _tmpPrimaryList = __arrayListConverter.stringToList(_tmp_6);
                        final List<String> _tmpSecondaryList;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSecondaryList)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSecondaryList);
                        }
                        _tmpSecondaryList = __arrayListConverter.stringToList(_tmp_7);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final Long _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
                        }
                        final String _tmpExtraInfo;
                        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
                            _tmpExtraInfo = null;
                        } else {
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                        }
                        // Same rule as Hint: null stays null, 0 is false, and any other integer is
                        // true.
                        final Boolean _tmpLinkedVoterKeys;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfLinkedVoterKeys)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfLinkedVoterKeys);
                        }
                        if (_tmp_8 == null) {
                            _tmpLinkedVoterKeys = null;
                        } else {
                            _tmpLinkedVoterKeys = _tmp_8 != 0;
                        }
                        // The argument order must match the VoterChanges constructor exactly. Mask
                        // is not passed here; it is set on the new object below, so the object has
                        // to exist first.
                        _tmpVoterChanges = new VoterChanges(_tmpSurveyKey,_tmpVoterId,_tmpState,_tmpActivity,_tmpHeadVoter,_tmpCodeId,_tmpBirthYear,_tmpComment,_tmpEmail,_tmpFamilyName,_tmpForeName,_tmpHouseNum,_tmpMobilePhone,_tmpPassportNum,_tmpSex,_tmpStreet1,_tmpStreet2,_tmpWardNum,_tmpProxyQuota,_tmpAge,_tmpLat,_tmpLon,_tmpDefMode,_tmpNationalIdNum,_tmpTel,_tmpArea,_tmpLastSeenLat,_tmpLastSeenLon,_tmpDistrict,_tmpZipCode,_tmpLinkedVoterIds,_tmpHint,_tmpDaysTime,_tmpTmModified,_tmpModifierId,_tmpId,_tmpVoterKey,_tmpNationalId,_tmpDateOfBirth,_tmpChangesMask,_tmpPrimaryList,_tmpSecondaryList,_tmpNote,_tmpAddress,_tmpExtraInfo,_tmpLinkedVoterKeys);
                        final String _tmpMask;
                        if (_cursor.isNull(_cursorIndexOfMask)) {
                            _tmpMask = null;
                        } else {
                            _tmpMask = _cursor.getString(_cursorIndexOfMask);
                        }
                        // Runs only on the non-null branch. When the changes are null, the Mask
                        // column is never read.
                        _tmpVoterChanges.setChangesMask(__changesConverter.stringToMask(_tmpMask));
                    }
                    final String _key_1;
                    // VoterId is read again outside the null-check branch, so the voter lookup
                    // happens even for rows whose changes are null.
                    _key_1 = _cursor.getString(_cursorIndexOfVoterId);
                    // A key with no voter stored under it gives a null voter for this row.
                    final Voter _voter = _collectionVoterKey.get(_key_1);
                    _item = new VoterExtInv();
                    _item.voterChanges = _tmpVoterChanges;
                    _item.setVoter(_voter);
                    // Rows are added in cursor order. The two passes never reorder them.
                    _result.add(_item);
                }
                // Reached only after every row has been mapped. An exception during mapping skips
                // this call but still reaches the finally blocks.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and calls _statement.release() on both the success
                // and failure paths. It runs before the outer __db.endTransaction().
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs last on every path, after the cursor is closed. It pairs with the calls made
            // before the outer try.
            __db.endTransaction();
        }
    }

    /**
     * Inserts one VoterPoll and returns the long produced by the insertion adapter.
     */
    @Override
    public long insertVoterPoll(VoterPoll vp) {
        long _result;
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // If h throws, q is skipped and the exception propagates once l has run. The method
            // then returns nothing.
            _result = __insertionAdapterOfVoterPoll.insertAndReturnId(vp);
            // Called only after h returns normally.
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert succeeded, matching the pattern in getInvitedVoters.
            __db.endTransaction();
        }
        return _result;
    }




  public final a_2 __voterStatusConverters = new a_2();

  public final JsonListConverter __hashMapStringStringConverters = new JsonListConverter();

  @Override
  public VoterExt getVoterByCode(final String voterCode) {
    // The final argument, 1, is the number of bind slots, and it matches the single binding made
    // below.
    final RoomSQLiteQuery _statement = QueryFactory.acquire(-799558382054351L, -799721590811599L, 1);
    // Bind positions start at 1, as in SQLite, not at 0.
    int _argIndex = 1;
    // A null code takes its own binding branch, so the query still runs and is not skipped.
    if (voterCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voterCode);
    }
    // These three calls come before the query, and the outer finally always pairs them with endTransaction().
    // Do not move the query above them or outside that try.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each column position is looked up once here, so every later read goes by position and
        // not by name.
        final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-799884799568847L));
        final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-799897684470735L));
        final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-799932044209103L));
        final int _cursorIndexOfActivity = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-799983583816655L));
        final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800022238522319L));
        final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800056598260687L));
        final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800082368064463L));
        final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800121022770127L));
        final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800163972443087L));
        final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800211217083343L));
        final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800241281854415L));
        final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800279936560079L));
        final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800297116429263L));
        final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800378720807887L));
        final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800464620153807L));
        final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800494684924879L));
        final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800550519499727L));
        final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800589174205391L));
        final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800619238976463L));
        final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800645008780239L));
        final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800666483616719L));
        final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800709433289679L));
        final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800786742701007L));
        final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800812512504783L));
        final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800838282308559L));
        final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800881231981519L));
        final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800928476621775L));
        final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801070210542543L));
        final int _cursorIndexOfVotingMode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801168994790351L));
        final int _cursorIndexOfColumn30 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801216239430607L));
        final int _cursorIndexOfColumn31 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801263484070863L));
        final int _cursorIndexOfColumn32 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801315023678415L));
        final int _cursorIndexOfColumn33 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801340793482191L));
        final int _cursorIndexOfColumn34 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801379448187855L));
        final int _cursorIndexOfColumn35 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801426692828111L));
        final int _cursorIndexOfColumn36 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801482527402959L));
        final int _cursorIndexOfColumn37 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801542656945103L));
        final int _cursorIndexOfColumn38 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801585606618063L));
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801607081454543L));
        final int _cursorIndexOfColumn40 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801637146225615L));
        final int _cursorIndexOfColumn41 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801697275767759L));
        final int _cursorIndexOfColumn42 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801748815375311L));
        final int _cursorIndexOfColumn43 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801813239884751L));
        final int _cursorIndexOfColumn44 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801920614067151L));
        final int _cursorIndexOfColumn45 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801963563740111L));
        final int _cursorIndexOfColumn46 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-802019398314959L));
        // First pass: every row's column2 value becomes a key with a null placeholder. Rows that
        // share a code collapse into one key.
        final ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfColumn2);
          _collectionChanges.put(_tmpKey, null);
        }
        // Returns the cursor to before the first row, because the key scan above left it past the
        // last row.
        _cursor.moveToPosition(-1);
        // This has to run before any row is mapped, because the lookup below reads from this map.
        loadVoterChanges(_collectionChanges);
        final VoterExt _result;
        // Only the first row is mapped, and any further rows are ignored here. A query with no
        // rows returns null, not an empty VoterExt.
        if (_cursor.moveToFirst()) {
          final Voter _tmpVoter;
          // A row whose columns are all null maps to no voter.
          if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11) && _cursor.isNull(_cursorIndexOfColumn12) && _cursor.isNull(_cursorIndexOfColumn13) && _cursor.isNull(_cursorIndexOfColumn14) && _cursor.isNull(_cursorIndexOfColumn15) && _cursor.isNull(_cursorIndexOfColumn16) && _cursor.isNull(_cursorIndexOfColumn17) && _cursor.isNull(_cursorIndexOfColumn18) && _cursor.isNull(_cursorIndexOfColumn19) && _cursor.isNull(_cursorIndexOfColumn20) && _cursor.isNull(_cursorIndexOfColumn21) && _cursor.isNull(_cursorIndexOfColumn22) && _cursor.isNull(_cursorIndexOfColumn23) && _cursor.isNull(_cursorIndexOfColumn24) && _cursor.isNull(_cursorIndexOfColumn25) && _cursor.isNull(_cursorIndexOfColumn26) && _cursor.isNull(_cursorIndexOfColumn27) && _cursor.isNull(_cursorIndexOfColumn28) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfColumn30) && _cursor.isNull(_cursorIndexOfColumn31) && _cursor.isNull(_cursorIndexOfColumn32) && _cursor.isNull(_cursorIndexOfColumn33) && _cursor.isNull(_cursorIndexOfColumn34) && _cursor.isNull(_cursorIndexOfColumn35) && _cursor.isNull(_cursorIndexOfColumn36) && _cursor.isNull(_cursorIndexOfColumn37) && _cursor.isNull(_cursorIndexOfColumn38) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfColumn40) && _cursor.isNull(_cursorIndexOfColumn41) && _cursor.isNull(_cursorIndexOfColumn42) && _cursor.isNull(_cursorIndexOfColumn43) && _cursor.isNull(_cursorIndexOfColumn44) && _cursor.isNull(_cursorIndexOfColumn45) && _cursor.isNull(_cursorIndexOfColumn46))) {
            // Columns 1, 37 and 38 are read with no null branch, because Voter takes them as
            // primitives.
            final long _tmpColumn1;
            _tmpColumn1 = _cursor.getLong(_cursorIndexOfColumn1);
            final String _tmpColumn2;
            if (_cursor.isNull(_cursorIndexOfColumn2)) {
              _tmpColumn2 = null;
            } else {
              _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
            }
            final Long _tmpColumn3;
            if (_cursor.isNull(_cursorIndexOfColumn3)) {
              _tmpColumn3 = null;
            } else {
              _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
            }
            final Voter.VoterActivity _tmpActivity;
            // The raw string goes to parseVoterActivity with no isNull check, so that method
            // receives whatever the cursor gives for a null column.
            _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndexOfActivity));
            final String _tmpColumn5;
            if (_cursor.isNull(_cursorIndexOfColumn5)) {
              _tmpColumn5 = null;
            } else {
              _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
            }
            final Integer _tmpColumn6;
            if (_cursor.isNull(_cursorIndexOfColumn6)) {
              _tmpColumn6 = null;
            } else {
              _tmpColumn6 = _cursor.getInt(_cursorIndexOfColumn6);
            }
            final String _tmpColumn7;
            if (_cursor.isNull(_cursorIndexOfColumn7)) {
              _tmpColumn7 = null;
            } else {
              _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
            }
            final String _tmpColumn8;
            if (_cursor.isNull(_cursorIndexOfColumn8)) {
              _tmpColumn8 = null;
            } else {
              _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
            }
            final String _tmpColumn9;
            if (_cursor.isNull(_cursorIndexOfColumn9)) {
              _tmpColumn9 = null;
            } else {
              _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
            }
            final String _tmpColumn10;
            if (_cursor.isNull(_cursorIndexOfColumn10)) {
              _tmpColumn10 = null;
            } else {
              _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
            }
            final String _tmpColumn11;
            if (_cursor.isNull(_cursorIndexOfColumn11)) {
              _tmpColumn11 = null;
            } else {
              _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
            }
            final Integer _tmpColumn12;
            if (_cursor.isNull(_cursorIndexOfColumn12)) {
              _tmpColumn12 = null;
            } else {
              _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
            }
            final String _tmpColumn13;
            if (_cursor.isNull(_cursorIndexOfColumn13)) {
              _tmpColumn13 = null;
            } else {
              _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
            }
            final String _tmpColumn14;
            if (_cursor.isNull(_cursorIndexOfColumn14)) {
              _tmpColumn14 = null;
            } else {
              _tmpColumn14 = _cursor.getString(_cursorIndexOfColumn14);
            }
            final String _tmpColumn15;
            if (_cursor.isNull(_cursorIndexOfColumn15)) {
              _tmpColumn15 = null;
            } else {
              _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
            }
            final String _tmpColumn16;
            if (_cursor.isNull(_cursorIndexOfColumn16)) {
              _tmpColumn16 = null;
            } else {
              _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
            }
            final String _tmpColumn17;
            if (_cursor.isNull(_cursorIndexOfColumn17)) {
              _tmpColumn17 = null;
            } else {
              _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
            }
            final String _tmpColumn18;
            if (_cursor.isNull(_cursorIndexOfColumn18)) {
              _tmpColumn18 = null;
            } else {
              _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
            }
            final String _tmpColumn19;
            if (_cursor.isNull(_cursorIndexOfColumn19)) {
              _tmpColumn19 = null;
            } else {
              _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
            }
            final String _tmpColumn20;
            if (_cursor.isNull(_cursorIndexOfColumn20)) {
              _tmpColumn20 = null;
            } else {
              _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
            }
            final String _tmpColumn21;
            if (_cursor.isNull(_cursorIndexOfColumn21)) {
              _tmpColumn21 = null;
            } else {
              _tmpColumn21 = _cursor.getString(_cursorIndexOfColumn21);
            }
            final String _tmpColumn22;
            if (_cursor.isNull(_cursorIndexOfColumn22)) {
              _tmpColumn22 = null;
            } else {
              _tmpColumn22 = _cursor.getString(_cursorIndexOfColumn22);
            }
            final String _tmpColumn23;
            if (_cursor.isNull(_cursorIndexOfColumn23)) {
              _tmpColumn23 = null;
            } else {
              _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
            }
            final String _tmpColumn24;
            if (_cursor.isNull(_cursorIndexOfColumn24)) {
              _tmpColumn24 = null;
            } else {
              _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
            }
            final Integer _tmpColumn25;
            if (_cursor.isNull(_cursorIndexOfColumn25)) {
              _tmpColumn25 = null;
            } else {
              _tmpColumn25 = _cursor.getInt(_cursorIndexOfColumn25);
            }
            final Long _tmpColumn26;
            if (_cursor.isNull(_cursorIndexOfColumn26)) {
              _tmpColumn26 = null;
            } else {
              _tmpColumn26 = _cursor.getLong(_cursorIndexOfColumn26);
            }
            final Float _tmpColumn27;
            if (_cursor.isNull(_cursorIndexOfColumn27)) {
              _tmpColumn27 = null;
            } else {
              _tmpColumn27 = _cursor.getFloat(_cursorIndexOfColumn27);
            }
            final Float _tmpColumn28;
            if (_cursor.isNull(_cursorIndexOfColumn28)) {
              _tmpColumn28 = null;
            } else {
              _tmpColumn28 = _cursor.getFloat(_cursorIndexOfColumn28);
            }
            final Voter.VotingMode _tmpVotingMode;
            // As with the activity column, the voting mode text is parsed with no null check.
            _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndexOfVotingMode));
            final Long _tmpColumn30;
            if (_cursor.isNull(_cursorIndexOfColumn30)) {
              _tmpColumn30 = null;
            } else {
              _tmpColumn30 = _cursor.getLong(_cursorIndexOfColumn30);
            }
            final Long _tmpColumn31;
            if (_cursor.isNull(_cursorIndexOfColumn31)) {
              _tmpColumn31 = null;
            } else {
              _tmpColumn31 = _cursor.getLong(_cursorIndexOfColumn31);
            }
            // This is a nullable boolean stored as an integer. Null stays null, 0 becomes false
            // and any other value becomes true, so 2 reads as true.
            final Boolean _tmpColumn32;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfColumn32)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfColumn32);
            }
            _tmpColumn32 = _tmp == null ? null : _tmp != 0;
            final String _tmpColumn33;
            if (_cursor.isNull(_cursorIndexOfColumn33)) {
              _tmpColumn33 = null;
            } else {
              _tmpColumn33 = _cursor.getString(_cursorIndexOfColumn33);
            }
            final Long _tmpColumn34;
            if (_cursor.isNull(_cursorIndexOfColumn34)) {
              _tmpColumn34 = null;
            } else {
              _tmpColumn34 = _cursor.getLong(_cursorIndexOfColumn34);
            }
            final String _tmpColumn35;
            if (_cursor.isNull(_cursorIndexOfColumn35)) {
              _tmpColumn35 = null;
            } else {
              _tmpColumn35 = _cursor.getString(_cursorIndexOfColumn35);
            }
            final String _tmpColumn36;
            if (_cursor.isNull(_cursorIndexOfColumn36)) {
              _tmpColumn36 = null;
            } else {
              _tmpColumn36 = _cursor.getString(_cursorIndexOfColumn36);
            }
            final boolean _tmpColumn37;
            // This column has no null state: 0 is false and any other value is true.
            _tmpColumn37 = _cursor.getInt(_cursorIndexOfColumn37) != 0;
            final long _tmpColumn38;
            _tmpColumn38 = _cursor.getLong(_cursorIndexOfColumn38);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatus);
            }
            final Voter.VoterStatus _tmpStatus;
            // The status text may be null here, and it is handed to the converter unchanged.
            _tmpStatus = __voterStatusConverters.textToStatus(_tmpStatusText);
            final String _tmpColumn40;
            if (_cursor.isNull(_cursorIndexOfColumn40)) {
              _tmpColumn40 = null;
            } else {
              _tmpColumn40 = _cursor.getString(_cursorIndexOfColumn40);
            }
            final String _tmpColumn41;
            if (_cursor.isNull(_cursorIndexOfColumn41)) {
              _tmpColumn41 = null;
            } else {
              _tmpColumn41 = _cursor.getString(_cursorIndexOfColumn41);
            }
            final List _tmpFirstList;
            // Both list columns go through the same converter, and a null column string is passed
            // in as null.
            _tmpFirstList = __hashMapStringStringConverters.stringToList(_tmpColumn41);
            final String _tmpColumn42;
            if (_cursor.isNull(_cursorIndexOfColumn42)) {
              _tmpColumn42 = null;
            } else {
              _tmpColumn42 = _cursor.getString(_cursorIndexOfColumn42);
            }
            final List _tmpSecondList;
            _tmpSecondList = __hashMapStringStringConverters.stringToList(_tmpColumn42);
            final String _tmpColumn43;
            if (_cursor.isNull(_cursorIndexOfColumn43)) {
              _tmpColumn43 = null;
            } else {
              _tmpColumn43 = _cursor.getString(_cursorIndexOfColumn43);
            }
            final Long _tmpColumn44;
            if (_cursor.isNull(_cursorIndexOfColumn44)) {
              _tmpColumn44 = null;
            } else {
              _tmpColumn44 = _cursor.getLong(_cursorIndexOfColumn44);
            }
            final String _tmpColumn45;
            if (_cursor.isNull(_cursorIndexOfColumn45)) {
              _tmpColumn45 = null;
            } else {
              _tmpColumn45 = _cursor.getString(_cursorIndexOfColumn45);
            }
            final Boolean _tmpColumn46;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfColumn46)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfColumn46);
            }
            _tmpColumn46 = _tmp_1 == null ? null : _tmp_1 != 0;
            // Arguments are positional and must follow the Voter constructor's parameter order.
            // Many neighbours are Strings, so swapping two of them still compiles but puts values
            // in the wrong fields.
            _tmpVoter = new Voter(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpActivity,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn13,_tmpColumn14,_tmpColumn15,_tmpColumn16,_tmpColumn17,_tmpColumn18,_tmpColumn19,_tmpColumn20,_tmpColumn21,_tmpColumn22,_tmpColumn23,_tmpColumn24,_tmpColumn25,_tmpColumn26,_tmpColumn27,_tmpColumn28,_tmpVotingMode,_tmpColumn30,_tmpColumn31,_tmpColumn32,_tmpColumn33,_tmpColumn34,_tmpColumn35,_tmpColumn36,_tmpColumn37,_tmpColumn38,_tmpStatus,_tmpColumn40,_tmpFirstList,_tmpSecondList,_tmpColumn43,_tmpColumn44,_tmpColumn45,_tmpColumn46);
          } else {
            _tmpVoter = null;
          }
          // This runs even when the row was all null and _tmpVoter is null. The result then still
          // carries whatever changes entry matches the row's column2 value.
          final VoterChanges _tmp_1_inner;
          final String _tmpKey_1;
          // The key is read again from the same column as in the first pass, so this lookup hits
          // the entry that loadVoterChanges filled.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfColumn2);
          _tmp_1_inner = _collectionChanges.get(_tmpKey_1);
          // The VoterExt is built even when its voter is null. Only an empty cursor makes the
          // method return null.
          _result = new VoterExt();
          _result.voter=_tmpVoter;
          _result.setChanges(_tmp_1_inner);
        } else {
          _result = null;
        }
        // This is reached only after mapping succeeds. Any exception above skips it and goes
        // straight to the finally blocks.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed first and then release() is called on the statement. Both are in this
        // inner finally, so they run on return and on exception, before the outer endTransaction().
        _cursor.close();
        _statement.release();
      }
    } finally {
      // endTransaction() runs on every exit path, including when the query or the mapping throws.
      __db.endTransaction();
    }
  }


    /*
     * Room DAO for voters. Each query method binds its arguments into a prepared statement and maps
     * cursor rows into model objects. The converter fields turn stored strings into status and list
     * values while rows are read.
     */

    @Override
    public io.reactivex.Flowable<List<VoterExt>> observeVotersInPoll(final long memId, final long pollId) {
        // pollId is bound while the statement is created. memId is bound next at index 2, so the
        // two arguments must stay in this order relative to the query's placeholders.
        final RoomSQLiteQuery _statement =
                ViewHelpers.createQueryWithValues(-814041011776463L, -814303004781519L, 2, 1, pollId);
        _statement.bindLong(2, memId);
        // The same _statement object is captured by the Callable and reused on every call(). It is
        // released only in finalize(), not after each run.
        return androidx.room.RxRoom.createFlowable(__db, true, new String[] {StringDecoder.decode(-814564997786575L), StringDecoder.decode(-814625127328719L)}, new Callable<List<VoterExt>>() {
            @Override()
            public List<VoterExt> call() throws Exception {
                    // __db.beginTransaction() comes before the try so that __db.endTransaction() in the outer finally pairs
                    // with it on every exit path, including a throw while reading the cursor.
                    __db.assertNotMainThread();
                    __db.beginTransaction();
                    try {
                        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                        try {
                            // Column indices are looked up once by name, before either loop, and
                            // then reused for every row in both passes. Column order in the result
                            // set therefore does not matter here.
                            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-760852136782799L));
                            final int _cursorIndexOfCode = h1.b_2.b(_cursor, StringDecoder.decode(-760865021684687L));
                            final int _cursorIndexOfServerCode = h1.b_2.b(_cursor, StringDecoder.decode(-760899381423055L));
                            final int _cursorIndexOfEntityName = h1.b_2.b(_cursor, StringDecoder.decode(-760950921030607L));
                            final int _cursorIndexOfProvince = h1.b_2.b(_cursor, StringDecoder.decode(-760989575736271L));
                            final int _cursorIndexOfCity = h1.b_2.b(_cursor, StringDecoder.decode(-761023935474639L));
                            final int _cursorIndexOfDistrict = h1.b_2.b(_cursor, StringDecoder.decode(-761049705278415L));
                            final int _cursorIndexOfStreet = h1.b_2.b(_cursor, StringDecoder.decode(-761088359984079L));
                            final int _cursorIndexOfStreetNumber = h1.b_2.b(_cursor, StringDecoder.decode(-761131309657039L));
                            final int _cursorIndexOfCityName = h1.b_2.b(_cursor, StringDecoder.decode(-761178554297295L));
                            final int _cursorIndexOfRegionName = h1.b_2.b(_cursor, StringDecoder.decode(-761208619068367L));
                            final int _cursorIndexOfRegionCode = h1.b_2.b(_cursor, StringDecoder.decode(-761247273774031L));
                            final int _cursorIndexOfPsId = h1.b_2.b(_cursor, StringDecoder.decode(-761264453643215L));
                            final int _cursorIndexOfPsCode = h1.b_2.b(_cursor, StringDecoder.decode(-761346058021839L));
                            final int _cursorIndexOfPsName = h1.b_2.b(_cursor, StringDecoder.decode(-761431957367759L));
                            final int _cursorIndexOfPsRegCity = h1.b_2.b(_cursor, StringDecoder.decode(-761462022138831L));
                            final int _cursorIndexOfPsAddress = h1.b_2.b(_cursor, StringDecoder.decode(-761517856713679L));
                            final int _cursorIndexOfPsLocationX = h1.b_2.b(_cursor, StringDecoder.decode(-761556511419343L));
                            final int _cursorIndexOfPsLocationY = h1.b_2.b(_cursor, StringDecoder.decode(-761586576190415L));
                            final int _cursorIndexOfMiddleName = h1.b_2.b(_cursor, StringDecoder.decode(-761612345994191L));
                            final int _cursorIndexOfShongoCode = h1.b_2.b(_cursor, StringDecoder.decode(-761633820830671L));
                            final int _cursorIndexOfShongoName = h1.b_2.b(_cursor, StringDecoder.decode(-761676770503631L));
                            final int _cursorIndexOfSurname = h1.b_2.b(_cursor, StringDecoder.decode(-761754079914959L));
                            final int _cursorIndexOfStreetName = h1.b_2.b(_cursor, StringDecoder.decode(-761779849718735L));
                            final int _cursorIndexOfAge = h1.b_2.b(_cursor, StringDecoder.decode(-761805619522511L));
                            final int _cursorIndexOfBirthDate = h1.b_2.b(_cursor, StringDecoder.decode(-761848569195471L));
                            final int _cursorIndexOfAgeMedian = h1.b_2.b(_cursor, StringDecoder.decode(-761895813835727L));
                            final int _cursorIndexOfEduLevel = h1.b_2.b(_cursor, StringDecoder.decode(-762037547756495L));
                            final int _cursorIndexOfSex = h1.b_2.b(_cursor, StringDecoder.decode(-762136332004303L));
                            final int _cursorIndexOfVoterActivity = h1.b_2.b(_cursor, StringDecoder.decode(-762183576644559L));
                            final int _cursorIndexOfActId = h1.b_2.b(_cursor, StringDecoder.decode(-762230821284815L));
                            final int _cursorIndexOfActType = h1.b_2.b(_cursor, StringDecoder.decode(-762282360892367L));
                            final int _cursorIndexOfNeed = h1.b_2.b(_cursor, StringDecoder.decode(-762308130696143L));
                            final int _cursorIndexOfNeedingType = h1.b_2.b(_cursor, StringDecoder.decode(-762346785401807L));
                            final int _cursorIndexOfOwnerId = h1.b_2.b(_cursor, StringDecoder.decode(-762394030042063L));
                            final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-762449864616911L));
                            final int _cursorIndexOfVotesCount = h1.b_2.b(_cursor, StringDecoder.decode(-762509994159055L));
                            final int _cursorIndexOfHasVotedIn = h1.b_2.b(_cursor, StringDecoder.decode(-762552943832015L));
                            final int _cursorIndexOfLastPollId = h1.b_2.b(_cursor, StringDecoder.decode(-762574418668495L));
                            final int _cursorIndexOfVoteCount = h1.b_2.b(_cursor, StringDecoder.decode(-762604483439567L));
                            final int _cursorIndexOfMaxAgitationScores = h1.b_2.b(_cursor, StringDecoder.decode(-762664612981711L));
                            final int _cursorIndexOfVoterStatus = h1.b_2.b(_cursor, StringDecoder.decode(-762716152589263L));
                            final int _cursorIndexOfResponsibleMemberId =
                                    h1.b_2.b(_cursor, StringDecoder.decode(-762780577098703L));
                            final int _cursorIndexOfNames =
                                    h1.b_2.b(_cursor, StringDecoder.decode(-762887951281103L));
                            final int _cursorIndexOfNames_1 =
                                    h1.b_2.b(_cursor, StringDecoder.decode(-762930900954063L));
                            final int _cursorIndexOfAreaId =
                                    h1.b_2.b(_cursor, StringDecoder.decode(-762986735528911L));
                            // Collect all voter codes first so their changes are loaded in one pass
                            final ArrayMap<String, VoterChanges> _collectionChangesPerVoter =
                                    new ArrayMap<>();
                            // Pass one only collects keys. A code that appears on several rows
                            // collapses to a single map entry, so its changes are loaded once and
                            // shared by all of those rows.
                            while (_cursor.moveToNext()) {
                                _collectionChangesPerVoter.put(_cursor.getString(_cursorIndexOfCode), null);
                            }
                            // Rewinds to before the first row. Without this the second loop would
                            // start past the last row and return an empty list even when rows
                            // exist.
                            _cursor.moveToPosition(-1);
                            // Runs between the two passes so the map holds every code's changes
                            // before any VoterExt is built. Keys it leaves untouched keep the null
                            // they were seeded with.
                            loadVoterChanges(_collectionChangesPerVoter);
                            // Sized to the row count because pass two adds exactly one item per
                            // row, including rows that carry no voter.
                            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final Voter _tmpVoter_1;
                                // A row whose voter columns are all null carries no voter
                                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfServerCode) && _cursor.isNull(_cursorIndexOfEntityName) && _cursor.isNull(_cursorIndexOfProvince) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfCityName) && _cursor.isNull(_cursorIndexOfRegionName) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfPsId) && _cursor.isNull(_cursorIndexOfPsCode) && _cursor.isNull(_cursorIndexOfPsName) && _cursor.isNull(_cursorIndexOfPsRegCity) && _cursor.isNull(_cursorIndexOfPsAddress) && _cursor.isNull(_cursorIndexOfPsLocationX) && _cursor.isNull(_cursorIndexOfPsLocationY) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfShongoCode) && _cursor.isNull(_cursorIndexOfShongoName) && _cursor.isNull(_cursorIndexOfSurname) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfAgeMedian) && _cursor.isNull(_cursorIndexOfEduLevel) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfVoterActivity) && _cursor.isNull(_cursorIndexOfActId) && _cursor.isNull(_cursorIndexOfActType) && _cursor.isNull(_cursorIndexOfNeed) && _cursor.isNull(_cursorIndexOfNeedingType) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPollId) && _cursor.isNull(_cursorIndexOfVotesCount) && _cursor.isNull(_cursorIndexOfHasVotedIn) && _cursor.isNull(_cursorIndexOfLastPollId) && _cursor.isNull(_cursorIndexOfVoteCount) && _cursor.isNull(_cursorIndexOfMaxAgitationScores) && _cursor.isNull(_cursorIndexOfVoterStatus) && _cursor.isNull(_cursorIndexOfResponsibleMemberId) && _cursor.isNull(_cursorIndexOfNames) && _cursor.isNull(_cursorIndexOfNames_1) && _cursor.isNull(_cursorIndexOfAreaId))) {
                                    // The id is read as a primitive long with no null branch. It
                                    // is the only voter field besides the votes-count and
                                    // has-voted-in columns that is never mapped to null.
                                    final long _tmpId;
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                    final String _tmpCode;
                                    if (_cursor.isNull(_cursorIndexOfCode)) {
                                        _tmpCode = null;
                                    } else {
                                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                                    }
                                    final Long _tmpServerCode;
                                    if (_cursor.isNull(_cursorIndexOfServerCode)) {
                                        _tmpServerCode = null;
                                    } else {
                                        _tmpServerCode = _cursor.getLong(_cursorIndexOfServerCode);
                                    }
                                    final Voter.VoterActivity _tmpEntityName;
                                    // This column is handed straight to parseVoterActivity with no
                                    // null check. Whatever the parser does with a null string
                                    // decides this field.
                                    _tmpEntityName = parseVoterActivity(_cursor.getString(_cursorIndexOfEntityName));
                                    final String _tmpProvince;
                                    if (_cursor.isNull(_cursorIndexOfProvince)) {
                                        _tmpProvince = null;
                                    } else {
                                        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                                    }
                                    final Integer _tmpCity;
                                    if (_cursor.isNull(_cursorIndexOfCity)) {
                                        _tmpCity = null;
                                    } else {
                                        _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                                    }
                                    final String _tmpDistrict;
                                    if (_cursor.isNull(_cursorIndexOfDistrict)) {
                                        _tmpDistrict = null;
                                    } else {
                                        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                                    }
                                    final String _tmpStreet;
                                    if (_cursor.isNull(_cursorIndexOfStreet)) {
                                        _tmpStreet = null;
                                    } else {
                                        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                                    }
                                    final String _tmpStreetNumber;
                                    if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
                                        _tmpStreetNumber = null;
                                    } else {
                                        _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
                                    }
                                    final String _tmpCityName;
                                    if (_cursor.isNull(_cursorIndexOfCityName)) {
                                        _tmpCityName = null;
                                    } else {
                                        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                                    }
                                    final String _tmpRegionName;
                                    if (_cursor.isNull(_cursorIndexOfRegionName)) {
                                        _tmpRegionName = null;
                                    } else {
                                        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
                                    }
                                    final Integer _tmpRegionCode;
                                    if (_cursor.isNull(_cursorIndexOfRegionCode)) {
                                        _tmpRegionCode = null;
                                    } else {
                                        _tmpRegionCode = _cursor.getInt(_cursorIndexOfRegionCode);
                                    }
                                    final String _tmpPsId;
                                    if (_cursor.isNull(_cursorIndexOfPsId)) {
                                        _tmpPsId = null;
                                    } else {
                                        _tmpPsId = _cursor.getString(_cursorIndexOfPsId);
                                    }
                                    final String _tmpPsCode;
                                    if (_cursor.isNull(_cursorIndexOfPsCode)) {
                                        _tmpPsCode = null;
                                    } else {
                                        _tmpPsCode = _cursor.getString(_cursorIndexOfPsCode);
                                    }
                                    final String _tmpPsName;
                                    if (_cursor.isNull(_cursorIndexOfPsName)) {
                                        _tmpPsName = null;
                                    } else {
                                        _tmpPsName = _cursor.getString(_cursorIndexOfPsName);
                                    }
                                    final String _tmpPsRegCity;
                                    if (_cursor.isNull(_cursorIndexOfPsRegCity)) {
                                        _tmpPsRegCity = null;
                                    } else {
                                        _tmpPsRegCity = _cursor.getString(_cursorIndexOfPsRegCity);
                                    }
                                    final String _tmpPsAddress;
                                    if (_cursor.isNull(_cursorIndexOfPsAddress)) {
                                        _tmpPsAddress = null;
                                    } else {
                                        _tmpPsAddress = _cursor.getString(_cursorIndexOfPsAddress);
                                    }
                                    final String _tmpPsLocationX;
                                    if (_cursor.isNull(_cursorIndexOfPsLocationX)) {
                                        _tmpPsLocationX = null;
                                    } else {
                                        _tmpPsLocationX = _cursor.getString(_cursorIndexOfPsLocationX);
                                    }
                                    final String _tmpPsLocationY;
                                    if (_cursor.isNull(_cursorIndexOfPsLocationY)) {
                                        _tmpPsLocationY = null;
                                    } else {
                                        _tmpPsLocationY = _cursor.getString(_cursorIndexOfPsLocationY);
                                    }
                                    final String _tmpMiddleName;
                                    if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                                        _tmpMiddleName = null;
                                    } else {
                                        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
                                    }
                                    final String _tmpShongoCode;
                                    if (_cursor.isNull(_cursorIndexOfShongoCode)) {
                                        _tmpShongoCode = null;
                                    } else {
                                        _tmpShongoCode = _cursor.getString(_cursorIndexOfShongoCode);
                                    }
                                    final String _tmpShongoName;
                                    if (_cursor.isNull(_cursorIndexOfShongoName)) {
                                        _tmpShongoName = null;
                                    } else {
                                        _tmpShongoName = _cursor.getString(_cursorIndexOfShongoName);
                                    }
                                    final String _tmpSurname;
                                    if (_cursor.isNull(_cursorIndexOfSurname)) {
                                        _tmpSurname = null;
                                    } else {
                                        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                                    }
                                    final String _tmpStreetName;
                                    if (_cursor.isNull(_cursorIndexOfStreetName)) {
                                        _tmpStreetName = null;
                                    } else {
                                        _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
                                    }
                                    final Integer _tmpAge;
                                    if (_cursor.isNull(_cursorIndexOfAge)) {
                                        _tmpAge = null;
                                    } else {
                                        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                                    }
                                    final Long _tmpBirthDate;
                                    if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                                        _tmpBirthDate = null;
                                    } else {
                                        _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
                                    }
                                    final Float _tmpAgeMedian;
                                    if (_cursor.isNull(_cursorIndexOfAgeMedian)) {
                                        _tmpAgeMedian = null;
                                    } else {
                                        _tmpAgeMedian = _cursor.getFloat(_cursorIndexOfAgeMedian);
                                    }
                                    final Float _tmpEduLevel;
                                    if (_cursor.isNull(_cursorIndexOfEduLevel)) {
                                        _tmpEduLevel = null;
                                    } else {
                                        _tmpEduLevel = _cursor.getFloat(_cursorIndexOfEduLevel);
                                    }
                                    final Voter.VotingMode _tmpSex;
                                    // Same as above: the raw string, possibly null, goes directly
                                    // into parseVotingMode.
                                    _tmpSex = parseVotingMode(_cursor.getString(_cursorIndexOfSex));
                                    final Long _tmpVoterActivity;
                                    if (_cursor.isNull(_cursorIndexOfVoterActivity)) {
                                        _tmpVoterActivity = null;
                                    } else {
                                        _tmpVoterActivity = _cursor.getLong(_cursorIndexOfVoterActivity);
                                    }
                                    final Long _tmpActId;
                                    if (_cursor.isNull(_cursorIndexOfActId)) {
                                        _tmpActId = null;
                                    } else {
                                        _tmpActId = _cursor.getLong(_cursorIndexOfActId);
                                    }
                                    // Nullable integer flags are read in two steps so that a
                                    // stored null stays null in the Boolean. Any non-zero value
                                    // means true; for example, a stored 2 gives true, 0 gives
                                    // false, and null gives null.
                                    final Boolean _tmpActType;
                                    final Integer _tmp;
                                    if (_cursor.isNull(_cursorIndexOfActType)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = _cursor.getInt(_cursorIndexOfActType);
                                    }
                                    if (_tmp == null) {
                                        _tmpActType = null;
                                    } else {
                                        _tmpActType = _tmp != 0;
                                    }
                                    final String _tmpNeed;
                                    if (_cursor.isNull(_cursorIndexOfNeed)) {
                                        _tmpNeed = null;
                                    } else {
                                        _tmpNeed = _cursor.getString(_cursorIndexOfNeed);
                                    }
                                    final Long _tmpNeedingType;
                                    if (_cursor.isNull(_cursorIndexOfNeedingType)) {
                                        _tmpNeedingType = null;
                                    } else {
                                        _tmpNeedingType = _cursor.getLong(_cursorIndexOfNeedingType);
                                    }
                                    final String _tmpOwnerId;
                                    if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                                        _tmpOwnerId = null;
                                    } else {
                                        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                                    }
                                    final String _tmpPollId;
                                    if (_cursor.isNull(_cursorIndexOfPollId)) {
                                        _tmpPollId = null;
                                    } else {
                                        _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
                                    }
                                    // This flag is a primitive boolean, so there is no null state.
                                    // A stored 0 gives false and any other value gives true.
                                    final boolean _tmpVotesCount;
                                    final int _tmp_1;
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfVotesCount);
                                    _tmpVotesCount = _tmp_1 != 0;
                                    // Read as a primitive long with no null branch, unlike most
                                    // neighbouring columns.
                                    final long _tmpHasVotedIn;
                                    _tmpHasVotedIn = _cursor.getLong(_cursorIndexOfHasVotedIn);
                                    final Voter.VoterStatus _tmpLastPollId;
                                    final String __tmp;
                                    if (_cursor.isNull(_cursorIndexOfLastPollId)) {
                                        __tmp = null;
                                    } else {
                                        __tmp = _cursor.getString(_cursorIndexOfLastPollId);
                                    }
                                    // A null column reaches statusConverter.O as a null string.
                                    // The converter, not this code, decides what status that
                                    // becomes.
                                    _tmpLastPollId = statusConverter.textToStatus(__tmp);
                                    final String _tmpVoteCount;
                                    if (_cursor.isNull(_cursorIndexOfVoteCount)) {
                                        _tmpVoteCount = null;
                                    } else {
                                        _tmpVoteCount = _cursor.getString(_cursorIndexOfVoteCount);
                                    }
                                    final List _tmpMaxAgitationScores;
                                    final String __tmp_1;
                                    if (_cursor.isNull(_cursorIndexOfMaxAgitationScores)) {
                                        __tmp_1 = null;
                                    } else {
                                        __tmp_1 = _cursor.getString(_cursorIndexOfMaxAgitationScores);
                                    }
                                    // Both this column and the next go through the same
                                    // listConverter.stringToList. A null column is passed on as null rather
                                    // than defaulted here.
                                    _tmpMaxAgitationScores = listConverter.stringToList(__tmp_1);
                                    final List _tmpVoterStatus;
                                    final String __tmp_2;
                                    if (_cursor.isNull(_cursorIndexOfVoterStatus)) {
                                        __tmp_2 = null;
                                    } else {
                                        __tmp_2 = _cursor.getString(_cursorIndexOfVoterStatus);
                                    }
                                    _tmpVoterStatus = listConverter.stringToList(__tmp_2);
                                    final String _tmpResponsibleMemberId;
                                    if (_cursor.isNull(_cursorIndexOfResponsibleMemberId)) {
                                        _tmpResponsibleMemberId = null;
                                    } else {
                                        _tmpResponsibleMemberId = _cursor.getString(_cursorIndexOfResponsibleMemberId);
                                    }
                                    final Long _tmpNames;
                                    if (_cursor.isNull(_cursorIndexOfNames)) {
                                        _tmpNames = null;
                                    } else {
                                        _tmpNames = _cursor.getLong(_cursorIndexOfNames);
                                    }
                                    final String _tmpNames_1;
                                    if (_cursor.isNull(_cursorIndexOfNames_1)) {
                                        _tmpNames_1 = null;
                                    } else {
                                        _tmpNames_1 = _cursor.getString(_cursorIndexOfNames_1);
                                    }
                                    // Same two-step nullable flag decode as above: null stays
                                    // null, non-zero is true, zero is false.
                                    final Boolean _tmpAreaId;
                                    final Integer _tmp_2;
                                    if (_cursor.isNull(_cursorIndexOfAreaId)) {
                                        _tmp_2 = null;
                                    } else {
                                        _tmp_2 = _cursor.getInt(_cursorIndexOfAreaId);
                                    }
                                    if (_tmp_2 == null) {
                                        _tmpAreaId = null;
                                    } else {
                                        _tmpAreaId = _tmp_2 != 0;
                                    }
                                    // The argument order must match the Voter constructor exactly.
                                    // Several neighbouring arguments share types (String, Long,
                                    // Integer), so a swap would still compile and silently mix
                                    // fields.
                                    _tmpVoter_1 = new Voter(_tmpId,_tmpCode,_tmpServerCode,_tmpEntityName,_tmpProvince,_tmpCity,_tmpDistrict,_tmpStreet,_tmpStreetNumber,_tmpCityName,_tmpRegionName,_tmpRegionCode,_tmpPsId,_tmpPsCode,_tmpPsName,_tmpPsRegCity,_tmpPsAddress,_tmpPsLocationX,_tmpPsLocationY,_tmpMiddleName,_tmpShongoCode,_tmpShongoName,_tmpSurname,_tmpStreetName,_tmpAge,_tmpBirthDate,_tmpAgeMedian,_tmpEduLevel,_tmpSex,_tmpVoterActivity,_tmpActId,_tmpActType,_tmpNeed,_tmpNeedingType,_tmpOwnerId,_tmpPollId,_tmpVotesCount,_tmpHasVotedIn,_tmpLastPollId,_tmpVoteCount,_tmpMaxAgitationScores,_tmpVoterStatus,_tmpResponsibleMemberId,_tmpNames,_tmpNames_1,_tmpAreaId);
                                } else {
                                    // Such a row still produces a VoterExt, just with a null
                                    // voter. The result list therefore keeps one entry per cursor
                                    // row.
                                    _tmpVoter_1 = null;
                                }
                                final VoterChanges _tmpChanges;
                                // The lookup uses the row's code even when the voter is null. Rows
                                // with the same code get the same VoterChanges instance from the
                                // map.
                                _tmpChanges = _collectionChangesPerVoter.get(_cursor.getString(_cursorIndexOfCode));
                                final VoterExt _item = new VoterExt();
                                _item.voter = _tmpVoter_1;
                                // May receive null when no changes were found for this code.
                                _item.setChanges(_tmpChanges);
                                _result.add(_item);
                            }
                            // Reached only when every row was mapped without throwing. An
                            // exception skips this call, and the outer finally still runs
                            // __db.endTransaction().
                            __db.setTransactionSuccessful();
                            return _result;
                        } finally {
                            // The cursor is closed in the inner finally, so it is always closed
                            // before __db.endTransaction() runs in the outer one.
                            _cursor.close();
                        }
                    } finally {
                        __db.endTransaction();
                    }
            }

            @Override()
            public void finalize() {
                // The statement is kept alive for the whole lifetime of this Callable, because
                // call() may run many times. It is released only here.
                _statement.release();
            }
        });
    }

    /**
     * Suspend-style lookup: the string result is delivered through $continuation, which is why the
     * declared return type is Object.
     */
    @Override
    public Object getVoterName(final long pollId, final Continuation<? super String> $continuation) {
        // Only pollId is bound, so this statement takes a single argument.
        final RoomSQLiteQuery _statement =
                ViewHelpers.createQueryWithValues(-802478959815631L, -802646463540175L, 1, 1, pollId);
        // A new signal is created for each invocation and handed to the runner together with the
        // Callable, so each lookup gets its own signal.
        final CancellationSignal _cancellationSignal= new CancellationSignal();
            return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
                @Override()
                public String call() throws Exception {
                    // Unlike the observer above, this path does not wrap the read between __db.beginTransaction()
                    // and __db.endTransaction().
                    final Cursor _cursor= DBUtil.query(__db, _statement, false, null);
                    try {
                        final String _result;
                        // Only the first row and column 0 are read, and any further rows are
                        // ignored. Both an empty result and a stored null produce a null string.
                        if (_cursor.moveToFirst()) {
                            if (_cursor.isNull(0)) {
                                _result = null;
                            } else {
                                _result = _cursor.getString(0);
                            }
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                        // This statement serves a single call, so it is released right after the
                        // cursor closes. Reusing it after this point would use a released
                        // statement.
                        _statement.release();
                    }
                }
            }, $continuation);
    }


    /*
     * Room data-access object for voters. It turns rows from the streamed query into VoterExt values,
     * reading every column through the cursor and the converter fields declared below.
     */
    /**
     * Turns the status column's string into a Voter.VoterStatus when a row is read.
     */

    /**
     * Used for both question-group columns, so the two lists are decoded the same way.
     */


    public final com.facebook.appevents.ml.JsonListConverter __maskConverter = new com.facebook.appevents.ml.JsonListConverter();
    /**
     * Every query in this class runs against this database. Its assertNotMainThread(), beginTransaction(), setTransactionSuccessful() and endTransaction() calls
     * bracket each read.
     */




    @Override
    public Flow<VoterExt> streamVoterByCode(final String code) {
        StringDecoder.decode(-802066642955215L);
        final String _sql = StringDecoder.decode(-802229851712463L);
        // The statement is acquired with one argument slot, which matches the single code bound
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite argument indices start at 1, not 0.
        int _argIndex = 1;
        _statement.bindString(_argIndex, code);
        // Both listed tables are watched, so a change to either one re-runs call(). The true flag
        // has the query run inside a transaction.
        return CoroutinesRoom.createFlow(this.__db, true, new String[] {StringDecoder.decode(-802393060469711L),StringDecoder.decode(-802453190011855L)}, new Callable<VoterExt>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public VoterExt call() throws Exception {
                // These two calls come before the try, so a failure in either never reaches the
                // finally that calls endTransaction().
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // The cursor is closed in the inner finally on every path, including when row
                    // reading throws.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Each column index is resolved once per run and then reused for all reads
                        // below. A wrong name here shifts every read that uses that index.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-740979323104207L));
                        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-740992208006095L));
                        final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741026567744463L));
                        final int _cursorIndexOfActivities = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741078107352015L));
                        final int _cursorIndexOfAuthorizations = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741116762057679L));
                        final int _cursorIndexOfModeOfVoting = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741151121796047L));
                        final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741176891599823L));
                        final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741215546305487L));
                        final int _cursorIndexOfIdentifierName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741258495978447L));
                        final int _cursorIndexOfCheckinOTI = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741305740618703L));
                        final int _cursorIndexOfCheckoutOTI = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741335805389775L));
                        final int _cursorIndexOfHtNow = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741374460095439L));
                        final int _cursorIndexOfOfflinePin = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741391639964623L));
                        final int _cursorIndexOfRoleInventory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741473244343247L));
                        final int _cursorIndexOfOtherRequest = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741559143689167L));
                        final int _cursorIndexOfFectorWeight = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741589208460239L));
                        final int _cursorIndexOfResponsibleUser = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741645043035087L));
                        final int _cursorIndexOfDeviceID = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741683697740751L));
                        final int _cursorIndexOfBiometricID = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741713762511823L));
                        final int _cursorIndexOfOrganizationalData = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741739532315599L));
                        final int _cursorIndexOfPersonalData = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741761007152079L));
                        final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741803956825039L));
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741881266236367L));
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741907036040143L));
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741932805843919L));
                        final int _cursorIndexOfRecruitmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-741975755516879L));
                        final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742023000157135L));
                        final int _cursorIndexOfReplenishment = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742164734077903L));
                        final int _cursorIndexOfVotingMode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742263518325711L));
                        final int _cursorIndexOfExpectedOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742310762965967L));
                        final int _cursorIndexOfExpectedCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742358007606223L));
                        final int _cursorIndexOfCashForm = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742409547213775L));
                        final int _cursorIndexOfQuotas = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742435317017551L));
                        final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742473971723215L));
                        final int _cursorIndexOfPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742521216363471L));
                        final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742577050938319L));
                        final int _cursorIndexOfExpectedDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742637180480463L));
                        final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742680130153423L));
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742701604989903L));
                        final int _cursorIndexOfFormID = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742731669760975L));
                        final int _cursorIndexOfQuestionGroupsToAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742791799303119L));
                        final int _cursorIndexOfQuestionGroupsToFill = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742843338910671L));
                        final int _cursorIndexOfBaseHistoryVoterId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-742907763420111L));
                        final int _cursorIndexOfRevisedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-743015137602511L));
                        final int _cursorIndexOfServerCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-743058087275471L));
                        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-743113921850319L));
                        // Collect every code first so the related changes are loaded in one pass.
                        final ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<String, VoterChanges>();
                        // Rows that share a code collapse into one key, so each code's changes are
                        // fetched only once.
                        while (_cursor.moveToNext()) {
                            final String _key;
                            _key = _cursor.getString(_cursorIndexOfCode);
                            _collectionChanges.put(_key, null);
                        }
                        // The key pass has left the cursor past the last row. This rewinds it to
                        // before the first row for the read that follows.
                        _cursor.moveToPosition(-1);
                        // Fills in the map's values in place. This must run before the row is
                        // read, because the changes lookup below depends on the filled map.
                        __fetchRelationshipVoterChangesAscomPbswCoreDataModelSurveySubjectsVoterChanges(_collectionChanges);
                        final VoterExt _result;
                        // Only the first row is built into a result. Any later rows only added
                        // keys for the changes fetch. An empty result gives null.
                        if (_cursor.moveToFirst()) {
                            final Voter _tmpVoter;
                            // A row whose voter columns are all null carries no voter.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfPoll) && _cursor.isNull(_cursorIndexOfActivities) && _cursor.isNull(_cursorIndexOfAuthorizations) && _cursor.isNull(_cursorIndexOfModeOfVoting) && _cursor.isNull(_cursorIndexOfIdentifierType) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIdentifierName) && _cursor.isNull(_cursorIndexOfCheckinOTI) && _cursor.isNull(_cursorIndexOfCheckoutOTI) && _cursor.isNull(_cursorIndexOfHtNow) && _cursor.isNull(_cursorIndexOfOfflinePin) && _cursor.isNull(_cursorIndexOfRoleInventory) && _cursor.isNull(_cursorIndexOfOtherRequest) && _cursor.isNull(_cursorIndexOfFectorWeight) && _cursor.isNull(_cursorIndexOfResponsibleUser) && _cursor.isNull(_cursorIndexOfDeviceID) && _cursor.isNull(_cursorIndexOfBiometricID) && _cursor.isNull(_cursorIndexOfOrganizationalData) && _cursor.isNull(_cursorIndexOfPersonalData) && _cursor.isNull(_cursorIndexOfDocuments) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfRecruitmentDate) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfReplenishment) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfExpectedOpenDate) && _cursor.isNull(_cursorIndexOfExpectedCloseDate) && _cursor.isNull(_cursorIndexOfCashForm) && _cursor.isNull(_cursorIndexOfQuotas) && _cursor.isNull(_cursorIndexOfAccessCode) && _cursor.isNull(_cursorIndexOfPickupDate) && _cursor.isNull(_cursorIndexOfIsCorrect) && _cursor.isNull(_cursorIndexOfExpectedDeliveryDate) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfFormID) && _cursor.isNull(_cursorIndexOfQuestionGroupsToAccess) && _cursor.isNull(_cursorIndexOfQuestionGroupsToFill) && _cursor.isNull(_cursorIndexOfBaseHistoryVoterId) && _cursor.isNull(_cursorIndexOfRevisedTimestamp) && _cursor.isNull(_cursorIndexOfServerCode) && _cursor.isNull(_cursorIndexOfIsDeleted))) {
                                final long _tmpId;
                                // The id is read without a null check, unlike most of the columns
                                // that follow.
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpCode;
                                if (_cursor.isNull(_cursorIndexOfCode)) {
                                    _tmpCode = null;
                                } else {
                                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                                }
                                final Long _tmpPoll;
                                if (_cursor.isNull(_cursorIndexOfPoll)) {
                                    _tmpPoll = null;
                                } else {
                                    _tmpPoll = _cursor.getLong(_cursorIndexOfPoll);
                                }
                                final Voter.VoterActivity _tmpActivities;
                                final String _tmp;
                                // Activities are read without a null check and passed straight to
                                // the enum mapping, so a null column reaches
                                // __VoterActivity_stringToEnum as null.
                                _tmp = _cursor.getString(_cursorIndexOfActivities);
                                _tmpActivities = __VoterActivity_stringToEnum(_tmp);
                                final String _tmpAuthorizations;
                                if (_cursor.isNull(_cursorIndexOfAuthorizations)) {
                                    _tmpAuthorizations = null;
                                } else {
                                    _tmpAuthorizations = _cursor.getString(_cursorIndexOfAuthorizations);
                                }
                                final Integer _tmpModeOfVoting;
                                if (_cursor.isNull(_cursorIndexOfModeOfVoting)) {
                                    _tmpModeOfVoting = null;
                                } else {
                                    _tmpModeOfVoting = _cursor.getInt(_cursorIndexOfModeOfVoting);
                                }
                                final String _tmpIdentifierType;
                                if (_cursor.isNull(_cursorIndexOfIdentifierType)) {
                                    _tmpIdentifierType = null;
                                } else {
                                    _tmpIdentifierType = _cursor.getString(_cursorIndexOfIdentifierType);
                                }
                                final String _tmpIdentifier;
                                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                                    _tmpIdentifier = null;
                                } else {
                                    _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                                }
                                final String _tmpIdentifierName;
                                if (_cursor.isNull(_cursorIndexOfIdentifierName)) {
                                    _tmpIdentifierName = null;
                                } else {
                                    _tmpIdentifierName = _cursor.getString(_cursorIndexOfIdentifierName);
                                }
                                final String _tmpCheckinOTI;
                                if (_cursor.isNull(_cursorIndexOfCheckinOTI)) {
                                    _tmpCheckinOTI = null;
                                } else {
                                    _tmpCheckinOTI = _cursor.getString(_cursorIndexOfCheckinOTI);
                                }
                                final String _tmpCheckoutOTI;
                                if (_cursor.isNull(_cursorIndexOfCheckoutOTI)) {
                                    _tmpCheckoutOTI = null;
                                } else {
                                    _tmpCheckoutOTI = _cursor.getString(_cursorIndexOfCheckoutOTI);
                                }
                                final Integer _tmpHtNow;
                                if (_cursor.isNull(_cursorIndexOfHtNow)) {
                                    _tmpHtNow = null;
                                } else {
                                    _tmpHtNow = _cursor.getInt(_cursorIndexOfHtNow);
                                }
                                final String _tmpOfflinePin;
                                if (_cursor.isNull(_cursorIndexOfOfflinePin)) {
                                    _tmpOfflinePin = null;
                                } else {
                                    _tmpOfflinePin = _cursor.getString(_cursorIndexOfOfflinePin);
                                }
                                final String _tmpRoleInventory;
                                if (_cursor.isNull(_cursorIndexOfRoleInventory)) {
                                    _tmpRoleInventory = null;
                                } else {
                                    _tmpRoleInventory = _cursor.getString(_cursorIndexOfRoleInventory);
                                }
                                final String _tmpOtherRequest;
                                if (_cursor.isNull(_cursorIndexOfOtherRequest)) {
                                    _tmpOtherRequest = null;
                                } else {
                                    _tmpOtherRequest = _cursor.getString(_cursorIndexOfOtherRequest);
                                }
                                final String _tmpFectorWeight;
                                if (_cursor.isNull(_cursorIndexOfFectorWeight)) {
                                    _tmpFectorWeight = null;
                                } else {
                                    _tmpFectorWeight = _cursor.getString(_cursorIndexOfFectorWeight);
                                }
                                final String _tmpResponsibleUser;
                                if (_cursor.isNull(_cursorIndexOfResponsibleUser)) {
                                    _tmpResponsibleUser = null;
                                } else {
                                    _tmpResponsibleUser = _cursor.getString(_cursorIndexOfResponsibleUser);
                                }
                                final String _tmpDeviceID;
                                if (_cursor.isNull(_cursorIndexOfDeviceID)) {
                                    _tmpDeviceID = null;
                                } else {
                                    _tmpDeviceID = _cursor.getString(_cursorIndexOfDeviceID);
                                }
                                final String _tmpBiometricID;
                                if (_cursor.isNull(_cursorIndexOfBiometricID)) {
                                    _tmpBiometricID = null;
                                } else {
                                    _tmpBiometricID = _cursor.getString(_cursorIndexOfBiometricID);
                                }
                                final String _tmpOrganizationalData;
                                if (_cursor.isNull(_cursorIndexOfOrganizationalData)) {
                                    _tmpOrganizationalData = null;
                                } else {
                                    _tmpOrganizationalData = _cursor.getString(_cursorIndexOfOrganizationalData);
                                }
                                final String _tmpPersonalData;
                                if (_cursor.isNull(_cursorIndexOfPersonalData)) {
                                    _tmpPersonalData = null;
                                } else {
                                    _tmpPersonalData = _cursor.getString(_cursorIndexOfPersonalData);
                                }
                                final String _tmpDocuments;
                                if (_cursor.isNull(_cursorIndexOfDocuments)) {
                                    _tmpDocuments = null;
                                } else {
                                    _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments);
                                }
                                final String _tmpLatitude;
                                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                    _tmpLatitude = null;
                                } else {
                                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                                }
                                final String _tmpLongitude;
                                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                    _tmpLongitude = null;
                                } else {
                                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                                }
                                final Integer _tmpAddress;
                                if (_cursor.isNull(_cursorIndexOfAddress)) {
                                    _tmpAddress = null;
                                } else {
                                    _tmpAddress = _cursor.getInt(_cursorIndexOfAddress);
                                }
                                final Long _tmpRecruitmentDate;
                                if (_cursor.isNull(_cursorIndexOfRecruitmentDate)) {
                                    _tmpRecruitmentDate = null;
                                } else {
                                    _tmpRecruitmentDate = _cursor.getLong(_cursorIndexOfRecruitmentDate);
                                }
                                // Cost and replenishment are read as float. Values with more
                                // precision than a float holds are rounded on the way out.
                                final Float _tmpCost;
                                if (_cursor.isNull(_cursorIndexOfCost)) {
                                    _tmpCost = null;
                                } else {
                                    _tmpCost = _cursor.getFloat(_cursorIndexOfCost);
                                }
                                final Float _tmpReplenishment;
                                if (_cursor.isNull(_cursorIndexOfReplenishment)) {
                                    _tmpReplenishment = null;
                                } else {
                                    _tmpReplenishment = _cursor.getFloat(_cursorIndexOfReplenishment);
                                }
                                final Voter.VotingMode _tmpVotingMode;
                                final String _tmp_1;
                                // Voting mode, like activities, has no null check before its enum
                                // mapping.
                                _tmp_1 = _cursor.getString(_cursorIndexOfVotingMode);
                                _tmpVotingMode = __VotingMode_stringToEnum(_tmp_1);
                                final Long _tmpExpectedOpenDate;
                                if (_cursor.isNull(_cursorIndexOfExpectedOpenDate)) {
                                    _tmpExpectedOpenDate = null;
                                } else {
                                    _tmpExpectedOpenDate = _cursor.getLong(_cursorIndexOfExpectedOpenDate);
                                }
                                final Long _tmpExpectedCloseDate;
                                if (_cursor.isNull(_cursorIndexOfExpectedCloseDate)) {
                                    _tmpExpectedCloseDate = null;
                                } else {
                                    _tmpExpectedCloseDate = _cursor.getLong(_cursorIndexOfExpectedCloseDate);
                                }
                                // Cash form is stored as an integer and kept three-valued. A null
                                // column stays null, 0 becomes false, and any other value becomes
                                // true, so 2 reads as true.
                                final Boolean _tmpCashForm;
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfCashForm)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfCashForm);
                                }
                                if (_tmp_2 == null) {
                                    _tmpCashForm = null;
                                } else {
                                    _tmpCashForm = _tmp_2 != 0;
                                }
                                final String _tmpQuotas;
                                if (_cursor.isNull(_cursorIndexOfQuotas)) {
                                    _tmpQuotas = null;
                                } else {
                                    _tmpQuotas = _cursor.getString(_cursorIndexOfQuotas);
                                }
                                final Long _tmpAccessCode;
                                if (_cursor.isNull(_cursorIndexOfAccessCode)) {
                                    _tmpAccessCode = null;
                                } else {
                                    _tmpAccessCode = _cursor.getLong(_cursorIndexOfAccessCode);
                                }
                                final String _tmpPickupDate;
                                if (_cursor.isNull(_cursorIndexOfPickupDate)) {
                                    _tmpPickupDate = null;
                                } else {
                                    _tmpPickupDate = _cursor.getString(_cursorIndexOfPickupDate);
                                }
                                final String _tmpIsCorrect;
                                if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
                                    _tmpIsCorrect = null;
                                } else {
                                    _tmpIsCorrect = _cursor.getString(_cursorIndexOfIsCorrect);
                                }
                                // This column is read into a primitive boolean with no null check.
                                // Any nonzero value is true, for example 1 and -1 both read as
                                // true.
                                final boolean _tmpExpectedDeliveryDate;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfExpectedDeliveryDate);
                                _tmpExpectedDeliveryDate = _tmp_3 != 0;
                                final long _tmpCreationDate;
                                // Creation date is a primitive long and has no null check.
                                _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                                final Voter.VoterStatus _tmpStatus;
                                final String _tmp_4;
                                // A null status string is passed to the converter unchanged, so
                                // the converter alone decides what a missing status becomes.
                                if (_cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                                }
                                _tmpStatus = __statusConverter.textToStatus(_tmp_4);
                                final String _tmpFormID;
                                if (_cursor.isNull(_cursorIndexOfFormID)) {
                                    _tmpFormID = null;
                                } else {
                                    _tmpFormID = _cursor.getString(_cursorIndexOfFormID);
                                }
                                final List _tmpQuestionGroupsToAccess;
                                final String _tmp_5;
                                // A null column is passed to the list converter as null, not as an
                                // empty string.
                                if (_cursor.isNull(_cursorIndexOfQuestionGroupsToAccess)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfQuestionGroupsToAccess);
                                }
                                _tmpQuestionGroupsToAccess = __listConverter.stringToList(_tmp_5);
                                final List _tmpQuestionGroupsToFill;
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfQuestionGroupsToFill)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfQuestionGroupsToFill);
                                }
                                _tmpQuestionGroupsToFill = __listConverter.stringToList(_tmp_6);
                                final String _tmpBaseHistoryVoterId;
                                if (_cursor.isNull(_cursorIndexOfBaseHistoryVoterId)) {
                                    _tmpBaseHistoryVoterId = null;
                                } else {
                                    _tmpBaseHistoryVoterId = _cursor.getString(_cursorIndexOfBaseHistoryVoterId);
                                }
                                final Long _tmpRevisedTimestamp;
                                if (_cursor.isNull(_cursorIndexOfRevisedTimestamp)) {
                                    _tmpRevisedTimestamp = null;
                                } else {
                                    _tmpRevisedTimestamp = _cursor.getLong(_cursorIndexOfRevisedTimestamp);
                                }
                                final String _tmpServerCode;
                                if (_cursor.isNull(_cursorIndexOfServerCode)) {
                                    _tmpServerCode = null;
                                } else {
                                    _tmpServerCode = _cursor.getString(_cursorIndexOfServerCode);
                                }
                                // Handled the same way as cash form: null stays null, 0 is false,
                                // and anything else is true.
                                final Boolean _tmpIsDeleted;
                                final Integer _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeleted);
                                }
                                if (_tmp_7 == null) {
                                    _tmpIsDeleted = null;
                                } else {
                                    _tmpIsDeleted = _tmp_7 != 0;
                                }
                                // Arguments are passed by position. Their order must match the
                                // Voter constructor exactly, and because many neighbouring fields
                                // are Strings, swapping two of them still compiles and silently
                                // misplaces data.
                                _tmpVoter = new Voter(_tmpId,_tmpCode,_tmpPoll,_tmpActivities,_tmpAuthorizations,_tmpModeOfVoting,_tmpIdentifierType,_tmpIdentifier,_tmpIdentifierName,_tmpCheckinOTI,_tmpCheckoutOTI,_tmpHtNow,_tmpOfflinePin,_tmpRoleInventory,_tmpOtherRequest,_tmpFectorWeight,_tmpResponsibleUser,_tmpDeviceID,_tmpBiometricID,_tmpOrganizationalData,_tmpPersonalData,_tmpDocuments,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpRecruitmentDate,_tmpCost,_tmpReplenishment,_tmpVotingMode,_tmpExpectedOpenDate,_tmpExpectedCloseDate,_tmpCashForm,_tmpQuotas,_tmpAccessCode,_tmpPickupDate,_tmpIsCorrect,_tmpExpectedDeliveryDate,_tmpCreationDate,_tmpStatus,_tmpFormID,_tmpQuestionGroupsToAccess,_tmpQuestionGroupsToFill,_tmpBaseHistoryVoterId,_tmpRevisedTimestamp,_tmpServerCode,_tmpIsDeleted);
                            } else {
                                _tmpVoter = null;
                            }
                            // The changes are looked up by the same code column used as the key in
                            // the first pass. The value can be null if the fetch stored nothing
                            // for that code.
                            final VoterChanges _tmpChangesList = _collectionChanges.get(_cursor.getString(_cursorIndexOfCode));
                            _result = new VoterExt();
                            _result.voter = _tmpVoter;
                            // A null changes value is passed through as is.
                            _result.setChanges(_tmpChangesList);
                        } else {
                            _result = null;
                        }
                        // setTransactionSuccessful() is reached only when the whole row was read without throwing. An
                        // exception skips it but still closes the cursor and calls endTransaction().
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // endTransaction() is in the outermost finally, so it runs last, after the cursor is
                    // closed, whether the read succeeded or threw.
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public void upsertVoters(final Voter... voters) {
        DaoSupport.inTransaction(database, () -> voterInsertionAdapter.insert(voters));
    }

    @Override
    public void upsertVoterChanges(final VoterChanges... voterChanges) {
        DaoSupport.inTransaction(database, () -> changesInsertAdapter.insert(voterChanges));
    }

    @Override
    public void deleteVoterPoll(final VoterPoll voterPoll) {
        DaoSupport.inTransaction(database, () -> voterPollDeletionAdapter.handle(voterPoll));
    }

    /** The caller's query paged like getVoterPagingSourceByQuery (tables voter and voter changes). */
    @Override
    public DataSource.Factory<Integer, VoterExt> rawQueryPaged(final androidx.sqlite.db.SupportSQLiteQuery query) {
        return getVoterPagingSourceByQuery(query);
    }

    @Override
    public Flowable<List<VoterExt>> allVoters() {
        return observeAllVoters();
    }

    /** The voters whose activistId is employeeId, out of the observed voter rows. */
    @Override
    public Flowable<List<VoterExt>> votersByEmployeeId(final long employeeId) {
        return observeVotersWhere(Voter::getActivistId, employeeId);
    }

    /** The voters whose locationId is houseId, out of the observed voter rows. */
    @Override
    public Flowable<List<VoterExt>> getVotersByHouse(final long houseId) {
        return observeVotersWhere(Voter::getLocationId, houseId);
    }

    private Flowable<List<VoterExt>> observeVotersWhere(final java.util.function.Function<Voter, Long> field, final long id) {
        return observeAllVoters().map(voters -> {
            final List<VoterExt> result = new ArrayList<VoterExt>();
            for (VoterExt ext : voters) {
                if (ext.getVoter() != null && Long.valueOf(id).equals(field.apply(ext.getVoter()))) result.add(ext);
            }
            return result;
        });
    }
}
