/*
 * Builds, for one database, a DAO per entity type from the configs DaoMaster registered, and lets
 * callers fetch them by getter or by entity class. Each session gets its own copies of the
 * configs, so entity caching is per session; DbManager keeps one session made with session-scoped
 * caching.
 */
package com.lw.commonsdk.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Desc: 数据库会话。Holds one DAO per entity, in the shape greenDAO's generator emits.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries its own identity scope.
     */
    private final DaoConfig mainCardEntityDaoConfig;
    private final DaoConfig temperatureEntityDaoConfig;
    private final DaoConfig bloodPressureEntityDaoConfig;
    private final DaoConfig stressEntityDaoConfig;
    private final DaoConfig latLngEntityDaoConfig;
    private final DaoConfig sportEntityDaoConfig;
    private final DaoConfig healthDataEntityDaoConfig;

    /**
     * Built once in the constructor; every getter returns the same instance for the session's
     * lifetime.
     */
    private final MainCardEntityDao mainCardEntityDao;
    private final TemperatureEntityDao temperatureEntityDao;
    private final BloodPressureEntityDao bloodPressureEntityDao;
    private final StressEntityDao stressEntityDao;
    private final LatLngEntityDao latLngEntityDao;
    private final SportEntityDao sportEntityDao;
    private final HealthDataEntityDao healthDataEntityDao;

    /**
     * daoConfigMap must hold an entry for all seven DAO classes, as DaoMaster's constructor
     * registers; a missing one makes get return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared master config untouched, so two sessions never share an entity
        // cache.
        mainCardEntityDaoConfig = daoConfigMap.get(MainCardEntityDao.class).clone();
        // Session scope caches loaded entities by key, so loading the same row twice yields the
        // same object; None turns caching off.
        mainCardEntityDaoConfig.initIdentityScope(type);

        temperatureEntityDaoConfig = daoConfigMap.get(TemperatureEntityDao.class).clone();
        temperatureEntityDaoConfig.initIdentityScope(type);

        bloodPressureEntityDaoConfig = daoConfigMap.get(BloodPressureEntityDao.class).clone();
        bloodPressureEntityDaoConfig.initIdentityScope(type);

        stressEntityDaoConfig = daoConfigMap.get(StressEntityDao.class).clone();
        stressEntityDaoConfig.initIdentityScope(type);

        latLngEntityDaoConfig = daoConfigMap.get(LatLngEntityDao.class).clone();
        latLngEntityDaoConfig.initIdentityScope(type);

        sportEntityDaoConfig = daoConfigMap.get(SportEntityDao.class).clone();
        sportEntityDaoConfig.initIdentityScope(type);

        healthDataEntityDaoConfig = daoConfigMap.get(HealthDataEntityDao.class).clone();
        healthDataEntityDaoConfig.initIdentityScope(type);

        // The configs must be cloned and scoped first, because each DAO keeps the config it is
        // given.
        mainCardEntityDao = new MainCardEntityDao(mainCardEntityDaoConfig, this);
        temperatureEntityDao = new TemperatureEntityDao(temperatureEntityDaoConfig, this);
        bloodPressureEntityDao = new BloodPressureEntityDao(bloodPressureEntityDaoConfig, this);
        stressEntityDao = new StressEntityDao(stressEntityDaoConfig, this);
        latLngEntityDao = new LatLngEntityDao(latLngEntityDaoConfig, this);
        sportEntityDao = new SportEntityDao(sportEntityDaoConfig, this);
        healthDataEntityDao = new HealthDataEntityDao(healthDataEntityDaoConfig, this);

        // Registering by entity class lets the session's generic calls, such as insert(entity),
        // find the matching DAO.
        registerDao(MainCardEntity.class, mainCardEntityDao);
        registerDao(TemperatureEntity.class, temperatureEntityDao);
        registerDao(BloodPressureEntity.class, bloodPressureEntityDao);
        registerDao(StressEntity.class, stressEntityDao);
        registerDao(LatLngEntity.class, latLngEntityDao);
        registerDao(SportEntity.class, sportEntityDao);
        registerDao(HealthDataEntity.class, healthDataEntityDao);
    }

    /**
     * Getters hand out the shared DAOs; none creates a new one.
     */
    public MainCardEntityDao getMainCardEntityDao() {
        return mainCardEntityDao;
    }

    public TemperatureEntityDao getTemperatureEntityDao() {
        return temperatureEntityDao;
    }

    public BloodPressureEntityDao getBloodPressureEntityDao() {
        return bloodPressureEntityDao;
    }

    public StressEntityDao getStressEntityDao() {
        return stressEntityDao;
    }

    public LatLngEntityDao getLatLngEntityDao() {
        return latLngEntityDao;
    }

    public SportEntityDao getSportEntityDao() {
        return sportEntityDao;
    }

    public HealthDataEntityDao getHealthDataEntityDao() {
        return healthDataEntityDao;
    }
}
