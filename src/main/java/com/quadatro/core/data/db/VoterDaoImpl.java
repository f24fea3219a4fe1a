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

/**
 * Implements VoterDao with Room adapters. Each adapter pairs the SQL statement returned by
 * createQuery with a bind method that fills that statement's placeholders by 1-based index. The
 * statement text and the bind order must always change together: Room matches values to
 * placeholders by position, not by column name. A value bound at the wrong index is written to the
 * wrong column without any error, as long as the types are accepted.
 */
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
    public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();
    public final AnswerListConverter answerConverter = new AnswerListConverter();
    /**
     * This is a separate instance of the same type as listConverter. In this class it is used only
     * through d0, for changesMask. listConverter is used only through c0, for sourceNames and
     * socialStatuses.
     */
    public final com.facebook.appevents.ml.d_2 maskConverter = new com.facebook.appevents.ml.d_2();
    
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
                // The status goes through the statusConverter's W0 straight into bindString, with
                // no null branch. W0 must return a non-null string, because bindString does not
                // accept null.
                statement.bindString(39, VoterDaoImpl.this.statusConverter.W0(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getLotteryNumber());
                }
                // Both lists go through the listConverter's c0 into bindString with no null check.
                // c0 must therefore return a non-null string, even for an empty list.
                statement.bindString(41, VoterDaoImpl.this.listConverter.c0(entity.getSourceNames()));
                statement.bindString(42, VoterDaoImpl.this.listConverter.c0(entity.getSocialStatuses()));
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
                // As in the full layout, W0 must return a non-null string for bindString.
                statement.bindString(36, VoterDaoImpl.this.statusConverter.W0(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getLotteryNumber());
                }
                // Of the two lists, only sourceNames exists in this shape. The index after it, 39,
                // is the last one, for govServicesAccountStatus.
                statement.bindString(38, VoterDaoImpl.this.listConverter.c0(entity.getSourceNames()));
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
                statement.bindString(17, VoterDaoImpl.this.statusConverter.W0(entity.getStatus()));
                // This shape carries socialStatuses but no sourceNames, the opposite of the sync
                // shape.
                statement.bindString(18, VoterDaoImpl.this.listConverter.c0(entity.getSocialStatuses()));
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
                statement.bindString(4, VoterDaoImpl.this.answerConverter.answersToString(entity.getAnswers()));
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
                statement.bindString(39, VoterDaoImpl.this.statusConverter.W0(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getLotteryNumber());
                }
                statement.bindString(41, VoterDaoImpl.this.listConverter.c0(entity.getSourceNames()));
                statement.bindString(42, VoterDaoImpl.this.listConverter.c0(entity.getSocialStatuses()));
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
                // The changesMask goes through the maskConverter's d0 into bindString with no null
                // branch. d0 must return a non-null string.
                statement.bindString(47, VoterDaoImpl.this.maskConverter.d0(entity.getChangesMask()));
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
                statement.bindString(4, VoterDaoImpl.this.answerConverter.answersToString(entity.getAnswers()));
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
                statement.bindString(39, VoterDaoImpl.this.statusConverter.W0(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getLotteryNumber());
                }
                statement.bindString(41, VoterDaoImpl.this.listConverter.c0(entity.getSourceNames()));
                statement.bindString(42, VoterDaoImpl.this.listConverter.c0(entity.getSocialStatuses()));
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
                // long, and W0 and c0 must return non-null strings.
                statement.bindLong(33,  entity.getUnrelated()  ? 1L : 0L);
                statement.bindLong(34, entity.getPage());
                statement.bindString(35, VoterDaoImpl.this.statusConverter.W0(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getLotteryNumber());
                }
                statement.bindString(37, VoterDaoImpl.this.listConverter.c0(entity.getSourceNames()));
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
                // As elsewhere, c0 must return a non-null string for bindString.
                statement.bindString(16, VoterDaoImpl.this.listConverter.c0(entity.getSocialStatuses()));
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
                statement.bindString(4, VoterDaoImpl.this.answerConverter.answersToString(entity.getAnswers()));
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
                statement.bindString(39, VoterDaoImpl.this.statusConverter.W0(entity.getStatus()));
                if (entity.getLotteryNumber() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getLotteryNumber());
                }
                statement.bindString(41, VoterDaoImpl.this.listConverter.c0(entity.getSourceNames()));
                statement.bindString(42, VoterDaoImpl.this.listConverter.c0(entity.getSocialStatuses()));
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
                // changesMask is rewritten on every full update. d0 must return a non-null string.
                statement.bindString(47, VoterDaoImpl.this.maskConverter.d0(entity.getChangesMask()));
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
                statement.bindString(4, VoterDaoImpl.this.answerConverter.answersToString(entity.getAnswers()));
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
    }
    
}
