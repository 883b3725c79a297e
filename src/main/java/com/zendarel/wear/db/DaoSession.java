/*
 * Builds one MusicInfoWrapperDao per session from the master's config map, with the identity scope
 * the master requested.
 */
package com.zendarel.wear.db;

import com.zendarel.wear.bean.MusicInfoWrapper;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig config;

	public final MusicInfoWrapperDao musicInfoWrapperDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity cache instead of sharing one with other
        // sessions built from the same map.
        config = daoConfigMap.get(MusicInfoWrapperDao.class).clone();
		config.initIdentityScope(type);
		musicInfoWrapperDao = new MusicInfoWrapperDao(config, this);
		// Maps the entity class to its DAO so that session-level insert, load and delete calls on
		// MusicInfoWrapper objects reach it.
		registerDao(MusicInfoWrapper.class, musicInfoWrapperDao);
	}
    
    /**
     * Empties this session's entity cache, so later loads read fresh objects from the database.
     */
    public void clearIdentityScope(){
        config.clearIdentityScope();
	}

	public MusicInfoWrapperDao getMusicInfoWrapperDao() {
		return musicInfoWrapperDao;
	}
}
