package com.sztle.admodule.bean;

/**
 * Stand-in for the ad module's RequestAdEntity (com.sztle.admodule); not a rebuild. One ad request
 * of the given type.
 */
public class RequestAdEntity {

    public final int type;

    public RequestAdEntity(int type) {
        this.type = type;
    }
}
