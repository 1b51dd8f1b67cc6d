/*
 * Keeps a per-user list of car names in the emission table. insert first queries for a row with
 * the same user and car name and adds one only if none exists. getEmissionList returns rows newest
 * first by id. deleteEmission removes one row per given name. A single shared instance is created
 * from the first Context passed in.
 */
package com.belvavia.buyer.dao;

import android.content.Context;
import android.database.DatabaseUtils;

import com.base.db.DbHelper;
import com.belvavia.buyer.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmissionDao {

    /**
     * Shared instance created on the first getInstance call, and later Context arguments are
     * ignored.
     */
    private static EmissionDao dictService = null;

    private DbHelper<Emission> db = null;

    private EmissionDao(Context context) {

        db = new DbHelper<>(context);
    }

    public static EmissionDao getInstance(Context context) {

        if (dictService == null) {
            dictService = new EmissionDao(context);
        }
        return dictService;
    }


    public void insert(Emission emission, String userId) {

        // The lookup uses the userId argument, while the inserted row takes its userId from
        // emission.getUserId(). A null car name is searched for as the text 'null'.
        List<Emission> list = db.queryForList("select * from " + Config.TABLE_EMISSION + " where userId= " + sqlLiteral(userId) + " and carName=" + DatabaseUtils.sqlEscapeString(String.valueOf(emission.getCarName())), Emission.class);

        // An empty result means no duplicate, so only carName and userId are inserted.
        if (list.size() <=0) {
            Map<String, String> va = new HashMap<>();
            va.put("carName", emission.getCarName());
            va.put("userId", emission.getUserId());
            db.insert(Config.TABLE_EMISSION, va);
        }
    }

    public List<Emission> getEmissionList(String userId) {

        return db.queryForList("select * from " + Config.TABLE_EMISSION + " where userId=" + sqlLiteral(userId) + " order by id desc", Emission.class);
    }

    private static String sqlLiteral(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Issues one delete per name, and names with no matching row are silently skipped.
     */
    public void deleteEmission(List<String> carName, String userId) {

        for (int i = 0; i < carName.size(); i++) {

            String sql = "delete from " + Config.TABLE_EMISSION + " where userId=" + sqlLiteral(userId) + " and carName=" + DatabaseUtils.sqlEscapeString(String.valueOf(carName.get(i)));

            db.execute(sql);

        }
    }
}
