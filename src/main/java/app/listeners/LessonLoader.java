/*
 * Keeps lesson questions in a SQLite table. The first open runs onCreate, which declares every
 * column and loads rows from a tab-separated raw resource. The query methods then turn result rows
 * into Question objects by matching column names to Question's public String fields.
 * insertQuestion adds a row whose values follow the column order.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import norrovik.bac.oeuvres.R;

/** The lesquestions table: created and filled from res/raw/lesquestions on first use. */
public class LessonLoader extends SQLiteOpenHelper {

    /** The 22 columns of insertQuestion, in order; then the columns only the data file fills. */
    private static final String[] COLUMNS = {"id", "text", "extra1", "type", "answer", "choice1", "choice2",
            "choice3", "hint", "choice4", "choice5", "choice6", "choice7", "choice8", "choice9", "choice10",
            "image", "textToRead", "lectureCheck", "content", "course", "extra2",
            "part1", "part2", "part3", "part4", "part5", "part6", "part7", "part8"};

    /**
     * Kept for onCreate, which opens the raw resource some time after construction.
     */
    private final Context context;

    public LessonLoader(Context context) {
        // SQLiteOpenHelper runs onCreate only when this database file does not exist yet, so an
        // installed copy keeps its rows; onUpgrade does nothing.
        super(context, "lesquestions.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The loop starts at 1 because id is already declared. The statement reads "create table
        // lesquestions (id INTEGER, text TEXT NOT NULL DEFAULT '', ...)", so a row that names only
        // some columns gets '' in the rest.
        StringBuilder sql = new StringBuilder("create table lesquestions (id INTEGER");
        for (int c = 1; c < COLUMNS.length; c++) {
            sql.append(", ").append(COLUMNS[c]).append(" TEXT NOT NULL DEFAULT ''");
        }
        db.execSQL(sql.append(")").toString());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.lesquestions), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines starting with # are skipped; a # after leading spaces does
                // not count.
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                ContentValues row = new ContentValues();
                // Each line is one row of tab-separated name=value cells, split at the first '=':
                // "id=3", a tab, then "text=a=b" gives id "3" and text "a=b". Every cell needs an
                // '=' and every name must be a column, or the insert throws.
                for (String cell : line.split("\t")) {
                    int eq = cell.indexOf('=');
                    row.put(cell.substring(0, eq), cell.substring(eq + 1));
                }
                db.insertOrThrow("lesquestions", null, row);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Question> getAllQuestionByCours(String cours) {
        return read(getReadableDatabase().rawQuery(
                "select * from lesquestions where course = ? order by id", new String[]{cours}));
    }

    public ArrayList<Question> getQuestionsBySql(String sql) {
        return read(getReadableDatabase().rawQuery(sql, null));
    }

    /**
     * values fill the columns from "text" onward, so insertQuestion(5, "Q", "x") stores id 5, text
     * "Q" and extra1 "x", and the rest default to ''. Returns the new row id, or -1 if the insert
     * fails.
     */
    public long insertQuestion(int id, String... values) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        for (int c = 0; c < values.length; c++) {
            row.put(COLUMNS[c + 1], values[c]);
        }
        return getWritableDatabase().insert("lesquestions", null, row);
    }

    /**
     * id is read as an int; every public String field of Question with a same-named column gets
     * that column's text, with null turned into "". The cursor is closed in finally either way.
     */
    private static ArrayList<Question> read(Cursor cursor) {
        ArrayList<Question> questions = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Question question = new Question();
                question.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                for (Field field : Question.class.getFields()) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (field.getType() == String.class && column >= 0) {
                        String value = cursor.getString(column);
                        field.set(question, value == null ? "" : value);
                    }
                }
                questions.add(question);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return questions;
    }
}
