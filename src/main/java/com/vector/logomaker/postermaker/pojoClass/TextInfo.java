/*
 * A plain mutable holder for one text layer: text and font, text colour and alpha, shadow colour
 * and progress, background drawable, colour and alpha, position, size, rotation, type, order, four
 * progress values and FIELD_ONE to FIELD_FOUR. Each of the 25 fields has a getter and a setter
 * that store and return the value unchanged, with no checks. The full constructor takes all 25
 * values in field order, and the empty one keeps the defaults.
 */
package com.vector.logomaker.postermaker.pojoClass;

/**
 * One text layer of a poster, as the editor and the designs database hold it.
 */
public class TextInfo {
    /**
     * A plain int, 0 until set, with nothing here linking it to a TemplateInfo.
     */
    private int TEMPLATE_ID;
    /**
     * The String fields start as empty text, so the no-argument constructor leaves none of them
     * null.
     */
    private String TEXT = "";
    private String FONT_NAME = "";
    /**
     * Colours are plain ints that start at 0; nothing here checks their format.
     */
    private int TEXT_COLOR;
    /**
     * Starts at 100, while BG_ALPHA starts at 0; neither range is checked.
     */
    private int TEXT_ALPHA = 100;
    private int SHADOW_COLOR;
    private int SHADOW_PROG;
    /**
     * A String that starts as "0" rather than empty.
     */
    private String BG_DRAWABLE = "0";
    private int BG_COLOR;
    private int BG_ALPHA;
    /**
     * Position is stored as floats and size as ints, as in ElementInfo, but there is a single
     * ROTATION and no Y_ROTATION.
     */
    private float POS_X;
    private float POS_Y;
    private int WIDTH;
    private int HEIGHT;
    private float ROTATION;
    private String TYPE = "";
    private int ORDER;
    /**
     * Four progress ints; CurveRotateProg sits where ElementInfo has ScaleProg.
     */
    private int XRotateProg;
    private int YRotateProg;
    private int ZRotateProg;
    private int CurveRotateProg;
    private int FIELD_ONE;
    private String FIELD_TWO = "";
    private String FIELD_THREE = "";
    private String FIELD_FOUR = "";

    public TextInfo() {
    }

    /**
     * Parameters follow the field order. TEXT and FONT_NAME are adjacent Strings, and TEXT_COLOR
     * through SHADOW_PROG are four adjacent ints, so swapped arguments still compile. Passing null
     * Strings replaces the empty defaults with null.
     */
    public TextInfo(int TEMPLATE_ID, String TEXT, String FONT_NAME, int TEXT_COLOR, int TEXT_ALPHA, int SHADOW_COLOR, int SHADOW_PROG, String BG_DRAWABLE, int BG_COLOR, int BG_ALPHA, float POS_X, float POS_Y, int WIDTH, int HEIGHT, float ROTATION, String TYPE, int ORDER, int XRotateProg, int YRotateProg, int ZRotateProg, int CurveRotateProg, int FIELD_ONE, String FIELD_TWO, String FIELD_THREE, String FIELD_FOUR) {
        this.TEMPLATE_ID = TEMPLATE_ID;
        this.TEXT = TEXT;
        this.FONT_NAME = FONT_NAME;
        this.TEXT_COLOR = TEXT_COLOR;
        this.TEXT_ALPHA = TEXT_ALPHA;
        this.SHADOW_COLOR = SHADOW_COLOR;
        this.SHADOW_PROG = SHADOW_PROG;
        this.BG_DRAWABLE = BG_DRAWABLE;
        this.BG_COLOR = BG_COLOR;
        this.BG_ALPHA = BG_ALPHA;
        this.POS_X = POS_X;
        this.POS_Y = POS_Y;
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
        this.ROTATION = ROTATION;
        this.TYPE = TYPE;
        this.ORDER = ORDER;
        this.XRotateProg = XRotateProg;
        this.YRotateProg = YRotateProg;
        this.ZRotateProg = ZRotateProg;
        this.CurveRotateProg = CurveRotateProg;
        this.FIELD_ONE = FIELD_ONE;
        this.FIELD_TWO = FIELD_TWO;
        this.FIELD_THREE = FIELD_THREE;
        this.FIELD_FOUR = FIELD_FOUR;
    }

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(int TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }

    public String getTEXT() {
        return TEXT;
    }

    /**
     * Stores null or empty text exactly as given.
     */
    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public String getFONT_NAME() {
        return FONT_NAME;
    }

    public void setFONT_NAME(String FONT_NAME) {
        this.FONT_NAME = FONT_NAME;
    }

    public int getTEXT_COLOR() {
        return TEXT_COLOR;
    }

    public void setTEXT_COLOR(int TEXT_COLOR) {
        this.TEXT_COLOR = TEXT_COLOR;
    }

    public int getTEXT_ALPHA() {
        return TEXT_ALPHA;
    }

    /**
     * Any int is kept, e.g. -5 stays -5; there is no clamping to a range.
     */
    public void setTEXT_ALPHA(int TEXT_ALPHA) {
        this.TEXT_ALPHA = TEXT_ALPHA;
    }

    public int getSHADOW_COLOR() {
        return SHADOW_COLOR;
    }

    public void setSHADOW_COLOR(int SHADOW_COLOR) {
        this.SHADOW_COLOR = SHADOW_COLOR;
    }

    public int getSHADOW_PROG() {
        return SHADOW_PROG;
    }

    public void setSHADOW_PROG(int SHADOW_PROG) {
        this.SHADOW_PROG = SHADOW_PROG;
    }

    public String getBG_DRAWABLE() {
        return BG_DRAWABLE;
    }

    /**
     * Any String is kept, including null, which replaces the "0" default.
     */
    public void setBG_DRAWABLE(String BG_DRAWABLE) {
        this.BG_DRAWABLE = BG_DRAWABLE;
    }

    public int getBG_COLOR() {
        return BG_COLOR;
    }

    public void setBG_COLOR(int BG_COLOR) {
        this.BG_COLOR = BG_COLOR;
    }

    public int getBG_ALPHA() {
        return BG_ALPHA;
    }

    public void setBG_ALPHA(int BG_ALPHA) {
        this.BG_ALPHA = BG_ALPHA;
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

    /**
     * Width and height accept any int, including 0 or negative values.
     */
    public void setWIDTH(int WIDTH) {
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

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public int getORDER() {
        return ORDER;
    }

    /**
     * ORDER is stored as given; nothing here keeps it unique among layers.
     */
    public void setORDER(int ORDER) {
        this.ORDER = ORDER;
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

    public int getCurveRotateProg() {
        return CurveRotateProg;
    }

    /**
     * Stores the curve progress as a raw int, with no range enforced.
     */
    public void setCurveRotateProg(int CurveRotateProg) {
        this.CurveRotateProg = CurveRotateProg;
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

    /**
     * The FIELD_TWO to FIELD_FOUR setters store null as given, replacing the empty defaults.
     */
    public void setFIELD_FOUR(String FIELD_FOUR) {
        this.FIELD_FOUR = FIELD_FOUR;
    }
}
