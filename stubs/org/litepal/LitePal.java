/*
 * Unlike LitePal, which takes its database name and model list from litepal.xml, this stub always
 * opens litepal.db and makes each model's table on first use, mapping only public fields to text
 * or integer columns.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal (not served by the registries): stores models in an SQLite database in the
 * app's databases folder, a table per model class, a column per public field (text, or a number
 * for long fields), the id field as key.
 */
public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        database = null;
        tables.clear();
    }

    public static <T> T find(Class<T> modelClass, long id) {
        try (Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), null, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = modelClass.getDeclaredConstructor().newInstance();
            modelClass.getField("id").set(model, id);
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (!cursor.isNull(index)) {
                    // Every column that is not String is read back as a long, unlike LitePal,
                    // which converts each field type it supports.
                    field.set(model, field.getType() == String.class ? cursor.getString(index) : cursor.getLong(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    /** The database, with the model's table made on first use. */
    public static synchronized SQLiteDatabase table(Class<?> modelClass) {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }

    /** The model's public instance fields but id, one column each. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                fields.add(field);
            }
        }
        return fields;
    }

    public static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = field.get(model);
            values.put(field.getName(), value == null ? null : value.toString());
        }
        return values;
    }
}
