/*
 * Builds a greenDAO session that owns one DrugDao for Drug entities. The config is cloned from the
 * shared map, so this session's identity scope, set up with the given type, is its own, and clear
 * empties only that scope.
 */
package com.gartenix.anaesthesia.ui.db;

import com.gartenix.anaesthesia.ui.entity.Drug;
import com.gartenix.anaesthesia.ui.entity.DrugDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DrugDao drugDao;

    private final DaoConfig drugDaoConfig;

    public DaoSession(Database db, IdentityScopeType type,
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        drugDaoConfig = daoConfigMap.get(DrugDao.class).clone();
        drugDaoConfig.initIdentityScope(type);

        drugDao = new DrugDao(drugDaoConfig, this);

        registerDao(Drug.class, drugDao);
    }

    /**
     * Drops the cached Drug instances, so later loads build new objects from the database.
     */
    public void clear() {
        drugDaoConfig.clearIdentityScope();
    }

    public DrugDao getDrugDao() {
        return drugDao;
    }

}
