/*
 * Builds the one shared xUtils database handle, with a fixed file name and schema version 1.
 * initDB must run before any DB*Util call, because each of those reads dbManager and does nothing
 * while it is null.
 */
package com.android.project.db;

import org.xutils.DbManager;
import org.xutils.x;

public class DBManager {

    public static final String DBName = "FreeCamera";

    public static DbManager dbManager;

    public static void initDB(){
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbVersion(1)
                .setDbName(DBName+".db")
                .setAllowTransaction(true)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                });
        dbManager = x.getDb(daoConfig);
    }
}
