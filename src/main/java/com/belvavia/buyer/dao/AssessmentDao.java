/*
 * Keeps assessment records per user in a local table through a DbHelper. Reads return the user's
 * rows newest first, ordered by id descending. insertAssessment loads those rows and inserts the
 * new record only when none of them shares its key. Deletion issues one statement per key. Each
 * path first calls checkDirs so the directory at Config.DBPath exists before the table is touched.
 */
package com.belvavia.buyer.dao;

import android.content.Context;
import android.database.DatabaseUtils;

import com.base.db.DbHelper;
import com.belvavia.buyer.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessmentDao {

    /**
     * Lazily created shared instance. Only the Context from the first getInstance call is used,
     * and later arguments are ignored.
     */
    private static AssessmentDao dictService = null;
    private DbHelper<Assessment> db = null;
    private Context context;

    private AssessmentDao(Context context) {

        db = new DbHelper<>(context);
        this.context = context;
    }

    public static AssessmentDao getInstance(Context context) {

        if (dictService == null) {
            dictService = new AssessmentDao(context);
        }
        return dictService;
    }

    /**
     * Duplicate detection reads rows for the userId argument, but the inserted row's userId column
     * comes from assessment.getUserId(). Nothing is written when a row with the same key is found
     * or when db is null.
     */
    public void insertAssessment(Assessment assessment, String userId) {

        List<Assessment> assessments = getAssessmentList(userId);

        if (isInsert(assessments, assessment)) {
            Map<String, String> values = new HashMap<String, String>();
            values.put("userId", assessment.getUserId());
            values.put("carName", assessment.getCarName());
            values.put("cityName", assessment.getCityName());
            values.put("buyCarDate", assessment.getBuyCarDate());
            values.put("mileage", assessment.getMileage());
            values.put("carTrimId", assessment.getCarTrimId());
            values.put("cityId", assessment.getCityId());
            values.put("key", assessment.getKey());
            if (db != null) {

                db.insert(Config.TABLE_ASSESSMENT, values);
            }
        }


    }

    /**
     * Returns false only when a stored row's key equals the new record's key. When checkDirs
     * fails, the loop is skipped and the result stays true.
     */
    private boolean isInsert(List<Assessment> assessments, Assessment ass) {

        boolean result = true;

        if (checkDirs()) {
            for (int i = 0; i < assessments.size(); i++) {

                Assessment assessment = assessments.get(i);

                if (assessment.getKey().equals(ass.getKey())) {

                    result = false;

                    break;
                }
            }

        }

        return result;
    }

    public List<Assessment> getAssessmentList(String userId) {
        List<Assessment> result = new ArrayList<>();

        if (checkDirs()) {
            if (db != null) {

                // A null userId becomes the bare NULL keyword, and since "userId=NULL" is never
                // true in SQL, the query then returns no rows.
                result = db.queryForList("select * from " + Config.TABLE_ASSESSMENT + " where userId=" + sqlLiteral(userId) + " order by id desc", Assessment.class);
            }
        }

        return result;
    }

    public void deleteAssessment(List<String> key, String userId) {

        if (checkDirs()) {

            for (int i = 0; i < key.size(); i++) {

                // One delete per key. String.valueOf turns a null entry into the quoted text
                // 'null' rather than SQL NULL.
                String sql = "delete from " + Config.TABLE_ASSESSMENT + " where userId=" + sqlLiteral(userId) + " and key=" + DatabaseUtils.sqlEscapeString(String.valueOf(key.get(i)));
                if (db != null) {

                    db.execute(sql);
                }
            }
        }
    }

    /**
     * Quotes a value as an SQL string literal, doubling embedded quotes, so O'Neil becomes
     * 'O''Neil'. Null yields the unquoted NULL keyword.
     */
    private static String sqlLiteral(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Returns false only when an exception is thrown. If mkdirs merely returns false, the result
     * still counts as success.
     */
    private boolean checkDirs() {
        boolean result = true;
        try {
            File file = new File(Config.DBPath);
            if (!file.exists())
                file.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;

    }
}
