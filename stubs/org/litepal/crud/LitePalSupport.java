package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Stand-in for LitePal's model base (not served by the registries): save inserts a row and sets the
 * id field, or updates the row of a model that has an id.
 */
public class LitePalSupport {

    public boolean save() {
        try {
            SQLiteDatabase database = LitePal.table(getClass());
            ContentValues values = LitePal.values(this);
            String table = getClass().getSimpleName();
            Field idField = null;
            for (Field field : getClass().getFields()) {
                if (field.getName().equals("id")) idField = field;
            }
            Object id = idField == null ? null : idField.get(this);
            // An update needs a public id above zero; LitePal tracks the saved id itself.
            if (id != null && ((Number) id).longValue() > 0) {
                return database.update(table, values, "id = ?", new String[]{id.toString()}) == 1;
            }
            long rowId = database.insert(table, null, values);
            if (rowId == -1) return false;
            if (idField != null) idField.set(this, rowId);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
