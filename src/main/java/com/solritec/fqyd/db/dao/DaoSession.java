/*
 * Builds one session over the database. For each table it copies the master's config, gives the
 * copy an identity scope of the requested type, and builds the table's DAO on that copy. The DAOs
 * are then registered by entity class so the base session's generic insert, load and delete calls
 * can find the right one. Because the config copies belong to this session, clear() empties only
 * this session's caches and other sessions keep theirs.
 */
package com.solritec.fqyd.db.dao;

import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import com.solritec.fqyd.db.bean.BookshelfHistoryDBBean;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** A session on the app's database: one DAO per table. */
public class DaoSession extends AbstractDaoSession {
    /**
     * Per-session copies of the master's configs; they hold the identity scopes that clear()
     * empties.
     */
    private final DaoConfig addBookshelfDBBeanDaoConfig;
    private final DaoConfig bookshelfHistoryDBBeanDaoConfig;
    private final DaoConfig readHistoryDBBeanDaoConfig;

    private final AddBookshelfDBBeanDao addBookshelfDBBeanDao;
    private final BookshelfHistoryDBBeanDao bookshelfHistoryDBBeanDao;
    private final ReadHistoryDBBeanDao readHistoryDBBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope out of the config shared in the master's map, so each
        // session's cache stays its own. A class missing from DaoMaster's registrations makes get
        // return null and this line throw.
        addBookshelfDBBeanDaoConfig = daoConfigMap.get(AddBookshelfDBBeanDao.class).clone();
        addBookshelfDBBeanDaoConfig.initIdentityScope(type);
        bookshelfHistoryDBBeanDaoConfig = daoConfigMap.get(BookshelfHistoryDBBeanDao.class).clone();
        bookshelfHistoryDBBeanDaoConfig.initIdentityScope(type);
        readHistoryDBBeanDaoConfig = daoConfigMap.get(ReadHistoryDBBeanDao.class).clone();
        readHistoryDBBeanDaoConfig.initIdentityScope(type);

        addBookshelfDBBeanDao = new AddBookshelfDBBeanDao(addBookshelfDBBeanDaoConfig, this);
        bookshelfHistoryDBBeanDao = new BookshelfHistoryDBBeanDao(bookshelfHistoryDBBeanDaoConfig, this);
        readHistoryDBBeanDao = new ReadHistoryDBBeanDao(readHistoryDBBeanDaoConfig, this);

        // Keyed by entity class, so a session call given an entity object reaches the DAO of that
        // entity's table.
        registerDao(AddBookshelfDBBean.class, addBookshelfDBBeanDao);
        registerDao(BookshelfHistoryDBBean.class, bookshelfHistoryDBBeanDao);
        registerDao(ReadHistoryDBBean.class, readHistoryDBBeanDao);
    }

    /**
     * Empties the entity caches of all three tables at once; rows read afterwards are loaded as
     * new objects, while data already written stays in the database.
     */
    public void clear() {
        addBookshelfDBBeanDaoConfig.clearIdentityScope();
        bookshelfHistoryDBBeanDaoConfig.clearIdentityScope();
        readHistoryDBBeanDaoConfig.clearIdentityScope();
    }

    public AddBookshelfDBBeanDao getAddBookshelfDBBeanDao() {
        return addBookshelfDBBeanDao;
    }

    public BookshelfHistoryDBBeanDao getBookshelfHistoryDBBeanDao() {
        return bookshelfHistoryDBBeanDao;
    }

    public ReadHistoryDBBeanDao getReadHistoryDBBeanDao() {
        return readHistoryDBBeanDao;
    }
}
