/*
 * Mutable holder for one business's profile details, with every field public and set once by the
 * constructor.
 */
package com.vector.logomaker.postermaker.pojoClass;

public class BusinessProfile {

    public long id;
    public String bCategory;
    public String bLogoPath;
    public String bName;
    public String bMoNumber;
    public String bEmail;
    public String bWebsite;
    public String bAddress;
    /**
     * Selection flag kept alongside the profile data, for example to mark the profile currently
     * chosen in a list.
     */
    public boolean isSelect;

    /**
     * Copies each argument straight into its field with no validation, so null strings are kept as
     * given.
     */
    public BusinessProfile(long id, String bCategory, String bLogoPath, String bName, String bMoNumber, String bEmail, String bWebsite, String bAddress, boolean isSelect) {
        this.id = id;
        this.bCategory = bCategory;
        this.bLogoPath = bLogoPath;
        this.bName = bName;
        this.bMoNumber = bMoNumber;
        this.bEmail = bEmail;
        this.bWebsite = bWebsite;
        this.bAddress = bAddress;
        this.isSelect = isSelect;
    }

}
