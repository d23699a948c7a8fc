package com.Raltetor.lovely.hd;

/**
 * Plain holder for values that daily reads from its preferences file. The field names are also
 * the keys of the remote settings node, and each getter and setter is named after its field.
 */
public class agreed {
    public String bruins;
    public long fluffy;
    public String freedoms;
    public String greek;
    public String hourly;
    public long indoors;
    public String lesbianas;
    public long smoothly;
    public long surrounds;
    public long akhilesh;
    public String failures;

    /**
     * Reads greek, which daily fills from the "assessment" preference.
     */
    public String getGreek() {
        return this.greek;
    }

    public void setGreek(String greek) {
        this.greek = greek;
    }

    /**
     * Reads lesbianas, which daily fills from the "marcia" preference.
     */
    public String getLesbianas() {
        return this.lesbianas;
    }

    public void setLesbianas(String lesbianas) {
        this.lesbianas = lesbianas;
    }

    public long getSurrounds() {
        return this.surrounds;
    }

    public void setSurrounds(long surrounds) {
        this.surrounds = surrounds;
    }

    public long getAkhilesh() {
        return this.akhilesh;
    }

    public void setAkhilesh(long akhilesh) {
        this.akhilesh = akhilesh;
    }

    public long getSmoothly() {
        return this.smoothly;
    }

    public void setSmoothly(long smoothly) {
        this.smoothly = smoothly;
    }

    public long getIndoors() {
        return this.indoors;
    }

    public void setIndoors(long indoors) {
        this.indoors = indoors;
    }

    /**
     * Reads fluffy, which daily fills from the "carton" preference and compares against
     * wallpapersSet.
     */
    public long getFluffy() {
        return this.fluffy;
    }

    public void setFluffy(long fluffy) {
        this.fluffy = fluffy;
    }

    public String getFreedoms() {
        return this.freedoms;
    }

    public void setFreedoms(String freedoms) {
        this.freedoms = freedoms;
    }

    public String getFailures() {
        return this.failures;
    }

    public void setFailures(String failures) {
        this.failures = failures;
    }

    public String getHourly() {
        return this.hourly;
    }

    public void setHourly(String hourly) {
        this.hourly = hourly;
    }

    public String getBruins() {
        return this.bruins;
    }

    public void setBruins(String bruins) {
        this.bruins = bruins;
    }
}
