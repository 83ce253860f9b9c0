package com.lw.commonsdk.entities;

import java.io.Serializable;

/**
 * Desc: 国家信息。The user's country as the server describes it; requestProxy picks the regional API
 * host (4 China, 5 Europe, 6 India, anything else the default).
 */
public class CountryEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int requestProxy;
    private int countryId;
    private String areaCode;
    private String nameEn;

    public int getRequestProxy() {
        return requestProxy;
    }

    public void setRequestProxy(int requestProxy) {
        this.requestProxy = requestProxy;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
