/*
 * Builds a greenDAO session over one database holding a DAO for each of four entity types:
 * CountdownTask, Drug, TimedTask and TimingTask. The constructor copies each DAO config from a
 * shared map, gives the copy an identity scope of the requested type, creates the DAO from it and
 * registers that DAO against its entity class in the base session. clear() empties those four
 * identity scopes, and the getters return the same DAO instances for the life of the session.
 */
package com.gartenix.anaesthesia.ui.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig countdownTaskDaoConfig;
    private final DaoConfig drugDaoConfig;
    private final DaoConfig timedTaskDaoConfig;
    private final DaoConfig timingTaskDaoConfig;

    private final CountdownTaskDao countdownTaskDao;
    private final DrugDao drugDao;
    private final TimedTaskDao timedTaskDao;
    private final TimingTaskDao timingTaskDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning first keeps this session's identity scope off the config stored in the shared
        // map; if the map lacks an entry, get returns null and clone throws NullPointerException.
        countdownTaskDaoConfig = daoConfigMap.get(CountdownTaskDao.class).clone();
        countdownTaskDaoConfig.initIdentityScope(type);

        drugDaoConfig = daoConfigMap.get(DrugDao.class).clone();
        drugDaoConfig.initIdentityScope(type);

        timedTaskDaoConfig = daoConfigMap.get(TimedTaskDao.class).clone();
        timedTaskDaoConfig.initIdentityScope(type);

        timingTaskDaoConfig = daoConfigMap.get(TimingTaskDao.class).clone();
        timingTaskDaoConfig.initIdentityScope(type);

        // DAOs are created only after all four configs have their scopes, each with this session
        // as its owner.
        countdownTaskDao = new CountdownTaskDao(countdownTaskDaoConfig, this);
        drugDao = new DrugDao(drugDaoConfig, this);
        timedTaskDao = new TimedTaskDao(timedTaskDaoConfig, this);
        timingTaskDao = new TimingTaskDao(timingTaskDaoConfig, this);

        // Maps each entity class to its DAO so that the base session's generic entity calls reach
        // the right DAO.
        registerDao(CountdownTask.class, countdownTaskDao);
        registerDao(Drug.class, drugDao);
        registerDao(TimedTask.class, timedTaskDao);
        registerDao(TimingTask.class, timingTaskDao);
    }
    
    /**
     * Drops cached entity instances from all four identity scopes; the DAOs and the database stay
     * usable afterwards.
     */
    public void clear() {
        countdownTaskDaoConfig.clearIdentityScope();
        drugDaoConfig.clearIdentityScope();
        timedTaskDaoConfig.clearIdentityScope();
        timingTaskDaoConfig.clearIdentityScope();
    }

    public CountdownTaskDao getCountdownTaskDao() {
        return countdownTaskDao;
    }

    public DrugDao getDrugDao() {
        return drugDao;
    }

    public TimedTaskDao getTimedTaskDao() {
        return timedTaskDao;
    }

    public TimingTaskDao getTimingTaskDao() {
        return timingTaskDao;
    }

}
