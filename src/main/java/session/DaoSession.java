/*
 * Per-session holder of the five base-schema DAOs. The constructor copies each DAO's config from
 * the map DaoMaster filled, gives the copy an identity scope of the requested type, builds the DAO
 * on that copy and registers it under its entity class. Callers reach the DAOs through the
 * getters, and clear empties every identity cache without touching stored rows. Because configs
 * are copied, two sessions from one DaoMaster keep separate caches.
 */
package session;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.data.dao.TabTimeG;
import com.caltevan.base.data.dao.TabTimeGDao;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so that clear can reach each DAO's identity scope after construction.
     */
    private final DaoConfig advertisementResultGDaoConfig;
    private final DaoConfig homeConfigResultGDaoConfig;
    private final DaoConfig loginResultGDaoConfig;
    private final DaoConfig tabTimeGDaoConfig;
    private final DaoConfig userInfoResultGDaoConfig;

    private final AdvertisementResultGDao advertisementResultGDao;
    private final HomeConfigResultGDao homeConfigResultGDao;
    private final LoginResultGDao loginResultGDao;
    private final TabTimeGDao tabTimeGDao;
    private final UserInfoResultGDao userInfoResultGDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config, so sessions do not share one identity scope. If
        // DaoMaster never registered the class, get returns null and this call throws
        // NullPointerException.
        advertisementResultGDaoConfig = daoConfigMap.get(AdvertisementResultGDao.class).clone();
        // The scope type comes from the caller of DaoMaster.newSession, and the same type applies
        // to all five DAOs.
        advertisementResultGDaoConfig.initIdentityScope(type);

        homeConfigResultGDaoConfig = daoConfigMap.get(HomeConfigResultGDao.class).clone();
        homeConfigResultGDaoConfig.initIdentityScope(type);

        loginResultGDaoConfig = daoConfigMap.get(LoginResultGDao.class).clone();
        loginResultGDaoConfig.initIdentityScope(type);

        tabTimeGDaoConfig = daoConfigMap.get(TabTimeGDao.class).clone();
        tabTimeGDaoConfig.initIdentityScope(type);

        userInfoResultGDaoConfig = daoConfigMap.get(UserInfoResultGDao.class).clone();
        userInfoResultGDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each one is given this
        // session.
        advertisementResultGDao = new AdvertisementResultGDao(advertisementResultGDaoConfig, this);
        homeConfigResultGDao = new HomeConfigResultGDao(homeConfigResultGDaoConfig, this);
        loginResultGDao = new LoginResultGDao(loginResultGDaoConfig, this);
        tabTimeGDao = new TabTimeGDao(tabTimeGDaoConfig, this);
        userInfoResultGDao = new UserInfoResultGDao(userInfoResultGDaoConfig, this);

        // Registering by entity class lets the base session's generic calls find the right DAO for
        // an object.
        registerDao(AdvertisementResultG.class, advertisementResultGDao);
        registerDao(HomeConfigResultG.class, homeConfigResultGDao);
        registerDao(LoginResultG.class, loginResultGDao);
        registerDao(TabTimeG.class, tabTimeGDao);
        registerDao(UserInfoResultG.class, userInfoResultGDao);
    }

    public void clear() {
        // Empties only the in-memory caches; later loads read from the database again.
        advertisementResultGDaoConfig.clearIdentityScope();
        homeConfigResultGDaoConfig.clearIdentityScope();
        loginResultGDaoConfig.clearIdentityScope();
        tabTimeGDaoConfig.clearIdentityScope();
        userInfoResultGDaoConfig.clearIdentityScope();
    }

    public AdvertisementResultGDao getAdvertisementResultGDao() {
        return advertisementResultGDao;
    }

    public HomeConfigResultGDao getHomeConfigResultGDao() {
        return homeConfigResultGDao;
    }

    public LoginResultGDao getLoginResultGDao() {
        return loginResultGDao;
    }

    public TabTimeGDao getTabTimeGDao() {
        return tabTimeGDao;
    }

    public UserInfoResultGDao getUserInfoResultGDao() {
        return userInfoResultGDao;
    }
}
