package com.Raltetor.lovely.hd;

/**
 * Plain holder for values that daily reads from its preferences file. Getter and setter names do
 * not match the fields they use, so check the body before relying on a name.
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
    public String writer() {
        return this.greek;
    }

    public void bumper(String greek) {
        this.greek = greek;
    }

    /**
     * Reads lesbianas, which daily fills from the "marcia" preference.
     */
    public String raped() {
        return this.lesbianas;
    }

    public void dealings(String lesbianas) {
        this.lesbianas = lesbianas;
    }

    public long vedavrata() {
        return this.surrounds;
    }

    public void person(long surrounds) {
        this.surrounds = surrounds;
    }

    public long recall() {
        return this.akhilesh;
    }

    public void sarvesh(long akhilesh) {
        this.akhilesh = akhilesh;
    }

    public long olympia() {
        return this.smoothly;
    }

    public void behaviour(long smoothly) {
        this.smoothly = smoothly;
    }

    public long phat() {
        return this.indoors;
    }

    public void designed(long indoors) {
        this.indoors = indoors;
    }

    /**
     * Reads fluffy, which daily fills from the "carton" preference and compares against lunar.
     */
    public long unto() {
        return this.fluffy;
    }

    public void striving(long fluffy) {
        this.fluffy = fluffy;
    }

    public String param() {
        return this.freedoms;
    }

    public void alfa(String freedoms) {
        this.freedoms = freedoms;
    }

    public String starbucks() {
        return this.failures;
    }

    public void polling(String failures) {
        this.failures = failures;
    }

    public String underlying() {
        return this.hourly;
    }

    public void burnt(String hourly) {
        this.hourly = hourly;
    }

    public String sheep() {
        return this.bruins;
    }

    public void setup(String bruins) {
        this.bruins = bruins;
    }
}
