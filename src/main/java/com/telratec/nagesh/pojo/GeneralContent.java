/*
 * Immutable pair of an id and a name, both fixed at construction.
 */
package com.telratec.nagesh.pojo;

public class GeneralContent {
    public final String id;
    public final String name;

    public GeneralContent(String id, String name) {
        this.id = id;
        this.name = name;
    }

}
