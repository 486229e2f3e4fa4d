/*
 * A plain mutable holder for one sticker layer: position, size, two rotations, resource id, type,
 * order, colour, opacity, hue, progress values, path and colour type, FIELD_ONE to FIELD_FOUR, an
 * image Bitmap and a Uri. Each of the 25 fields has a getter and a setter that store and return
 * the value unchanged, with no checks. The full constructor takes all 25 values in field order,
 * and the empty one leaves the defaults.
 */
package com.vector.logomaker.postermaker.pojoClass;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One sticker layer of a poster, as the editor and the designs database hold it.
 */
public class ElementInfo {
    /**
     * A plain int with nothing here linking it to a template; 0 until set.
     */
    private int TEMPLATE_ID;
    /**
     * Position is stored as floats and size as ints; no units or ranges are checked.
     */
    private float POS_X;
    private float POS_Y;
    private int WIDTH;
    private int HEIGHT;
    /**
     * ROTATION and Y_ROTATION are stored as given, in whatever unit callers use.
     */
    private float ROTATION;
    private float Y_ROTATION;
    /**
     * The String fields start as empty text, so the no-argument constructor never leaves them
     * null; the full constructor and the setters can still store null.
     */
    private String RES_ID = "";
    private String TYPE = "";
    private int ORDER;
    private int STC_COLOR;
    /**
     * Starts at 255, while every other int field here starts at 0.
     */
    private int STC_OPACITY = 255;
    /**
     * Four int progress values kept in separate fields; nothing here converts them to angles or a
     * scale.
     */
    private int XRotateProg;
    private int YRotateProg;
    private int ZRotateProg;
    private int ScaleProg;
    private String STKR_PATH = "";
    private String COLORTYPE = "";
    private int STC_HUE;
    private int FIELD_ONE;
    private String FIELD_TWO = "";
    private String FIELD_THREE = "";
    private String FIELD_FOUR = "";
    /**
     * Held by reference: getBITMAP returns the same Bitmap object that was stored, so changes made
     * to it elsewhere show here.
     */
    private Bitmap BITMAP;
    /**
     * Null until set, by the full constructor or by setSTKR_URI.
     */
    private Uri STKR_URI;

    public ElementInfo() {
    }

    /**
     * Parameters follow the field order exactly. Several neighbours share a type, such as the four
     * ints from XRotateProg to ScaleProg, so swapped arguments still compile.
     */
    public ElementInfo(int TEMPLATE_ID, float POS_X, float POS_Y, int WIDTH, int HEIGHT, float ROTATION, float Y_ROTATION, String RES_ID, String TYPE, int ORDER, int STC_COLOR, int STC_OPACITY, int XRotateProg, int YRotateProg, int ZRotateProg, int ScaleProg, String STKR_PATH, String COLORTYPE, int STC_HUE, int FIELD_ONE, String FIELD_TWO, String FIELD_THREE, String FIELD_FOUR, Bitmap BITMAP, Uri STKR_URI) {
        this.TEMPLATE_ID = TEMPLATE_ID;
        this.POS_X = POS_X;
        this.POS_Y = POS_Y;
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
        this.ROTATION = ROTATION;
        this.Y_ROTATION = Y_ROTATION;
        this.RES_ID = RES_ID;
        this.TYPE = TYPE;
        this.ORDER = ORDER;
        this.STC_COLOR = STC_COLOR;
        this.STC_OPACITY = STC_OPACITY;
        this.XRotateProg = XRotateProg;
        this.YRotateProg = YRotateProg;
        this.ZRotateProg = ZRotateProg;
        this.ScaleProg = ScaleProg;
        this.STKR_PATH = STKR_PATH;
        this.COLORTYPE = COLORTYPE;
        this.STC_HUE = STC_HUE;
        this.FIELD_ONE = FIELD_ONE;
        this.FIELD_TWO = FIELD_TWO;
        this.FIELD_THREE = FIELD_THREE;
        this.FIELD_FOUR = FIELD_FOUR;
        this.BITMAP = BITMAP;
        this.STKR_URI = STKR_URI;
    }

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(int TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }

