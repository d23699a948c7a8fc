package com.ironsource.mediationsdk.model;

/** Stand-in for ironSource's placement. */
public class Placement {
}
