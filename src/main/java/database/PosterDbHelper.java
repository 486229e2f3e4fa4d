/*
 * Creates three tables the first time the database is opened and drops and rebuilds all three on a
 * version change. insertTemplate writes one TEMPLATES row and returns its id; loadSavedItems reads
 * every template row, and getTextInfos and getElementInfos read one template's child rows by that
 * id, sorted by ORDER_. Each read copies every column into a new pojo and closes its cursor.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.pojoClass.TemplateInfo;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;

import java.util.ArrayList;

/**
 * The saved-designs database: one TEMPLATES row per saved poster, with its texts in TEXT_INFO and
 * its stickers in COMPONENT_INFO, both keyed by TEMPLATE_ID. Column names are the ones the editor
 * writes (WIDHT and ORDER_ included).
 */
public class PosterDbHelper extends SQLiteOpenHelper {
    /**
     * Used as the database file name in the app's databases directory.
     */
    public static final String DATABASE_NAME = "POSTER_DB";
    /**
     * Raising this runs onUpgrade, which drops every table and so every saved design.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_TEMPLATES = "TEMPLATES";
    public static final String TABLE_TEXT_INFO = "TEXT_INFO";
    public static final String TABLE_COMPONENT_INFO = "COMPONENT_INFO";

    public PosterDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds a new helper on each call; callers do not share one instance.
     */
    public static PosterDbHelper getInstance(Context context) {
        return new PosterDbHelper(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps a deleted template's id from being handed out again, so child rows
        // left behind cannot attach to a new template.
        db.execSQL("CREATE TABLE " + TABLE_TEMPLATES + " (TEMPLATE_ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "THUMB_URI TEXT, FRAME_NAME TEXT, RATIO TEXT, PROFILE_TYPE TEXT, SEEK_VALUE TEXT, TYPE TEXT, "
                + "TEMP_PATH TEXT, TEMPCOLOR TEXT, OVERLAY_NAME TEXT, OVERLAY_OPACITY INTEGER, OVERLAY_BLUR INTEGER)");
        // TEMPLATE_ID here has no foreign key, so the link to TEMPLATES and any cleanup on delete
        // rest with the callers.
        db.execSQL("CREATE TABLE " + TABLE_TEXT_INFO + " (TEXT_ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "TEMPLATE_ID INTEGER, TEXT TEXT, FONT_NAME TEXT, TEXT_COLOR INTEGER, TEXT_ALPHA INTEGER, "
                + "SHADOW_COLOR INTEGER, SHADOW_PROG INTEGER, BG_DRAWABLE TEXT, BG_COLOR INTEGER, BG_ALPHA INTEGER, "
                + "POS_X REAL, POS_Y REAL, WIDHT INTEGER, HEIGHT INTEGER, ROTATION REAL, TYPE TEXT, ORDER_ INTEGER, "
                + "XROTATEPROG INTEGER, YROTATEPROG INTEGER, ZROTATEPROG INTEGER, CURVEPROG INTEGER, "
                + "FIELD_ONE INTEGER, FIELD_TWO TEXT, FIELD_THREE TEXT, FIELD_FOUR TEXT)");
        // Same layout idea as TEXT_INFO, with sticker columns; STC_SCALE is read back as the scale
        // progress.
        db.execSQL("CREATE TABLE " + TABLE_COMPONENT_INFO + " (COMP_ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "TEMPLATE_ID INTEGER, POS_X REAL, POS_Y REAL, WIDHT INTEGER, HEIGHT INTEGER, ROTATION REAL, "
                + "Y_ROTATION REAL, RES_ID TEXT, TYPE TEXT, ORDER_ INTEGER, STC_COLOR INTEGER, STC_OPACITY INTEGER, "
                + "XROTATEPROG INTEGER, YROTATEPROG INTEGER, ZROTATEPROG INTEGER, STC_SCALE INTEGER, STKR_PATH TEXT, "
                + "COLORTYPE TEXT, STC_HUE INTEGER, FIELD_ONE INTEGER, FIELD_TWO TEXT, FIELD_THREE TEXT, FIELD_FOUR TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops without migrating, then onCreate rebuilds empty tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEMPLATES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEXT_INFO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMPONENT_INFO);
        onCreate(db);
    }

    /** Inserts the template row and returns its new TEMPLATE_ID (-1 on failure). */
    public long insertTemplate(TemplateInfo info) {
        // Keys must match the column names exactly; an unknown key makes the insert fail.
        ContentValues cv = new ContentValues();
        cv.put("THUMB_URI", info.getTHUMB_URI());
        cv.put("FRAME_NAME", info.getFRAME_NAME());
        cv.put("RATIO", info.getRATIO());
        cv.put("PROFILE_TYPE", info.getPROFILE_TYPE());
        cv.put("SEEK_VALUE", info.getSEEK_VALUE());
        cv.put("TYPE", info.getTYPE());
        cv.put("TEMP_PATH", info.getTEMP_PATH());
        cv.put("TEMPCOLOR", info.getTEMPCOLOR());
        cv.put("OVERLAY_NAME", info.getOVERLAY_NAME());
        cv.put("OVERLAY_OPACITY", info.getOVERLAY_OPACITY());
        cv.put("OVERLAY_BLUR", info.getOVERLAY_BLUR());
        // Opening a writable database runs onCreate first if the file does not exist yet.
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(TABLE_TEMPLATES, null, cv);
    }

    /** Every saved template, oldest first. */
    public ArrayList<TemplateInfo> loadSavedItems() {
        ArrayList<TemplateInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // A null column list returns every column; sorting by the autoincrement id gives save
        // order. try-with-resources closes the cursor even if a column lookup throws.
        try (Cursor c = db.query(TABLE_TEMPLATES, null, null, null, null, null, "TEMPLATE_ID ASC")) {
            while (c.moveToNext()) {
                TemplateInfo info = new TemplateInfo();
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                // ending the whole read; a NULL integer cell reads as 0 and a NULL text cell as
                // null.
                info.setTEMPLATE_ID(c.getInt(c.getColumnIndexOrThrow("TEMPLATE_ID")));
                info.setTHUMB_URI(c.getString(c.getColumnIndexOrThrow("THUMB_URI")));
                info.setFRAME_NAME(c.getString(c.getColumnIndexOrThrow("FRAME_NAME")));
                info.setRATIO(c.getString(c.getColumnIndexOrThrow("RATIO")));
                info.setPROFILE_TYPE(c.getString(c.getColumnIndexOrThrow("PROFILE_TYPE")));
                info.setSEEK_VALUE(c.getString(c.getColumnIndexOrThrow("SEEK_VALUE")));
                info.setTYPE(c.getString(c.getColumnIndexOrThrow("TYPE")));
                info.setTEMP_PATH(c.getString(c.getColumnIndexOrThrow("TEMP_PATH")));
                info.setTEMPCOLOR(c.getString(c.getColumnIndexOrThrow("TEMPCOLOR")));
                info.setOVERLAY_NAME(c.getString(c.getColumnIndexOrThrow("OVERLAY_NAME")));
                info.setOVERLAY_OPACITY(c.getInt(c.getColumnIndexOrThrow("OVERLAY_OPACITY")));
                info.setOVERLAY_BLUR(c.getInt(c.getColumnIndexOrThrow("OVERLAY_BLUR")));
                list.add(info);
            }
        }
        return list;
    }

    /** The texts of one template, in stacking order. */
    public ArrayList<TextInfo> getTextInfos(int templateId) {
        ArrayList<TextInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The id is bound as a parameter; an unknown id gives an empty list.
        try (Cursor c = db.query(TABLE_TEXT_INFO, null, "TEMPLATE_ID = ?",
                new String[]{String.valueOf(templateId)}, null, null, "ORDER_ ASC")) {
            while (c.moveToNext()) {
                TextInfo info = new TextInfo();
                info.setTEMPLATE_ID(c.getInt(c.getColumnIndexOrThrow("TEMPLATE_ID")));
                info.setTEXT(c.getString(c.getColumnIndexOrThrow("TEXT")));
                info.setFONT_NAME(c.getString(c.getColumnIndexOrThrow("FONT_NAME")));
                info.setTEXT_COLOR(c.getInt(c.getColumnIndexOrThrow("TEXT_COLOR")));
                info.setTEXT_ALPHA(c.getInt(c.getColumnIndexOrThrow("TEXT_ALPHA")));
                info.setSHADOW_COLOR(c.getInt(c.getColumnIndexOrThrow("SHADOW_COLOR")));
                info.setSHADOW_PROG(c.getInt(c.getColumnIndexOrThrow("SHADOW_PROG")));
                info.setBG_DRAWABLE(c.getString(c.getColumnIndexOrThrow("BG_DRAWABLE")));
                info.setBG_COLOR(c.getInt(c.getColumnIndexOrThrow("BG_COLOR")));
                info.setBG_ALPHA(c.getInt(c.getColumnIndexOrThrow("BG_ALPHA")));
                // REAL columns are stored as double and narrowed to float here.
                info.setPOS_X(c.getFloat(c.getColumnIndexOrThrow("POS_X")));
                info.setPOS_Y(c.getFloat(c.getColumnIndexOrThrow("POS_Y")));
                // The misspelled WIDHT column feeds the WIDTH property, so both spellings must
                // stay as they are.
                info.setWIDTH(c.getInt(c.getColumnIndexOrThrow("WIDHT")));
                info.setHEIGHT(c.getInt(c.getColumnIndexOrThrow("HEIGHT")));
                info.setROTATION(c.getFloat(c.getColumnIndexOrThrow("ROTATION")));
                info.setTYPE(c.getString(c.getColumnIndexOrThrow("TYPE")));
                // Rows with equal ORDER_ come back in no guaranteed order.
                info.setORDER(c.getInt(c.getColumnIndexOrThrow("ORDER_")));
                info.setXRotateProg(c.getInt(c.getColumnIndexOrThrow("XROTATEPROG")));
                info.setYRotateProg(c.getInt(c.getColumnIndexOrThrow("YROTATEPROG")));
                info.setZRotateProg(c.getInt(c.getColumnIndexOrThrow("ZROTATEPROG")));
                info.setCurveRotateProg(c.getInt(c.getColumnIndexOrThrow("CURVEPROG")));
                // The four spare columns are copied as stored, with no meaning given here.
                info.setFIELD_ONE(c.getInt(c.getColumnIndexOrThrow("FIELD_ONE")));
                info.setFIELD_TWO(c.getString(c.getColumnIndexOrThrow("FIELD_TWO")));
                info.setFIELD_THREE(c.getString(c.getColumnIndexOrThrow("FIELD_THREE")));
                info.setFIELD_FOUR(c.getString(c.getColumnIndexOrThrow("FIELD_FOUR")));
                list.add(info);
            }
        }
        return list;
    }

    /** The stickers of one template, in stacking order. */
    public ArrayList<ElementInfo> getElementInfos(int templateId) {
        ArrayList<ElementInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Same query shape as getTextInfos, on the sticker table.
        try (Cursor c = db.query(TABLE_COMPONENT_INFO, null, "TEMPLATE_ID = ?",
                new String[]{String.valueOf(templateId)}, null, null, "ORDER_ ASC")) {
            while (c.moveToNext()) {
                ElementInfo info = new ElementInfo();
                info.setTEMPLATE_ID(c.getInt(c.getColumnIndexOrThrow("TEMPLATE_ID")));
                info.setPOS_X(c.getFloat(c.getColumnIndexOrThrow("POS_X")));
                info.setPOS_Y(c.getFloat(c.getColumnIndexOrThrow("POS_Y")));
                info.setWIDTH(c.getInt(c.getColumnIndexOrThrow("WIDHT")));
                info.setHEIGHT(c.getInt(c.getColumnIndexOrThrow("HEIGHT")));
                info.setROTATION(c.getFloat(c.getColumnIndexOrThrow("ROTATION")));
                // Only stickers have a separate Y rotation column.
                info.setY_ROTATION(c.getFloat(c.getColumnIndexOrThrow("Y_ROTATION")));
                info.setRES_ID(c.getString(c.getColumnIndexOrThrow("RES_ID")));
                info.setTYPE(c.getString(c.getColumnIndexOrThrow("TYPE")));
                info.setORDER(c.getInt(c.getColumnIndexOrThrow("ORDER_")));
                info.setSTC_COLOR(c.getInt(c.getColumnIndexOrThrow("STC_COLOR")));
                info.setSTC_OPACITY(c.getInt(c.getColumnIndexOrThrow("STC_OPACITY")));
                info.setXRotateProg(c.getInt(c.getColumnIndexOrThrow("XROTATEPROG")));
                info.setYRotateProg(c.getInt(c.getColumnIndexOrThrow("YROTATEPROG")));
                info.setZRotateProg(c.getInt(c.getColumnIndexOrThrow("ZROTATEPROG")));
                // The STC_SCALE column is read into scaleProg.
                info.setScaleProg(c.getInt(c.getColumnIndexOrThrow("STC_SCALE")));
                info.setSTKR_PATH(c.getString(c.getColumnIndexOrThrow("STKR_PATH")));
                info.setCOLORTYPE(c.getString(c.getColumnIndexOrThrow("COLORTYPE")));
                info.setSTC_HUE(c.getInt(c.getColumnIndexOrThrow("STC_HUE")));
                info.setFIELD_ONE(c.getInt(c.getColumnIndexOrThrow("FIELD_ONE")));
                info.setFIELD_TWO(c.getString(c.getColumnIndexOrThrow("FIELD_TWO")));
                info.setFIELD_THREE(c.getString(c.getColumnIndexOrThrow("FIELD_THREE")));
                info.setFIELD_FOUR(c.getString(c.getColumnIndexOrThrow("FIELD_FOUR")));
                list.add(info);
            }
        }
        return list;
    }
}
