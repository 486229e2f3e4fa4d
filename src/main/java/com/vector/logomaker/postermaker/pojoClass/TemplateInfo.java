/*
 * A mutable holder for one poster design: TEMPLATE_ID, thumbnail URI, frame name, ratio, profile
 * type, seek value, type, template path and colour, overlay name, opacity and blur, and the lists
 * of its text and sticker layers. Getters and setters pass values through unchanged. The String
 * fields start empty except SEEK_VALUE, which starts as "90".
 */
package com.vector.logomaker.postermaker.pojoClass;

import java.util.ArrayList;

/**
 * One poster design: its background, settings and layers (the designs database row).
 */
public class TemplateInfo {
    private int TEMPLATE_ID;
    private String THUMB_URI = "";
    private String FRAME_NAME = "";
    private String RATIO = "";
    private String PROFILE_TYPE = "";
    /**
     * The only String with a non-empty default; it is stored as text, so using it as a number
     * needs parsing.
     */
    private String SEEK_VALUE = "90";
    private String TYPE = "";
    private String TEMP_PATH = "";
    private String TEMPCOLOR = "";
    private String OVERLAY_NAME = "";
    /**
     * Overlay opacity and blur start at 0, and their ranges are not checked.
     */
    private int OVERLAY_OPACITY;
    private int OVERLAY_BLUR;
    /**
     * Both lists start empty, so a new template returns non-null lists unless a setter stores
     * null.
     */
    private ArrayList<TextInfo> textInfoArrayList = new ArrayList<>();
    private ArrayList<ElementInfo> elementInfoArrayList = new ArrayList<>();

    public TemplateInfo() {
    }

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(int TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }

    public String getTHUMB_URI() {
        return THUMB_URI;
    }

    public void setTHUMB_URI(String THUMB_URI) {
        this.THUMB_URI = THUMB_URI;
    }

    public String getFRAME_NAME() {
        return FRAME_NAME;
    }

    public void setFRAME_NAME(String FRAME_NAME) {
        this.FRAME_NAME = FRAME_NAME;
    }

    public String getRATIO() {
        return RATIO;
    }

    public void setRATIO(String RATIO) {
        this.RATIO = RATIO;
    }

    public String getPROFILE_TYPE() {
        return PROFILE_TYPE;
    }

    public void setPROFILE_TYPE(String PROFILE_TYPE) {
        this.PROFILE_TYPE = PROFILE_TYPE;
    }

    public String getSEEK_VALUE() {
        return SEEK_VALUE;
    }

    public void setSEEK_VALUE(String SEEK_VALUE) {
        this.SEEK_VALUE = SEEK_VALUE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getTEMP_PATH() {
        return TEMP_PATH;
    }

    public void setTEMP_PATH(String TEMP_PATH) {
        this.TEMP_PATH = TEMP_PATH;
    }

    public String getTEMPCOLOR() {
        return TEMPCOLOR;
    }

    public void setTEMPCOLOR(String TEMPCOLOR) {
        this.TEMPCOLOR = TEMPCOLOR;
    }

    public String getOVERLAY_NAME() {
        return OVERLAY_NAME;
    }

    public void setOVERLAY_NAME(String OVERLAY_NAME) {
        this.OVERLAY_NAME = OVERLAY_NAME;
    }

    public int getOVERLAY_OPACITY() {
        return OVERLAY_OPACITY;
    }

    public void setOVERLAY_OPACITY(int OVERLAY_OPACITY) {
        this.OVERLAY_OPACITY = OVERLAY_OPACITY;
    }

    public int getOVERLAY_BLUR() {
        return OVERLAY_BLUR;
    }

    public void setOVERLAY_BLUR(int OVERLAY_BLUR) {
        this.OVERLAY_BLUR = OVERLAY_BLUR;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this template.
     */
    public ArrayList<TextInfo> getTextInfoArrayList() {
        return textInfoArrayList;
    }

    /**
     * Replaces the list reference; the old list stays with whoever still holds it.
     */
    public void setTextInfoArrayList(ArrayList<TextInfo> textInfoArrayList) {
        this.textInfoArrayList = textInfoArrayList;
    }

    /**
     * Live list, as with the text layers, so edits through it change this template.
     */
    public ArrayList<ElementInfo> getElementInfoArrayList() {
        return elementInfoArrayList;
    }

    /**
     * Passing null here makes getElementInfoArrayList return null.
     */
    public void setElementInfoArrayList(ArrayList<ElementInfo> elementInfoArrayList) {
        this.elementInfoArrayList = elementInfoArrayList;
    }
}
