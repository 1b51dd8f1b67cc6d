/*
 * Stores per-user vehicle query records, identified by a key string, in the violation table.
 * insertViolation loads the user's rows and asks isUpdate for a row describing the same car: same
 * user id, license number, city name, engine and VIN. If one is found, that row is overwritten
 * through upDateViolation. Otherwise the record is inserted only when no row has its key. Reads
 * are newest first by id, and deletes run one statement per key.
 */
package com.belvavia.buyer.dao;

import android.content.Context;
import android.database.DatabaseUtils;

import com.base.db.DbHelper;
import com.belvavia.buyer.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViolationDao {

    /**
     * Shared instance created on the first getInstance call, and later Context arguments are
     * ignored.
     */
    private static ViolationDao dictService = null;

    private DbHelper<Violation> db = null;

    private ViolationDao(Context context) {

        db = new DbHelper<>(context);
    }

    public static ViolationDao getInstance(Context context) {

        if (dictService == null) {
            dictService = new ViolationDao(context);
        }
        return dictService;
    }

    public void insertViolation(Violation violation, String userId) {

        List<Violation> list = getViolationList(userId);

        // The map holds "isUpdate" set to "true" and the matched row's "key" only on a match.
        // Otherwise it is empty, so this comparison yields false.
        Map<String, String> map = isUpdate(list, violation);
        if ("true".equals(map.get("isUpdate"))) {

            upDateViolation(violation, userId, map.get("key"));

        } else {
            // This is reached only when no row describes the same car. A row with the same key but
            // different car details still blocks the insert.
            if (isInsert(list, violation)) {

                Map<String, String> values = new HashMap<String, String>();
                values.put("userId", violation.getUserId());
                values.put("carLicenseNumber", violation.getCarLicenseNumber());
                values.put("carCityCode", violation.getCarCityCode());
                values.put("carCityName", violation.getCarCityName());
                values.put("carEngine", violation.getCarEngine());
                values.put("carVin", violation.getCarVin());
                values.put("roundId", violation.getRoundId());
                values.put("auctionId", violation.getAuctionId());
                values.put("count", violation.getCount());
                values.put("money", violation.getMoney());
                values.put("date", violation.getDate());
                values.put("score", violation.getScore());
                values.put("key", violation.getKey());
                db.insert(Config.TABLE_VIOLATION, values);
            }
        }
    }

    /**
     * The WHERE clause selects the row by the old key passed in, while the values include
     * violation.getKey(). The row's key is therefore replaced: with a stored key "A" and a new
     * record key "B", the row keyed A ends up keyed B. A null key argument matches the text
     * 'null'.
     */
    public void upDateViolation(Violation violation, String userId, String key) {


        Map<String, String> values = new HashMap<String, String>();
        values.put("userId", violation.getUserId());
        values.put("carLicenseNumber", violation.getCarLicenseNumber());
        values.put("carCityCode", violation.getCarCityCode());
        values.put("carCityName", violation.getCarCityName());
        values.put("carEngine", violation.getCarEngine());
        values.put("carVin", violation.getCarVin());
        values.put("roundId", violation.getRoundId());
        values.put("auctionId", violation.getAuctionId());
        values.put("count", violation.getCount());
        values.put("money", violation.getMoney());
        values.put("date", violation.getDate());
        values.put("score", violation.getScore());
        values.put("key", violation.getKey());
        db.update(Config.TABLE_VIOLATION, values, "userId=" + sqlLiteral(userId) + " and key=" + DatabaseUtils.sqlEscapeString(String.valueOf(key)));

    }

    /**
     * Returns false as soon as a stored row has the same key. An empty list yields true.
     */
    private boolean isInsert(List<Violation> violations, Violation vio) {

        boolean result = true;

        for (Violation violation : violations) {

            if (vio.getKey().equals(violation.getKey())) {

                result = false;

                break;
            }
        }

        return result;
    }

    /**
     * Because the list is ordered newest first, the first matching row is the newest one
     * describing this car. equals is called on the new record's five fields, so they must be
     * non-null, while null fields in stored rows simply fail to match.
     */
    private Map<String, String> isUpdate(List<Violation> violations, Violation vio) {

        Map<String, String> map = new HashMap<>();

        for (Violation violation : violations) {

            if (vio.getUserId().equals(violation.getUserId())
                    && vio.getCarLicenseNumber().equals(violation.getCarLicenseNumber())
                    && vio.getCarCityName().equals(violation.getCarCityName())
                    && vio.getCarEngine().equals(violation.getCarEngine())
                    && vio.getCarVin().equals(violation.getCarVin())) {

                map.put("key", violation.getKey());
                map.put("isUpdate", "true");

                break;

            }


        }

        return map;
    }

    public List<Violation> getViolationList(String userId) {

        // A null userId produces "userId=NULL", which matches no rows.
        return db.queryForList("select * from " + Config.TABLE_VIOLATION + " where userId=" + sqlLiteral(userId) + " order by id desc", Violation.class);
    }

    private static String sqlLiteral(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Each key gets its own delete, scoped to the user.
     */
    public void deleteViolation(List<String> key, String userId) {

        for (String str : key) {

            String sql = "delete from " + Config.TABLE_VIOLATION + " where key= " + DatabaseUtils.sqlEscapeString(String.valueOf(str)) + " and userId = " + sqlLiteral(userId);

            db.execute(sql);
        }
    }
}
