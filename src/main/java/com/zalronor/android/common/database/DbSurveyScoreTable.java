/*
 * Keeps scores from several questionnaire types in one survey score table, told apart by the
 * survey_type column holding SurveyType.value. Every read goes through the private
 * getSurveyScores, which queries newest first and calls toSurveyScoreData to build the concrete
 * subclass that survey_type names. The typed public methods differ only in their where clause and
 * the type they cast to. Lists are scoped to a user and a survey type, while update, delete and
 * lookup match on uuid.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.healthmodule.healthscoreboard.Rand36Data;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.measure.stress.SurveyScoreData;
import com.zalronor.android.measure.stress.zung.ZungAnxietyData;
import com.zalronor.android.measure.stress.zung.ZungDepressionData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DbSurveyScoreTable {

    private DatabaseHelper databaseHelper;

    public DbSurveyScoreTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    public long createSurveyScore(SurveyScoreData surveyScoreData, long user_id){
        ContentValues values = new ContentValues();
        values.put("android_user_id", user_id);
        values.put("date", surveyScoreData.getDate().toString());
        values.put("score", surveyScoreData.getScore());
        values.put("uuid", surveyScoreData.getUuid());
        values.put("survey_type", surveyScoreData.getSurveyType().value);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        return db.insert(Schema.SurveyScore.table.name, null, values);
    }

    /**
     * surveyType should be one of the RAND36 constants. Rows of another type come back as a
     * different subclass, and reading them as Rand36Data throws ClassCastException.
     */
    public List<Rand36Data> getAllRand36(long user_id, SurveyType surveyType){
        return getSurveyScores(Rand36Data.class, user_id, surveyType, null);
    }
    public List<Rand36Data> getAllRand36(long user_id, SurveyType surveyType, Integer limit){
        return getSurveyScores(Rand36Data.class, user_id, surveyType, limit);
    }

    public List<Pss14Data> getAllPss14(long user_id){
       return getSurveyScores(Pss14Data.class, user_id, SurveyType.PSS14, null);
    }
    public List<Pss14Data> getAllPss14(long user_id, Integer limit){
        return getSurveyScores(Pss14Data.class, user_id, SurveyType.PSS14, limit);
    }

    public List<ZungAnxietyData> getAllZungAnxiety(long user_id){
        return getSurveyScores(ZungAnxietyData.class, user_id, SurveyType.ZUNG_ANXIETY, null);
    }
    public List<ZungAnxietyData> getAllZungAnxiety(long user_id, Integer limit){
        return getSurveyScores(ZungAnxietyData.class, user_id, SurveyType.ZUNG_ANXIETY, limit);
    }

    public List<ZungDepressionData> getAllZungDepression(long user_id){
        return getSurveyScores(ZungDepressionData.class, user_id, SurveyType.ZUNG_DEPRESSION, null);
    }

    /**
     * A limit of 1 fetches only the newest score. The result is absent when the user has none of
     * that type.
     */
    public Optional<Rand36Data> getLastRand36Score(long user_id, SurveyType surveyType) {
        List<Rand36Data> scores = getSurveyScores(Rand36Data.class, user_id, surveyType, 1);
        return !scores.isEmpty() ? Optional.of(scores.get(0)) : Optional.<Rand36Data>absent();
    }

    public List<Rand36Data> getRand36ScoreOverLastYear(long user_id, SurveyType surveyType, DateTime nowDate) {
        return getSurveyScoresOverLastYear(Rand36Data.class, user_id, surveyType, nowDate);
    }

    public List<ZungDepressionData> getAllZungDepression(long user_id, Integer limit){
        return getSurveyScores(ZungDepressionData.class, user_id, SurveyType.ZUNG_DEPRESSION, limit);
    }

    /**
     * The class of each element is chosen per row by toSurveyScoreData from survey_type. The cast
     * to T is unchecked, so a mismatch shows up only when the caller reads an element. A row whose
     * type yields no object adds a null element.
     */
    private <T> List<T> getSurveyScores(Class clazz, String whereClause, String[] whereArgs, Integer limit){
        List<T> scores = Lists.newArrayList();
        String limitString = limit != null ? limit.toString() : null;

        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(Schema.SurveyScore.table.name, null, whereClause, whereArgs, null, null, "date DESC", limitString);

        try {
            if(cursor.moveToFirst()){
                do{
                    SurveyScoreData pssData = toSurveyScoreData(cursor);
                    scores.add((T) pssData);
                }while(cursor.moveToNext());
            }
        }finally{
            cursor.close();
        }

        return scores;
    }
    /**
     * Filters on user id and on the type's numeric value, passed as text arguments.
     */
    public <T> List<T> getSurveyScores(Class clazz, long user_id, SurveyType surveyType, Integer limit){
        return getSurveyScores(clazz, "android_user_id = ? AND " + "survey_type = ?",
                new String[]{Long.toString(user_id), Integer.toString(surveyType.value)},
                limit);
    }
    /**
     * The bound is computed as "now" in the default zone minus one calendar year, then converted
     * to UTC text. For example, 10:00 local in a UTC+2 zone becomes 08:00Z one year earlier. Rows
     * dated after "now" are not excluded.
     */
    public <T> List<T> getSurveyScoresOverLastYear(Class clazz, long user_id, SurveyType surveyType, DateTime now){
        return getSurveyScores(clazz, "android_user_id = ? AND " + "survey_type = ? AND " + "date >= ?",
                new String[]{Long.toString(user_id), Integer.toString(surveyType.value), now.withZone(DateTimeZone.getDefault()).minusYears(1).withZone(DateTimeZone.UTC).toString()},
                null);
    }

    /**
     * With no limit, every match is read, but only the newest is returned. The result is null if
     * nothing matches, and also null if that row's type builds no object.
     */
    public SurveyScoreData getSurveyScoreDataByUuid(String uuidId, SurveyType surveyType){
        List<SurveyScoreData> surveyScoreDatas = getSurveyScores(SurveyScoreData.class, "uuid = ? AND " + "survey_type = ?", new String[]{uuidId, Integer.toString(surveyType.value)}, null);
        return !surveyScoreDatas.isEmpty() ? surveyScoreDatas.get(0) : null;
    }
    public Pss14Data getPss14DataByUuid(String uuidId) {
        // The survey_type filter means any matching row is built as Pss14Data, so the cast holds.
        // A null result passes through.
        return (Pss14Data)getSurveyScoreDataByUuid(uuidId, SurveyType.PSS14);
    }

    public ZungAnxietyData getZungAnxietyDataByUuid(String uuidId) {
        return (ZungAnxietyData)getSurveyScoreDataByUuid(uuidId, SurveyType.ZUNG_ANXIETY);
    }

    public ZungDepressionData getZungDepressionDataByUuid(String uuidId){
        return (ZungDepressionData)getSurveyScoreDataByUuid(uuidId, SurveyType.ZUNG_DEPRESSION);
    }

    /**
     * survey_type is rewritten from the object, so changing its type moves the row into another
     * type's queries. android_user_id is left as is.
     */
    public void updateSurveyScoreByUuid(SurveyScoreData scoreData){
        ContentValues values = new ContentValues();
        values.put("date", scoreData.getDate().toString());
        values.put("score", scoreData.getScore());
        values.put("uuid", scoreData.getUuid());
        values.put("survey_type", scoreData.getSurveyType().value);

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.update(Schema.SurveyScore.table.name, values, "uuid = ?", new String[]{scoreData.getUuid()});
    }
    private SurveyScoreData toSurveyScoreData(Cursor cursor) {

        SurveyScoreData scoreData = null;
        int column_survey_type = cursor.getInt(cursor.getColumnIndex("survey_type"));
        SurveyType surveyType = SurveyType.fromValue(column_survey_type);
        // A null SurveyType leaves scoreData null, and the caller receives null for this row.
        if (surveyType != null) {
            switch (surveyType) {
                case PSS14:
                    scoreData = new Pss14Data();
                    break;
                case ZUNG_ANXIETY:
                    scoreData = new ZungAnxietyData();
                    break;
                case ZUNG_DEPRESSION:
                    scoreData = new ZungDepressionData();
                    break;
                // All eight RAND36 scales share Rand36Data, which is given the concrete type so
                // that scores from different scales stay distinguishable.
                case RAND36_PF:
                case RAND36_RP:
                case RAND36_BP:
                case RAND36_VT:
                case RAND36_SF:
                case RAND36_MH:
                case RAND36_RE:
                case RAND36_GH:
                    scoreData = new Rand36Data(surveyType);
                    break;
            }
        }

        if (scoreData != null) {
            // Every survey type reads its id from the android_pss14_id column.
            scoreData.setId(cursor.getInt(cursor.getColumnIndex("android_pss14_id")));
            scoreData.setDate(DateTime.parse(cursor.getString(cursor.getColumnIndex("date"))));
            // Read as a double, so fractional scores survive the round trip.
            scoreData.setScore(cursor.getDouble(cursor.getColumnIndex("score")));
            scoreData.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        }
        return scoreData;
    }
    public void deleteSurveyScore(SurveyScoreData scoreData){
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Matches on uuid alone, whatever the survey type or user.
        db.delete(Schema.SurveyScore.table.name, "uuid = ?", new String[]{scoreData.getUuid()});
    }

}