    public float getPOS_X() {
        return POS_X;
    }

    public void setPOS_X(float POS_X) {
        this.POS_X = POS_X;
    }

    public float getPOS_Y() {
        return POS_Y;
    }

    public void setPOS_Y(float POS_Y) {
        this.POS_Y = POS_Y;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public void setWIDTH(int WIDTH) {
        // Width and height accept any int, including 0 or negative values.
        this.WIDTH = WIDTH;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public void setROTATION(float ROTATION) {
        this.ROTATION = ROTATION;
    }

    public float getY_ROTATION() {
        return Y_ROTATION;
    }

    public void setY_ROTATION(float Y_ROTATION) {
        this.Y_ROTATION = Y_ROTATION;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public int getORDER() {
        return ORDER;
    }

    public void setORDER(int ORDER) {
        // ORDER is stored as given; nothing here keeps it unique among layers.
        this.ORDER = ORDER;
    }

    public int getSTC_COLOR() {
        return STC_COLOR;
    }

    public void setSTC_COLOR(int STC_COLOR) {
        this.STC_COLOR = STC_COLOR;
    }

    public int getSTC_OPACITY() {
        return STC_OPACITY;
    }

    /**
     * Any int is kept as given, e.g. 300 or -1; there is no clamping.
     */
    public void setSTC_OPACITY(int STC_OPACITY) {
        this.STC_OPACITY = STC_OPACITY;
    }

    public int getXRotateProg() {
        return XRotateProg;
    }

    public void setXRotateProg(int XRotateProg) {
        this.XRotateProg = XRotateProg;
    }

    public int getYRotateProg() {
        return YRotateProg;
    }

    public void setYRotateProg(int YRotateProg) {
        this.YRotateProg = YRotateProg;
    }

    public int getZRotateProg() {
        return ZRotateProg;
    }

    public void setZRotateProg(int ZRotateProg) {
        this.ZRotateProg = ZRotateProg;
    }

    public int getScaleProg() {
        return ScaleProg;
    }

    public void setScaleProg(int ScaleProg) {
        // The four progress setters store raw ints, with no range enforced.
        this.ScaleProg = ScaleProg;
    }

    public String getSTKR_PATH() {
        return STKR_PATH;
    }

    public void setSTKR_PATH(String STKR_PATH) {
        this.STKR_PATH = STKR_PATH;
    }

    public String getCOLORTYPE() {
        return COLORTYPE;
    }

    public void setCOLORTYPE(String COLORTYPE) {
        this.COLORTYPE = COLORTYPE;
    }

    public int getSTC_HUE() {
        return STC_HUE;
    }

    public void setSTC_HUE(int STC_HUE) {
        // STC_HUE is a plain int, and its range is not checked.
        this.STC_HUE = STC_HUE;
    }

    public int getFIELD_ONE() {
        return FIELD_ONE;
    }

    public void setFIELD_ONE(int FIELD_ONE) {
        this.FIELD_ONE = FIELD_ONE;
    }

    public String getFIELD_TWO() {
        return FIELD_TWO;
    }

    public void setFIELD_TWO(String FIELD_TWO) {
        this.FIELD_TWO = FIELD_TWO;
    }

    public String getFIELD_THREE() {
        return FIELD_THREE;
    }

    public void setFIELD_THREE(String FIELD_THREE) {
        this.FIELD_THREE = FIELD_THREE;
    }

    public String getFIELD_FOUR() {
        return FIELD_FOUR;
    }

    public void setFIELD_FOUR(String FIELD_FOUR) {
        this.FIELD_FOUR = FIELD_FOUR;
    }

    public Bitmap getBITMAP() {
        return BITMAP;
    }

    /**
     * Stores the reference itself; passing null drops the image.
     */
    public void setBITMAP(Bitmap BITMAP) {
        this.BITMAP = BITMAP;
    }

    public Uri getSTKR_URI() {
        return STKR_URI;
    }

    /**
     * Stores the Uri as given, and null is allowed.
     */
    public void setSTKR_URI(Uri STKR_URI) {
        this.STKR_URI = STKR_URI;
    }
}
